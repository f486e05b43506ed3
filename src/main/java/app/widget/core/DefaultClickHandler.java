/*
 * Debounced click handler that calls saveAccount with a fixed string and logs a fixed error
 * message only when that call returns true.
 */
package app.widget.core;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * 默认点击处理
 */
public final class DefaultClickHandler extends DebouncedClickListener {
    @Override
    public void onSafeClick(@Nullable View v) {
        if (ReceiverHelper.Companion.saveAccount(StringDecoder.decode(""))) {
            ErrorLogger.logError(StringDecoder.decode(""));
        }
    }
}
