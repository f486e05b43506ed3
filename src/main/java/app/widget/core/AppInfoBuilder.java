/*
 * Builds a multi-section text report. The constructor fills the fixed sections: a header with a
 * random UUID and the current time, the app id and version with a signature digest, a persisted
 * exception count, session and device identifiers, and hardware and OS details. appendLog and
 * appendErrorLog add timestamped entries to two buffers. parseInfo then parses a key/value string
 * into one more section and joins all sections into the returned text. Every format string,
 * separator and key comes from yq.a, and text values pass through escapeText first.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class AppInfoBuilder {
  /**
   * Keys that parseInfo matches case-insensitively against each entry's key; keyUserId is also the
   * JSON field read from the token entry.
   */
  public final static String keyAppId;
  public final static String keyUserId;
  public final static String keyDeviceId;
  public final static String keyToken;
  public final static String keyFallback;

  static {
    // Decoded values are discarded here.
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    yq.a("");
    keyAppId = yq.a("");
    keyUserId = yq.a("");
    keyDeviceId = yq.a("");
    keyToken = yq.a("");
    keyFallback = yq.a("");
  }

  /**
   * Sections that parseInfo joins in the order header, parsedInfo, appInfo, deviceInfo,
   * systemInfo, hardwareInfo, extraInfo, the two buffers, then tailInfo. parseInfo sets parsedInfo
   * and the constructor sets the others, so the constructor's work must be done before parseInfo
   * can produce a complete report.
   */
  public String header;
  public String parsedInfo;
  public String appInfo;

  public String deviceInfo;
  public String systemInfo;

  public String hardwareInfo;
  public String extraInfo;
  public String tailInfo;

  /**
   * Both buffers start empty, so the first append adds no separator, and parseInfo puts a yq.a
   * placeholder in a buffer's slot while it is still empty.
   */
  public String logBuffer = "";
  public String errorBuffer = "";

  /**
   * @param skipRecLog true skips reading the persisted exception count
   */
  public AppInfoBuilder(Context context, boolean skipRecLog) {
    // A null context is tolerated here, and the package lookup below is then skipped, leaving the
    // placeholder app id and version.
    if (null != context) {
      context = context.getApplicationContext();
    }

    String pattern = yq.a("");
    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
    // userId actually holds the current time formatted with the yq.a pattern; it goes into the
    // header next to the UUID.
    String userId = dateFormat.format(new Date());
    String format = yq.a("");
    String uuid;
    // If UUID generation fails, a fixed placeholder is used, so the header is still built.
    try {
      uuid = UUID.randomUUID().toString();
    } catch (Throwable t) {
      uuid = yq.a("");
    }
    header = String.format(format, uuid, userId);

    String appId = yq.a("");
    String appVersion = yq.a("");

    if (context != null) {
      try {
        Context appContext = context.getApplicationContext();
        appId = appContext.getPackageName();
        // GET_SIGNATURES supplies the signatures that signatureDigest summarizes. If this call
        // throws, appId keeps the package name already read and appVersion keeps its placeholder.
        PackageInfo t = appContext.getPackageManager().getPackageInfo(appId, PackageManager.GET_SIGNATURES);
        String version = t.versionName;
        String hash = signatureDigest(t);
        appVersion = version + yq.a("") + hash;
      } catch (Throwable ignore) {
      }
    }

    format = yq.a("");

    appInfo = String.format(format, escapeText(appId), escapeText(appVersion));

    // With skipRecLog true, CounterStore is not read and the count reported is 0.
    long exceptionPersistentCount = skipRecLog ? 0 : CounterStore.INSTANCE.getPersistentCount(context);

    format = yq.a("");
    deviceInfo = String.format(format,
            escapeText(yq.a("")),
            escapeText(yq.a("")),
            StringBuilderUtil.concat("", new StringBuilder(), exceptionPersistentCount));

    // This local SessionManager shadows the deviceInfo field: systemInfo reads appId from the
    // session, while the field keeps the string built above.
    SessionManager deviceInfo = SessionManager.getInstance(DeviceIdProvider.getInstance().appContext);


    format = yq.a("");
    systemInfo = String.format(format,
            escapeText(deviceInfo.appId),
            escapeText(DeviceIdProvider.getInstance().getUtdid()));

    format = yq.a("");
    // DeviceProbe.getStats is called twice, once for each of its two values.
    hardwareInfo = String.format(format,
            escapeText(DeviceProbe.getSummary(context)),
            yq.a(""),
            escapeText(Build.VERSION.RELEASE),
            escapeText(Build.MODEL),
            yq.a(""),
            escapeText(DeviceProbe.getStats(context).primaryValue()),
            escapeText(DeviceProbe.getDetails(context).label),
            yq.a(""),
            escapeText(DeviceProbe.getStats(context).secondaryValue()));
    extraInfo = yq.a("");
    tailInfo = yq.a("");
  }

  /**
   * Null info is treated as empty. Entries are split with one yq.a separator and keys from values
   * with another. The app, user and device ids take the last matching entry. Token and fallback
   * entries fill userId or appId only while those are still empty, so their effect depends on
   * entry order. The parsed ids are stored in parsedInfo, then the full report is returned.
   */
  public String parseInfo(String info) {
    String _info = info != null ? info : "";
    String[] infoArray = _info.split(yq.a(""));
    String deviceId = null, userId = null, appId = null;
    if (null != infoArray) {
      for (String infoItem : infoArray) {
        String[] infoDetailArray = infoItem.split(yq.a(""));
        // An entry whose value contains the key/value separator splits into more than two parts
        // and is dropped entirely.
        if (null != infoDetailArray && infoDetailArray.length == 2) {
          if (infoDetailArray[0].equalsIgnoreCase(keyAppId)) {
            appId = infoDetailArray[1].replace(yq.a(""), "");
          } else if (infoDetailArray[0].equalsIgnoreCase(keyUserId)) {
            userId = infoDetailArray[1].replace(yq.a(""), "");
          } else if (infoDetailArray[0].equalsIgnoreCase(keyDeviceId)) {
            deviceId = infoDetailArray[1].replace(yq.a(""), "");
          } else if (infoDetailArray[0].equalsIgnoreCase(keyToken)) {
            try {
              // The token value is URL-decoded and parsed as JSON. A decode error, a parse error
              // or a missing key is swallowed, so that entry just contributes nothing.
              String json = AppUtils.decodeUrl(null, infoDetailArray[1]);
              JSONObject jsonObject = new JSONObject(json);
              if (TextUtils.isEmpty(userId)) {
                userId = jsonObject.getString(keyUserId);
              }
            } catch (Throwable t) {
            }
          } else if (infoDetailArray[0].equalsIgnoreCase(keyFallback)) {
            try {
              if (TextUtils.isEmpty(appId)) {
                appId = infoDetailArray[1];
              }
            } catch (Throwable t) {
            }
          }
        }
      }
    }

    String format = yq.a("");
    parsedInfo = String.format(format, escapeText(deviceId), escapeText(userId), escapeText(appId));

    format = yq.a("");
    // Empty buffers are replaced by yq.a placeholders, so every slot of the final format receives
    // a value.
    return String.format(format,
            header,
            parsedInfo,
            appInfo,
            deviceInfo,
            systemInfo,
            hardwareInfo,
            extraInfo,
            TextUtils.isEmpty(logBuffer) ? yq.a("") : logBuffer,
            TextUtils.isEmpty(errorBuffer) ? yq.a("") : errorBuffer,
            tailInfo);
  }

  /**
   * Synchronized on the builder, together with appendErrorLog, so concurrent appends do not lose
   * buffer updates. The raw values are logged through SessionLogger first, then an escaped,
   * timestamped entry is appended, with a separator only when the buffer already has text.
   */
  public final synchronized void appendLog(String errorCode, String errorMessage, String desc) {
    String format = yq.a("");
    SessionLogger.log(format,
            String.format(yq.a(""),
                    errorCode,
                    errorMessage, desc));

    String separator = !TextUtils.isEmpty(logBuffer) ? yq.a("") : "";

    format = yq.a("");
    format = String.format(format,

            TextUtils.isEmpty(errorCode) ? yq.a("") : escapeText(errorCode),
            escapeText(errorMessage),
            escapeText(desc),
            escapeText(currentTime()));

    logBuffer += separator + format;
  }

  /**
   * Same flow as appendLog, but writes into errorBuffer. Here errorCode and errorMessage are
   * inserted unescaped, and only an empty desc gets the placeholder.
   */
  public final synchronized void appendErrorLog(String errorCode, String errorMessage, String desc) {
    String format = yq.a("");
    SessionLogger.log(format,
            String.format(yq.a(""),
                    errorCode,
                    errorMessage, desc));

    String separator = !TextUtils.isEmpty(errorBuffer) ? yq.a("") : "";

    format = yq.a("");
    format = String.format(format,

            errorCode,
            errorMessage,
            TextUtils.isEmpty(desc) ? yq.a("") : escapeText(desc),
            escapeText(currentTime()));

    errorBuffer += separator + format;
  }

  public static String currentTime() {
    String pattern = yq.a("");
    // SimpleDateFormat is not thread-safe, so a fresh one is created on each call.
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
  }

  /**
   * Returns the signature count, then, for each signature, a separator and the first 8 characters
   * of AppUtils.md5 of its RSA modulus. For example, two signatures give "2", separator, digest1,
   * separator, digest2. A signature whose modulus is empty or fails keeps a placeholder digest.
   * Null package info or no signatures returns a fixed placeholder.
   */
  public static String signatureDigest(PackageInfo packageInfo) {
    if (null != packageInfo) {
      if (null != packageInfo.signatures && packageInfo.signatures.length != 0) {
        try {
          StringBuilder builder = new StringBuilder();
          builder.append(packageInfo.signatures.length);
          for (Signature signature : packageInfo.signatures) {
            String digest = yq.a("");
            try {
              String modulus = AppUtils.getRsaModulus(null, signature.toByteArray());
              digest = TextUtils.isEmpty(modulus) ? yq.a("") : AppUtils.md5(modulus).substring(0, 8);
            } catch (Throwable ignore) {
            }
            builder.append(yq.a(""));
            builder.append(digest);
          }
          return builder.toString();
        } catch (Throwable ignore) {
          return yq.a("");
        }
      }
    }
    return yq.a("");
  }

  /**
   * Writes the class name, the message and the stack frames, each followed by a yq.a separator.
   * Null input gives an empty string, and any failure returns what has been built so far.
   */
  public static String stackTraceToString(Throwable t) {
    if (null == t) {
      return "";
    }

    StringBuffer sb = new StringBuffer();
    try {
      sb.append(t.getClass().getName());
      sb.append(yq.a(""));
      sb.append(t.getMessage());
      sb.append(yq.a(""));

      StackTraceElement[] elements = t.getStackTrace();
      if (null != elements) {
        int maxStackElementCount = 5;
        int stackElementCount = 0;
        for (StackTraceElement element : elements) {
          sb.append(element.toString()).append(yq.a(""));

          // The counter is checked after appending, so up to six frames are written: the break
          // fires when the count reaches 6.
          if (++stackElementCount > maxStackElementCount) {
            break;
          }
        }
      }
    } catch (Throwable ignore) {
    }

    return sb.toString();
  }

  /**
   * Seven literal replacements run in sequence, so each one also sees the output of the earlier
   * ones. Null or empty input returns an empty string.
   */
  public static String escapeText(String desc) {
    if (TextUtils.isEmpty(desc)) {
      return "";
    }

    desc = desc.replace(
            yq.a(""),
            yq.a(""))
            .replace(yq.a(""),
                    yq.a(""))
            .replace(yq.a(""),
                    yq.a(""))
            .replace(yq.a(""),
                    yq.a(""))
            .replace(yq.a(""),
                    yq.a(""))
            .replace(yq.a(""),
                    yq.a(""))
            .replace(yq.a(""),
                    yq.a(""));
    return desc;
  }
}
