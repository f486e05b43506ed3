/*
 * Receives the list of items a presenter loaded, in addition to the WebViewHost contract.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.BaseItemBean;

import java.util.List;

public interface ItemsCallback extends WebViewHost {
    void onItemsLoaded(List<BaseItemBean> list);
}
