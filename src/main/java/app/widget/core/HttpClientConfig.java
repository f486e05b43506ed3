/*
 * Holds a client slot and an EventListener factory that gives every call a NoOpEventListener, so
 * calls report no events.
 */
package app.widget.core;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public class HttpClientConfig extends AbstractBase {


    public OkHttpClient client;

    public EventListener.Factory eventListenerFactory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return new NoOpEventListener();
        }
    };


}
