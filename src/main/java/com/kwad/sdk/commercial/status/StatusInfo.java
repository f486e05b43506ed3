/*
 * A JSON-parsed status record: status and code numbers, a link, a message and extra text.
 */
package com.kwad.sdk.commercial.status;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class StatusInfo extends BaseJsonParse {
    public int status;
    public int code;
    public String url;
    public String message;
    public String extra;
}
