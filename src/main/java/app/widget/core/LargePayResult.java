/*
 * Defines download events whose numeric values are longs. Each event writes itself to a Parcel as
 * the valid flag, the type byte and the id, followed by its own fields. Pending carries a
 * start/end pair, Confirm a flag and a value, and Error a code and a cause. The Ack subclasses
 * reuse those layouts and add only the AckEvent marker. A reader must read the fields in exactly
 * the order each writeToParcel writes them.
 */
package app.widget.core;

import android.os.Parcel;

import androidx.annotation.NonNull;

/**
 * The events of a task whose sizes pass an int: {@link PayResult}'s kinds with long values.
 */
public abstract class LargePayResult extends DownloadEvent {

    public LargePayResult(int id) {
        super(id);
        // Every event is created valid, and this flag is always the first byte written to the
        // parcel.
        this.valid = true;
    }

    public static class Pending extends LargePayResult {
        public final long start;
        public final long end;

        public Pending(int id, long start, long end) {
            super(id);
            this.start = start;
            this.end = end;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // The layout is: byte valid, byte -4, int id, long start, long end. Changing this
            // order breaks every reader of these parcels.
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeLong(this.start);
            dest.writeLong(this.end);
        }

        @Override
        public byte getType() {
            // PendingAck inherits this value, so the type byte does not tell the ack form apart
            // from Pending.
            return -4;
        }

        @Override
        public long getFirstValue() {
            return this.start;
        }

        @Override
        public long getSecondValue() {
            return this.end;
        }
    }

    /**
     * Same fields and parcel layout as Pending; only the AckEvent interface distinguishes it.
     */
    public static class PendingAck extends Pending implements AckEvent {

        public PendingAck(int id, long start, long end) {
            super(id, start, end);
        }
    }

    public static class Confirm extends LargePayResult {
        public final boolean flag;
        public final long value;

        public Confirm(int id, boolean flag, long value) {
            super(id);
            this.flag = flag;
            this.value = value;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            // The flag is written as a single byte, 1 or 0, before the long value.
            dest.writeByte((byte) (this.flag ? 1 : 0));
            dest.writeLong(this.value);
        }

        @Override
        public byte getType() {
            return -3;
        }

        @Override
        public boolean isSuccess() {
            return this.flag;
        }

        @Override
        public long getSecondValue() {
            return this.value;
        }
    }

    /**
     * Like PendingAck, this keeps the parent's type byte -3 and its layout.
     */
    public static class ConfirmAck extends Confirm implements AckEvent {

        public ConfirmAck(int id, boolean flag, long value) {
            super(id, flag, value);
        }
    }

    public static class Error extends LargePayResult {
        public final long code;
        public final Throwable cause;

        public Error(int id, long code, Throwable cause) {
            super(id);
            this.code = code;
            this.cause = cause;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeLong(this.code);
            // Throwable implements Serializable, so the cause is written through Java
            // serialization after the code.
            dest.writeSerializable(this.cause);
        }

        @Override
        public byte getType() {
            return -1;
        }

        @Override
        public long getFirstValue() {
            // The error code is exposed as the first value, in the same slot where Pending exposes
            // start.
            return this.code;
        }

        @Override
        public Throwable getCause() {
            return this.cause;
        }
    }
}
