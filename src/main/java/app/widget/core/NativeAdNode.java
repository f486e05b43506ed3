/*
 * An AdNode that also keeps an AdViewProvider and an AdContext, and takes its form type from the
 * provider's flags.
 */
package app.widget.core;

import mox.spx.adnqs.AdNode;

public class NativeAdNode extends AdNode {
    public AdViewProvider source;
    public AdContext tracker;

    public NativeAdNode(String str, String str2, AdType sdkConstants, String str3, AdViewProvider nativeContainer, AdContext quickTracker, String str4) {
        super(str, str2, sdkConstants, str3);
        this.source = nativeContainer;
        this.tracker = quickTracker;
    }

    /**
     * Requires source to be non-null; a null provider makes this throw NullPointerException.
     */
    @Override
    public int getFormType() {
        return this.source.getFlags();
    }
}
