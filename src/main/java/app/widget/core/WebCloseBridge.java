/*
 * Exposes closePage to page JavaScript through @JavascriptInterface. Calling it logs and then
 * finishes the Activity behind the layout's context, and does nothing more when that context is
 * not an Activity.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dl.common.ui.view.WebLoadingLayout;

public class WebCloseBridge {
    public final WebLoadingLayout layout;

    public WebCloseBridge(WebLoadingLayout layout) {
        this.layout = layout;
    }

    @JavascriptInterface
    public void closePage() {
        AppLog2.logDebug(StringDecoder.decode(""));
        Context ctx = layout.context;
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }
}
