/*
 * Screen contract: the WebViewHost calls plus one request to load an ad.
 */
package app.widget.core;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView extends WebViewHost {
    void loadAd();
}
