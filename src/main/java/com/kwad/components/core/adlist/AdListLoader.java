/*
 * Here only holds the Listener contract that a list load reports to; the list passed to
 * onDataLoaded may be null.
 */
package com.kwad.components.core.adlist;

import androidx.annotation.Nullable;

import com.kwad.components.core.innerad.AdItemWrapper;

import java.util.List;

public final class AdListLoader {
    // Told the ads of a list request, the request's result code, or its failure.
    public interface Listener {
        void onDataLoaded(@Nullable List<AdItemWrapper> list);

        void onRequestResult(int resultCode);

        void onError(int code, String msg);
    }
}
