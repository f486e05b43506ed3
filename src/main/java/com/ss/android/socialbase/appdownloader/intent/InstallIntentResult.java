/*
 * A single method that produces the Intent used to open the downloaded file.
 */
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Intent;

/**
 * Builds the intent that opens a downloaded file.
 */
public interface InstallIntentResult {

    Intent buildIntent();
}
