/*
 * Gson target for an update check: version name and code, update text, download URL and a force
 * flag. With no initializers, versionCode is 0 and isForce false when their keys are absent. The
 * class is not Serializable.
 */
package com.dl.niuniu.small.widget.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateInfoBean {
    @SerializedName("version_name") public String versionName;
    @SerializedName("version_code") public int versionCode;
    @SerializedName("update_text") public String updateText;
    @SerializedName("new_apk_url") public String newApkUrl;
    /**
     * Read through isForce and written through setForce, the bean pattern for a boolean property
     * named force.
     */
    @SerializedName("is_force") public boolean isForce;

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public String getUpdateText() {
        return updateText;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
