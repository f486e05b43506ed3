/*
 * Receives, as one list, every value found for a single response header.
 */
package app.widget.core;

import java.util.ArrayList;

/**
 * A {@link NetworkCallback} that also wants the values of the response header its
 * {@link HttpResponseCallback} looks for.
 */
public interface HeaderAwareCallback {
    void onHeaders(ArrayList<String> values);
}
