package app.widget.core;

/**
 * The page a {@link TsHolder} presenter works for.
 */
public interface TaskParam extends WebViewHost {
}
