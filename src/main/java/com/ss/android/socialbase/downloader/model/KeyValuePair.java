/*
 * Holds an immutable key and value string, passed through Parcel as key then value. Ordering looks
 * only at the key, while equality and hashing use both strings. So two pairs with the same key and
 * different values compare as 0 yet are not equal, and a sorted set keeps just one of them.
 */
package com.ss.android.socialbase.downloader.model;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class KeyValuePair implements Parcelable, Comparable {
    public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(Parcel parcel) {
            return new KeyValuePair(parcel);
        }

        @Override
        public KeyValuePair[] newArray(int i) {
            return new KeyValuePair[i];
        }
    };
    public final String key;
    public final String value;

    public KeyValuePair(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * A non-pair argument gives 1, so it sorts before this one. Matching keys, including two null
     * keys, give 0, and a null key sorts first. Otherwise the String comparison is reduced to -1
     * or 1, so "a" against "b" gives -1.
     */
    @Override
    public int compareTo(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return 1;
        }
        if (TextUtils.equals(this.key, ((KeyValuePair) obj).getKey())) {
            return 0;
        }
        if (this.key == null) {
            return -1;
        }
        if (((KeyValuePair) obj).getKey() == null) {
            return 1;
        }
        int compareTo = this.key.compareTo(((KeyValuePair) obj).getKey());
        if (compareTo > 0) {
            return 1;
        }
        if (compareTo < 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance is never equal to a plain pair.
        if (KeyValuePair.class != obj.getClass()) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        if (TextUtils.equals(this.key, keyValuePair.key)) {
            if (!TextUtils.equals(this.value, keyValuePair.value)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, so a pair of two nulls hashes to 0, in line with equals, where
        // TextUtils.equals treats two nulls as equal.
        return ((this.key == null ? 0 : this.key.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringBuilderUtil.appendField(sb, this.key, '\'', "");
        return StringBuilderUtil.appendLastField(sb, this.value, '\'', '}');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }
}
