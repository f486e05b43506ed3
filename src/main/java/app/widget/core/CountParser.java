/*
 * Turns text into a number built from its digits alone.
 */
package app.widget.core;

/**
 * 列表热度数字：取 id 或图片地址里的数字（最多末 9 位）读作数，没有数字时为 0
 */
public class CountParser {

    public static long parse(String text) {
        if (text == null) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        // Digits are joined wherever they appear: "a12b34" gives 1234.
        for (char c : text.toCharArray()) {
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        if (digits.length() == 0) {
            return 0;
        }
        // Keeping the last nine digits keeps the value below 10^9, so parseLong cannot overflow;
        // "12345678901" gives 345678901.
        int start = Math.max(0, digits.length() - 9);
        return Long.parseLong(digits.substring(start));
    }
}
