/*
 * ContentObserver that forwards each change it observes to BackgroundSyncManager.sendAndWait,
 * using the slot id and key it was built with.
 */
package app.widget.core;

import android.database.ContentObserver;
import android.util.Log;

public class SettingsObserver extends ContentObserver {
    public static final String TAG = StringDecoder.a("");
    public BackgroundSyncManager listener;
    public int slotId;
    public String key;

    public SettingsObserver(BackgroundSyncManager listener, int slotId, String key) {
        // No Handler is passed, so onChange runs on whatever thread delivers the change instead of
        // being posted to a looper.
        super(null);
        this.listener = listener;
        this.slotId = slotId;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // With no listener the change is dropped and only logged as an error.
        if (this.listener != null) {
            this.listener.sendAndWait(this.slotId, this.key);
        } else {
            Log.e(TAG, StringDecoder.a(""));
        }
    }
}
