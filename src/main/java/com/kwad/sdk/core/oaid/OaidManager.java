/*
 * Resolves the device's OAID and keeps it in the static cachedOaid, which every getter returns.
 * getOaid first prefers a custom value from DeviceUtils, then the cached value. Failing both, it
 * either starts initAsync or reads the persisted value through ConfigUtils. initAsync runs on
 * TaskExecutor and is guarded by initStarted. It loads the stored value and, only if that is
 * empty, tries a fetcher chosen by manufacturer and then OADIDSDKHelper or OADIDSDKHelper25,
 * persisting what they report. After one empty manufacturer lookup, sGetOaidFail blocks further
 * manufacturer lookups in the process.
 */
package com.kwad.sdk.core.oaid;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid2.ActionOaidFetcher;
import com.kwad.sdk.core.oaid2.ClassOaidFetcher;
import com.kwad.sdk.core.oaid2.ClassServiceOaidFetcher;
import com.kwad.sdk.core.oaid2.CursorOaidFetcher;
import com.kwad.sdk.core.oaid2.CursorQueryOaidFetcher;
import com.kwad.sdk.core.oaid2.ProviderOaidFetcher;
import com.kwad.sdk.core.oaid2.ReflectOaidFetcher;
import com.kwad.sdk.core.oaid2.ServiceOaidFetcher;
import com.kwad.sdk.core.oaid2.ServiceOaidFetcher2;
import com.kwad.sdk.core.oaid2.SignatureOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidManager {
    /**
     * Set by initAsync before it schedules its task and cleared at the task's end, so a second
     * initAsync call while a task is pending or running returns at once; getInitFlag exposes the
     * same instance.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * Makes readOaid touch storage only on its first call; afterwards it returns cachedOaid as it
     * stands, even if that is empty.
     */
    public static final AtomicBoolean cacheRead = new AtomicBoolean();
    /**
     * Shared result written by readOaid, setOaid and fetchOaidByManufacturer; an empty string
     * means no identifier is known yet.
     */
    public static String cachedOaid = "";
    /**
     * Set when a manufacturer lookup ends with an empty cachedOaid; once true,
     * fetchOaidByManufacturer returns without trying again.
     */
    public static boolean sGetOaidFail;

    /**
     * On the first call this stores the persisted value, or "" when none exists, into cachedOaid.
     * For example, with nothing stored the first call returns "" and sets cacheRead; a later call
     * returns whatever a fetcher has put in cachedOaid since, without reading storage.
     */
    public static String readOaid() {
        if (cacheRead.getAndSet(true)) {
            return cachedOaid;
        }
        String key = StringDecoder.decode("");
        String defaultOaid = "";
        cachedOaid = ConfigUtils.getString(StringDecoder.decode(""), key, defaultOaid);
        return cachedOaid;
    }

    public static String loadOaid() {
        return readOaid();
    }

    /**
     * Called after each helper callback has stored and persisted a result; its body does nothing.
     */
    public static void onOaidReady() {
    }

    public static AtomicBoolean getInitFlag() {
        return initStarted;
    }
    
    /**
     * Resolution order is: custom value, then cache, then background fetch, then stored value.
     * When the async branch is taken, the cache is still empty at that point, so the caller gets
     * "" and only later calls see a fetched value.
     */
    public static String getOaid(Context context) {
        if (DeviceUtils.isCustomOaidEnabled() && !TextUtils.isEmpty(DeviceUtils.getCustomOaid())) {
            return DeviceUtils.getCustomOaid();
        }
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // If a custom OAID is enabled but empty, this branch is skipped and the stored value is
        // read synchronously instead of starting a fetch.
        if (!DeviceUtils.isCustomOaidEnabled() && SdkConfig.isAsyncOaidAllowed()) {
            initAsync(context);
            return cachedOaid;
        }
        // readOaid may return without reading storage if an earlier call already set cacheRead.
        return cachedOaid = readOaid();
    }

    /**
     * Does nothing if a value is already cached, if the context is null, or if an earlier lookup
     * came back empty; the fetchers run synchronously on the calling thread.
     */
    public static void fetchOaidByManufacturer(Context context) {
        if (TextUtils.isEmpty(cachedOaid) && context != null) {
            if (sGetOaidFail) {
                return;
            }
            // The application context is what every fetcher uses to bind services or query
            // providers.
            context = context.getApplicationContext();
            try {
                // Upper-casing makes the match ignore the case in which the device reports its
                // manufacturer.
                String manufacturer = Build.MANUFACTURER.toUpperCase();
                // Map the manufacturer to the fetcher that reads its OAID
                int fetcherIndex = -1;
                // The hash narrows the choice and equals confirms it, so a name that only shares a
                // hash still leaves fetcherIndex at -1.
                switch (manufacturer.hashCode()) {
                    case -2053026509:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 6;
                        }
                        break;
                    case -1712043046:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 10;
                        }
                        break;
                    case -1706170181:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 1;
                        }
                        break;
                    case -1134767290:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 2;
                        }
                        break;
                    case -602397472:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 4;
                        }
                        break;
                    case 89163:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 12;
                        }
                        break;
                    case 2018896:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 11;
                        }
                        break;
                    case 2432928:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 3;
                        }
                        break;
                    case 2555124:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 14;
                        }
                        break;
                    case 2634924:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 5;
                        }
                        break;
                    case 73239724:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 8;
                        }
                        break;
                    case 74632627:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 9;
                        }
                        break;
                    case 630905871:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 7;
                        }
                        break;
                    case 976565563:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 13;
                        }
                        break;
                    case 2141820391:
                        if (manufacturer.equals(StringDecoder.decode(""))) {
                            fetcherIndex = 0;
                        }
                        break;
                    default:
                        break;
                }

                // Several indices share one fetcher. An unmatched manufacturer keeps -1, runs no
                // fetcher, leaves cachedOaid empty, sets sGetOaidFail, and saveOaid then stores
                // nothing.
                switch (fetcherIndex) {
                    case 0:
                        cachedOaid = new ActionOaidFetcher(context).getOAID();
                        break;
                    case 1:
                    case 2:
                        cachedOaid = new ReflectOaidFetcher(context).getOAID();
                        break;
                    case 3:
                    case 4:
                        cachedOaid = new SignatureOaidFetcher(context).getOAID();
                        break;
                    case 5:
                        cachedOaid = new CursorQueryOaidFetcher(context).getOAID();
                        break;
                    case 6:
                    case 7:
                        cachedOaid = new ClassOaidFetcher(context).getOAID();
                        break;
                    case 8:
                        cachedOaid = new CursorOaidFetcher(context).getOAID();
                        break;
                    case 9:
                        cachedOaid = new ProviderOaidFetcher(context).getOAID();
                        break;
                    case 10:
                        cachedOaid = new ClassServiceOaidFetcher(context).getOAID();
                        break;
                    case 11:
                        cachedOaid = new ServiceOaidFetcher(context).getOAID();
                        break;
                    case 12:
                    case 13:
                    case 14:
                        cachedOaid = new ServiceOaidFetcher2(context).getOAID();
                        break;
                    default:
                        break;
                }
                Logger2.info(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(manufacturer).append(StringDecoder.decode("")).append(cachedOaid).toString());
                // TextUtils.isEmpty also treats a null result from a fetcher as a failure.
                if (TextUtils.isEmpty(cachedOaid)) {
                    sGetOaidFail = true;
                }
                saveOaid(cachedOaid);
            } catch (Throwable e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }

    public static void fetchOaid(Context context) {
        fetchOaidByManufacturer(context);
    }

    /**
     * Null or empty values are ignored, so a failed lookup never overwrites an identifier already
     * stored.
     */
    public static void saveOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            ConfigUtils.putString(StringDecoder.decode(""), StringDecoder.decode(""), oaid);
        }
    }
    
    /**
     * Replaces the cache unconditionally, even with null or "", and returns the new value.
     */
    public static String setOaid(String oaid) {
        cachedOaid = oaid;
        return cachedOaid;
    }
    public static void persistOaid(String oaid) {
        saveOaid(oaid);
    }

    /**
     * A null context returns before the flag is touched, so a later call with a real context can
     * still start the task.
     */
    public static void initAsync(final Context context) {
        if (context == null) {
            return;
        }
        if (initStarted.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // Because readOaid reads storage only once per process, this sees the stored value
                // only if no earlier readOaid ran; otherwise it re-stores the current cache.
                setOaid(loadOaid());
                if (!TextUtils.isEmpty(cachedOaid)) {
                    return;
                }
                fetchOaid(context);
                // The helpers are consulted whether or not the manufacturer fetcher filled
                // cachedOaid; a helper result then replaces the cache and is persisted.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.Callback() {
                        @Override
                        public void onOaidResult(String oaid) {
                            setOaid(oaid);
                            persistOaid(oaid);
                            onOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.Callback() {
                        @Override
                        public void onOaidResult(String oaid) {
                            setOaid(oaid);
                            persistOaid(oaid);
                            onOaidReady();
                        }
                    });
                }
                // Clearing the flag once the helper call returns lets a later getOaid with an
                // empty cache start another run.
                getInitFlag().set(false);
            }
        });
    }
}
