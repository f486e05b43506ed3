/*
 * A single yes-or-no test taken against a Context.
 */
package com.kwad.sdk.env.info;

import android.content.Context;

// A check of the device environment.
public interface Rule {
    boolean isAllowed(Context context);
}
