/*
 * Logs an AppItemList as the message of a commercial event through CommercialLogger.d. The event
 * is built with a fixed category, a ratio of 1.0, two fixed tags and ReportType.DEFAULT.
 */
package com.kwad.sdk.commercial.report2;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.report.model.AppItemList;
import com.kwai.adclient.kscommerciallogger.model.ReportType;

public class CommercialReporter {

	public static final String TAG = StringDecoder.decode("") + CommercialReporter.class.getSimpleName();

	public static void report(AppItemList item) {
		CommercialEventBuilder in = CommercialEventBuilder.create().setCategory(StringDecoder.decode("")).setRatio(1.0);
		CommercialLogger.d(in.setTags(StringDecoder.decode(""), StringDecoder.decode("")).setMsg(item).build(ReportType.DEFAULT));
	}
}
