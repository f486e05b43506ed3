/*
 * Retries OkHttp requests for a task looked up in SessionRegistry by the request tag, with capped
 * exponential backoff between tries and a single wait for connectivity when offline. The number of
 * tries allowed is policy.maxRetries plus a retryTable entry, chosen by the task's load level and
 * a per-host score. HostCircuit scores in the static hostStates map rise on success and fall when
 * a call ends in an exception, which changes the retry budget for later requests to that host. A
 * 403 body may be parsed into an error type, which ends retrying.
 */
package app.widget.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * okhttp 拦截器
 */
public class RetryInterceptor implements Interceptor {


    public RetryPolicy policy; // 重试的策略
    /**
     * Shared by every interceptor instance; get-or-create and score updates run under a lock on
     * this map, while the retry decision reads it without one.
     */
    public static volatile Map<String, HostCircuit> hostStates = new ConcurrentHashMap<>();
    public RetryPolicy.RetryTable retryTable = new RetryPolicy.RetryTable();

    public RetryInterceptor(RetryPolicy policy) {
        this.policy = policy;
    }

    /**
     * A cancelled task fails before sending. A ProtocolException whose message contains a decoded
     * marker becomes a synthetic HTTP/1.1 204 response, and since 204 counts as successful,
     * intercept treats it as a finished call.
     */
    public final Response doProceed(Chain chain, Request request, AbstractTask spec) throws IOException {
        try {
            if (spec.isCancelled()) {
                throw new IOException(StringDecoder.decode(""));
            }
            return chain.proceed(request);
        } catch(ProtocolException e) {
            if (e.getMessage() != null) {
                if (e.getMessage().contains(StringDecoder.decode(""))) {
                    return new Response.Builder().code(204)
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .message(e.toString())
                            .build();
                }
            }
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        final IOException[] exception = {null};
        int retryNum = 0; // 重试的次数
        long startTime = System.nanoTime();
        SessionRegistry sessions = SessionRegistry.getInstance();
        // The tag must be the String key of a registered task; an unknown or already cancelled
        // task fails before any attempt.
        final AbstractTask spec = sessions.entries.get((String) request.tag());
        if (spec == null || spec.isCancelled()) {
            throw new IOException(StringDecoder.decode(""));
        }
        while (true) {
            long delay = 0;
            // 指数退避，上限为 maxDelay
            if (retryNum >= 1) {
                // retryNum counts finished attempts at this point, so with baseDelay 100 and
                // maxDelay 1000 the waits before each try are 0, 100, 200, 400, 800, then 1000.
                delay = Math.min(policy.maxDelay, policy.baseDelay * (int) Math.pow(2.0, retryNum - 1));
            }
            if (delay > 0) {
                try {
                    TimeUnit.MILLISECONDS.sleep(delay);
                } catch (InterruptedException e) {

                }
            }
            // When offline, waits 3000 ms once; if the network is still unavailable, it stops with
            // an IOException, which is then recorded against the host after the loop.
            if (!CommonUtils.isNetworkAvailable()) {
                //针对无网络情况下，我们主动休眠3秒，然后再校验
                try {
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                }

                if (!CommonUtils.isNetworkAvailable()) {
                    exception[0] = new IOException(new ResourceException(StringDecoder.decode("")));
                    break;
                }

            }
            LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""), request, retryNum);
            retryNum++;
            int code;
            try {
                response = doProceed(chain, request, spec);
                code = response.code();
                exception[0] = null;
            } catch(final IOException e) {
                exception[0] = e;
                code = -1;
            }
            String host = request.url().host();
            String retryAfter = null;
            if (response != null) {
                retryAfter = response.header(StringDecoder.decode(""));
            }
            // Any 2xx response ends the loop; a host seen for the first time gets a circuit at the
            // default score of 2, and a known host gains one point, up to 4.
            if (exception[0] == null && response.isSuccessful()) {
                Date clientNow = new Date();
                if (retryAfter != null) {
                    Clock.calibrate(retryAfter, clientNow, 600);
                }
                synchronized (hostStates) {
                    HostCircuit hostCircuit = hostStates.get(host);
                    if (hostCircuit == null) {
                        hostCircuit = new HostCircuit(host);
                        hostStates.put(host, hostCircuit);
                    } else {
                        hostCircuit.increase();
                    }
                }
                break;
            }

            String ctype = null;
            // Only a 403 response is inspected for an error type; other codes and failed attempts
            // leave ctype null.
            if (response != null && code == 403) {
                ctype = GetractionByUrl(response, request);
            }
            //根据上面获得的数据，来处理我们的状态
            if (ctype != null) {
                LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""), request, ctype);
                // When the decoded header is present, the clock is recalibrated, and if
                // Clock.timeDelta moves by more than 2, the 403 becomes an IOException wrapping a
                // RemoteServiceException tagged with ctype; otherwise the 403 response is returned
                // without retrying.
                if (retryAfter != null) {
                    Date clientNow = new Date();
                    long nowTime = Clock.timeDelta.get();
                    Clock.calibrate(retryAfter, clientNow, 0);
                    if (Math.abs(nowTime - Clock.timeDelta.get()) > 2) {
                        RemoteServiceException spi = new RemoteServiceException(StringDecoder.decode(""));
                        spi.errorCode = ctype;
                        exception[0] = new IOException(spi);
                    }
                }
                break;
            }

            // 负载等级：0 正常，1 较高，2 过高
            int loadLevel;
            // Assumes the callback is a TransferTask.Callback and its task's listener is a
            // MonitorListener; other types fail the casts. Load above thresholds.high gives level
            // 2, above thresholds.low gives 1, and anything else gives 0.
            AbstractTask.TaskCallback callback = spec.callback;
            if (callback != null) {
                TransferTask.Listener listener = ((TransferTask.Callback) callback).task.listener;
                if (listener != null) {
                    LoadMonitor monitor = ((MonitorListener) listener).monitor;
                    LoadMonitor.Thresholds thresholds = monitor.thresholds;
                    long load = monitor.load.get();
                    if (load > thresholds.high) {
                        loadLevel = 2;
                    } else if (load > thresholds.low) {
                        loadLevel = 1;
                    } else {
                        loadLevel = 0;
                    }
                } else {
                    loadLevel = 0;
                }
            } else {
                loadLevel = 0;
            }

            boolean nextRetry;
            if (exception[0] != null && exception[0].getMessage() != null
                    && exception[0].getMessage().toLowerCase().equals(StringDecoder.decode(""))) {
                nextRetry = false;
            } else {

                int host_retry = 0;
                HostCircuit hostCircuit = hostStates.get(host);
                if (hostCircuit != null) {
                    host_retry = hostCircuit.getScore();
                } else {
                    // A host with no circuit yet scores 2, the same value a new HostCircuit starts
                    // at.
                    host_retry = 2;
                }
                int level = loadLevel > 2 ? 2 : loadLevel < 0 ? 0 : loadLevel;
                int score = host_retry > 4 ? 4 : host_retry < 0 ? 0 : host_retry;
                // Level is clamped to 0..2 and score to 0..4 before indexing retryTable; for
                // example, maxRetries 2 with a table entry of 0 gives prm 1, so tries continue
                // while retryNum < 3, which allows at most three attempts.
                int prm = retryTable.table[level][score] + 1;

                String msg = String.format(Locale.ENGLISH,
                        StringDecoder.decode(""), retryNum, loadLevel, host_retry, prm);

                LogManager.info(StringDecoder.decode(""), msg);

                boolean isFeatureTime = retryNum < policy.maxRetries + prm;

                if (isFeatureTime) {
                    boolean recoverable = false;
                    // A ProtocolException never retries; among interrupted I/O only
                    // SocketTimeoutException retries; SSL failures caused by a
                    // CertificateException, or from an unverified peer, do not retry; any other
                    // IOException does.
                    IOException error = exception[0];
                    if (error != null) {
                        if (error instanceof ProtocolException) {
                            recoverable = false;
                        } else if (error instanceof InterruptedIOException) {
                            recoverable = error instanceof SocketTimeoutException;
                        } else if ((!(error instanceof SSLHandshakeException)
                                || !(error.getCause() instanceof CertificateException))
                                && !(error instanceof SSLPeerUnverifiedException)) {
                            recoverable = true;
                        } else {
                            recoverable = false;
                        }
                    }
                    // Without an exception, only codes 500, 502, 503 and 504 lead to another try.
                    nextRetry = recoverable || code == 500 || code == 502 || code == 503 || code == 504;
                } else {
                    nextRetry = false;
                }
            }


            //增加用户侧的取消逻辑
            //否则可能会发出大量的无用请求
            boolean isSend = nextRetry && !spec.isCancelled();
            if (isSend) {
                LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""), request, exception[0], code);
                // 重试前先关闭这次的响应，否则 OkHttp 不允许再次请求
                if (response != null) {
                    response.close();
                }
            } else {
                LogManager.info(StringDecoder.decode(""), StringDecoder.decode(""), request, exception[0], code);
                break;
            }
        }

        // A final exception counts as a failure for the host: it creates a score-2 circuit if none
        // exists, or lowers the existing score by one down to 0, and then the exception is
        // rethrown.
        if (exception[0] != null) {
            String host = request.url().host();
            synchronized (hostStates) {
                HostCircuit hostCircuit = hostStates.get(host);
                if (hostCircuit == null) {
                    hostCircuit = new HostCircuit(host);
                    hostStates.put(host, hostCircuit);
                } else {
                    hostCircuit.decrease();
                }
            }
            throw exception[0];
        }

        return response;
    }

    /**
     * A request whose method matches a decoded name gets a fixed type at once. Otherwise, the body
     * is matched against two decoded patterns, and null means no type was found or the body could
     * not be read.
     */
    private String GetractionByUrl(Response response, Request request) {
        String ctype = null;
        if (response.request().method().toUpperCase().equals(StringDecoder.decode(""))) {
            return StringDecoder.decode("");
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return ctype;
        }
        BufferedSource source = responseBody.source();
        try {
            // Buffers the whole body and reads from a clone, so the original buffer stays unread
            // and the caller can still consume the response body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            Charset charset = Charset.forName(StringDecoder.decode(""));
            String jsonString = buffer.readString(charset);



            Pattern pa = Pattern.compile(StringDecoder.decode(""));

            Pattern pa2 = Pattern.compile(StringDecoder.decode(""));
	        Matcher ma = pa.matcher(jsonString);
	        Matcher ma2 = pa2.matcher(jsonString);
	        if (ma.find()) {
	            String string = ma.group(1);
	            if (StringDecoder.decode("").equals(string)) {
		            ctype = StringDecoder.decode("");
                } else if (StringDecoder.decode("").equals(string) && ma2.find()) {
		            ctype = StringDecoder.decode("");
                }
            }
        } catch(IOException e) {
            //容错处理
        }
	    return ctype;
    }


    /**
     * Holds a per-host score kept between 0 and 4, starting at 2; every change and read is
     * synchronized on the circuit.
     */
    public static class HostCircuit {
        public int score = 2;

        public HostCircuit(String host) {
            IdleTimerTask idleTimerTask = new IdleTimerTask(this);
            // Each circuit starts its own named Timer, which runs an IdleTimerTask on this circuit
            // after 300000 ms and then every 300000 ms.
            Timer idleTimer = new Timer(StringBuilderUtil.concat("",StringBuilderUtil.format(host)));
            idleTimer.schedule(idleTimerTask, 300000L, 300000L);
        }

        public final synchronized void decrease() {
            if (score > 0) {
                score--;
            }
        }

        public final synchronized int getScore() {
            return score;
        }

        public final synchronized void increase() {
            if (score < 4) {
                score++;
            }
        }
    }


}
