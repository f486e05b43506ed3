package com.kwad.sdk.commercial.report2;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.report.model.AppItemList;
import com.kwai.adclient.kscommerciallogger.model.ReportType;

public class CommercialReporter {

	public static final String TAG = StringDecoder.decode("") + CommercialReporter.class.getSimpleName();

	public static void report(AppItemList item) {
		CommercialEventBuilder in = CommercialEventBuilder.obtain().setCategory(StringDecoder.decode("")).setSampleRate(1.0);
		CommercialLogger.d(in.setTags(StringDecoder.decode(""), StringDecoder.decode("")).setPayload(item).build(ReportType.DEFAULT));
	}
}
