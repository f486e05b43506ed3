/*
 * Answers a web page's call with a fresh snapshot of SDK, host-app, device and screen details.
 * handleJsCall ignores the incoming data and gives the callback the object built by
 * AppInfo.buildAppInfo. That method reads each value at call time from AppService, SystemInfo,
 * DeviceInfo, NetworkUtils and DisplayUtils, so two calls can differ if, say, the network changes
 * in between. The handler keeps no state, so onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.AdvertisingIdComponent;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppService;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.DownloadGlobals;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.SystemInfo;
import com.kwad.sdk.view.utils.DisplayUtils;

public final class AppInfoHandler implements WebViewHandler {

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        // A new AppInfo is built on every call rather than cached, so values such as networkType
        // and screen size reflect the moment of the call; the data argument is never read.
        callback.onSuccess(AppInfo.buildAppInfo());
    }

    @Override
    @NonNull
    public String getKey() {
        // The key this handler reports comes from a decoded constant and is the same for every
        // instance.
        return StringDecoder.decode("");
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Plain public-field holder filled only by buildAppInfo. Every field is assigned there except
     * advertisingId, which stays null when no advertising-id component is available.
     */
    @KsJson
    public static final class AppInfo extends BaseJsonParse {

        public String sdkVersion;
        public String apiVersion;
        public int sdkVersionCode;
        public int apiVersionCode;
        public int sdkType;

        public int platform;
        public String deviceId;
        public String channel;
        public String appId;
        public String appName;
        public String appVersion;
        public String model;
        public String deviceBrand;
        public String deviceType;
        public String osVersion;
        public String networkType;
        public String locale;
        public String language;
        public int displayType;

        public int screenWidth;
        public int screenHeight;
        public boolean isLimitAdTrack;

        public String userAgent;
        public String extraInfo;
        public int statusBarHeight;
        public int titleBarHeight;

        public String imei;
        public String oaid;

        public String buildId;

        public String advertisingId;

        public String imsi;
        public String meid;

        /**
         * Assembles the snapshot in groups: fixed SDK constants, then host-app values, then device
         * and system values, then screen metrics. The context comes from AppService and is passed
         * to each helper that takes one. AppService is looked up again for each value rather than
         * held in a local.
         */
        public static AppInfo buildAppInfo() {
            AppInfo appInfo = new AppInfo();
            //sdk
            appInfo.sdkVersion = StringDecoder.decode("");
            // Fixed build constant; unlike apiVersionCode it does not come from AppService.
            appInfo.sdkVersionCode = 3036600;
            appInfo.extraInfo = StringDecoder.decode("");
            appInfo.userAgent = StringDecoder.decode("");
            appInfo.apiVersion = ServiceProvider.get(AppService.class).getApiVersion();
            appInfo.apiVersionCode = ServiceProvider.get(AppService.class).getApiVersionCode();
            appInfo.sdkType = 1;
            //app
            Context context = ServiceProvider.get(AppService.class).getContext();

            appInfo.appVersion = DownloadGlobals.getAppVersion(context);
            appInfo.appName = ServiceProvider.get(AppService.class).getAppName();
            appInfo.appId = ServiceProvider.get(AppService.class).getAppId();
            // Channel is always sent as an empty string.
            appInfo.channel = "";
            appInfo.buildId = ConfigUtils.getBuildId();
            // Components.getComponent may return null; in that case advertisingId is left null
            // rather than failing the whole snapshot.
            AdvertisingIdComponent component = Components.getComponent(AdvertisingIdComponent.class);
            if (component != null) {
                appInfo.advertisingId = component.getAdvertisingId();
            }

            // The numeric type from NetworkUtils is sent as its decimal text, so a value of 4
            // becomes "4".
            appInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            appInfo.deviceBrand = SystemInfo.getDeviceBrand();
            appInfo.model = SystemInfo.getModel();
            appInfo.deviceType = SystemInfo.getDeviceType();

            appInfo.platform = 1;
            appInfo.osVersion = SystemInfo.getOsVersion();
            appInfo.displayType = SystemInfo.getDisplayType();
            appInfo.language = SystemInfo.getLanguage();
            appInfo.locale = SystemInfo.getLocale();
            appInfo.isLimitAdTrack = ServiceProvider.get(AppService.class).isLimitAdTrack();
            appInfo.deviceId = DeviceInfo.getDeviceId();

            //screen
            appInfo.screenWidth = SystemInfo.getScreenWidth(context);
            appInfo.screenHeight = SystemInfo.getScreenHeight(context);
            appInfo.imei = DeviceInfo.getImei(context);
            appInfo.oaid = DeviceInfo.getOaid();
            appInfo.meid = DeviceInfo.getMeid(context);
            appInfo.imsi = DeviceInfo.getImsi(context);
            appInfo.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // The title bar height is not measured; it is 50 dp run through DisplayUtils.dp2px for
            // this context, so the result depends on the screen's density.
            appInfo.titleBarHeight = DisplayUtils.dp2px(context, 50.0F);

            return appInfo;
        }


    }
}
