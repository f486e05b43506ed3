package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.ui.PayActivity2;

import java.lang.ref.WeakReference;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final ActivityState state;

    public ActivityLifecycleHandler(ActivityState state) {
        this.state = state;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (state.activityRef != null && state.activityRef.get() != null
                && state.activityRef.get() == activity) {
            state.activityRef.clear();
            state.activityRef = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            state.activityRef = new WeakReference<>(activity);
        }
        // Any code other than 200 means the red packet is not shown
        int code = 301;
        if (!state.isShown && !state.isBlocked && !state.isLoss) {
            final RedPackageConfig config = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
            if (!RedPackageConfig.RedPackageHelper.open(config)) {
                code = 305;
            } else if (!RedPackageConfig.RedPackageHelper.isAutoShow(config)) {
                code = 313;
            } else {
                String name = activity.getClass().getCanonicalName();
                if (name != null) {
                    name = name.toLowerCase();
                    DebugLogger.writeLog(StringDecoder.decode("") + name);
                    String orig = activity.getClass().getName();
                    if (name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))
                            || name.contains(StringDecoder.decode(""))) {
                        code = 302;
                    } else if (orig.contains(StringDecoder.decode(""))) {
                        code = 312;
                    } else if ((state.isBlocked = PaymentPrefs.INSTANCE.isVipFlagSet())) {
                        code = 306;
                    } else if ((state.isShown = (Boolean) PrefsHelper.InstanceHolder.INSTANCE.get(
                            PaymentContext.InstanceHolder.INSTANCE.application, PaymentPrefs.PREFS_NAME,
                            PaymentPrefs.FLAG_KEY, false))) {
                        code = 307;
                    } else if ((state.isLoss = PaymentPrefs.INSTANCE.isLoginFlagSet())) {
                        code = 310;
                    } else {
                        long last = PaymentPrefs.INSTANCE.getFirstLaunchTime();
                        long now = System.currentTimeMillis();
                        long interval = RedPackageConfig.RedPackageHelper.getCountDownInterval(config);
                        long diff = Math.abs(now - last) / 1000;
                        DebugLogger.writeLog(StringDecoder.decode("") + last + StringDecoder.decode("") + now + StringDecoder.decode("") + interval + StringDecoder.decode("") + diff / 1000);
                        if (diff < interval) {
                            code = 309;
                        } else {
                            long validTime = RedPackageConfig.RedPackageHelper.getValidTime(config);
                            long now2 = System.currentTimeMillis();
                            long last2 = PaymentPrefs.INSTANCE.getFirstLaunchTime();
                            long diff2 = now2 - last2;
                            DebugLogger.writeLog(StringDecoder.decode("") + now2 + StringDecoder.decode("") + last2 + StringDecoder.decode("") + validTime + StringDecoder.decode("") + diff2 / 1000);
                            if (diff2 > validTime * 1000) {
                                code = 308;
                            } else {
                                code = 200;
                            }
                        }
                    }
                }
            }
        }
        DebugLogger.writeLog(StringDecoder.decode("") + code + StringDecoder.decode("") + activity);
        if (code == 200) {
            PrefsHelper.InstanceHolder.INSTANCE.put(PaymentContext.InstanceHolder.INSTANCE.application,
                    PaymentPrefs.PREFS_NAME, PaymentPrefs.FLAG_KEY, true);
            PayActivity2.launch(activity, StringDecoder.decode(""));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (state.activityRef != null && state.activityRef.get() != null
                && state.activityRef.get() == activity) {
            state.activityRef.clear();
            state.activityRef = null;
        }
    }
}
