/*
 * Builds a JSON report and posts it to url. The report holds a -1.0 number, a fixed string and the
 * analytics config id. Every HTTP result is passed on to the caller's callback as a ReportError
 * with code -9999. On the error path, empty error text gives -9997 and unparsable JSON gives -9998
 * with the parse message. Parsed JSON whose integer status is 1 reaches callback.onError with one
 * of its string fields. Any other status produces no callback at all.
 */
package app.widget.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {

    public final String url;
    public final HttpCallback callback;

    public ReportTask(String url, HttpCallback callback) {
        this.url = url;
        this.callback = callback;
    }


    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        DeviceInfoCollector.putJsonDouble(jsonObject, StringDecoder.decode(""), -1.0);
        DeviceInfoCollector.putJsonString(jsonObject, StringDecoder.decode(""), StringDecoder.decode(""));
        // Requires AppAnalytics.instance and its config info to be set before the task runs.
        String id = AppAnalytics.instance.config.info.id;
        DeviceInfoCollector.putJsonString(jsonObject, StringDecoder.decode(""), id);

        String msg = StringDecoder.decode("") + jsonObject;
        DeviceInfoCollector.logErrorIfErrorEnabled(StringDecoder.decode(""), msg);

        HttpClient httpClient = new HttpClient();
        httpClient.postRequest(url, jsonObject.toString(), new HttpCallback() {
            @Override
            public void onResult(ReportError httpResponse) {
                String message = StringDecoder.decode("") + httpResponse;
                DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), message);
                // Even a successful response reaches the caller as a ReportError, with the
                // response text appended.
                callback.onResult(new ReportError(-9999, StringDecoder.decode("") + httpResponse));
            }

            @Override
            public void onError(String error) {
                if (TextUtils.isEmpty(error)) {
                    callback.onResult(new ReportError(-9997, StringDecoder.decode("")));
                    return;
                }
                try {
                    JSONObject errorObject = new JSONObject(error);
                    int status = errorObject.optInt(StringDecoder.decode(""));
                    if (status != 1) {
                        // Returns without notifying the callback for any status other than 1.
                        return;
                    }
                    callback.onError(errorObject.optString(StringDecoder.decode("")));
                } catch (JSONException e) {
                    String errorMsg = StringDecoder.decode("") + e.getMessage();
                    DeviceInfoCollector.logErrorIfErrorEnabled(StringDecoder.decode(""), errorMsg);
                    e.printStackTrace();
                    callback.onResult(new ReportError(-9998, e.getMessage()));
                }
            }
        });
    }
}
