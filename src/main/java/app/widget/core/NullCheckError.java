/*
 * A NullPointerException subtype whose only constructor sets no message.
 */
package app.widget.core;

// 空指针异常
public class NullCheckError extends NullPointerException {
    public NullCheckError() {
        super();
    }
}
