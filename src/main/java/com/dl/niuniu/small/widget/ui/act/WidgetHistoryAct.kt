/*
 * Shows one history page per widget size and starts on a chosen page. initViews reads the launch
 * extras, builds one WidgetHistoryDetailList per title in widget_history_sizes and hands the list
 * straight to onHistoryLoaded. That method makes a WidgetHistoryPageFragment per entry, carrying
 * the entry in its arguments, puts them in a FragmentAdapter on the ViewPager and adds one
 * custom-titled tab per page. It links tabs and pager in both directions and adds a
 * HistoryTabListener. launch in the companion starts the screen from outside an activity with the
 * flag extra set.
 */
package com.dl.niuniu.small.widget.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.widget.core.AppInitializer
import app.widget.core.BasePresenter
import app.widget.core.HistoryLoadListener
import app.widget.core.HistoryTabListener
import app.widget.core.ItemWrapper
import app.widget.core.StringDecoder
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.FragmentAdapter
import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList
import com.dl.niuniu.small.widget.ui.frag.WidgetHistoryPageFragment
import com.google.android.material.tabs.TabLayout

/**
 * 小组件历史: one page per widget size listing the widgets made in that size.
 * Opened from a widget (or its config activity) it starts on that size's page.
 */
class WidgetHistoryAct : BaseActivity(), HistoryLoadListener {

    /**
     * The page to show first, read from the launch intent and 0 when absent. onHistoryLoaded
     * ignores values outside the page range.
     */
    private var index = 0

    override fun getLayoutResId(): Int = R.layout.act_widget_history

    override fun createPresenter(): BasePresenter<*>? {
        return ItemWrapper(this)
    }

    override fun initViews() {
        // hasIndex lives in the companion, so this overwrites a process-wide flag, and a launch
        // without the extra resets it to false.
        hasIndex = intent.getBooleanExtra(StringDecoder.decode(""), false)
        index = intent.getIntExtra(StringDecoder.decode(""), 0)
        findViewById<TextView>(R.id.view_common_title_bar_tv).setText(R.string.widget_history_title)
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener { finish() }
        val data = WidgetHistoryDataList()
        val titles = resources.getStringArray(R.array.widget_history_sizes)
        for (i in titles.indices) {
            // type is 1-based: the first title gets type 1, and with five titles the last gets
            // type 5.
            data.list.add(WidgetHistoryDataList.WidgetHistoryDetailList(i + 1, titles[i]))
        }
        // The pages come from resources, so the HistoryLoadListener callback is called here
        // directly with the list built above.
        onHistoryLoaded(data)
    }

    override fun onHistoryLoaded(list: WidgetHistoryDataList) {
        val fragments = ArrayList<Fragment>()
        for (detail in list.list) {
            val fragment = WidgetHistoryPageFragment()
            fragment.arguments = Bundle().apply {
                // Each fragment gets only its own entry under detailArgKey, which works because
                // WidgetHistoryDetailList is Serializable.
                putSerializable(WidgetHistoryPageFragment.detailArgKey, detail)
            }
            fragments.add(fragment)
        }
        val pager = findViewById<ViewPager>(R.id.act_widget_history_vp)
        pager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        val tabLayout = findViewById<TabLayout>(R.id.act_widget_history_tab)
        // tabs joined to the pager as MainActivity joins them (FragmentAdapter gives no page titles)
        for (i in list.list.indices) {
            // Only the first tab is selected while adding, so tab 0 is current before any jump to
            // index.
            tabLayout.addTab(tabLayout.newTab(), i == 0)
        }
        // Swiping the pager selects the matching tab, and the next line makes a tab tap move the
        // pager, keeping both in step.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        tabLayout.addOnTabSelectedListener(HistoryTabListener(this))
        for (i in list.list.indices) {
            // The tabs were added without text, so each gets a custom view holding its page title,
            // matched by position.
            val view = LayoutInflater.from(this).inflate(R.layout.view_layout_voice_list_title, null)
            view.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title).text = list.list[i].title
            tabLayout.getTabAt(i)?.customView = view
        }
        // Guards the launch index: with five pages, an index of 7 or -1 leaves the pager on page
        // 0.
        if (index in list.list.indices) {
            pager.currentItem = index
        }
    }

    companion object {
        // set while the screen was opened from a widget: picking a history item puts it on that widget
        @JvmField
        var hasIndex = false

        @JvmStatic
        fun launch(index: Int) {
            // The context held by AppInitializer need not be an Activity, and
            // FLAG_ACTIVITY_NEW_TASK lets the start work outside one. Assigning flags replaces any
            // other flags. The boolean extra is always true from this path.
            val context = AppInitializer.Holder.INSTANCE.getContext()
            val intent = Intent(context, WidgetHistoryAct::class.java)
            intent.putExtra(StringDecoder.decode(""), true)
            intent.putExtra(StringDecoder.decode(""), index)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
