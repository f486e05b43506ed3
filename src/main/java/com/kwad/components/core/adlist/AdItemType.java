package com.kwad.components.core.adlist;

// The kind of an ad item wrapped for the host app (KsInnerAd.getType()).
public final class AdItemType {
    // An ad of the aggregation (recommended ads) card.
    public static final int AGGREGATION = 1;
}
