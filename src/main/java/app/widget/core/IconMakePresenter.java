/*
 * Binds an IconMakeView to the shared presenter base and adds nothing else.
 */
package app.widget.core;

// 图标制作页面的 presenter
public final class IconMakePresenter extends BasePresenter<IconMakeView> {

    public IconMakePresenter(IconMakeView view) {
        super(view);
    }
}
