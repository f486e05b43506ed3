package app.widget.core;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts files whose names match a fixed pattern.
 */
public final class NamePatternFilter implements FileFilter {
    public NamePatternFilter(FilterHost host) {}

    @Override
    public final boolean accept(File pathname) {
        return Pattern.matches(StringDecoder.decode(""), pathname.getName());
    }
}
