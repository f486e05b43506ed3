/*
 * Presenter bound to an ItemListCallback view, adding no behaviour beyond BasePresenter.
 */
package app.widget.core;

public class ModelHolder extends BasePresenter<ItemListCallback> {

    public ModelHolder(ItemListCallback v) {
        super(v);
    }
}
