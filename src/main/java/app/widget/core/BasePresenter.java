/*
 * Wraps a WebViewHost so subclasses can run scripts on it and post messages to it. Both calls are
 * dropped silently when the host is missing or its activity is gone or finishing, and each
 * forwarded call carries the subclass's simple name as a tag.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

public abstract class BasePresenter<T extends WebViewHost> {

    /**
     * getClass() resolves at run time, so the tag is the concrete subclass's name rather than
     * BasePresenter.
     */
    public String LOG_TAG = getClass().getSimpleName();
    public T handler;

    public BasePresenter(T t) {
        this.handler = t;
    }

    public boolean isAlive() {
        if (handler == null || getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        return true;
    }

    public boolean isAttached() {
        return isAlive();
    }

    public boolean isViewAttached() {
        return isAlive();
    }

    public void log(String msg) {
        AppLog2.logDebug(LOG_TAG + msg);
    }

    public Activity getActivity() {
        return handler.getActivity();
    }

    public Context getContext() {
        if (handler == null) {
            return null;
        }
        return handler.getApplicationContext();
    }

    public void evaluate(String script) {
        if (!isAlive()) return;
        handler.evaluateJs(LOG_TAG, script);
    }

    public void post(String data) {
        if (!isAlive()) return;
        handler.postMessage(LOG_TAG, data);
    }
}
