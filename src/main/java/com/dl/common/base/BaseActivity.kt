/*
 * Base activity that sets up every screen in a fixed order and reports page lifecycle to
 * analytics. onCreate runs an API-26-only reflective orientation reset, then inflates the layout,
 * binds views and calls the subclass hooks before styling the status and navigation bars. onResume
 * and onPause report page start and end, and onDestroy releases the presenter's handler, the view
 * binding and any pending dialog. The WebViewHost methods pass their arguments to logging or to
 * the shared DialogManager.
 */
package com.dl.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.widget.core.AppInitializer
import app.widget.core.BarConfigurer
import app.widget.core.BasePresenter
import app.widget.core.ErrorReporter
import app.widget.core.FeatureFlags
import app.widget.core.AppLog2
import app.widget.core.DialogManager
import app.widget.core.MessageBuilder
import app.widget.core.StringDecoder
import app.widget.core.WebViewHost
import butterknife.ButterKnife
import butterknife.Unbinder
import com.kwai.monitor.log.TurboAgent
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class BaseActivity : FragmentActivity(), WebViewHost {
    var pageName // 当前页面名称
            : String? = null
    @JvmField
    var presenter: BasePresenter<*>? = null
    var unbinder: Unbinder? = null
    var resumed = false

    abstract fun getLayoutResId(): Int

    abstract fun createPresenter(): BasePresenter<*>?

    open fun prepareViews() {
    }

    open fun initViews() {
    }

    open fun initData() {
    }

    public override fun onCreate(paramBundle: Bundle?) {
        getWindow().setSoftInputMode(3)
        // API 26：窗口为半透明或浮动时取消屏幕方向设置
        if (Build.VERSION.SDK_INT == 26) {
            var isTranslucentOrFloating: Boolean? = false
            try {
                val ifIsTranslucentStr = StringDecoder.decode("")
                val fieldStr = StringDecoder.decode("")
                val methodStr = StringDecoder.decode("")

                val ifIsTranslucentClazz: Class<*> = Class.forName(ifIsTranslucentStr)
                val field: Field = ifIsTranslucentClazz.getField(fieldStr)
                // The field is static, so it is read with a null receiver, and the resulting
                // attribute array is resolved against this activity's theme.
                val res_R_styleable_Window:IntArray = field.get(null) as IntArray

                val array: TypedArray = obtainStyledAttributes(res_R_styleable_Window)
                val methodParam = TypedArray::class.java
                // The method is looked up as a static that takes a TypedArray, so it is invoked
                // with a null receiver.
                val method: Method = ActivityInfo::class.java.getMethod(methodStr, methodParam)
                method.setAccessible(true)
                isTranslucentOrFloating = method.invoke(null,array) as Boolean
                method.setAccessible(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isTranslucentOrFloating!!) {
                try {
                    val activityStr = StringDecoder.decode("")

                    val activityClazz = Activity::class.java
                    val fieldScreenOrientation = activityClazz.getDeclaredField(activityStr)

                    fieldScreenOrientation.setAccessible(true)
                    // This reads the activity's own ActivityInfo object and resets its orientation
                    // to unspecified before super.onCreate runs.
                    val o: Any = fieldScreenOrientation.get(this)
                    (o as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    fieldScreenOrientation.setAccessible(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The parent onCreate is called only after the orientation adjustment.
        super.onCreate(paramBundle)
        val resId = getLayoutResId()
        // A layout id of 0 is rejected with the class name. -1 skips setContentView, and any other
        // id is inflated.
        if (resId == 0) {
            throw RuntimeException(StringDecoder.decode("") + javaClass.getCanonicalName())
        } else if (resId != -1) {
            setContentView(resId)
        }
        // Binding happens after setContentView so the bound views already exist.
        unbinder = ButterKnife.bind(this)
        // Hook order matters: views are prepared and initialised before the presenter exists, and
        // initData is the first hook that can use the presenter.
        prepareViews()
        initViews()
        presenter = createPresenter()
        initData()
        // pageName is assigned after every hook, so the hooks see it as null. It is the name
        // reported in onResume and onPause.
        pageName = javaClass.getSimpleName()

        val bar = BarConfigurer.of(this)
        bar.darkStatusBar(true, 0.2f)
        val params = bar.params
        params.darkNavigationIcons = true
        params.navigationIconAlpha = 0.2f
        params.statusBarColor = 0
        // The keyboard mode is read and written back unchanged while the keyboard is enabled.
        val keyboardMode = params.keyboardMode
        params.keyboardEnabled = true
        params.keyboardMode = keyboardMode
        bar.fitsSystemWindows = true
        bar.commit()
    }

    fun logInfo(str: String) {
        AppLog2.logMessage(str)
    }

    override fun evaluateJs(pageName: String, str: String) {
        AppLog2.logWarnTagged(pageName, str)
    }

    override fun postMessage(pageName: String, str: String) {
        AppLog2.logErrorChunked(pageName, str)
    }

    override fun getActivity(): Activity {
        return this
    }

    public override fun getApplicationContext(): Context {
        // Returns the result of MessageBuilder.build rather than the framework's application
        // context.
        return MessageBuilder.build("", AppInitializer.Holder.INSTANCE)
    }

    fun dispatchEvent(str: String, z: Boolean) {
        // Shows a dialog through the shared manager, passing this activity, the flag and the text.
        DialogManager.Holder.INSTANCE.showDialogDelayed(this, z, str)
    }

    override fun close() {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
    }

    override fun refresh() {
        // Same dialog call as dispatchEvent, but with a false flag and a fixed message.
        DialogManager.Holder.INSTANCE.showDialogDelayed(this, false, "")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The properties are copied to locals so the null checks smart-cast.
        val presenter = this.presenter
        if (presenter != null) {
            // Clearing the presenter's handler reference detaches it from this activity.
            presenter.handler = null
        }
        val unbinder = this.unbinder
        if (unbinder != null) {
            unbinder.unbind()
        }
        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
    }

    public override fun onPause() {
        super.onPause()
        // Pause is reported only once onResume has set resumed. The flag is never cleared, so
        // every later pause reports.
        if (resumed) {
            ErrorReporter.pageEnd(pageName)
            if (FeatureFlags.enabled) {
                TurboAgent.onPagePause(this)
            }
            MobclickAgent.onPause(this)
        }
    }

    public override fun onResume() {
        super.onResume()
        ErrorReporter.pageStart(pageName)
        if (FeatureFlags.enabled) {
            TurboAgent.onPageResume(this)
        }
        MobclickAgent.onResume(this)
        // Set after reporting so the matching onPause knows a page start was recorded.
        resumed = true
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
