/*
 * Runs a small HTTP proxy for remote videos. The constructor binds an ephemeral loopback port and
 * starts a daemon thread that accepts connections and hands each to an eight-thread pool.
 * getProxyUrl gives a file uri for a url already cached, otherwise a loopback url whose path is
 * the encoded source url. serve parses the request line and an optional Range header; fetch then
 * downloads the whole source once into the cache file under a per-path lock, and respond streams
 * that file from the requested offset.
 */
package app.widget.core;

import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video cache: a small HTTP server on the loopback address that serves a remote video
 * through a file in the cache folder, answering byte ranges from that file.
 */
public class CacheServer {

    /**
     * Matches only the start of a "Range: bytes=N-" header, case-insensitively and on any line; an
     * end offset is ignored, so a request for bytes=100-199 is answered from 100 to the end of the
     * file.
     */
    public static final Pattern RANGE = Pattern.compile("(?im)^range:\\s*bytes=(\\d+)-");

    public final CacheConfig config;
    public final CacheListener listener;
    public final ServerSocket serverSocket;
    public final int port;
    /**
     * At most eight requests are served at once; further accepted sockets wait in the pool's
     * queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    /**
     * Serialises fetches of one cache file, so two requests for the same url download it only
     * once.
     */
    public final WriteLocker fileLocks = new WriteLocker();

    public CacheServer(CacheConfig config, CacheListener listener) {
        this.config = config;
        this.listener = listener;
        try {
            // Port 0 lets the system choose a free port, with a backlog of 8; binding to the
            // loopback address means only this device can connect.
            serverSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        port = serverSocket.getLocalPort();
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends only when accept throws, for example once the server socket is
                    // closed; no code in this class interrupts the thread.
                    while (!Thread.currentThread().isInterrupted()) {
                        final Socket socket = serverSocket.accept();
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        });
                    }
                } catch (IOException e) {
                    AppLog2.logWarn(StringDecoder.decode("") + e);
                }
            }
        });
        // A daemon thread, so the accept loop does not keep the process alive.
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public File cacheFile(String url) {
        return new File(config.cacheDir, config.nameGenerator.buildFileName(url));
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    // a cached video plays from its file, any other through this server
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        // A hit schedules a trim too, so the trimmer runs after every hit as well as after every
        // download.
        if (isCached(url)) {
            config.trimmer.scheduleTrim(file);
            return Uri.fromFile(file).toString();
        }
        // The source url is Uri-encoded into a single path segment, slashes and colons included;
        // serve drops the leading slash and decodes it back.
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + port + "/" + Uri.encode(url);
    }

    public void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            StringBuilder headers = new StringBuilder();
            // Headers are read up to the blank line that ends them; no request body is ever read.
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                headers.append(line).append('\n');
            }
            // A connection closed before sending a request line is dropped without a reply; the
            // finally still closes the socket.
            if (requestLine == null) {
                return;
            }
            String url = Uri.decode(requestLine.split(" ")[1].substring(1));
            Matcher range = RANGE.matcher(headers);
            boolean ranged = range.find();
            // Without a Range header the whole file is sent from offset 0 with status 200.
            long start = ranged ? Long.parseLong(range.group(1)) : 0;
            // Blocks until the entire source is in the cache file, so even the first byte goes out
            // only after the full download.
            File file = fetch(url);
            respond(socket.getOutputStream(), file, start, ranged, config.store.getMime(url));
        } catch (IOException | RuntimeException e) {
            AppLog2.logWarn(StringDecoder.decode("") + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    // downloads the source into its cache file once; later requests read the file
    public File fetch(String url) throws IOException {
        // Downloads to a ".download" sibling and renames it into place, so the cache file exists
        // only once it is complete; that is what lets exists() stand for "cached" here and in
        // isCached.
        File file = cacheFile(url);
        // The lock is keyed by the file path and released in finally on every exit, including the
        // early return for a file that already exists.
        fileLocks.acquire(file.getPath());
        try {
            if (file.exists()) {
                return file;
            }
            FileUtils.ensureDirectory(config.cacheDir);
            File temp = new File(file.getPath() + ".download");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                for (Map.Entry<String, String> header : config.headersProvider.getHeaders(url).entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    copy(in, out);
                }
                // The MIME type is stored per url, for serve to send as Content-Type.
                config.store.putMime(url, connection.getContentType());
            } finally {
                connection.disconnect();
            }
            // A failed rename leaves the temporary file and throws, so the url is downloaded again
            // on the next request.
            if (!temp.renameTo(file)) {
                throw new IOException(StringDecoder.decode("") + temp);
            }
        } finally {
            fileLocks.release(file.getPath());
        }
        // Trim and listener run after the lock is released and only for a fresh download; the
        // early return for an existing file skips both.
        config.trimmer.scheduleTrim(file);
        if (listener != null) {
            listener.onCacheAvailable(file, url, 100);
        }
        return file;
    }

    public void respond(OutputStream socketOut, File file, long start, boolean ranged, String mime) throws IOException {
        long length = file.length();
        // Content-Length counts from start to the end: for a 1000-byte file and bytes=200-, it is
        // 800, with status 206 and Content-Range "bytes 200-999/1000".
        StringBuilder head = new StringBuilder(ranged ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - start).append("\r\n");
        if (ranged) {
            head.append("Content-Range: bytes ").append(start).append('-').append(length - 1).append('/').append(length).append("\r\n");
        }
        if (mime != null && !mime.isEmpty()) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        // The blank line ends the header block; the body follows directly.
        head.append("\r\n");
        OutputStream out = new BufferedOutputStream(socketOut);
        out.write(head.toString().getBytes("UTF-8"));
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Seeking to start means only bytes from the range start onward are streamed.
            in.seek(start);
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
        // The flush is needed because the buffered wrapper is never closed here; serve closes the
        // socket afterwards.
        out.flush();
    }

    /**
     * Copies until end of stream without closing either stream; the caller owns both.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
    }
}
