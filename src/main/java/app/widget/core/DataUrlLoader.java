/*
 * Loads data from data-URI models. handles() accepts any model whose toString() starts with the
 * prefix constant, and buildLoadData() pairs an ObjectKey of the model with a DataUrlFetcher. When
 * Glide calls loadData, the fetcher passes the URI string to a DataOpener. StreamFactory's opener
 * checks the prefix and the header suffix, then Base64-decodes the text after the first comma into
 * an in-memory InputStream.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataUrlLoader<Model, Data> implements ModelLoader<Model, Data> {
    public static final String DATA_URI_PREFIX = StringDecoder.decode("");
    public final DataOpener<Data> streamOpener;

    static {
        StringDecoder.decode("");
    }

    public DataUrlLoader(DataOpener<Data> dataOpener) {
        this.streamOpener = dataOpener;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        return model.toString().startsWith(DATA_URI_PREFIX);
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new DataUrlFetcher<>(model.toString(), this.streamOpener));
    }

    public static final class StreamFactory<Model> implements ModelLoaderFactory<Model, InputStream> {
        public final DataOpener<InputStream> opener = new DataOpener<InputStream>() {
            @Override
            public InputStream decode(String url) {
                if (!url.startsWith(StringDecoder.decode(""))) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                } else {
                    // Character code 44 is the comma. Everything before the first comma is the
                    // header and everything after it is the Base64 payload. A URI without a comma
                    // is rejected.
                    int commaIndex = url.indexOf(44);
                    if (commaIndex == -1) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    } else {
                        String header = url.substring(0, commaIndex);
                        if (!header.endsWith(StringDecoder.decode(""))) {
                            throw new IllegalArgumentException(StringDecoder.decode(""));
                        } else {
                            // Flag 0 is Base64.DEFAULT. Malformed Base64 also throws
                            // IllegalArgumentException, which loadData turns into onLoadFailed
                            // like the other checks.
                            byte[] bytes = Base64.decode(url.substring(commaIndex + 1), 0);
                            return new ByteArrayInputStream(bytes);
                        }
                    }
                }
            }
        };

        public StreamFactory() {
        }

        @Override
        @NonNull
        public ModelLoader<Model, InputStream> build(@NonNull ModelLoaderRegistry registry) {
            return new DataUrlLoader<>(this.opener);
        }
    }

    public static final class DataUrlFetcher<Data> implements DataFetcher<Data> {
        public final String url;
        public final DataOpener<Data> opener;
        public Data data;

        public DataUrlFetcher(String url, DataOpener<Data> opener) {
            this.url = url;
            this.opener = opener;
        }

        /**
         * Assumes data is an InputStream, as StreamFactory's opener produces. An IOException from
         * close is swallowed.
         */
        @Override
        public void cleanup() {
            try {
                ((InputStream) this.data).close();
            } catch (IOException e) {
                // closing an in-memory stream; failures are ignored
            }

        }

        /**
         * Nothing to interrupt, because decoding runs synchronously inside loadData.
         */
        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getResourceClass() {
            // Reports InputStream whatever Data is bound to.
            return (Class<Data>) InputStream.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // The bytes come from the URI string itself, so no network or disk source is involved.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority signature, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            try {
                // Kept in a field so that cleanup() can close the same stream later.
                this.data = this.opener.decode(this.url);
                callback.onDataReady(this.data);
            } catch (IllegalArgumentException e) {
                callback.onLoadFailed(e);
            }
        }
    }

    public interface DataOpener<Data> {
        Data decode(String url);
    }
}
