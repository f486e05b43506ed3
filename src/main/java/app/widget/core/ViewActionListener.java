/*
 * Callback for an action on a view, given its position and the view.
 */
package app.widget.core;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(int position, View view);

}
