/*
 * Presenter over an AdSignal, which may be null; all of its behaviour comes from BasePresenter.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class AccountPresenter extends BasePresenter<AdSignal> {
    public AccountPresenter(@Nullable AdSignal adSignal) {
        super(adSignal);
    }
}
