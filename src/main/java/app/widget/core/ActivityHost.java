/*
 * Gives a caller the host's Activity and lets it show or hide a loading indicator.
 */
package app.widget.core;

import android.app.Activity;

public interface ActivityHost<T> {
    Activity getActivity();

    void hideLoading();

    void showLoading(boolean show);
}
