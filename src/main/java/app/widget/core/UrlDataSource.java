/*
 * Streams bytes from an HTTP URL and keeps each URL's length and MIME type in a key-value cache.
 * The constructor takes the cached SourceEntry or creates one with length -2147483648 and a MIME
 * type guessed from the URL. length() and getContentType2() open a short metadata request only
 * when those values are missing. fetch(offset) opens a connection that follows up to five
 * redirects and sends provider headers, plus a range header when the offset is positive. It then
 * stores the updated entry, read() pulls bytes from that connection's stream, and close()
 * disconnects it.
 */
package app.widget.core;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class UrlDataSource implements Source {

  public static final AppLogger LOG = LoggerFactory.lookup(StringDecoder.decode(""));

  public final KeyValueStore2 cache;
  public final HeadersProvider headerProvider;

  /**
   * Replaced, never mutated, whenever new length or type information arrives, and written back to
   * the cache under the same URL.
   */
  public SourceEntry entry;
  public HttpURLConnection connection;
  public InputStream inputStream;

  public UrlDataSource(String url, KeyValueStore2 cache, HeadersProvider headerProvider) {
    this.cache = Objects.requireNonNull(cache);
    this.headerProvider = Objects.requireNonNull(headerProvider);

    SourceEntry entry = cache.get(url);

    if (entry != null) {
      this.entry = entry;
    } else {
      // -2147483648 marks a length that is not known yet
      this.entry = new SourceEntry(url, -2147483648L, BufferFiller.guessMimeType(url));
    }
  }

  /**
   * The copy shares the entry, cache and header provider but has no connection or stream, so fetch
   * must run on it before read.
   */
  public UrlDataSource(UrlDataSource urlDataSource) {
    this.entry = urlDataSource.entry;
    this.cache = urlDataSource.cache;
    this.headerProvider = urlDataSource.headerProvider;
  }

  public final long parseContentLength(HttpURLConnection c) {
    String contentLength = c.getHeaderField(StringDecoder.decode(""));
    // A missing header gives -1; a non-numeric value makes Long.parseLong throw
    // NumberFormatException.
    return contentLength == null ? -1 : Long.parseLong(contentLength);
  }

  public final HttpURLConnection openConnection(long offset, int timeout) throws HttpException, IOException {
    HttpURLConnection connection;
    boolean redirected;
    String url = entry.url;
    int redirectCount = 0;
    do {
      LOG.logWarn(StringDecoder.decode("") + (offset > 0 ? StringBuilderUtil.append("", new StringBuilder(), offset) : "") + StringDecoder.decode("") + url);
      connection = (HttpURLConnection) new URL(url).openConnection();

      Map<String, String> headers = headerProvider.getHeaders(url);
      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      // An offset of 0 sends no range header, so the server returns the whole resource.
      if (offset > 0) {
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode("") + offset + StringDecoder.decode(""));
      }
      // A timeout of zero or less keeps the connection's defaults; fetch passes -1.
      if (timeout > 0) {
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
      }

      int responseCode = connection.getResponseCode();
      // Only 301, 302 and 303 are followed; any other status, including 307, ends the loop and
      // that connection is returned.
      redirected =
          responseCode == HttpURLConnection.HTTP_MOVED_PERM
              || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
              || responseCode == HttpURLConnection.HTTP_SEE_OTHER;
      if (redirected) {
        // The next pass connects to the URL taken from a response header of the redirect.
        url = connection.getHeaderField(StringDecoder.decode(""));
        redirectCount++;
        connection.disconnect();
      }
      // Example: the sixth redirect raises the count to 6, which is over 5, so at most five
      // redirects are followed.
      if (redirectCount > 5) {
        throw new HttpException(StringBuilderUtil.append("", new StringBuilder(), redirectCount));
      }
    } while (redirected);

    return connection;
  }

  public final void fetchMetadata() throws HttpException {
    LOG.logWarn(StringDecoder.decode("") + entry.url);

    HttpURLConnection connection = null;
    InputStream is = null;
    try {
      // Always requests from offset 0 with a 10 s connect and read timeout.
      connection = openConnection(0, 10000);
      long contentLength = parseContentLength(connection);
      String mimeType = connection.getContentType();
      is = connection.getInputStream();
      entry = new SourceEntry(entry.url, contentLength, mimeType);
      cache.put(entry.url, entry);
      LOG.logWarn(StringDecoder.decode("") + entry);
    } catch (IOException e) {
      // On failure the entry is kept as it was, so length() can still return -2147483648.
      LOG.logErrorWith(StringDecoder.decode("") + entry.url, e);
    } finally {
      DrawUtils.closeQuietly(is);
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  @Override public void fetch(long offset) throws HttpException {
    try {
      connection = openConnection(offset, -1);
      String contentType = connection.getContentType();
      inputStream = new BufferedInputStream(connection.getInputStream(), 8192);

      int resCode = connection.getResponseCode();
      long contentLength = parseContentLength(connection);
      // A 206 response reports only the remaining bytes. Example: offset 1000 and Content-Length
      // 4000 give a total length of 5000.
      if (resCode == HttpURLConnection.HTTP_PARTIAL) {
        contentLength = offset + contentLength;
      } else if (resCode != HttpURLConnection.HTTP_OK) {
        // Any status other than 200 or 206 keeps the previously known length; 200 takes
        // Content-Length as the full length.
        contentLength = entry.length;
      }

      entry = new SourceEntry(entry.url, contentLength, contentType);
      cache.put(entry.url, entry);
    } catch (IOException e) {
      throw new HttpException(StringDecoder.decode("") + entry.url + StringDecoder.decode("") + offset, e);
    }
  }

  @Override public void close() {
    if (connection != null) {
      try {
        connection.disconnect();
      } catch (NullPointerException | IllegalArgumentException e) {
        throw new RuntimeException(StringDecoder.decode(""), e);
      } catch (ArrayIndexOutOfBoundsException e) {
        LOG.logErrorWith(StringDecoder.decode(""), e);
      }
    }
  }

  public synchronized String getContentType2() throws HttpException {
    // TextUtils.isEmpty is true for both null and the empty string.
    if (TextUtils.isEmpty(entry.mime)) {
      fetchMetadata();
    }
    return entry.mime;
  }

  @Override public synchronized long length() throws HttpException {
    // -2147483648 is the value the constructor sets for a length not yet known.
    if (entry.length == -2147483648L) {
      fetchMetadata();
    }
    return entry.length;
  }

  @Override public int read(byte[] buffer) throws HttpException {
    if (inputStream == null) {
      // read is only usable after fetch has opened the stream.
      throw new HttpException(StringBuilderUtil.append(new StringBuilder().append(StringDecoder.decode("")), entry.url, ""));
    }
    try {
      // Returns -1 at end of stream, per the InputStream contract.
      return inputStream.read(buffer, 0, buffer.length);
    } catch (InterruptedIOException e) {
      throw new InterruptedSourceException(StringBuilderUtil.append(new StringBuilder().append(StringDecoder.decode("")), entry.url, ""), e);
    } catch (IOException e) {
      throw new HttpException(StringDecoder.decode("") + entry.url, e);
    }
  }

  @Override public String toString() {
    return StringDecoder.decode("") + entry + StringDecoder.decode("");
  }
}
