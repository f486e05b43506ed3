package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CommercialEventInfo extends BaseJsonParse {
    public int status;
    public int code;
    public String message;
    public String extra;
    public int subCode;
}
