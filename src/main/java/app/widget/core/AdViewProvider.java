/*
 * Abstract base for parts that build an ad view inside a parent ViewGroup and keep a FlowState
 * listener for load events.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdViewProvider {

    public int seedValue = 12333;

    public FlowState listener;

    /**
     * 创建广告对象
     */
    @Nullable
    public abstract View createView(@NotNull ViewGroup parent, @NotNull AdContext context);

    public int getFlags() {
        return 0x10000000;
    }

    /**
     * 设置广告加载监听器
     */
    public final void setListener(@Nullable FlowState listener) {
        if (listener == null) {
            Random random = new Random();
            random.nextInt(random.nextInt(seedValue) > 10 ? 11 : 1312);
        }
        // A null listener is stored as is, which clears any listener set before.
        this.listener = listener;
    }
}
