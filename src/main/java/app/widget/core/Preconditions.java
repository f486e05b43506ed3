/*
 * Throws when a value is null, empty or unset, each method picking the exception type its callers
 * expect; only checkNotNull returns anything.
 */
package app.widget.core;

import android.text.TextUtils;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null and state checks. The String argument names the checked value and becomes the message.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** A null parameter: IllegalArgumentException. */
    public static void requireArgument(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name);
        }
    }

    /**
     * Another name for requireArgument: IllegalArgumentException with the name as message, as is
     * requireParameterNonNull.
     */
    public static void requireParameter(Object value, String name) {
        requireArgument(value, name);
    }

    public static void requireParameterNonNull(Object value, String name) {
        requireArgument(value, name);
    }

    /** A null value where one was expected: IllegalStateException. */
    public static void requireState(Object value, String name) {
        if (value == null) {
            throw new IllegalStateException(name);
        }
    }

    /**
     * Throws a NullPointerException carrying the given text, unlike requireNonNull, which throws
     * one without a message.
     */
    public static void requireNonNullWithMessage(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNonNullWithText(Object value, String message) {
        requireNonNullWithMessage(value, message);
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the value unchanged so the check can sit inside an expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * Stops at the first null and throws; an empty argument list passes.
     */
    public static void checkAllNotNull(Object... values) {
        for (Object value : values) {
            requireNonNull(value);
        }
    }

    /**
     * Null or length 0 throws IllegalArgumentException; a blank string such as " " passes.
     */
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Two nulls count as equal; otherwise a's equals decides, e.g. (null, "x") gives false.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void throwStateError() {
        throw new IllegalStateException();
    }

    /**
     * throwNpe and throwNullPointer both throw a NullPointerException without a message.
     */
    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwNullPointer() {
        throw new NullPointerException();
    }

    /** A lateinit property read before it was set. */
    public static void throwWrapped(String propertyName) {
        throw new UninitializedPropertyAccessException(propertyName);
    }
}
