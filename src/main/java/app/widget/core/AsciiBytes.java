/*
 * Converts a string to bytes one char per byte, throwing IllegalArgumentException with the
 * offending index for any char above 127.
 */
package app.widget.core;

public enum AsciiBytes {
	;

	public static byte[] toBytes(String string) {
		char[] chars = string.toCharArray();
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < bytes.length; i++) {
			char c = chars[i];
			if (c > 127) {
				throw new IllegalArgumentException(StringDecoder.decode("") + i
						+ StringDecoder.decode("") + string);
			}
			bytes[i] = (byte) c;
		}
		return bytes;
	}
}
