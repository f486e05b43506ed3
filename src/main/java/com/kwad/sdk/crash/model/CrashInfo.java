/*
 * A JSON-mapped record of one crash report, read and written through BaseJsonParse; crashType
 * defaults to 0 and sdkType to 1.
 */
package com.kwad.sdk.crash.model;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.ksad.json.annotation.KsJson;

@KsJson
public class CrashInfo extends BaseJsonParse {
    public int crashType = 0;
    public String processName = StringDecoder.decode("");
    public int sdkType = 1;
    public String version;
    public String osVersion;
    public String packageName;
    public String deviceId;
    public String errorMessage;
}
