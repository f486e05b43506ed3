/*
 * Factory that ignores the requested name and returns the shared no-op logger every time.
 */
package app.widget.core;

public class DefaultProvider implements ViewFactory {
    @Override // app.widget.core.ViewFactory
    public AppLogger create(String str) {
        return NoOpLogger.INSTANCE;
    }
}
