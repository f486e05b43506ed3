/*
 * Receives the result of a config request for one tab item. If the presenter is still attached, it
 * passes the config to the presenter and handler, or falls back to refresh2 on null or error.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WidgetTabListBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

/**
 * Hands the widget config loaded for the opened tab item to the detail page. The config takes the
 * item's lock state, which the page's buttons go by.
 */
public final class PresenterRequestCallback extends NetworkCallback<Object> {
    public final WidgetPinPresenter presenter;
    public final WidgetTabListBean.WidgetTabItemBean item;

    public PresenterRequestCallback(WidgetPinPresenter presenter, WidgetTabListBean.WidgetTabItemBean item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onSuccess(Object result) {
        if (!presenter.isAttached()) {
            return;
        }
        // The result must be a BaseConfig or null; anything else fails the cast.
        BaseConfig config = (BaseConfig) result;
        if (config == null) {
            presenter.handler.refresh2();
            return;
        }
        // The state is copied before setConfig and bindConfig so both see the item's state.
        config.state = item.state;
        presenter.setConfig(config);
        presenter.handler.bindConfig(config);
    }

    @Override
    public void onError(NetworkError error) {
        if (presenter.isAttached()) {
            presenter.handler.refresh2();
        }
    }
}
