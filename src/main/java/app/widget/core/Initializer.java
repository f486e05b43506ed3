package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface Initializer {

    void initialize(@NonNull Context context,
                    @NonNull GlideApi glide, @NonNull Registry registry);
}
