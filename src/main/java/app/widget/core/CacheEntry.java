/*
 * Pairs a map of header values with a copied byte body, prints both as text, and compares by
 * content, so entries with equal maps and equal bytes are equal and hash alike.
 */
package app.widget.core;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Map;

public class CacheEntry {
    public final Map<String, HeaderValue> values;
    public final byte[] data;

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();

        for (Map.Entry<String, HeaderValue> entry : this.values.entrySet()) {
            buf.append(entry.getKey()).append(StringDecoder.decode("")).append(entry.getValue().toString()).append('\n');
        }

        buf.append('\n');

        // The lookup uses a decoded key; when it is absent, a placeholder StringValue stands in so
        // that asString() below always has something to read.
        HeaderValue typedValue = this.values.get(StringDecoder.decode(""));
        if (typedValue == null) {
            typedValue = new HeaderValue.StringValue(StringDecoder.decode(""), null);
        }

        String contentType = typedValue.asString();
        // A body whose type text contains either decoded marker is printed as characters in a
        // decoded charset; any other body is written as Base64.
        if (contentType.contains(StringDecoder.decode("")) ||
                contentType.contains(StringDecoder.decode(""))) {
            try {
                buf.append(new String(this.data, StringDecoder.decode("")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            buf.append(Base64Encoder.encode(this.data));
        }

        buf.append('\n');

        return buf.toString();
    }

    public CacheEntry(Map<String, HeaderValue> values, byte[] data) {
        this.values = values;
        // Cloning keeps later writes to the caller's array out of this entry; a null array fails
        // here with NullPointerException.
        this.data = data.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // An exact class match is required, so a subclass instance never equals a plain
        // CacheEntry.
        if (obj == null || CacheEntry.class != obj.getClass()) return false;

        CacheEntry entry = (CacheEntry) obj;

        if (!this.values.equals(entry.values)) return false;

        return Arrays.equals(this.data, entry.data);
    }

    @Override
    public int hashCode() {
        int result = this.values.hashCode();
        result *= 31;
        result += Arrays.hashCode(this.data);
        return result;
    }
}
