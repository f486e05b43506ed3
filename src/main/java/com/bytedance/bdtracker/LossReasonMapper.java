/*
 * A null text throws NullPointerException from the StringBuilder constructor.
 */
package com.bytedance.bdtracker;

/**
 * Starts a log message with the given text.
 */
public class LossReasonMapper {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
