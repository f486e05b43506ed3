/*
 * Shows one category's widget items in a three-column grid that loads more as the user scrolls.
 * initStatusBar reads the category detail from the arguments. initExtras makes the first request
 * through WidgetTabPresenter.loadTabs, only once, guarded by loaded. The load-more listener
 * repeats that request for further batches. onItemsLoaded builds the adapter and grid from the
 * first batch, and appends every later batch to the same adapter.
 */
package com.dl.niuniu.small.widget.ui.frag

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.ItemsCallback
import app.widget.core.StringDecoder
import app.widget.core.WidgetTabPresenter
import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.WidgetListAdapter
import com.dl.niuniu.small.widget.bean.AdItemBean
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.ModuleDataList
import com.dl.niuniu.small.widget.utils.WidgetListDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class WidgetPageListFragment : BaseFragment(), ItemsCallback {
    /**
     * Set by the first initExtras. After that, initExtras does nothing, and onLoadMore ignores
     * events until it is set.
     */
    private var loaded = false

    private var detail: ModuleDataList.ModuleDataDetailList? = null
    private var adapter: WidgetListAdapter? = null
    private lateinit var recyclerView: SwipeRecyclerView

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_more
    }

    override fun initExtras() {

        if (!loaded) {
            loaded = true
            // Without a category id, no request is made, although loaded is still set.
            if (detail != null && !TextUtils.isEmpty(detail?.categoryOneId)) {
                (presenter as WidgetTabPresenter).loadTabs(detail?.categoryOneId)
            }
        }
    }

    // 页面选中时加载（视图建好之后；首次加载由 initExtras 完成）
    fun requestInfoDatas() {
        // Lets the host trigger the first load when the page is selected. The null check skips the
        // call while no presenter exists.
        if (presenter != null) {
            initExtras()
        }
    }

    override fun initStatusBar() {
        // 解析数据
        val bundle = arguments
        if (bundle != null) {
            detail =
                bundle.getSerializable(detailArgKey) as ModuleDataList.ModuleDataDetailList?
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return WidgetTabPresenter(this)
    }

    override fun initView(view: View) {
        // The layout must use a SwipeRecyclerView under this id, or the cast throws.
        recyclerView = view.findViewById<View>(R.id.voice_frag_page_list_rl) as SwipeRecyclerView
        AppUtils.createLoadMoreView(
            recyclerView,
            object : SwipeRecyclerView.LoadMoreListener {
                override fun onLoadMore() {
                    if (!loaded) {
                        return
                    }
                    if (detail != null && !TextUtils.isEmpty(detail?.categoryOneId)) {
                        (presenter as WidgetTabPresenter).loadTabs(detail?.categoryOneId)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemsLoaded(list: List<BaseItemBean>) {
        // An empty batch is reported as no data with nothing more to load. A non-empty batch keeps
        // load-more enabled.
        if (list.isEmpty()) {
            recyclerView
                .loadMoreFinish(true, false)
        } else {
            recyclerView
                .loadMoreFinish(false, true)
        }
        // Only the first batch sets up the adapter, layout manager and decoration.
        if (adapter == null) {
            adapter = WidgetListAdapter(list)
            val layoutManager = GridLayoutManager(activity, 3)
            // The grid has three columns. Types 1 and 3 take one column each, so three fit in a
            // row. Type 2 takes two columns, an ad item fills the whole row, and any other type
            // gets 0.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item =
                        list[position]
                    return if (item.itemType == 1 || item.itemType == 3) {
                        1
                    } else if (item.itemType == 2) {
                        2
                    } else if (item.itemType == AdItemBean.AD_ITEM_TYPE) {
                        3
                    } else {
                        0
                    }
                }
            }
            // Adds the spacing decoration only when none is present yet.
            if (recyclerView.itemDecorationCount < 1) {
                recyclerView.addItemDecoration(
                    WidgetListDecoration()
                )
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else {
            // Later batches are appended to the existing adapter data, and the whole list is
            // redrawn.
            adapter!!.data.addAll(list)
            adapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Bundle key under which callers must put the serializable ModuleDataDetailList.
         */
        val detailArgKey = StringDecoder.decode("")
    }
}
