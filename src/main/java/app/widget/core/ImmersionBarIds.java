/*
 * Exposes the ImmersionBar library's status bar and navigation bar view resource IDs as int
 * constants; loading the class also runs a static block of StringDecoder calls whose results are
 * discarded.
 */
package app.widget.core;

import com.gyf.immersionbar.R;

/**
 * ImmersionBar 默认 View ID 引用。
 */
public class ImmersionBarIds {
    static {
        // 解码结果未被使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Copied from the library's R.id, so it equals the ID the library gives its status bar view.
     */
    public static final int statusBarViewId = R.id.immersion_status_bar_view;
    public static final int navBarViewId = R.id.immersion_navigation_bar_view;
}
