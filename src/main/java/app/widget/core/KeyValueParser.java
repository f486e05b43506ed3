/*
 * Parses a delimited key/value string into a map, and pulls one regex group out of text.
 * buildInfoMap wraps parseKeyValue and falls back to device code and name entries when parsing
 * throws, recording the failure with CounterStore. extractGroup reports failures to ErrorReporter2
 * and returns its default value.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyValueParser {
    public static final String keyVersion = StringDecoder.decode("");
    public static final String keyInfo = StringDecoder.decode("");
    public static final String keyExtra = StringDecoder.decode("");

    public static Map<String, String> buildInfoMap(StatsCallback request, String value) {
        SystemInfo info = SystemInfo.forType(SystemInfo.Kind.DEVICE);

        // Default entries, returned only when the value cannot be parsed
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put(keyVersion, Integer.toString(info.code));
        infoMap.put(keyInfo, info.name);
        infoMap.put(keyExtra, "");
        // On success the parsed map replaces the defaults entirely; the default keys are not
        // merged in.
        try {
            infoMap = parseKeyValue(value);
        } catch (Throwable e) {
            CounterStore.record(request,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    e);
        }
        return infoMap;
    }

    public static Map<String, String> parseKeyValue(String s) {
        final String keyValueInterval = StringDecoder.decode("");

        String[] kvArray = s.split(keyValueInterval);
        Map<String, String> map = new HashMap<>();

        // A chunk without the key delimiter makes indexOf return -1, so substring throws and
        // buildInfoMap catches it. A repeated key keeps the last chunk's value.
        for (String kvStr : kvArray) {
            int keyIndex = kvStr.indexOf(StringDecoder.decode(""));
            String key = kvStr.substring(0, keyIndex);

            String targetKey = StringBuilderUtil.concat("", StringBuilderUtil.buildToken(key));
            int startIndex = kvStr.indexOf(targetKey);
            int endIndex = kvStr.lastIndexOf(StringDecoder.decode(""));
            // The value runs from just after the built key token to the last occurrence of the
            // closing delimiter, so that delimiter must come after the token.
            String value = kvStr.substring(startIndex + targetKey.length(), endIndex);

            map.put(key, value);
        }
        return map;
    }

    public static String extractGroup(String content, String group) {
        String value = StringDecoder.decode("");

        try {
            String patternStr = StringDecoder.decode("") + group + StringDecoder.decode("");
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                // Takes group 2 of the first match only; with no match the default set above is
                // returned.
                value = matcher.group(2);
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }

        return value;
    }
}
