/*
 * Shows a two-column grid of theme items for one category, loaded page by page through an
 * IconTabLoader presenter. initData reads the category from the fragment arguments, and the first
 * initExtras call sends the first request. initView registers a load-more listener that asks for
 * further pages, but only after that first request has been made. Results arrive through
 * showListItem, which builds the grid on the first call and appends to it after that.
 * adjustListPadding sets the bottom padding, which reserves room below the list unless ads are
 * blocked, and it ignores repeat calls that come within 100 ms.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.AdConfig
import app.widget.core.AppInitializer
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.IconTabLoader
import app.widget.core.PageListView
import app.widget.core.StringDecoder

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.ThemeListAdapter
import com.dl.niuniu.small.widget.bean.AdItemBean
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.ThemeDataList
import com.dl.niuniu.small.widget.utils.GridSpacingDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.math.abs

class ThemePageListFragment : BaseFragment(), PageListView {
    /**
     * Set by the first initExtras call; onLoadMore returns early until then, so paging cannot
     * start before the first request.
     */
    private var hasLoaded = false
    /**
     * Filled in by initData from the arguments. Its categoryOneId is the key for every loadIcons
     * call, and a null object or an empty id means nothing is ever requested.
     */
    private var detailList: ThemeDataList.MainDataDetailList? = null
    companion object {
        @JvmField
        val DETAIL_ARG_KEY: String = StringDecoder.decode("")
    }

    private val voice_frag_page_list_rl get() = contentView.findViewById<SwipeRecyclerView>(R.id.voice_frag_page_list_rl)

    override fun createPresenter(): BasePresenter<*> {
        return IconTabLoader(this)
    }

    /**
     * Only the first call sends a request, but every call re-applies the padding, subject to the
     * throttle.
     */
    override fun initExtras() {
        if (!hasLoaded) {
            hasLoaded = true
            val detailList = detailList
            if (detailList != null && !TextUtils.isEmpty(detailList.categoryOneId)) {
                (presenter!! as IconTabLoader).loadIcons(detailList.categoryOneId)
            }
        }
        adjustListPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Time of the last padding change that went through; it starts at 0, so the first call always
     * passes the throttle.
     */
    private var lastRefreshTime: Long = 0
    private var minRefreshInterval: Long = 100
    /**
     * Example: a call at t=1000 ms sets the padding, and a call from onResume at t=1050 ms returns
     * early because 50 < 100. Using abs also throttles when the clock has moved backwards.
     */
    private fun adjustListPadding() {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated calls within minRefreshInterval
        if (abs(currentTimeMillis - lastRefreshTime) < minRefreshInterval) {
            return
        }
        if (voice_frag_page_list_rl == null) {
            return
        }
        // The time is stored only after the view check, so a call made before the view exists does
        // not block the next call.
        lastRefreshTime = currentTimeMillis
        val initializer = AppInitializer.Holder.INSTANCE
        val context = initializer.getContext()
        // The 65 is passed through pxToDp, and the result is used as the padding value. If ads are
        // blocked, the padding becomes 0.
        var bottomPadding = AppUtils.pxToDp(context, 65.0f)
        if (AdConfig.isAdBlocked()) {
            bottomPadding = 0
        }
        with(voice_frag_page_list_rl) {
            // Only the bottom padding changes; the other three sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }

    }

    private var adapter: ThemeListAdapter? = null
    /**
     * The first call creates the adapter and layout, and each later call appends one more page. In
     * both cases loadMoreFinish(false, true) reports that data came back and that more may follow.
     */
    override fun showListItem(dataList: List<BaseItemBean>) {
        voice_frag_page_list_rl.loadMoreFinish(false, true)
        if (adapter == null) {
            adapter = ThemeListAdapter(dataList)
            val layoutManager = GridLayoutManager(activity, 2)
            // Ad items fill both columns, so each one takes a full row; every other item fills one
            // of the two columns.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (dataList[position].itemType == AdItemBean.AD_ITEM_TYPE) 2 else 1
                }
            }
            val recyclerView = voice_frag_page_list_rl
            // Adding the spacing decoration only when none exists keeps the spacing from doubling
            // if the view already has one.
            if (recyclerView.itemDecorationCount < 1) {
                voice_frag_page_list_rl.addItemDecoration(GridSpacingDecoration())
            }
            voice_frag_page_list_rl.layoutManager = layoutManager
            voice_frag_page_list_rl.adapter = adapter
        } else {
            // New items are appended to the adapter's list, and then the whole grid is redrawn.
            adapter!!.data.addAll(dataList)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reports no data and no more pages, so the list stops asking for more.
     */
    override fun finishLoading() {
        voice_frag_page_list_rl.loadMoreFinish(true, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_margin
    }

    override fun initView(rootView: View) {
        val recyclerView = voice_frag_page_list_rl
        AppUtils.createLoadMoreView(recyclerView, object : SwipeRecyclerView.LoadMoreListener {
            // Asks for the next page of the same category, but only once initExtras has sent the
            // first request and the category id is usable.
            override fun onLoadMore() {
                if (!hasLoaded) {
                    return
                }
                val detailList = detailList
                if (detailList == null || TextUtils.isEmpty(detailList.categoryOneId)) {
                    return
                }
                (presenter as IconTabLoader?)!!.loadIcons(detailList.categoryOneId)
            }
        })
    }

    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            detailList = arguments.getSerializable(DETAIL_ARG_KEY) as ThemeDataList.MainDataDetailList?
        }
    }

    override fun onResume() {
        super.onResume()
        adjustListPadding()
    }
}
