package app.widget.core;

/**
 * Integer 值解析器。
 */
public class IntEvaluator implements ValueParser {
    public static final IntEvaluator INSTANCE = new IntEvaluator();

    @Override
    public Object parse(JsonReader reader, float scale) {
        return Math.round(scale * PointListParser.readNumber(reader));
    }
}
