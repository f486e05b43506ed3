package app.widget.core;

/**
 * Who starts a permission request through {@link PermissionRequester}.
 */
public interface PermissionHandler {
}
