/*
 * A file name filter that accepts a name only when it starts with the prefix and ends with the
 * suffix. Null names are rejected.
 */
package app.widget.core;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {

    public final String prefix;
    public final String suffix;

    public PrefixSuffixFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        if (name == null) {
            return false;
        }
        // The two checks may overlap: prefix "ab" with suffix "b" accepts "ab".
        return name.startsWith(prefix) && name.endsWith(suffix);
    }
}
