/*
 * Float interpolation, floor modulo and int clamping, plus a key-path check that records matching
 * content names, and a single static point shared by every caller.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

/**
 * 形状插值用到的小工具：线性插值，以及把曲线数据转成路径时记下的当前落笔点。
 */
public class MiscUtils {
    /**
     * One instance serves all callers, so a value written here holds only until the next write.
     */
    public static final PointF currentPoint = new PointF();

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }

    public static float floorMod(float x, float y) {
        // Both arguments are truncated to int for the division, so floorMod(-7.5f, 3f) takes
        // floorDiv(-7, 3) = -3 and returns -7.5 + 9 = 1.5. A y between -1 and 1 truncates to 0 and
        // throws ArithmeticException.
        return x - y * floorDiv((int) x, (int) y);
    }

    private static int floorDiv(int x, int y) {
        int r = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int mod = x % y;
        // Java division truncates toward zero, so a nonzero remainder with differing signs steps
        // down by one: -7 / 2 is -3, corrected to -4.
        if (!sameSign && mod != 0) {
            r--;
        }
        return r;
    }

    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                      KeyPath currentPartialKeyPath, AdInteractionCallback content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }

    public static int clamp(int number, int min, int max) {
        // If min exceeds max, the result is always min, because Math.max is applied last.
        return Math.max(min, Math.min(max, number));
    }
}
