/*
 * The Parcel constructor must read fields in the same order writeToParcel writes them (type,
 * subType, content, hostPackage, tag), so changing one requires changing the other. The String
 * fields may be null, since writeString and readString carry null.
 */
package com.ss.android.downloadlib.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/** A request the library sends to the download service of another app, and the event it gets back. */
public class DownloadRequest implements Parcelable {

    public int type;
    public int subType;
    public String content;
    public String hostPackage;
    public String tag;

    public DownloadRequest() {
    }

    /**
     * Used by CREATOR when the request arrives over Binder. Its read order mirrors writeToParcel.
     */
    protected DownloadRequest(Parcel in) {
        type = in.readInt();
        subType = in.readInt();
        content = in.readString();
        hostPackage = in.readString();
        tag = in.readString();
    }

    public static final Creator<DownloadRequest> CREATOR = new Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            return new DownloadRequest(in);
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(subType);
        dest.writeString(content);
        dest.writeString(hostPackage);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
