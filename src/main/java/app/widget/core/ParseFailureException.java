package app.widget.core;

import org.jetbrains.annotations.Nullable;

/**
 * 数据转换异常类
 */
public class ParseFailureException extends ClassCastException {
    /**
     * Constructs a {@code ClassCastException} with the current stack trace, filling in
     * the specified detail message.
     *
     * @param message the detail message for this exception
     */
    public ParseFailureException(@Nullable String message) {
        super(message);
    }
}
