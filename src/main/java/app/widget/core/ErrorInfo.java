/*
 * Carries an ad failure: request identifiers copied from an AdRequest, the ad type, the error
 * kind, a detail text and optional extra text. toString returns the bare detail, or a decoded
 * default when detail is null, unless every required field is present; in that case it formats all
 * of them into one decoded template.
 */
package app.widget.core;

import android.text.TextUtils;

public class ErrorInfo {
    public String appName;
    /**
     * 广告异常
     */
    public AdErrorType message;
    /**
     * 错误异常信息
     */
    public String detail;
    /**
     * 广告类型
     */
    public AdType appInfo;
    public String packageName;
    public String versionName;
    /**
     * 额外的信息
     */
    public String extra = null;

    /**
     * Never returns null, so callers can concatenate or compare the result directly.
     */
    public String getExtra() {
        return this.extra == null ? "" : this.extra;
    }

    /**
     * 实例化广告对于异常实体类
     *
     * @param adRequest 广告请求实体类
     * @param adType    广告类型
     * @param adError2  广告异常
     * @param detail    错误信息
     */
    public ErrorInfo(AdRequest adRequest, AdType adType, AdErrorType adError2, String detail) {
        this(adRequest, adType, adError2, detail, null);
    }

    /**
     * Maps requestId to packageName, slotId to appName and label to versionName; adRequest must
     * not be null.
     */
    public ErrorInfo(AdRequest adRequest, AdType adType, AdErrorType adError2, String detail, ErrorInfo errorInfo) {
        this.packageName = adRequest.requestId;
        this.appName = adRequest.slotId;
        this.versionName = adRequest.label;
        this.appInfo = adType;
        this.message = adError2;
        this.detail = detail;
    }

    /**
     * 错误异常信息
     *
     * @param error 错误信息
     */
    public ErrorInfo(String error) {
        // Leaves every other field null, so toString always takes the short path and returns this
        // text, or the decoded default when it is null.
        this.detail = error;
    }

    @Override
    public String toString() {
        // A missing appName, versionName, type, error kind or detail falls back to the detail
        // alone; packageName is not required to use the full template.
        if (TextUtils.isEmpty(this.appName) || TextUtils.isEmpty(this.versionName) || this.appInfo == null || this.message == null || this.detail == null) {
            String str = this.detail;
            return str == null ? ConfigDecoder.decode(StringDecoder.decode("")) : str;
        }
        return String.format(ConfigDecoder.decode(StringDecoder.decode("")),
                this.detail, this.message.message, this.appInfo.mName, this.appName, this.versionName, this.packageName);
    }
}
