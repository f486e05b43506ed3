package com.bytedance.pangle.environment;

import app.widget.core.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程相关工具类
 */
public final class ProcessUtils {

    public static String processName;

    public static List<String> processNameList = new CopyOnWriteArrayList<>();

    /**
     * Returns the name of the current process, or null if it cannot be determined.
     *
     * @return The process name of the current process, or null.
     * <p>
     * <p>As of API level 28, the name of the process can be obtained directly
     * using {@link Application#getProcessName()} but this method retains an
     * implementation for backwards compatibility.</p>
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            try {
                final String procName = Application.getProcessName();
                if (!TextUtils.isEmpty(procName)) {
                    return processName = procName;
                }
                return processName;
            } catch (Throwable ignored) {
                // ignore
            }
        }

        try {
            final Class<?> cls = Class.forName(StringDecoder.decode(""));
            final Object result = MethodUtils.invokeStaticMethod(cls, StringDecoder.decode(""));
            if (!TextUtils.isEmpty((String) result)) {
                processName = (String) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            processName = readProcessNameFromFile();
        }

        return processName;
    }

    /**
     * Returns the part of the process name after the separator, or a default value
     * if the name is empty or has no separator.
     */
    public static String getProcessSuffix(String processName) {
        if (!TextUtils.isEmpty(processName) && processName.contains(StringDecoder.decode(""))) {
            final String[] array = processName.split(StringDecoder.decode(""));
            return array[1];
        }
        return StringDecoder.decode("");
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName();
        if (processName != null && processName.contains(StringDecoder.decode(""))) {
            return false;
        }

        return processName != null && processName.equals(context.getPackageName());
    }



    public static String readProcessNameFromFile() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("")), StringDecoder.decode("")));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = br.read()) > 0) {
                processName.append((char) c);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + processName.toString());
            }

            return processName.toString();
        } catch (Throwable e) {
            //ignore
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                //ignore
            }
        }

        return null;
    }

}
