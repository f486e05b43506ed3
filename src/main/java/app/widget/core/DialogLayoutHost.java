package app.widget.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 布局容器宿主：提供内容布局容器与可取消设置。
 */
public interface DialogLayoutHost {
    /**
     * 设置是否允许取消。
     */
    DialogLayoutHost setCancelable(boolean cancelable);

    /**
     * 返回承载业务内容 View 的容器。
     */
    @NonNull
    ViewGroup getLayout();
}
