/*
 * Builds and sends a broadcast Intent to other apps and handles a few small I/O and conversion
 * tasks. sendMessage checks its MessageParams, copies the extras into an Intent and adds the
 * caller's package name, the content, the timestamp, a fixed integer and a signature from
 * computeSignature. It then broadcasts the Intent, limited to receivers holding a permission when
 * one is given. httpGet reads a whole response body into memory, while getInt, getString and
 * parseValue log failures and return a default or null instead of throwing. All methods are static
 * and no fields are kept, so they can be called in any order.
 */
package com.tencent.mm.opensdk.channel.message;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mm.opensdk.utils.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class ChannelMessageHelper {

  /**
   * Input to sendMessage: action is required, while permission, extras and content may be left
   * unset.
   */
  public static class MessageParams {
    public String action;
    public String permission;
    public Bundle extras;
    public long timestamp;
    public String content;
  }

  public static boolean sendMessage(Context context, MessageParams params) {
    if (context == null || params == null) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
      return false;
    }
    // The action is checked before any Intent is built, and a rejected action returns false
    // without broadcasting.
    if (d.b(params.action)) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
      return false;
    }

    // permission stays null unless one was supplied, and sendBroadcast with a null permission lets
    // any matching receiver get the Intent.
    String permission = null;
    if (!d.b(params.permission)) {
      permission = StringBuilderUtil.concat(new StringBuilder(), params.permission, "");
    }

    Intent intent = new Intent(params.action);
    if (params.extras != null) {
      intent.putExtras(params.extras);
    }

    String packageName = context.getPackageName();
    // The same constant is sent as an extra and passed to computeSignature, so a receiver that
    // recomputes the signature must use this exact value.
    intent.putExtra(StringDecoder.decode(""), 638058496);
    intent.putExtra(StringDecoder.decode(""), packageName);
    intent.putExtra(StringDecoder.decode(""), params.content);
    intent.putExtra(StringDecoder.decode(""), params.timestamp);
    // The signature covers content, the constant and packageName only, not timestamp or extras.
    intent.putExtra(StringDecoder.decode(""), computeSignature(params.content, 638058496, packageName));

    context.sendBroadcast(intent, permission);
    String message = StringDecoder.decode("") + intent
        + StringDecoder.decode("")
        + permission;
    Log.d(StringDecoder.decode(""), message);
    return true;
  }

  /**
   * Returns the full body only for a response code below 300. Any other code, an empty or null
   * url, or any exception is logged and yields null. timeout is used in milliseconds for both
   * connecting and reading.
   */
  public static byte[] httpGet(String url, int timeout) {
    if (url == null || url.length() == 0) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
      return null;
    }

    HttpURLConnection connection = null;
    InputStream inputStream = null;
    ByteArrayOutputStream outputStream = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      if (connection == null) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
      }

      connection.setRequestMethod(StringDecoder.decode(""));
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);

      if (connection.getResponseCode() < 300) {
        inputStream = connection.getInputStream();
        outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Copies 1024-byte chunks until read returns -1, so the whole body is held in memory.
        while ((length = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, length);
        }
        byte[] result = outputStream.toByteArray();
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return result;
      }

      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    } catch (MalformedURLException e) {
      String tag = StringDecoder.decode("");
      Log.e(tag, StringDecoder.decode("") + e.getMessage());
    } catch (IOException e) {
      String tag = StringDecoder.decode("");
      Log.e(tag, StringDecoder.decode("") + e.getMessage());
    } catch (Exception e) {
      String tag = StringDecoder.decode("");
      Log.e(tag, StringDecoder.decode("") + e.getMessage());
    } finally {
      if (connection != null) {
        try { connection.disconnect(); } catch (Throwable ignore) {}
      }
      if (inputStream != null) {
        try { inputStream.close(); } catch (Throwable ignore) {}
      }
      if (outputStream != null) {
        try { outputStream.close(); } catch (Throwable ignore) {}
      }
    }

    return null;
  }

  /**
   * Returns defaultValue for a null bundle, for a missing key, or when reading throws.
   */
  public static int getInt(Bundle bundle, String key, int defaultValue) {
    if (bundle == null) {
      return defaultValue;
    }

    int result = defaultValue;
    try {
      result = bundle.getInt(key, defaultValue);
    } catch (Exception e) {
      String message = StringBuilderUtil.formatError("", new StringBuilder(), e);
      Log.e(StringDecoder.decode(""), message);
    }
    return result;
  }

  /**
   * Codes 1 to 6 give Integer, Long, String, Boolean, Float and Double, so (2, "42") yields Long
   * 42. Unknown codes and unparsable text give null, and Boolean.valueOf yields false for anything
   * other than "true" in any case.
   */
  public static Object parseValue(int originValueType, String originValue) {
    Object realValue;
    try {
      switch (originValueType) {
        case 1:
          realValue = Integer.valueOf(originValue);
          break;
        case 2:
          realValue = Long.valueOf(originValue);
          break;
        case 3:
          realValue = originValue;
          break;
        case 4:
          realValue = Boolean.valueOf(originValue);
          break;
        case 5:
          realValue = Float.valueOf(originValue);
          break;
        case 6:
          realValue = Double.valueOf(originValue);
          break;
        default:
          realValue = null;
          Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
          break;
      }
    } catch (Exception e) {
      realValue = null;
      String message = StringBuilderUtil.formatError("", new StringBuilder(), e);
      Log.e(StringDecoder.decode(""), message);
    }
    return realValue;
  }

  /**
   * Returns null for a null bundle, a missing key, or an exception while reading.
   */
  public static String getString(Bundle bundle, String key) {
    if (bundle == null) {
      return null;
    }

    String result = null;
    try {
      result = bundle.getString(key);
    } catch (Exception e) {
      String message = StringBuilderUtil.formatError("", new StringBuilder(), e);
      Log.e(StringDecoder.decode(""), message);
    }
    return result;
  }

  /**
   * Joins content (skipped if null), version, packageName (appended as "null" if null) and a
   * decoded suffix, then digests only characters 1 through 8. For content "abc" and version
   * 638058496 the string starts "abc638058496", so substring(1, 9) is "bc638058". The digest is
   * returned as bytes of its lowercase hex text.
   */
  public static byte[] computeSignature(String content, int version, String packageName) {
    StringBuffer sb = new StringBuffer();
    if (content != null) {
      sb.append(content);
    }
    byte[] bytes = sb.append(version)
        .append(packageName)
        .append(StringDecoder.decode(""))
        .toString().substring(1, 9).getBytes();
    final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    String result = null;
    try {
      MessageDigest mdTemp = MessageDigest.getInstance(StringDecoder.decode(""));
      mdTemp.update(bytes);
      byte[] md = mdTemp.digest();
      int j = md.length;
      char[] str = new char[j * 2];
      int k = 0;
      // hex-encode the digest
      for (byte digestByte : md) {
        // Writes the high nibble, then the low one, two characters per byte. The mask 0xf keeps
        // the sign-extended shift of a negative byte within 0 to 15.
        str[k++] = hexDigits[digestByte >>> 4 & 0xf];
        str[k++] = hexDigits[digestByte & 0xf];
      }
      result = new String(str);
    } catch (Exception e) {}
    return result.getBytes();
  }
}
