/*
 * Response listener that ignores both success and failure; the PayController passed to its
 * constructor is not kept.
 */
package app.widget.core;

import androidx.annotation.NonNull;

public class NoOpCallback implements ResponseListener {

    public NoOpCallback(@NonNull PayController request) {
    }

    @Override
    public void onResponse(BaseRequest adRequest, HttpResponseBase adResult) {

    }

    @Override
    public void onResponse(BaseRequest adRequest, ServiceException error, ServiceFailure exception) {

    }
}
