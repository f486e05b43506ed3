package app.widget.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieComposition as AnimationComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue as AnimatedColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue as AnimatedFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue as AnimatedIntValue
import com.airbnb.lottie.model.animatable.AnimatableScaleValue as AnimatedScaleValue
import com.airbnb.lottie.parser.moshi.JsonReader as AnimationJsonReader
import com.airbnb.lottie.utils.Utils as ScreenScale
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BytePool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as MarkableInputStream
import com.bumptech.glide.request.RequestOptions as ImageLoadCallback

import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.DefineLoadMoreView
import com.google.gson.Gson
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.umeng.analytics.MobclickAgent
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher

import org.json.JSONObject

object AppUtils {
    @JvmField
    @Volatile
    var isTimeReportEnabled: String? = null

    @JvmField
    @Volatile
    var instance: String? = null

    @JvmField
    var processName: String? = null

    @JvmStatic
    fun getPreferenceValue(
        sharedPreferencesName: String?,
        key: String?,
        isEncrypted: Boolean
    ): String? {
        val context = AppInitializer.Holder.INSTANCE.getContext() ?: return null
        val sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        var value: String? = sharedPreferences.getString(key, null)
        if (!TextUtils.isEmpty(value) && isEncrypted) {
            val aesKey = getPackageKey()
            value = Crypto.decrypt(aesKey, value, value)
            if (TextUtils.isEmpty(value)) {
                ErrorReporter2.log(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        }
        ErrorReporter2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        return value
    }

    @JvmStatic
    fun getPackageKey(): String {
        var packageName: String
        try {
            packageName = AppInitializer.Holder.INSTANCE.getContext().applicationContext.packageName
        } catch (e: Throwable) {
            ErrorReporter2.report(e)
            packageName = ""
        }
        return StringBuilderUtil.newBuilder(packageName).append(StringDecoder.decode("")).toString().substring(0, 24)
    }

    @JvmStatic
    fun getDeviceInfo(): String {
        var deviceInfoString = ""
        try {
            val deviceJsonObject = JSONObject()
            deviceJsonObject.put(StringDecoder.decode(""), Build.MODEL)
            deviceJsonObject.put(StringDecoder.decode(""), Build.BRAND)
            deviceJsonObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE)
            val deviceIdKey = StringDecoder.decode("")
            val context = AppInitializer.Holder.INSTANCE.getContext()
            var deviceId: String?
            try {
                val telephonyManager = context.getSystemService(StringDecoder.decode("")) as TelephonyManager?
                deviceId = if (telephonyManager != null && telephonyManager.deviceId != null) {
                    telephonyManager.deviceId
                } else {
                    Settings.Secure.getString(
                        context.applicationContext.contentResolver,
                        StringDecoder.decode("")
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deviceId = ""
            }
            deviceJsonObject.put(deviceIdKey, deviceId)
            deviceInfoString = deviceJsonObject.toString()
        } catch (e: Exception) {
        }
        return deviceInfoString
    }

    @JvmStatic
    fun startLauncherActivity() {
        val launcher = Intent(StringDecoder.decode("")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(StringDecoder.decode(""))
        }

        val context = AppInitializer.Holder.INSTANCE.getContext()

        context.startActivity(launcher)
    }

    @JvmStatic
    fun decodeHexPayload(payload: String?): String {
        try {
            if (TextUtils.isEmpty(payload)) {
                return ""
            }

            var processedPayload = ""

            processedPayload = extractPayload(payload!!)

            val binaryData: ByteArray
            if (processedPayload.trim { it <= ' ' } != "") { //将16进制字符串转换成字节数组
                binaryData = ByteArray(processedPayload.length / 2)
                for (i in 0 until processedPayload.length / 2) { //按照16进制进行解析
                    binaryData[i] =
                        processedPayload.substring(i * 2, i * 2 + 2).toInt(16).toByte()
                }
            } else {
                binaryData = ByteArray(0)
            }

            val decompressedData = gzipDecompressSafe(binaryData)
            val decodedString = String(decompressedData!!)
            return URLDecoder.decode(decodedString)
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun openUrl(url: String?) {
        val context = AppInitializer.Holder.INSTANCE.getContext()
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = StringDecoder.decode("")
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    @JvmStatic
    fun isBiddingEligibleAlt(
        loader: MediationAdLoaderImpl?,
        wrapper: MediationAdSlotValueSet?
    ): Boolean {
        if (loader == null || wrapper == null) {
            return false
        }
        val newUpdateVersion = wrapper.getExtraObject()?.get(StringDecoder.decode(""))?.let {
            it is Int && it == 1
        } ?: false
        val isClientBidding = loader.isClientBidding()
        val enableInnerBidding = wrapper.getExtraObject()?.get(StringDecoder.decode(""))?.let {
            it is Int && it == 1
        } ?: false
        var isBiddingTypeZero = false
        try {
            val biddingType = loader.getBiddingType()
            isBiddingTypeZero = biddingType == 0
        } catch (t: Throwable) {
        }
        if (newUpdateVersion && isClientBidding) {
            return true
        }
        return enableInnerBidding && isBiddingTypeZero
    }

    /**
     * 判断当前进程名是否与包名一致
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        if (TextUtils.isEmpty(processName)) {
            var reader: BufferedReader? = null
            var name: String? = null
            try {
                val file = File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))
                reader = BufferedReader(FileReader(file))
                val parts = reader.readLine().split(StringDecoder.decode("").toRegex()).dropLastWhile { it.isEmpty() }
                if (parts.isNotEmpty()) {
                    name = parts[0]
                }
            } catch (e: Exception) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: Exception) {
                    }
                }
            }
            processName = name
        }
        val packageName = context.packageName
        return TextUtils.equals(processName, packageName)
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager =
                AppInitializer.Holder.INSTANCE.getContext().getSystemService(
                    StringDecoder.decode("")
                ) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            return activeNetworkInfo?.isAvailable ?: false // 处理可能为null的情况
        } catch (e: Exception) {
            return false
        }
    }

    @JvmStatic
    fun parseScale(reader: AnimationJsonReader, composition: AnimationComposition): AnimatedScaleValue {
        return AnimatedScaleValue(
            KeyframeListParser.parse(reader, composition, ScreenScale.dpScale(), ScaleValueParser.INSTANCE)
        )
    }

    @JvmStatic
    fun isBiddingEligible(
        loaderImpl: MediationAdLoaderImpl?,
        slotValueSet: MediationAdSlotValueSet?
    ): Boolean {
        if (loaderImpl == null || slotValueSet == null) return false

        val newVersionEnabled = (slotValueSet.getExtraObject()?.get(StringDecoder.decode("")) as? Int) == 1
        val isClientBidding = loaderImpl.isClientBidding()
        val serverBiddingEnabled = (slotValueSet.getExtraObject()?.get(StringDecoder.decode("")) as? Int) == 1

        var biddingTypeValid = false
        try {
            biddingTypeValid = (loaderImpl.getBiddingType() == 0)
        } catch (t: Throwable) {
            biddingTypeValid = false
        }

        val result = if (newVersionEnabled && isClientBidding) true
        else serverBiddingEnabled && biddingTypeValid

        return result
    }

    @JvmStatic
    fun deleteExternalFile(path: String?): String? {
        try {
            System.clearProperty(path)
        } catch (e: Throwable) {
        }
        var result: String? = ""
        if (isBlank("")) {
            val relativePath = StringBuilderUtil.join(StringBuilder(StringDecoder.decode("")), File.separator, path)
            try {
                if (isExternalStorageAvailable()) {
                    val sd = Environment.getExternalStorageDirectory().absolutePath
                    val targetFile = File(sd, relativePath)
                    if (targetFile.exists()) {
                        targetFile.delete()
                        return result
                    }
                }
            } catch (e: Exception) {
            }
            result = null
        }
        return result
    }

    @JvmStatic
    fun getInstance(
        context: Context?,
        pluginName: String?
    ): EventHook? {
        if (context == null) {
            return null
        }
        if (LogUploader.instance == null) {
            LogUploader.reportClient =
                ReportClient.getInstance(context, pluginName)
            LogUploader.instance = LogUploader()
        }
        return LogUploader.instance
    }

    @JvmStatic
    @Synchronized
    fun loadPlugin(context: Context?, plugin: String?): Boolean {
        ErrorReporter2.log(StringDecoder.decode(""), StringDecoder.decode("") + plugin)
        val apiClient = if (RemoteConfig.getInstance().httpsEnabled) DefaultRequestConfig() else RemoteFetcher()
        return try {
            if (apiClient.fetch(null, context, plugin) != null) {
                CounterStore.INSTANCE.markLoaded(context, plugin)
                true
            } else {
                false
            }
        } catch (t: Throwable) {
            ErrorReporter2.report(t)
            false
        }
    }

    @JvmStatic
    fun createLoadMoreView(
        recyclerView: SwipeRecyclerView,
        listener: SwipeRecyclerView.LoadMoreListener
    ): DefineLoadMoreView {
        val applicationContext: Context = StringBuilderUtil.requireContext("", AppInitializer.Holder.INSTANCE.getContext())
        val footerView = DefineLoadMoreView(applicationContext)
        val colorContext: Context = StringBuilderUtil.requireContext("", AppInitializer.Holder.INSTANCE.getContext())
        val colorPrimary = ContextCompat.getColor(colorContext, R.color.app_base_swipe_refresh_color)
        val colorState = intArrayOf(
            colorPrimary
        )
        val stateSet = arrayOf(
            IntArray(0)
        )
        val colorStateList = ColorStateList(
            stateSet,
            colorState
        )
        footerView.setLoadViewColor(
            colorStateList
        )
        footerView.setmLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                footerView.onLoading()
                listener.onLoadMore()
            }
        })
        recyclerView.addFooterView(footerView)
        recyclerView.setLoadMoreView(footerView)
        recyclerView.setLoadMoreListener(listener)
        return footerView
    }

    @JvmStatic
    fun loadImage(context: Context?, source: Any?, imageView: ImageView?) {
        try {
            if (context is Activity && !context.isFinishing) {
                val callback = ImageLoadCallback()
                val requestBuilder = GlideApi.with(context).asDrawable()
                requestBuilder.load(source)
                requestBuilder.apply(callback!!)
                requestBuilder.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadImageWithOptions(context: Context?, source: Any?, imageView: ImageView?, callback: ImageLoadCallback?) {
        try {
            if (context is Activity && !context.isFinishing) {
                val requestBuilder = GlideApi.with(context).asDrawable()
                requestBuilder.load(source)
                requestBuilder.apply(callback!!)
                requestBuilder.into(imageView!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun requestPickImage(activity: Activity, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(StringDecoder.decode(""))
            intent.addCategory(StringDecoder.decode(""))
            intent.type = StringDecoder.decode("")
            activity.startActivityForResult(intent, requestCode)
        } else {
            CommonUtils.requestPermissions(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                FilePickPermissionCallback(activity, requestCode)
            )
        }
    }

    @JvmStatic
    fun parseFloat(reader: AnimationJsonReader, composition: AnimationComposition, isDp: Boolean): AnimatedFloatValue {
        return AnimatedFloatValue(
            KeyframeListParser.parse(
                reader,
                composition,
                if (isDp) ScreenScale.dpScale() else 1.0f,
                FloatValueParser.INSTANCE
            )
        )
    }

    @JvmStatic
    fun reportEvent(eventId: String?, vararg params: Pair<String, String>?) {
        val paramMap = HashMap<String, String>()
        try {
            for (param in params) {
                paramMap[param!!.first] = param.second
            }
        } catch (e: Exception) {
        }
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(), eventId, paramMap)
    }

    @JvmStatic
    fun srgbToLinear(value: Float): Float {
        if (value <= 0.04045f) {
            return value / 12.92f
        } else {
            return Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Float {
        val windowManager = context.getSystemService(StringDecoder.decode("")) as WindowManager
        return windowManager.defaultDisplay.height.toFloat()
    }

    @JvmStatic
    fun dpToPx(context: Context?, dpValue: Float): Float {
        if (context == null) {
            return 0f
        }
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * 计算两个颜色的插值。
     */
    @JvmStatic
    fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        if (startColor == endColor) {
            return startColor
        }
        val startA = ((startColor shr 24) and 255) / 255.0f
        var startR = ((startColor shr 16) and 255) / 255.0f
        var startG = ((startColor shr 8) and 255) / 255.0f
        var startB = (startColor and 255) / 255.0f
        val endA = ((endColor shr 24) and 255) / 255.0f
        var endR = ((endColor shr 16) and 255) / 255.0f
        var endG = ((endColor shr 8) and 255) / 255.0f
        var endB = (endColor and 255) / 255.0f
        startR = srgbToLinear(startR)
        startG = srgbToLinear(startG)
        startB = srgbToLinear(startB)
        endR = srgbToLinear(endR)
        endG = srgbToLinear(endG)
        endB = srgbToLinear(endB)
        val totalA = StringBuilderUtil.lerp(endA, startA, fraction, startA)
        var totalR = StringBuilderUtil.lerp(endR, startR, fraction, startR)
        var totalG = StringBuilderUtil.lerp(endG, startG, fraction, startG)
        var totalB = StringBuilderUtil.lerp(endB, startB, fraction, startB)
        totalR = linearToSrgb(totalR) * 255.0f
        totalG = linearToSrgb(totalG) * 255.0f
        totalB = linearToSrgb(totalB) * 255.0f
        return (Math.round(totalA * 255.0f) shl 24) or (Math.round(totalR) shl 16) or (Math.round(totalG) shl 8) or Math.round(totalB)
    }

    @JvmStatic
    fun mapCode(loadType: Int): Int {
        return when (loadType) {
            1 -> 4
            2 -> 3
            else -> -1
        }
    }

    @JvmStatic
    fun mapBiddingLossReason(reason: MediationConstant.BiddingLossReason?): Int {
        if (reason == null) {
            return 10001
        }
        return try {
            when (reason) {
                MediationConstant.BiddingLossReason.LOW_PRICE -> 1
                MediationConstant.BiddingLossReason.TIME_OUT -> 101
                MediationConstant.BiddingLossReason.NO_AD -> 2
                else -> 10001
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            10001
        }
    }

    @JvmStatic
    fun getOrientation(parsers: List<HeaderParser>, stream: InputStream?, pool: BytePool): Int {
        var input: InputStream = stream ?: return -1
        if (!input.markSupported()) {
            input = MarkableInputStream(input, pool)
        }
        input.mark(5242880)
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i]
            val orientation = try {
                parser.getOrientation(input, pool)
            } finally {
                input.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    @JvmStatic
    fun readLong(
        jsonObject: Map<String, Any?>?
    ): Long {
        var defaultValue: Long = 0
        if (jsonObject == null) {
            return defaultValue
        }
        val value = jsonObject[StringDecoder.decode("")]
        if (value is Double) {
            defaultValue = value.toLong()
        }
        return defaultValue
    }

    @JvmStatic
    fun parseInteger(reader: AnimationJsonReader, composition: AnimationComposition): AnimatedIntValue {
        return AnimatedIntValue(parseKeyframes(reader, composition, IntValueParser.INSTANCE))
    }

    @JvmStatic
    fun buildViewBinder(bridge: Bridge?): MediationViewBinder? {
        if (bridge == null) {
            return null
        }
        val reversal = MApiIMediationViewBinderReversal(bridge)
        return MediationViewBinder.Builder(reversal.getLayoutId()).callToActionId(reversal.getCallToActionId())
            .addExtras(reversal.getExtras()).descriptionTextId(reversal.getDecriptionTextId())
            .groupImage1Id(reversal.getGroupImage1Id()).groupImage2Id(reversal.getGroupImage2Id())
            .groupImage3Id(reversal.getGroupImage3Id()).iconImageId(reversal.getIconImageId())
            .mainImageId(reversal.getMainImageId()).mediaViewIdId(reversal.getMediaViewId())
            .logoLayoutId(reversal.getLogoLayoutId()).shakeViewContainerId(reversal.getShakeViewContainerId())
            .titleId(reversal.getTitleId()).sourceId(reversal.getSourceId()).build()
    }

    @JvmStatic
    fun getRawClass(type: Type): Class<*> {
        var current: Type = type
        while (current !is Class<*>) {
            if (current !is ParameterizedType) {
                throw IllegalArgumentException(StringDecoder.decode(""))
            }
            current = current.rawType
        }
        return current as Class<*>
    }

    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }

    @JvmStatic
    fun <T> fromJson2(json: String?, classOfT: Class<T>?): T? {
        try {
            return Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            AppLog2.logDebug(
                StringDecoder.decode("") + e.message + StringDecoder.decode("") + classOfT
            )
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun digest(text: String?): String? {
        try {
            if (text == null || isBlank(text)) return null
            val messageDigest = MessageDigest.getInstance(StringDecoder.decode(""))
            messageDigest.update(text.toByteArray(charset(StringDecoder.decode(""))))
            val bytes = messageDigest.digest()
            val builder = StringBuilder()
            for (b in bytes) {
                builder.append(String.format(StringDecoder.decode(""), b))
            }
            return builder.toString()
        } catch (e: Exception) {
            return null
        }
    }

    @JvmStatic
    fun readFileText(dir: String?, fileName: String?): String? {
        val fileBuilder = StringBuilder()
        val file = File(dir, fileName)
        if (!file.exists()) {
            return null
        }
        var bufferedReader: BufferedReader? = null
        return try {
            bufferedReader = BufferedReader(
                InputStreamReader(FileInputStream(file), StringDecoder.decode(""))
            )
            var line: String? = null
            while (bufferedReader.readLine()
                    .also { line = it } != null
            ) {
                fileBuilder.append(line)
            }
            fileBuilder.toString()
        } catch (e: IOException) {
            fileBuilder.toString()
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e: Throwable) {
                }
            }
        }
    }

    @JvmStatic
    fun getStringOrDefault(
        data: Map<String, String>?,
        key: String?,
        defaultValue: String?
    ): String? {
        if (data == null) {
            return defaultValue
        }
        val value = data[key]
        return value ?: defaultValue
    }

    @JvmStatic
    fun createBaseWrapper(reader: AnimationJsonReader, composition: AnimationComposition): IntegerKeyframeAnimation {
        return IntegerKeyframeAnimation(parseKeyframes(reader, composition, IntValueParser.INSTANCE))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createAdWrapper(reader: AnimationJsonReader, composition: AnimationComposition): FloatKeyframe {
        return FloatKeyframe(
            KeyframeListParser.parse(reader, composition, ScreenScale.dpScale(), PointValueParser.INSTANCE as ValueParser<PointF>)
        )
    }

    @JvmStatic
    fun <T> parseKeyframes(
        reader: AnimationJsonReader,
        composition: AnimationComposition,
        parser: ValueParser<T>
    ): List<Keyframe<T>>? {
        return KeyframeListParser.parse(reader, composition, 1.0f, parser)
    }

    @JvmStatic
    fun disableComponent(
        componentName: ComponentName,
        packageManager: PackageManager
    ) {
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    @JvmStatic
    @Synchronized
    fun reportWithConfig(
        context: Context?,
        configReader: AppInfoBuilder?,
        filePath: String?,
        pluginName: String?
    ) {
        if (context == null || configReader == null || filePath == null) {
            return
        }
        val config = configReader.parseInfo(filePath)
        logAndUpload(context, config, pluginName)
    }

    @JvmStatic
    @Synchronized
    fun logAndUpload(
        context: Context?,
        reportData: String?,
        pluginName: String?
    ) {
        if (context == null) {
            return
        }
        if (!TextUtils.isEmpty(reportData)) {
            CounterStore.INSTANCE.save(
                context, reportData, pluginName
            )
        }
        Thread(UploadTask(reportData, context))
            .start()
    }

    @JvmStatic
    fun savePreferences(context: Context, name: String?, values: Map<String, String?>) {
        val editor = context.getSharedPreferences(name, 0).edit()
        if (editor != null) {
            for (key in values.keys) {
                editor.putString(key, values[key])
            }
            editor.commit()
        }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, errorMessage: String) {
        if (!condition) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    /** An old copy the Alipay security SDK kept under [name]: a system property, else its file on external storage. */
    @JvmStatic
    fun readStoredValue(name: String?): String? {
        val property = System.getProperty(name)
        if (isNotBlank(property)) {
            return property
        }
        if (!isExternalStorageAvailable()) {
            return null
        }
        val file = java.io.File(Environment.getExternalStorageDirectory(), StringDecoder.decode("") + java.io.File.separator + name)
        return if (file.isFile) file.readText() else null
    }

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        if (state == null || state.isEmpty()) {
            return false
        }
        val isAvailableState = state == StringDecoder.decode("") || state == StringDecoder.decode("")
        if (!isAvailableState) {
            return false
        }
        val directory = Environment.getExternalStorageDirectory()
        return directory != null
    }

    @JvmStatic
    fun isValidSize(width: Int, height: Int): Boolean {
        return width != -2147483648 && height != -2147483648 && width <= 512 && height <= 384
    }

    @JvmStatic
    fun isValidUri(uri: Uri?): Boolean {
        if (uri == null) return false
        return StringDecoder.decode("") == uri.scheme && StringDecoder.decode("") == uri.authority
    }

    /**
     * 判断是否为基本类型、包装类型、String或Void
     */
    @JvmStatic
    fun isPrimitiveOrWrapper(cls: Class<*>): Boolean =
        cls.isPrimitive ||
        cls == String::class.java ||
        cls == Integer::class.java ||
        cls == Long::class.javaObjectType ||
        cls == Double::class.javaObjectType ||
        cls == Float::class.javaObjectType ||
        cls == Boolean::class.javaObjectType ||
        cls == Short::class.javaObjectType ||
        cls == Char::class.javaObjectType ||
        cls == Byte::class.javaObjectType ||
        cls == Void::class.java

    @JvmStatic
    fun hasLongMethod(ad: Any?): Boolean {
        val methodName = StringDecoder.decode("")
        return hasMethod(ad, methodName, Long::class.java, Long::class.java)
    }

    @JvmStatic
    fun hasMethod(obj: Any?, methodName: String?, vararg parameterTypes: Class<*>?): Boolean {
        if (obj != null && !TextUtils.isEmpty(methodName)) {
            val cls = obj.javaClass
            try {
                cls.getMethod(methodName, *parameterTypes)
                return true
            } catch (e: NoSuchMethodException) {
                MediationApiLog.i(StringDecoder.decode("") + e.message)
            }
        }
        return false
    }

    /**
     * 判断是否为空或空白
     */
    @JvmStatic
    fun isBlank(text: String?): Boolean {
        if (text != null) {
            val length = text.length
            if (length != 0) {
                for (i in 0 until length) {
                    if (!Character.isWhitespace(text[i])) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 比较两个字符串是否相等，处理null的情况
     * @param a 第一个字符串
     * @param b 第二个字符串
     * @return 如果相等或都为null，返回true；否则返回false
     */
    @JvmStatic
    fun equalsNullSafe(a: String?, b: String?): Boolean {
        if (a == null) {
            return b == null
        }
        return a == b
    }

    @JvmStatic
    fun generateIv(cipher: Cipher, md5Param: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        val seed = if (TextUtils.isEmpty(md5Param)) random.nextDouble().toString() else md5Param!!
        val seedCodePoints = ByteArray(blockSize * 2)
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        for (i in 1 until seedCodePoints.size) {
            seedCodePoints[i] = (seed.codePointAt(i % seed.length) and 0x7f).toByte()
            if (i >= blockSize) {
                seedCodePoints[i] = (seedCodePoints[0].toInt() and seedCodePoints[i].toInt()).toByte()
            }
        }
        System.arraycopy(seedCodePoints, blockSize, iv, 0, blockSize)
        return iv
    }

    @JvmStatic
    fun gzipCompress(data: ByteArray): ByteArray {
        var gzipOutputStream: GZIPOutputStream? = null
        val byteInputStream = ByteArrayInputStream(data)
        val byteOutputStream = ByteArrayOutputStream()

        try {
            gzipOutputStream = GZIPOutputStream(byteOutputStream)

            val buffer = ByteArray(4096)

            var readLength: Int
            while ((byteInputStream.read(buffer).also { readLength = it }) != -1) {
                gzipOutputStream.write(buffer, 0, readLength)
            }

            gzipOutputStream.flush()
            gzipOutputStream.finish()

            return byteOutputStream.toByteArray()
        } finally {
            try {
                byteInputStream.close()
            } catch (ignored: Exception) {
            }

            try {
                byteOutputStream.close()
            } catch (ignored: Exception) {
            }

            try {
                gzipOutputStream?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    @JvmStatic
    fun linearToSrgb(value: Float): Float {
        if (value <= 0.0031308f) {
            return value * 12.92f
        } else {
            return (1.055f * Math.pow(value.toDouble(), 0.4166666567325592) - 0.055f).toFloat()
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Float {
        val windowManager = context.getSystemService(StringDecoder.decode("")) as WindowManager
        val width = windowManager.defaultDisplay.width
        return width.toFloat()
    }

    @JvmStatic
    fun dpToPxInt(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getLongValue(jsonObject: Map<String, Any?>?): Long {
        if (jsonObject == null) {
            return 0
        }
        val value = jsonObject[StringDecoder.decode("")]
        return if (value is Double) value.toLong() else 0
    }

    @JvmStatic
    fun getFormat(parsers: List<HeaderParser>, stream: InputStream?, pool: BytePool): HeaderParser.ImageType {
        var input: InputStream = stream ?: return HeaderParser.ImageType.UNKNOWN
        if (!input.markSupported()) {
            input = MarkableInputStream(input, pool)
        }
        input.mark(5242880)
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i]
            val format = try {
                parser.getType(input)
            } finally {
                input.reset()
            }
            if (format != HeaderParser.ImageType.UNKNOWN) {
                return format
            }
        }
        return HeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun parseDpFloat(reader: AnimationJsonReader, composition: AnimationComposition): AnimatedFloatValue {
        return parseFloat(reader, composition, true)
    }

    @JvmStatic
    fun createViewBinder(bridge: Bridge?): MediationViewBinder? {
        if (bridge == null) {
            return null
        }
        val reversal = MApiIMediationViewBinderReversal(bridge)
        return MediationViewBinder.Builder(reversal.getLayoutId()).callToActionId(reversal.getCallToActionId())
            .addExtras(reversal.getExtras()).descriptionTextId(reversal.getDecriptionTextId())
            .groupImage1Id(reversal.getGroupImage1Id()).groupImage2Id(reversal.getGroupImage2Id())
            .groupImage3Id(reversal.getGroupImage3Id()).iconImageId(reversal.getIconImageId())
            .mainImageId(reversal.getMainImageId()).mediaViewIdId(reversal.getMediaViewId())
            .logoLayoutId(reversal.getLogoLayoutId()).shakeViewContainerId(reversal.getShakeViewContainerId())
            .titleId(reversal.getTitleId()).sourceId(reversal.getSourceId()).build()
    }

    @JvmStatic
    fun hasExposureMethod(ad: Any?): Boolean {
        return hasMethod(ad, StringDecoder.decode(""), Integer.TYPE, AdExposureFailedReason::class.java)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun gzipDecompress(data: ByteArray): ByteArray {
        var outputStream: ByteArrayOutputStream? = null
        var gzipInputStream: GZIPInputStream? = null
        val inputStream = ByteArrayInputStream(data)

        try {
            gzipInputStream = GZIPInputStream(inputStream)

            val buffer = ByteArray(4096)
            outputStream = ByteArrayOutputStream()

            var readLength: Int
            while ((gzipInputStream.read(buffer, 0, 4096).also { readLength = it }) != -1) {
                outputStream.write(buffer, 0, readLength)
            }

            outputStream.flush()
            return outputStream.toByteArray()
        } finally {
            try {
                outputStream?.close()
            } catch (ignored: Exception) {
            }

            try {
                gzipInputStream?.close()
            } catch (ignored: Exception) {
            }

            try {
                inputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    @JvmStatic
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getIntValue(
        jsonObject: Map<String, Any?>?
    ): Int {
        var defaultValue = 0
        if (jsonObject == null) {
            return defaultValue
        }
        val value = jsonObject[StringDecoder.decode("")]
        if (value is Int) {
            defaultValue = value
        }
        return defaultValue
    }

    @JvmStatic
    fun parseColor(reader: AnimationJsonReader, composition: AnimationComposition): AnimatedColorValue {
        return AnimatedColorValue(parseKeyframes(reader, composition, ColorValueParser.INSTANCE))
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        requireNonNull(value, StringDecoder.decode(""))
        return value!!
    }

    @JvmStatic
    fun isNotBlank(input: String?): Boolean {
        return !isBlank(input)
    }

    @JvmStatic
    fun gzipDecompressSafe(sourceData: ByteArray?): ByteArray? {
        var decompressedData: ByteArray? = null
        try {
            val inputStream = ByteArrayInputStream(sourceData)
            val gzipInputStream = GZIPInputStream(inputStream)

            val buffer = ByteArray(1024)

            val outputStream = ByteArrayOutputStream()

            var bytesRead: Int
            while ((gzipInputStream.read(buffer, 0, 1024).also { bytesRead = it }) != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            decompressedData = outputStream.toByteArray()
            outputStream.flush()
            outputStream.close()

            gzipInputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return decompressedData
    }

    @JvmStatic
    fun getDoubleAsInt(decodeResult: Map<String, Any?>?): Int {
        if (decodeResult == null) {
            return 0
        }
        val result = decodeResult[StringDecoder.decode("")]
        return if (result is Double) result.toInt() else 0
    }

    @JvmStatic
    fun toJson2(obj: Any?): String {
        if (obj == null) {
            return ""
        }
        return Gson().toJson(obj)
    }

    /**
     * 去掉第100~104位、首尾各两位以及剩余部分的第二个字符
     */
    @JvmStatic
    fun extractPayload(encodedParam: String): String {
        val trimmedPart1 = encodedParam.substring(0, 100)
        val trimmedPart2 = encodedParam.substring(105)
        val combinedTrimmed = trimmedPart1 + trimmedPart2
        val unwrapped = combinedTrimmed.substring(2, combinedTrimmed.length - 2)
        val head = unwrapped.substring(0, 1)
        val tail = unwrapped.substring(2)
        return StringBuilderUtil.newBuilder(head).append(tail).toString()
    }

    @JvmStatic
    fun getIntOrDefault(jsonObject: Map<String, Any?>?): Int {
        var defaultValue = 2
        if (jsonObject == null) {
            return defaultValue
        }
        val value = jsonObject[StringDecoder.decode("")]
        if (value is Int) {
            defaultValue = value
        }
        return defaultValue
    }

    @JvmStatic
    fun extractSecondPart(input: String): String? {
        val parts = input.split(StringDecoder.decode("").toRegex()).dropLastWhile { it.isEmpty() }
        if (parts.size > 1) {
            var secondPart = parts[1]
            if (secondPart.contains(StringDecoder.decode(""))) {
                secondPart = secondPart.replace(StringDecoder.decode("").toRegex(), "")
            }
            return secondPart
        }
        return null
    }

    @JvmStatic
    fun getStringValue(jsonObject: Map<String, Any?>?): String {
        var value = StringDecoder.decode("")
        if (jsonObject == null) {
            return value
        }
        val item = jsonObject[StringDecoder.decode("")]
        if (item is String) {
            value = item
        }
        return value
    }

    @JvmStatic
    fun md5(text: String?): String? {
        try {
            if (text == null || isBlank(text)) return null
            val messageDigest = MessageDigest.getInstance(StringDecoder.decode(""))
            messageDigest.update(text.toByteArray(charset(StringDecoder.decode(""))))
            val bytes = messageDigest.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                sb.append(String.format(StringDecoder.decode(""), b))
            }
            return sb.toString()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 4字节小端长度前缀 + gzip 数据，再做 Base64 编码
     */
    @JvmStatic
    fun gzipBase64Encode(input: String): String {
        try {
            val lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input.length).array()

            val outputStream = ByteArrayOutputStream(input.length)
            val gzipOutputStream = GZIPOutputStream(outputStream)
            gzipOutputStream.write(input.toByteArray(charset(StringDecoder.decode(""))))
            gzipOutputStream.close()
            outputStream.close()
            val compressedData = outputStream.toByteArray()
            val combinedData = ByteArray(compressedData.size + lengthBytes.size)

            System.arraycopy(lengthBytes, 0, combinedData, 0, lengthBytes.size)
            System.arraycopy(compressedData, 0, combinedData, lengthBytes.size, compressedData.size)

            return Base64.encodeToString(combinedData, Base64.URL_SAFE)
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmField
    val EMPTY = ""

    @JvmStatic
    fun randomString(length: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = SecureRandom()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            sb.append(chars[random.nextInt(chars.length)])
        }
        return sb.toString()
    }

    @JvmStatic
    fun anyPackageInstalled(callback: StatsCallback?, context: Context, packages: List<String>): Boolean {
        for (name in packages) {
            try {
                context.packageManager.getPackageInfo(name, 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    @JvmStatic
    fun decodeUrl(callback: StatsCallback?, text: String): String {
        return URLDecoder.decode(text, "UTF-8")
    }

    @JvmStatic
    fun getRsaModulus(callback: StatsCallback?, certificate: ByteArray): String? {
        val publicKey = java.security.cert.CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(certificate)).publicKey
        return (publicKey as? java.security.interfaces.RSAPublicKey)?.modulus?.toString(16)
    }
}
