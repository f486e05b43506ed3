/*
 * Starts the Pangle ad SDK once a configuration is available, through a lazily created
 * process-wide instance. init takes the given config or falls back to AdConfigManager.getConfig,
 * reads appId from it by a decoded key, and stops early when the config or appId is missing or
 * empty. When the checks pass it logs a start event, records startTime and calls initSdk, which
 * builds a TTAdConfig, calls TTAdSdk.init and then TTAdSdk.start. The start callback sets sdkReady
 * on success and logs the elapsed time; a failure is only logged.
 */
package app.widget.core

import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.HashMap

// SDK 初始化器：负责穿山甲广告 SDK 的初始化流程
class AdSdkInitializer : AdBaseManager() {


    // 核心单例实例，volatile 保证可见性
    // 静态变量，用于保存此类的全局唯一实例。类加载时初始化为 null。
    companion object {
        @Volatile
        @JvmField
        var instance: AdSdkInitializer? = null

        // 双重检查锁定获取单例
        @JvmStatic
        fun getInstance(): AdSdkInitializer? {
            // The outer check skips locking once the instance exists; the inner one, under the
            // class lock, keeps two racing threads from both creating an instance.
            if (instance == null) {
                synchronized(AdSdkInitializer::class.java) {
                    if (instance == null) {
                        instance = AdSdkInitializer()
                    }
                }
            }
            return instance
        }
    }
    // 穿山甲 SDK 应用 ID
    @JvmField
    var appId: String? = null
    // SDK 初始化是否成功
    @JvmField
    var sdkReady = false
    // 启动耗时计时
    @JvmField
    var startTime: Long = 0

    init {
        val params = HashMap<String, Any>()
    }

    // 初始化入口，从广告配置中获取应用 ID 并启动 SDK
    override fun init(adConfig: AdSlotConfig?) {
        StringBuilderUtil.trace("")
        val config = adConfig ?: AdConfigManager.getConfig()

        // 检查广告配置
        var checkPass = true
        if (config == null) {
            checkPass = false
            StringBuilderUtil.traceFailure("")
        } else {
            // 从广告配置中提取穿山甲的应用 ID
            val encodedKey = StringDecoder.decode("")
            // appId is written here before validation, so after a failed check the field still
            // holds whatever the lookup returned.
            appId = config.getValue(StringDecryptor.decode(encodedKey))

            // A missing appId is also reported through logPairEvent under the PANGLE name.
            if (appId == null) {
                checkPass = false
                StringBuilderUtil.traceFailure("")
                StorageHelper.logPairEvent(AdType.PANGLE.mName, StringDecryptor.decode(StringDecoder.decode("")))
            }
        }

        // 参数校验，配置缺失或 appId 为空则拒绝初始化
        if (!checkPass) {
            StringBuilderUtil.traceFailure("")
            return
        }
        val checkedAppId = appId
        // Catches an appId that is present but empty, which the null check above lets through.
        if (TextUtils.isEmpty(checkedAppId)) {
            StringBuilderUtil.traceFailure("")
            return
        }
        appId = checkedAppId

        // 记录初始化启动事件
        StorageHelper.logSimpleEvent(StringDecryptor.decode(StringDecoder.decode("")))

        // Exceptions thrown synchronously by initSdk are logged and swallowed; the result of start
        // arrives only through the callback.
        try {
            // 记录穿山甲 SDK 的初始化开始时间，用于后续上报启动耗时
            startTime = System.currentTimeMillis()
            DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
            initSdk()
            // 穿山甲 SDK 初始化调用已发出
            DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
        } catch (e: Exception) {
            // 穿山甲 SDK 初始化异常，捕获打印错误
            DebugLog2.logWarn(StringDecryptor.decode(StringDecoder.decode("")) + e.message)
            e.printStackTrace()
        }
    }

    // 实际执行穿山甲 SDK 初始化调用
    fun initSdk() {
        // 使用 Application Context 初始化穿山甲 SDK
        val appContext = AppContextHolder2.getAppContext()?.applicationContext

        // appName is null when no application context is held.
        val adConfig = TTAdConfig.Builder()
            .appId(appId)
            .appName(appContext?.let { AdSdkUtils.getAppName(it) })
            .allowShowNotify(true)
            .useMediation(true)
            .supportMultiProcess(true)
            .directDownloadNetworkType(2)
            .build()

        TTAdSdk.init(appContext, adConfig)

        // 启动穿山甲广告 SDK 服务
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // 穿山甲 SDK 初始化成功回调，标记 SDK 就绪
                sdkReady = true
                val sb = StringBuilder()
                StringBuilderUtil.appendTo("", sb)
                sb.append(appId)
                sb.append(StringDecryptor.decode(StringDecoder.decode("")))
                // Time since init recorded startTime; for example, a start at 1000 and a success
                // at 1350 logs 350.
                sb.append(System.currentTimeMillis() - startTime)
                DebugLog2.logError(sb.toString())

            }

            override fun fail(code: Int, msg: String?) {
                // 穿山甲 SDK 初始化失败回调，打印错误码和信息
                val sb = StringBuilder()
                sb.append(StringDecryptor.decode(StringDecoder.decode("")))
                sb.append(code)
                sb.append(StringDecryptor.decode(StringDecoder.decode("")))
                sb.append(msg)
                DebugLog2.logError(sb.toString())
            }
        })
    }
}
