package app.widget.core;

/**
 * Watches the network for a {@link RequestManager} while its lifecycle is started.
 */
public interface ResultHandler extends LifecycleListener2 {

    /** Told of the network's state ({@link RequestManager.ConnectivityFactory}). */
    interface ResultListener {
    }
}
