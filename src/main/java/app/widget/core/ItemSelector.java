package app.widget.core;

public interface ItemSelector {
    void setCurrent(Request3 requestPermissionFunction);

    boolean canAdd(Request3 requestPermissionFunction);

    boolean add(Request3 requestPermissionFunction);

    boolean isActive();

    boolean canRemove(Request3 requestPermissionFunction);

    void remove(Request3 requestPermissionFunction);
}
