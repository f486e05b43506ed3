/*
 * Implements KeyedEntry so a cache can index credentials by secret id and hand out the signing key
 * with its time span as the value.
 */
package app.widget.core;

/**
 * Credentials for a span of time: the secret id, its key, the key signed for the span
 * ("start;end" in seconds) and that span.
 */
public class SessionInfo implements KeyedEntry {
    public final String secretId;
    public final String secretKey;
    public final String signKey;
    public final String keyTime;

    public SessionInfo(String secretId, String secretKey, String signKey, String keyTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.signKey = signKey;
        this.keyTime = keyTime;
    }

    @Override
    public String getCacheKey() {
        return secretId;
    }

    @Override
    public String getKey() {
        return signKey;
    }

    @Override
    public String getValue() {
        return keyTime;
    }

    @Override
    public boolean isValid() {
        // The text after the first semicolon is read as the end time, with a margin of 60: for
        // 1000;2000 the entry is valid while Clock.now() is below 1940. A null, a missing
        // semicolon or a non-numeric end gives false.
        int i = keyTime == null ? -1 : keyTime.indexOf(';');
        if (i < 0) {
            return false;
        }
        try {
            return Clock.now() < Long.parseLong(keyTime.substring(i + 1)) - 60;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
