/*
 * Reads one JSON object from the reader into an AdParams holding three strings and a float weight.
 * Names are matched by their index in PARSE_OPTIONS, and unrecognised names are skipped.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PaymentConfigReader {

    /**
     * The order of these four names fixes the switch cases in parse: index 0 to 3 map to
     * sourceName, poolName, adLoadKey and weight.
     */
    public static final JsonReader.Options PARSE_OPTIONS = JsonReader.Options.of(
        StringDecoder.decode(""),
            StringDecoder.decode(""),
                StringDecoder.decode(""),
            StringDecoder.decode(""));

    public static AdParams parse(JsonReader jsonReader) throws IOException {
        AdParams adParams = null;
        String sourceName = null;
        String poolName = null;
        String adLoadKey = null;
        float weight = 0;

        // The reader must be positioned at the start of an object; endObject then consumes its
        // closing brace.
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            // An unmatched name yields no case index and is left unread, so the default branch
            // skips both the name and its value. If a name repeats, its last value wins.
            int selection = jsonReader.selectName(PARSE_OPTIONS);
            switch (selection) {
                case 0:
                    sourceName = jsonReader.nextString();
                    break;
                case 1:
                    poolName = jsonReader.nextString();
                    break;
                case 2:
                    adLoadKey = jsonReader.nextString();
                    break;
                case 3:
                    // The double is narrowed to float. A missing weight stays 0 and missing
                    // strings stay null in the result.
                    weight = (float) jsonReader.nextDouble();
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }

        jsonReader.endObject();
        adParams = new AdParams(sourceName, poolName, adLoadKey, weight);
        return adParams;
    }
}
