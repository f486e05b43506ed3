package com.kwad.sdk.commercial.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class b extends BaseJsonParse {
    public int status;
    public String url;
    public String aqb;
    public String aqi;
    public String aqj;
    public int aqk;
    public int aql;
}
