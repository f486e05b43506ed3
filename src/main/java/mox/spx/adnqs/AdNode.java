/*
 * Base for an ad entry that records its unit, type, session and creation time. It sets how long
 * the entry stays valid from the slot config item keyed by the type's name.
 */
package mox.spx.adnqs;

import app.widget.core.AdConfigManager;
import app.widget.core.AdSlotConfig;
import app.widget.core.AdType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告节点抽象类
 */
public abstract class AdNode {

    /**
     * 广告构成方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdFormType { }

    public String adUnitId;
    public AdType placement;
    public String sessionId;

    public long creationTime;
    public long expiryMillis;

    /**
     * 构造广告节点
     */
    public AdNode(String adUnitId, String placementName, AdType type, String sessionId) {
        this.adUnitId = adUnitId;
        this.placement = type;
        this.sessionId = sessionId;

        this.creationTime = System.currentTimeMillis();

        long lifetime = 0L;

        // 尝试获取配置的广告槽位缓存时间
        AdSlotConfig adSlotConfig = AdConfigManager.getConfig();
        AdSlotConfig.AdConfigItem configItem;
        // When a config exists, a null type throws here. A missing config or item leaves the
        // lifetime at zero.
        if (adSlotConfig != null && (configItem = adSlotConfig.getConfigItem(this.placement.mName)) != null) {
            // 配置的单位值为秒， 目标设定为毫秒
            lifetime = configItem.mLifetime * 1000L;
        }

        // 如果未配置 则使用默认值 30分钟
        if (lifetime <= 0) {
            // This also catches zero or negative configured values. For example, 0 seconds gives
            // 1,800,000 ms.
            lifetime = 30 * 60 * 1000;
        }

        this.expiryMillis = lifetime;
    }

    /**
     * Leaves every field at its default, so expiryMillis is 0.
     */
    public AdNode() {
    }

    /**
     * @return 广告的形式
     */
    @AdFormType
    public abstract int getFormType();
}
