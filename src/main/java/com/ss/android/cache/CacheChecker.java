/*
 * Checks whether a file or DataSource matches an expected digest string and reports the outcome as
 * a numeric status code. verify validates its inputs and uses parseHeader to read a sampling
 * layout (segment count and segment length) from the expected string. computeDigest then hashes
 * either the whole source or evenly spaced segments, using feedDigest and bytesToHex. A sampled
 * result is prefixed by formatHeader, whose numbers come from encodeLong and are recovered by
 * parseHex, so verify can compare expected and actual results field by field. Once hashing starts,
 * computeDigest closes the source in a finally block.
 */
package com.ss.android.cache;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheChecker {
    /**
     * Lowercase lookup table for bytesToHex, indexed by a 4-bit nibble value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static int verify(String expected, File file) {
        return verify(expected, file, null);
    }

    /**
     * Returns 0 on a match, 1 on a mismatch, 2 for a null or empty expected string, 3 when the
     * header format is above 1, 4 when expected cannot be parsed, 5 when the source is missing or
     * empty, 6 when no digest was produced, and 99 on any other exception. A non-null dataSource
     * takes precedence over file.
     */
    public static int verify(String expected, File file, DataSource dataSource) {
        CacheEntry entry;
        long segmentLength;
        int segmentCount;
        CacheEntry actualEntry;
        String actual;
        if (expected == null || expected.length() == 0) {
            return 2;
        }
        if (dataSource != null) {
            try {
                // An empty source is closed here, because computeDigest, which would otherwise
                // close it, is never reached.
                if (dataSource.size() <= 0) {
                    try {
                        dataSource.close();
                    } catch (Throwable ignored) {
                    }
                    return 5;
                }
            } catch (Throwable ignored) {
                return 99;
            }
        } else {
            if (file == null) {
                return 5;
            }
            try {
                if (!file.exists()) {
                    return 5;
                }
            } catch (Throwable ignored) {
                return 99;
            }
        }
        try {
            // When expected is a plain digest and parseHeader returns null, these -1 values stay
            // in place and make computeDigest hash the whole source.
            segmentLength = -1;
            segmentCount = -1;
            try {
                entry = parseHeader(expected);
            } catch (Throwable ignored) {
                return 4;
            }
        } catch (Throwable ignored) {
            return 99;
        }
        if (entry != null) {
            try {
                // parseHeader fills only the format for formats above 1, so those entries are
                // rejected before their other fields are read.
                if (CacheEntry.getFormat(entry) > 1) {
                    return 3;
                }
                int headerCount = CacheEntry.getSegmentCount(entry);
                segmentLength = CacheEntry.getSegmentLength(entry);
                segmentCount = headerCount;
            } catch (Throwable ignored) {
                return 99;
            }
        }
        try {
            if (dataSource != null) {
                actual = computeDigest(dataSource, segmentCount, segmentLength);
            } else {
                actual = computeFileDigest(file, segmentCount, segmentLength);
            }
            actualEntry = null;
        } catch (Throwable error) {
            error.printStackTrace();
            actualEntry = null;
            actual = null;
        }
        if (actual != null && actual.length() != 0) {
            try {
                // A plain expected digest, or format 1 with flag 1, is compared as a whole string.
                // Otherwise the actual result is parsed again and matched on segment count,
                // segment length and hex digest.
                if (entry == null || (CacheEntry.getFormat(entry) == 1 && CacheEntry.getFlag(entry) == 1)) {
                    if (actual.equals(expected)) {
                        return 0;
                    }
                } else if (CacheEntry.getDigest(entry) != null) {
                    try {
                        actualEntry = parseHeader(actual);
                    } catch (Throwable ignored) {
                    }
                    // If actual cannot be parsed, actualEntry stays null and the result falls
                    // through to 1.
                    if (actualEntry != null && CacheEntry.getSegmentCount(entry) == CacheEntry.getSegmentCount(actualEntry) && CacheEntry.getSegmentLength(entry) == CacheEntry.getSegmentLength(actualEntry) && CacheEntry.getDigest(entry).equals(CacheEntry.getDigest(actualEntry))) {
                        return 0;
                    }
                }
                return 1;
            } catch (Throwable ignored) {
                return 99;
            }
        } else {
            return 6;
        }
    }

    /**
     * Holds the parsed header fields. Its constructor is private, so only parseHeader in the
     * enclosing class creates entries. Each setter returns the value it assigned.
     */
    public static class CacheEntry {
        public String digest;
        public int flag;
        public int format;
        public int segmentCount;
        public long segmentLength;

        private CacheEntry() {
        }

        public static int getFormat(CacheEntry cacheEntry) {
            return cacheEntry.format;
        }

        public static int setFormat(CacheEntry cacheEntry, int format) {
            cacheEntry.format = format;
            return format;
        }

        public static long setSegmentLength(CacheEntry cacheEntry, long segmentLength) {
            cacheEntry.segmentLength = segmentLength;
            return segmentLength;
        }

        public static String setDigest(CacheEntry cacheEntry, String digest) {
            cacheEntry.digest = digest;
            return digest;
        }

        public static int getSegmentCount(CacheEntry cacheEntry) {
            return cacheEntry.segmentCount;
        }

        public static int setFlag(CacheEntry cacheEntry, int flag) {
            cacheEntry.flag = flag;
            return flag;
        }

        public static int setSegmentCount(CacheEntry cacheEntry, int segmentCount) {
            cacheEntry.segmentCount = segmentCount;
            return segmentCount;
        }

        public static long getSegmentLength(CacheEntry cacheEntry) {
            return cacheEntry.segmentLength;
        }

        public static int getFlag(CacheEntry cacheEntry) {
            return cacheEntry.flag;
        }

        public static String getDigest(CacheEntry cacheEntry) {
            return cacheEntry.digest;
        }
    }

    /**
     * Returns null when the header lacks the expected prefix, which marks a plain digest.
     * Otherwise parts[0] holds the fields and parts[1] the digest. fields[1] is the format,
     * fields[2] the flag, and fields[3] holds the count and length, split again and decoded by
     * parseHex. Malformed input throws an index or number error, which verify maps to 4.
     */
    public static CacheEntry parseHeader(String header) {
        if (!header.startsWith(StringDecoder.decode(""))) {
            return null;
        }
        String[] parts = header.split(StringDecoder.decode(""));
        String[] fields = parts[0].split(StringDecoder.decode(""));
        CacheEntry cacheEntry = new CacheEntry();
        CacheEntry.setFormat(cacheEntry, Integer.parseInt(fields[1]));
        // Later formats stop here, leaving flag, sizes and digest at their defaults.
        if (CacheEntry.getFormat(cacheEntry) > 1) {
            return cacheEntry;
        }
        CacheEntry.setFlag(cacheEntry, Integer.parseInt(fields[2]));
        String[] sizes = fields[3].split(StringDecoder.decode(""));
        CacheEntry.setSegmentCount(cacheEntry, (int) parseHex(sizes[0]));
        CacheEntry.setSegmentLength(cacheEntry, parseHex(sizes[1]));
        CacheEntry.setDigest(cacheEntry, parts[1]);
        return cacheEntry;
    }

    /**
     * Builds the prefix that computeDigest puts before a sampled digest. Both numbers go through
     * encodeLong so that parseHeader can recover them with parseHex.
     */
    public static String formatHeader(int segmentCount, long segmentLength) {
        return StringDecoder.decode("") + encodeLong(segmentCount) + StringDecoder.decode("") + encodeLong(segmentLength);
    }

    // Header numbers are stored as hex of (value << 4) + 31.
    public static String encodeLong(long value) {
        // Example: 9 becomes (9 << 4) + 31 = 175, which is "af". 8192 becomes 131103, which is
        // "2001f".
        return Long.toHexString((value << 4) + 31);
    }

    public static String computeDigest(DataSource dataSource, int segmentCount, long segmentLength) throws IOException, NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
        if (instance == null) {
            return "";
        }
        try {
            long size = dataSource.size();
            // Without usable segment sizes the whole source is hashed as one segment.
            if (segmentCount <= 0 || segmentLength <= 0 || segmentCount * segmentLength > (8 * size) / 10) {
                // Sampled segments may cover at most 80% of the size. For size 100000, 9 × 8192 =
                // 73728 is within 80000 and stays sampled. For size 90000 the limit is 72000, so
                // it falls back.
                segmentLength = size;
                segmentCount = 1;
            }
            byte[] buffer = new byte[8192];
            long offset = 0;
            // The first segment always starts at offset 0.
            feedDigest(dataSource, instance, buffer, 0, segmentLength);
            if (segmentCount > 2) {
                int gaps = segmentCount - 1;
                // The bytes not covered by segments are split evenly over the count - 1 gaps. For
                // size 100000 with 9 × 8192, gap = 26272 / 8 = 3284, so the inner segments start
                // at 11476, 22952 and so on. The loop reads 7 inner segments, and together with
                // the first and last that makes 9.
                long gap = (size - segmentCount * segmentLength) / gaps;
                for (int index = 1; index < gaps; index++) {
                    offset += segmentLength + gap;
                    feedDigest(dataSource, instance, buffer, offset, segmentLength);
                }
            }
            // The last segment always ends exactly at size. Any remainder from the integer
            // division lands just before it.
            if (segmentCount > 1) {
                feedDigest(dataSource, instance, buffer, size - segmentLength, segmentLength);
            }
            String hex = bytesToHex(instance.digest());
            // A whole-source hash is returned as bare hex. A sampled hash gets the header and a
            // separator in front.
            if (segmentCount == 1 && segmentLength == size) {
                return hex;
            }
            return formatHeader(segmentCount, segmentLength) + StringDecoder.decode("") + hex;
        } finally {
            try {
                dataSource.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Samples 9 segments of 8192 bytes. Files below 92160 bytes fail the 80% rule and are hashed
     * whole.
     */
    public static String fileDigest(File file) {
        return safeFileDigest(file, 9, 8192);
    }

    /**
     * Returns "" for a null or missing file, and for any exception after printing its stack trace.
     */
    public static String safeFileDigest(File file, int segmentCount, long segmentLength) {
        try {
            return file == null ? "" : file.exists() ? computeFileDigest(file, segmentCount, segmentLength) : "";
        } catch (Throwable error) {
            error.printStackTrace();
            return "";
        }
    }

    /**
     * Writes two characters per byte, high nibble first. For example, byte 0x3c gives "3c". An
     * empty array gives "" and a null array throws NullPointerException.
     */
    public static String bytesToHex(byte[] bytes) {
        int i = 0;
        if (bytes != null) {
            int length = bytes.length;
            char[] chars = new char[(length << 1)];
            int pos = 0;
            while (i < length) {
                int index = i + 0;
                int value = bytes[index] & 0xff;
                int next = pos + 1;
                char[] digits = HEX_DIGITS;
                chars[pos] = digits[value >> 4];
                pos = next + 1;
                chars[next] = digits[value & 15];
                i++;
            }
            return new String(chars, 0, pos);
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * Seeks, then reads chunks of at most buffer.length bytes until length bytes are hashed, so
     * the int cast cannot overflow. A read of zero or less before that point throws IOException,
     * so a source shorter than expected fails rather than looping.
     */
    public static void feedDigest(DataSource dataSource, MessageDigest messageDigest, byte[] buffer, long position, long length) throws IOException {
        dataSource.seek(position, length);
        long done = 0;
        while (done < length) {
            int read = dataSource.read(buffer, 0, (int) Math.min(length - done, (long) buffer.length));
            if (read > 0) {
                messageDigest.update(buffer, 0, read);
                done += (long) read;
            } else {
                throw new IOException(StringDecoder.decode("") + read + StringDecoder.decode("") + done + StringDecoder.decode("") + length);
            }
        }
    }

    /**
     * Inverse of encodeLong: "af" is 175, and (175 - 31) >> 4 = 9. Text that is not hex is
     * rethrown as a RuntimeException that includes the value.
     */
    public static long parseHex(String value) {
        long parsed;
        try {
            parsed = Long.parseLong(value, 16);
        } catch (Throwable ignored) {
            throw new RuntimeException(StringBuilderUtil.concat("", new StringBuilder(), value));
        }
        return (parsed - 31) >> 4;
    }

    public static String computeFileDigest(File file, int segmentCount, long segmentLength) throws IOException, NoSuchAlgorithmException {
        // The FileDataSource created here is closed by computeDigest.
        return computeDigest(new FileDataSource(file), segmentCount, segmentLength);
    }
}
