/*
 * Three string lists, each possibly null, and a double ratio that nothing here limits.
 */
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class CrashConfig extends BaseJsonParse {
    public List<String> ignoredPackages;
    public List<String> ignoredClasses;
    public List<String> ignoredMethods;
    public double ratio;
}
