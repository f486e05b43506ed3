package com.dl.niuniu.small.widget.widget.config

import com.google.gson.annotations.SerializedName

class ZhanPaiConfig : BaseConfig() {
    // 标题的文案
    @SerializedName("zhanpai_title")
    var zhanPaiTitle = ""

    @SerializedName("zhanpai_desc")
    var zhanPaiDesc = ""

}
