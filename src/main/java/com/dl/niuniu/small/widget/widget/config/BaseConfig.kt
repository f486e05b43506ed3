/*
 * Carries the settings all widget configs share, filled by Gson from JSON by serialized name, and
 * ConfigStore, which keeps a user's edits in AppHelper preferences. Each ConfigStore key starts
 * with the config's sessionId, so stored values belong to a session, not to one config object.
 * Getters for text color, image path and alpha fall back to JSON fields when nothing is stored;
 * the other getters return fixed defaults.
 */
package com.dl.niuniu.small.widget.widget.config

import app.widget.core.AppHelper
import app.widget.core.Analytics
import app.widget.core.AppInitializer
import app.widget.core.IdGenerator
import app.widget.core.ImageCompressor
import app.widget.core.AppLog2
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder
import android.graphics.Bitmap
import android.text.TextUtils
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.Arrays

abstract class BaseConfig : BaseItemBean {
    @SerializedName("type")
    @JvmField var type = 0

    /**
     * Stays -1 unless the JSON has layout_type; itemType returns it unchanged.
     */
    @SerializedName("layout_type")
    @JvmField var layoutType = -1

    /**
     * Opacity, 100 by default; getAlpha uses it only when none has been saved.
     */
    @SerializedName("alpla")
    @JvmField var alpla = 100

    @SerializedName("text_color")
    @JvmField var textColor = ""

    @SerializedName("bg_color")
    @JvmField var bgColor = ""

    @SerializedName("id")
    @JvmField var id = ""

    /**
     * Empty by default; the image-path getters fall back to its first entry, or return an empty
     * string when it has none.
     */
    @SerializedName("imgs")
    @JvmField var imgs = arrayOf<String>()

    @SerializedName("title")
    @JvmField var title: String? = null

    /**
     * Starts every key built in ConfigStore and PhotoWallConfig; Kotlin concatenates a null as the
     * text null, so configs without a session id share the same keys.
     */
    @SerializedName("session_id")
    @JvmField var sessionId: String? = null

    @SerializedName("state")
    @JvmField var state = 1

    override val itemType: Int
        get() = layoutType

    /**
     * Appends every field in declaration order, imgs through Arrays.toString, and ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder("")
        builder.append(StringDecoder.decode(""))
        StringBuilderUtil.appendInt(builder, type, "")
        StringBuilderUtil.appendInt(builder, layoutType, "")
        StringBuilderUtil.appendInt(builder, alpla, "")
        StringBuilderUtil.appendString(builder, textColor, "")
        StringBuilderUtil.appendString(builder, bgColor, "")
        StringBuilderUtil.appendString(builder, id, "")
        builder.append(Arrays.toString(imgs))
        builder.append(StringDecoder.decode(""))
        StringBuilderUtil.appendString(builder, title, "")
        StringBuilderUtil.appendString(builder, sessionId, "")
        builder.append(state).append(')')
        return builder.toString()
    }

    /**
     * Holds no state: each call goes through AppHelper preferences, so configs with the same
     * sessionId see the same stored values.
     */
    object ConfigStore {
    @JvmStatic
    fun getTextColor(config: BaseConfig): String {
        //读取这样的颜色
        val value = AppHelper.getStringPref(config.sessionId + StringDecoder.decode(""), "")
        // An empty or missing stored color yields the JSON textColor.
        if (TextUtils.isEmpty(value)) {
            return config.textColor
        }
        return value
    }

    @JvmStatic
    fun getStoredText(config: BaseConfig): String {
        val value = AppHelper.getStringPref(config.sessionId + StringDecoder.decode(""), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        return value
    }

    @JvmStatic
    fun getStoredValue(config: BaseConfig): String {
        val value = AppHelper.getStringPref(config.sessionId + StringDecoder.decode(""), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        return value
    }

    @JvmStatic
    fun getStoredInt(config: BaseConfig): Int {
        // Returns 1001 when no int has been stored.
        val value = AppHelper.getIntPref(config.sessionId + StringDecoder.decode(""), 1001)
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        return value
    }

    @JvmStatic
    fun getStoredLong(config: BaseConfig, key: String): Long {
        // The key argument is appended, giving each key its own slot per session; -1 means nothing
        // stored.
        val value = AppHelper.getLongPref(config.sessionId + (StringDecoder.decode("") + key), -1L)
        return value
    }

    @JvmStatic
    fun saveOrClear(config: BaseConfig, value: String) {
        // saveText first runs with an empty value; then a non-empty value is written, otherwise an
        // empty string is written.
        saveText(config, "")
        if (!TextUtils.isEmpty(value)) {
            AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
            AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), value)
            return
        }
        //清空存储的值
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), "")
    }

    @JvmStatic
    fun saveText(config: BaseConfig, value: String) {
        //这个就是清空了
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), value)
    }

    @JvmStatic
    fun saveInt(config: BaseConfig, value: Int) {
        //这个就是清空了
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        AppHelper.putIntPref(config.sessionId + StringDecoder.decode(""), value)
    }

    @JvmStatic
    fun getImagePath(config: BaseConfig): String {
        val value = AppHelper.getStringPref(config.sessionId + StringDecoder.decode(""), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        // A stored path wins; otherwise imgs = ["a.png"] gives the decoded prefix plus a.png, and
        // an empty imgs gives "".
        if (TextUtils.isEmpty(value)) {
            if (config.imgs.size == 0) {
                return ""
            }
            return StringDecoder.decode("") + config.imgs[0]
        }
        return value
    }

    @JvmStatic
    fun saveCompressedImage(config: BaseConfig, path: String) {
        val appCtx = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application)
        // The session prefix plus IdGenerator.generate(10) becomes the output file name.
        val key = config.sessionId + StringDecoder.decode("") + IdGenerator.generate(10)
        var result: String? = null
        try {
            // 压缩为 PNG 后保存到缓存目录
            val imageCompressor = ImageCompressor(appCtx, null)
            // The image is scaled to at most 720 by 1080 and saved as PNG in AppHelper's cache
            // path; only its absolute path is kept.
            imageCompressor.maxWidth = (720).toFloat()
            imageCompressor.maxHeight = (1080).toFloat()
            imageCompressor.quality = 90
            imageCompressor.fileName = key
            imageCompressor.compressFormat = Bitmap.CompressFormat.PNG
            imageCompressor.cachePath = AppHelper.getCachePath()
            result = imageCompressor.compressToFile(File(path)).absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.report(e)
        }
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + result)
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode(""), result)
    }

    @JvmStatic
    fun getStoredTextWithKey(config: BaseConfig, key: String, defaultValue: String): String {
        // The key is built like the one in saveTextWithKey, so the same key argument reads back
        // what was written there; defaultValue comes back when nothing is stored.
        return AppHelper.getStringPref(config.sessionId + StringDecoder.decode("") + key, defaultValue)
    }

    @JvmStatic
    fun saveTextWithKey(config: BaseConfig, value: String, key: String) {
        AppHelper.putStringPref(config.sessionId + StringDecoder.decode("") + key, value)
    }

    @JvmStatic
    fun getAlpha(config: BaseConfig): Int {
        // 未保存时使用配置中的透明度
        val value = AppHelper.getIntPref(config.sessionId + StringDecoder.decode(""), -1)
        // -1 means unsaved: a stored 60 returns 60, nothing stored returns alpla, and a saved -1
        // also falls back to alpla.
        if (value != -1) {
            return value
        }
        return config.alpla
    }
   }
}
