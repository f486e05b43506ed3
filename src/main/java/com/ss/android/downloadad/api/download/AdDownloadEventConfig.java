/*
 * A mutable event config whose public fields all start null, false or zero. The Builder writes
 * into the one instance it made up front, and build returns that same object; setDownloadScene
 * from the interface can change the scene on it afterwards.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

/**
 * The event config of an ad download, made with its {@link Builder}.
 */
public class AdDownloadEventConfig implements DownloadEventConfig {

    public String clickButtonTag;
    public String refer;
    public boolean enableV3Event;
    public String clickItemTag;
    /**
     * No Builder setter writes clickLabel, so getClickLabel returns null unless the public field
     * is set directly.
     */
    public String clickLabel;
    public String clickStartLabel;
    public String clickPauseLabel;
    public String clickContinueLabel;
    public String clickInstallLabel;
    /**
     * Has a Builder setter but no getter here, and no DownloadEventConfig method returns it, so
     * callers that hold only the interface cannot read it.
     */
    public String clickOpenLabel;
    public String storageDenyLabel;
    /**
     * Starts at zero until either the Builder's setDownloadScene or the interface setter gives it
     * a scene.
     */
    public int downloadScene;
    /**
     * Starts false, so isEnableClickEvent reports false unless setIsEnableClickEvent(true) runs.
     */
    public boolean enableClickEvent;
    /**
     * Set by setIsEnableNoChargeClickEvent, but no method in this class returns it; it is
     * reachable only as a public field.
     */
    public boolean enableNoChargeClickEvent;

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

    @Override
    public String getClickItemTag() {
        return clickItemTag;
    }

    @Override
    public String getClickLabel() {
        return clickLabel;
    }

    @Override
    public String getClickStartLabel() {
        return clickStartLabel;
    }

    @Override
    public String getClickPauseLabel() {
        return clickPauseLabel;
    }

    @Override
    public String getClickContinueLabel() {
        return clickContinueLabel;
    }

    @Override
    public String getClickInstallLabel() {
        return clickInstallLabel;
    }

    @Override
    public String getStorageDenyLabel() {
        return storageDenyLabel;
    }

    @Override
    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    @Override
    public int getDownloadScene() {
        return downloadScene;
    }

    /**
     * The only mutator the interface exposes; it writes the same field as the Builder's
     * setDownloadScene, so whichever call runs last wins.
     */
    @Override
    public void setDownloadScene(int downloadScene) {
        this.downloadScene = downloadScene;
    }

    public static class Builder {
        /**
         * Created with the Builder and never replaced, so calling build twice returns the same
         * object, and setters called after build still change it.
         */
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

        public Builder setClickItemTag(String tag) {
            config.clickItemTag = tag;
            return this;
        }

        public Builder setClickStartLabel(String label) {
            config.clickStartLabel = label;
            return this;
        }

        public Builder setClickPauseLabel(String label) {
            config.clickPauseLabel = label;
            return this;
        }

        public Builder setClickContinueLabel(String label) {
            config.clickContinueLabel = label;
            return this;
        }

        public Builder setClickInstallLabel(String label) {
            config.clickInstallLabel = label;
            return this;
        }

        public Builder setClickOpenLabel(String label) {
            config.clickOpenLabel = label;
            return this;
        }

        public Builder setStorageDenyLabel(String label) {
            config.storageDenyLabel = label;
            return this;
        }

        public Builder setDownloadScene(int downloadScene) {
            config.downloadScene = downloadScene;
            return this;
        }

        public Builder setIsEnableClickEvent(boolean enable) {
            config.enableClickEvent = enable;
            return this;
        }

        public Builder setIsEnableNoChargeClickEvent(boolean enable) {
            config.enableNoChargeClickEvent = enable;
            return this;
        }

        public AdDownloadEventConfig build() {
            return config;
        }
    }
}
