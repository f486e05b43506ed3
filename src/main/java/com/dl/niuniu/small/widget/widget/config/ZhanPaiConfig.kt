/*
 * Widget config that adds a title and a description text, both read from JSON.
 */
package com.dl.niuniu.small.widget.widget.config

import com.google.gson.annotations.SerializedName

class ZhanPaiConfig : BaseConfig() {
    // 标题的文案
    @SerializedName("zhanpai_title")
    @JvmField var zhanPaiTitle = ""

    @SerializedName("zhanpai_desc")
    @JvmField var zhanPaiDesc = ""

}
