/*
 * Contract for turning the JSON value under a reader into V.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
  V parse(JsonReader reader, float scale) throws IOException;
}
