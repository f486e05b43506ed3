/*
 * Pool adapter for byte arrays, where each element takes one byte, so an array's length is also
 * its size in bytes.
 */
package app.widget.core;

/** {@link ArrayAdapter} for byte arrays. */
public final class ByteArrayAdapter implements ArrayAdapter<byte[]> {
    /**
     * The tag the pool receives from getTag.
     */
    private static final String TAG = "ByteArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSize() {
        return 1;
    }
}
