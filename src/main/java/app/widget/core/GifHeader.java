/*
 * Mutable parse result for a whole GIF: logical screen size, global colour table, background, loop
 * count and the frame list, plus a currentFrame slot and a status.
 */
package app.widget.core;

import java.util.ArrayList;
import java.util.List;

/** What GifHeaderParser reads from a GIF: screen size, colour table, loop count and frames. */
public class GifHeader {
    public int[] globalColorTable;
    public int status;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public int width;
    public int height;
    public boolean globalColorTableFlag;
    public int globalColorTableSize;
    public int backgroundColorIndex;
    public int pixelAspectRatio;
    public int backgroundColor;
    public int loopCount;
}
