package com.qq.e.ads;

/**
 * Stand-in for the GDT ad SDK's base of its loadable ads: the stand-ins load nothing, so no ad is ever valid.
 */
public abstract class LiteAbstractAD {
    public boolean isValid() {
        return false;
    }
}
