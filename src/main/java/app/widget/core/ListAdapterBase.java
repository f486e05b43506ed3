/*
 * Generic list holder for adapters with a change listener and a set of selected positions marked
 * deprecated.
 */
package app.widget.core;

import java.util.HashSet;
import java.util.List;

public abstract class ListAdapterBase<T> {
    public List<T> items;
    public Listener listener;
    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public interface Listener {
        void onChanged();
    }

    public ListAdapterBase(List<T> list) {
        this.items = list;
    }
}
