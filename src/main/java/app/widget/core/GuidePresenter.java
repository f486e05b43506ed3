package app.widget.core;

/**
 * Presenter for a GuideView that adds nothing to what BasePresenter does.
 */
public class GuidePresenter extends BasePresenter<GuideView> {

    public GuidePresenter(GuideView view) {
        super(view);
    }
}
