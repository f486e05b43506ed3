/*
 * Lets a cache key feed its identifying bytes into a MessageDigest, with UTF-8 as the shared
 * charset for any text parts.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKeyBase {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);
}
