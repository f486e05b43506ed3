/*
 * An EventListener2 that ignores every event and is shared through one INSTANCE because it holds
 * no state.
 */
package app.widget.core;

public final class NoOpEventHandler implements EventListener2 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    private NoOpEventHandler() {
    }

    @Override
    public final void onEvent(Event event) {
    }
}
