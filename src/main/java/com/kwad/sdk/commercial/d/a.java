/*
 * Reports ad stage events. Each public entry point builds a StageReportMsg carrying the stage
 * string it decodes, and hands that message and the ad to report. report attaches the ad to the
 * message. It then builds one event with a decoded category and tags, a ratio of 0.001, and a
 * business type taken from the ad, and passes it to CommercialLogger.d. Every entry point wraps
 * this in a catch of Throwable and forwards failures to ServiceProvider.reportSdkCaughtException,
 * so callers get no exception, while report itself catches nothing. Only f adds anything beyond
 * the stage, a boolean flag.
 */
package com.kwad.sdk.commercial.d;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class a {
    /**
     * Shared sink for all entry points here. It is public, so it can also be called directly, and
     * then any exception from the message, the builder or the logger reaches the caller.
     * commercialCA must be non-null, since its setter is called first.
     */
    public static void report(AdTemplate ad, CommercialInfo commercialCA) {
        // Attaches the ad to the caller's message before that message goes into the event.
        commercialCA.setAdTemplate(ad);
        // Builds the event in one chain: a decoded category, a ratio of 0.001 (one in a thousand),
        // the business type from CommercialAdHelper.getAdParams(ad), two decoded tags, then the
        // message. The finished builder goes to CommercialLogger.d.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(0.001D)
                .setBusinessType(CommercialAdHelper.getAdParams(ad))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialCA));
    }

    /**
     * Reports the ad under the stage string decoded here, using the same pattern as bf through bz.
     */
    public static void bA(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            // Catching Throwable, errors included, keeps a reporting failure from reaching the
            // caller; the failure is handed to the SDK's own exception reporting instead.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same try, report and catch shape as bA, so shared behaviour is changed by editing report
     * rather than each entry point.
     */
    public static void bf(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bg(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bh(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bi(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bj(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bk(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Reports under its own stage string; a null ad is passed straight through to report without a
     * check here.
     */
    public static void bl(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bm(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bn(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bo(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bp(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bq(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void br(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bs(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bt(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bu(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bv(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bw(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void bx(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void by(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Last of the stage-only entry points; they share no state in this class, so no call order is
     * required between them.
     */
    public static void bz(AdTemplate ad) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Only entry point taking an extra argument: flag is set on the message after the stage, and
     * both travel to report together.
     */
    public static void f(AdTemplate ad, boolean flag) {
        try {
            report(ad, StageReportMsg.create().setStage(StringDecoder.decode("")).setFlag(flag));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
