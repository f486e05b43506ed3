/*
 * Presenter with no logic of its own; the BasePresenter constructor receives the view.
 */
package app.widget.core;

// 选择本地应用页面的 presenter
public final class SelectLocalAppPresenter extends BasePresenter<SelectLocalAppView> {

    public SelectLocalAppPresenter(SelectLocalAppView view) {
        super(view);
    }
}
