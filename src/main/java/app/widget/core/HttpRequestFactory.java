/*
 * Builds OkHttp GET and POST requests that carry a shared set of headers describing the app and
 * device. addCommonHeaders reads the package's version name and code and the current locale from
 * the application held by AppInitializer, then adds seven headers. buildGetRequest folds the
 * parameters into the URL, while buildPostRequest sends them as a form body. Both builders call
 * addCommonHeaders before setting the URL.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

public class HttpRequestFactory {

    static {
        MediaType.parse(StringDecoder.decode(""));
    }

    public static void addCommonHeaders(Request.Builder builder) {
        PackageManager manager = AppInitializer.Holder.INSTANCE.application.getPackageManager();
        // If the package lookup fails, a version code of 0 and an empty version name are sent.
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(
                    AppInitializer.Holder.INSTANCE.application.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        Context c = AppInitializer.Holder.INSTANCE.application;
        Preconditions.requireArgument(c, StringDecoder.decode(""));
        int version = Build.VERSION.SDK_INT;
        Resources r = c.getResources();
        Locale locale;
        if (version >= Build.VERSION_CODES.N) {
            // 版本号大于等于24时使用这句代码
            Preconditions.requireState(r, StringDecoder.decode(""));
            Configuration conf = r.getConfiguration();
            Preconditions.requireState(conf, StringDecoder.decode(""));
            // Only the first, highest-priority locale in the list is used.
            locale = conf.getLocales().get(0);
        } else {
            // 版本号小于24是使用这句代码
            Preconditions.requireState(r, StringDecoder.decode(""));
            locale = r.getConfiguration().locale;
        }
        Preconditions.requireState(locale, StringDecoder.decode(""));
        String language = locale.getLanguage();
        Preconditions.requireState(language, StringDecoder.decode(""));
        String lowerLanguage = language.toLowerCase();
        Preconditions.requireState(lowerLanguage, StringDecoder.decode(""));
        String separator = StringDecoder.decode("");
        String country = locale.getCountry();
        Preconditions.requireState(country, StringDecoder.decode(""));
        String lowerCountry = country.toLowerCase();
        Preconditions.requireState(lowerCountry, StringDecoder.decode(""));
        // Language and country are lowercased and joined, so language "en" with country "US" gives
        // "en" + separator + "us"; a locale without a country leaves an empty part after the
        // separator.
        String s = lowerLanguage + separator + lowerCountry;

        // Seven headers: fixed values, the package name, the version name, the version code and
        // the locale string.
        builder.addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                .addHeader(StringDecoder.decode(""), AppInitializer.Holder.INSTANCE.application.getPackageName())
                .addHeader(StringDecoder.decode(""), versionName)
                .addHeader(StringDecoder.decode(""), String.valueOf(versionCode))
                .addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                .addHeader(StringDecoder.decode(""), s)
                .addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static Request buildGetRequest(String path, RequestParams params) {
        StringBuilder mStringBuilder = new StringBuilder(path);
        // A separator follows the path even when there are no parameters.
        mStringBuilder.append(StringDecoder.decode(""));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                mStringBuilder
                        .append(entry.getKey())
                        .append(StringDecoder.decode(""));
                StringBuilderUtil.appendString(mStringBuilder, entry.getValue(), "");
            }
        }
        DebugLog.instance.logDebug(StringDecoder.decode("")
                + mStringBuilder.substring(0, mStringBuilder.length() - 1));

        Request.Builder builder = new Request.Builder();
        addCommonHeaders(builder);
        // The last character of the builder is dropped before it becomes the URL; with no
        // parameters that is the separator added after the path, which leaves the bare path.
        return builder.url(mStringBuilder.substring(0, mStringBuilder.length() - 1))
                .get()
                .build();
    }

    public static Request buildPostRequest(String path, RequestParams params) {
        FormBody.Builder mFormBuilder = new FormBody.Builder();
        StringBuilder logBuilder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.values.entrySet()) {
                // Keys and values go to FormBody.Builder.add as they are, and that builder does
                // the form encoding.
                mFormBuilder.add(entry.getKey(), entry.getValue());
                logBuilder
                        .append(entry.getKey())
                        .append(StringDecoder.decode(""));
                StringBuilderUtil.appendString(logBuilder, entry.getValue(), "");
            }
        }


        FormBody body = mFormBuilder.build();


        Request.Builder builder = new Request.Builder();
        addCommonHeaders(builder);
        // Unlike the GET variant, the path is used as the URL unchanged.
        return builder.url(path)
                .post(body)
                .build();
    }

}
