/*
 * Holds one configuration entry read from a JSON object: a numeric id, a ratio that starts at 1.0,
 * and four string fields. parse fills the instance passed to it rather than this one. toString
 * prints the fields in a brace-closed form with single-quoted strings.
 */
package app.widget.core;

import org.json.JSONObject;

public class HookConfig {
    public long id;
    public String name;
    public String value;
    public String extra;
    public String tag;
    public double ratio = 1.0d;

    /**
     * A null object leaves the target untouched. Missing keys give 0 for id and NaN for ratio,
     * since optDouble's default replaces the 1.0 initial value. Missing string fields come back
     * empty.
     */
    public void parse(HookConfig hookConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        hookConfig.id = jSONObject.optLong(StringDecoder.decode(""));
        hookConfig.ratio = jSONObject.optDouble(StringDecoder.decode(""));
        hookConfig.name = jSONObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" when a key holds JSON null, so that text is turned
        // into an empty string. The same check follows each string field.
        if (JSONObject.NULL.toString().equals(hookConfig.name)) {
            hookConfig.name = "";
        }
        hookConfig.value = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(hookConfig.value)) {
            hookConfig.value = "";
        }
        hookConfig.extra = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(hookConfig.extra)) {
            hookConfig.extra = "";
        }
        hookConfig.tag = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(hookConfig.tag)) {
            hookConfig.tag = "";
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendValue(sb, this.id, "");
        sb.append(this.ratio);
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendQuoted(sb, this.name, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.value, '\'', "");
        StringBuilderUtil.appendQuoted(sb, this.extra, '\'', "");
        return StringBuilderUtil.appendQuotedAndClose(sb, this.tag, '\'', '}');
    }
}
