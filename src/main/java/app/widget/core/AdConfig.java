/*
 * Keeps the server config in the static field config and answers channel-based switches from it.
 * refreshConfig first restores the last saved JSON from PrefsStore when config is null. It then
 * fetches a fresh copy asynchronously with OkHttp, decodes the body through
 * AppUtils.decodeHexPayload, parses it with Gson and saves it. The query methods read config at
 * call time, so their answers change once a fetch lands. Most of them match a key of the app
 * channel followed by the version code against lists in the config.
 */
package app.widget.core;

import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.UserInfo;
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
 * 服务器配置管理
 */
public class AdConfig {
    // 配置键
    public static final String configKey = StringDecoder.decode("");
    // 服务器基础配置
    public static ServerCommonConfig config;
    // 上次获取时间
    public static long lastFetchTime;
    /**
     * Becomes true only after a response has been read and stored; a failed request leaves it
     * false.
     */
    public static boolean fetched = false;
    // 代理监听的方法名，及其消息里表示加载、关闭的标记（ProxyInvocationHandler 读取）
    public String hookMethodName;
    public String loadKey;
    public String closeKey;

    public static void refreshConfig(final boolean forceNew) {
        long now = System.currentTimeMillis();
        // Throttle: lastFetchTime starts at 0, so the first call always passes. A call 4000 ms
        // after the previous one gives abs 4000 < 10000 and returns early. forceNew skips both
        // checks.
        if (!forceNew && Math.abs(lastFetchTime - now) < 10000) {
            AppLog2.log(StringDecoder.decode(""));
            return;
        }
        // Once one fetch has succeeded, later calls are ignored unless forceNew is set.
        if (!forceNew && fetched) {
            AppLog2.log(StringDecoder.decode(""));
            return;
        }
        AppLog2.log(StringDecoder.decode("") + ChannelUtil.getChannel());
        // The timestamp is taken before the request, so a failing request also blocks retries for
        // 10 seconds.
        lastFetchTime = now;
        // Only a cold config is restored from prefs. A null or unparsable cache string leaves
        // config null, because the exception is swallowed.
        if (config == null) {
            ServerCommonConfig configInfo = null;
            try {
                String cacheStr = PrefsStore.getInstance().getString(configKey, null);
                configInfo = new Gson().fromJson(cacheStr, ServerCommonConfig.class);
            } catch (Exception ignored) {
            }
            config = configInfo;
        }

        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)   //设置连接超时时间
                .readTimeout(15, TimeUnit.SECONDS)      //设置读取超时时间
                .writeTimeout(15, TimeUnit.SECONDS)     //设置写入超时时间
                .build();
        String url = StringDecoder.decode("");
        // 向url发送okhttp的get请求
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

                // newBuilder copies the client's timeouts and retry setting unchanged.
                OkHttpClient newClient = client.newBuilder()
                        .build();
        // 创建一个call对象，参数就是Request请求对象
        Call call = newClient.newCall(request);
        // 请求加入调度，重写回调方法
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // 调度成功，返回response调用此回调方法
                AppLog2.log(StringDecoder.decode("") + response);
                try {
                    // This runs on OkHttp's callback thread, not the caller's; config and fetched
                    // are written from there.
                    String s = AppUtils.decodeHexPayload(response.body().string());
                    AppLog2.log(StringDecoder.decode("") + s);
                    try {
                        config = new Gson().fromJson(s, ServerCommonConfig.class);
                    } catch (Exception ignored) {
                    }
                    // The decoded text is stored even when Gson failed to parse it, and fetched is
                    // still set.
                    PrefsStore.getInstance().putString(configKey, s);
                    fetched = true;
                } catch (Exception e) {
                    AppLog2.log(StringDecoder.decode("") + e.getMessage());
                }
            }
        });
    }

    /**
     * 判断是否要关闭广告，审核渠道直接返回true。
     * 部分渠道关闭广告。
     */
    public static boolean isAdBlocked() {
        // Two candidate keys: the bare channel, and the channel plus version code. For example,
        // channel "abc" with version 12 gives "abc" and "abc12"; a list entry equal to either
        // closes ads.
        String adCloseChannel = AppInitializer.Holder.INSTANCE.channel;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilderUtil.append(stringBuilder, AppInitializer.Holder.INSTANCE.channel, "");
        String adLocalCloseChannel = stringBuilder.append(AppUtils.getVersionCode(AppInitializer.Holder.INSTANCE.getContext())).toString();

        boolean isAdClosed = false;
        if (config != null && config.getAdCloseChannelList() != null && !config.getAdCloseChannelList().isEmpty()) {
            for (String channel : config.getAdCloseChannelList()) {
                if (TextUtils.equals(adLocalCloseChannel, channel)
                        || TextUtils.equals(adCloseChannel, channel)) {
                    isAdClosed = true;
                    break;
                }
            }
        } else {
            // With no list from the server, for example before any config exists, the local
            // AppHelper.isRestrictedChannel decides instead.
            isAdClosed = AppHelper.isRestrictedChannel();
        }
        // Ads are also closed for a channel in the shen-he list or in ConfigStore2's limit mode,
        // whatever the close list says.
        return isAdClosed || AdConfig.isShenHeChannel()
                || ConfigStore2.isLimitMode();
    }

    public static boolean isCustomIconChannel() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilderUtil.append(stringBuilder, AppInitializer.Holder.INSTANCE.channel, "");
        stringBuilder.append(AppUtils.getVersionCode(AppInitializer.Holder.INSTANCE.getContext()));
        String adLocalCloseChannel = stringBuilder.toString();
        // Unlike isAdBlocked, only the channel-plus-version key matches here, so an entry of the
        // bare channel never counts.
        if (config != null && config.getCustomIconList() != null && !config.getCustomIconList().isEmpty()) {
            for (String channel : config.getCustomIconList()) {
                if (TextUtils.equals(adLocalCloseChannel, channel)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isShenHeChannel() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilderUtil.append(stringBuilder, AppInitializer.Holder.INSTANCE.channel, "");
        stringBuilder.append(AppUtils.getVersionCode(AppInitializer.Holder.INSTANCE.getContext()));
        String version = stringBuilder.toString();
        // As with custom icons, an entry must equal channel plus version code exactly; with no
        // config this is false.
        if (config != null && config.getShenHeChannelList() != null && !config.getShenHeChannelList().isEmpty()) {
            for (String channel : config.getShenHeChannelList()) {
                if (TextUtils.equals(version, channel)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPaywallRequired() {
        // True when VIP is turned off in the config, when the channel is in the shen-he list, or
        // in limit mode. With no config, isVipEnabled is true, so only the last two cases apply.
        return !(isVipEnabled()) || isShenHeChannel() || ConfigStore2.isLimitMode();
    }

    /** The signed-in user holds VIP now. */
    public static boolean isVip() {
        return PaymentFlowKt.getVipType() != 0;
    }

    /** The user has bought VIP, now or before (the VIP may have run out since). */
    public static boolean isPurchased() {
        UserInfo user = PaymentFlowKt.getCurrentUser();
        // A user who never held VIP has no vipOpenTime above 0, so this is then false even with a
        // vip info object present.
        return isVip() || (user != null && user.getVipInfo() != null && user.getVipInfo().getVipOpenTime() > 0);
    }

    public static int getAdUnlockCount() {
        if (config == null) {
            // Default used until a config is loaded or restored.
            return 3;
        }
        return config.getAdUnLockCount();
    }

    public static boolean isTtEventClosed() {
        // Unlike the other checks, this matches ChannelUtil's channel alone, with no version code
        // appended.
        String channel = ChannelUtil.getChannel();
        if (config != null && config.isCloseTtEvent() != null && !config.isCloseTtEvent().isEmpty()) {
            for (String temp : config.isCloseTtEvent()) {
                if (TextUtils.equals(channel, temp)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVipEnabled() {
        // A missing config counts as enabled; a loaded config enables VIP only when vipOpen is
        // exactly 1.
        return config == null || config.getVipOpen() == 1;
    }
}
