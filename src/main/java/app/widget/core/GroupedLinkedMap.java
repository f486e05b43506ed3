/*
 * Keeps a circular doubly linked list through a sentinel head, plus a hash map from each key to
 * its entry, so lookups take constant time while the list records use order. Each entry holds a
 * list of values for its key, and values are taken from the end of that list. put only appends and
 * places brand-new keys at the tail, so only get moves a key towards the front.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values by key in a least-recently-used list of entries: {@link #get} moves the key's entry to the
 * head, {@link #removeLast} takes a value from the entry used longest ago. Keys come from an
 * {@link ObjectPool} and go back to it (via {@link Poolable#invoke}) once the map no longer needs them.
 */
public class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with a null key: head.next is the most recently used entry and head.prev the one
     * used longest ago; in an empty map it points at itself.
     */
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // A key first seen by put goes to the tail, so it is the first candidate for
            // removeLast until a get touches it.
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            // The map keeps the key object it first stored, so an equal key passed in again is
            // handed back to its pool.
            key.invoke();
        }
        entry.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            // get of an unknown key still creates an empty entry; it returns null, but the key now
            // has a place at the head.
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.invoke();
        }
        makeHead(entry);
        return entry.removeLast();
    }

    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;
        while (!last.equals(head)) {
            V removed = last.removeLast();
            if (removed != null) {
                return removed;
            }
            // An emptied entry is dropped from the list and the map, and its key goes back to the
            // pool. After unlinking, last.prev still points into the list, so the walk goes on
            // from there.
            removeEntry(last);
            keyToEntry.remove(last.key);
            last.key.invoke();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry<K, V> current = head.next;
        boolean hadAtLeastOneItem = false;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            // Trims the trailing ", " after the last entry.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    private void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        updateEntry(entry);
    }

    private void makeTail(LinkedEntry<K, V> entry) {
        // For a fresh entry next and prev point to itself, so this unlink does nothing; a linked
        // entry is detached here before it is relinked.
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        updateEntry(entry);
    }

    private static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    private static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    private static class LinkedEntry<K, V> {
        final K key;
        private List<V> values;
        LinkedEntry<K, V> next;
        LinkedEntry<K, V> prev;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(K key) {
            next = prev = this;
            this.key = key;
        }

        @Nullable
        public V removeLast() {
            final int valueSize = size();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }
}
