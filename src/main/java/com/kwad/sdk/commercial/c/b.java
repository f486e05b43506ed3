/*
 * Data holder with two public double fields and one public string field, read and written
 * directly.
 */
package com.kwad.sdk.commercial.c;

import app.widget.core.StringDecoder;

public class b {
    public double aqm;
    public double aqn;
    public String aqo = StringDecoder.decode("");
}
