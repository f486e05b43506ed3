package app.widget.core;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ErrorReporter {
    public static final String TAG = StringDecoder.a("");

    public static void logEventWithMap(String event, String value) {
        AppLog2.logErrorChunked(TAG, StringDecoder.a("") + event + StringDecoder.a("") + value);
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.a(""), value);
        String prefix = StringDecoder.a("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.a(""));
        sb.append(prefix);
        sb.append(StringDecoder.a(""));
        sb.append(event);
        sb.append(StringDecoder.a(""));
        sb.append(hashMap);
        AppLog2.logWarnTagged(TAG, sb.toString());
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.builder(prefix).append(StringDecoder.a("")).append(event).toString(), hashMap);
    }

    public static void reportError(Throwable throwable) {
        AppLog2.logErrorChunked(TAG, StringDecoder.a("") + throwable.getMessage());
        logEvent(StringDecoder.a(""), StringDecoder.a("") + throwable.getMessage());
        CrashReport.postCatchedException(throwable);
    }

    public static void logEvent(String event, String value) {
        AppLog2.logWarnTagged(TAG, StringDecoder.a("") + event + StringDecoder.a("") + value);
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), StringHelper.builder(event).append(StringDecoder.a("")).append(value).toString(), value);
    }

    public static void onEvent(String event) {
        AppLog2.logWarnTagged(TAG, StringDecoder.a("") + event);
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), event);
    }

    public static void pageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void pageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }
}
