/*
 * Presenter over a ConfigListener view that adds nothing to BasePresenter.
 */
package app.widget.core;

// 自定义图标页面的 presenter
public final class IconCustomPresenter extends BasePresenter<ConfigListener> {

    public IconCustomPresenter(ConfigListener view) {
        super(view);
    }
}
