/*
 * Holds a tag plus short and long message strings; all behavior comes from BaseJsonParse.
 */
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AnrReason extends BaseJsonParse {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
