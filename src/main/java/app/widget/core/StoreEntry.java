package app.widget.core;

import android.content.Context;

/**
 * Entry for keeping track of the store and key with a timestamp.
 */
public class StoreEntry {
    public NativeAdPrefs store;
    public String key;
    public long timestamp;

    public StoreEntry(Context ctx, String namespace, String key, long timestamp) {
        store = new NativeAdPrefs(ctx, namespace,  new AesCipher(StringDecoder.decode("")));
        this.key = key;
        this.timestamp = timestamp;
    }



}
