/*
 * An ad node whose form type is read from the held loader's flags each time it is asked, so it
 * follows the loader's current state.
 */
package app.widget.core;

import mox.spx.adnqs.AdNode;

/**
 * 返回值取自所持加载策略的广告节点。
 */
public class AdLoadFailure extends AdNode {

    public AdLoaderBase adPolicy;

    public AdLoadFailure(String adUnitId, String adPlacementId, AdType adType, String sdkName, AdLoaderBase adPolicy) {
        super(adUnitId, adPlacementId, adType, sdkName);
        this.adPolicy = adPolicy;
    }

    @Override
    public int getFormType() {
        // adPolicy is not checked in the constructor and must be non-null when this is called.
        return adPolicy.getFlags();
    }
}
