/*
 * API callback for the history-order request. On success it casts the result to
 * HistoryOrderListBean, notifies the presenter, then passes the list to the host only if one is
 * attached; on error it just notifies the presenter.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public class HistoryOrderCallback extends ApiCallback {

    public final ResourceWrapper presenter;

    @Override
    public void apply(Object obj) {
        HistoryOrderListBean historyOrderListBean = (HistoryOrderListBean) obj;
        presenter.notifyHost();
        if (null != presenter.host) {
            presenter.host.showOrders(historyOrderListBean);
        }
    }

    @Override
    public void dispatch(ApiError apiError) {
        presenter.notifyHost();
    }

    public HistoryOrderCallback(ResourceWrapper historyOrderPresenter) {
        this.presenter = historyOrderPresenter;
    }
}
