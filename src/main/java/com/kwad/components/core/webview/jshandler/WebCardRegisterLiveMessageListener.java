/*
 * Holds a JSON model of a list of live messages, each giving the sender's user name and the
 * message content.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class WebCardRegisterLiveMessageListener extends BaseJsonParse {

    public static class AdLiveMessageInfoList extends BaseJsonParse {
        public List<WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends BaseJsonParse {
            public String userName;
            public String content;
        }
    }
}
