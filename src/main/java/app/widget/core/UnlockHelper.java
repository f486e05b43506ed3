/*
 * Saves a true flag under a key made from a fixed prefix plus categoryId.
 */
package app.widget.core;

/**
 * 看广告解锁的主题：记下已解锁
 */
public final class UnlockHelper {

    public static void unlockCategory(String categoryId) {
        AppHelper.putBoolean(StringDecoder.decode("") + categoryId, true);
    }
}
