/*
 * Keeps Listener2 objects in a list whose add and get methods lock the instance; getItems returns
 * the live list itself, not a copy.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class ThreadSafeList {

    public final List<Listener2> items = new ArrayList<>();

    @NonNull
    public synchronized List<Listener2> getItems() {
        return this.items;
    }

    public synchronized void addItem(@NonNull Listener2 listener2) {
        this.items.add(listener2);
    }
}
