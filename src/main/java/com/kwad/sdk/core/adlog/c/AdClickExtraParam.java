/*
 * Carries a single int code, assigned through setCode and read from the public field.
 */
package com.kwad.sdk.core.adlog.c;

// Extra values handed on with a click to the ad log. Its callers set one value (the live end page: 24);
// what it stands for no line shows.
public class AdClickExtraParam {
    public int code;

    public final void setCode(int code) {
        this.code = code;
    }
}
