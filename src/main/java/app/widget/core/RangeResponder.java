/*
 * Answers a range request over a socket. It first writes a header built from the source's content
 * type and the known length. The body then comes from one of two paths. If the requested offset
 * lies far past the cached data, it streams straight from a separate URL data source. Otherwise it
 * reads the cache block by block, waiting for background source reads to fill it, and reports 100
 * percent progress once the cache completes.
 */
package app.widget.core;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

public class RangeResponder extends BaseResponder {


    public final FileCache cache;
    public final UrlDataSource source2;

    public RangeResponder(UrlDataSource urlDataSource, FileCache fileCache) {
        super(urlDataSource, fileCache);
        source2 = urlDataSource;
        cache = fileCache;
    }


    /**
     * Optional; when null, progress updates are dropped.
     */
    public CacheListener listener;

    @Override
    public void onProgress(int progress) {
        CacheListener listener = this.listener;
        if (listener != null) {
            listener.onCacheAvailable(cache.file, source2.entry.url, progress);
        }
    }

    public void writeResponse(RangeRequest rangeRequest, Socket socket) {
        try {
            String contentType;
            boolean hasMime;
            long contentLength;
            OutputStream outputStream = new BufferedOutputStream(socket.getOutputStream());
            contentType = source2.getContentType2();
            hasMime = !TextUtils.isEmpty(contentType);
            // A negative length means unknown and drops the length and range parts of the header.
            contentLength = cache.isCompleted() ? cache.available() : source2.length();
            boolean hasContentLength = contentLength >= 0;
            // Example: length 10,000 and offset 4,000 give a body length of 6,000 and a range of
            // 4000 to 9999 out of 10000.
            long contentLength2 = rangeRequest.hasOffset ? contentLength - rangeRequest.offset : contentLength;

            // The first piece varies with whether the request has an offset. The length piece
            // needs a known length, and the range piece needs both a known length and an offset.
            // Content type is added only when non-empty.
            String append = StringBuilderUtil.join(new StringBuilder()
                            .append(StringDecoder.decode(rangeRequest.hasOffset ? "" : ""))
                            .append(StringDecoder.decode(""))
                            .append(hasContentLength ? format(StringDecoder.decode(""), contentLength2) : "")
                            .append(hasContentLength && rangeRequest.hasOffset
                                    ? format(StringDecoder.decode(""), rangeRequest.offset,
                                    contentLength - 1, contentLength) : ""),
                    hasMime ? format(StringDecoder.decode(""), contentType) : "", "");

            String content = append;

            outputStream.write(content.getBytes(StringDecoder.decode("")));

            long position = rangeRequest.offset;

            long sourceLength = source2.length();
            boolean mp4aa = sourceLength > 0;

            long cacheAvailable = cache.available();
            // serve from the cache unless the range starts far beyond what is already cached
            boolean mp4a = (!mp4aa || !rangeRequest.hasOffset
                    || rangeRequest.offset <= sourceLength * 0.2F + cacheAvailable);

            if (!mp4a) {
                byte[] bytes2 = new byte[8192];

                // Opened from source2 for this response only, bypassing the cache; finally closes
                // it even if the copy throws.
                UrlDataSource urlDataSource = new UrlDataSource(source2);
                try {
                    urlDataSource.fetch(((int) position)); //请求数据
                    for (; ; ) {
                        int read = urlDataSource.read(bytes2);
                        if (read == -1) break;
                        outputStream.write(bytes2, 0, read);
                    }
                    outputStream.flush();
                } finally {
                    urlDataSource.close();
                }

                return;
            }

            byte[] bytes = new byte[8192];
            for (; ; ) {
                BufferFiller.checkBuffer(bytes, position, bytes.length);
                // wait until the cache holds the requested block
                while (!sink.isCompleted() && sink.available() < bytes.length + position && !stopped) {
                    startSourceRead();
                    waitForSourceData();
                    // The error count is reset before throwing, so the next request starts from
                    // zero errors.
                    int errors = errorCount.get();
                    if (errors >= 1) {
                        errorCount.set(0);
                        throw new HttpException(StringBuilderUtil.buildMessage("", new StringBuilder(), errors, ""));
                    }
                }
                // May return fewer bytes than asked; position advances by the actual count, and -1
                // ends the body.
                int r = sink.readAt(bytes, position, bytes.length);

                // lastProgress guards against repeating the 100 percent notification on later
                // passes.
                if (sink.isCompleted() && lastProgress != 100) {
                    lastProgress = 100;
                    onProgress(lastProgress);

                }
                if (r == -1) {
                    break; // Read is complete
                } else {
                    outputStream.write(bytes, 0, r); // Read successful
                    position += r;
                }
            }
            outputStream.flush();
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as IOException unchanged without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Locale.US keeps numbers in ASCII digits whatever the device locale is.
     */
    public final String format(String s, Object... args) {
        return String.format(Locale.US, s, args);
    }

    /**
     * The unchecked cast lets any Throwable leave a method with no throws clause. The return type
     * only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
