/*
 * Mutable serializable box around one int, so code can share and update a value by reference;
 * toString prints the bare number.
 */
package app.widget.core;

import java.io.Serializable;

/**
 * 值数据实体类，用于在对象传递属性数据
 */
public final class ElementHolder implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
