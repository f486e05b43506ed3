/*
 * Plain mutable holder; both fields start null and are assigned directly.
 */
package com.bytedance.bdtracker;

/**
 * Settings of one AppLog instance as l1 reads them: the app id and a value it logs (G).
 */
public class AppLogSettings {
    public String appId;
    public String G;
}
