/*
 * Base for settings modules: the constructor inflates layoutId and attaches it, while findViews,
 * loadData, setListeners and saveData are left for callers to invoke.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseModule(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var moduleView: View

    /**
     * Read during construction, before subclass fields are set, so it must not depend on them.
     */
    abstract val layoutId: Int
    abstract fun setListeners()
    abstract fun findViews(view : View)
    abstract fun loadData()
    abstract fun saveData()

    init {
        val mInflater: LayoutInflater = LayoutInflater.from(getContext())
        this.moduleView = mInflater.inflate(layoutId, this, false)

        this.addView(this.moduleView)
    }

    val mainView: View get() {
        return moduleView
    }
}
