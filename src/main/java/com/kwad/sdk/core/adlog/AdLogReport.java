package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogReport extends BaseJsonParse {

    public static class AdLogTemplateInfo extends BaseJsonParse {
        public String templateId;
        public String templateVersion;
        public int templateType;
        public int renderType;
        public int renderStatus;
        public int loadType;
        public int errorCode;
        public int costTime;
    }
}
