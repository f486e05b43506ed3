package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's app-ad compliance info: the stand-in loads no ad, so nothing makes one.
 */
public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    String getDescriptionUrl();
}
