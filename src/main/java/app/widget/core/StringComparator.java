/*
 * Orders strings by String.compareTo, which is lexicographic UTF-16 order. The constructor
 * argument is ignored.
 */
package app.widget.core;

import java.util.Comparator;

public class StringComparator implements Comparator<String> {
    public StringComparator(BaseHandler owner) {
    }

    @Override
    public int compare(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
