package app.widget.core;

public class DataRequest2<DataType> implements DiskCacheStore.CacheWriter {
    public final Encoder<DataType> loader;
    public final DataType data;
    public final Options options;

    public DataRequest2(Encoder<DataType> loader, DataType data, Options options) {
        this.loader = loader;
        this.data = data;
        this.options = options;
    }
}
