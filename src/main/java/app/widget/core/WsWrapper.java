package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class WsWrapper extends BasePresenter<PresenterView> {
    public WsWrapper(@Nullable PresenterView view) {
        super(view);
    }
}
