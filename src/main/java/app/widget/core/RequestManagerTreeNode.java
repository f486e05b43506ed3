package app.widget.core;

/**
 * The node of the request managers' tree a {@link RequestManager} is made with ({@link EmptyRequestManagerTreeNode}: none).
 */
public interface RequestManagerTreeNode {
}
