/*
 * Quick-start widget config that adds package_name from JSON and a shared table mapping decoded
 * package keys to bundled mipmap icons, used to pick a default icon.
 */
package com.dl.niuniu.small.widget.widget.config

import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.google.gson.annotations.SerializedName
import java.util.HashMap

class QuickStartConfig : BaseConfig() {


    @SerializedName("package_name")
    @JvmField var packageName : String = ""

    companion object {
    // 包名对应的默认图标
    val packageIcons = HashMap<String, Int>()

    /**
     * Fills the table once, when the companion object is first initialized; a later put with an
     * existing key replaces that key's icon.
     */
    init {
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_douyin)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_wx)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_qq)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_xiaohongshu)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_kuaishou)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_meituxiuxiu)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_zhifubao)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_bilibili)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_wangyinet)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_wangzhe)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_taobao)
        packageIcons.put(StringDecoder.decode(""), R.mipmap.quickstart_meituan)
    }

    @JvmStatic
    fun getIconResource(portrait: String) :Int {
        // Looks up portrait in packageIcons and returns -1 when the table has no entry for it.
        val integer = packageIcons[portrait]
        return integer?.toInt() ?: -1
    }
    }
}
