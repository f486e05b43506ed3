/*
 * Holds an immutable key, value and tag; the constructor takes the value second and the tag third.
 */
package app.widget.core;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdParams {
    public final String key;
    public final String tag;
    public final String value;

    public AdParams(String str, String str2, String str3, float f) {
        this.key = str;
        this.value = str2;
        this.tag = str3;
    }
}
