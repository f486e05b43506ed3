/*
 * Mutable per-frame record that a GIF parser fills: position and size on the canvas, interlace and
 * transparency, disposal, delay and an optional local colour table.
 */
package app.widget.core;

/** One image of a GIF as GifHeaderParser reads it: bounds, timing, disposal and colours. */
public class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparency;
    public int disposal;
    public int transparentIndex;
    public int delay;
    public int bufferPosition;
    public int[] localColorTable;
}
