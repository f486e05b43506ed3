/*
 * Hosts a tabbed pager of module pages and a set of VIP and red-package promotional views. The
 * ModuleListLoader presenter is created in createPresenter and asked for the module list in
 * initStatusBar and on pull-to-refresh. It reports back through onModulesLoaded, which builds one
 * WidgetPageListFragment per module, wires the ViewPager and TabLayout, and asks the first page
 * and each selected page to load. refreshVipViews runs from initExtras and again on every
 * onResume: it picks the VIP order button with a countdown or the guide view from stored
 * timestamps, and shows or hides the red-package view with its own timer. onPause cancels both
 * timers, but only when the activity is finishing.
 */
package com.dl.niuniu.small.widget.ui.frag

import app.widget.core.CountDownManager
import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.AppInitializer
import app.widget.core.Logger4
import app.widget.core.CommonUtils
import app.widget.core.AppLog2
import app.widget.core.ModuleHostView
import app.widget.core.ModuleListLoader
import app.widget.core.PaymentContext
import app.widget.core.PaymentPrefs
import app.widget.core.RedPackageCountDownTimer
import app.widget.core.ReceiverHelper
import app.widget.core.DurationFormatter
import app.widget.core.VipOrderCountDownTimer
import app.widget.core.VoiceTabListener
import app.widget.core.BasePresenter

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.ModuleDataList
import com.dl.niuniu.small.widget.ui.act.WidgetHistoryAct
import com.sdk.globals.payment.bean.RedPackageConfig
import com.sdk.globals.payment.ui.ve.RedPackageView

import com.dl.niuniu.small.widget.ui.view.UpDownSwipeRefreshLayout
import com.dl.niuniu.small.widget.ui.view.VipOrderBtnView
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

/**
 * Acts as the ModuleHostView the loader reports to, and as the click handler for the history icon
 * and both VIP views.
 */
class WidgetFrag : BaseFragment()
    ,ModuleHostView
    ,View.OnClickListener {

    // Titles and pages are parallel lists: index i of each comes from the same module, and the
    // adapter reads both by position.
    private var pageTitles : ArrayList<String>?=null
    private var pageFragments : ArrayList<Fragment>?=null
    // Created on the first load and then reused; later loads only call notifyDataSetChanged on it.
    private var pagerAdapter : FragmentStatePagerAdapter?=null
    // Holds the last module list passed to onModulesLoaded; it has no access modifier, so it is
    // public.
    var moduleDetails: List<ModuleDataList.ModuleDataDetailList>?=null

    // Each view property is a getter that looks the view up in contentView on every access instead
    // of caching it.
    private val voice_fragment_voice_srl get() = contentView.findViewById<UpDownSwipeRefreshLayout>(R.id.voice_fragment_voice_srl)
    private val home_frag_voice_list_vp get() = contentView.findViewById<ViewPager>(R.id.home_frag_voice_list_vp)
    private val home_frag_voice_list_tl get() = contentView.findViewById<TabLayout>(R.id.home_frag_voice_list_tl)
    private val frag_home_custom_icon get() = contentView.findViewById<View>(R.id.frag_home_custom_icon)
    private val main_vip_guide_view get() = contentView.findViewById<View>(R.id.main_vip_guide_view)
    private val main_vip_order_view get() = contentView.findViewById<VipOrderBtnView>(R.id.main_vip_order_view)
    private val main_vip_red_package_view get() = contentView.findViewById<RedPackageView>(R.id.main_vip_red_package_view)

    override fun createPresenter(): BasePresenter<*> {
        return ModuleListLoader(this)
    }

    override fun onLoading() {
        voice_fragment_voice_srl.isRefreshing = false
    }

    override fun onModulesLoaded(data: ModuleDataList) {
        //停止刷新
        voice_fragment_voice_srl.isRefreshing = false
        val moduleDetails = data.data
        this.moduleDetails = moduleDetails
        //计算分页
        //p1 创建标题集合
        pageTitles = ArrayList<String>()
        //p2 创建fragment集合
        if(pageFragments == null){
            pageFragments = ArrayList<Fragment>()
        }
        pageFragments!!.clear()
        //p3 生成分页内容
        AppLog2.logInfo("" + moduleDetails.size)
        for(p in moduleDetails){
            // Each module detail travels serialized in the page's arguments, and its title is
            // added at the same index so tabs and pages line up.
            pageFragments!!.add(WidgetPageListFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable("", p)
                    }
                })
            pageTitles!!.add(p.title)
        }
        //分页同步
        pagerAdapter = pagerAdapter.run {
            if(this == null){
                object : FragmentStatePagerAdapter(childFragmentManager){
                    override fun getItem(position: Int): Fragment {
                        return pageFragments!![position]
                    }

                    override fun getPageTitle(position: Int): CharSequence {
                        return pageTitles!![position]
                    }

                    override fun getCount(): Int {
                        return pageFragments!!.size
                    }

                    /**
                     * POSITION_NONE makes the pager drop and recreate every page on
                     * notifyDataSetChanged, so a reload shows the new fragments instead of the
                     * cached old ones.
                     */
                    override fun getItemPosition(`object`: Any): Int {
                        return PagerAdapter.POSITION_NONE
                    }

                }.also {
                    home_frag_voice_list_vp.adapter = it
                }
            }else{
                this.run {
                    notifyDataSetChanged()
                    this
                }
            }
        }

        //监听页面切换，切换时主动刷新
        home_frag_voice_list_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Selecting a page asks its fragment to load its data; a null pageFragments throws
                // NullPointerException through the elvis branch, and the cast throws for any page
                // that is not a WidgetPageListFragment.
                pageFragments?.get(position)?.let {it as WidgetPageListFragment }?.requestInfoDatas()?:throw NullPointerException("")
            }
        })
        //分页事件关联
        home_frag_voice_list_tl.setupWithViewPager(home_frag_voice_list_vp)
        //设置自定义切换页样式
        for((index,_) in pageTitles!!.withIndex()){
            // setupWithViewPager has created one tab per page; each tab gets a custom view styled
            // as selected for index 0 and unselected otherwise, which matches currentItem being
            // set to 0 below.
            home_frag_voice_list_tl.getTabAt(index)?.also {
                val vll_view = home_frag_voice_list_tl.run {
                    // Inflated with no parent, so the layout params on the XML root are not
                    // applied.
                    LayoutInflater.from(context).inflate(R.layout.view_layout_voice_list_title, null)
                }

                val vll_view_scroll = vll_view.findViewById<View>(R.id.voice_view_layout_voice_list_view_scroll)
                val vll_tv_title = vll_view.findViewById<TextView>(R.id.voice_view_layout_voice_list_tv_title).also {
                    it.text = pageTitles!![index]
                    if(index == 0){
                        it.typeface = Typeface.DEFAULT_BOLD
                        vll_view_scroll.visibility = View.VISIBLE
                        it.setTextColor(resources.getColor(R.color.app_func_tab_text_color_select))
                    }else{
                        it.typeface = Typeface.DEFAULT
                        vll_view_scroll.visibility = View.INVISIBLE
                        it.setTextColor(resources.getColor(R.color.app_func_tab_text_color_unselect))
                    }
                }
                it.customView = vll_view
            }
        }
        //加载监听Tab切换
        home_frag_voice_list_tl.addOnTabSelectedListener(VoiceTabListener(this))
        //设置缓存页面数量
        home_frag_voice_list_vp.offscreenPageLimit = pageFragments!!.size
        //默认显示页面
        home_frag_voice_list_vp.currentItem = 0
        //如果大于一页的时候显示tab 否则不显示
        if(pageFragments!!.size == 1){
            home_frag_voice_list_tl.visibility = View.GONE
        }else{
            home_frag_voice_list_tl.visibility = View.VISIBLE
        }
        // 手动第一次主动加载
        pageFragments?.get(0)?.let {it as WidgetPageListFragment }?.requestInfoDatas()?:throw NullPointerException("")
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_module
    }

    override fun initListeners() {
        //布局监听
        frag_home_custom_icon.setOnClickListener(this)
    }

    // The first module-list request is issued from this hook, and the results arrive in
    // onModulesLoaded.
    override fun initStatusBar() {
        (presenter as ModuleListLoader?)?.loadModuleList()
    }

    override fun initData() {
        voice_fragment_voice_srl.setColorSchemeColors(Color.parseColor(""))
        // Pull-to-refresh reloads the whole list, which rebuilds every page in onModulesLoaded.
        voice_fragment_voice_srl.setOnRefreshListener {
            (presenter as ModuleListLoader?)?.loadModuleList()
        }
    }

    override fun initExtras() {
        refreshVipViews()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            //数据历史
            R.id.frag_home_custom_icon->{
                // The history screen is started through the context returned by AppInitializer
                // rather than this fragment's activity, with FLAG_ACTIVITY_NEW_TASK set.
                AppInitializer.Holder.INSTANCE.getContext().also {
                    it.startActivity(Intent(it, WidgetHistoryAct::class.java).also {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                AppLog2.logDebug("")
            }
            // These views only receive this listener while refreshVipViews has them visible.
            R.id.main_vip_guide_view,R.id.main_vip_order_view ->{
                // 保存开启VIP页面源对象
                ReceiverHelper.saveAccount("")
            }
        }
    }

    // Chooses between the VIP order button with a live countdown and the guide view, then handles
    // the red-package view; ad blocking hides both VIP views but does not skip the red-package
    // part.
    fun refreshVipViews() {
        if(main_vip_guide_view == null){
            return
        }
        //缺省
        var showOrder = false
        /**
         * 广告屏蔽处理
         */
        if(AdConfig.isAdBlocked()){
            main_vip_guide_view.visibility = View.GONE
            main_vip_order_view.visibility = View.GONE
            main_vip_guide_view.setOnClickListener(null)
            main_vip_order_view.setOnClickListener(null)
        }else{
            val mVipOrderBtnView = main_vip_order_view
            /**
             * 计时处理--大于0
             */
            val startTime = CommonUtils.getLongPref("", -1)
            // -1 marks an unset start time; in that case no countdown starts and the guide view is
            // shown.
            if (startTime != -1L) {
                val vipLaunchTime = AppHelper.getLongPref("", -1)
                //判断当前是否符合动画播发条件（时长6小时）
                val nowTime = System.currentTimeMillis()
                // The 6-hour window (21600000 ms) is counted from vipLaunchTime when it is stored,
                // otherwise from startTime. Example: startTime 1 h ago with no vipLaunchTime gives
                // a countdown of 5 h.
                var countDown = if(vipLaunchTime == -1L){
                    startTime.plus(21600000L) - nowTime
                }else{
                    vipLaunchTime.plus(21600000L) - nowTime
                }
                // A result outside (0, 6 h) is recomputed from startTime. If that value is in
                // range, startTime is stored through AppHelper.putLongPref; otherwise countDown
                // becomes -1. Example: vipLaunchTime 7 h ago and startTime 2 h ago give -1 h, then
                // 4 h, which is kept.
                if (countDown >= 21600000L || countDown <= 0) {
                    countDown = startTime.plus(21600000L) - nowTime
                    if (countDown < 21600000L && countDown > 0) {
                        AppHelper.putLongPref("", startTime)
                    } else {
                        countDown = -1
                    }
                }
                AppLog2.logDebug("" + countDown)
                if (countDown > 0) {
                    //（1）开启动画
                    showOrder = true
                    //Note: 重复创建的时候需要处理
                    if(null != mVipOrderBtnView.orderInfo){
                        // A timer left from an earlier call, for example from onResume, is
                        // cancelled before the new one replaces it, so the old one stops driving
                        // the same button.
                        mVipOrderBtnView.orderInfo?.cancel()
                        mVipOrderBtnView.orderInfo = null
                    }

                    // The new timer runs for countDown ms, ticks every 1000 ms and starts at once.
                    mVipOrderBtnView.orderInfo = VipOrderCountDownTimer(mVipOrderBtnView, countDown, 1000).apply {
                        start()
                    }
                }
            }
            //切换显示的VIP按钮
            if(showOrder){
                // Exactly one of the order and guide views ends up visible and clickable.
                main_vip_order_view.visibility = View.VISIBLE
                main_vip_order_view.setOnClickListener(this)
                main_vip_guide_view.visibility = View.GONE
                main_vip_guide_view.setOnClickListener(null)
            }else{
                main_vip_order_view.visibility = View.GONE
                main_vip_order_view.setOnClickListener(null)
                main_vip_guide_view.visibility = View.VISIBLE
                main_vip_guide_view.setOnClickListener(this)
            }
        }
        /**
         * 红包倒计时处理
         */
        val redPacketView = main_vip_red_package_view
        // Outside the configured valid time the red-package view is hidden and the method returns.
        if(!redPacketView.isWithinValidTime(PaymentContext.InstanceHolder.INSTANCE.config.redPackageConfig)){
            redPacketView.visibility = View.GONE
            return
        }
        redPacketView.visibility = View.VISIBLE
        val redPackageConfig = PaymentContext.InstanceHolder.INSTANCE.config.redPackageConfig
        // The interval is compared below with elapsed seconds, and the remainder is multiplied by
        // 1000 for the timer, so it is treated as seconds.
        val countDownInterval = RedPackageConfig.RedPackageHelper.getCountDownInterval(redPackageConfig)
        //是否处于起始时间
        if(!redPacketView.isWithinValidTime(redPackageConfig)){
            //不处于倒计时阶段 隐藏红包
            redPacketView.visibility = View.GONE
        }else{
            val upLoadTime = PaymentPrefs.INSTANCE.firstLaunchTime
            val nowTime = System.currentTimeMillis()
            // Elapsed seconds since firstLaunchTime are taken as an absolute value, so a stored
            // time in the future still gives a positive gap. Example: a launch 100 s ago with an
            // interval of 300 leaves 200 s, which becomes a 200000 ms timer.
            val subTime = abs(nowTime - upLoadTime)/1000
            Logger4.e("" + upLoadTime + "" + nowTime + "" + subTime + "" + countDownInterval, RedPackageView.redPackageKey)
            // Once the interval has passed, the countdown text is hidden, and
            // showRedPackage(false) is called only when the login flag is set.
            if(subTime>countDownInterval){
                //超过拿红包时间
                redPacketView.countDownText.visibility = View.GONE
                //拿过红包 显示时间切换时
                if(PaymentPrefs.INSTANCE.isLoginFlagSet){
                    redPacketView.showRedPackage(false)
                }
            }else{
                // dismissed is set to true when the timer is first started here, so later onResume
                // calls do not start a second timer while this one runs.
                if(!redPacketView.dismissed){
                    //显示
                    redPacketView.dismissed = true
                    redPacketView.visibility = View.VISIBLE
                    //倒计时
                    val leftTime = countDownInterval - subTime
                    Logger4.e("$leftTime", RedPackageView.redPackageKey)
                    redPacketView.countDownText.text = String.format("",DurationFormatter.format(leftTime))
                    // The id 1005 passed here is the same id that onPause cancels.
                    CountDownManager.Holder.INSTANCE.start(RedPackageCountDownTimer(redPacketView, 1005, leftTime * 1000, 1000))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The VIP and red-package state is checked again each time the fragment returns to the
        // foreground.
        refreshVipViews()
    }

    override fun onPause() {
        super.onPause()
        // Timers are torn down only when the activity is finishing; an ordinary pause leaves them
        // running.
        requireActivity().takeIf { it.isFinishing }?.also {
            //清除红包定时器
            main_vip_red_package_view?.also {
                CountDownManager.Holder.INSTANCE.cancel(1005)
            }
            //清除定时器
            main_vip_order_view?.also {
                // orderInfo is set to null after cancelling, so a later refreshVipViews does not
                // cancel it a second time.
                it.orderInfo?.also {
                    it.cancel()
                    //避免重复
                    main_vip_order_view.orderInfo = null
                }
            }
        }
    }
}
