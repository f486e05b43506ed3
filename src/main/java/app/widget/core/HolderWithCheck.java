package app.widget.core;

/**
 * Presenter over an ActionCallback view that adds nothing to BasePresenter.
 */
public class HolderWithCheck extends BasePresenter<ActionCallback> {

    public HolderWithCheck(ActionCallback v) {
        super(v);
    }
}
