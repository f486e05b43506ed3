package com.dl.niuniu.small.widget.ui.view.widget.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseModule(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var moduleView: View

    abstract fun getLayoutId(): Int
    abstract fun initListeners()
    abstract fun initViews(view : View)
    abstract fun initData()
    abstract fun save()

    init {
        val mInflater: LayoutInflater = LayoutInflater.from(getContext())
        this.moduleView = mInflater.inflate(getLayoutId(), this, false)

        this.addView(this.moduleView)
    }

    fun getMainView() : View  {
        return moduleView
    }
}
