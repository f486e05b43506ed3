/*
 * Builds a request payload from one of four possible sources: a file path, a byte array, an
 * InputStream or a Uri. validate requires at least one source and, for a path, a file that exists.
 * createRequest then picks the first non-null source in a fixed order and wraps it in a
 * RequestPayload.
 */
package app.widget.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import lombok.SneakyThrows;

public class DataRequest extends BaseSession {

  public ResourceMarker loadOptions;

  public byte[] bytes;
  public InputStream stream;
  public Uri uri;
  public String filePath;

  public DataRequest(String tag, String url, String filePath) {
    super(tag, url);
    this.filePath = filePath;
    this.shortInfo = true;

  }

  /**
   * Lombok's SneakyThrows lets any checked exception thrown here leave the method without a throws
   * clause.
   */
  @SneakyThrows
  @Override
  public void validate() {
    super.validate();

    // The request is rejected only when all four sources are null; any single one set passes.
    if (filePath == null && bytes == null && stream == null && uri == null) {
      throw new ServiceException(ErrorType.INVALID_INPUT.code, SdkUtil.getSdkTag(""));
    }

    // Only the path source is checked for existence; bytes, stream and Uri are not inspected.
    if (filePath != null) {
      File file = new File(filePath);
      if (!file.exists()) {
        throw new ServiceException(ErrorType.INVALID_INPUT.code, SdkUtil.getSdkTag(""));
      }
    }
  }

  @Override
  public RequestPayload createRequest() {
    // Sources are tried as path, bytes, stream, Uri, so with both filePath and bytes set only the
    // file is used, and only the path case passes the URL.
    if (filePath != null) {
      return RequestPayload.of(getUrl(), new File(filePath));
    }

    if (bytes != null) {
      return RequestPayload.of(null, bytes);
    }

    if (stream != null) {
      // The stream is paired with a file under BaseLoader.cacheDir whose name is the current time
      // in milliseconds.
      File file = new File(BaseLoader.cacheDir, String.valueOf(System.currentTimeMillis()));
      return RequestPayload.of(null, file, stream);
    }

    if (uri != null) {
      final Context appContext = CommonUtils.networkContext;
      // With a Uri but no networkContext, the method falls through to return null.
      if (appContext != null) {
        return RequestPayload.of(null, uri, appContext, 0L, -1L);
      }
    }

    return null;
  }


  @Override
  public String getName() {
    return SdkUtil.getSdkTag("");
  }
}
