/*
 * Presenter subclass that only passes a nullable HistoryLoadListener to BasePresenter.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class ItemWrapper extends BasePresenter<HistoryLoadListener> {
    public ItemWrapper(@Nullable HistoryLoadListener data) {
        super(data);
    }
}
