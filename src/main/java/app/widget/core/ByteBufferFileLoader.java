/*
 * Loads a File model as a ByteBuffer by handing the file to ByteBufferUtils.mapFile. The loader
 * builds LoadData keyed by the file itself. Its fetcher reads the file only when loadData runs,
 * then reports either the buffer or the IOException through the callback. The nested factory gives
 * the registry a new loader on each build call.
 */
package app.widget.core;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {
  static {
    SdkUtil.getSdkTag("");
  }

  @Override
  public LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
      @NonNull Options options) {
    // The cache key wraps the File, so requests for equal File objects share a key; width, height
    // and options play no part.
    return new LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
  }

  @Override
  public boolean handles(@NonNull File file) {
    // Every File is accepted, so a missing or unreadable file only shows up later as a load
    // failure from the fetcher.
    return true;
  }

  public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public ByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      // On IOException the failure is reported and the method returns early, so onDataReady is
      // reached only with a buffer in hand; the debug log is written only when that level is
      // enabled for the tag.
      try {
        result = ByteBufferUtils.mapFile(file);
      } catch (IOException e) {
        if (Log.isLoggable(SdkUtil.getSdkTag(""), Log.DEBUG)) {
          Log.d(SdkUtil.getSdkTag(""), SdkUtil.getSdkTag(""), e);
        }
        callback.onLoadFailed(e);

        return;
      }

      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * A load in progress is not interrupted, so its callback still fires once mapFile returns.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getResourceClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  public static class ByteBufferFileFactory implements ModelLoaderFactory<File, ByteBuffer> {

    @Override
    @NonNull
    public ModelLoader<File, ByteBuffer> build(@NonNull ModelLoaderRegistry multiFactory) {
      // The registry argument is not used; each call returns a fresh loader with no state.
      return new ByteBufferFileLoader();
    }
  }
}
