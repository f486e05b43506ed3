package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.model.CommercialInfo;

// The message of a page/load stage event: which stage it was, the pages, and how many ads came.
public class b extends CommercialInfo {
    public String stage;
    public boolean flag;
    public String pageNames;
    public String pageIds;
    public int adRealCount;

    public static b BP() {
        return new b();
    }

    public b cE(String stage) {
        this.stage = stage;
        return this;
    }

    public b bk(boolean flag) {
        this.flag = flag;
        return this;
    }

    public b cF(String pageNames) {
        this.pageNames = pageNames;
        return this;
    }

    public b cG(String pageIds) {
        this.pageIds = pageIds;
        return this;
    }

    public b ci(int adRealCount) {
        this.adRealCount = adRealCount;
        return this;
    }
}
