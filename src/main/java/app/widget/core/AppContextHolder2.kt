/*
 * Keeps one process-wide record of the context passed to init and of the activities reported by
 * the application's lifecycle callbacks, so callers can get a context or activity without holding
 * their own reference. init must run before getAppContext, because appContext is a lateinit field
 * and reading it earlier throws. The callbacks write the two activity fields while holding the
 * class monitor, and the getters read them under the same lock. The created activity is set on
 * creation and cleared once any activity resumes; the resumed activity is kept until that same
 * activity is destroyed.
 */
package app.widget.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlin.jvm.JvmStatic

/**
 * 应用上下文持有者2 - 管理应用上下文和Activity生命周期
 * 
 * 设计特点：
 * 1. 单例模式 - 全局唯一实例
 * 2. 生命周期管理 - 监听Activity创建、Resume和销毁
 * 3. 上下文优先级 - 优先返回Resume的Activity，其次返回初始化时传入的Context
 * 
 * 使用场景：
 * - 提供全局Context访问
 * - 跟踪当前活跃Activity
 * 
 * 注意事项：
 * - 如果Application为null，会抛出ParseFailureException
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder2 {

    /**
     * Reads under the same class lock that the lifecycle callbacks use when they write this field.
     */
    @JvmStatic
    fun getResumedActivity(): Activity? {
        synchronized(AppContextHolder2::class.java) {
            return resumedActivity
        }
    }

    /**
     * Set by init and read only as the fallback in getAppContext.
     */
    private lateinit var appContext: Context

    @JvmField
    var resumedActivity: Activity? = null

    /**
     * Holds an activity between its creation and the next resume, so getCurrentActivity can return
     * a screen that is created but not yet resumed.
     */
    private var createdActivity: Activity? = null

    @JvmStatic
    fun init(context: Context) {
        //保存上下文，并对应用上下文判空
        appContext = context
        // The application context is cast to Application so the callbacks can be registered. If it
        // is null, init throws ParseFailureException before any callback is attached, although
        // appContext has already been stored.
        val application: Application = (context.applicationContext
            ?: throw ParseFailureException(
                StringDecryptor.decode(StringDecoder.decode(""))
            )) as Application

        //注册Activity生命周期回调
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(AppContextHolder2::class.java) {
                    createdActivity = activity
                }
            }

            override fun onActivityResumed(activity: Activity) {
                synchronized(AppContextHolder2::class.java) {
                    resumedActivity = activity
                }
                // Any resume clears the pending created activity, whichever activity it was.
                createdActivity = null
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(AppContextHolder2::class.java) {
                    // Identity checks clear a field only while it still points at the destroyed
                    // activity, so destroying an older screen after a newer one has resumed keeps
                    // the newer reference.
                    if (resumedActivity === activity) resumedActivity = null
                    if (createdActivity === activity) createdActivity = null
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        })
    }

    @JvmStatic
    fun getAppContext(): Context? {
        synchronized(AppContextHolder2::class.java) {
            // Prefers the resumed activity and falls back to the init context; for example, once
            // the last resumed activity is destroyed, this returns the stored context.
            return resumedActivity ?: appContext
        }
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        synchronized(AppContextHolder2::class.java) {
            // The order is the reverse of getAppContext: when moving from screen A to screen B, B
            // is returned as soon as it is created, even while A is still the resumed one.
            return createdActivity ?: resumedActivity
        }
    }
}
