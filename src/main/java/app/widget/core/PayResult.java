/*
 * Defines the concrete PayResult kinds. Each is a DownloadEvent that carries an id, its own
 * payload and a byte type code: Range 1, Pending -4, Confirm -3, Error -1, ErrorWithCode 5, Code 3
 * and Message2 2. Every writeToParcel writes a header of valid byte, type byte and id int,
 * followed by the payload, and each Parcel constructor reads the payload after super(parcel) in
 * that same order. The generic accessors map onto each kind's fields, and the base class widens
 * getFirstInt and getSecondInt to long.
 */
package app.widget.core;

import android.os.Parcel;

import androidx.annotation.NonNull;

public abstract class PayResult extends DownloadEvent {


    public static class Range extends PayResult {
        public final int start;
        public final int end;

        public Range(int id, int start, int end) {
            super(id);
            this.start = start;
            this.end = end;
        }

        /**
         * Reads start and then end, matching the order writeToParcel writes them after the header;
         * swapping the two reads would exchange the values.
         */
        public Range(Parcel parcel) {
            super(parcel);
            this.start = parcel.readInt();
            this.end = parcel.readInt();
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // 头部：valid标志、类型、id
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        @Override
        public byte getType() {
            return 1;
        }

        /**
         * start is exposed as the first int and end as the second.
         */
        @Override
        public int getFirstInt() {
            return this.start;
        }

        @Override
        public int getSecondInt() {
            return this.end;
        }
    }

    /**
     * Pending keeps Range's layout but reports type -4. copy returns a plain Range with the same
     * id, start and end, so the copy reports type 1; e.g. Pending(7, 0, 100) copies to Range(7, 0,
     * 100).
     */
    public static class Pending extends Range implements Copyable {

        public Pending(int id, int start, int end) {
            super(id, start, end);
        }

        public Pending(Parcel parcel) {
            super(parcel);
        }

        @Override
        public DownloadEvent copy() {
            return new Range(this.id, this.start, this.end);
        }

        @Override
        public byte getType() {
            return -4;
        }
    }

    /**
     * PendingAck adds only the AckEvent marker. It reuses Pending's type -4 and layout and
     * declares no Parcel constructor.
     */
    public static class PendingAck extends Pending implements AckEvent {

        public PendingAck(int id, int start, int end) {
            super(id, start, end);
        }
    }

    public static class Confirm extends PayResult {
        public final boolean flag;
        public final int value;

        public Confirm(int id, boolean flag, int value) {
            super(id);
            this.flag = flag;
            this.value = value;
        }

        /**
         * Reads flag from one byte, with nonzero meaning true, and then the int value, mirroring
         * the flag byte and value that writeToParcel writes.
         */
        public Confirm(Parcel parcel) {
            super(parcel);
            this.flag = parcel.readByte() != 0;
            this.value = parcel.readInt();
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // 头部：valid标志、类型、id
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeByte((byte) (this.flag ? 1 : 0));
            dest.writeInt(this.value);
        }


        @Override
        public byte getType() {
            return -3;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * isSuccess reports flag and getSecondInt reports value; getFirstInt is not overridden in
         * this class.
         */
        @Override
        public boolean isSuccess() {
            return this.flag;
        }

        @Override
        public int getSecondInt() {
            return this.value;
        }

    }

    /**
     * ConfirmAck adds only the AckEvent marker on top of Confirm and keeps type -3.
     */
    public static class ConfirmAck extends Confirm implements AckEvent {

        public ConfirmAck(int id, boolean flag, int value) {
            super(id, flag, value);
        }
    }

    // 普通错误
    public static class Error extends PayResult {
        public final int code;
        public final Throwable cause;

        public Error(int id, int code, Throwable cause) {
            super(id);
            this.code = code;
            this.cause = cause;
        }

        /**
         * code is read first and then cause as a Serializable, in the order writeToParcel writes
         * them.
         */
        public Error(Parcel parcel) {
            super(parcel);
            this.code = parcel.readInt();
            this.cause = (Throwable) parcel.readSerializable();
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // 头部：valid标志、类型、id
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeInt(this.code);
            dest.writeSerializable(this.cause);
        }

        @Override
        public byte getType() {
            return -1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getFirstInt() {
            return this.code;
        }

        @Override
        public Throwable getCause() {
            return this.cause;
        }
    }

    // 带code2的错误
    public static class ErrorWithCode extends Error {
        public final int code2;

        public ErrorWithCode(int id, int code, Throwable cause, int code2) {
            super(id, code, cause);
            this.code2 = code2;
        }

        /**
         * super(parcel) reads the Error fields first, so code2 is read last.
         */
        public ErrorWithCode(Parcel parcel) {
            super(parcel);
            this.code2 = parcel.readInt();
        }


        @Override
        public byte getType() {
            return 5;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public int getExtraCode() {
            return this.code2;
        }

        /**
         * Delegates to Error's layout and then appends code2. Because getType is virtual, the
         * header written by Error's method carries 5 here rather than -1.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.code2);
        }
    }


    //  带code的消息
    public static class Code extends PayResult {
        public final int value;

        public Code(int id, int value) {
            super(id);
            this.value = value;
        }

        public Code(Parcel parcel) {
            super(parcel);
            this.value = parcel.readInt();
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // 头部：valid标志、类型、id
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeInt(this.value);
        }

        @Override
        public byte getType() {
            return 3;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * value is the only payload and is exposed as the first int.
         */
        @Override
        public int getFirstInt() {
            return this.value;
        }
    }


    // 带消息和Detail的结果
    public static class Message2 extends PayResult {
        public final boolean flag;
        public final int count;
        public final String message;
        public final String detail;

        public Message2(int id, boolean flag, int count, String message, String detail) {
            super(id);
            this.flag = flag;
            this.count = count;
            this.message = message;
            this.detail = detail;
        }

        /**
         * Reads the flag byte, count, message and detail in the same order writeToParcel writes
         * them; Parcel's writeString and readString also carry a null string.
         */
        public Message2(Parcel parcel) {
            super(parcel);
            this.flag = parcel.readByte() != 0;
            this.count = parcel.readInt();
            this.message = parcel.readString();
            this.detail = parcel.readString();
        }


        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // 头部：valid标志、类型、id
            dest.writeByte((byte) (this.valid ? 1 : 0));
            dest.writeByte(getType());
            dest.writeInt(this.id);
            dest.writeByte((byte) (this.flag ? 1 : 0));
            dest.writeInt(this.count);
            dest.writeString(this.message);
            dest.writeString(this.detail);
        }

        @Override
        public byte getType() {
            return 2;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDetail() {
            return this.detail;
        }


        /**
         * count is exposed as the second int, flag as the acknowledged state, and getMessage and
         * getDetail return the two strings unchanged.
         */
        @Override
        public int getSecondInt() {
            return this.count;
        }

        @Override
        public boolean isAcknowledged() {
            return this.flag;
        }
    }

    /**
     * A result built directly starts with valid set to false; the Parcel constructor does not set
     * valid in this class.
     */
    public PayResult(int id) {
        super(id);
        this.valid = false;
    }

    public PayResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Widens the subclass int to a long; e.g. a Range with start 5 yields 5L.
     */
    @Override
    public long getFirstValue() {
        return getFirstInt();
    }

    @Override
    public long getSecondValue() {
        return getSecondInt();
    }

}
