/*
 * A JSON-parsed record of one hybrid load: scene and version, load type and state, failure
 * details, and the page and package links.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class HybridLoadMsg extends BaseJsonParse {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
}
