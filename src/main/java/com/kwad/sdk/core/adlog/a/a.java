package com.kwad.sdk.core.adlog.a;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class a {
    public com.kwad.sdk.core.adlog.c.a arp;
    public JSONObject aro;
    public String url;

    public long arq;

    public int retryCount;

    public int arr;

    public String ars;

    public static a Cl(){
        return new a();
    }

    /**
     *
     * @param createTime 创建时间
     * @return this
     */
    public final a am(final long createTime){
        this.arq = createTime;
        return this;
    }

    /**
     *
     * @param adLogInfo 广告信息
     * @return this
     */
    public final a c(final com.kwad.sdk.core.adlog.c.a adLogInfo){
        this.arp = adLogInfo;
        return this;
    }

    /**
     *
     * @param eventType 事件类型
     * @return this
     */
    public final a cr(final int eventType){
        this.arr = eventType;
        return this;
    }

    /**
     *
     * @param url 上报地址
     * @return this
     */
    public final a dh(final String url){
        this.url = url;
        return this;
    }

    /**
     *
     * @param message 上报报文
     * @return this
     */
    public final a di(final String message){
        this.ars = message;
        return this;
    }

    /**
     *
     * @param extraJson 上报附加json
     * @return this
     */
    public final a i(final JSONObject extraJson){
        this.aro = extraJson;
        return this;
    }

    /**
     *
     * @return 日志字符串
     */
    @Override
    @NonNull
    public final String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        StringBuilderUtil.append(sb, arp.aqL, "");
        StringBuilderUtil.append(sb, retryCount, "");
        StringBuilderUtil.append(sb, arr, "");
        sb.append(ars);
        sb.append('}');
        return sb.toString();
    }
}
