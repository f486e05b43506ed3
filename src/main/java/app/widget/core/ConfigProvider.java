/*
 * An empty interface that only adds the AdMarker type to the classes that implement it.
 */
package app.widget.core;

public interface ConfigProvider extends AdMarker {
}
