/*
 * A mutable controller whose public fields carry defaults: the compliance dialog, new activity, AH
 * and AM start on, and the rest start off or zero. The Builder writes into one instance it made up
 * front and build hands that instance back, while the interface setters let the library change the
 * link mode, download mode and new-activity flag later on the same object.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadController;

/**
 * The controller of an ad download, made with its {@link Builder}.
 */
public class AdDownloadController implements DownloadController {

    public boolean enableBackDialog;
    public int linkMode;
    public int downloadMode;
    /**
     * Starts true like enableNewActivity, enableAH and enableAM, so a bare new Builder().build()
     * leaves these four on.
     */
    public boolean enableShowComplianceDialog = true;
    /**
     * No Builder setter writes autoDownloadOnCardShow, enableOppoAutoDownload or
     * addToDownloadManage, so they stay false unless the public fields are set directly.
     */
    public boolean autoDownloadOnCardShow;
    public boolean enableNewActivity = true;
    public boolean enableAH = true;
    public boolean enableAM = true;
    /**
     * enableMultipleDownload and shouldUseNewWebView are set through the Builder, but no method in
     * this class returns them; they are reachable only as public fields.
     */
    public boolean enableMultipleDownload;
    public boolean shouldUseNewWebView;
    public boolean enableOppoAutoDownload;
    public boolean addToDownloadManage;

    @Override
    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    @Override
    public int getLinkMode() {
        return linkMode;
    }

    @Override
    public int getDownloadMode() {
        return downloadMode;
    }

    @Override
    public boolean enableShowComplianceDialog() {
        return enableShowComplianceDialog;
    }

    @Override
    public boolean isAutoDownloadOnCardShow() {
        return autoDownloadOnCardShow;
    }

    @Override
    public boolean enableNewActivity() {
        return enableNewActivity;
    }

    @Override
    public boolean enableAH() {
        return enableAH;
    }

    @Override
    public boolean enableAM() {
        return enableAM;
    }

    @Override
    public boolean isAddToDownloadManage() {
        return addToDownloadManage;
    }

    /**
     * Changes the object in place; because build returns the builder's own object, a later Builder
     * call on that builder can overwrite this value.
     */
    @Override
    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    @Override
    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    @Override
    public void setEnableNewActivity(boolean enable) {
        this.enableNewActivity = enable;
    }

    /** Whether the market-jump fallback may start the download itself on that vendor's store. */
    public boolean enableOppoAutoDownload() {
        return enableOppoAutoDownload;
    }

    public static class Builder {
        /**
         * Made together with the Builder, and every setter writes into it, so the builder and the
         * built controller share one object.
         */
        public final AdDownloadController controller = new AdDownloadController();

        public Builder setIsEnableBackDialog(boolean enableBackDialog) {
            controller.enableBackDialog = enableBackDialog;
            return this;
        }

        public Builder setLinkMode(int linkMode) {
            controller.linkMode = linkMode;
            return this;
        }

        public Builder setDownloadMode(int downloadMode) {
            controller.downloadMode = downloadMode;
            return this;
        }

        public Builder setEnableShowComplianceDialog(boolean enable) {
            controller.enableShowComplianceDialog = enable;
            return this;
        }

        public Builder setEnableAH(boolean enable) {
            controller.enableAH = enable;
            return this;
        }

        public Builder setEnableAM(boolean enable) {
            controller.enableAM = enable;
            return this;
        }

        public Builder setIsEnableMultipleDownload(boolean enable) {
            controller.enableMultipleDownload = enable;
            return this;
        }

        public Builder setShouldUseNewWebView(boolean use) {
            controller.shouldUseNewWebView = use;
            return this;
        }

        public AdDownloadController build() {
            return controller;
        }
    }
}
