/*
 * RequestManagerTreeNode implementation that adds nothing of its own.
 */
package app.widget.core;

public final class EmptyRequestManagerTreeNode implements RequestManagerTreeNode {
}
