/*
 * Gson target for an attribution reply: an int code, 0 when absent, and a convert_source string.
 * toString passes both through StringBuilderUtil helpers.
 */
package com.dl.niuniu.small.widget.bean;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class TTAttributionInfoBean {
  @SerializedName("code") public int code;
  @SerializedName("convert_source") public String convertSource;

  public int getCode() {
    return code;
  }

  public String getConvertSource() {
    return convertSource;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setConvertSource(String convert_source) {
    this.convertSource = convert_source;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(""));
    StringBuilderUtil.appendInt(builder, code, "");
    // appendInt adds code first. appendAndClose then receives convertSource, a quote and a closing
    // brace, and its result is returned.
    return StringBuilderUtil.appendAndClose(builder, convertSource, '\'', '}');
  }
}
