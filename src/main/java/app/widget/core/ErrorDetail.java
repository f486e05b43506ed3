/*
 * Checked exception that carries only a message string.
 */
package app.widget.core;

public class ErrorDetail extends Exception {
    public ErrorDetail(String str) {
        super(str);
    }
}
