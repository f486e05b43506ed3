package app.widget.core;

public class TargetListener implements AdCallback {
    public final PayController target;

    public TargetListener(PayController impl) {
        this.target = impl;
    }

    @Override
    public void onResponse(AdRequest request, ServiceException e, AdListener listener) {
        if (request != target.request) {
            // Stale response, just ignore
            return;
        }
        if (target.handled.get()) {
            return;
        }
        target.handled.set(true);
        ((PayController.PayHolder) target.holder).handleError(request, e, listener);

        target.loading.set(false);
    }

    @Override
    public void onResponse(AdRequest request, AdResult2 result) {
        if (request != target.request) {
            // Stale response, just ignore
            return;
        }
        if (target.handled.get()) {
            // Ignore dup response
            return;
        }
        target.handled.set(true);
        ((PayController.PayHolder) target.holder).outer.dispatchEvent(Event.RESULT,
                null, result, false);
        target.loading.set(false);
    }
}
