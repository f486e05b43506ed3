/*
 * Update-check callback for the settings fragment. Success and failure both ask DialogManager to
 * dismiss its dialog after a delay. Failure also logs an error and ignores the given code and
 * message.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.setting.ui.MeFragNew;

import org.jetbrains.annotations.Nullable;

public final class MeFragCallback implements UpdateCheckCallback {
    public final MeFragNew fragment;

    public MeFragCallback(MeFragNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(int code, @Nullable String message) {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
        ErrorLogger.logError(StringDecoder.decode(""));

    }

    @Override
    public void onSuccess() {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
