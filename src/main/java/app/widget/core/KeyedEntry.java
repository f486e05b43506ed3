/*
 * Contract for a key-value entry that can also report whether it is valid.
 */
package app.widget.core;

/**
 * 键按值实体
 *
 */
public interface KeyedEntry extends Keyed {
    String getKey();
    String getValue();
    boolean isValid();
}
