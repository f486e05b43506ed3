/*
 * Single-method contract for adding content into a given ViewGroup container.
 */
package app.widget.core;

import android.view.ViewGroup;

public interface ViewAttacher  {

    void attachTo(ViewGroup container);

}
