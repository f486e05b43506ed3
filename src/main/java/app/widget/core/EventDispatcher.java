/*
 * Routes download events from one shared instance to one of two listeners. Error jobs go to the
 * error listener, and every other event goes to the task dispatcher.
 */
package app.widget.core;

public class EventDispatcher {
    public volatile TaskDispatcher eventListener;
    public volatile EventHandler errorListener;

    public interface EventHandler {
        void onEvent(DownloadEvent job);
    }

    public static final class Holder {
        public static final EventDispatcher INSTANCE = new EventDispatcher();
    }

    /**
     * Both listeners are volatile and read at call time; if the matching one is null, the event is
     * dropped without notice.
     */
    public void dispatch(DownloadEvent job) {
        if (job instanceof ErrorJob) {
            if (this.errorListener != null) {
                this.errorListener.onEvent(job);
            }
        } else if (this.eventListener != null) {
            this.eventListener.dispatch(job);
        }
    }
}
