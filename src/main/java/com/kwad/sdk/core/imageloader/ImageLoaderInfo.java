/*
 * Counts of image loads in total, failed and succeeded, with a double duration.
 */
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ImageLoaderInfo extends BaseJsonParse {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
