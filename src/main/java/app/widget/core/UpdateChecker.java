/*
 * Runs one asynchronous version check with OkHttp and reports the result on the main thread.
 * checkUpdate builds the request and parses the reply into an UpdateInfoBean. When the reply names
 * a higher version code than the installed one, it shows UpdateDialog on the resumed activity.
 * Every failure goes through fail, which posts onFail to the main handler.
 */
package app.widget.core;

import android.app.Application;

import com.dl.niuniu.small.widget.bean.UpdateInfoBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查新版本：取服务器的更新信息，版本号比当前高时弹出更新框；结果在主线程回调。
 */
public final class UpdateChecker {

    public static void checkUpdate(String from, final UpdateCheckCallback callback, boolean auto) {
        // auto is only written to the log; the check runs the same way either way.
        AppLog2.log(StringDecoder.decode("") + from + auto);
        final Application application = AppInitializer.Holder.INSTANCE.application;
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL, which ends
            // in onFail with code -1. FORCE_NETWORK skips any cached reply.
            request = new Request.Builder()
                    .url(StringDecoder.decode(""))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } catch (IllegalArgumentException e) {
            fail(callback, -1, e.getMessage());
            return;
        }
        // A new client, with 15-second connect and read timeouts, is built for each check.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure carries no HTTP status, so -1 is reported.
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final UpdateInfoBean bean;
                try {
                    // The body goes through AppUtils.decodeHexPayload before Gson. A decode or
                    // parse error reports the HTTP code, and replies that are not 2xx are still
                    // parsed.
                    String s = AppUtils.decodeHexPayload(response.body().string());
                    bean = new Gson().fromJson(s, UpdateInfoBean.class);
                } catch (Exception e) {
                    fail(callback, response.code(), e.getMessage());
                    return;
                }
                AppInitializer.Holder.INSTANCE.mainHandler.post(() -> {
                    // Example: a reply with versionCode 120 on an install at 118 shows the dialog.
                    // An equal or lower version shows nothing, but onSuccess still runs.
                    if (bean != null && bean.getVersionCode() > AppUtils.getVersionCode(application)) {
                        UpdateDialog.show(AppContextHolder2.getResumedActivity(), bean);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * With a null callback, the failure is silent.
     */
    static void fail(final UpdateCheckCallback callback, final int code, final String message) {
        AppInitializer.Holder.INSTANCE.mainHandler.post(() -> {
            if (callback != null) {
                callback.onFail(code, message);
            }
        });
    }
}
