package app.widget.core;

import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.c0;
import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.w;
import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.y;

import java.util.concurrent.CancellationException;

public final class CancellableTask3 implements Runnable {
    public final CancelToken cancelToken;
    public final c0 callback;
    public final w worker;
    public final y input;

    @Override
    public void run() {
        Object result;
        CancelToken token = this.cancelToken;
        if (token != null && token.isEnabled()) {
            this.callback.ensureCompleted();
            return;
        }
        try {
            result = this.worker.a(this.input);
            this.callback.a(result);
        } catch (CancellationException e) {
            this.callback.ensureCompleted();
        } catch (Exception e) {
            this.callback.a(e);
        }
    }

    public CancellableTask3(CancelToken cancelToken, c0 callback, w worker, y input) {
        this.cancelToken = cancelToken;
        this.callback = callback;
        this.worker = worker;
        this.input = input;
    }
}
