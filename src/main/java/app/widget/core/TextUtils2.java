/*
 * String search helpers over CharSequence with optional case-insensitive matching. contains and
 * indexOfString use String.indexOf when the receiver is a String and case matters. Otherwise they
 * use indexOfSequence, which walks a forward range or a backward progression and compares
 * characters one by one. The mask parameters act as default-argument flags: a set bit replaces the
 * matching argument with its default before any work is done.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;

public class TextUtils2 extends PlainBase {

    /**
     * Returns {@code true} if this character sequence contains the specified character sequence as a substring.
     *
     * @param charSequence  The charSequence to search the substring in.
     * @param other         The substring to search for.
     * @param ignoreCase    A flag to control the case-sensitive matching if true the case pair is ignored else not.
     * @param mask          When bit 2 is set, {@code ignoreCase} falls back to false.
     */
    public static boolean contains(CharSequence charSequence, CharSequence other, boolean ignoreCase, int mask) {
        // Bit 2 resets ignoreCase to false; for example, contains("Abc", "a", true, 2) searches
        // case-sensitively and returns false.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(other, StringDecoder.decode(""));
        // String needles go through indexOfString with mask 2, which forces the start to 0; other
        // sequences are searched forward over the whole receiver.
        if (other instanceof String) {
            if (indexOfString(charSequence, (String) other, 0, ignoreCase, 2) >= 0) {
                return true;
            }
        } else {
            CharSequence charSequence2 = charSequence;
            if (indexOfSequence(charSequence2, other, 0, charSequence2.length(), ignoreCase, false, 16) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a subsequence of this char sequence having leading and trailing whitespace removed.
     */
    @NotNull
    public static final CharSequence trim(@NotNull CharSequence charSequence) {
        // Scans from the front to the first non-whitespace char, then flips matchStart and scans
        // back from the end. For "  ab " the start stops at 2 and the end at 3, giving "ab". An
        // all-blank input leaves startIndex past endIndex and yields an empty subsequence; chars
        // matched by isSpaceChar, such as a no-break space, are trimmed too.
        Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
        int startIndex = 0;
        int endIndex = charSequence.length() - 1;
        boolean matchStart = false;
        while (startIndex <= endIndex) {
            char charAt = charSequence.charAt(matchStart ? endIndex : startIndex);
            boolean isWhitespace = Character.isWhitespace(charAt) || Character.isSpaceChar(charAt);
            if (matchStart) {
                if (!isWhitespace) {
                    break;
                }
                endIndex--;
            } else if (isWhitespace) {
                startIndex++;
            } else {
                matchStart = true;
            }
        }
        return charSequence.subSequence(startIndex, endIndex + 1);
    }

    public static int indexOfSequence(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean last, int mask) {
        // 正向查找用区间，反向查找用步长为 -1 的序列
        IndexProgression indices;
        // The forward range has its bounds clamped to 0 and the receiver length. Only a backward
        // search starts from min(startIndex, lastIndex) and goes down to max(endIndex, 0).
        if ((mask & 16) != 0 || !last) {
            indices = new IndexRange(startIndex < 0 ? 0 : startIndex, endIndex > charSequence.length() ? charSequence.length() : endIndex);
        } else {
            int lastIndex = lastIndex(charSequence);
            indices = new IndexProgression(startIndex > lastIndex ? lastIndex : startIndex, endIndex < 0 ? 0 : endIndex, -1);
        }
        if ((charSequence instanceof String) && (other instanceof String)) {
            int index = indices.start;
            int end = indices.end;
            int step = indices.step;
            // An empty progression returns -1 at once: forward when start exceeds end, backward
            // when start is below end.
            if (step >= 0) {
                if (index > end) {
                    return -1;
                }
            } else if (index < end) {
                return -1;
            }
            // Tries each index in turn and tests end itself before giving up with -1.
            while (!CommonUtils.regionMatches((String) other, 0, (String) charSequence, index, other.length(), ignoreCase)) {
                if (index == end) {
                    return -1;
                }
                index += step;
            }
            return index;
        }
        int index = indices.start;
        int end = indices.end;
        int step = indices.step;
        if (step >= 0) {
            if (index > end) {
                return -1;
            }
        } else if (index < end) {
            return -1;
        }
        while (true) {
            int length = other.length();
            Preconditions.requireNonNullWithMessage(other, StringDecoder.decode(""));
            Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
            boolean matches = false;
            // A candidate counts only when the whole needle fits: with a receiver of length 5 and
            // a needle of length 2, indexes above 3 never match. An empty needle matches at the
            // first index tried.
            if (index >= 0 && other.length() - length >= 0 && index <= charSequence.length() - length) {
                matches = true;
                for (int offset = 0; offset < length; offset++) {
                    if (!CommonUtils.charEquals(other.charAt(0 + offset), charSequence.charAt(index + offset), ignoreCase)) {
                        matches = false;
                        break;
                    }
                }
            }
            if (matches) {
                return index;
            }
            if (index == end) {
                return -1;
            }
            index += step;
        }
    }

    /**
     * Bit 2 resets startIndex to 0 and bit 4 resets ignoreCase to false. A case-sensitive search
     * on a String uses String.indexOf. Otherwise each char from max(startIndex, 0) to the last
     * index is compared, and the result is -1 when none match or the receiver is empty.
     */
    public static int indexOfChar(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
        if (ignoreCase || !(charSequence instanceof String)) {
            char[] chars = new char[]{c};
            Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
            Preconditions.requireNonNullWithMessage(chars, StringDecoder.decode(""));
            if (ignoreCase || !(charSequence instanceof String)) {
                boolean found = false;
                if (startIndex < 0) {
                    startIndex = 0;
                }
                int lastIndex = lastIndex(charSequence);
                if (startIndex <= lastIndex) {
                    while (true) {
                        char charAt = charSequence.charAt(startIndex);
                        for (char expected : chars) {
                            if (CommonUtils.charEquals(expected, charAt, ignoreCase)) {
                                found = true;
                            }
                        }
                        if (found) {
                            return startIndex;
                        }
                        if (startIndex == lastIndex) {
                            break;
                        }
                        startIndex++;
                    }
                }
            } else {
                return ((String) charSequence).indexOf(CommonUtils.singleChar(chars), startIndex);
            }
        } else {
            return ((String) charSequence).indexOf(c, startIndex);
        }
        return -1;
    }

    /**
     * Uses the same mask bits as indexOfChar. Only a case-sensitive search on a String uses
     * String.indexOf; every other case scans forward from startIndex to the receiver's end through
     * indexOfSequence.
     */
    public static int indexOfString(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(str, StringDecoder.decode(""));
        if (ignoreCase || !(charSequence instanceof String)) {
            return indexOfSequence(charSequence, str, startIndex, charSequence.length(), ignoreCase, false, 16);
        }
        return ((String) charSequence).indexOf(str, startIndex);
    }

    /**
     * Returns the text after the first delimiter, or defaultValue when there is none; bit 2 makes
     * the default the whole input. The search passes mask 6, so it starts at 0 and is
     * case-sensitive; for example, ("a=b=c", "=", x, 0) finds index 1 and gives "b=c".
     */
    public static String substringAfter(String str, String delimiter, String defaultValue, int mask) {
        if ((mask & 2) != 0) {
            defaultValue = str;
        }
        Preconditions.requireNonNullWithMessage(str, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(delimiter, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(defaultValue, StringDecoder.decode(""));
        int indexOfString = indexOfString(str, delimiter, 0, false, 6);
        if (indexOfString == -1) {
            return defaultValue;
        }
        String substring = str.substring(delimiter.length() + indexOfString, str.length());
        Preconditions.requireNonNullWithText(substring, StringDecoder.decode(""));
        return substring;
    }

    /**
     * Returns the text after the last c, or defaultValue when c is absent; bit 2 makes the default
     * the whole input. For example, ("dir/sub/file", '/', x, 0) finds index 7 and gives "file"; a
     * trailing c yields an empty string.
     */
    public static String substringAfterLast(String str, char c, String defaultValue, int mask) {
        if ((mask & 2) != 0) {
            defaultValue = str;
        }
        Preconditions.requireNonNullWithMessage(str, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(defaultValue, StringDecoder.decode(""));
        int lastIndex = lastIndex(str);
        Preconditions.requireNonNullWithMessage(str, StringDecoder.decode(""));
        int lastIndexOf = str.lastIndexOf(c, lastIndex);
        if (lastIndexOf == -1) {
            return defaultValue;
        }
        String substring = str.substring(lastIndexOf + 1, str.length());
        Preconditions.requireNonNullWithText(substring, StringDecoder.decode(""));
        return substring;
    }

    /**
     * Index of the final char, or -1 for an empty sequence, which the search loops treat as
     * nothing to scan.
     */
    public static final int lastIndex(@NotNull CharSequence charSequence) {
        Preconditions.requireNonNullWithMessage(charSequence, StringDecoder.decode(""));
        return charSequence.length() - 1;
    }
}
