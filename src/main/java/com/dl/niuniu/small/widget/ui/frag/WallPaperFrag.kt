/*
 * Shows two switchable sets of wallpaper pages, dynamic and static, each a ViewPager with a
 * TabLayout filled from data that a WallPaperPresenter delivers through WallPaperCallback. Tapping
 * a header restyles both headers, records the choice in dynamic, asks the presenter for that kind
 * and shows only the matching page root. onLoadSuccess feeds the static PageTrigger and
 * onItemSelected feeds the dynamic one. Each PageTrigger turns the list into one
 * WallPagerListFragment and one custom tab per entry. initData must run before any callback,
 * because both triggers are lateinit and would throw if read earlier.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder
import app.widget.core.WallPaperCallback
import app.widget.core.WallPaperPresenter
import app.widget.core.WallPaperTabListener

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WallPaperDataList
import com.dl.niuniu.small.widget.ui.act.WallPaperCollectionAct
import com.dl.niuniu.small.widget.ui.view.AppViewPager
import com.dl.niuniu.small.widget.ui.view.UpDownSwipeRefreshLayout
import com.google.android.material.tabs.TabLayout

class WallPaperFrag : BaseFragment(), WallPaperCallback, View.OnClickListener {

    /**
     * Which set is chosen; initStatusBar and pull-to-refresh read it, so a reload fetches the set
     * on screen. It starts false, so the first load asks for the static set.
     */
    var dynamic = false

    /**
     * Both triggers hold the same refresh layout, so clearing it through staticPages stops the one
     * shared spinner.
     */
    override fun onLoadStart() {
        staticPages.refreshLayout.isRefreshing = false
    }

    /**
     * Same shared refresh layout as in onLoadStart, reached here through dynamicPages.
     */
    override fun onLoadEnd() {
        dynamicPages.refreshLayout.isRefreshing = false
    }

    /**
     * Both are assigned in initData and hold their own pager and tab layout.
     */
    lateinit var dynamicPages: PageTrigger
    lateinit var staticPages: PageTrigger

    override fun createPresenter(): BasePresenter<*> = WallPaperPresenter(this)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wall_frag_fun_dynamic -> {
                setTabSelected(requireView().findViewById(R.id.wall_frag_fun_dynamic), true)
                setTabSelected(requireView().findViewById(R.id.wall_frag_fun_static), false)
                dynamic = true
                (presenter as WallPaperPresenter).loadWallpapers(true, false)
                // Shows the dynamic page root and hides the static one, so only one pager is on
                // screen at a time.
                StringBuilderUtil.setVisibility("", requireView().findViewById<LinearLayout>(R.id.frag_wall_page_root_dynamic), View.VISIBLE)
                StringBuilderUtil.setVisibility("", requireView().findViewById<LinearLayout>(R.id.frag_wall_page_root_static), View.GONE)
            }
            R.id.wall_frag_fun_static -> {
                setTabSelected(requireView().findViewById(R.id.wall_frag_fun_dynamic), false)
                setTabSelected(requireView().findViewById(R.id.wall_frag_fun_static), true)
                dynamic = false
                (presenter as WallPaperPresenter).loadWallpapers(false, false)
                StringBuilderUtil.setVisibility("", requireView().findViewById<LinearLayout>(R.id.frag_wall_page_root_dynamic), View.GONE)
                StringBuilderUtil.setVisibility("", requireView().findViewById<LinearLayout>(R.id.frag_wall_page_root_static), View.VISIBLE)
            }
            R.id.frag_home_custom_icon -> {
                val context = requireContext()
                val intent = Intent(context, WallPaperCollectionAct::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * A selected header gets the select colour at 18sp bold, an unselected one the unselect colour
     * at 16sp regular; the size change makes the chosen header stand out beyond its colour.
     */
    fun setTabSelected(tv: TextView, selected: Boolean) {
        if (selected) {
            tv.setTextColor(resources.getColor(R.color.app_func_tab_text_color_select))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            tv.setTextColor(resources.getColor(R.color.app_func_tab_text_color_unselect))
            tv.typeface = Typeface.DEFAULT
        }
    }

    override fun onLoadSuccess(bean: WallPaperDataList) {
        staticPages.setData(bean)
    }

    override fun onItemSelected(bean: WallPaperDataList) {
        dynamicPages.setData(bean)
    }

    class PageTrigger(
        val context: Context,
        val viewPager: AppViewPager,
        val tabLayout: TabLayout,
        val refreshLayout: UpDownSwipeRefreshLayout,
        val fragmentManager: FragmentManager
    ) {

        /**
         * Kept across setData calls so a reload returns to the same tab when it still exists;
         * onPageSelected updates it.
         */
        var currentIndex = 0
            private set

        private var titles: ArrayList<String>? = null
        private var fragments: ArrayList<Fragment>? = null
        private var adapter: FragmentStatePagerAdapter? = null

        var dataList: List<WallPaperDataList.WallPaperDataDetailList>? = null

        /**
         * Rebuilds the pages and titles from bean, then attaches or refreshes the adapter and
         * restyles the tabs.
         */
        fun setData(bean: WallPaperDataList) {
            refreshLayout.isRefreshing = false
            dataList = bean.getData()
            titles = ArrayList()
            // The fragment list is made once and emptied on each call, while titles gets a new
            // list each call; the adapter reads both fields when it is called, so it sees the new
            // contents either way.
            if (fragments == null) {
                fragments = ArrayList()
            }
            fragments!!.clear()
            // Logs the number of entries; dataList!! throws if getData returned null.
            AppLog2.logMessage(StringDecoder.decode("") + dataList!!.size)
            dataList!!.forEach {
                fragments!!.add(
                        WallPagerListFragment.newInstance(
                                Bundle().apply {
                                    // Each entry reaches its page fragment as a Serializable
                                    // argument.
                                    putSerializable(StringDecoder.decode(""), it)
                                }
                        )
                )
                titles?.add(it.getTitle())
            }

            // Example: with currentIndex 4 and three new entries, 3 - 1 = 2 is below 4, so the
            // index resets to 0; with five entries, 4 < 4 is false and tab 4 stays chosen.
            if (fragments != null && fragments!!.size - 1 < currentIndex) {
                currentIndex = 0
            }

            // The adapter is built once per trigger and later only notified. Because
            // getItemPosition returns POSITION_NONE, every page counts as removed on
            // notifyDataSetChanged, so the pager asks getItem again and shows the new fragments.
            if (adapter == null) {
                adapter = object : FragmentStatePagerAdapter(fragmentManager) {

                    override fun getItem(position: Int): Fragment {
                        return fragments!![position]
                    }

                    override fun getPageTitle(position: Int): CharSequence {
                        return titles!![position]
                    }

                    override fun getCount(): Int {
                        // dataList, fragments and titles have the same length after the loop, so
                        // count and positions agree.
                        return dataList!!.size
                    }

                    override fun getItemPosition(`object`: Any): Int {
                        return POSITION_NONE
                    }
                }
                viewPager.adapter = adapter
            } else {
                adapter!!.notifyDataSetChanged()
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                }

                // Picking a page initialises its fragment and stores the position for later
                // reloads.
                override fun onPageSelected(position: Int) {
                    (fragments?.get(position) as WallPagerListFragment).initExtras()
                    currentIndex = position
                }

            })
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab
            // views must be set after it.
            tabLayout.setupWithViewPager(viewPager)
            val tabCount = titles!!.size
            for (index in 0 until tabCount) {
                val tabAt = tabLayout.getTabAt(index)
                if (null != tabAt) {
                    val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.view_layout_voice_list_title, null)
                    val divider = view.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                    val textView = view.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)
                    textView.text = titles!![index]
                    // The current tab gets bold text, a visible divider and the select colour. The
                    // others use INVISIBLE rather than GONE, so their divider still keeps its
                    // space and all tabs keep the same height.
                    if (index == currentIndex) {
                        textView.typeface = Typeface.DEFAULT_BOLD
                        divider.visibility = View.VISIBLE
                        textView.setTextColor(context.resources.getColor(R.color.app_func_tab_text_color_select))
                    } else {
                        textView.typeface = Typeface.DEFAULT
                        divider.visibility = View.INVISIBLE
                        textView.setTextColor(context.resources.getColor(R.color.app_func_tab_text_color_unselect))
                    }
                    tabAt.customView = view
                }
            }

            tabLayout.addOnTabSelectedListener(WallPaperTabListener(this))

            // A limit equal to the page count keeps every page alive instead of recreating it on
            // swipe.
            viewPager.offscreenPageLimit = fragments!!.size
            // The chosen page is initialised directly here as well, so the shown page is set up
            // even when the selection does not change.
            viewPager.currentItem = currentIndex
            (fragments?.get(currentIndex) as WallPagerListFragment).initExtras()
        }

    }

    override fun getLayoutId(): Int = R.layout.frag_wall_page

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * All three views route to onClick, which tells them apart by id.
     */
    override fun initListeners() {
        requireView().findViewById<TextView>(R.id.wall_frag_fun_dynamic).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.wall_frag_fun_static).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).setOnClickListener(this)
    }

    override fun initStatusBar() {
        (presenter as WallPaperPresenter?)?.loadWallpapers(dynamic, true)
    }

    override fun initData() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setColorSchemeColors(Color.parseColor(StringDecoder.decode("")))
        // Both triggers share the one refresh layout and the child fragment manager, and each has
        // its own pager and tab layout; the activity serves as the context for colour lookups.
        dynamicPages = PageTrigger(
                requireActivity(),
                viewPager = requireView().findViewById(R.id.home_frag_voice_list_vp_dynamic),
                tabLayout = requireView().findViewById(R.id.home_frag_voice_list_tl_dynamic),
                refreshLayout = requireView().findViewById(R.id.voice_fragment_voice_srl),
                fragmentManager = childFragmentManager
        )
        staticPages = PageTrigger(
                requireActivity(),
                viewPager = requireView().findViewById(R.id.home_frag_voice_list_vp_static),
                tabLayout = requireView().findViewById(R.id.home_frag_voice_list_tl_static),
                refreshLayout = requireView().findViewById(R.id.voice_fragment_voice_srl),
                fragmentManager = childFragmentManager
        )
        // Pulling to refresh reloads whichever set dynamic names, with the same arguments as the
        // first load.
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).setOnRefreshListener { (presenter as WallPaperPresenter?)?.loadWallpapers(dynamic, true) }
    }
}
