package com.kwad.sdk.core.adlog.a;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class c extends BaseJsonParse {
    public boolean arx;
    public int ary;
    public long arz;
    public int arA;
}
