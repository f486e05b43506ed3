/*
 * Holds a key and version stamped with an expiry time, and renders all three as a brace-terminated
 * string.
 */
package app.widget.core;

public class TimedValue {
    public String key;
    public int version;
    public long expiresAt; // 有效期

    public TimedValue(String key, int version) {
        this.key = key;
        this.version = version;
        // The expiry is fixed once here as epoch milliseconds and is not moved when key or version
        // are changed later.
        this.expiresAt = System.currentTimeMillis() + 86400000; // 24小时有效期
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        MessageBuilder.appendStringField(sb, key, '\'', "");
        MessageBuilder.appendIntField(sb, version, "");
        // expiresAt is appended as raw epoch milliseconds with no label, followed by the closing
        // brace.
        sb.append(expiresAt);
        sb.append('}');
        return sb.toString();
    }
}
