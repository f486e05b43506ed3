package app.widget.core;

public class FetchCallback implements AdCallback {
    public final PayController.PartState state;

    public final RangedFileRequest request;
    public final PayController owner;

    public FetchCallback(PayController owner, RangedFileRequest request, PayController.PartState state) {
        this.owner = owner;
        this.request = request;
        this.state = state;
    }

    @Override
    public void onResponse(AdRequest request, AdError3 error, AdListener listener) {
        if (request != this.request) {
            return;
        }
        if (owner.failed.get()) {
            return;
        }
        owner.failed.set(true);
        owner.listener.onError(request, error, listener);
    }

    @Override
    public void onResponse(AdRequest request, AdResult2 result) {
        if (request != this.request) {
            return;
        }
        if (owner.failed.get()) {
            return;
        }
        state.payload = ((RangedFileResult) result).payload;
        state.done = true;
        synchronized (owner.lock) {
            owner.pendingParts.decrementAndGet();
            if (owner.pendingParts.get() == 0) {
                owner.listener.onComplete();
            }
        }
    }
}
