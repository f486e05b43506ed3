/*
 * Holds one downloadable package's description as public fields, tagged for KsJson and built on
 * BaseJsonParse. Identity is the triple packageId, checksum and version: equals compares only
 * those, and hashCode hashes a string built from the same three, so objects equal by equals hash
 * alike. isValid gates use on four required fields, and toString prints a subset of the fields.
 */
package com.kwad.sdk.apk.info;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.utils.EqualsUtils;

@KsJson
public class ApkDownloadInfo extends BaseJsonParse {

    public String packageId;
    public String packageName;
    public String packagePath;
    public long packageSize;
    public String checksum;
    public String packageUrl;
    public String version;
    public boolean enabled;
    public int loadType;
    public int packageType;
    public String appName;
    public String iconUrl;
    public String appId;
    public boolean autoInstall;

    public final void setPackageSize(long j) {
        this.packageSize = j;
    }

    public final long getPackageSize() {
        return this.packageSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, not instanceof, so a subclass instance is never equal to an
        // ApkDownloadInfo.
        if (obj == null || ApkDownloadInfo.class != obj.getClass()) {
            return false;
        }
        ApkDownloadInfo apkDownloadInfo = (ApkDownloadInfo) obj;
        return EqualsUtils.isEquals(this.packageId, apkDownloadInfo.packageId) && EqualsUtils.isEquals(this.checksum, apkDownloadInfo.checksum) && EqualsUtils.isEquals(this.version, apkDownloadInfo.version);
    }

    @Override
    public int hashCode() {
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.appendValue(sb, this.packageId, "");
        StringBuilderUtil.appendValue(sb, this.checksum, "");
        sb.append(this.version);
        // Falls back to Object's identity hash only when the built string is empty.
        return TextUtils.isEmpty(sb.toString()) ? super.hashCode() : sb.toString().hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Omits appName, iconUrl, appId and autoInstall, and closes the text with '}'.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        StringBuilderUtil.appendQuoted(sb, this.packageId, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.packageName, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.packagePath, '\'', "");
        StringBuilderUtil.appendLong(sb, this.packageSize, "");
        StringBuilderUtil.appendQuoted(sb, this.packageUrl, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.version, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.checksum, '\'', "");
        StringBuilderUtil.appendInt(sb, this.loadType, "");
        StringBuilderUtil.appendInt(sb, this.packageType, "");
        sb.append(this.enabled);
        sb.append('}');
        return sb.toString();
    }

    public final boolean isValid() {
        // packageId, packageUrl, version and packageName must all be non-empty; checksum,
        // packagePath and size are not checked, so a zero-size entry still counts as valid.
        return !TextUtils.isEmpty(this.packageId) && !TextUtils.isEmpty(this.packageUrl) && !TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.packageName);
    }
}
