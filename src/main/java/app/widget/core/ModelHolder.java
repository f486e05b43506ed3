package app.widget.core;

public class ModelHolder extends BasePresenter<ModelHolderView> {

    public ModelHolder(ModelHolderView v) {
        super(v);
    }
}
