/*
 * ResTableIdRewriter and ResXmlIdRewriter call mapId on every id they rewrite.
 */
package com.bytedance.pangle.res.a;

/**
 * Which archive entries to rewrite, and the new id of each resource id found in them.
 */
public interface ResIdMapping {
    int mapId(int id);

    boolean shouldRewrite(String entryName);
}
