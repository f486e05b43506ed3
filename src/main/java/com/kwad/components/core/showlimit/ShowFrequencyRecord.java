/*
 * JSON-backed record that decides whether a show is allowed, using the last show time and a show
 * counter, and records each allowed show. With no stored time the show is allowed. If the last and
 * current times format differently under sDateFormat, the counter is reset and the show is
 * allowed. Otherwise the show is allowed only after intervalHour has passed and while the count is
 * within dayLimit. Each allowed path calls recordShow, which stamps the current time and
 * increments the count.
 */
package com.kwad.components.core.showlimit;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Date;

@KsJson
public class ShowFrequencyRecord extends BaseJsonParse implements JsonModel {

    /**
     * 上次展示时间，时间戳，毫秒
     */
    public long mLastShowTime;
    /**
     * 当日展示次数
     */
    public int mShowCount;

    public static SimpleDateFormat sDateFormat = new SimpleDateFormat(StringDecoder.decode(""));


    public final boolean shouldShow(final int intervalHour, final int dayLimit) {
        Logger2.d(StringDecoder.decode(""),
                new StringBuilder(StringDecoder.decode("")).append(intervalHour).append(StringDecoder.decode("")).append(dayLimit).toString());
        if (mLastShowTime > 0L) {
            final long currentTime = System.currentTimeMillis();
            final String last = sDateFormat.format(new Date(mLastShowTime));
            final String current = sDateFormat.format(new Date(currentTime));
            Logger2.d(StringDecoder.decode(""),
                    new StringBuilder(StringDecoder.decode("")).append(last).append(StringDecoder.decode("")).append(current).toString());
            // After the reset, recordShow sets the count to 1 for the new period.
            if (!last.equals(current)) {
                mShowCount = 0;
                recordShow();
                return true;
            } else {
                // The 60L factors make this long arithmetic, so a large int intervalHour does not
                // overflow. Example: a last show at T with intervalHour 2 gives T + 7,200,000 ms;
                // a call before then returns false and leaves the record unchanged.
                final long diff = mLastShowTime + intervalHour * 60L * 60L * 1000L;
                final String tag = StringDecoder.decode("");
                final StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                StringBuilderUtil.appendLong(builder, diff, "");
                StringBuilderUtil.appendIntAndLog(builder, mShowCount, tag);
                if (diff < currentTime && mShowCount <= dayLimit) {
                    recordShow();
                    return true;
                }
            }
            return false;
        }
        recordShow();
        return true;
    }

    public final void recordShow() {
        mLastShowTime = System.currentTimeMillis();
        ++mShowCount;
        final String tag = StringDecoder.decode("");
        final StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        StringBuilderUtil.appendLong(builder, mLastShowTime, "");
        StringBuilderUtil.appendIntAndLog(builder, mShowCount, tag);
    }
}
