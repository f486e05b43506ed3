/*
 * Saves a ByteSource's bytes into SharedPreferences as an encrypted string under a signed key,
 * through NativeAdPrefs built with an AesCipher.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCache<T extends ByteSource> {
  public NativeAdPrefs store;
  public String key;

  public PreferenceCache(Context context, String name, String keyIdentity) {
    this.store = new NativeAdPrefs(context, name, new AesCipher(StringDecoder.decode("")));
    context.getAssets();
    this.key = keyIdentity;
  }

  public void save(ByteSource creator) {
    // A null source is ignored and nothing is written.
    if (creator == null) {
      return;
    }
    try {
      NativeAdPrefs store = this.store;
      SharedPreferences.Editor editor = store.prefs.edit();
      // The bytes become a string using the charset named by the decoded value; an unsupported
      // name throws into the catch below.
      String value = new String(creator.getBytes(), StringDecoder.decode(""));
      String key = this.key;
      // The key is passed through store.config.sign and the value through store.config.encrypt, so
      // the stored entry never holds either in plain form.
      editor.putString(store.config.sign(key), store.config.encrypt(value));
      editor.apply();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
