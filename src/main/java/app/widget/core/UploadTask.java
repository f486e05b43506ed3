/*
 * A Runnable that sends one report through LogUploader.instance and removes it from CounterStore
 * only when upload returns true.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

/** Uploads one report in the background; a report that is taken is dropped from the counter store. */
public class UploadTask implements Runnable {
    public final String reportData;
    public final Context context;

    public UploadTask(String reportData, Context context) {
        this.reportData = reportData;
        this.context = context;
    }

    @Override
    public void run() {
        // For an empty report, or while no uploader is set, it returns at once and CounterStore is
        // not touched.
        if (TextUtils.isEmpty(reportData) || LogUploader.instance == null) {
            return;
        }
        // When upload returns false, the removal is skipped.
        if (LogUploader.instance.upload(reportData)) {
            CounterStore.INSTANCE.remove(context, reportData);
        }
    }
}
