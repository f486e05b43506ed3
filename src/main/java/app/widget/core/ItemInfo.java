/*
 * Holder of four text fields whose toString puts each field on its own line after a decoded label,
 * with decoded text at both ends; null fields print as "null".
 */
package app.widget.core;

public class ItemInfo {

    public String name;
    public String value;
    public String type;
    public String detail;

    @Override
    public String toString() {
        return StringDecoder.decode("") + StringDecoder.decode("") + name + "\n" +
                StringDecoder.decode("") + value + "\n" +
                StringDecoder.decode("") + type + "\n" +
                StringDecoder.decode("") + detail + "\n" +
                StringDecoder.decode("");
    }
}
