/*
 * Plain holder of a loaded GDT native ad, its video settings and listener, and the bridge events
 * go to.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A loaded GDT native ad with how its video plays, the listener of its video and the mediation callback its events go to.
 */
public class AdHolder {
    public NativeUnifiedADData nativeAd;
    public VideoOption videoOption;
    public NativeADMediaListener autoPlay;
    public Bridge caller;
}
