/*
 * Single-method contract for anything that can supply its contents as a byte array.
 */
package app.widget.core;

public interface ByteSource {
    byte[] getBytes();
}
