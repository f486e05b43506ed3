package com.bytedance.pangle.res.a;

/**
 * Which archive entries to rewrite, and the new id of each resource id found in them.
 */
public interface h {
    int a(int id);

    boolean a(String entryName);
}
