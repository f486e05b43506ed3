/*
 * Static drawing and IO helpers: path trimming, curve building, matrix scale, bitmap scaling,
 * layer saving, quiet closing and network-exception checks. measure, segment, tempSegment and
 * matrixPoints are shared scratch objects that every call of trimPathRange or getMatrixScale
 * overwrites. getDensity caches its value in a static field.
 */
package app.widget.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class DrawUtils {
  /**
   * -1 means the density has not been read yet; getDensity stores the system display density on
   * first use.
   */
  public static float density = -1;

  public static final PathMeasure measure = new PathMeasure();
  public static final Path segment = new Path();
  public static final Path tempSegment = new Path();
  public static final float[] matrixPoints = new float[4];
  public static final float halfSqrt2 = (float) (Math.sqrt(2) / 2);

  public static void trimPath(
          Path path, @Nullable TrimPathContent trimPath) {
    if (trimPath == null || trimPath.hidden) {
      return;
    }
    // Percentages become fractions, and offset is taken as a fraction of 360. For example, start
    // 25, end 75 and offset 90 give 0.25, 0.75 and 0.25 of the path length.
    float start = ((FloatValue) trimPath.start).getFloatValue() / 100f;
    float end = ((FloatValue) trimPath.end).getFloatValue() / 100f;
    float offset = ((FloatValue) trimPath.offset).getFloatValue() / 360f;
    trimPathRange(path, start, end, offset);
  }

  public static float getDensity() {
    if (density == -1) {
      density = Resources.getSystem().getDisplayMetrics().density;
    }
    return density;
  }

  public static float getAnimatorScale(Context context) {
    return Settings.Global.getFloat(context.getContentResolver(), yq.a(""), 1.0f);
  }

  /**
   * The point (√2/2, √2/2) lies at distance 1 from the origin. Its mapped distance from the mapped
   * origin is returned, which cancels translation. For scale x2, y1 this is sqrt(1.414² + 0.707²)
   * ≈ 1.58.
   */
  public static float getMatrixScale(Matrix matrix) {
    matrixPoints[0] = 0;
    matrixPoints[1] = 0;
    matrixPoints[2] = halfSqrt2;
    matrixPoints[3] = halfSqrt2;
    matrix.mapPoints(matrixPoints);
    return (float)Math.hypot(matrixPoints[2] - matrixPoints[0], matrixPoints[3] - matrixPoints[1]);
  }

  public static int hashFloats(float a, float b, float c, float d) {
    // Zero components are skipped instead of zeroing the hash, and each step truncates to int. For
    // example, a=1, b=0, c=0, d=2 gives 527, then 527*31*2 = 32674.
    int result = a != 0 ? (int)(17 * 31 * a) : 17;
    result = b != 0 ? (int)(result * 31 * b) : result;
    result = c != 0 ? (int)(result * 31 * c) : result;
    return  d != 0 ? (int)(result * 31 * d) : result;
  }

  /** Scales the bitmap to the given width and height, reusing the existing bitmap if possible. */
  public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
    // When a new bitmap is made, the input is recycled, so the caller must use only the returned
    // bitmap.
    if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
      bitmap.recycle();
      return scaledBitmap;
    } else {
      return bitmap;
    }
  }

  public static Path createCurvePath(PointF point1, PointF point2, PointF vertex1, PointF vertex2) {
    Path path = new Path();
    path.moveTo(point1.x, point1.y);
    // Control points are offsets from their endpoints. If either is missing or both have zero
    // length, a straight line is drawn instead.
    if (vertex1 == null || vertex2 == null || (vertex1.length() == 0 && vertex2.length() == 0)) {
      path.lineTo(point2.x, point2.y);
    } else {
      path.cubicTo(point1.x + vertex1.x, point1.y + vertex1.y,
              point2.x + vertex2.x, point2.y + vertex2.y,
              point2.x, point2.y);
    }
    return path;
  }

  public static void saveLayerSafe(Canvas canvas, RectF layerRect, Paint paint, int flags) {
    TraceSection.begin(yq.a(""));
    // Below API 23 the flags overload is used; from 23 on, flags are not passed. TraceSection
    // brackets both branches.
    if (Build.VERSION.SDK_INT < 23) {
      canvas.saveLayer(layerRect, paint, flags);
    } else {
      canvas.saveLayer(layerRect, paint);
    }

    TraceSection.end(yq.a(""));
  }

  /**
   * Keeps the part between the start and end fractions shifted by offset, wrapping past the path
   * end; start and end may come in either order. For example, length 100, start 0.8, end 1.0 and
   * offset 0.1 give 90..110. getSegment draws 90..100, and the 0..10 piece is added.
   */
  public static void trimPathRange(Path path, float start, float end, float offset) {
    TraceSection.begin(yq.a(""));
    measure.setPath(path, false);
    float len = measure.getLength();

    if ((start == 1f && end == 0f) || len < 1f || Math.abs(end - start - 1) < 0.01) {
      // Full-length range or a near-empty path: leave the path untouched.
      TraceSection.end(yq.a(""));
      return;
    }

    float newStart = len * start;
    float newEnd = len * end;

    float minValue = Math.min(newStart, newEnd);
    float maxValue = Math.max(newStart, newEnd);
    minValue += offset * len;
    maxValue += offset * len;
    // Both ends are wrapped only when both exceed the length. If only maxValue does, the extra
    // segment below covers the wrap.
    if (minValue >= len && maxValue >= len) {
      minValue = MiscUtils.floorMod(minValue, len);
      maxValue = MiscUtils.floorMod(maxValue, len);
    }

    if (minValue < 0) {
      minValue = MiscUtils.floorMod(minValue, len);
    }
    if (maxValue < 0) {
      maxValue = MiscUtils.floorMod(maxValue, len);
    }

    // Equal ends mean an empty range, so the path is cleared.
    if (minValue == maxValue) {
      path.reset();
      TraceSection.end(yq.a(""));
      return;
    }

    // A reversed range is made continuous by moving minValue below zero. For example, min 80 and
    // max 30 on length 100 become -20..30: 0..30 is drawn here, and 80..100 is added as the tail.
    if (minValue >= maxValue) {
      minValue -= len;
    }

    segment.reset();
    measure.getSegment(minValue, maxValue, segment, true);

    if (maxValue > len) {
      tempSegment.reset();
      measure.getSegment(0, maxValue % len, tempSegment, true);
      segment.addPath(tempSegment);
    } else if (minValue < 0) {
      tempSegment.reset();
      measure.getSegment(minValue + len, len, tempSegment, true);
      segment.addPath(tempSegment);
    }
    path.set(segment);
    TraceSection.end(yq.a(""));
  }

  public static void closeQuietly(Closeable closeable) {
    // Runtime exceptions from close are rethrown; only checked exceptions are ignored.
    if (null != closeable) {
      try {
        closeable.close();
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception ignored) {
      }
    }
  }

  public static boolean isNetworkException(Throwable throwable) {
    boolean isNetworkException =
            throwable instanceof SocketException ||
                    throwable instanceof ClosedChannelException ||
                    throwable instanceof InterruptedIOException ||
                    throwable instanceof ProtocolException ||
                    throwable instanceof SSLException ||
                    throwable instanceof UnknownHostException ||
                    throwable instanceof UnknownServiceException;
    return isNetworkException;
  }
}
