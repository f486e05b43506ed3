/*
 * Supplies one prebuilt view for every createView request, whatever the parent or position.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * 广告视图 固定创建者
 */
public final class ConstantViewCreator extends AdViewProvider {
    public final View view;

    /**
     * The view is checked through Preconditions before being stored; the same instance is then
     * returned on every call.
     */
    public ConstantViewCreator(@NotNull View view) {
        Preconditions.requireArgument(view, ConfigDecoder.decode(StringDecoder.decode("")));
        this.view = view;
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent,
                           @NotNull AdContext position) {
        Preconditions.requireArgument(parent, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(position, ConfigDecoder.decode(StringDecoder.decode("")));
        // Parent and position are only checked, not used; since Android allows one parent per
        // view, callers must detach it before adding it again.
        return view;
    }
}
