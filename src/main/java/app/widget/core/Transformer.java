package app.widget.core;

/**
 * A simple transformer interface.
 */
public interface Transformer {
    /**
     * @param in input value
     * @return output value
     */
    Object invoke(Object in);
}
