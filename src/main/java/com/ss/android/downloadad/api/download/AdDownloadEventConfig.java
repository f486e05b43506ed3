package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

/**
 * The event config of an ad download, made with its {@link Builder}.
 */
public class AdDownloadEventConfig implements DownloadEventConfig {

    public String clickButtonTag;
    public String refer;
    public boolean enableV3Event;

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public static class Builder {
        public final AdDownloadEventConfig config = new AdDownloadEventConfig();

        public Builder setClickButtonTag(String clickButtonTag) {
            config.clickButtonTag = clickButtonTag;
            return this;
        }

        public Builder setRefer(String refer) {
            config.refer = refer;
            return this;
        }

        public Builder setIsEnableV3Event(boolean enableV3Event) {
            config.enableV3Event = enableV3Event;
            return this;
        }

        public AdDownloadEventConfig build() {
            return config;
        }
    }
}
