/*
 * View contract for a paged category list: showListItem receives a loaded page, and finishLoading
 * marks the end.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.BaseItemBean;

import java.util.List;

/**
 * A page of a category list: shows the items a loader brings, and hears when there are no more.
 */
public interface PageListView extends WebViewHost {

    void showListItem(List<BaseItemBean> dataList);

    void finishLoading();
}
