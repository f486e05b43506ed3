package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class ItemWrapper extends BasePresenter<ItemModel> {
    public ItemWrapper(@Nullable ItemModel data) {
        super(data);
    }
}
