/*
 * Mutable holder of two flags, both false by default, and a payload; toString writes a prefix,
 * both flags, the payload ("null" when unset) and a closing brace.
 */
package app.widget.core;

public class SettingsState {


    public boolean enabled = false;
    public boolean visible = false;
    public AnimatorScale payload;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendBoolean(sb, enabled, "");
        StringBuilderUtil.appendBoolean(sb, visible, "");
        sb.append(payload);
        sb.append('}');
        return sb.toString();
    }
}
