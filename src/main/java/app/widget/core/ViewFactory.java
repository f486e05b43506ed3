/*
 * Factory interface that maps a view type string to an AppLogger instance.
 */
package app.widget.core;

public interface ViewFactory {
    AppLogger create(String viewType);
}
