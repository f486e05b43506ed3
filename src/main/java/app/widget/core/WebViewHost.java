/*
 * Operations a web view host exposes: context access, running script, messages, refresh and close.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

public interface WebViewHost {

    Activity getActivity();

    Context getApplicationContext();

    void evaluateJs(String s, String s1);

    void postMessage(String s, String s1);

    void refresh();

    void close();
}
