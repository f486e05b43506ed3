package app.widget.core;

import java.util.Comparator;

public class StringComparator2 implements Comparator {

    public StringComparator2(BaseHandler load) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((String) o1).compareTo((String) o2);
    }
}
