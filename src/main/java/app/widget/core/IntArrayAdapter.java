/*
 * Tells an array pool how to handle int arrays: their length, how to make one, a fixed log tag,
 * and 4, the byte size of a Java int.
 */
package app.widget.core;

/** {@link ArrayAdapter} for int arrays. */
public final class IntArrayAdapter implements ArrayAdapter<int[]> {
    private static final String TAG = "IntegerArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSize() {
        return 4;
    }
}
