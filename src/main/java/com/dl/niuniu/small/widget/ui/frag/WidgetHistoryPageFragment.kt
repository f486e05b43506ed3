/*
 * Shows the saved widget configurations for one widget size category, or an entry for adding one
 * when there are none to show. initStatusBar reads the detail from the arguments and passes it to
 * the HistoryLoader presenter. setConfigs is the ConfigView callback that receives a list: it
 * picks an adapter and layout manager from detail.type, then subscribes a HistoryRefreshTask keyed
 * by that type. onDestroyView uses the stored type to unsubscribe the same key and then empties
 * the view cache. Every view lookup goes through findCachedView, which remembers each view it
 * finds.
 */
package com.dl.niuniu.small.widget.ui.frag

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.ConfigView
import app.widget.core.EventBus2
import app.widget.core.HistoryLoader
import app.widget.core.HistoryRefreshTask
import app.widget.core.StringDecoder
import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.BaseWidgetListAdapter
import com.dl.niuniu.small.widget.adapter.WidgetAdapterChaoDa
import com.dl.niuniu.small.widget.adapter.WidgetAdapterChaoXiao
import com.dl.niuniu.small.widget.adapter.WidgetAdapterDaHao
import com.dl.niuniu.small.widget.adapter.WidgetAdapterXiaoHao
import com.dl.niuniu.small.widget.adapter.WidgetAdapterZhongHao
import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList
import com.dl.niuniu.small.widget.ui.act.MainActivity
import com.dl.niuniu.small.widget.utils.WidgetListDecoration
import com.dl.niuniu.small.widget.widget.config.BaseConfig

class WidgetHistoryPageFragment : BaseFragment(), ConfigView {
    /**
     * Read from the arguments in initStatusBar. setConfigs dereferences it with !!, so it must be
     * set before a non-empty list arrives.
     */
    var detail: WidgetHistoryDataList.WidgetHistoryDetailList? = null
    /**
     * Stays -1 until setConfigs gets a non-empty list. onDestroyView relies on this to decide
     * whether to unsubscribe.
     */
    private var type = -1
    /**
     * Created lazily by findCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null

    // 收到 config list,刷新列表
    override fun setConfigs(configs: List<BaseConfig>) {
        AppLog2.logWarnTagged(pageName, StringDecoder.decode("") + configs)
        // An empty list shows the add entry, hides the list and returns before the type is stored
        // or a subscription is made, so type stays -1.
        if (configs.isEmpty()) {
            (findCachedView(R.id.voice_widget_history_add) as LinearLayout).visibility = View.VISIBLE

            var rl: ViewGroup = findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView
            rl.visibility = View.GONE
            return
        }
        type = detail!!.type
        AppLog2.logWarnTagged(pageName, StringDecoder.decode("") + configs)
        AppLog2.logWarnTagged(pageName, StringDecoder.decode("") + type)
        var adapter: BaseWidgetListAdapter? = null
        var layoutManager: LinearLayoutManager? = null
        // Types 1 and 2 use a two-column grid; types 3 to 5 use a single-column vertical list. For
        // example, type 2 gives WidgetAdapterXiaoHao in a grid with two items per row.
        when (type) {
            1 -> {
                adapter = WidgetAdapterChaoXiao(configs)
                layoutManager = GridLayoutManager(activity, 2)
            }
            2 -> {
                adapter = WidgetAdapterXiaoHao(configs)
                layoutManager = GridLayoutManager(activity, 2)
            }
            3 -> {
                adapter = WidgetAdapterZhongHao(configs)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            4 -> {
                adapter = WidgetAdapterDaHao(configs)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            5 -> {
                adapter = WidgetAdapterChaoDa(configs)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
        }
        // Any type outside 1 to 5 leaves adapter null. That case shows the add entry and returns
        // without touching the list's visibility or subscribing.
        if (adapter == null) {
            (findCachedView(R.id.voice_widget_history_add) as LinearLayout).visibility =
                View.VISIBLE
            return
        }
        AppLog2.logDebug(StringDecoder.decode("") + configs)
        var rl2: ViewGroup = findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView
        // setConfigs can run more than once on the same RecyclerView, so the decoration is added
        // only if none is present yet.
        if ((rl2 as RecyclerView).itemDecorationCount < 1) {
            (findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView).addItemDecoration(
                WidgetListDecoration())
        }
        val rl = findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView
        rl.visibility = View.VISIBLE
        (findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView)
            .layoutManager = layoutManager
        (findCachedView(R.id.voice_frag_page_list_rl) as RecyclerView)
            .adapter = adapter

        // 订阅刷新
        EventBus2.Holder.INSTANCE.subscribe(
            HistoryRefreshTask(
                this, StringDecoder.decode(""),
            StringDecoder.decode("") + type
                )
        )
    }

    override fun createPresenter(): BasePresenter<*> {
        return HistoryLoader(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribes only when setConfigs reached the point of storing a type.
        if (type != -1) {
            // 取消订阅刷新
            EventBus2.Holder.INSTANCE.unsubscribe(
                StringDecoder.decode(""),
                StringDecoder.decode("") + type
            )
        }
        // The cached views belong to the hierarchy just destroyed. Clearing the cache makes later
        // lookups search the new view.
        viewCache?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_layout_widget_history_list
    }

    /**
     * With no arguments, detail stays null and loadHistory receives null. The nullable cast skips
     * the load when there is no presenter.
     */
    override fun initStatusBar() {
        // 解析数据
        val bundle = arguments
        if (bundle != null) {
            detail =
                bundle.getSerializable(detailArgKey) as WidgetHistoryDataList.WidgetHistoryDetailList?
        }
        (presenter as HistoryLoader?)?.loadHistory(detail)
    }

    override fun initListeners() {
        val rl: ViewGroup = findCachedView(R.id.voice_widget_history_add) as LinearLayout
        // Starts MainActivity with the application context and the value 2, then finishes the
        // hosting activity.
        rl.setOnClickListener { v ->
            MainActivity.launcher.start(
                AppInitializer.Holder.INSTANCE.application,
                2
            )
            this@WidgetHistoryPageFragment.activity?.finish()
        }
    }

    /**
     * Returns the cached view, or looks it up in the fragment's current view and caches it. A miss
     * is not cached, so a later call retries. Call sites cast the result without a null check, so
     * a missing view throws there.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        val cache = viewCache
        val cachedValue: View? = cache!![id]
        if (cachedValue == null) {
            val resultValue: View? = view?.findViewById<View>(id)
            if (resultValue != null) {
                cache[id] = resultValue
                return resultValue
            } else {
                return null
            }
        } else {
            return cachedValue
        }
    }

    companion object {
        /**
         * Bundle key under which callers must put the serializable WidgetHistoryDetailList.
         */
        val detailArgKey = StringDecoder.decode("")
    }
}
