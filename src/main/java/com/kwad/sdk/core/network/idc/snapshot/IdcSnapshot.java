/*
 * Pairs a creation timestamp with a volatile ready flag that starts false and is set by markReady,
 * which returns the same snapshot so calls can be chained.
 */
package com.kwad.sdk.core.network.idc.snapshot;

public final class IdcSnapshot {
    public final long timestamp;
    public volatile boolean ready;

    public IdcSnapshot(long timestamp, boolean ready) {
        this.timestamp = timestamp;
        this.ready = false;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final IdcSnapshot markReady(boolean ready) {
        this.ready = true;
        return this;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
