/*
 * Marker interface with no methods, implemented by AdSessionHolder.
 */
package app.widget.core;

public interface AnalyticsBridge {
}
