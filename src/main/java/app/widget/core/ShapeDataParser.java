/*
 * Reads one shape's path from a Lottie JSON stream into a PointFShapeData made of cubic segments.
 * The object may be bare or wrapped in an array. PointListParser collects the vertices and both
 * tangent lists, which are then joined pairwise into curves whose control points come from the
 * tangents.
 */
package app.widget.core;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The order of these names fixes the case numbers in parse: 0 is the closed flag, 1 the
   * vertices, 2 the in tangents, 3 the out tangents.
   */
  public static final JsonReader.Options POINTS_NAMES = JsonReader.Options.of(StringDecoder.decode(""),
      StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

  @Override public Object parse(JsonReader reader, float scale) throws IOException {
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();

    List<PointF> vertices = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    while (reader.hasNext()) {
      switch (reader.selectName(POINTS_NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          vertices = PointListParser.parse(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parse(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parse(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required even when empty. The tangent lists must also be at least as
    // long as the vertex list, or the get calls below throw IndexOutOfBoundsException.
    if (vertices == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    if (vertices.isEmpty()) {
      // An empty path yields an open shape at the origin with no curves.
      return new PointFShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }

    int length = vertices.size();
    PointF initialPoint = vertices.get(0);
    List<CubicCurveData> pointsList = new ArrayList<>(length);
    for (int i = 1; i < length; i++) {
      PointF vertex = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);

      PointF previousOutTangent = outTangents.get(i - 1);
      PointF inTangent = inTangents.get(i);

      // Tangents are stored relative to their vertex, so control points are sums. For example,
      // vertices (0,0) and (10,0) with out tangent (5,0) and in tangent (-5,0) give cp1 (5,0), cp2
      // (5,0) and end (10,0).
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, inTangent);

      pointsList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    // A closed path gets one more curve from the last vertex back to the first, so n vertices
    // yield n curves instead of n-1.
    if (closed) {
      PointF vertex = vertices.get(0);
      PointF previousVertex = vertices.get(length - 1);
      PointF previousOutTangent = outTangents.get(length - 1);
      PointF inTangent = inTangents.get(0);

      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, previousOutTangent);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, inTangent);

      pointsList.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    return new PointFShapeData(initialPoint, closed, pointsList);

  }
}
