/*
 * Debounced click handler that opens one fixed decoded URL through AppUtils.openUrl.
 */
package app.widget.core;

import android.view.View;

/**
 * 点击后打开指定链接
 */
public class SettingsClickListener extends DebouncedClickListener {

    public SettingsClickListener(SettingsPage page) {
    }

    @Override
    public void onSafeClick(View view) {
        AppUtils.openUrl(StringDecoder.decode(""));
    }

}
