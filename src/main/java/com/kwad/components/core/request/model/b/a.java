/*
 * A BaseJsonParse subclass with public int fields streamType, Tm, Tn and To.
 */
package com.kwad.components.core.request.model.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class a extends BaseJsonParse {
    public int streamType;
    public int Tm;
    public int Tn;
    public int To;
}
