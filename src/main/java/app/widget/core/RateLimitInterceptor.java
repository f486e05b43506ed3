/*
 * An OkHttp interceptor that caps how many matching requests run at once, using two Limiter
 * semaphores. The RequestTask for each request is looked up in SessionRegistry by the request tag.
 * A ProgressBody converter selects fixedLimiter, a FileRequestBody holding a file or stream
 * selects adaptiveLimiter, and all other requests pass through without a permit. A permit is taken
 * before proceeding; on success, adjustLimit uses the measured KB/s to raise, keep or lower the
 * limit and returns the permit. On failure the permit is returned, or on connection-level errors
 * the limit drops to one.
 */
package app.widget.core;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RateLimitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Precondition: the tag is a String key in SessionRegistry.entries that maps to a
        // RequestTask; task is dereferenced directly below.
        RequestTask task = (RequestTask) SessionRegistry.getInstance()
            .entries.get((String) request.tag());

        boolean uploaded = false;

        Limiter limiter = null;

        // The converter is checked first, so a ProgressBody converter selects fixedLimiter even
        // when the body is also a FileRequestBody.
        if (task.request.converter instanceof ProgressBody) {
            uploaded = true;

            limiter = fixedLimiter;
        } else {

            RequestBody body = task.request.body;

            if (body instanceof FileRequestBody) {
                FileRequestBody fileBody = (FileRequestBody) body;
                uploaded = fileBody.file != null || fileBody.stream != null;
            }

            if (uploaded) {
                limiter = adaptiveLimiter;
            }
        }

        if (limiter != null) {
            try {
                // Before acquiring, a limit above one whose cooldown has passed is reset to one
                // without returning a permit. For example, an adaptive limit of 2 with
                // cooldownUntil in the past becomes 1, and one permit is removed from the
                // semaphore.
                if (limiter.currentLimit.get() > 1 && System.nanoTime() > limiter.cooldownUntil) {

                    limiter.setLimit(1, false);
                }
                limiter.semaphore.acquire();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        DownloadLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), request);

        Response response;

        long startTime = System.nanoTime();

        IOException exception;

        try {
            response = chain.proceed(request);

            // For ProgressBody converters the result is built here, inside the timed section, so
            // the rate measured below includes reading the response through the converter.
            if (task.request.converter instanceof ProgressBody) {

                task.responseCache = task.converter.buildResult(task.request, response);
            }

            if (limiter != null) {
                if (response.isSuccessful()) {

                    long elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);

                    // On success, adjustLimit is responsible for returning the permit; a
                    // non-successful response returns it directly.
                    limiter.adjustLimit(request, computeRate(task, elapsedMs));
                } else {
                    limiter.semaphore.release();
                }
            }
            return response;

        } catch (ResourceException se) {
            // ResourceException and RemoteServiceException are unwrapped to their IOException
            // cause when they have one, so the network-failure test below sees the underlying
            // type.
            exception = se.getCause() instanceof IOException ? (IOException) se.getCause() : new IOException(se);
        } catch (RemoteServiceException se) {
            exception = se.getCause() instanceof IOException ? (IOException) se.getCause() : new IOException(se);
        } catch (IOException e) {
            exception = e;
        }

        if (limiter != null) {

            // Timeouts, refused connections, missing routes and unknown hosts drop the limit to
            // one with reuse, which also returns this request's permit. Any other failure just
            // returns the permit.
            boolean transientNetFail = exception instanceof SocketTimeoutException
                || exception instanceof ConnectException || exception instanceof NoRouteToHostException
                || exception instanceof UnknownHostException;
            if (transientNetFail) {
                limiter.setLimit(1, true);
            } else {

                limiter.semaphore.release();
            }
        }

        throw exception;
    }

    /**
     * Computes rate of the request in KB per second
     */
    public final double computeRate(RequestTask task, long elapsedMs) {
        // Zero elapsed time returns 0, which adjustLimit treats as no rate and simply releases.
        // For example, 512000 bytes in 2000 ms gives 500 KB over 2 s, or 250 KB/s.
        if (elapsedMs == 0) return 0;

        long totalBytes = 0;

        ProgressBody countingBody = null;
        // The request body is preferred as the byte counter, with the converter as a fallback. If
        // neither is a ProgressBody, totalBytes stays 0 and the rate is 0.
        if (task.request.body instanceof ProgressBody) {
            countingBody = (ProgressBody) task.request.body;
        } else if (task.request.converter instanceof ProgressBody) {
            countingBody = (ProgressBody) task.request.converter;
        }

        if (countingBody != null) {
            totalBytes = countingBody.getBytesTransferred();
        }

        double totalKB = totalBytes / 1024.0;

        double elapsedSeconds = elapsedMs / 1000.0;
        return totalKB / elapsedSeconds;
    }

    /**
     * adaptiveLimiter starts at one permit and can grow to two; fixedLimiter starts at three,
     * which is also its maximum.
     */
    public Limiter adaptiveLimiter = new AdaptiveLimiter(StringDecoder.decode(""), 2);

    public Limiter fixedLimiter = new FixedLimiter(StringDecoder.decode(""), 3);

    public abstract static class Limiter {
        public final String name;

        public final int maxPermits;

        public PermitSemaphore semaphore;

        public AtomicInteger currentLimit;

        /**
         * A System.nanoTime deadline. It stays 0 until adjustLimit first raises the limit, and
         * adjustLimit's middle branch only applies once it is nonzero.
         */
        public long cooldownUntil;

        public static final long RETRY_COOLDOWN_NANOS = TimeUnit.SECONDS.toNanos(3);

        public Limiter(String name, int initialLimit, int maxPermits) {
            this.name = name;
            this.maxPermits = maxPermits;
            semaphore = new PermitSemaphore(initialLimit, true);
            currentLimit = new AtomicInteger(initialLimit);

            DownloadLogger.debug(StringDecoder.decode(""),
                StringBuilderUtil.appendToString(StringBuilderUtil.create(""), name, initialLimit));
        }

        /**
         * Keeps semaphore permits in step with currentLimit; with reuse, the permit the caller
         * holds is returned as part of the change. For example, going from 1 to 2 with reuse
         * releases diff + 1 = 2 permits, one new and one held. Going from 2 to 1 with reuse
         * removes one permit and then releases the held one. Keeping the same limit with reuse
         * just releases.
         */
        public final synchronized void setLimit(int limit, boolean reuse) {
            int diff = limit - currentLimit.get();
            if (diff == 0) {
                if (reuse) {

                    semaphore.release();
                }
                return;
            }

            currentLimit.set(limit);
            if (diff > 0) {
                if (reuse) {

                    semaphore.release(diff + 1);
                }
            } else {

                semaphore.reducePermits(-diff);
                if (reuse) {
                    semaphore.release();
                }
            }
            DownloadLogger.info(StringDecoder.decode(""), name + StringDecoder.decode("") + limit);
        }

        /**
         * Each branch returns the caller's permit exactly once, through setLimit(..., true) or
         * release(). Above 240 KB/s with room below maxPermits, the limit rises by one and a 3 s
         * cooldown starts. Above 120 KB/s after any earlier raise, only the cooldown is extended.
         * Below 70 KB/s with a limit above 1, the limit drops by one. For example, 300 KB/s at
         * limit 2 of max 2 falls to the second branch.
         */
        public void adjustLimit(Request request, double rateKBps) {

            if (rateKBps > 0) {

                DownloadLogger.debug(StringDecoder.decode(""),
                    StringBuilderUtil.appendAndToString(new StringBuilder(), name, ""), request, rateKBps);

                int limit = currentLimit.get();

                if (rateKBps > 240 && limit < maxPermits) {
                    cooldownUntil = System.nanoTime() + RETRY_COOLDOWN_NANOS;
                    ++limit;
                    setLimit(limit, true);
                } else if (rateKBps > 120 && cooldownUntil > 0) {
                    cooldownUntil = System.nanoTime() + RETRY_COOLDOWN_NANOS;
                    semaphore.release();
                } else if (rateKBps > 0 && limit > 1 && rateKBps < 70) {
                    --limit;
                    setLimit(limit, true);
                } else {
                    semaphore.release();
                }
            } else {
                semaphore.release();
            }
        }
    }

    /**
     * Overrides Semaphore.reducePermits, which is protected, as public so that Limiter.setLimit
     * can shrink the permit count.
     */
    public static class PermitSemaphore extends Semaphore {

        public PermitSemaphore(int permits, boolean fair) {
            super(permits, fair);
        }

        @Override
        public void reducePermits(int reduction) {
            super.reducePermits(reduction);
        }
    }

    public static class FixedLimiter extends Limiter {

        /**
         * Starts at its maximum, so adjustLimit can raise it only after the pre-acquire reset or a
         * network failure has lowered it.
         */
        public FixedLimiter(String name, int limit) {
            super(name, limit, limit);
        }
    }

    public static class AdaptiveLimiter extends Limiter {

        /**
         * Starts at one permit and grows toward maxPermits only when transfers exceed 240 KB/s.
         */
        public AdaptiveLimiter(String name, int maxPermits) {
            super(name, 1, maxPermits);
        }
    }
}
