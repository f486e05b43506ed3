/*
 * Holds a single static Context, annotated NotNull but never assigned here.
 */
package app.widget.core;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AppContext {

    @NotNull
    public static Context context;

}
