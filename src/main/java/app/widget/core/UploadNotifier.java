/*
 * Process-wide singleton, made on first use of SingletonHolder, that passes a failure on to
 * DialogManager's delayed dismissal.
 */
package app.widget.core;

/**
 * Tells the page that a picture upload failed: the waiting dialog closes.
 */
public final class UploadNotifier {

    public static final class SingletonHolder {
        public static final UploadNotifier instance = new UploadNotifier();
    }

    public void notifyFailure() {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
    }
}
