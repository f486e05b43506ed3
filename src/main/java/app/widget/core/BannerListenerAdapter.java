/*
 * Forwards banner ad events to the mediation manager and the bridged ad object. Load success or
 * failure is reported once per holder through the shared notified flag. On success the price is
 * attached first: a raw eCPM in client bidding or a level in multi-bidding. Click, close, exposure
 * and leave-app events are each passed to mGMAd as a numeric call code.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class BannerListenerAdapter implements UnifiedBannerADListener {

    public final AdTracking.BannerAd holder;

    public BannerListenerAdapter(AdTracking.BannerAd holder) {
        this.holder = holder;
    }

    @Override
    public void onADReceive() {
        // The flag makes onADReceive and onNoAD mutually exclusive: whichever fires first is
        // reported and later calls are ignored.
        if (holder.notified) return;
        holder.notified = true;

        if (holder.ad != null) {
            if (holder.outer.manager.isClientBidding()) {
                int ecpm = holder.ad.getECPM();
                // A non-positive eCPM, such as -1, is reported as 0.0.
                holder.setCpm(ecpm > 0 ? ecpm : 0.0);
            } else if (holder.outer.manager.isMultiBidding()) {
                holder.setCpmLevel(holder.ad.getECPMLevel());
            }
        }
        holder.outer.manager.notifyAdSuccess(holder, holder.mGMAd);
    }

    @Override
    public void onNoAD(AdError adError) {
        if (holder.notified) return;
        holder.notified = true;
        // A null error still produces a failure report, with code -1.
        holder.outer.manager.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                adError != null ? adError.getErrorMsg() : StringDecoder.decode(""));
    }

    @Override
    public void onADClicked() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onADClosed() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public void onADExposure() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onADLeftApplication() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1016, null, Void.class);
        }
    }
}
