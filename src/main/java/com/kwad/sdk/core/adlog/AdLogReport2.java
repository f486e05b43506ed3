package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogReport2 extends BaseJsonParse {

    public static class AdLogResult extends BaseJsonParse {
        public int code;
        public String msg;
    }
}
