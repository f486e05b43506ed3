/*
 * A host view with one callback, which receives the loaded order list to show.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

/**
 * The order history page: shows the user's paid orders once they are loaded.
 */
public interface HistoryOrderView extends ActivityHost<Object> {
    void showOrders(HistoryOrderListBean orderListBean);
}
