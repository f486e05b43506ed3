/*
 * Gives access to the ad template behind an app download.
 */
package com.kwad.components.core.convert.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

// The handle of an ad's app download: the ad it downloads.
public interface DownloadHelper {
    AdTemplate getAdTemplate();
}
