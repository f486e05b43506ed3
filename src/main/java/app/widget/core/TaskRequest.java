/*
 * Interface extending WebViewHost that declares no methods of its own.
 */
package app.widget.core;

public interface TaskRequest extends WebViewHost {
}
