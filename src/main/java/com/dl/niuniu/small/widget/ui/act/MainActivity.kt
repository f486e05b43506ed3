/*
 * Hosts the app's main screen: a TabLayout paired with a ViewPager of four fragments, wired so
 * that swiping and tapping tabs stay in sync. Each page change releases the old fragment and
 * initializes the new one. prepareViews builds the tabs from the companion's tabTitles and
 * tabIcons arrays, so those arrays and the fragment list must keep the same order. Setup also
 * registers a receiver that onDestroy unregisters, sums five event groups on a background thread
 * to pick start or stop on ProcessProtectService, and disables thirteen widget provider components
 * once, when a stored flag is unset and pinning is supported. onResume may show a rating dialog,
 * and onBackPressed needs two presses within two seconds to exit.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AppUtils
import app.widget.core.PurchaseReportReceiver
import app.widget.core.AppInitializer
import app.widget.core.AppHelper
import app.widget.core.ConfigSource
import app.widget.core.ConfigStore2
import app.widget.core.EventTracker
import app.widget.core.InterstitialAdLoader2
import app.widget.core.AppLog2
import app.widget.core.MessageBuilder
import app.widget.core.PinWidgetManager
import app.widget.core.ScoreDialogHelper
import app.widget.core.ReceiverHelper
import app.widget.core.StringDecoder
import app.widget.core.WidgetEventStore
import app.widget.core.BasePresenter
import app.widget.core.UserIdResetter
import app.widget.core.BackgroundExecutor
import app.widget.core.MainView
import app.widget.core.MainPresenter

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.dl.common.base.BaseActivity
import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.FragmentAdapter
import com.dl.niuniu.small.widget.setting.ui.MeFragNew
import com.dl.niuniu.small.widget.ui.frag.ThemeFrag
import com.dl.niuniu.small.widget.ui.frag.WallPaperFrag
import com.dl.niuniu.small.widget.ui.frag.WidgetFrag
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider1x1A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider1x1A2
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x2A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x2A2
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x2A3
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x4A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider2x4A2
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider3x3A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider3x3A2
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x2A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x2A2
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x4A1
import com.dl.niuniu.small.widget.ui.provider.LocalWidgetProvider4x4A2
import com.dl.niuniu.small.widget.ui.service.ProcessProtectService
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class MainActivity : BaseActivity(), MainView {

    /**
     * Page index equals tab index. onPageSelected casts every entry to BaseFragment, so each
     * fragment added here must extend it.
     */
    private lateinit var fragments: MutableList<Fragment>

    private lateinit var adapter: FragmentAdapter

    /**
     * Both listeners are set in prepareViews before the !! dereferences there, so the same
     * instances go to the ViewPager and the TabLayout.
     */
    private var tabPageListener: TabLayout.TabLayoutOnPageChangeListener? = null
    private var tabSelectListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Index of the last selected page. Starts at 0 to match the first tab being added as selected.
     * onBackPressed and onPageSelected both read it.
     */
    private var currentPage = 0
    private lateinit var tab_layout: TabLayout
    private lateinit var view_pager: ViewPager
    /**
     * lateinit: assigned in prepareViews and unregistered in onDestroy, so onDestroy relies on
     * prepareViews having run.
     */
    private lateinit var receiver: BroadcastReceiver

    override fun createPresenter(): BasePresenter<*> {
        return MainPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.ld_activity_main2
    }

    override fun loadAd() {
        // onPageSelected makes the same request each time the page changes.
        InterstitialAdLoader2.loadInterstitialAd(StringDecoder.decode(""), 60L)
    }

    override fun prepareViews() {
        // Static flag in the companion, cleared in onDestroy and when a double back press finishes
        // the activity.
        isActive = true
        tab_layout = findViewById(R.id.tab_layout)
        view_pager = findViewById(R.id.view_pager)

        // One tab per title. tabIcons is indexed with the same i, so it needs at least as many
        // entries as tabTitles. Only tab 0 is added as selected.
        for (i in tabTitles.indices) {
            // 1. 使用TabLayout.Tab()
            val tab = tab_layout.newTab()
            //设置自定义布局
            val view = layoutInflater.inflate(R.layout.main_tab_item, null)
            tab.setCustomView(view)
            val tv_des = view.findViewById<TextView>(R.id.tv_des)
            //设置文字
            tv_des.text = tabTitles[i]
            val iv = view.findViewById<ImageView>(R.id.iv_top)
            //设置图片
            iv.setImageResource(tabIcons[i])
            //设置tab信息
            tab_layout.addTab(tab, i == 0)
        }

        // Order must match tabTitles and tabIcons, since the ViewPager position is used as the tab
        // position.
        fragments = ArrayList()
        fragments.add(WidgetFrag())
        fragments.add(ThemeFrag())
        fragments.add(WallPaperFrag())
        fragments.add(MeFragNew())

        adapter = FragmentAdapter(supportFragmentManager, fragments)
        view_pager.adapter = adapter

        // 2. 使用TabLayout.TabLayoutOnPageChangeListener()
        tabPageListener = TabLayout.TabLayoutOnPageChangeListener(tab_layout)
        // 使用TabLayout.ViewPagerOnTabSelectedListener()
        tabSelectListener = TabLayout.ViewPagerOnTabSelectedListener(view_pager)
        //给ViewPager设置监听事件
        view_pager.addOnPageChangeListener(tabPageListener!!)
        // Added after the tab sync listener. It swaps fragment resources and records currentPage.
        view_pager.addOnPageChangeListener(pageListener)

        //设置缓存
        view_pager.offscreenPageLimit = fragments.size - 1

        // 注册OnTabSelectedListener监听
        tab_layout.addOnTabSelectedListener(tabSelectListener!!)

        ReceiverHelper.dispatchEvent(StringDecoder.decode(""), UserIdResetter())
        val broadcastReceiver = PurchaseReportReceiver()
        receiver = broadcastReceiver
        // Kept in a field so onDestroy unregisters this same instance.
        ReceiverHelper.registerReceiver(broadcastReceiver)

        // Store reads run off the main thread. The sum over groups 1 to 5 picks the call: sizes
        // 0,2,0,0,0 sum to 2, so start is called, while all five empty gives 0 and stop.
        BackgroundExecutor.Holder.INSTANCE.execute {
            val events1 = WidgetEventStore.getInstance().getEvents(1)
            val events2 = WidgetEventStore.getInstance().getEvents(2)
            val events3 = WidgetEventStore.getInstance().getEvents(3)
            val events4 = WidgetEventStore.getInstance().getEvents(4)
            val events5 = WidgetEventStore.getInstance().getEvents(5)
            // 有事件时启动进程保护服务，否则停止
            if (events1.size + events2.size + events3.size + events4.size + events5.size > 0) {
                ProcessProtectService.start(this@MainActivity)
            } else {
                ProcessProtectService.stop(this@MainActivity)
            }
        }
        // These run on the calling thread right after the task above is handed to the executor, so
        // they are not ordered against its size checks.
        WidgetEventStore.getInstance().dispatchEvents(1)
        WidgetEventStore.getInstance().dispatchEvents(2)
        WidgetEventStore.getInstance().dispatchEvents(3)
        WidgetEventStore.getInstance().dispatchEvents(4)
        WidgetEventStore.getInstance().dispatchEvents(5)

        // The flag is written before the pin check. If pinning is unsupported on the run that
        // finds it unset, the block never disables the providers later.
        if (!AppHelper.getBoolean(StringDecoder.decode(""), false)) {
            AppHelper.putBoolean(StringDecoder.decode(""), true)
            if (PinWidgetManager.isPinSupported()) {
                // The application context, not the activity, supplies both the ComponentName
                // package and the PackageManager.
                val context = AppInitializer.Holder.INSTANCE.application
                val packageManager = context.packageManager
                // Each call targets one provider class, and all thirteen are handled the same way.
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider1x1A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider1x1A2::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider2x2A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider2x2A2::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider2x2A3::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider2x4A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider2x4A2::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider3x3A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider3x3A2::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider4x2A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider4x2A2::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider4x4A1::class.java
                    ),
                    packageManager
                )
                AppUtils.disableComponent(
                    ComponentName(
                        context,
                        LocalWidgetProvider4x4A2::class.java
                    ),
                    packageManager
                )
            }
        }
    }

    override fun onBackPressed() {
        // From any other page, back returns to the first page with animation instead of leaving.
        if (currentPage != 0) {
            view_pager.setCurrentItem(0, true)
        } else {
            val currentTime = System.currentTimeMillis()
            // A first press at t=10000 shows the toast and stores 10000. A second press at t=11500
            // is 1500 ms later, so it finishes. A press at t=12500 instead is 2500 ms later, so it
            // shows the toast again.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                lastBackPressTime = currentTime
            } else {
                finish()
                isActive = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        // Clears a ConfigStore2 entry, then unregisters the receiver registered in prepareViews.
        ConfigStore2.remove(StringDecoder.decode(""))
        ReceiverHelper.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        val message: String
        // Only one path shows the rating dialog: the dialog is not hidden, the stored count is at
        // least 1, and the stored time is at least 6 h away. Every other path falls through to the
        // log call.
        if (ScoreDialogHelper.isScoreHidden()) {
            message = StringDecoder.decode("")
        } else {
            val count = AppHelper.getInt(StringDecoder.decode(""))
            if (count < 1) {
                message = MessageBuilder.concat("", StringBuilder(), count)
            } else {
                val currentTime = System.currentTimeMillis()
                val keySuffix = StringDecoder.decode("")
                // Defaults to 0L, so with nothing stored the gap is the whole current epoch time
                // and the dialog path is taken.
                val lastTime = ConfigSource.Holder.INSTANCE.read(
                    AppInitializer.Holder.INSTANCE.application,
                    StringDecoder.decode(""),
                    MessageBuilder.concat("", StringBuilder(), keySuffix),
                    0L
                )
                // 距上次记录已超过6小时
                if (Math.abs(currentTime - lastTime) >= 21600000L) {
                    // Reached when the gap is at least 21600000 ms (6 h). Math.abs means a stored
                    // time 7 h in the future (25200000 ms) qualifies too. The early return skips
                    // the log call.
                    EventTracker.onEvent(StringDecoder.decode(""))
                    ScoreDialogHelper.createDialog(this)
                    return
                }
                message = StringDecoder.decode("")
            }
        }
        AppLog2.log(message)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent resets to the first page. Otherwise the page comes from an int extra
        // defaulting to 0. start() in the companion is what puts an int page extra.
        if (intent == null) {
            view_pager.currentItem = 0
            return
        }
        val page = intent.getIntExtra(StringDecoder.decode(""), 0)
        view_pager.currentItem = page
    }

    private val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Releases the fragment at the old index before initializing the new one, then updates
        // currentPage. Updating it first would release the newly selected page instead. Each
        // selection also requests an interstitial ad.
        override fun onPageSelected(position: Int) {
            (fragments[currentPage] as BaseFragment).releaseResources()
            (fragments[position] as BaseFragment).initExtras()
            currentPage = position
            InterstitialAdLoader2.loadInterstitialAd(StringDecoder.decode(""), 60L)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    companion object launcher {
        @JvmField
        var isActive: Boolean = false

        /**
         * Four titles, paired by index with tabIcons and the fragment list.
         */
        @JvmField
        var tabTitles: Array<String> = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        @JvmField
        var tabIcons: IntArray = intArrayOf(
            R.drawable.main_tab_module,
            R.drawable.main_tab_theme,
            R.drawable.main_tab_wall_paper,
            R.drawable.main_tab_mine
        )

        /**
         * NEW_TASK lets a non-activity context such as a service or receiver start it. The page
         * index i goes in as an extra, then a counter is incremented after the start request.
         */
        fun start(context: Context, i: Int) {
            val intent = Intent(
                context,
                MainActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(StringDecoder.decode(""), i)
            context.startActivity(intent)
            AppHelper.incrementCounter(StringDecoder.decode(""))
        }
    }

    /**
     * Starts at 0, so the first back press on page 0 always shows the toast, since any current
     * time is far past 2000 ms after it.
     */
    private var lastBackPressTime: Long = 0
}
