/*
 * Runs the app's one-time startup from start2, guarded by the static enabled and initialized
 * flags. In the main process only, it registers the ad SDK adapters and builds a user agent from
 * the package version code. It then configures the ad layer and, when a decoded setting is
 * non-empty, sets up the payment context and broadcast receivers. After that it installs activity
 * lifecycle trackers and the widget click receiver. In every process it queues background work
 * that starts Umeng analytics and Bugly crash reporting and fills PrefStore.favorites from the
 * stored wall list JSON. The application and channel fields must be set before start2 runs, and
 * the payment block reads Holder.INSTANCE rather than this, so start2 is meant to be called on the
 * singleton.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Random;

import org.json.JSONArray;

public class AppInitializer {

    /**
     * When enabled is false, start2 returns at once. The initialized flag is set before any work
     * is done, so a later call returns early even if an earlier run threw partway through.
     */
    public static boolean enabled = true;
    public static boolean initialized = false;

    /**
     * This field must be non-null before start2 or getContext is called, because every block of
     * start2 dereferences it.
     */
    public Application application;
    public String channel;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder's static field is created the first time Holder is touched, and the JVM's class
     * initialization makes that creation happen only once.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final AppInitializer INSTANCE = new AppInitializer();
    }

    public void start2() {

        if (enabled==false) {
            return;
        }

        if (initialized) {
            return;
        }
        initialized = true;

        // Only the main process does the ad, payment, receiver and tracker setup. The background
        // block at the end of start2 runs in every process.
        if (AppUtils.isMainProcess(application)) {
            final Application applicationContext = application;
            final String userAgentPrefix = StringDecoder.decode("");
            final String channel = this.channel;
            final AdSessionGuard pendingHolder = new AdSessionGuard(this);
            AdSdkRegistry.register(new AdSdkAdapter());
            AdSdkRegistry.register(new AdSdkImpl());
            AdSdkRegistry.register(new DefaultConfig());
            AdSdkRegistry.register(new AdSdkPlugin());
            AdSdkRegistry.register(new EmptyAdBridge());
            final String userAgentFormat = MessageBuilder.build("", new StringBuilder().append(userAgentPrefix));
            final String appName = StringDecoder.decode("").replace(StringDecoder.decode(""), "");
            final String userAgent;
            {
                // If the package lookup fails, versionCode stays 0, so the user agent is formatted
                // with 0 instead of the real version.
                final PackageManager manager = applicationContext.getPackageManager();
                int versionCode = 0;
                try {
                    versionCode = manager.getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                userAgent = String.format(userAgentFormat, versionCode);
            }

            // 初始化 SDK
            AdConfigParams.Options params = new AdConfigParams.Options();
            params.enabled = true;
            params.callback = new AdSessionHolder(pendingHolder);
            params.userAgent = userAgent;
            params.appId = StringDecoder.decode("");
            params.appKey = StringDecoder.decode("");
            params.extraData = "";
            params.extra = "";
            params.channel = channel;
            params.appName = appName;
            final Context appContext = applicationContext.getApplicationContext();
            final AdConfigParams mediaConfig = new AdConfigParams(params);
            SdkLogger.tag = TextDecoder.decode(StringDecoder.decode(""));
            MessageBuilder.log("");

            try {
                // This must be assigned first, because AdErrorThrottle.context copies it a few
                // lines below.
                AppContextHolder3.appContext = appContext.getApplicationContext();

                // Outside the host environment, only a debug line is logged and none of the ad
                // managers below are initialized.
                boolean hostEnv = AdSdkUtils.isHostEnv(appContext);
                if (!hostEnv) {
                    SdkLogger.logDebug(TextDecoder.decode(StringDecoder.decode("")));
                } else if (mediaConfig.userAgent != null && mediaConfig.appId != null) {
                    StorageHelper.analyticsBridge = mediaConfig.callback;

                    AppContextHolder2.init(appContext);
                    AdConfigManager.init(appContext, mediaConfig);
                    // The assignment copies the context that was just stored. If that context is
                    // null and AdErrorThrottle.instance is also null, a NullPointerException is
                    // thrown, which the catch below logs.
                    if ((AdErrorThrottle.context = AppContextHolder3.appContext) == null) {
                        if (AdErrorThrottle.instance == null) {
                            throw new NullPointerException();
                        }
                        Random random = new Random();
                        if (random.nextInt(AdErrorThrottle.requestCode) > 10) {
                            random.nextInt(12);
                        } else {
                            random.nextInt(11122);
                        }
                    }

                    AdErrorThrottle.getPrefs();
                    // The cache pruner runs on its own thread, so it works alongside the rest of
                    // start2 rather than before it.
                    new Thread(StaleAdCachePruner.INSTANCE).start();
                    StorageHelper.reportEvent(TextDecoder.decode(StringDecoder.decode("")), null, null, null);

                    {
                        // ObjectPrefsCache needs its context assigned before load is called.
                        ObjectPrefsCache.appContext = appContext;
                        ObjectPrefsCache.INSTANCE.load();
                    }
                } else {
                    SdkLogger.logError(TextDecoder.decode(StringDecoder.decode("")));
                }
            } catch (Exception e) {
                e.printStackTrace();
                SdkLogger.logError(TextDecoder.decode(StringDecoder.decode("")));
            }


            ////////////////////////////////////

            ReceiverHelper.Companion companion = ReceiverHelper.Companion;
            // The whole payment and receiver block is skipped when this decoded setting is empty.
            if (!TextUtils.isEmpty(StringDecoder.decode(""))) {
                String host = StringDecoder.decode("");
                String channelServerConfig = StringDecoder.decode("") + Holder.INSTANCE.channel;
                // A debug server build uses its own server config. Otherwise the config is a
                // decoded prefix followed by the singleton's channel.
                String serverConfig = EnvConfig.isDebugServer()
                        ? StringDecoder.decode("")
                        : channelServerConfig;
                PaymentConfig config = new PaymentConfig.Builder().setHost(host).setAppId(StringDecoder.decode(""))
                        .setChannel(ChannelUtil.getChannel())
                        .setCosHost(StringDecoder.decode(""))
                        .setCosBucketName(StringDecoder.decode("")).setRegisterSaveAccount(false)
                        .setCosRegion(StringDecoder.decode("")).setServerConfig(serverConfig)
                        .setWxAppId(StringDecoder.decode(""),
                                StringDecoder.decode("")).setEventListener(new PaymentEventListener(application)).build();
                KsAdConfig handler = new KsAdConfig();
                PaymentReporter reporter = new PaymentReporter();
                PaymentContext paymentManager = PaymentContext.InstanceHolder.INSTANCE;
                // All four fields are filled in before WechatRegisterTask is queued, because that
                // task receives this same context object and runs on the executor thread.
                paymentManager.config = config;
                paymentManager.application = application;
                paymentManager.payResultHandler = handler;
                paymentManager.payCallback = reporter;
                CommonUtils.prefs = application.getSharedPreferences(StringDecoder.decode(""), 0);
                BackgroundExecutor taskHelper = BackgroundExecutor.Holder.INSTANCE;
                WechatRegisterTask initTask = new WechatRegisterTask(paymentManager);
                taskHelper.executor.execute(initTask);
                ActivityState activityMonitor = ActivityState.Holder.instance;
                paymentManager.application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(activityMonitor));
                paymentManager.userInfo = SessionStore.load();

                DebugLogger.writeLog(StringDecoder.decode(""));
                companion.dispatchEvent(StringDecoder.decode(""), new AnalyticsCallback());
                companion.registerReceiver(new PaymentReceiver());

                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                // Three receivers are registered, each on its own filter with a single action, all
                // against the singleton's application.
                Holder.INSTANCE.application.registerReceiver(new ConfigReceiver(), filter);

                IntentFilter messageFilter = new IntentFilter();
                messageFilter.addAction(StringDecoder.decode(""));
                Holder.INSTANCE.application.registerReceiver(new IntentReceiver(), messageFilter);

                IntentFilter popFilter = new IntentFilter();
                popFilter.addAction(StringDecoder.decode(""));
                Holder.INSTANCE.application.registerReceiver(new AppBroadcastReceiver(), popFilter);
            }

            // AppInit.init runs in the main process whether or not the payment block ran.
            AppInit.init(application);

            ////////////////////////////////////

            {
                final Application app = application;

                // processName is given the result of DateFormats.formatNow().
                AppInit.processName = DateFormats.formatNow();
                AppLog2.logDebug(StringDecoder.decode(""));

                // The ForegroundTracker is created and registered only once per process. A
                // listener is added on every pass, but start2 itself only gets this far once.
                if (ForegroundTracker.instance == null) {
                    app.registerActivityLifecycleCallbacks(ForegroundTracker.instance = new ForegroundTracker());
                }
                ForegroundTracker.instance.listeners.add(new AppForegroundListener(app));

                app.registerActivityLifecycleCallbacks(new ActivityTracker(ActivityHolder.Holder.instance));

                AppLog2.logDebug(StringDecoder.decode(""));
            }

            ////////////////////////////////////

            {
                // The widgetEnabled flag keeps the click receiver from being registered twice,
                // even if other code has already set it up.
                if (!WidgetEventHelper.widgetEnabled) {
                    WidgetEventHelper.widgetEnabled = true;
                    IntentFilter filter = new IntentFilter();

                    filter.addAction(StringDecoder.decode(""));
                    filter.addAction(StringDecoder.decode(""));
                    Holder.INSTANCE.application.registerReceiver(new WidgetClickReceiver(), filter);
                }
            }

            ////////////////////////////////////

            AppLog2.logDebug(StringDecoder.decode(""));
        }

        ////////////////////////////////////

        BackgroundExecutor.Holder.INSTANCE.execute(()->{

            // This runs on the background executor in every process, including non-main ones, so
            // the SDK startup below does not block the calling thread.
            final Application app = application;
            {
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//页面采集模式
                // Umeng logging is turned on only when the debug flag file is present.
                boolean debug = AppLog2.hasDebugFlagFile();
                UMConfigure.setLogEnabled(debug);
                UMConfigure.init(app, StringDecoder.decode(""), ChannelUtil.getChannel(),
                    UMConfigure.DEVICE_TYPE_PHONE, "");
            }

            {
                final Application crashApp = application;
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(crashApp);
                strategy.setAppChannel(ChannelUtil.getChannel());
                // Crash reports are uploaded only from the main process, although the reporter is
                // started in every process.
                strategy.setUploadProcess(AppUtils.isMainProcess(crashApp));
                CrashReport.initCrashReport(crashApp
                    , StringDecoder.decode("")
                    , false
                    , strategy);
            }


            // A JSON error ends the loop, but entries added before it stay in favorites. Elements
            // that parse to null are skipped.
            String str = PrefStore.getStaticWallList();
            try {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String jsonString = jsonArray.getString(i);
                    StaticWallListBean.StaticWallListDetailBean staticWallListDetailBean = AppUtils.fromJson2(jsonString, StaticWallListBean.StaticWallListDetailBean.class);
                    if (staticWallListDetailBean != null) {
                        PrefStore.favorites.add(staticWallListDetailBean.getImg());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    public Context getContext() {
        return application.getApplicationContext();
    }
}
