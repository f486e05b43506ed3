/*
 * Holds six string tables as interface constants, and each entry is the result of passing a
 * literal through StringDecoder.decode. Callers pick a table and an index to get a decoded string.
 * Every decode call runs once, when the interface is first initialized, so later reads are plain
 * array accesses.
 */
package com.ss.android.socialbase.downloader.constants;

import app.widget.core.StringDecoder;

public interface DownloaderStrings {
    /**
     * Valid indices are 0 to 39. Position is the only link between an index used elsewhere and its
     * string, so inserting or removing an entry shifts every later index.
     */
    String[] primaryTable = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
     */
    String[] singleTable = { StringDecoder.decode("") };

    /**
     * Seven entries, at indices 0 to 6. The same ordering rule as primaryTable applies.
     */
    String[] secondaryTable = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * One entry, read at index 0.
     */
    String[] tertiaryTable = { StringDecoder.decode("") };

    /**
     * Two entries, at indices 0 and 1, so reordering them swaps what each index returns.
     */
    String[] pairTable = {
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    /**
     * Single entry at index 0, decoded together with the other tables during interface
     * initialization.
     */
    String[] extraTable = { StringDecoder.decode("") };
}
