/*
 * Every method has an empty default, so an implementation overrides only the calls it needs and
 * silently ignores the rest. Callers can therefore make any of these calls on any implementation
 * without checking what it handles.
 */
package app.widget.core;

/**
 * A listener handed through {@link DelegatingListener}, {@link ForwardingListener} and
 * {@link EventPoster}: one name for the three sets of calls they make (progress, start/update/end,
 * posted event ids). Each set does nothing unless an implementation answers it.
 */
public interface HookListener {

    default void onProgress(int progress) {
    }

    default void onRangeProgress(int progress, int total) {
    }

    default void onComplete(int hookType) {
    }

    default void onStart(int drawableRes) {
    }

    default void onUpdate(int progress, int total) {
    }

    default void onEnd(int drawableRes) {
    }

    default void postEvent(int eventId) {
    }

    default void postEventWithValue(int eventId, int value) {
    }

    default void postEventCode(int eventId) {
    }
}
