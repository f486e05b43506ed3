/*
 * A callback contract that receives the context, the Glide instance and its registry in a single
 * initialize call.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface Initializer {

    void initialize(@NonNull Context context,
                    @NonNull Glide glide, @NonNull Registry registry);
}
