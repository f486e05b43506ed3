/*
 * Supplies a view holder of the declared RecyclerHolder subtype on request.
 */
package app.widget.core;

public interface ViewHolderSource<VH extends RecyclerHolder> {

    VH getViewHolder();
}
