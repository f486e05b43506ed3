package app.widget.core;

public interface ValueParser<V> {
  V parse(JsonReader reader, float scale);
}
