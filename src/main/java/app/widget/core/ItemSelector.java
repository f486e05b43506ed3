/*
 * Contract for tracking Request objects: checks for and performs adding and removing, sets a
 * current one, and reports whether it is active.
 */
package app.widget.core;

public interface ItemSelector {
    void setCurrent(Request requestPermissionFunction);

    boolean canAdd(Request requestPermissionFunction);

    boolean add(Request requestPermissionFunction);

    boolean isActive();

    boolean canRemove(Request requestPermissionFunction);

    void remove(Request requestPermissionFunction);
}
