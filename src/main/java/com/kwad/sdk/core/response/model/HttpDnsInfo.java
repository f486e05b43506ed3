/*
 * Three lists of the same IpInfo entries, each an address string with an int weight; any list may
 * be null until assigned.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class HttpDnsInfo extends BaseJsonParse {
    public List<HttpDnsInfo.IpInfo> recommendList;
    public List<HttpDnsInfo.IpInfo> backUpList;
    public List<HttpDnsInfo.IpInfo> otherList;

    public static class IpInfo extends BaseJsonParse {
        public String ip;
        public int weight;
    }
}
