/*
 * Holds the encoder, data and options a disk cache write needs; it writes nothing itself, and its
 * fields never change after construction.
 */
package app.widget.core;

public class DataCacheWriter<DataType> implements ResourceFileCache.CacheWriter {
    public final Encoder<DataType> encoder;
    public final DataType data;
    public final Options options;

    public DataCacheWriter(Encoder<DataType> loader, DataType data, Options options) {
        this.encoder = loader;
        this.data = data;
        this.options = options;
    }
}
