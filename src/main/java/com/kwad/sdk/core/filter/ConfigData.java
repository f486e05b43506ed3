/*
 * Holds a mode and three string lists, each null unless set.
 */
package com.kwad.sdk.core.filter;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class ConfigData extends BaseJsonParse {
    public List<String> primaryList;
    public int mode;
    public List<String> secondaryList;
    public List<String> extraList;
}
