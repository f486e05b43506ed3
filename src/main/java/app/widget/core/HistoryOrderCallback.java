package app.widget.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

public class HistoryOrderCallback extends ApiCallback {

    public final HistoryOrderPresenter presenter;

    @Override
    public void apply(Object obj) {
        HistoryOrderListBean historyOrderListBean = (HistoryOrderListBean) obj;
        presenter.onRequestFinished();
        if (null != presenter.view) {
            ((HistoryOrderView) presenter.view).showHistoryOrders(historyOrderListBean);
        }
    }

    @Override
    public void dispatch(ApiError apiError) {
        presenter.onRequestFinished();
    }

    public HistoryOrderCallback(HistoryOrderPresenter historyOrderPresenter) {
        this.presenter = historyOrderPresenter;
    }
}
