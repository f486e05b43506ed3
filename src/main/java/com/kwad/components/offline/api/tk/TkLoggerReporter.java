/*
 * Keeps one eagerly made instance and turns each download report into a CommercialLogger.d event.
 * The category comes from StringDecoder, the step goes in as tags, and the JSONObject becomes the
 * message.
 */
package com.kwad.components.offline.api.tk;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

// Reports the Tachikoma engine's events to the commercial log.
public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    // One event of the native-library download, tagged with its step.
    public final void reportTKSODownload(String step, final JSONObject msg) {
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setTags(step)
                .setMsg(new JsonModel() {
                    @Override
                    public void parseJson(JSONObject json) {
                    }

                    @Override
                    public JSONObject toJson() {
                        return msg;
                    }
                }));
    }
}
