/*
 * Builds a JSON report for one analytics event and posts it to the given URL when run. Device
 * information goes into the body first. Event fields follow only when they are set, and the
 * message is added last. The response is handled in an HttpCallback. onResult only logs. onError
 * parses the response string as JSON and, when its code is 1 and a meta object is present, passes
 * the enabled flag to DeviceInfoCollector.setConsentGiven. JSON failures are logged and swallowed,
 * so they never reach the caller of run.
 */
package app.widget.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask implements Runnable {
    public final AnalyticsEvent event;
    public final String url;

    public EventReportTask(AnalyticsEvent event, String url) {
        this.event = event;
        this.url = url;
    }

    @Override
    public void run() {
        JSONObject jsonBody = new JSONObject();
        DeviceInfoCollector.collectDeviceInfo(jsonBody);
        DeviceInfoCollector.putJsonString(jsonBody, StringDecoder.decode(""), event.eventId);
        // Zero counts as a set value here, unlike the fields below that must be above zero. A
        // negative value is treated as unset and omitted.
        if (event.value >= 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.value);
        }
        // For example, a 4000 ms duration from ActivityTimer is written through putJsonDouble as
        // 4000.0.
        if (event.duration > 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.duration);
        }
        if (!TextUtils.isEmpty(event.label)) {
            DeviceInfoCollector.putJsonString(jsonBody, StringDecoder.decode(""), event.label);
        }
        // count, code, level and type are each omitted when zero or negative.
        if (event.count > 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.count);
        }
        if (event.code > 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.code);
        }
        if (event.level > 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.level);
        }
        if (event.type > 0) {
            DeviceInfoCollector.putJsonDouble(jsonBody, StringDecoder.decode(""), event.type);
        }
        String extrasKey = StringDecoder.decode("");
        // Extras are added only when the decoded key is non-empty and extras is non-null. A
        // JSONException from put is printed, and the rest of the body is still sent.
        if (!TextUtils.isEmpty(extrasKey) && event.extras != null) {
            try {
                jsonBody.put(extrasKey, event.extras);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The message is written without any emptiness check, after all optional fields.
        DeviceInfoCollector.putJsonString(jsonBody, StringDecoder.decode(""), event.message);

        String jsonString = jsonBody.toString();
        String message = StringDecoder.decode("") + jsonString;
        // The full request body is logged through the error-level logger before sending.
        DeviceInfoCollector.logErrorIfErrorEnabled(
                StringDecoder.decode(""),
                message);

        HttpClient httpClient = new HttpClient();
        httpClient.postRequest(url,
                jsonBody.toString(),
                new HttpCallback() {
                    @Override
                    public void onResult(ReportError result) {
                        // This path only logs the result and never changes the consent flag.
                        String responseString = StringDecoder.decode("") + result;

                        DeviceInfoCollector.logDebugIfEnabled(
                                StringDecoder.decode(""),
                                responseString);
                    }

                    @Override
                    public void onError(String response) {
                        // This callback receives a response string and is the only place that
                        // parses it and may update consent.
                        String responseLog = MessageBuilder.append("", new StringBuilder(), response);
                        DeviceInfoCollector.logErrorIfErrorEnabled(StringDecoder.decode(""), responseLog);

                        JSONObject jsonObject;
                        try {
                            // A response that is not JSON throws here and lands in the catch
                            // below, which logs the failure and prints the stack trace.
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt(StringDecoder.decode(""));
                            String msg = jsonObject.optString(StringDecoder.decode(""));
                            JSONObject metaJson = jsonObject.optJSONObject(StringDecoder.decode(""));
                            // The meta data may arrive as a nested object or as JSON text in a
                            // string field. Text that does not parse leaves metaJson null.
                            if (metaJson == null) {
                                // 对象缺失时尝试从字符串解析，解析失败则忽略
                                String meta = jsonObject.optString(StringDecoder.decode(""));
                                if (!TextUtils.isEmpty(meta)) {
                                    try {
                                        metaJson = new JSONObject(meta);
                                    } catch (JSONException ignored) {
                                    }
                                }
                            }
                            // res stays null when there is no meta data, so consent is left
                            // untouched even when the code is 1.
                            ResponseData.Result res = null;
                            if (metaJson != null) {
                                res = new ResponseData.Result();
                                res.message = metaJson.optString(StringDecoder.decode(""));
                                res.success = metaJson.optBoolean(StringDecoder.decode(""));
                                ResponseData.Meta meta = res.meta;
                                // If this inner object is missing, meta.enabled keeps whatever
                                // value the Result's Meta already holds. If the object is present
                                // but lacks the key, optBoolean gives false.
                                JSONObject my = metaJson.optJSONObject(StringDecoder.decode(""));
                                if (my != null) {
                                    meta.enabled = my.optBoolean(StringDecoder.decode(""), false);
                                }
                            }

                            // optInt returns 0 when the code field is missing, so such a response
                            // takes the else branch.
                            if (1 == code) {
                                DeviceInfoCollector.logDebugIfEnabled(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + event.eventId);
                                if (res != null) {
                                    // Example: code 1 with an inner object holding enabled true
                                    // calls setConsentGiven(true); a non-boolean or missing
                                    // enabled value gives false.
                                    DeviceInfoCollector.setConsentGiven(res.meta.enabled);
                                }
                            } else {
                                DeviceInfoCollector.logDebugIfEnabled(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + msg);
                            }

                        } catch (JSONException e) {
                            DeviceInfoCollector.logErrorIfErrorEnabled(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                });
    }
}
