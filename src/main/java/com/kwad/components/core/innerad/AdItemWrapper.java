/*
 * Pairs an ad template with an InnerAdWrapper host. The constructor tries to build the host and
 * keeps the template directly only if that throws. getAdTemplate reads through the host first and
 * falls back to the stored template, and toTemplateList maps a list of wrappers through
 * getAdTemplate.
 */
package com.kwad.components.core.innerad;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdItemWrapper {
    public Object mHost = null;
    public AdTemplate mTemplate;

    public AdItemWrapper(@NonNull AdTemplate adTemplate, int type) {
        try {
            mHost = new InnerAdWrapper(adTemplate, type);
        } catch (Throwable e) {
            mTemplate = adTemplate;
        }
    }

    public static List<AdTemplate> toTemplateList(List<AdItemWrapper> itemWrapperList) {
        List<AdTemplate> adTemplates = new ArrayList<>();
        for (AdItemWrapper item : itemWrapperList) {
            adTemplates.add(item.getAdTemplate());
        }
        return adTemplates;
    }

    public final AdTemplate getAdTemplate() {
        AdTemplate template = null;
        if (mHost != null) {
            try {
                template = ((InnerAdWrapper) mHost).getAdTemplate();
            } catch (Exception ignored) {
            }
        }

        // When the host was built, mTemplate stays null and the host's template is returned; with
        // no host, the directly stored template is returned.
        return template != null ? template : mTemplate;
    }

    public final Object getHost() {
        return mHost;
    }
}
