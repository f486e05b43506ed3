/*
 * Identifies an image's format and reads its EXIF orientation for Glide, from either an
 * InputStream or a ByteBuffer. getType reads the leading magic bytes through a Reader2 and tells
 * JPEG, PNG with or without alpha, GIF and WebP variants apart. getOrientation checks the first
 * short, walks JPEG marker segments to the EXIF segment, copies it into a pooled array and scans
 * the first IFD for the orientation tag, returning -1 on any failure. StreamReader and
 * ByteBufferReader adapt the two sources to Reader2, and ExifBuffer gives range-checked reads over
 * the copied segment.
 */
package app.widget.core;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class ImageHeaderParser implements com.bumptech.glide.load.ImageHeaderParser {
  public static final String TAG = StringUtil.decode("");
  public static final String MARKER = StringUtil.decode("");
  private static final int SEGMENT_SOI = 0xFFD8;
  private static final int MOTOROLA_TIFF_MAGIC_NUMBER = 19789;
  private static final int INTEL_TIFF_MAGIC_NUMBER = 18761;
  private static final int SEGMENT_START_ID = 0xFF;
  private static final int EXIF_SEGMENT_TYPE = 0xE1;
  private static final int ORIENTATION_TAG_TYPE = 274;
  private static final int SEGMENT_SOS = 0xDA;
  private static final int MARKER_EOI = 0xD9;
  public static final byte[] EXIF_HEADER = StringUtil.decode("").getBytes(Charset.forName(StringUtil.decode("")));

  private static final int GIF_HEADER = 0x474946;
  private static final int PNG_HEADER = 0x89504E47;
  private static final int RIFF_HEADER = 0x52494646;
  private static final int WEBP_HEADER = 0x57454250;
  private static final int VP8_HEADER = 0x56503800;
  private static final int VP8_HEADER_MASK = 0xFFFFFF00;
  private static final int VP8_HEADER_TYPE_EXTENDED = 0x58;
  private static final int VP8_HEADER_TYPE_LOSSLESS = 0x4C;
  private static final int WEBP_EXTENDED_ALPHA_FLAG = 1 << 4;
  private static final int WEBP_LOSSLESS_ALPHA_FLAG = 1 << 3;

  /**
   * Size in bytes for each EXIF format code, indexed directly by codes 1 to 12; slot 0 is never
   * read because the range check below rejects code 0.
   */
  public static final int[] BYTES_PER_FORMAT = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

  /**
   * Reads from the reader's current position and consumes 2 bytes for JPEG, 4 for GIF or other
   * non-RIFF data, up to 21 for WebP and 26 for PNG, leaving the reader just past the last byte
   * inspected.
   */
  @NonNull
  public final ImageType getType(@NonNull Reader2 reader) throws IOException {
      final int firstTwoBytes = reader.readUnsignedShort();

      if (firstTwoBytes == SEGMENT_SOI) {
          return ImageType.JPEG;
      }

      // Puts the first short in the high 16 bits and the next in the low 16; for example shorts
      // 0x8950 and 0x4E47 combine to 0x89504E47, which equals PNG_HEADER.
      final int firstFourBytes = firstTwoBytes << 16 & 0xFFFF0000 | reader
              .readUnsignedShort() & 0xFFFF;
      if (firstFourBytes == PNG_HEADER) {
          // Skipping 21 bytes after the 4-byte signature makes the next byte file offset 25; a
          // value of 3 or more there selects PNG_A.
          reader.skip(21);
          return reader.readByte() >= 3 ? ImageType.PNG_A : ImageType.PNG;
      }

      // Shifting right by 8 drops the fourth byte, so only the first three bytes are compared with
      // GIF_HEADER.
      if (firstFourBytes >> 8 == GIF_HEADER) {
          return ImageType.GIF;
      }

      if (firstFourBytes != RIFF_HEADER) {
          return ImageType.UNKNOWN;
      }

      // The 4 bytes after the RIFF tag are skipped, so the next word compared is bytes 8 to 11.
      reader.skip(4);
      final int thirdFourBytes = reader.readUnsignedShort() << 16 & 0xFFFF0000 | reader.readUnsignedShort() & 0xFFFF;
      if (thirdFourBytes != WEBP_HEADER) {
          return ImageType.UNKNOWN;
      }

      final int fourthFourBytes = reader.readUnsignedShort() << 16 & 0xFFFF0000 | reader
              .readUnsignedShort() & 0xFFFF;
      // The mask clears the low byte, so only the top three bytes must match VP8_HEADER; the low
      // byte picks the variant below.
      if ((fourthFourBytes & VP8_HEADER_MASK) != VP8_HEADER) {
          return ImageType.UNKNOWN;
      }

      final int vp8Type = fourthFourBytes & 0xFF;
      // Extended and lossless chunks carry an alpha bit in the byte read after skipping 4 more
      // bytes; any other VP8 variant is reported as WEBP without alpha.
      if (vp8Type == VP8_HEADER_TYPE_EXTENDED) {
          reader.skip(4);
          return (reader.readByte() & WEBP_EXTENDED_ALPHA_FLAG) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
      } else if (vp8Type == VP8_HEADER_TYPE_LOSSLESS) {
          reader.skip(4);
          return (reader.readByte() & WEBP_LOSSLESS_ALPHA_FLAG) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
      } else {
          return ImageType.WEBP;
      }
  }

  @NonNull
  @Override
  public ImageType getType(@NonNull InputStream is) throws IOException {
    Preconditions.checkNotNull(is);
    return getType(new StreamReader(is));
  }

  @NonNull
  @Override
  public ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException {
    Preconditions.checkNotNull(byteBuffer);
    return getType(new ByteBufferReader(byteBuffer));
  }

  @Override
  public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool)
      throws IOException {
    Preconditions.checkNotNull(is);
    StreamReader streamReader = new StreamReader(is);
    Preconditions.checkNotNull(byteArrayPool);
    return getOrientation(streamReader, byteArrayPool);
  }

  @Override
  public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool byteArrayPool)
      throws IOException {
    // Turns the buffer into a stream so both public overloads share the StreamReader path.
    return getOrientation(ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
  }


  /**
   * The first readUnsignedShort consumes the leading marker, which leaves a JPEG stream at its
   * first segment marker for the walk below. Returns -1 when handles rejects that value or no EXIF
   * segment is found; otherwise the pooled array is returned in finally, even if parsing throws.
   */
  private int getOrientation(StreamReader reader, ArrayPool byteArrayPool) throws IOException {
      final int magicNumber = reader.readUnsignedShort();

      if (!handles(magicNumber)) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
              Log.d(TAG, StringUtil.decode("")
                      + magicNumber);
          }
          return -1;
      } else {
          int exifSegmentLength = moveToExifSegmentAndGetLength(reader);
          if (exifSegmentLength == -1) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                  Log.d(TAG,
                          StringUtil.decode(""));
              }

              return -1;
          }

          // The pool may hand back an array longer than requested, which is why exifSegmentLength,
          // not the array length, is passed on as the parse bound.
          byte[] exifData = byteArrayPool.get(exifSegmentLength, byte[].class);
          try {
              return parseExifSegment(reader, exifData, exifSegmentLength);

          } finally {
              byteArrayPool.put(exifData);
          }
      }
  }


  /**
   * The JPEG test is a mask, so any value whose set bits include every bit of SEGMENT_SOI passes:
   * 0xFFD9 & 0xFFD8 equals 0xFFD8, for instance.
   */
  private static boolean handles(int imageMagicNumber) {
      return (imageMagicNumber & SEGMENT_SOI) == SEGMENT_SOI
              || imageMagicNumber == MOTOROLA_TIFF_MAGIC_NUMBER
              || imageMagicNumber == INTEL_TIFF_MAGIC_NUMBER;
  }


  /**
   * Each segment must begin with SEGMENT_START_ID, followed by a type byte and a two-byte length
   * that counts itself. Non-EXIF segments are skipped whole, and the loop stops on the EXIF type
   * with the stream at the first payload byte. A wrong start byte, SOS, EOI or a short skip
   * returns -1.
   */
  private int moveToExifSegmentAndGetLength(StreamReader reader) throws IOException {
      short segmentId, segmentType;
      int segmentLength;

      while (true) {
          segmentId = reader.readShort();


          if (segmentId != SEGMENT_START_ID) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                  Log.d(TAG, StringUtil.decode("")
                          + segmentId);
              }


              return -1;
          }

          segmentType = reader.readShort();


          // Reaching start-of-scan or end-of-image means the image data began before any EXIF
          // segment, so there is no orientation to read.
          if (segmentType == SEGMENT_SOS) {
              return -1;
          } else if (segmentType == MARKER_EOI) {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                  Log.d(TAG, StringUtil.decode(""));
              }
              return -1;
          }

          // The stored length includes its own two bytes; a stored 0x0010 (16) leaves 14 payload
          // bytes to skip or read.
          segmentLength = reader.readUnsignedShort() - 2;



          if (segmentType != EXIF_SEGMENT_TYPE) {

              // A skip shorter than the segment means the stream ended early, and the walk gives
              // up with -1.
              long skipped = reader.skip(segmentLength);
              if (skipped != segmentLength) {
                  if (Log.isLoggable(TAG, Log.DEBUG)) {
                      Log.d(TAG, StringUtil.decode("")
                              + segmentType + StringUtil.decode("")
                              + segmentLength + StringUtil.decode("")
                              + skipped);
                  }


                  return -1;
              }
          } else {

              break;
          }
      }

      return segmentLength;
  }


  /**
   * Reads exactly exifSegmentLength bytes into tempArray and requires them to start with
   * EXIF_HEADER. The data from MARKER.length() on is read as a TIFF header: a byte-order mark,
   * then at offset + 4 a four-byte IFD offset relative to that header. Each 12-byte IFD entry is
   * checked for ORIENTATION_TAG_TYPE, and the first one that passes the format, count and bounds
   * checks yields its short value; anything else ends in -1.
   */
  public final int parseExifSegment(Reader2 reader, byte[] tempArray, int exifSegmentLength)
      throws IOException {
    final int headerLength = EXIF_HEADER.length;
    // The flag starts false when the array is null or the segment is no longer than EXIF_HEADER,
    // so the byte comparison is never attempted.
    boolean hasJpegExifPreamble = tempArray != null && exifSegmentLength > headerLength;

    int bytesRead = reader.readBytes(tempArray, exifSegmentLength);
    // A short read means the segment was cut off, and the result is -1.
    if (bytesRead != exifSegmentLength) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringUtil.decode("") + exifSegmentLength + StringUtil.decode("")
            + bytesRead);
      }

      return -1;
    }

    // Any mismatch with EXIF_HEADER clears the flag, which sends control to the final -1.
    if (hasJpegExifPreamble) {
      for (int i = 0; i < headerLength; i++) {
        if (tempArray[i] != EXIF_HEADER[i]) {
          hasJpegExifPreamble = false;
          break;
        }
      }
    }

    if (hasJpegExifPreamble) {
      final ExifBuffer exifBuffer = new ExifBuffer(tempArray,exifSegmentLength);

      int offset = MARKER.length();


      // The byte-order mark is read big endian, because ExifBuffer starts in that order.
      short magicNumber = exifBuffer.readShort(offset);
      ByteOrder byteOrder;
      if (magicNumber == MOTOROLA_TIFF_MAGIC_NUMBER) {
        byteOrder = ByteOrder.BIG_ENDIAN;
      } else if (magicNumber == INTEL_TIFF_MAGIC_NUMBER) {
        byteOrder = ByteOrder.LITTLE_ENDIAN;
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, StringUtil.decode("") + magicNumber);
        }
        // An unrecognised byte-order mark falls back to big endian instead of stopping the parse.
        byteOrder = ByteOrder.BIG_ENDIAN;
      }

      // Setting the order on the shared buffer makes every later readShort and readInt use it.
      exifBuffer.buffer.order(byteOrder);


      // The stored offset is relative to the TIFF header, so offset is added: a stored 8 with
      // offset 6 gives 14.
      int firstIfdOffset = exifBuffer.readInt(offset + 4) + offset;

      final int tagSize = 12;


      // readShort returns -1 when out of range, so the loop then runs zero times.
      final int tagCount = exifBuffer.readShort(firstIfdOffset);


      for (int i = 0; i < tagCount; i++) {
        int tagOffset = calcTagOffset(firstIfdOffset,i,tagSize);
        int tagType = exifBuffer.readShort(tagOffset);

        if (tagType != ORIENTATION_TAG_TYPE) {
          continue;
        }
        final int formatCode = exifBuffer.readShort(tagOffset + 2);

        // Codes outside 1 to 12 are skipped, which also keeps the BYTES_PER_FORMAT index in range.
        if (formatCode < 1 || formatCode > 12) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, StringBuilderUtil.buildWithInt("", new StringBuilder(), formatCode));
          }
          continue;
        }

        final int componentCount = exifBuffer.readInt(tagOffset + 4);
        if (componentCount < 0) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, StringUtil.decode(""));
          }
          continue;
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, StringUtil.decode("") + i + StringUtil.decode("") + tagType
              + StringUtil.decode("") + formatCode + StringUtil.decode("") + componentCount);
        }

        // The count and the per-format size are added: format 3 (size 2) with count 1 gives 3 and
        // continues, while any sum above 4 skips the entry.
        final int byteCount = componentCount + BYTES_PER_FORMAT[formatCode];
        if (byteCount > 4) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, StringBuilderUtil.buildWithInt("", new StringBuilder(), formatCode));
          }
          continue;
        }

        final int tagValueOffset = tagOffset + 8;
        // remaining() equals exifSegmentLength here, because the buffer's position stays 0 (all
        // reads are absolute) and its limit was set to that length.
        if (tagValueOffset < 0 || tagValueOffset > exifBuffer.buffer.remaining()) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, StringUtil.decode("")
                + tagValueOffset + StringUtil.decode("")
                + tagType);
          }
          continue;
        }

        if (byteCount < 0 || byteCount + tagValueOffset > exifBuffer.buffer.remaining()) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, StringUtil.decode("")
                + tagType);
          }
          continue;
        }

        // The first entry that qualifies is returned, and any later orientation entries are not
        // looked at.
        return exifBuffer.readShort(tagValueOffset);

      }
    } else {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, StringUtil.decode(""));
      }
    }

    return -1;
  }


  /**
   * Absolute, range-checked reads over the first length bytes of an array; a read that would pass
   * the limit returns -1 instead of throwing.
   */
  public static final class ExifBuffer {

      public final ByteBuffer buffer;

      /**
       * Wraps the given data in a {@link ByteBuffer} and sets its byte order to big endian.
       */
      public ExifBuffer(byte[] data, int length) {
          // limit is called through the Buffer type because newer JDKs add a ByteBuffer-returning
          // override that older runtimes lack; the result is then cast back.
          buffer =
                  (ByteBuffer)
                          ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
      }

      public short readShort(int offset) {
          return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : -1;
      }

      public int readInt(int offset) {
          return buffer.remaining() - offset >= 4 ? buffer.getInt(offset) : -1;
      }
  }

  /**
   * Reader2 over an InputStream that reads multi-byte values big endian and consumes the stream as
   * it goes.
   */
  public static final class StreamReader implements Reader2 {
    public final InputStream is;

    public StreamReader(InputStream is) {
      this.is = is;
    }

    @Override
    public int readUnsignedShort() throws IOException {
      // At end of stream each missing byte adds 0xFF bits, so an exhausted stream yields 0xFFFF.
      return is.read() << 8 & 0xFF00 | is.read() & 0xFF;
    }

    @Override
    public int readBytes(byte[] buffer, int byteCount) throws IOException {
      int toRead = byteCount;
      int read;
      // Loops because one read can return fewer bytes than asked; it stops at end of stream and
      // returns the total read, for example 6 when 10 are requested but only 6 remain.
      while (toRead > 0 && ((read = is.read(buffer, byteCount - toRead, toRead)) != -1)) {
        toRead -= read;
      }
      return byteCount - toRead;
    }

    @Override
    public int readByte() throws IOException {
      return is.read();
    }

    public short readShort() throws IOException {
      // Reads one byte masked to 0..255 (255 at end of stream); segment start bytes and types are
      // compared one byte at a time through this method.
      return (short) (is.read() & 0xFF);
    }

    @Override
    public long skip(long total) throws IOException {
      if (total < 0) {
          return 0;
      }

        long toSkip = total;
        // When InputStream.skip makes no progress, one byte is read to tell end of stream from a
        // stalled skip, and a successful read counts as one skipped byte.
        while (toSkip > 0) {
            long skipped = is.skip(toSkip);
            if (skipped <= 0) {
                if (is.read() == -1) {
                    // We've reached EOF.
                    break;
                } else {
                    skipped = 1;
                }
            }
            toSkip -= skipped;
        }
      return total - toSkip;
    }
  }


  /**
   * Reader2 over a ByteBuffer that consumes from its current position; the constructor switches
   * the caller's buffer to big endian.
   */
  public static final class ByteBufferReader implements Reader2 {
    public final ByteBuffer byteBuffer;

    public ByteBufferReader(ByteBuffer byteBuffer) {
      this.byteBuffer = byteBuffer;
      byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public int readUnsignedShort() {
      // The masks keep 8 bits of each signed byte; when the buffer is empty both calls return -1
      // and the result is 0xFFFF.
      return readByte() << 8 & 0xFF00 | readByte() & 0xFF;
    }

    @Override
    public int readBytes(byte[] buffer, int byteCount) {
        // Copies into the array starting at index 0 and returns -1, not 0, when nothing remains.
        int toRead = Math.min(byteCount, byteBuffer.remaining());
      if (toRead == 0) {
          return -1;
      } else {

          byteBuffer.get(buffer, 0, toRead);
        return toRead;
      }
    }

    @Override
    public int readByte() {
        if (byteBuffer.remaining() < 1) {
          return -1;
        }
      // get() returns a signed byte, so bytes 0x80 to 0xFF come back as negative ints.
      return byteBuffer.get();
    }

    @Override
    public long skip(long total) {
        // Clamping to remaining() keeps the new position within the limit, and the return value is
        // the number of bytes actually skipped.
        int toSkip = (int) Math.min(byteBuffer.remaining(),total);
        ((Buffer) byteBuffer).position(byteBuffer.position() + toSkip);
      return toSkip;
    }
  }

  /**
   * An IFD starts with a 2-byte entry count followed by fixed-size entries, so with IFD offset 14
   * and 12-byte entries, entry 1 starts at 14 + 2 + 12 = 28.
   */
  private int calcTagOffset(int ifdOffset, int tagIndex, int tageSize) {

    return ifdOffset + 2 + tagIndex * tageSize;
  }


  /**
   * Source abstraction used by getType and parseExifSegment: a big-endian unsigned short, a single
   * byte, a skip that returns the count actually skipped, and a bulk read that returns the count
   * read.
   */
  public interface Reader2 {
    int readUnsignedShort() throws IOException;

    int readByte() throws IOException;

    long skip(long total) throws IOException;

      int readBytes(byte[] buffer, int byteCount) throws IOException;
  }

}
