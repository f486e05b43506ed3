/*
 * Gives a caller a ListIterator over AnimationDrawable items to walk, and possibly edit, in place.
 */
package app.widget.core;

import java.util.ListIterator;

public interface IteratorVisitor {
    void visit(ListIterator<AnimationDrawable> listIterator);
}
