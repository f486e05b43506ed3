package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Stand-in for the Pangle mediation's request settings.
 */
public class MediationAdSlot {
    public static class Builder {
        /**
         * Setters drop their values, unlike the SDK's builder; build yields an empty slot.
         */
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
