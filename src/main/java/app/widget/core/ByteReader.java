package app.widget.core;

/**
 * Source of single bytes.
 */
public interface ByteReader {
    /** Returns the next byte. */
    byte readByte();
}
