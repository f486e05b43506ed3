package encoded.strings.decoder;

/** Kin of app.widget.core.StringDecoder: hands its argument back as it is, no string is decoded here. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
