/*
 * Keeps one ad slot configuration for the app, read from a bundled asset or fetched remotely, and
 * cached through AdCacheManager. init stores the context and params, then registers a cache entry
 * under cacheKey whose downloader is RequestUrlBuilder, whose parser is configFetcher and whose
 * callback is ConfigFetchCallback. Both the asset path and the downloaded bytes end in
 * parseConfig, which decodes and validates the content, keeps the result in cachedConfig and hands
 * it to preloadAds to start the ad SDKs. init has to run first, because params and appContext are
 * lateinit and reading them earlier throws.
 */
package app.widget.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import ddw.paz.log.LocalLogTag
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLDecoder
import kotlin.jvm.JvmStatic

/**
 * 广告配置管理器，负责广告配置的远程拉取、本地缓存和解析
 */
@LocalLogTag("AdConfigManager")
@SuppressLint("StaticFieldLeak")
object AdConfigManager {

    // 广告配置参数
    private lateinit var params: AdConfigParams
    // 应用上下文
    private lateinit var appContext: Context

    // 广告配置在缓存中的键名
    @JvmField
    val cacheKey: String = StringDecryptor.decode(StringDecoder.decode(""))

    init {
        StringDecryptor.decode(StringDecoder.decode(""))
    }

    // 缓存的广告配置对象
    @JvmField
    var cachedConfig: AdSlotConfig? = null

    /**
     * 缓存更新回调，处理远程配置的异步加载结果
     */
    @JvmField
    val updateListener: AdCacheManager.CacheCallback = ConfigFetchCallback

    /**
     * 配置内容加载器，从本地 assets 文件或拉取到的数据中解析广告配置
     */
    @JvmField
    val configFetcher: AdCacheManager.ContentParser<AdSlotConfig> = object : AdCacheManager.ContentParser<AdSlotConfig>() {

        // Returns null at once when params.shortInfo is null; otherwise shortInfo is used as an
        // asset file name, read fully and parsed. Any exception is caught below and gives a null
        // result, including the one that the !! in parseConfig raises when the read failed and
        // left data null.
        override fun loadLocal(): AdSlotConfig? {
            // 从 assets 文件读取内置广告配置
            var config: AdSlotConfig?
            StringBuilderUtil.trace("")
            val shortInfo = params.shortInfo
            if (shortInfo != null) {
                try {
                    var data: ByteArray?
                    try {
                        // 从 assets 目录读取内置广告配置文件
                        val inputStream = appContext.assets.open(shortInfo)
                        // The asset is copied in 4096-byte chunks until read returns a negative
                        // count; only len bytes are written each time because the last chunk may
                        // be short.
                        val outputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(4096)
                        while (true) {
                            val len = inputStream.read(buffer, 0, buffer.size)
                            if (len < 0) break
                            outputStream.write(buffer, 0, len)
                        }
                        outputStream.flush()
                        inputStream.close()
                        data = outputStream.toByteArray()
                    } catch (e: IOException) {
                        // 读取 assets 广告配置文件异常，捕获异常
                        e.printStackTrace()
                        data = null
                    }
                    // parseConfig also stores the result in cachedConfig and starts the SDKs, so a
                    // valid asset configuration takes effect without waiting for the network.
                    config = parseConfig(data)
                    val sb = StringBuilder()
                    sb.append(StringDecryptor.decode(StringDecoder.decode("")))
                    sb.append(config)
                    DebugLog2.logDebug(sb.toString())
                } catch (e: Exception) {
                    // 广告配置获取异常，捕获错误信息
                    e.printStackTrace()
                    val sb = StringBuilder()
                    sb.append(StringDecryptor.decode(StringDecoder.decode("")))
                    sb.append(e.message)
                    DebugLog2.logDebug(sb.toString())
                    config = null
                }
                return config
            }
            return null
        }

        // Parses bytes delivered by the cache downloader; a parse error is printed and gives null,
        // and a successful parse has the same side effects as on the asset path.
        override fun parseResult(data: ByteArray): AdSlotConfig? {
            DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
            return try {
                parseConfig(data)
            } catch (e: Exception) {
                // 广告配置解析异常
                e.printStackTrace()
                null
            }
        }
    }

    // 构建远程请求 URL 的下载辅助类
    class RequestUrlBuilder : HttpDownloader() {
        /**
         * Builds the request address from params, package data and the device SDK level, as
         * decoded fixed fragments and values in a fixed order, then returns the bytes from the
         * HttpDownloader download of that address.
         */
        override fun download(url: String): ByteArray? {
            val ctx = appContext
            val config = params
            val sb = StringBuilder()
            sb.append(config.baseUrl)
            sb.append(StringDecryptor.decode(StringDecoder.decode(if (TextUtils.isEmpty(config.mode)) "" else "")))
            // 构建广告配置请求 URL
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            StringBuilderUtil.appendWith(sb, config.queryParam, "")
            var versionCode: Int
            try {
                versionCode = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode
            } catch (e: Exception) {
                // 获取版本号失败时使用 -1
                versionCode = -1
            }
            sb.append(versionCode)
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(ctx.packageName)
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(Build.VERSION.SDK_INT)
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            // Set to 1 only when firstInstallTime equals lastUpdateTime, meaning the package has
            // not been updated since install; it stays 0 when they differ or the lookup throws.
            var isAppUpdated = 0
            try {
                val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                if (info != null && info.firstInstallTime == info.lastUpdateTime) {
                    isAppUpdated = 1
                }
            } catch (e: Exception) {
                // 判断是否首次安装异常，捕获异常
                e.printStackTrace()
            }
            sb.append(isAppUpdated.toString())
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            var firstInstallTime: Long = 0L
            try {
                val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                if (info != null) {
                    firstInstallTime = info.firstInstallTime
                }
            } catch (e: Exception) {
                // 获取首次安装时间异常，捕获异常
                firstInstallTime = 0L
            }
            // Milliseconds become whole seconds by integer division, so 1700000000123 is sent as
            // 1700000000; a failed lookup sends 0.
            sb.append((firstInstallTime / 1000).toString())
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append("66")
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            // customParam and extraParam are each added only when non-empty, after a separator
            // written by appendTo.
            if (!TextUtils.isEmpty(config.customParam)) {
                StringBuilderUtil.appendTo("", sb)
                sb.append(config.customParam)
            }
            if (!TextUtils.isEmpty(config.extraParam)) {
                StringBuilderUtil.appendTo("", sb)
                sb.append(config.extraParam)
            }
            sb.append(StringDecryptor.decode(StringDecoder.decode("")))
            // The current config's version is sent when one exists in memory or cache; when none
            // is known yet, a decoded default is sent instead.
            val currentConfig = AdConfigManager.getConfig()
            sb.append(if (currentConfig != null) currentConfig.version else StringDecryptor.decode(StringDecoder.decode("")))
            val finalUrl = sb.toString()

            val sb2 = StringBuilder()
            sb2.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb2.append(finalUrl)
            DebugLog2.logDebug(sb2.toString())
            return super.download(finalUrl)
        }
    }

    /**
     * 解析 JSON 广告配置数据
     */
    private fun parseConfig(data: ByteArray?): AdSlotConfig? {
        // The !! requires non-null data; a null throws a NullPointerException to the caller.
        val str = String(data!!, Charsets.UTF_8)
        val sb = StringBuilder()
        sb.append(StringDecryptor.decode(StringDecoder.decode("")))
        sb.append(str)
        DebugLog2.logDebug(sb.toString())
        // 带特定前缀的内容需先解码、解压，再做 URL 解码
        val jsonStr: String = if (!TextUtils.isEmpty(str) && str.startsWith(StringDecryptor.decode(StringDecoder.decode("")))) {
            // Content starting with the decoded prefix goes through trimAndJoin, hex to bytes,
            // gunzip, UTF-8 text and URL decoding. Any failure in that chain yields empty text,
            // which makes the method return null. Other content is taken as JSON directly.
            try {
                if (TextUtils.isEmpty(str)) {
                    ""
                } else {
                    val gzipBytes = Codecs.gunzip(Codecs.hexToBytes(Codecs.trimAndJoin(str)))
                    URLDecoder.decode(String(gzipBytes!!, Charsets.UTF_8))
                }
            } catch (e: Exception) {
                // 解密失败时按空内容处理
                ""
            }
        } else {
            str
        }

        val logSb = StringBuilder()
        logSb.append(StringDecryptor.decode(StringDecoder.decode("")))
        logSb.append(jsonStr)
        DebugLog2.logDebug(logSb.toString())
        // Empty text returns null without touching cachedConfig, so a bad payload leaves the
        // previous configuration in place.
        if (!TextUtils.isEmpty(jsonStr)) {
            val config: AdSlotConfig = try {
                val builder = GsonBuilder()
                builder.registerTypeAdapter(AdSlotConfig::class.java, ConfigCreator())
                // A parse exception or a failed isValid check returns null before cachedConfig is
                // written.
                val config2: AdSlotConfig = builder.create().fromJson(jsonStr, AdSlotConfig::class.java)
                if (!config2.isValid()) {
                    DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
                    return null
                }
                config2
            } catch (e: Exception) {
                // 广告配置json解析异常，捕获异常
                e.printStackTrace()
                DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
                return null
            }
            val sb3 = StringBuilder()
            sb3.append(StringDecryptor.decode(StringDecoder.decode("")))
            sb3.append(config)
            DebugLog2.logDebug(sb3.toString())
            // Storing first means getConfig already returns this config while preloadAds runs the
            // initializers.
            cachedConfig = config
            preloadAds(config, StringDecryptor.decode(StringDecoder.decode("")))
            return config
        }
        return null
    }

    // 优先返回内存中的配置，否则从缓存中读取
    @JvmStatic
    fun getConfig(): AdSlotConfig? {
        // Memory wins over the cache entry. cachedConfig is written only by parseConfig, so until
        // a parse succeeds the value is the content of the AdCacheManager entry under cacheKey,
        // cast to AdSlotConfig, or null.
        val config = cachedConfig
        if (config != null) {
            return config
        }
        val cacheContent = AdCacheManager.getInstance().getCachedAd(cacheKey)
        if (cacheContent != null) {
            return cacheContent.getContent() as AdSlotConfig?
        }
        return null
    }

    /**
     * Gson 自定义类型创建器，用于 AdSlotConfig 类型的反序列化
     */
    class ConfigCreator : InstanceCreator<AdSlotConfig> {
        /**
         * Gson fills fields on this fresh instance, so fields missing from the JSON keep the
         * values that the no-arg constructor gives.
         */
        override fun createInstance(type: Type): AdSlotConfig {
            return AdSlotConfig()
        }
    }

    /**
     * 广告配置缓存更新回调，每次配置异步加载完成后通知
     */
    object ConfigFetchCallback : AdCacheManager.CacheCallback {
        // 远程更新
        // 监听远程配置更新回调，处理配置拉取结果
        override fun onFetchResult(resultCode: Int, msg: String?) {
            AdConfigManager.getConfig()
            // A non-zero resultCode only calls StorageHelper.resume. Zero re-runs preloadAds with
            // the current config, calls resume, and then aligns the cache listener's endTime with
            // the config's update interval.
            if (resultCode != 0) {
                StringDecryptor.decode(StringDecoder.decode(""))
                resultCode.toString()
                StorageHelper.resume()
            } else {
                preloadAds(AdConfigManager.getConfig(), StringDecryptor.decode(StringDecoder.decode("")))
                StringDecryptor.decode(StringDecoder.decode(""))
                StorageHelper.resume()
                val cacheContent = AdCacheManager.getInstance().getCachedAd(StringDecryptor.decode(StringDecoder.decode("")))
                if (cacheContent == null || cacheContent.getContent() == null) return
                val fetchTimeLimit = cacheContent.getListener()!!.endTime
                val config = cacheContent.getContent()!! as AdSlotConfig
                // 更新间隔未变化时无需更新
                if (fetchTimeLimit == config.mUpdateInterval * 1000L) return
                // Reached only when endTime differs from mUpdateInterval in milliseconds; for
                // mUpdateInterval 600, endTime becomes 600000 and the listener is set back on the
                // entry.
                val listener = cacheContent.getListener()!!
                val config2 = cacheContent.getContent()!! as AdSlotConfig

                listener.endTime = config2.mUpdateInterval * 1000
                cacheContent.setListener(listener)
            }
        }
    }

    /**
     * 配置到达后，用它启动各广告 SDK
     */
    @JvmStatic
    fun preloadAds(config: AdSlotConfig?, tag: String) {
        // The config may be null; AdSdkInitializer.init then falls back to getConfig. An
        // initializer is skipped when its getInstance returns null.
        DebugLog2.logDebug(tag)
        AdSdkInitializer.getInstance()?.init(config)
        KsAdInitializer.getInstance()?.init(config)
        SettingsLoader.getInstance()?.init(config)
    }

    /**
     * 广告配置初始化入口，由应用启动时调用
     */
    @JvmStatic
    fun init(context: Context, params: AdConfigParams) {
        this.appContext = context
        this.params = params
        val config = AdCacheManager.CacheConfig<AdSlotConfig>()
        config.startTime = 1800000L // 30 * 60 * 1000
        config.endTime = 1800000L
        // The entry key is params.baseUrl, while the registration name is cacheKey, which
        // getConfig uses to look the entry up.
        config.key = params.baseUrl
        config.context = context.applicationContext
        config.config = RequestUrlBuilder() // 设置网络请求工具
        config.loader = configFetcher  // 设置读取文件工具
        config.callback = updateListener // 使用接口来实现配置更新回调
        // The !! throws if cacheContent returns null.
        AdCacheManager.getInstance().cacheContent(cacheKey, config)!!.refresh()
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")))
    }


}
