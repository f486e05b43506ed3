package app.widget.core;

/**
 * What a file fetch hands to its {@link Callback2}.
 */
public class Response2 {
}
