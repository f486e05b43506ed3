/*
 * API callback that casts a successful result to String and does nothing else. Errors are ignored.
 */
package app.widget.core;

public final class StringCallback extends ApiCallback {
    @Override
    public void apply(Object result) {
        String response = (String) result;
    }

    @Override
    public void dispatch(ApiError error) {
    }
}
