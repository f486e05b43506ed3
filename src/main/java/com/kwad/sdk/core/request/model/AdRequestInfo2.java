/*
 * Holds a name, an extra string, a type and a count, with JSON conversion from BaseJsonParse.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdRequestInfo2 extends BaseJsonParse {
    public String name;
    public String extra;
    public int type;
    public int count;
}
