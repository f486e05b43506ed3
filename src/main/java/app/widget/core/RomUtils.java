/*
 * Reads system properties and device identifiers to classify the phone's ROM. getSystemProperty
 * tries three sources in turn and stops at the first non-empty value: the output of a command run
 * with the property name, then a properties file under the system root directory, then, before
 * Android P, a method looked up by reflection. hasRomProperty and hasPrimaryProperty test whether
 * given properties are set. containsAny tests brand and manufacturer strings, such as the
 * lowercase ones from getBrand and getManufacturer, for any of a set of keys. checkSystemFlag and
 * hasMatchingSystemValue read values through reflection.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 获取手机rom信息帮助类
 */
public final class RomUtils {
    /**
     * Property name tested by hasPrimaryProperty.
     */
    public static final String primaryProp = StringDecoder.decode("");
    public static final String secondaryProp = StringDecoder.decode("");

    public static final String propN = StringDecoder.decode("");
    public static final String propO = StringDecoder.decode("");
    public static final String propQ = StringDecoder.decode("");
    public static final String propR = StringDecoder.decode("");
    public static final String propS = StringDecoder.decode("");
    public static final String propT = StringDecoder.decode("");
    public static final String propU = StringDecoder.decode("");
    public static final String[] romKeysA = {StringDecoder.decode("")};
    public static final String[] romKeysB = {StringDecoder.decode("")};
    public static final String[] romKeysC = {StringDecoder.decode("")};
    public static final String[] romKeysD = {StringDecoder.decode("")};
    public static final String[] romKeysE = {StringDecoder.decode("")
            , StringDecoder.decode(""),};
    public static final String[] romKeysF = {StringDecoder.decode("")
            , StringDecoder.decode("")};
    public static final String[] romKeysG = {StringDecoder.decode("")};
    public static final String[] romKeysH = {StringDecoder.decode("")};
    public static final String[] romKeysI = {StringDecoder.decode("")};
    public static final String[] romKeysJ = {StringDecoder.decode("")};
    public static final String[] romKeysK = {StringDecoder.decode("")};

    /**
     * hasRomProperty looks up each name in order until one yields a non-empty value.
     */
    public static final String[] romPropKeys = {StringDecoder.decode(""),
            StringDecoder.decode("")};

    public static final String[] romKeysV = {StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    /**
     * 获取系统属性
     *
     * @param propName 属性名
     * @return 属性值，获取失败时为空字符串
     */
    public static String getSystemProperty(String propName) {
        // A null or empty name returns an empty string at once, without any lookup.
        if (TextUtils.isEmpty(propName)) {
            return "";
        }
        String line = "";
        BufferedReader input = null;
        try {
            // Runs a process whose command is a StringDecoder text followed by the property name,
            // and reads its output.
            java.lang.Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is used; no output (null) becomes empty so the fallbacks
            // below run.
            line = input.readLine();
            if (line == null) {
                line = "";
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when readLine throws.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Second fallback: loads a Properties file from Environment.getRootDirectory and reads the
        // property, with an empty default when it is absent.
        if (TextUtils.isEmpty(line)) {
            try {
                Properties prop = new Properties();
                prop.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(""))));
                line = prop.getProperty(propName, "");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        if (TextUtils.isEmpty(line)) {
            // The third fallback runs only below Android P; from P on, an empty result from both
            // earlier sources is returned as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Class<?> clz = null;
                try {
                    clz = Class.forName(StringDecoder.decode(""));
                    Method get = clz.getMethod(StringDecoder.decode(""), String.class, String.class);
                    // Called with the property name and an empty default; any of the four caught
                    // reflection failures leaves line unchanged.
                    line = (String) get.invoke(clz, propName, "");

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Empty when every tried source fails; the only path to null is the reflective call
        // returning null.
        return line;
    }

    /**
     * 判断品牌或制造商中是否包含关键字 {@code keys} 中的任一元素
     *
     * @param brand        品牌
     * @param manufacturer 制造商
     * @param keys         关键字数组
     */
    public static boolean containsAny(String brand, String manufacturer, String... keys) {
        // Stops at the first key found in either string; an empty keys array returns false, and a
        // null brand or manufacturer throws NullPointerException.
        for (String key : keys) {
            if (brand.contains(key) || manufacturer.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否存在任一 ROM 属性
     */
    public static boolean hasRomProperty() {
        // Each key may cost a full getSystemProperty lookup, including a new process, and the
        // first non-empty value ends the loop.
        for (String str : romPropKeys) {
            if (!TextUtils.isEmpty(getSystemProperty(str))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取品牌
     */
    public static String getBrand() {
        // Lowercased with the default locale, so only lowercase keys can match in containsAny.
        return Build.BRAND.toLowerCase();
    }

    /**
     * 获取制造商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER.toLowerCase();
    }

    /**
     * 判断主属性是否存在
     */
    public static boolean hasPrimaryProperty() {
        // True when any of the three lookup sources gives a non-empty value for primaryProp.
        String value = getSystemProperty(primaryProp);
        return (!TextUtils.isEmpty(value));
    }

    /**
     * 通过反射读取系统布尔属性，反射失败时返回 true
     */
    @SuppressLint("PrivateApi")
    public static boolean checkSystemFlag() {

        try {
            Class<?> clz = Class.forName(StringDecoder.decode(""));
            Method get = clz.getMethod(StringDecoder.decode(""), String.class, String.class);

            // Reads a string value with an empty default; String.valueOf turns a null result into
            // the text "null".
            String value = String.valueOf(get.invoke(clz, StringDecoder.decode(""), ""));

            Method getBoolean = clz.getMethod(StringDecoder.decode(""), String.class, boolean.class);

            // The boolean read gets, as its second argument, true exactly when the earlier value
            // differs from a StringDecoder text; its result is turned into text and parsed, so
            // anything but "true" (ignoring case) gives false.
            return Boolean.parseBoolean(String.valueOf(getBoolean.invoke(clz, StringDecoder.decode(""),
                    !StringDecoder.decode("").equals(value))));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when one of the four caught reflection exceptions occurs, so those failures
        // report true.
        return true;
    }

    /**
     * 满足系统版本条件时，通过反射读取系统值并与预期值比较
     */
    public static boolean hasMatchingSystemValue() {
        // When CommonUtils.isAtLeastQ is false, the method returns false without any reflection.
        if (CommonUtils.isAtLeastQ()) {
            try {
                Class<?> clz = Class.forName(StringDecoder.decode(""));
                Method getter = clz.getMethod(StringDecoder.decode(""));
                // The result of a no-argument method, as text, is compared case-insensitively with
                // a StringDecoder text; any Throwable along the way leads to false.
                String value = String.valueOf(getter.invoke(clz));
                return StringDecoder.decode("").equalsIgnoreCase(value);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;


    }
}
