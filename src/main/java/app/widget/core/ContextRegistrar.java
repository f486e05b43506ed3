/*
 * Deprecated callback that receives an Android Context and a GlideBuilder, so an implementer can
 * adjust Glide's setup.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface ContextRegistrar {
    void register(
            @NonNull Context context, @NonNull GlideBuilder engineComponents);
}
