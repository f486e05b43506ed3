/*
 * Holds a JSON model of an action's outcome: status, error code and error message.
 */
package com.kwad.components.core.webview.tachikoma.action;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaAction extends BaseJsonParse {

    public static class TachikomaResult extends BaseJsonParse {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
