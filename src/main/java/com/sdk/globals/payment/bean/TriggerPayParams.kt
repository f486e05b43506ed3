/*
 * Immutable payment request parameters, with optional coupon flag, remark and source.
 */
package com.sdk.globals.payment.bean

import app.widget.core.StringDecoder

data class TriggerPayParams(
    val payWay: Int, val productId: String, val price: String,
    var userCoupons: Boolean = false, var remark: String = StringDecoder.decode(""),
    var from: String = String()
)
