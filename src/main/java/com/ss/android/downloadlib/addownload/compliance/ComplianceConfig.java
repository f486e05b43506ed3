/*
 * Converts a compliance configuration between JSON text and a plain object tree. ComplianceConfig
 * holds top-level flags, counts, package details and URLs, plus a nested AppInfo (with its
 * PermissionItem list) and a DeepLinkInfo. fromJson fills the nested parts through parseAppInfo,
 * parseDeepLink and parsePermissions before setting the top-level fields. toJsonString, which also
 * backs toString, walks the same tree back out through appInfoToJson, deepLinkToJson and
 * permissionsToJson. fromJson, parseAppInfo, parseDeepLink and toJsonString catch and log their
 * own exceptions, so callers always get an object or a string back, possibly only partly filled.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplianceConfig {
    /**
     * Parsed as true only when the JSON value is exactly 1, and written back as 1 or 0. An input
     * of 2 therefore comes back out as 0.
     */
    public boolean enabled;
    public int source;
    /**
     * This default of 15 matches the fallback that fromJson passes to optInt. A config built
     * directly and one parsed from JSON lacking the key both end up with 15.
     */
    public int limit = 15;
    public int state;
    public int mode;
    public String packageName;
    public String versionName;
    /**
     * ComplianceUploader reads this through getVersionCode, and any non-zero value there makes the
     * upload report a failure.
     */
    public int versionCode;
    public String developerName;
    public long size;
    public String descriptionUrl;
    public String privacyUrl;
    /**
     * ComplianceUploader succeeds only when this is non-empty, and it passes this value to
     * onSuccess.
     */
    public String permissionsUrl;
    public AppInfo appInfo;
    public DeepLinkInfo deepLink;

    /**
     * Logging or concatenating a config therefore shows its JSON form rather than an identity
     * string.
     */
    @Override
    public String toString() {
        return toJsonString(this);
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDeepLink(DeepLinkInfo deepLinkInfo) {
        this.deepLink = deepLinkInfo;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public String getPermissionsUrl() {
        return this.permissionsUrl;
    }

    /**
     * Always returns a new object. If text is not a valid JSON object, the constructor throws and
     * the result keeps only field defaults, with appInfo and deepLink left null. The nested
     * parsers run first and catch their own errors, so a malformed nested object never stops the
     * top-level reads. If a later top-level read throws, the setters already applied stay in
     * effect.
     */
    public static ComplianceConfig fromJson(String text) {
        ComplianceConfig complianceConfig = new ComplianceConfig();
        try {
            JSONObject json = new JSONObject(text);
            AppInfo appInfo = parseAppInfo(json);
            DeepLinkInfo deepLinkInfo = parseDeepLink(json);
            complianceConfig.setAppInfo(appInfo);
            complianceConfig.setDeepLink(deepLinkInfo);
            // The fallback of 0 makes a missing key read as disabled.
            complianceConfig.setEnabled(json.optInt(StringDecoder.decode(""), 0) == 1);
            complianceConfig.setSource(json.optInt(StringDecoder.decode("")));
            complianceConfig.setState(json.optInt(StringDecoder.decode("")));
            complianceConfig.setLimit(json.optInt(StringDecoder.decode(""), 15));
            complianceConfig.setMode(json.optInt(StringDecoder.decode("")));
            complianceConfig.setPackageName(json.optString(StringDecoder.decode("")));
            complianceConfig.setVersionName(json.optString(StringDecoder.decode("")));
            complianceConfig.setVersionCode(json.optInt(StringDecoder.decode("")));
            complianceConfig.setDeveloperName(json.optString(StringDecoder.decode("")));
            // The size stays 0 when the key is absent or its value is not a number.
            complianceConfig.setSize(json.optLong(StringDecoder.decode(""), 0L));
            complianceConfig.setDescriptionUrl(json.optString(StringDecoder.decode("")));
            complianceConfig.setPrivacyUrl(json.optString(StringDecoder.decode("")));
            complianceConfig.setPermissionsUrl(json.optString(StringDecoder.decode("")));
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return complianceConfig;
    }

    /**
     * Returns a non-null AppInfo even when the nested object is absent; all its fields then keep
     * their defaults. permissions stays null unless the array is present, so readers must
     * null-check it, while an empty array yields an empty list.
     */
    public static AppInfo parseAppInfo(JSONObject json) {
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject appJson = json.optJSONObject(StringDecoder.decode(""));
            if (appJson != null) {
                appInfo.setAppName(appJson.optString(StringDecoder.decode("")));
                appInfo.setVersionName(appJson.optString(StringDecoder.decode("")));
                appInfo.setAppSize(IntentUtils.optLong(appJson, StringDecoder.decode("")));
                appInfo.setUpdateTime(IntentUtils.optLong(appJson, StringDecoder.decode("")));
                appInfo.setDeveloper(appJson.optString(StringDecoder.decode("")));
                appInfo.setPolicyUrl(appJson.optString(StringDecoder.decode("")));
                JSONArray permissionsArray = appJson.optJSONArray(StringDecoder.decode(""));
                if (permissionsArray != null) {
                    ArrayList<AppInfo.PermissionItem> list = new ArrayList<>();
                    parsePermissions(permissionsArray, list);
                    appInfo.setPermissions(list);
                }
                appInfo.setPermissionsUrl(appJson.optString(StringDecoder.decode("")));
                appInfo.setDeveloperUrl(appJson.optString(StringDecoder.decode("")));
                appInfo.setVersionDetailUrl(appJson.optString(StringDecoder.decode("")));
                appInfo.setFunctionDescUrl(appJson.optString(StringDecoder.decode("")));
                appInfo.setVendor(appJson.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return appInfo;
    }

    /**
     * Returns a non-null DeepLinkInfo. When the nested object is missing, type stays 0 and url
     * stays null.
     */
    public static DeepLinkInfo parseDeepLink(JSONObject json) {
        DeepLinkInfo deepLinkInfo = new DeepLinkInfo();
        try {
            JSONObject deepLinkJson = json.optJSONObject(StringDecoder.decode(""));
            if (deepLinkJson != null) {
                deepLinkInfo.setType(deepLinkJson.optInt(StringDecoder.decode("")));
                deepLinkInfo.setUrl(deepLinkJson.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return deepLinkInfo;
    }

    /**
     * Appends to the given list without clearing it, and does nothing if either argument is null.
     * Elements that are not JSON objects are skipped. For example, [{...}, "x", {...}] adds two
     * items in array order.
     */
    public static void parsePermissions(JSONArray array, List<AppInfo.PermissionItem> list) {
        if (array == null || list == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject itemJson = array.optJSONObject(i);
            if (itemJson != null) {
                AppInfo.PermissionItem permissionItem = new AppInfo.PermissionItem();
                permissionItem.setName(itemJson.optString(StringDecoder.decode("")));
                permissionItem.setDescription(itemJson.optString(StringDecoder.decode("")));
                list.add(permissionItem);
            }
        }
    }

    /**
     * A null appInfo yields an empty object. putOpt ignores null values, so null string fields are
     * left out rather than written as JSON null, while the two long fields are always written.
     */
    public static JSONObject appInfoToJson(AppInfo appInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (appInfo != null) {
            json.putOpt(StringDecoder.decode(""), appInfo.appName);
            json.putOpt(StringDecoder.decode(""), appInfo.versionName);
            json.putOpt(StringDecoder.decode(""), Long.valueOf(appInfo.appSize));
            json.putOpt(StringDecoder.decode(""), Long.valueOf(appInfo.updateTime));
            json.putOpt(StringDecoder.decode(""), appInfo.developer);
            json.putOpt(StringDecoder.decode(""), appInfo.developerUrl);
            json.putOpt(StringDecoder.decode(""), appInfo.versionDetailUrl);
            json.putOpt(StringDecoder.decode(""), appInfo.functionDescUrl);
            // The value written here is always an array, empty when the permission list is null or
            // empty.
            json.putOpt(StringDecoder.decode(""), permissionsToJson(appInfo));
            json.putOpt(StringDecoder.decode(""), appInfo.permissionsUrl);
            json.putOpt(StringDecoder.decode(""), appInfo.vendor);
        }
        return json;
    }

    /**
     * A null argument yields an empty object. type is always written, and url is omitted when
     * null.
     */
    public static JSONObject deepLinkToJson(DeepLinkInfo deepLinkInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (deepLinkInfo != null) {
            json.putOpt(StringDecoder.decode(""), Integer.valueOf(deepLinkInfo.type));
            json.putOpt(StringDecoder.decode(""), deepLinkInfo.url);
        }
        return json;
    }

    /**
     * appInfo must be non-null because its permissions field is read directly; appInfoToJson calls
     * this only inside its null check. Items keep list order.
     */
    public static JSONArray permissionsToJson(AppInfo appInfo) throws JSONException {
        JSONArray array = new JSONArray();
        List<AppInfo.PermissionItem> list = appInfo.permissions;
        if (list != null && list.size() > 0) {
            for (AppInfo.PermissionItem permissionItem : list) {
                JSONObject json = new JSONObject();
                json.putOpt(StringDecoder.decode(""), permissionItem.name);
                json.putOpt(StringDecoder.decode(""), permissionItem.description);
                array.put(json);
            }
        }
        return array;
    }

    /**
     * A JSONException from a nested builder lands in this catch and stops the remaining writes.
     * Keys added before it are still returned, so the result is never null.
     */
    public static String toJsonString(ComplianceConfig complianceConfig) {
        JSONObject json = new JSONObject();
        try {
            // enabled is written as 1 or 0, the same form fromJson expects.
            json.putOpt(StringDecoder.decode(""), complianceConfig.enabled ? 1 : 0);
            json.putOpt(StringDecoder.decode(""), complianceConfig.source);
            json.putOpt(StringDecoder.decode(""), complianceConfig.state);
            json.putOpt(StringDecoder.decode(""), complianceConfig.limit);
            json.putOpt(StringDecoder.decode(""), complianceConfig.mode);
            json.putOpt(StringDecoder.decode(""), complianceConfig.packageName);
            json.putOpt(StringDecoder.decode(""), complianceConfig.versionName);
            json.putOpt(StringDecoder.decode(""), complianceConfig.versionCode);
            json.putOpt(StringDecoder.decode(""), complianceConfig.developerName);
            json.putOpt(StringDecoder.decode(""), complianceConfig.size);
            json.putOpt(StringDecoder.decode(""), appInfoToJson(complianceConfig.appInfo));
            json.putOpt(StringDecoder.decode(""), deepLinkToJson(complianceConfig.deepLink));
            json.putOpt(StringDecoder.decode(""), complianceConfig.descriptionUrl);
            json.putOpt(StringDecoder.decode(""), complianceConfig.privacyUrl);
            json.putOpt(StringDecoder.decode(""), complianceConfig.permissionsUrl);
        } catch (JSONException e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return json.toString();
    }

    /**
     * Application details read by parseAppInfo and written by appInfoToJson. appSize and
     * updateTime default to 0 when not read.
     */
    public static class AppInfo {
        public String appName;
        public String versionName;
        public String developer;
        public String developerUrl;
        public String versionDetailUrl;
        public String functionDescUrl;
        public String policyUrl;
        public String permissionsUrl;
        public String vendor;
        public long appSize;
        public long updateTime;
        /**
         * Null unless the JSON carried the array; see parseAppInfo.
         */
        public List<PermissionItem> permissions;

        public void setAppSize(long appSize) {
            this.appSize = appSize;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setPermissions(List<PermissionItem> list) {
            this.permissions = list;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public void setPolicyUrl(String policyUrl) {
            this.policyUrl = policyUrl;
        }

        public void setPermissionsUrl(String permissionsUrl) {
            this.permissionsUrl = permissionsUrl;
        }

        public void setDeveloperUrl(String developerUrl) {
            this.developerUrl = developerUrl;
        }

        public void setVersionDetailUrl(String versionDetailUrl) {
            this.versionDetailUrl = versionDetailUrl;
        }

        public void setFunctionDescUrl(String functionDescUrl) {
            this.functionDescUrl = functionDescUrl;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        /**
         * One permission entry: a name and its description, filled by parsePermissions.
         */
        public static class PermissionItem {
            public String name;
            public String description;

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * Deep link data: an integer type and a url, both read by parseDeepLink and written by
     * deepLinkToJson.
     */
    public static class DeepLinkInfo {
        public int type;
        public String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
