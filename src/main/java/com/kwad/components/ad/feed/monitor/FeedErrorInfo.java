/*
 * Four long fields of one feed ad error: material type, width, feed type and error type.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class FeedErrorInfo extends BaseJsonParse {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
