/*
 * Hosts a single WallPagerListFragCollection. prepareViews creates the fragment, keeps it in
 * currentFragment and adds it to the page container, while initViews makes the title-bar icon
 * close the screen. Views come from an id-keyed cache filled on first lookup.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.ActionCallback
import app.widget.core.BasePresenter
import app.widget.core.HolderWithCheck

import android.view.View

import com.dl.common.base.BaseActivity
import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.frag.WallPagerListFragCollection

import java.util.HashMap

class WallPaperCollectionAct : BaseActivity(), ActionCallback, View.OnClickListener {
    /**
     * Set only in prepareViews and null before that.
     */
    @JvmField
    var currentFragment: BaseFragment? = null
    override fun createPresenter(): BasePresenter<*> {
        return HolderWithCheck(this)
    }


    /**
     * Lazily created map from view id to view, used by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and caches it
    private fun <T : View?> findCachedView(viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![Integer.valueOf(viewId)]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![Integer.valueOf(viewId)] = view
        }
        return view as T
    }


    /**
     * The title-bar icon uses its own lambda in initViews, so its clicks never reach this method.
     */
    override fun onClick(v: View?) {

    }

    override fun initViews() {
        findCachedView<View>(R.id.view_common_title_bar_iv).setOnClickListener { finish() }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_wall_collection
    }

    override fun prepareViews() {
        this.currentFragment = WallPagerListFragCollection()

        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // change can be lost if the activity is later restored.
        supportFragmentManager.beginTransaction()
            .add(R.id.ld_act_frag_page_container, currentFragment!!)
            .show(currentFragment!!).commitAllowingStateLoss()
    }
}
