/*
 * Payment callback whose apply hands the parsed result straight to onSuccess.
 */
package app.widget.core;

/**
 * A payment request callback that takes its parsed result as a plain value.
 */
public abstract class BaseValueCallback extends ApiCallback<Object> {
    public String logTag = StringDecoder.decode("");

    public abstract void onSuccess(Object o);

    @Override
    public void apply(Object o) {
        onSuccess(o);
    }
}
