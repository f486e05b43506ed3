package app.widget.core;

/**
 * A byte array together with a length.
 */
public abstract class ByteSource2 {
  public byte[] data;
  public int length;
}
