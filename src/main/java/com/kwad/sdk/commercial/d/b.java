package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.model.CommercialInfo;

// The message of a page/load stage event: which stage it was.
public class b extends CommercialInfo {
    public String stage;
    public boolean flag;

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
}
