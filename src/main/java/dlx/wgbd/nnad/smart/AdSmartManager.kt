/*
 * Adapts which position in an ad flow is preferred for a slot, based on that position's recent
 * request outcomes. Each call to recordResult loads the slot's cached state from ObjectPrefsCache,
 * counts only results at the current best position, and updates a shifting bit history of
 * outcomes. Once ten results have been seen, the success rate moves the cursor up or down between
 * the two thresholds. The state is then logged and stored back.
 */
package dlx.wgbd.nnad.smart

import app.widget.core.AdRequest
import app.widget.core.BitMasks
import app.widget.core.ConfigDecoder
import app.widget.core.ObjectPrefsCache
import app.widget.core.SdkLogger
import app.widget.core.StorageHelper
import app.widget.core.StringDecoder

/**
 * The init block throws NullPointerException when slotId is null, so the fields are always set.
 */
class AdSmartManager constructor(slotId: String?, flowSize: Int, adBestLineLow: Int, adBestLineHigh: Int) {

    @JvmField
    val slotId: String
    @JvmField
    val flowSize: Int
    @JvmField
    var adBestLineLow: Int
    @JvmField
    var adBestLineHigh: Int

    fun recordResult(position: Int, @AdRequestStatus status: Int, result: AdRequest?) {
        val smartAd = ObjectPrefsCache.INSTANCE.fetch(slotId)
        // The cursor counts from the end of the flow. For example, flowSize 5 and cursor 1 give
        // bestPos 3. The !! throws if the slot has no cached entry.
        val bestPos = flowSize - smartAd!!.cursor - 1

        // Results from any other position leave the cached state untouched.
        if (position != bestPos) {
            ConfigDecoder.decode(StringDecoder.decode(""))
            StorageHelper.flush()
            return
        }

        var flushCursor = false

        // 最高好评率
        if (adBestLineHigh <= 0) {
            adBestLineHigh = 60
        }
        // 最低好评率
        if (adBestLineLow <= 0) {
            adBestLineLow = 30
        }

        if (smartAd.count < 0) {
            smartAd.count = 0
        }

        // The count saturates at 10, the size of the window.
        smartAd.count = if (smartAd.count < 10) {
            smartAd.count + 1
        } else {
            10
        }

        var rawStatus = smartAd.status
        var success = 0
        // 只记录最后 10 次成功状态
        rawStatus = (rawStatus shl 1) + status
        rawStatus = rawStatus and BitMasks.masks[10]
        // 只记录最后 10 次成功数量
        var statusTwo = BitMasks.masks[10] and rawStatus
        // Each pass clears the lowest set bit, so the loop counts set bits. For example, 0b1011
        // takes three passes.
        while (statusTwo != 0) {
            success++
            statusTwo = statusTwo and (statusTwo - 1)
        }
        smartAd.success = success
        smartAd.status = rawStatus

        if (smartAd.count >= 10) {
            // For example, 7 successes give 100 * 7 / 10 = 70, which is above 60, so the cursor
            // rises and bestPos drops by one.
            val successRate = 100 * success / smartAd.count

            if (successRate < adBestLineLow) {
                if (smartAd.cursor != 0) {
                    smartAd.cursor = smartAd.cursor - 1
                    flushCursor = true
                }
            } else if (successRate > adBestLineHigh) {
                // The upper bound uses the cached object's flowSize, not this class's field.
                if (smartAd.cursor != smartAd.flowSize - 1) {
                    smartAd.cursor = smartAd.cursor + 1
                    flushCursor = true
                }
            }
        }

        // After a move, the new position is judged from an empty window.
        if (flushCursor) {
            smartAd.count = 0
            smartAd.success = 0
            smartAd.status = 0
        }


        val s = String.format(ConfigDecoder.decode(StringDecoder.decode("")),
            smartAd.slotId,
            smartAd.cursor,
            smartAd.count,
            smartAd.success,
            java.lang.Integer.toBinaryString(smartAd.status)
        )

        SdkLogger.logDebug(s)

        if (flushCursor) {
            bestPos.toString()
            smartAd.success.toString()
            ConfigDecoder.decode(StringDecoder.decode(""))
            StorageHelper.pause()
        }

        // The write-back happens whether or not the cursor moved.
        ObjectPrefsCache.INSTANCE.store(slotId, smartAd)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdRequestStatus

    init {
        if (slotId == null) {
            throw NullPointerException()
        } else {
            this.slotId = slotId
            this.flowSize = flowSize
            this.adBestLineLow = adBestLineLow
            this.adBestLineHigh = adBestLineHigh
        }
    }
}
