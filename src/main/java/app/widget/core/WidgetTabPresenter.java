/*
 * Loads widget tab items one page at a time for an ItemsCallback. loadTabs builds the request path
 * from the position and the current pageIndex. On success while attached, it copies the returned
 * data, advances pageIndex, may insert one cached native ad at the server-given index, and hands
 * the list on. Errors and empty responses deliver an empty list instead.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.AdItemBean;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;

import java.util.ArrayList;

public class WidgetTabPresenter extends BasePresenter<ItemsCallback> {
    /**
     * Starts at 0 and grows by one after each successful attached load, so the next request uses
     * the new value.
     */
    public int pageIndex = 0;

    public WidgetTabPresenter(ItemsCallback callback) {
        super(callback);
    }

    public void loadTabs(String position) {
        log(StringDecoder.decode("") + position);
        NetClient client = NetClient.getInstance();
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendPrefixed("", builder, position);
        client.sendRequest(builder.append(this.pageIndex).toString(), null, new NetworkCallback() {
            @Override
            public void onSuccess(Object result) {
                WidgetTabListBean widgetTabListBean = (WidgetTabListBean) result;
                WidgetTabPresenter.this.log(StringDecoder.decode("") + widgetTabListBean);
                // An empty response is delivered even when the presenter is detached, unlike the
                // other paths, and it does not advance the page.
                if (widgetTabListBean == null || widgetTabListBean.getData() == null) {
                    WidgetTabPresenter.this.handler.onItemsLoaded(new ArrayList());
                    return;
                }
                ArrayList items = new ArrayList<>(widgetTabListBean.getData());
                if (WidgetTabPresenter.this.isAttached()) {
                    WidgetTabPresenter.this.pageIndex++;
                    // The ad index must lie within 0 to size, and adding at index equal to size
                    // appends. For example, with 10 items an adIndex of 10 puts the ad last, while
                    // 11 skips it.
                    if (!AdConfig.isAdBlocked() && widgetTabListBean.getAdIndex() != -1 && widgetTabListBean.getAdIndex() <= items.size()) {
                        LoadedAd adInfo = NativeAdCache.getInstance().pollAd(StringDecoder.decode(""), true);
                        // A null from pollAd, when no ad is available, leaves the list unchanged.
                        if (adInfo != null) {
                            items.add(widgetTabListBean.getAdIndex(), new AdItemBean(adInfo));
                        }
                    }
                    WidgetTabPresenter.this.handler.onItemsLoaded(items);
                }
            }

            @Override
            public void onError(NetworkError error) {
                if (WidgetTabPresenter.this.isAttached()) {
                    WidgetTabPresenter.this.handler.onItemsLoaded(new ArrayList());
                }
            }
        }, WidgetTabListBean.class, true);
    }
}
