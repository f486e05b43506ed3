/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.widget.core;

public class ZipException2 extends Exception {

    public ZipException2(String message) {
        super(message);
    }
}
