/*
 * Pairs a type test with the conversion it guards; serialize returns Object, so any JSON-ready
 * value can come back.
 */
package app.widget.core;

/** Turns a value of a type it supports into its JSON form (see JsonValueMapper). */
public interface ValueConverter {

    Object serialize(Object instance);

    boolean supports(Class<?> type);
}
