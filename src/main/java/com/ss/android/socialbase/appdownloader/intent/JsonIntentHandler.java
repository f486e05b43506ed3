/*
 * Builds an intent entirely from a JSON config: action, optional category, launch flags, an
 * optional data Uri formatted from the file path, an optional extra holding the path, and typed
 * extras. putJsonExtras walks the extras object and uses a parallel type object to choose the put
 * method. putTypedExtra maps each type name to an int, boolean, long, double or String put.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 针对json处理
 */
public class JsonIntentHandler extends AppIntentHandler {

    /**
     * Supplied by the caller and never copied or changed here; buildIntent reads it on every call.
     */
    public final JSONObject config;


    public JsonIntentHandler(Context context, DownloadSettings downloadInfo, String filePath, JSONObject json) {
        super(context, downloadInfo, filePath);
        this.config = json;
    }


    /**
     * 根据json配置构造Intent
     */
    @Override
    public Intent buildIntent() {
        // optString and optJSONObject never throw on a missing key: strings fall back to empty and
        // objects to null, and those empty values steer the checks below.
        String action = config.optString(StringDecoder.decode(""));
        String category = config.optString(StringDecoder.decode(""));
        // When the config has no flags entry, the default is no-history, new-task and clear-task
        // together.
        int flags = config.optInt(StringDecoder.decode(""), Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String dataKey = config.optString(StringDecoder.decode(""));
        String dataFormat = config.optString(StringDecoder.decode(""));
        JSONObject extras = config.optJSONObject(StringDecoder.decode(""));
        JSONObject types = config.optJSONObject(StringDecoder.decode(""));

        // An empty action yields a null intent, which canResolve turns into false.
        if (TextUtils.isEmpty(action)) {
            return null;
        }

        Intent intent = new Intent(action);

        if (!TextUtils.isEmpty(category)) {
            intent.addCategory(category);
        }

        // dataFormat is used as a String.format pattern with the file path as its only argument; a
        // bad pattern is swallowed and the intent simply has no data.
        if (!TextUtils.isEmpty(dataFormat)) {
            try {
                Uri uri = Uri.parse(String.format(dataFormat, filePath));
                intent.setData(uri);
            } catch (Throwable e) {
                // 格式化失败时不设置data
            }
        }

        // setFlags replaces all flags with the configured value rather than adding to them.
        intent.setFlags(flags);

        // Only when a key is configured is the file path placed as an extra under that key.
        if (!TextUtils.isEmpty(dataKey)) {
            intent.putExtra(dataKey, filePath);
        }

        putJsonExtras(intent, extras, types);
        return intent;
    }


    public static void putJsonExtras(@NonNull Intent intent, JSONObject extras, JSONObject extraTypes) {
        // Extras are added only when both objects exist and have the same number of keys; for
        // example, 3 extras with 2 type entries add nothing at all.
        if (extras != null && extraTypes != null && extras.length() == extraTypes.length() && intent != null) {
            Iterator<String> iterator = extras.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // optString returns an empty string, not null, for a key with no type, so the
                    // null test always passes. putTypedExtra then matches no type and adds nothing
                    // for that key.
                    String type = extraTypes.optString(key);

                    if (type != null) {
                        putTypedExtra(extras, key, type, intent);
                    }
                }
            }
        }
    }

    public static void putTypedExtra(JSONObject extras, String key, String type, Intent intent) {
        // 按类型名的hashCode匹配
        int typeIndex;
        // First switch maps the type's hashCode to a candidate. The equals check guards against a
        // different string sharing that hash, giving -1 when it does not match.
        switch (type.hashCode()) {
            case -1325958191:
                typeIndex = type.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -891985903:
                typeIndex = type.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case 104431:
                typeIndex = type.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case 3327612:
                typeIndex = type.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case 64711720:
                typeIndex = type.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Index 0 to 4 select an int, boolean, long, double or String extra; -1 adds nothing. The
        // opt getters return 0, false or an empty string when the value is missing or of the wrong
        // kind.
        switch (typeIndex) {
            case 0:
                intent.putExtra(key, extras.optInt(key));
                break;
            case 1:
                intent.putExtra(key, extras.optBoolean(key));
                break;
            case 2:
                intent.putExtra(key, extras.optLong(key));
                break;
            case 3:
                intent.putExtra(key, extras.optDouble(key));
                break;
            case 4:
                intent.putExtra(key, extras.optString(key));
                break;
        }
    }
}
