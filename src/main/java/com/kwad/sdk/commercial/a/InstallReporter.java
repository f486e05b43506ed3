/*
 * Logs an ad's install-related stages as commercial events, each carrying an InstallReportMsg
 * whose status number marks the stage. Every stage method builds its message first and then goes
 * through report. Report wraps the logging in a catch-all that hands any throwable to the SDK's
 * exception reporting instead of throwing it. Failure stages pass true and take the error path.
 */
package com.kwad.sdk.commercial.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class InstallReporter {
    public static void report(AdTemplate ad, CommercialInfo commercialCA) {
        report(ad, false, commercialCA);
    }

    public static void report(AdTemplate ad, boolean isError, CommercialInfo commercialCA) {
        try {
            // The ratio is 1.0 for errors and 0.1 otherwise, so with CommercialLogger's sampling
            // every failure is written but only about one normal stage event in ten.
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(isError ? "" : ""))
                    .setRatio(isError ? 1.0D : 0.1D)
                    .setBusinessType(CommercialAdHelper.getAdParams(ad))
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setMsg(commercialCA));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void aX(AdTemplate ad) {
        report(ad, InstallReportMsg.create().setStatus(3).be(ad));
    }

    public static void aY(AdTemplate ad) {
        report(ad, InstallReportMsg.create().setStatus(4).be(ad));
    }

    public static void aZ(AdTemplate ad) {
        report(ad, InstallReportMsg.create().setStatus(5).be(ad));
    }

    public static void ba(AdTemplate ad) {
        // Logged as a failure with status 6 and code 100002.
        h(ad, 100002, "");
    }

    public static void bb(AdTemplate ad) {
        // cd gets 1 when mInstallApkFormUser is set and 2 otherwise. These flags are read before
        // report's catch is reached, so this call needs a non-null ad.
        report(ad, InstallReportMsg.create().setStatus(7)
                .cd(ad.mInstallApkFormUser ? 1 : 2).be(ad));
    }

    public static void bc(AdTemplate ad) {
        // ce gets 1 when mInstallApkFromSDK is set, else 2 when mClickOpenAppStore is set, else 0.
        report(ad, InstallReportMsg.create().setStatus(8)
                .cd(ad.mInstallApkFormUser ? 1 : 2)
                .ce(ad.mInstallApkFromSDK ? 1 : (ad.mClickOpenAppStore ? 2 : 0))
                .be(ad));
    }

    public static void bd(AdTemplate ad) {
        report(ad, InstallReportMsg.create().setStatus(10).ce(ad.mInstallApkFromSDK ? 1 : (ad.mClickOpenAppStore ? 2 : 0)).be(ad));
    }

    /**
     * Failure stage with status 6, logged at ratio 1.0 with the caller's code and message.
     */
    public static void h(AdTemplate ad, int code, String message) {
        report(ad, true, InstallReportMsg.create().setStatus(6)
                .be(ad).setErrorCode(code).setErrorMsg(message));
    }

    // reported with a fixed error code; the code argument is not used
    public static void i(AdTemplate ad, int code, String message) {
        report(ad, true, InstallReportMsg.create().setStatus(9)
                .cd(ad.mInstallApkFormUser ? 1 : 2)
                .be(ad).setErrorCode(100003).setErrorMsg(message));
    }

    public static void j(AdTemplate ad, long activeTime) {
        // Status 2 carries the given activity time unchanged.
        report(ad, InstallReportMsg.create().setStatus(2).setActiveTime(activeTime).be(ad));
    }

    public static void o(AdTemplate ad) {
        report(ad, InstallReportMsg.create().setStatus(1).be(ad));
    }
}
