/*
 * Holds one log record and renders it as a single timestamped string. The record comes either from
 * descriptive fields or from an Android log priority plus an optional throwable. toString stamps
 * the current time, not the time the entry was created, then appends each field after a decoded
 * separator.
 */
package app.widget.core;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {
    // 标签
    public String tag;
    // 信息
    public String message;
    // 类别
    public String category;
    // 模块
    public String module;
    public String detailOne, detailTwo, detailThree;
    // 写入文件的正文：信息及异常堆栈
    public String text;

    public LogEntry(final String tag, final String content, final String category,
                    final String module, final String detailOne, final String detailTwo, final String detailThree) {
        this.tag = tag;
        this.message = content;
        this.category = category;
        this.module = module;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
    }

    /**
     * The priority becomes the category as text, so 3 becomes "3"; module and all three details
     * stay null.
     */
    public LogEntry(final String tag, final int priority, final String message, final Throwable throwable) {
        this(tag, message, String.valueOf(priority), null, null, null, null);
        // With a throwable, the message and its stack trace are joined by a newline, and both text
        // and message end up holding this combined string.
        this.text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        this.message = this.text;
    }

    @Override
    public final String toString() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));// 时间格式
        // Tag, message, category and module are appended by string concatenation, so an unset one
        // prints as "null".
        return new StringBuffer(dateFormat.format(Calendar.getInstance().getTime())) // 添加时间
                .append(StringDecoder.decode("") + this.tag) // 添加标签
                .append(StringDecoder.decode("") + this.message) // 添加信息
                .append(StringDecoder.decode("") + this.category) // 添加类别
                .append(StringDecoder.decode("") + this.module) // 添加模块
                // 添加详情，超过20个字符时截断
                .append(StringDecoder.decode("") + (!AppUtils.isBlank(this.detailOne)
                        && this.detailOne.length() >= 20 ? this.detailOne.substring(0, 20) : this.detailOne))
                .append(StringDecoder.decode("") + (!AppUtils.isBlank(this.detailTwo)
                        && this.detailTwo.length() >= 20 ? this.detailTwo.substring(0, 20) : this.detailTwo))
                .append(StringDecoder.decode("") + (!AppUtils.isBlank(this.detailThree)
                        && this.detailThree.length() >= 20 ? this.detailThree.substring(0, 20) : this.detailThree))
                .toString();
    }
}
