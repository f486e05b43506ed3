/*
 * Bridges an OkHttp call to the entry's ApiCallback. The body, status and success flag are read on
 * OkHttp's thread, then one Runnable posted to the main looper chooses between an error and a
 * result. A failure of the call itself reaches the same callback as an ApiError.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands a payment response to the entry's callback on the main thread: the body decoded when the
 * entry says so, parsed into the entry's class when it names one, or an {@link ApiError}.
 */
public class ResponseCallback implements Callback {
    public final ComponentEntry entry;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ResponseCallback(ComponentEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body here, off the main thread, because it does I/O and the
        // body can be read only once. The Runnable sees only the captured copies.
        final String body = response.body().string();
        final int code = response.code();
        final boolean ok = response.isSuccessful();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the Runnable runs, so a callback cleared after the
                // request was sent receives nothing.
                ApiCallback callback = entry.config;
                if (callback == null) {
                    return;
                }
                // A failed status and a blank body (for example, spaces only) both become an
                // ApiError carrying the status and the raw body.
                if (!ok || body.trim().isEmpty()) {
                    callback.dispatch(new ApiError(code, body));
                    return;
                }
                String text = entry.enabled ? AppUtils.decodeHexPayload(body) : body;
                // With no target class the callback gets the text itself; otherwise it gets the
                // object parsed from that text.
                callback.apply(entry.targetClass == null ? text : AppUtils.fromJson2(text, entry.targetClass));
            }
        });
    }

    @Override
    public void onFailure(Call call, final IOException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (entry.config != null) {
                    // Transport failures use -1 as the code, which no HTTP status takes, together
                    // with the IOException.
                    entry.config.dispatch(new ApiError(-1, error));
                }
            }
        });
    }
}
