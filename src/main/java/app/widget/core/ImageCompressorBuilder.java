package app.widget.core;

/** Options an ImageCompressor may be built from; the compressor reads its settings from its own fields. */
public class ImageCompressorBuilder {
}
