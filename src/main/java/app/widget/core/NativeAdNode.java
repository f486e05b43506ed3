package app.widget.core;

import mox.spx.adnqs.AdNode;

public class NativeAdNode extends AdNode {
    public NativeContainer source;
    public QuickTracker tracker;

    public NativeAdNode(String str, String str2, SdkConstants sdkConstants, String str3, NativeContainer nativeContainer, QuickTracker quickTracker, String str4) {
        super(str, str2, sdkConstants, str3);
        this.source = nativeContainer;
        this.tracker = quickTracker;
    }

    @Override
    public int a() {
        return this.source.getFlags();
    }
}
