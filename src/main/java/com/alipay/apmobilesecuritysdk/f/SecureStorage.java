/*
 * Two stores for encrypted strings. putInPrefs and getFromPrefs keep a CryptoUtil2-encrypted value
 * per key in a named SharedPreferences file. dropFileCopy and getFromFileCopy work with a JSON
 * object obtained from AppUtils.readStoredValue(name). Every method returns quietly on blank names
 * or keys and swallows failures, so callers see only a value or null. The two file-copy methods
 * share the class lock.
 */
package com.alipay.apmobilesecuritysdk.f;

import app.widget.core.AppUtils;
import app.widget.core.CryptoUtil2;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class SecureStorage {

   public static void putInPrefs(Context context, String prefsName, String key, String value) {
      // Blank names or keys, or a null context, make this a no-op.
      if(!AppUtils.isBlank(prefsName) && !AppUtils.isBlank(key) && context != null) {
         try {
            byte[] secret = CryptoUtil2.buildAlphabet();
            value = CryptoUtil2.encrypt(secret, value);
            HashMap map = new HashMap();
            map.put(key, value);
            // The one-entry map goes through AppUtils.savePreferences, so only this key is
            // written.
            AppUtils.savePreferences(context, prefsName, map);
         } catch (Throwable ignored) {
            ;
         }
      }
   }

   public static void dropFileCopy(String name, String key, String value) {
      synchronized(SecureStorage.class) {
         if(!AppUtils.isBlank(name) && !AppUtils.isBlank(key)) {
            try {
               String stored = AppUtils.readStoredValue(name);
               JSONObject object = new JSONObject();
               // A stored copy that is not valid JSON is replaced by an empty object before the
               // new key is added.
               if(AppUtils.isNotBlank(stored)) {
                  try {
                     object = new JSONObject(stored);
                  } catch (Exception e) {
                     object = new JSONObject();
                  }
               }
               object.put(key, CryptoUtil2.encrypt(CryptoUtil2.buildAlphabet(), value));
               object.toString();
               // Drop the old system property and the file copy on external storage
               try {
                  System.clearProperty(name);
               } catch (Throwable ignored) {
                  ;
               }
               if(AppUtils.isExternalStorageAvailable()) {
                  // The path is relative to the external storage root: a decoded directory, then
                  // name.
                  String path = StringDecoder.decode("") + File.separator + name;
                  try {
                     if(AppUtils.isExternalStorageAvailable()) {
                        File file = new File(Environment.getExternalStorageDirectory(), path);
                        if(file.exists() && file.isFile()) {
                           file.delete();
                        }
                     }
                  } catch (Exception ignored) {
                     ;
                  }
               }
            } catch (Throwable ignored) {
               ;
            }
         }
      }
   }

   public static String getFromPrefs(Context context, String prefsName, String key) {
      String result = null;
      // A null context or a blank name or key gives null.
      if(context != null && !AppUtils.isBlank(prefsName) && !AppUtils.isBlank(key)) {
         try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
            String stored = "";
            stored = prefs.getString(key, stored);
            if(!AppUtils.isBlank(stored)) {
               byte[] secret = CryptoUtil2.buildAlphabet();
               // The decrypted text is returned as it is; a blank stored value skips to the null
               // below.
               result = CryptoUtil2.decrypt(secret, stored);
               return result;
            }
         } catch (Throwable ignored) {
            ;
         }

         result = null;
      }

      return result;
   }

   public static String getFromFileCopy(String name, String key) {
      synchronized(SecureStorage.class) {
         if(!AppUtils.isBlank(name) && !AppUtils.isBlank(key)) {
            try {
               String stored = AppUtils.readStoredValue(name);
               if(AppUtils.isBlank(stored)) {
                  return null;
               }
               // getString throws when the key is absent, and the catch turns that into null, as
               // it does for malformed JSON.
               String value = new JSONObject(stored).getString(key);
               if(AppUtils.isBlank(value)) {
                  return null;
               }
               // The stored value must be CryptoUtil2 ciphertext made with the same alphabet that
               // dropFileCopy uses.
               return CryptoUtil2.decrypt(CryptoUtil2.buildAlphabet(), value);
            } catch (Throwable ignored) {
               return null;
            }
         }
         return null;
      }
   }
}
