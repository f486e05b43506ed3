/*
 * Per-slot arrays of cached nodes, all access guarded by the class lock. Expiry is lazy: nodes are
 * cleared only when getNode or evictExpired runs for that slot. Cleared entries stay as null holes
 * rather than shrinking the array.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;

import mox.spx.adnqs.AdNode;

/**
 * Loaded ad nodes kept per slot, up to 20 each by request position, until they expire.
 * Callers lock on AdNodeCache.class around the map.
 */
public class AdNodeCache {

    public static AdNodeCache instance;

    public final Map<String, AdNode[]> nodesBySlot = new HashMap<>();

    public AdNode getNode(String slotId, int index) {
        synchronized (AdNodeCache.class) {
            evictExpired(slotId);
            AdNode[] nodes = nodesBySlot.get(slotId);
            // An unknown slot or an index outside the array gives null, the same as an empty or
            // expired entry.
            if (nodes == null || index < 0 || index >= nodes.length) {
                return null;
            }
            return nodes[index];
        }
    }

    public void removeNode(String slotId, AdNode node) {
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = nodesBySlot.get(slotId);
            if (nodes == null) {
                return;
            }
            for (int i = 0; i < nodes.length; i++) {
                // Identity comparison: every position holding this exact node is cleared, and an
                // equal but distinct node is left.
                if (nodes[i] == node) {
                    nodes[i] = null;
                }
            }
        }
    }

    public void evictExpired(String slotId) {
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = nodesBySlot.get(slotId);
            if (nodes == null) {
                return;
            }
            long now = System.currentTimeMillis();
            for (int i = 0; i < nodes.length; i++) {
                // For example, creationTime 1000, expiryMillis 500 and now 1600 give 600 > 500, so
                // the node is cleared. At now 1500 the age is exactly 500 and the node is kept.
                if (nodes[i] != null && now - nodes[i].creationTime > nodes[i].expiryMillis) {
                    nodes[i] = null;
                }
            }
        }
    }
}
