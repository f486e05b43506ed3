/*
 * Single-method callback that receives an int percentage.
 */
package app.widget.core;

public interface ProgressListener {
    void onProgress(int percentsAvailable);
}
