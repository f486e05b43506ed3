/*
 * Builds an HttpDnsInfo's three IpInfo lists from three JSON arrays and writes the lists back out.
 * Each list is replaced with a new ArrayList before its array is read. After parsing, every list
 * is therefore non-null and holds one IpInfo per array element, in array order, and a missing
 * array leaves it empty. Each element goes through IpInfo.parseJson, and serializing hands all
 * three lists to JsonUtils.putValue with no empty check.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
    public static void parseHttpDnsInfo(com.kwad.sdk.core.response.model.HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
        // The list is replaced even when the array is absent, so entries from an earlier parse
        // never carry over.
        httpDnsInfo.recommendList = new ArrayList<>();
    JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
    // Only the third loop uses this counter; the first two loops use their own indices.
    int i = 0;
    if (optJSONArray != null) {
      for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo ipInfo = new com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo();
        // optJSONObject returns null for an element that is not an object, and that null is passed
        // on unchanged; the IpInfo is still added to the list.
        ipInfo.parseJson(optJSONArray.optJSONObject(i2));
                httpDnsInfo.recommendList.add(ipInfo);
      }
    }
        httpDnsInfo.backUpList = new ArrayList<>();
    JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
    if (optJSONArray2 != null) {
      for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo ipInfo2 = new com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo();
        ipInfo2.parseJson(optJSONArray2.optJSONObject(i3));
                httpDnsInfo.backUpList.add(ipInfo2);
      }
    }
        httpDnsInfo.otherList = new ArrayList<>();
    JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
    if (optJSONArray3 != null) {
      while (i < optJSONArray3.length()) {
                com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo ipInfo3 = new com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo();
        ipInfo3.parseJson(optJSONArray3.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo3);
        i++;
      }
    }
  }

    public static JSONObject toHttpDnsInfoJson(com.kwad.sdk.core.response.model.HttpDnsInfo httpDnsInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
        // Unlike the scalar fields in the other converters, these lists are written whether they
        // are empty or not.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.recommendList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.backUpList);
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), httpDnsInfo.otherList);
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
      parseHttpDnsInfo((com.kwad.sdk.core.response.model.HttpDnsInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
      return toHttpDnsInfoJson((com.kwad.sdk.core.response.model.HttpDnsInfo) jsonModel, jSONObject);
  }
}
