/*
 * Network callback base that adds a hook for receiving a loaded list of strings.
 */
package app.widget.core;

import java.util.ArrayList;

public abstract class StringListCallback extends NetworkCallback {
    public abstract void onListLoaded(ArrayList<String> arrayList);
}
