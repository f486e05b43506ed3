/*
 * Supplies a signed token, reusing the cached one and rebuilding it only when it is missing or no
 * longer valid. get checks the cache without locking, then waits up to 20 seconds for the lock and
 * checks again before calling createToken and storing the result through updateToken. createToken
 * signs a query built from the current clock time and its expiry using the secret key, then wraps
 * the encoded signature with the app id and the query. Cache reads and writes go through
 * synchronized accessors on a volatile field.
 */
package app.widget.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class CredentialProvider implements ResultSupplier {
    public String appId;
    public String secretKey;
    /**
     * Added to Clock.now() in createToken, so it is in the same unit: a time of 1000 with a
     * validity of 500 gives an expiry stamp of 1500.
     */
    public long  validityMillis;

    /**
     * Serializes token rebuilding in get; only threads that find no valid token try to take it.
     */
    public ReentrantLock lock = new ReentrantLock();

    @Deprecated
    public CredentialProvider(String appId, String secretKey, long duration) {
        this.appId          = appId;
        this.secretKey      = secretKey;
        this.validityMillis = duration;
    }

    @Override
    public KeyedEntry get() throws ResourceException {
        KeyedEntry todoToken = null;
        Exception uploadCause;
        if ((todoToken = currentToken()) == null || !todoToken.isValid()) {
            boolean isLockObtained = false;
            try {
                // The wait is bounded, so a thread that cannot get the lock within 20 seconds
                // fails with ResourceException instead of blocking.
                isLockObtained = lock.tryLock(20, TimeUnit.SECONDS);
                if (!isLockObtained) {
                    String errMsg = StringDecoder.decode("");
                    throw new ResourceException(new AuthException(errMsg));
                }
                // Another thread may have refreshed the token while we waited for the lock
                if ((todoToken = currentToken()) == null || (!todoToken.isValid())) {
                    // The cache is emptied before creation, so if createToken throws, the cache
                    // stays empty and the next call tries again.
                    updateToken(null);
                    try {
                        todoToken = createToken();
                        updateToken(todoToken);
                    } catch (Exception e) {
                        uploadCause = e;
                        // A ResourceException from creation passes through unchanged; any other
                        // exception is wrapped, keeping its message, in an AuthException.
                        if (uploadCause instanceof ResourceException) {
                            throw (ResourceException) uploadCause;
                        } else {
                            throw new ResourceException(StringDecoder.decode(""), new AuthException(uploadCause.getMessage()));
                        }
                    }
                }
            } catch (InterruptedException e) {
                uploadCause = e;
                throw new ResourceException(StringDecoder.decode(""), new AuthException(uploadCause.getMessage()));
            } finally {
                // unlock runs only if tryLock succeeded, because unlocking a ReentrantLock the
                // thread does not hold throws IllegalMonitorStateException.
                if (isLockObtained) {
                    lock.unlock();
                }
            }
            // The cache is read again after the lock is released, so the caller gets whatever
            // token is stored now, including one written by another thread.
            todoToken = currentToken();
        }
        return todoToken;
    }

    public KeyedEntry createToken() {
        long currMillis = Clock.now();
        long expireStamp = currMillis + validityMillis;
        String queryParam = MessageBuilder.appendAndBuild("", new StringBuilder().append(currMillis), expireStamp);
        byte[] bytesFromHmac = Crypto.sign(queryParam, secretKey);
        String digestHex = null;
        // If sign returns null, digestHex stays null and the session is still built with that null
        // signature.
        if (bytesFromHmac != null) {
            byte[] digestPayload = Crypto.encode(bytesFromHmac);
            digestHex = new String(digestPayload);
        }

        return new SessionInfo(appId, secretKey, digestHex, queryParam);
    }

    public volatile KeyedEntry cachedToken;

    private final synchronized void storeToken(KeyedEntry tk) {
        this.cachedToken = tk;
    }

    private final synchronized KeyedEntry loadToken() {
        return cachedToken;
    }

    public final void updateToken(KeyedEntry tk) {
        storeToken(tk);
    }

    public final KeyedEntry currentToken() {
        return loadToken();
    }

}
