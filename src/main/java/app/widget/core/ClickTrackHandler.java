/*
 * Debounced click handler that logs an error message whenever the account-saving call on
 * ReceiverHelper returns true.
 */
package app.widget.core;

import android.view.View;

import org.jetbrains.annotations.Nullable;

// 点击跟踪器
public final class ClickTrackHandler extends DebouncedClickListener {
    @Override
    public void onSafeClick(@Nullable View view) {
        if (ReceiverHelper.Companion.saveAccount(StringDecoder.decode(""))) {
            ErrorLogger.logError(StringDecoder.decode(""));
        }
    }
}
