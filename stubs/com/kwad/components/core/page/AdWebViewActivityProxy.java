// Stand-in for Kuaishou's ad SDK (com.kwad.components.core.page): the SDK's web page activity for an ad is
// not rebuilt here; launch opens no page.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    public static void launch(Context context, AdTemplate adTemplate) {
    }
}
