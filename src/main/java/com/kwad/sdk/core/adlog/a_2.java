/*
 * Holds a single nested JSON model class that adds nothing to BaseJsonParse.
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public final class a_2 {

    public static class a extends BaseJsonParse {
    }
}
