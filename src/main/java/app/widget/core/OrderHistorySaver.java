/*
 * Appends one order detail to a fetched order history and uploads the result. onSuccess takes the
 * existing HistoryOrderListBean and creates the bean or its list when either is null. It then adds
 * the stored detail, serialises the bean to JSON and compresses that to a hex string. Finally it
 * logs the string and uploads it under a name ending in the key. Errors passed to dispatch are
 * ignored.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.util.ArrayList;

public final class OrderHistorySaver extends BaseValueCallback {

    public final String key;
    public final HistoryOrderListBean.HistoryOrderDetailBean detail;

    public OrderHistorySaver(String str, HistoryOrderListBean.HistoryOrderDetailBean historyOrderDetailBean) {
        this.key = str;
        this.detail = historyOrderDetailBean;
    }

    @Override
    public void dispatch(ApiError error) {
    }

    @Override
    public void onSuccess(Object o) {
        HistoryOrderListBean historyOrderListBean = (HistoryOrderListBean) o;
        // The upload name is a decoded prefix followed by the key, so each key maps to its own
        // file.
        String fileName = StringDecoder.decode("") + this.key;
        HistoryOrderListBean.HistoryOrderDetailBean historyOrderDetailBean = this.detail;
        // A null bean or null list starts a fresh history, so the first order for a key still
        // yields a one-item list.
        if (historyOrderListBean == null) {
            historyOrderListBean = new HistoryOrderListBean();
            ArrayList<HistoryOrderListBean.HistoryOrderDetailBean> arrayList = new ArrayList<>();
            historyOrderListBean.setList(arrayList);
        } else if (historyOrderListBean.getList() == null) {
            ArrayList<HistoryOrderListBean.HistoryOrderDetailBean> arrayList2 = new ArrayList<>();
            historyOrderListBean.setList(arrayList2);
        }
        historyOrderListBean.getList().add(historyOrderDetailBean);
        String compressToHex = AppHelper.compressToHex(AppHelper.toJson3(historyOrderListBean));
        DebugLogger.writeLog(StringDecoder.decode("") + compressToHex);
        // The upload result goes to a NoOpStringCallback, and nothing here waits for it.
        CommonUtils.uploadFileToCos(fileName, compressToHex, new NoOpStringCallback());
    }
}
