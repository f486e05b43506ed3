/*
 * Presenter bound to an ItemTag view, adding nothing beyond the BasePresenter constructor.
 */
package app.widget.core;

public class ItemHolder extends BasePresenter<ItemTag> {

    public ItemHolder(ItemTag view) {
        super(view);
    }


}
