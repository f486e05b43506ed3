/*
 * An int and a string with no logic; the string may be null until set.
 */
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class URLPackage extends BaseJsonParse {
    public int page;
    public String identity;
}
