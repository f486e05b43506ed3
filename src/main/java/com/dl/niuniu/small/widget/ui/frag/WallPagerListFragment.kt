/*
 * Shows one wallpaper category as a paged, two-column grid loaded through a StaticWallPresenter.
 * newInstance attaches the arguments, and initData reads the category details from them. The first
 * initExtras call asks for the first page. After that, the load-more listener set up in initView
 * asks for more pages of the same category. Each result comes back through onItemsLoaded, which
 * builds the adapter on the first result and appends later results to it. A request is only sent
 * when the category id is non-empty, so detailList is never null when a result arrives.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.ItemListCallback
import app.widget.core.StaticWallPresenter
import app.widget.core.StringDecoder

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.WallPaperListAdapter
import com.dl.niuniu.small.widget.bean.AdItemBean
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.WallPaperDataList
import com.dl.niuniu.small.widget.utils.WallpaperListDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class WallPagerListFragment : BaseFragment(), ItemListCallback {
    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_more
    }

    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            // Stays null when there are no arguments or no value under DETAIL_ARG_KEY, and then no
            // request is ever sent.
            detailList = arguments.getSerializable(DETAIL_ARG_KEY) as WallPaperDataList.WallPaperDataDetailList?
        }
    }

    override fun initView(rootView: View) {
        val view =
            rootView.findViewById<View>(R.id.voice_frag_page_list_rl) as SwipeRecyclerView
        recyclerView = view
        AppUtils.createLoadMoreView(recyclerView, object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                // Until initExtras has run, scrolling to the end does not send a request.
                if (!hasLoaded) {
                    return
                }
                val detailList = this@WallPagerListFragment.detailList
                if (detailList == null || TextUtils.isEmpty(detailList.categoryOneId)) {
                    return
                }
                (presenter as StaticWallPresenter?)!!.loadWallpapers(detailList.categoryOneId)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): WallPagerListFragment {
            val fragment = WallPagerListFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val DETAIL_ARG_KEY: String = StringDecoder.decode("")
    }

    private lateinit var recyclerView: SwipeRecyclerView
    private var detailList: WallPaperDataList.WallPaperDataDetailList? = null
    /**
     * Becomes true on the first initExtras call, even if no request is sent because the category
     * is missing.
     */
    private var hasLoaded = false
    private var adapter: WallPaperListAdapter? = null

    override fun onItemsLoaded(list: List<BaseItemBean>) {
        // An empty page reports no data and no more pages, which stops further load-more calls. A
        // page with items leaves paging open.
        if (list.isEmpty()) {
            recyclerView.loadMoreFinish(true, false)
        } else {
            recyclerView.loadMoreFinish(false, true)
        }
        if (adapter == null) {
            // The adapter is given the category id and the presenter's page value as they are when
            // the first result arrives. The !! on detailList holds because requests are only sent
            // when it is non-null.
            adapter = WallPaperListAdapter(
                list, detailList!!.categoryOneId,
                (presenter!! as StaticWallPresenter).page,
                2
            )
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Ad entries take both columns of the grid; every other entry takes one.
                    if (list[position].itemType == AdItemBean.AD_ITEM_TYPE) {
                        return 2
                    } else {
                        return 1
                    }
                }
            }
            recyclerView.addItemDecoration(WallpaperListDecoration())
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        } else {
            // Later pages are appended to the adapter's list, and then the whole grid is redrawn.
            adapter!!.data.addAll(list)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return StaticWallPresenter(this)
    }

    override fun initExtras() {
        // Only the first call does anything; if the category is missing or its id is empty, it
        // returns without sending a request.
        if (!hasLoaded) {
            hasLoaded = true
            if (detailList == null || TextUtils.isEmpty(detailList!!.categoryOneId)) {
                return
            }
            (presenter!! as StaticWallPresenter).loadWallpapers(detailList!!.categoryOneId)
        }
    }
}
