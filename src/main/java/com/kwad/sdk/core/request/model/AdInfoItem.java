/*
 * One entry of StatusInfo's adInfoItems list: style, task type, count, last load time.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdInfoItem extends BaseJsonParse {
    public int adStyle;
    public int taskType;
    public int count;
    public long lastLoadTime;
}
