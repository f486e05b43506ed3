package app.widget.core;

public interface ItemSelector {
    void setCurrent(Request2 requestPermissionFunction);

    boolean canAdd(Request2 requestPermissionFunction);

    boolean add(Request2 requestPermissionFunction);

    boolean isActive();

    boolean canRemove(Request2 requestPermissionFunction);

    void remove(Request2 requestPermissionFunction);
}
