/*
 * Wraps one AdSessionState so it can be passed on as an AnalyticsBridge.
 */
package app.widget.core;

public final class AdSessionHolder implements AnalyticsBridge {
    public final AdSessionState source;

    public AdSessionHolder(AdSessionState source) {
        this.source = source;
    }
}
