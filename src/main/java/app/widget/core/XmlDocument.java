/*
 * Plain data holder for a list of items, each with an integer id and a text label.
 */
package app.widget.core;

import java.util.List;

public class XmlDocument {
    public List<Item> items;

    public static class Item {
        public int id;
        public String label;
    }
}
