package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder2 extends BasePresenter<AdSignal> {
    public ValueHolder2(@Nullable AdSignal adSignal) {
        super(adSignal);
    }
}
