/*
 * Checks whether a server at host and port answers a probe with the expected payload. toAddress
 * formats host, port and PROBE_HEADER into a URL. ProbeTask fetches that URL through UrlDataSource
 * and compares the bytes read with PROBE_PAYLOAD. isPingRequest matches an incoming URL against
 * the same PROBE_HEADER, and writeProbe answers on a socket with a decoded prefix followed by
 * PROBE_PAYLOAD, so the two sides agree.
 */
package app.widget.core;

import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketProbe {

    public static final String PROBE_HEADER = StringDecoder.decode("");

    public static final AppLogger LOG = LoggerFactory.lookup(StringDecoder.decode(""));

    public final String host;
    public final int port;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final String PROBE_PAYLOAD = StringDecoder.decode("");

    public SocketProbe(String host, int port) {
        this.host = Objects.requireNonNull(host);
        this.port = port;
    }

    public final String toAddress() {
        return String.format(Locale.US, StringDecoder.decode(""), host, port, PROBE_HEADER);
    }

    public boolean isPingRequest(String url) {
        return PROBE_HEADER.equals(url);
    }

    public void writeProbe(final Socket socket) {
        try {
            OutputStream raw = socket.getOutputStream();
            raw.write(StringDecoder.decode("").getBytes());
            raw.write(PROBE_PAYLOAD.getBytes());
        } catch (Throwable thrown) {
            // Checked exceptions leave through sneakyRethrow without being declared. The throw
            // statement only satisfies the compiler, because the helper throws itself.
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }

    public class ProbeTask implements Callable<Boolean> {

        public ProbeTask() {
        }

        @Override
        public Boolean call() {
            boolean matches;
            String address = toAddress();

            UrlDataSource stream = new UrlDataSource(address, new SourceInfoStore(), new EmptyHeadersProvider());

            try {
                byte[] probeBytes = PROBE_PAYLOAD.getBytes();
                stream.fetch(0L);
                // The buffer is exactly the payload's length, so only that many bytes are
                // compared. A read shorter than the payload leaves zero bytes, and those are
                // compared too.
                byte[] responseBytes = new byte[probeBytes.length];
                stream.read(responseBytes);
                matches = Arrays.equals(probeBytes, responseBytes);
                SocketProbe.LOG.logDebug(StringDecoder.decode("") + new String(responseBytes) + StringDecoder.decode("") + matches);
            } catch (HttpException e) {
                SocketProbe.LOG.logErrorWith(StringDecoder.decode(""), e);
                matches =  false;
            } finally {
                stream.close();
            }
            return matches;
        }
    }
}
