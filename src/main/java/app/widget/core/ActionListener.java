/*
 * Callback contract that extends WebViewHost and adds a single completion signal.
 */
package app.widget.core;

public interface ActionListener extends WebViewHost {
    void onDone();

}
