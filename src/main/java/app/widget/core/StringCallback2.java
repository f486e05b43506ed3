/*
 * Callback that receives a single string value.
 */
package app.widget.core;

public interface StringCallback2 {
    void onValue(String str);
}
