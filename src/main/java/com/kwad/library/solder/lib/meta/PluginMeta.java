/*
 * Holds the metadata of one plugin as public mutable fields: identity, version, download location,
 * size, checksum, state flags and dependency lists. Instances are ordered by version so that
 * sorting puts the highest version first.
 */
package com.kwad.library.solder.lib.meta;

import androidx.annotation.NonNull;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import java.util.HashMap;
import java.util.List;

/**
 * The raw Comparable means compareTo accepts any object and casts it, so comparing against
 * anything other than a PluginMeta throws ClassCastException.
 */
public final class PluginMeta implements Comparable {

    public String pluginId;
    public String version;
    public String pluginName;

    public String downloadUrl;
    public long fileSize;
    public String checksum;
    public boolean installed;
    public boolean preload;
    public boolean updateOnly = false;
    public boolean valid = true;
    public List<String> dependencies;
    public List<String> extraFiles;
    /**
     * Starts as an empty map rather than null, so toString always has a map to append.
     */
    public HashMap<String, String> extras = new HashMap<>(10);
    public ClassLoader classLoader;

    @Override
    public final int compareTo(@NonNull Object another) {
        PluginMeta meta = (PluginMeta) another;
        return compareVersion(meta);
    }

    private int compareVersion(@NonNull PluginMeta meta) {
        // Negating String.compareTo reverses the natural order, so "2.0" against "1.0" yields -1
        // and the newer version sorts first. The comparison is character by character: "1.9"
        // against "1.10" compares '9' with '1' and gives a negative result, so "1.9" sorts ahead.
        // A null version on either side throws NullPointerException.
        return -version.compareTo(meta.version);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        // Each string field is appended through StringBuilderUtil with a single quote as its
        // delimiter, while the numeric and boolean fields are appended without one.
        StringBuilderUtil.append(sb, pluginId, '\'', "");
        StringBuilderUtil.append(sb, version, '\'', "");
        StringBuilderUtil.append(sb, downloadUrl, '\'', "");
        StringBuilderUtil.append(sb, fileSize, "");
        StringBuilderUtil.append(sb, installed, "");
        StringBuilderUtil.append(sb, pluginName, '\'', "");
        StringBuilderUtil.append(sb, updateOnly, "");
        StringBuilderUtil.append(sb, valid, "");
        // The extras map and both lists go through StringBuilder.append, so a null list appears as
        // "null" instead of failing.
        return sb.append(extras).append(StringDecoder.decode("")).append(dependencies)
                .append(StringDecoder.decode("")).append(extraFiles).append('}').toString();
    }
}
