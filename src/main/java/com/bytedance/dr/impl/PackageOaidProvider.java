/*
 * Gets the OAID and a tracking-limit flag from two global settings on Android N and later. If that
 * gives nothing, it binds a service in whichever of three candidate packages support picked, and
 * queries it through PairConnection. support must run before getOaid, because it sets
 * targetPackage; without that, the service fallback is skipped. isAvailable is a cached static
 * check for any of the three packages, while support checks installation again on every call.
 */
package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.bdtracker.CachedCheck;
import com.bytedance.bdtracker.SplashAdListener;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IStatusListener;

public final class PackageOaidProvider implements OaidApi {
    /**
     * The field is static, so the cached answer is shared by all instances.
     */
    public static final CachedCheck<Boolean> supportCheck = new CachedCheck<Boolean>() {
        @Override
        public Boolean compute(Object[] objects) {
            Context context = (Context) objects[0];
            return (SplashAdListener.isAppInstalled(context, StringDecoder.decode(""))) ||
                    (SplashAdListener.isAppInstalled(context, StringDecoder.decode(""))) ||
                    (SplashAdListener.isAppInstalled(context, StringDecoder.decode("")))
                    ;
        }
    };
    /**
     * Stays null until support runs. After support it holds the first installed candidate, or the
     * last candidate name.
     */
    public String targetPackage;

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }

        return supportCheck.get(context);
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }

        // The order of the checks sets precedence: the first installed candidate wins.
        if (SplashAdListener.isAppInstalled(context, StringDecoder.decode(""))) {
            targetPackage = StringDecoder.decode("");
        } else if (SplashAdListener.isAppInstalled(context, StringDecoder.decode(""))) {
            targetPackage = StringDecoder.decode("");
        } else {
            // The last candidate is remembered even when it is not installed
            targetPackage = StringDecoder.decode("");
            return SplashAdListener.isAppInstalled(context, targetPackage);
        }

        return true;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }


    @Nullable
    @WorkerThread
    @Override
    public Result getOaid(@NonNull Context context) {
        OaidInfo info = new OaidInfo();

        String oaid;
        String trackLimited;
        // The Settings.Global path is tried only on API 24 (N) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                oaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(""));
                trackLimited = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(""));

                if (!TextUtils.isEmpty(oaid)) {
                    info.oaid = oaid;
                    // Boolean.parseBoolean is true only for "true", ignoring case. So a null
                    // setting, or a value such as "1", gives false.
                    info.trackLimited = Boolean.parseBoolean(trackLimited);
                    // A fixed version code marks answers from the settings path. The service path
                    // stores the installed package's versionCode instead.
                    info.versionCode = 202003021704L;
                    return info;
                }
            } catch (Throwable e) {
                // Any failure here is logged, and the method falls through to the service path.
                LoggerImpl.global().error(1, StringDecoder.decode(""), e);
            }
        }

        Pair<String, Boolean> idTrackLimited = null;
        if (!TextUtils.isEmpty(targetPackage)) {
            Intent intent = new Intent(StringDecoder.decode("")).setPackage(targetPackage);
            AidlConnection.Callback<IStatusListener, Pair<String, Boolean>> callback = new PairConnection(PackageOaidProvider.this);
            idTrackLimited = new AidlConnection<>(context, intent, callback).execute();
        }
        // A null pair, meaning no remote or a skipped bind, returns the OaidInfo with its default
        // fields. The method returns a non-null object on every path.
        if (idTrackLimited != null) {
            info.oaid = idTrackLimited.first;
            info.trackLimited = idTrackLimited.second;

            long versionCode = 0;
            String packageName = targetPackage;
            try {
                PackageInfo packageInfo =
                        SplashAdListener.getPackageInfo(context, packageName, 0);
                // The int versionCode is widened to long. A null PackageInfo or an exception
                // leaves it at 0.
                versionCode = packageInfo != null ? packageInfo.versionCode : 0;
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decode(""), e);
            }
            info.versionCode = versionCode;
        }
        return info;

    }

    /**
     * Extends Result with the version code of the source that answered.
     */
    public static class OaidInfo extends Result {
        public long versionCode = 0;
    }
}
