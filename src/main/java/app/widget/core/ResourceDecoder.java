package app.widget.core;

/**
 * Type of the holder of the first/last key values ({@link Constants2}).
 */
public interface ResourceDecoder {
}
