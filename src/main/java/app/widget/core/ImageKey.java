/*
 * Value key made of protocol, host, query and path, with equality and hashing over all four. One
 * leading slash is stripped from the path at construction, so "/img/a.png" and "img/a.png" give
 * equal keys.
 */
package app.widget.core;

import android.text.TextUtils;

import java.util.Objects;

public class ImageKey {
    public final String protocol;
    public final String host;
    public final String query;
    public final String path;

    static {
        new ImageKey(null, null, null, null);
    }

    public ImageKey(String protocol, String host, String query, String path) {
        this.protocol = protocol;
        this.host = host;
        this.query = query;
        // Only one slash is removed, so "//a" becomes "/a"; a null or empty path is stored
        // unchanged.
        if (path != null && path.length() > 0 && path.charAt(0) == '/') {
            this.path = path.substring(1);
        } else {
            this.path = path;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImageKey))
            return false;

        ImageKey other = (ImageKey) obj;
        // TextUtils.equals treats two nulls as equal, so keys missing the same parts still match.
        if (!TextUtils.equals(protocol, other.protocol))
            return false;

        if (!TextUtils.equals(host, other.host))
            return false;

        if (!TextUtils.equals(path, other.path))
            return false;

        if (!TextUtils.equals(query, other.query))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, after the path is normalized, so equal
        // keys share a hash code.
        return Objects.hash(protocol, host, path, query);
    }
}
