package com.bytedance.bdtracker;

/**
 * Settings of one AppLog instance as l1 reads them: the app id (m) and a value it logs (G).
 */
public class d {
    public String m;
    public String G;
}
