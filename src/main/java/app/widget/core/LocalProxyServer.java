/*
 * Runs a local socket server that answers requests through per-URL ProxyCacheManager instances
 * backed by a file cache. The constructor binds a ServerSocket on an OS-chosen port, stores the
 * port through PortStore, starts a ConnectionAcceptor thread and waits on a latch until it runs,
 * then builds a SocketProbe for reachability checks. Accepted sockets go to an eight-thread pool,
 * where SocketHandler parses a RangeRequest, answers probe requests directly, passes the rest to
 * getClient(url).processRequest and always closes the socket. getProxyUrl returns a file URI when
 * the cache file exists, otherwise a proxied URL if a ping succeeds, and otherwise the original
 * URL.
 */
package app.widget.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class LocalProxyServer {

    public static final AppLogger LOGGER = LoggerFactory.lookup(StringDecoder.decode(""));

    public static final String PROXY_HOST = StringDecoder.decode("");

    public final CacheConfig config;

    /**
     * Guards creation of clients and iteration over them. Although clients is a concurrent map,
     * getClient's check-then-put relies on this lock so that each URL gets one ProxyCacheManager.
     */
    public final Object lock = new Object();
    public final ExecutorService executor;
    public final Thread serverThread;
    public final ServerSocket serverSocket;
    public final int port;
    /**
     * Keyed by the decoded request URL. Entries are only added here and never removed in this
     * class.
     */
    public final Map<String, ProxyCacheManager> clients = new ConcurrentHashMap<>();
    public final SocketProbe pinger;

    public LocalProxyServer(CacheConfig builder, ServerSettings strategy) {
        // Eight worker threads bound how many sockets are handled at once; further accepted
        // sockets wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(8);
        if (builder == null) {
            throw new NullPointerException();
        }
        this.config = builder;

        try {
            InetAddress inetAddress = InetAddress.getByName(StringDecoder.decode(""));
            // Port 0 lets the OS choose a free port, and the backlog is 8. The socket is bound to
            // the address resolved just above, and the chosen port is read back on the next line.
            this.serverSocket = new ServerSocket(0, 8, inetAddress);
            this.port = serverSocket.getLocalPort();
            PortStore.savePort(StringDecoder.decode(""), this.port);
            CountDownLatch startSignal = new CountDownLatch(1);
            this.serverThread = new Thread(new ConnectionAcceptor(startSignal));
            this.serverThread.start();
            // An interrupt during this wait lands in the catch below and becomes an
            // IllegalStateException after the pool is shut down. The SocketProbe and pingProxy are
            // only used after the acceptor thread is running.
            startSignal.await(); // freeze thread, wait for server starts
            this.pinger = new SocketProbe(StringDecoder.decode(""), port);
            LOGGER.logDebug(StringDecoder.decode("") + pingProxy());
        } catch (IOException | InterruptedException e) {
            executor.shutdown();
            throw new IllegalStateException(StringDecoder.decode(""), e);
        }
    }

    /**
     * Sums clientCount across all managers under lock, so no manager is added mid-count.
     * SocketHandler uses it for the log line after each socket closes.
     */
    public final int countConnections() {
        int count = 0;
        synchronized (lock) {
            for (ProxyCacheManager client : clients.values()) {
                count += client.clientCount.get();
            }
        }
        return count;
    }

    public String getProxyUrl(String url) {
        // A cached file bypasses the server entirely: the trimmer is told about the file through
        // scheduleTrim, and a file URI is returned.
        if (isCached(url)) {

            File cacheFile = new File(config.cacheDir, config.nameGenerator.buildFileName(url));

            config.trimmer.scheduleTrim(cacheFile);

            return Uri.fromFile(cacheFile).toString();
        }

        // When pingProxy fails, the original URL comes back instead of a proxy URL. The proxied
        // form combines PROXY_HOST, port and BufferFiller.encodeUrl(url), and SocketHandler
        // reverses the encoding with decodeUrl.
        return pingProxy() ? String.format(Locale.US, StringDecoder.decode(""), PROXY_HOST, port, BufferFiller.encodeUrl(url)) : url;
    }

    /**
     * Checks only whether the file exists under cacheDir, named by the configured nameGenerator.
     * getProxyUrl uses the same naming, so both agree on which file belongs to a URL.
     */
    public boolean isCached(String url) {
        String message = StringDecoder.decode("");
        if (url == null) {
            throw new NullPointerException(message);
        }
        File cacheFile = new File(config.cacheDir, config.nameGenerator.buildFileName(url));
        return cacheFile.exists();
    }

    public void addListener(CacheListener listener, String url) {
        if (listener == null || url == null) {
            throw new NullPointerException();
        }
        synchronized (lock) {
            try {
                // getClient may create the manager, so a listener can be registered before any
                // request for that URL. If creation throws HttpException, the failure is logged
                // and the listener is dropped.
                getClient(url).listeners.add(listener);
            } catch (HttpException e) {
                LOGGER.logWarnWith(StringDecoder.decode(""), e);
            }
        }
    }

    public final void logError(Throwable e) {
        LOGGER.logErrorWith(StringDecoder.decode(""), e);
    }

    public final class ConnectionAcceptor implements Runnable {

        public final CountDownLatch startLatch;

        public ConnectionAcceptor(CountDownLatch startLatch) {
            this.startLatch = startLatch;
        }

        @Override
        public void run() {
            // Counted down before the accept loop, so the constructor resumes as soon as this
            // thread starts, not when the first connection arrives.
            startLatch.countDown();
            try {
                // The loop ends on interrupt or on the first IOException from accept, such as
                // after serverSocket is closed; after that no new connections are accepted.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket = serverSocket.accept();
                    LOGGER.logWarn(StringDecoder.decode("") + socket);

                    executor.submit(new SocketHandler(socket));
                }
            } catch (IOException e) {
                logError(new HttpException(StringDecoder.decode(""), e));
            }
        }
    }

    public final class SocketHandler implements Runnable {
        public final Socket socket;

        public SocketHandler(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {

                RangeRequest request = RangeRequest.fromStream(socket.getInputStream());
                LOGGER.logWarn(StringDecoder.decode("") + request);

                String url = BufferFiller.decodeUrl(request.value);

                // Probe requests are answered by the SocketProbe here, so no ProxyCacheManager is
                // created for the probe URL.
                if (pinger.isPingRequest(url)) {

                    pinger.writeProbe(socket);
                } else {

                    getClient(url).processRequest(request, socket);
                }
            } catch (SocketException e) {

                // A SocketException is only logged at warn level, while HttpException and other
                // IOExceptions go through logError below.
                LOGGER.logWarn(StringDecoder.decode(""));

            } catch (HttpException | IOException e) {

                logError(new HttpException(StringDecoder.decode(""), e));

            } finally {
                // Runs on every path, so each accepted socket is shut down and closed once
                // handling ends, whether or not processing threw.
                closeSocket(socket);
                LOGGER.logWarn(StringDecoder.decode("") + countConnections());
            }
        }
    }

    /**
     * Shuts down input, then output, then closes the socket. Each step has its own try so that a
     * failure in one does not skip the later ones, and each step is skipped if it has already been
     * done.
     */
    public final void closeSocket(Socket socket) {
        try {
            if (!socket.isInputShutdown()) {

                socket.shutdownInput();
            }
        } catch (SocketException e) {
            LOGGER.logWarn(StringDecoder.decode(""));
        } catch (IOException e) {
            logError(new HttpException(StringDecoder.decode(""), e));
        }

        // close output
        try {
            if (!socket.isOutputShutdown()) {

                socket.shutdownOutput();
            }
        } catch (IOException e) {
            LOGGER.logWarn(StringDecoder.decode("") + e.getMessage());
        }

        // close whole
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            logError(new HttpException(StringDecoder.decode(""), e));
        }
    }

    public final boolean pingProxy() {
        // Makes up to three probe attempts, doubling the timeout after each: 70, 140 and 280 ms.
        // An unreachable proxy therefore costs about 490 ms of waiting before false is returned.
        int read = 70;
        int count = 0;

        for (; count < 3; count++) {
            try {
                boolean pinged = pinger.executor.submit(pinger.new ProbeTask()).get(read, TimeUnit.MILLISECONDS);

                // A false result is not a timeout, but it still moves on to the next attempt, and
                // the timeout still doubles.
                if (pinged) return true;
            } catch (TimeoutException e) {
                SocketProbe.LOG.logInfo(StringDecoder.decode("") + count + StringDecoder.decode("") + read
                        + StringDecoder.decode(""));
            } catch (InterruptedException | ExecutionException e) {
                SocketProbe.LOG.logErrorWith(StringDecoder.decode(""), e);
            }

            read *= 2;
        }
        List<Proxy> proxies;
        try {
            // The system proxy choice for the probe address is looked up only so it can be
            // included in the error log.
            proxies = ProxySelector.getDefault().select(new URI(pinger.toAddress()));
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // read / 2 undoes the last doubling so the log shows the last timeout actually used. After
        // three failures, count is 3 and read is 560, so 280 ms is logged.
        String error = String.format(Locale.US, StringDecoder.decode(""), count, read / 2, proxies);
        SocketProbe.LOG.logErrorWith(error, new HttpException(error));
        return false;
    }

    public final ProxyCacheManager getClient(String url) throws HttpException {
        synchronized (lock) {
            ProxyCacheManager client = clients.get(url);

            if (client == null) {
                client = new ProxyCacheManager(url, config);
                clients.put(url, client);
            }
            return client;
        }
    }
}
