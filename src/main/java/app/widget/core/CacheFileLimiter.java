package app.widget.core;

import android.util.Log;

import java.io.File;

public final class CacheFileLimiter {
    public static volatile CacheFileLimiter instance;
    public volatile boolean underLimit = true;
    public volatile int checkCounter;
    public static final File cacheDir = new File(StringDecoder.decode(""));

    public static CacheFileLimiter getInstance() {
        if (instance == null) {
            synchronized (CacheFileLimiter.class) {
                if (instance == null) {
                    instance = new CacheFileLimiter();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean checkFileLimit() {
        checkCounter++;
        if (checkCounter >= 50) {
            checkCounter = 0;
            int size = cacheDir.list().length;
            underLimit = size < 700;
            if (!underLimit && Log.isLoggable(StringDecoder.decode(""), Log.WARN)) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + size + StringDecoder.decode("") + 700);
            }
        }
        return underLimit;
    }
}
