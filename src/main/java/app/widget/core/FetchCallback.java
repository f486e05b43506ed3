/*
 * Listens for one part of a ranged file fetch owned by a PayController and ignores responses for
 * any other request. After the owner has failed, every response is dropped. The first failure sets
 * failed and reports it once. A success stores the payload in its slice and marks the slice done,
 * then decrements pendingParts under the owner's lock. Whichever part brings the count to 0 calls
 * onComplete.
 */
package app.widget.core;

public class FetchCallback implements ResponseListener {
    public final PayController.Slice state;

    public final RangedFileRequest request;
    public final PayController owner;

    public FetchCallback(PayController owner, RangedFileRequest request, PayController.Slice state) {
        this.owner = owner;
        this.request = request;
        this.state = state;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException error, ServiceFailure listener) {
        if (request != this.request) {
            return;
        }
        if (owner.failed.get()) {
            return;
        }
        owner.failed.set(true);
        owner.listener.onFailure(request, error, listener);
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase result) {
        if (request != this.request) {
            return;
        }
        if (owner.failed.get()) {
            return;
        }
        state.tag = ((RangedFileResult) result).payload;
        state.done = true;
        // Decrementing and checking the count under the lock means only one thread sees 0 and
        // fires completion.
        synchronized (owner.lock) {
            owner.pendingParts.decrementAndGet();
            if (owner.pendingParts.get() == 0) {
                owner.listener.onComplete();
            }
        }
    }
}
