/*
 * Serializable holder for cached ad state, made of a slot id and five integer counters or status
 * values, with a toString that joins them with separator text.
 */
package app.widget.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 缓存广告数据
 *
 */
public final class CachedAd implements Serializable {

    /**
     * Held fixed so that Java serialization treats streams written with this field set as
     * compatible.
     */
    public static final long serialVersionUID = 1L;

    @Nullable
    public String slotId;

    public int flowSize;

    public int cursor;

    public int count;

    public int success;

    public int status;

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.appendHeader("", sb);
        // An unset slotId prints as "null" followed by a quote; the fields follow in declaration
        // order and a closing brace ends the text.
        return sb
                .append(slotId).append('\'')
                .append(StringDecryptor.decode(EncodedStrings.decode("")))
                .append(flowSize)
                .append(StringDecryptor.decode(EncodedStrings.decode("")))
                .append(cursor)
                .append(StringDecryptor.decode(EncodedStrings.decode("")))
                .append(count)
                .append(StringDecryptor.decode(EncodedStrings.decode("")))
                .append(success)
                .append(StringDecryptor.decode(EncodedStrings.decode("")))
                .append(status)
                .append('}')
                .toString();
    }
}
