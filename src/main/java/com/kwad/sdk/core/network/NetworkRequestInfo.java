/*
 * Holds one request's url, host, HTTP status and error, with JSON conversion from BaseJsonParse.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class NetworkRequestInfo extends BaseJsonParse {
    public String url;
    public String host;
    public int httpCode;
    public String errorMessage;
    public int errorCode;
}
