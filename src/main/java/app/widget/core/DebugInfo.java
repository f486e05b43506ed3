/*
 * Builds a debug summary string from the device SystemInfo by appending its code and name between
 * pieces of text from StringDecoder.
 */
package app.widget.core;

/**
 * 调试信息工具。
 */
public class DebugInfo {
    public static boolean enabled;
    public static String tag;

    /**
     * 获取Debug信息摘要。
     */
    public static String getSummary() {
        SystemInfo info = SystemInfo.forType(SystemInfo.Kind.DEVICE);
        // The time argument is an empty literal, so it adds nothing to the summary.
        return formatInfo(info.code, info.name, "");
    }

    /**
     * 拼接Debug信息。
     */
    public static String formatInfo(int code, String name, String time) {
        // Appends in the order code, name, time, each after a StringDecoder text; a null name or
        // time appends the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(code);
        sb.append(StringDecoder.decode(""));
        sb.append(name);
        sb.append(StringDecoder.decode(""));
        sb.append(time);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }
}
