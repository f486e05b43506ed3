/*
 * Shows a saved list of wallpapers in a two-column grid, with no network paging. initData reads a
 * JSON array string from PrefStore and turns each element into a StaticWallListDetailBean. It then
 * hands the list to the ModelHolder presenter's handler, cast to ItemListCallback. onItemsLoaded
 * builds the grid on the first call and appends on later calls. It uses the lateinit recyclerView,
 * so initView must run before any list is delivered, or that access throws.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.ErrorLogger
import app.widget.core.ItemListCallback
import app.widget.core.ModelHolder
import app.widget.core.PrefStore
import app.widget.core.StringDecoder

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.WallPaperListAdapter
import com.dl.niuniu.small.widget.bean.AdItemBean
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.StaticWallListBean
import com.dl.niuniu.small.widget.utils.WallpaperListDecoration
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import org.json.JSONArray

class WallPagerListFragCollection : BaseFragment(), ItemListCallback {
    override fun getLayoutId(): Int {
        return R.layout.frag_layout_voice_page_list_load_more
    }

    override fun initData() {
        // If the presenter is missing, nothing is loaded and the grid is never built.
        val presenter = presenter as ModelHolder?
        if (presenter != null) {
            val data = PrefStore.getStaticWallList()
            AppLog2.logDebug(StringDecoder.decode("") + data)
            val strings: MutableList<BaseItemBean> = ArrayList()
            // Any exception stops the loop, and items already parsed are kept. For example, if the
            // fourth of six elements throws, the list holds three items.
            try {
                val itemJsonArray = JSONArray(data)
                for (i in 0 until itemJsonArray.length()) {
                    val item =
                        AppUtils.fromJson2(itemJsonArray.getString(i), StaticWallListBean.StaticWallListDetailBean::class.java)
                    // Elements that convert to null are skipped instead of added.
                    if (item != null) {
                        strings.add(item)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty result is logged as an error but is still delivered, so onItemsLoaded can
            // mark the list as finished.
            if (strings.isEmpty()) {
                ErrorLogger.logError(StringDecoder.decode(""))
            }
            (presenter.handler as ItemListCallback).onItemsLoaded(strings)
        }
    }

    override fun initView(rootView: View) {
        val view = rootView.findViewById<View>(R.id.voice_frag_page_list_rl)
        recyclerView = view as SwipeRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var recyclerView: SwipeRecyclerView
    private var adapter: WallPaperListAdapter? = null

    override fun onItemsLoaded(list: List<BaseItemBean>) {
        // An empty list reports that no data came back and that there are no more pages; otherwise
        // it reports data with more possibly to follow.
        if (list.isEmpty()) {
            recyclerView.loadMoreFinish(true, false)
        } else {
            recyclerView.loadMoreFinish(false, true)
        }
        // The first delivery builds the adapter, the span lookup, the decoration and the layout
        // manager. Later deliveries only append items and refresh.
        if (adapter == null) {
            adapter = WallPaperListAdapter(list, "", 0, 2)
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Ad items take both columns, making a full-width row; every other item takes
                    // one column.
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
            adapter!!.loading = true
        } else {
            adapter!!.data.addAll(list)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return ModelHolder(this)
    }
}
