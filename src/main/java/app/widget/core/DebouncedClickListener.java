/*
 * Click listener that drops clicks arriving within intervalMillis of the last accepted one and
 * forwards the rest to onSafeClick.
 */
package app.widget.core;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    // 记录上次点击时间
    public long lastClickTime = 0;

    // 防抖间隔，单位：毫秒（默认 1 秒）
    public long intervalMillis = 1000;

    /**
     * 安全点击时回调（防抖生效）
     */
    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // The gap must exceed the interval, so with the 1000 ms default a click exactly 1000 ms
        // later is dropped; a dropped click does not reset lastClickTime.
        if (Math.abs(now - lastClickTime) > intervalMillis) { // 间隔内屏蔽重复点击
            lastClickTime = now;
            onSafeClick(v);
        }
    }
}
