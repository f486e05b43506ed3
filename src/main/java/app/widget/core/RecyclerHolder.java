/*
 * Adds nothing to the base holder: the item view goes straight to RecyclerView.ViewHolder.
 */
package app.widget.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item's holder that a {@link ViewHolderSource} hands out.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
