/*
 * Parses request text with two decoded patterns into an optional starting byte offset and a
 * required value, taken either from a string or from lines read off a stream.
 */
package app.widget.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RangeRequest
{
  public static final Pattern FIRST_BYTE_PATTERN = Pattern.compile(StringDecoder.decode(""));
  public static final Pattern VALUE_PATTERN = Pattern.compile(StringDecoder.decode(""));
  public final long offset;
  public final boolean hasOffset;
  public final String value;

  public RangeRequest(String value)
  {
    if (value == null) {
      throw null;
    }
    long firstByte;
    Matcher firstByteMatcher = FIRST_BYTE_PATTERN.matcher(value);
    if (firstByteMatcher.find())
    {
      String group = firstByteMatcher.group(1);
      // A group that is not a valid long makes parseLong throw NumberFormatException.
      firstByte = Long.parseLong(group);
    }
    else
    {
      firstByte = -1L;
    }
    // No match gives -1, so offset is 0 and hasOffset is false; a match of 512 gives offset 512
    // and hasOffset true.
    this.offset = Math.max(0L, firstByte);
    this.hasOffset = (firstByte >= 0L);


    Matcher valueMatcher = VALUE_PATTERN.matcher(value);
    if (valueMatcher.find()) {
      this.value = valueMatcher.group(1);
    } else {
      // The value is mandatory: without a match the constructor throws IllegalArgumentException
      // built from the input text.
      throw new IllegalArgumentException(StringBuilderUtil.buildMessage("", new StringBuilder(), value, ""));
    }
  }

  public static RangeRequest fromStream(InputStream inputStream)
  {
    try {
      BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode("")));
      StringBuilder inputStringBuilder = new StringBuilder();
      while (true) {
        String line = streamReader.readLine();
        // readLine returns null at end of stream, and TextUtils.isEmpty treats that as empty too,
        // so input stops at the first blank line or the end of the stream; the stream is not
        // closed here.
        if (TextUtils.isEmpty(line)) {
          break;
        }
        inputStringBuilder.append(line);
        inputStringBuilder.append('\n');
      }
      return new RangeRequest(inputStringBuilder.toString());
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(""));
    StringBuilderUtil.appendLong(sb, this.offset, "");
    StringBuilderUtil.appendBoolean(sb, this.hasOffset, "");
    return StringBuilderUtil.appendQuoted(sb, this.value, '\'', '}');
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so a checked exception passes through unchanged without a throws
    // clause.
    throw (T) thrown;
  }

}
