/*
 * Shows the home screen's theme categories. A presenter loads them, and each category becomes a
 * ThemePageListFragment page in a ViewPager linked to a TabLayout with custom tab views.
 * onThemesLoaded rebuilds the page and title lists on every load, reuses the pager adapter after
 * the first load, and keeps the selected index in currentPosition across reloads. Pull-to-refresh
 * and initStatusBar both start a load, while onLoadFinished and onThemesLoaded stop the refresh
 * spinner. A VIP spacer is updated at setup and on each resume, and the custom icon entry opens
 * IconCustomActivity only after ReceiverHelper.ensureLoggedIn returns true.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.AdConfig
import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.MessageBuilder
import app.widget.core.ReceiverHelper
import app.widget.core.StringDecoder
import app.widget.core.ThemeCallback
import app.widget.core.ThemeListLoader
import app.widget.core.ThemeTabListener

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.ThemeDataList
import com.dl.niuniu.small.widget.ui.act.IconCustomActivity
import com.dl.niuniu.small.widget.ui.view.AppViewPager
import com.dl.niuniu.small.widget.ui.view.UpDownSwipeRefreshLayout
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

// 首页Fragment
class ThemeFrag : BaseFragment(), ThemeCallback,
    View.OnClickListener {

    /**
     * A new list is made on each load, and the adapter reads this field on every getPageTitle
     * call, so it always sees the latest list.
     */
    lateinit var titles: ArrayList<String>
    /**
     * This list is created once, then cleared and refilled in place on each load, and the adapter
     * indexes it by pager position.
     */
    var fragments: ArrayList<Fragment>? = null
    var pagerAdapter: FragmentStatePagerAdapter? = null
    var dataList: List<ThemeDataList.MainDataDetailList>? = null
    /**
     * Holds the selected page index. onPageSelected updates it, and it is kept across reloads so a
     * refresh returns to the same tab unless the new list is too short.
     */
    var currentPosition = 0

    override fun getLayoutId(): Int = R.layout.frag_home_page

    override fun createPresenter(): BasePresenter<*> = ThemeListLoader(this)

    override fun initListeners() {
        requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).setOnClickListener(this)
    }

    /**
     * The first theme load starts here, and the results come back through onThemesLoaded or
     * onLoadFinished.
     */
    override fun initStatusBar() {
        (presenter as ThemeListLoader?)?.loadThemes()
    }

    override fun initData() {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).apply {
            setColorSchemeColors(Color.parseColor(StringDecoder.decode("")))
            setOnRefreshListener { (presenter as ThemeListLoader?)?.loadThemes() }
        }
        // The custom icon entry is hidden on channels for which AdConfig.isCustomIconChannel
        // returns true and is shown otherwise.
        if (AdConfig.isCustomIconChannel()) {
            requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.frag_home_custom_icon).visibility = View.VISIBLE
        }
    }

    override fun initExtras() {
        // This is also called from onResume, so the spacer matches the VIP state again each time
        // the fragment comes back to the foreground.
        updateVipGuideMargin()
    }

    override fun onResume() {
        super.onResume()
        updateVipGuideMargin()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.frag_home_custom_icon -> {
                // The activity opens only when ensureLoggedIn returns true, and nothing else
                // happens in this branch otherwise.
                if (ReceiverHelper.ensureLoggedIn()) {
                    val ctx = MessageBuilder.resolveContext("", AppInitializer.Holder.INSTANCE)
                    val intent = Intent(ctx, IconCustomActivity::class.java)
                    // NEW_TASK lets startActivity run even when the resolved context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ctx.startActivity(intent)
                }
            }
            R.id.main_vip_guide_view,
            R.id.main_vip_order_view -> {
                ReceiverHelper.saveAccount(StringDecoder.decode(""))
            }
        }
    }

    /** VIP 有效时隐藏引导占位间距，否则显示。 */
    private fun updateVipGuideMargin() {
        // Returns without doing anything when there is no view or the layout lacks the spacer, so
        // onResume can call this without its own check.
        val marginView = this.view?.findViewById<View>(R.id.main_vip_guide_margin_view) ?: return
        marginView.visibility = if (ReceiverHelper.isVipActive()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadFinished() {
        // Stops the pull-to-refresh spinner, which onThemesLoaded also clears itself.
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
    }

    override fun onThemesLoaded(list: ThemeDataList) {
        requireView().findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl).isRefreshing = false
        dataList = list.data
        titles = ArrayList()
        if (fragments == null) {
            fragments = ArrayList()
        }
        // Clearing in place keeps a single list object for the adapter's getItem and getCount to
        // read.
        fragments!!.clear()
        AppLog2.log(StringDecoder.decode("") + dataList!!.size)
        // Each category gets its own page fragment that carries the category as a serialized
        // argument, and its title goes into titles at the same index.
        for (detail in dataList!!) {
            fragments!!.add(
                ThemePageListFragment().apply {
                    val bundle = Bundle()
                    // 把当前分类的数据传过去
                    bundle.putSerializable(StringDecoder.decode(""), detail)
                    arguments = bundle
                }
            )
            titles.add(detail.title)
        }

        // Keeps currentPosition inside the new page range. With 3 categories and currentPosition
        // 4, the check 2 < 4 is true, so it resets to 0. With currentPosition 2, it stays.
        if (fragments != null && fragments!!.size - 1 < currentPosition) {
            currentPosition = 0
        }

        if (pagerAdapter == null) {
            pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments!![position]
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return titles[position]
                }

                override fun getCount(): Int {
                    return fragments!!.size
                }

                // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the
                // pager drop its old pages and ask the refilled list for new ones.
                override fun getItemPosition(obj: Any): Int {
                    return POSITION_NONE
                }
            }
            requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).setAdapter(pagerAdapter)
        } else {
            // Later loads reuse the adapter and only signal that the lists have changed.
            pagerAdapter!!.notifyDataSetChanged()
        }
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Each newly selected page gets initExtras before currentPosition is updated.
                    val fragment = fragments?.get(position) ?: throw NullPointerException(
                        StringDecoder.decode("")
                    )
                    (fragment as ThemePageListFragment).initExtras()
                    currentPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl)
            .setupWithViewPager(requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp))
        for (i in 0 until titles.size) {
            val tab = requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl).getTabAt(i)
            if (null != tab) {

                // TabLayout is a HorizontalScrollView, so the cast only provides a context for
                // inflating the tab view.
                val hsv = requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl) as HorizontalScrollView
                val titleView = LayoutInflater.from(hsv.context).inflate(
                    R.layout.view_layout_voice_list_title,
                    null
                )
                val viewScroll = titleView.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                val textView =
                    titleView.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title)

                textView.text = titles[i]
                // The tab at currentPosition gets bold text, the selected color and a visible
                // indicator. Other tabs use INVISIBLE, so the indicator still takes up space and
                // tab sizes do not change between states.
                if (i == currentPosition) {
                    textView.typeface = Typeface.DEFAULT_BOLD
                    viewScroll.visibility = View.VISIBLE
                    textView.setTextColor(resources.getColor(R.color.app_func_tab_text_color_select))
                } else {
                    textView.typeface = Typeface.DEFAULT
                    viewScroll.visibility = View.INVISIBLE
                    textView.setTextColor(resources.getColor(R.color.app_func_tab_text_color_unselect))
                }
                tab.customView = titleView
            }
        }
        requireView().findViewById<TabLayout>(R.id.home_frag_voice_list_tl)
            .addOnTabSelectedListener(ThemeTabListener(this))
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp)
            .offscreenPageLimit = fragments!!.size
        // onPageSelected may not fire when the selected index does not change, so the current
        // page's initExtras is called directly below.
        requireView().findViewById<AppViewPager>(R.id.home_frag_voice_list_vp).setCurrentItem(currentPosition)
        var fragment = fragments?.get(currentPosition)
            ?: throw NullPointerException(StringDecoder.decode(""))
        (fragment as ThemePageListFragment).initExtras()
    }
}
