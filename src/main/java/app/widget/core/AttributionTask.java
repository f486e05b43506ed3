/*
 * Sends one asynchronous attribution GET request when ConversionReporter.enabled is true. It fills
 * RequestParams with a fixed key and value pair, the device identifier cached in
 * ConversionReporter.oaid and the package name, then enqueues the request on the shared OkHttp
 * client with the reply typed as TTAttributionInfoBean.
 */
package app.widget.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.TTAttributionInfoBean;

import okhttp3.Request;

/**
 * 归因上报
 */
public final class AttributionTask implements Runnable {
    @Override
    public void run() {
        if (ConversionReporter.enabled) {
            RequestParams params = new RequestParams();

            params.put(StringDecoder.decode(""), StringDecoder.decode(""));

            String encryptId = StringDecoder.decode("");
            Context context = AppInitializer.Holder.INSTANCE.application;
            // 为空时从系统设置中读取
            if (TextUtils.isEmpty(ConversionReporter.oaid)) {
                // The settings value is cached back into ConversionReporter.oaid only when it is
                // non-empty, so later runs skip this lookup; if both are empty, the parameter is
                // still put with that empty or null value.
                String id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                if (!TextUtils.isEmpty(id)) {
                    ConversionReporter.oaid = id;
                }
            }
            params.put(encryptId, ConversionReporter.oaid);

            params.put(StringDecoder.decode(""), AppInitializer.Holder.INSTANCE.application.getPackageName());
            NetClient client = NetClient.getInstance();
            String url = StringDecoder.decode("");
            AttributionRequestCallback callback = new AttributionRequestCallback();
            // This instance is only checked for null here; the request itself goes through
            // HttpClientFactory.httpClient.
            if (client == null) {
                throw new NullPointerException();
            }
            Request request = HttpRequestBuilder.buildGetRequest(url, params);
            HttpResponseCallback responseCallback = new HttpResponseCallback(new HandlerBinding(callback, TTAttributionInfoBean.class));
            // enqueue returns at once; OkHttp invokes responseCallback later on its own worker
            // thread, and that wrapper carries AttributionRequestCallback and the
            // TTAttributionInfoBean class.
            HttpClientFactory.httpClient.newCall(request).enqueue(responseCallback);
        }
    }
}
