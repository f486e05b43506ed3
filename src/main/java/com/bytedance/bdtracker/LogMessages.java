/*
 * Forwards to LossReasonMapper.create, so each call returns a new builder.
 */
package com.bytedance.bdtracker;

public class LogMessages {
    public static StringBuilder startWith(String text) {
        return LossReasonMapper.create(text);
    }
}
