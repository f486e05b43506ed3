package com.kwad.sdk.commercial.a;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class b extends BaseJsonParse {
    public int status;
    public String url;
    public String aqb;
    public String downloadId;
    public String aqc;
    public String aqd;
    public long aqe;
    public long downloadTime;
    public long aqf;
    public int aqg;
    public int aqh;
}
