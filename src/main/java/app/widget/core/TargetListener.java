/*
 * Routes a network result back to its PayController once. Both callbacks drop responses for any
 * request other than the controller's current one, and any response after the first has been
 * handled. The first is marked handled, passed to the holder as a failure or a RESULT event, and
 * loading is then cleared.
 */
package app.widget.core;

import app.widget.core.PayController.Event;

public class TargetListener implements ResponseListener {
    public final PayController target;

    public TargetListener(PayController impl) {
        this.target = impl;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException e, ServiceFailure listener) {
        // Requests are compared by identity, so a response for an earlier request object is
        // discarded.
        if (request != target.request) {
            // Stale response, just ignore
            return;
        }
        if (target.handled.get()) {
            return;
        }
        // handled is set before delivery, so a response arriving during delivery is ignored.
        target.handled.set(true);
        ((PayController.PayHolder) target.holder).onFailure(request, e, listener);

        target.loading.set(false);
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase result) {
        if (request != target.request) {
            // Stale response, just ignore
            return;
        }
        if (target.handled.get()) {
            // Ignore dup response
            return;
        }
        target.handled.set(true);
        ((PayController.PayHolder) target.holder).outer.dispatch(Event.RESULT,
                null, result, false);
        target.loading.set(false);
    }
}
