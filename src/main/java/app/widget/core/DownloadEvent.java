/*
 * Base of parcelable download events. Every value getter throws by default, and each concrete
 * event overrides only the ones its type carries.
 */
package app.widget.core;

import android.os.Parcelable;

/**
 * A download task's event as the dispatcher hands it on: the task's id, whether its sizes are
 * longs ({@link LargePayResult}) or ints ({@link PayResult}), and the values its kind carries.
 * A value the kind does not carry is asked for in error.
 */
public abstract class DownloadEvent implements Parcelable {
    public final int id;
    public boolean valid;

    public DownloadEvent(int id) {
        this.id = id;
    }

    /**
     * Reads only the id, the first int of the parcel.
     */
    public DownloadEvent(android.os.Parcel parcel) {
        this.id = parcel.readInt();
    }

    /**
     * The type byte also appears in the message of every no-value exception.
     */
    public abstract byte getType();

    public int getFirstInt() {
        throw noValue("getFirstInt");
    }

    public int getSecondInt() {
        throw noValue("getSecondInt");
    }

    public long getFirstValue() {
        throw noValue("getFirstValue");
    }

    public long getSecondValue() {
        throw noValue("getSecondValue");
    }

    public boolean isSuccess() {
        throw noValue("isSuccess");
    }

    public boolean isAcknowledged() {
        throw noValue("isAcknowledged");
    }

    public Throwable getCause() {
        throw noValue("getCause");
    }

    public String getMessage() {
        throw noValue("getMessage");
    }

    public String getDetail() {
        throw noValue("getDetail");
    }

    public int getExtraCode() {
        throw noValue("getExtraCode");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the exception but does not throw it; the getters throw it, naming the getter, the
     * event type and the task id, e.g. "getCause is not carried by event type 3 of task 7".
     */
    public IllegalStateException noValue(String name) {
        return new IllegalStateException(name + " is not carried by event type " + getType() + " of task " + id);
    }
}
