/*
 * Plugs into EventDispatcher as its handler, with an empty onEvent, so passing it an event from
 * any thread has no effect.
 */
package app.widget.core;

/**
 * The download events' receiver {@link TaskExecutor} puts on {@link EventDispatcher}: it takes the
 * error events straight and the others from the dispatcher's worker lanes.
 */
public class DefaultEventHandler implements EventDispatcher.EventHandler {

    @Override
    public void onEvent(DownloadEvent job) {
        // Whom an event is handed to no line shows (nothing keeps tasks by id): the event ends here.
    }
}
