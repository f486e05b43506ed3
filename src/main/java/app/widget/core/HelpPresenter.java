package app.widget.core;

/**
 * Presenter over a TaskRequest view that adds nothing to BasePresenter.
 */
public final class HelpPresenter extends BasePresenter<TaskRequest> {
    public HelpPresenter(TaskRequest view) {
        super(view);
    }
}
