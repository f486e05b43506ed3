/*
 * Holds one shared, mutable static list of AdLoader instances.
 */
package app.widget.core;

import java.util.ArrayList;

public class AdEntryRegistry {
    public static ArrayList<AdLoader> entries = new ArrayList<AdLoader>();
}
