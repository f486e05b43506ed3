/*
 * Reads one JSON object into a DocumentData for text. It loops over the object's names and matches
 * each against fieldNames, then stores the value in the local for that index. Unknown names are
 * skipped with their values. Any field that is absent keeps its default: CENTER justification,
 * strokeOverFill true, and null or zero for the rest. The scale argument is not used.
 */
package app.widget.core;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class StrokeParser implements ValueParser {
   public static final StrokeParser INSTANCE = new StrokeParser();
   /**
    * The position of each name in these options decides which switch case reads its value.
    */
   public static final JsonReader.Options fieldNames;

   static {
      fieldNames = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
   }

   @Override
   public Object parse(JsonReader reader, float scale) throws IOException {
      DocumentData.Justification justification = DocumentData.Justification.CENTER;
      reader.beginObject();
      String text = null;
      String fontName = null;
      float size = 0.0F;
      int tracking = 0;
      float lineHeight = 0.0F;
      float baselineShift = 0.0F;
      int color = 0;
      int strokeColor = 0;
      float strokeWidth = 0.0F;
      boolean strokeOverFill = true;

      while (reader.hasNext()) {
         // A name not in the options yields -1 and is left unread, so the default case skips both
         // the name and its value.
         switch (reader.selectName(fieldNames)) {
            case 0:
               text = reader.nextString();
               break;
            case 1:
               fontName = reader.nextString();
               break;
            case 2:
               size = (float) reader.nextDouble();
               break;
            case 3: {
               // The number indexes Justification in declaration order; for example 1 picks
               // values()[1], while 5 or -1 gives CENTER.
               int value = reader.nextInt();
               DocumentData.Justification fallback = DocumentData.Justification.CENTER;
               // Out-of-range indices fall back to the default justification
               justification = value <= 2 && value >= 0 ? DocumentData.Justification.values()[value] : fallback;
               break;
            }
            case 4:
               tracking = reader.nextInt();
               break;
            case 5:
               lineHeight = (float) reader.nextDouble();
               break;
            case 6:
               baselineShift = (float) reader.nextDouble();
               break;
            case 7:
               // Both colors are read with JsonUtils.readColor and kept as int values.
               color = JsonUtils.readColor(reader);
               break;
            case 8:
               strokeColor = JsonUtils.readColor(reader);
               break;
            case 9:
               strokeWidth = (float) reader.nextDouble();
               break;
            case 10:
               strokeOverFill = reader.nextBoolean();
               break;
            default:
               reader.skipName();
               reader.skipValue();
         }
      }

      // This closes the object opened before the loop; it must come after every name has been
      // consumed.
      reader.endObject();
      // The arguments must follow the order of the DocumentData constructor's parameters.
      return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, strokeOverFill);
   }
}
