/*
 * Callback receiving a boolean isLoadEnd and an AnimatorScale errorMsg.
 */
package app.widget.core;

public interface ResultCallback3 {
    void onResult(boolean isLoadEnd, AnimatorScale errorMsg);
}
