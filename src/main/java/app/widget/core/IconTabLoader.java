/*
 * pageIndex is the only state, and loadIcons both reads and advances it. Repeated calls therefore
 * walk through the pages in order. A failed request, a detached view or an empty page leaves the
 * index where it was, so the next call asks for the same page again. Results reach the view only
 * through handler.showListItem or handler.finishLoading, and only while the presenter is still
 * attached.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.AdItemBean;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;

import java.util.ArrayList;

/**
 * Loads a theme category's icon sets page by page for its list page; an ad takes the place the
 * server gives it, unless ads are blocked. An empty page ends the list.
 */
public class IconTabLoader extends BasePresenter<PageListView> {
    /**
     * Next page to request; it starts at 0 and nothing in this class resets it.
     */
    public int pageIndex = 0;

    public IconTabLoader(PageListView view) {
        super(view);
    }

    public void loadIcons(String categoryId) {
        log(StringDecoder.decode("") + categoryId);
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendPrefixed("", builder, categoryId);
        // pageIndex is appended last to the address, so a request for page 2 ends with "2".
        NetClient.getInstance().sendRequest(builder.append(this.pageIndex).toString(), null, new NetworkCallback() {
            @Override
            public void onSuccess(Object result) {
                MainIconTabListBean bean = (MainIconTabListBean) result;
                // A response that arrives after the view has detached is dropped without touching
                // handler.
                if (!isAttached()) {
                    return;
                }
                if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                    handler.finishLoading();
                    return;
                }
                ArrayList items = new ArrayList<>(bean.getData());
                // The index moves on only once a page with items has arrived.
                pageIndex++;
                // The bound keeps ArrayList.add in range. With 10 items, an ad index of 10 appends
                // the ad at the end, 3 makes it the fourth of 11 items, and -1 means the page has
                // no ad slot.
                if (!AdConfig.isAdBlocked() && bean.getAdIndex() != -1 && bean.getAdIndex() <= items.size()) {
                    LoadedAd adInfo = NativeAdCache.getInstance().pollAd(StringDecoder.decode(""), true);
                    // When the cache has no ad ready, the page is shown without one.
                    if (adInfo != null) {
                        items.add(bean.getAdIndex(), new AdItemBean(adInfo));
                    }
                }
                handler.showListItem(items);
            }

            @Override
            public void onError(NetworkError error) {
                if (isAttached()) {
                    handler.finishLoading();
                }
            }
        }, MainIconTabListBean.class, true);
    }
}
