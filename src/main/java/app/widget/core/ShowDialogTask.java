/*
 * Shows the owning TimedLoadingDialog's dialog, creating it on first run with the owner's context
 * and cancelable flag. Only when it actually shows the dialog does it queue message 1 on the
 * owner's handler, 30 seconds later. Any exception raised while showing is logged, not rethrown.
 */
package app.widget.core;

public class ShowDialogTask implements Runnable {

    public final TimedLoadingDialog owner;

    public ShowDialogTask(TimedLoadingDialog loadingDialog2) {
        this.owner = loadingDialog2;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.owner.dialog == null) {
            this.owner.dialog = this.owner.new LoadingDialogImpl(this.owner.context);
            this.owner.dialog.setCancelable(this.owner.cancelable);
        }
        try {
            if (!this.owner.dialog.isShowing()) {
                this.owner.dialog.show();
                this.owner.handler.sendEmptyMessageDelayed(1, 30000);
            }
        } catch (Exception e) {
            SessionLogger.logError(e);
        }
    }
}
