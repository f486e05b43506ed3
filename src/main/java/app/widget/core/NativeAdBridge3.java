/*
 * Adapts a NativeUnifiedAD to the mediation Bridge protocol. The mediation side sends integer
 * commands through call, with arguments in a ValueSet keyed by numeric ids. One command creates
 * the ad, two set video durations, and one stores the caller's Bridge as callback and requests
 * ads. Results come back through adListener, which wraps each loaded item in NativeAdBridge4 or
 * forwards the error. Creation must come first, because the other commands do nothing while
 * nativeAd is null.
 */
package app.widget.core;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdBridge3 implements Bridge {

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        if (i == 40036) {
            String slotId = valueSet.objectValue(50000, String.class);
            Context context = valueSet.objectValue(10000, Context.class);
            CommonUtils.logInfo(StringDecoder.decode("") + context + StringDecoder.decode("") + slotId);

            nativeAd = new NativeUnifiedAD(context, slotId, adListener);

            // When the current thread's name does not match the decoded name, the class name and
            // context are registered with MainThreadHolder.
            if (!Thread.currentThread().getName().equals(StringDecoder.decode(""))) {
                MainThreadHolder.register(NativeAdBridge3.class.getName(), context);
            }

        } else if (i == 40019) {
            Map<String, Object> loadExtras = valueSet.objectValue(50010, Map.class);
            StringBuilderUtil.logMap("", new StringBuilder(), loadExtras);
            int maxVideoDuration;
            // The duration is applied only when the extras hold an Integer greater than zero and
            // the ad exists; for example, 0 or a String value leaves the ad unchanged.
            if (loadExtras != null && loadExtras.get(StringDecoder.decode("")) instanceof Integer && (maxVideoDuration = (Integer) loadExtras.get(StringDecoder.decode(""))) > 0 && nativeAd != null) {
                nativeAd.setMaxVideoDuration(maxVideoDuration);
            }
        } else if (i == 40020) {
            Map<String, Object> loadExtras = valueSet.objectValue(50010, Map.class);
            StringBuilderUtil.logMap("", new StringBuilder(), loadExtras);
            int minVideoDuration;
            // The same checks as for the maximum apply here.
            if (loadExtras != null && loadExtras.get(StringDecoder.decode("")) instanceof Integer && (minVideoDuration = (Integer) loadExtras.get(StringDecoder.decode(""))) > 0 && nativeAd != null) {
                nativeAd.setMinVideoDuration(minVideoDuration);
            }
        } else if (i == 40037) {
            Bridge adListener = valueSet.objectValue(10004, Bridge.class);
            int adCount = valueSet.intValue(10013);
            StringBuilderUtil.logBridge("", new StringBuilder(), adListener);
            // Without a created ad the load is dropped and callback is not stored, so nothing is
            // ever reported back.
            if (nativeAd != null) {
                callback = adListener;
                nativeAd.loadData(adCount);
            }
        }
        return null;
    }


    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Stays null until the create command runs.
     */
    public NativeUnifiedAD nativeAd;
    /**
     * Set by the load command; adListener reports results through it.
     */
    public Bridge callback;

    public final NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            CommonUtils.logInfo(StringDecoder.decode("") + list + StringDecoder.decode("") + (list != null ? list.size() : 0));
            // Results are forwarded only after a load has set callback; a null list is logged with
            // size 0 and then dropped.
            if (callback != null && list != null) {
                MediationValueSetBuilder setBuilder = MediationValueSetBuilder.create();
                List<NativeAdBridge4> listDataList = new ArrayList<>(list.size());
                for (NativeUnifiedADData gdtAdapter : list) {
                    listDataList.add(new NativeAdBridge4(gdtAdapter));
                }
                // Code 60000 carries the wrapped list under key 50015; failures are sent with code
                // 60001 and the error under key 50006.
                setBuilder.add(50015, listDataList);
                callback.call(60000, setBuilder.build(), null);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            CommonUtils.logInfo(StringDecoder.decode("") + adError);
            if (callback != null) {
                MediationValueSetBuilder setBuilder = MediationValueSetBuilder.create();
                StringBuilderUtil.putError(adError, setBuilder, 50006);
                callback.call(60001, setBuilder.build(), null);
            }
        }
    };
}
