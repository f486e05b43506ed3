/*
 * A web view host that is also given a load's result code and message.
 */
package app.widget.core;

public interface FeedbackView extends WebViewHost {

    void onLoadResult(int code, String message);
}
