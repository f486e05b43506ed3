/*
 * Defines three protocol buffer message types, Event, User and Device, together with their
 * builders, all bound to one file descriptor that is built when EventProto is first initialized.
 * An Event holds up to two nested messages, a User under field 1 and a Device under field 2, plus
 * four string fields numbered 3 to 6; a User holds two string fields and a Device holds
 * thirty-one. Bytes come in through each type's PARSER, whose parsing constructor fills the values
 * and a presence bit mask, and go out through writeTo, which emits only fields whose presence bit
 * is set, in field-number order, followed by any unknown fields kept from parsing. Builders hold
 * mutable copies of the same values and bits; buildPartial hands them to a new message, and
 * mergeFrom overlays the present fields of another message or of a stream. String fields are
 * stored as Object, holding either the raw ByteString read from the wire or a String, and are
 * decoded to String lazily by their getters.
 */
package app.widget.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Holder for the protocol metadata shared by the three message types: one file descriptor, one
 * Descriptor per type taken from it by index, and one field accessor table per type. Its static
 * state is set up once, during class initialization, which the first read of any of these static
 * fields triggers, for example from a message's hashCode or internalGetFieldAccessorTable.
 */
public final class EventProto {
    /**
     * Not final, and set only as a side effect inside the initializer of eventDescriptor below,
     * which parses the serialized descriptor returned by StringDecoder.decode with no dependency
     * files. The static block reads it again for the User and Device descriptors, so it must
     * already hold the parsed file at that point; Java runs static initializers in textual order,
     * which holds as long as eventDescriptor's declaration stays above the static block.
     */
    public static Descriptors.FileDescriptor
            fileDescriptor;
    // Message types in the file descriptor: 0 = Event, 1 = User, 2 = Device
    public static final Descriptors.Descriptor eventDescriptor = (fileDescriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{StringDecoder.decode("")},
                    new Descriptors.FileDescriptor[0]))
            .getMessageTypes().get(0);
    /**
     * Assigned in the static block rather than at its declaration because it needs the name array
     * built there; being final, it must be assigned exactly once on every path through that block.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            eventAccessorTable;
    /**
     * Taken by index 1 in the static block; the index has to match the order of the message
     * declarations inside the serialized descriptor.
     */
    public static final Descriptors.Descriptor userDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            userAccessorTable;
    /**
     * Taken by index 2 in the static block; used by Device and its Builder for reflection and by
     * Device.hashCode as the seed of its hash.
     */
    public static final Descriptors.Descriptor deviceDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            deviceAccessorTable;

    static {
        // Six entries, one per field of the Event descriptor and in that descriptor's field order;
        // the accessor table pairs the n-th name with the n-th field, so adding or reordering a
        // field means changing this array in step.
        String[] eventFieldNames = {StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")};
        // Construction only records the descriptor and the names; the reflective lookup of the
        // matching getter and has methods waits until ensureFieldAccessorsInitialized, called from
        // internalGetFieldAccessorTable, so a mismatch between a name and the generated methods
        // surfaces there rather than here.
        eventAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                eventDescriptor,
                eventFieldNames);
        // Reads fileDescriptor, which the initializer of eventDescriptor has already assigned by
        // the time this block runs.
        userDescriptor = fileDescriptor.getMessageTypes()
                .get(1);
        // Two entries, matching the two fields User parses, numbers 1 and 2, in the same order.
        String[] userFieldNames = {StringDecoder.decode(""), StringDecoder.decode("")};
        userAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                userDescriptor,
                userFieldNames);
        // Same file, third message type; like the line above, this depends on fileDescriptor
        // having been set earlier in class initialization.
        deviceDescriptor = fileDescriptor
                .getMessageTypes().get(2);
        // Thirty-one entries, one for each of Device's fields 1 to 31 in field order; the count
        // must equal the number of fields in deviceDescriptor or names and fields no longer line
        // up.
        String[] deviceFieldNames = {StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        // Last of the three accessor tables; after this line all six final static fields of
        // EventProto are assigned.
        deviceAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                deviceDescriptor,
                deviceFieldNames);
    }

    /**
     * Declares nothing beyond MessageOrBuilder, so code that only holds an EventOrBuilder reaches
     * Event's fields through the reflective MessageOrBuilder API and the accessor table, not
     * through typed getters.
     */
    public interface EventOrBuilder
            extends MessageOrBuilder {
    }

    /**
     * Marker type shared by User and User.Builder; it adds no methods, and Event.Builder uses it
     * as the third type parameter of its SingleFieldBuilderV3 for the user field.
     */
    public interface UserOrBuilder
            extends MessageOrBuilder {
    }

    /**
     * Marker type shared by Device and Device.Builder; Event.Builder uses it as the third type
     * parameter of the field builder for the header field.
     */
    public interface DeviceOrBuilder
            extends MessageOrBuilder {
    }

    /**
     * Message holding a User under field 1, a Device under field 2 (exposed as header) and four
     * strings under fields 3 to 6. Instances come from PARSER, from Builder.buildPartial or from
     * DEFAULT_INSTANCE; which fields are present is recorded in bitField0_, not inferred from
     * values, so an empty string that was set differs from one that was never set.
     */
    public static final class Event extends
            GeneratedMessageV3 implements EventOrBuilder {

        /**
         * Explicit serialization version, so the JVM does not derive one from the class shape.
         */
        public static final long
                serialVersionUID = 0L;

        /**
         * Parses one Event, reading tags until the input ends or an end-group tag is met. Known
         * fields fill values and presence bits, unknown tags are kept in unknownFields, and any
         * failure is rethrown as InvalidProtocolBufferException carrying this half-filled
         * instance. PARSER calls it for every parse of an Event.
         */
        public Event(CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs the no-argument constructor first, so the four string fields start as empty
            // strings and the two nested fields as null before any tag is read.
            this();
            // Rejects a null registry before any input is consumed, so this failure leaves the
            // stream position untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects fields whose tag matches no case below; the finally block builds it into
            // this.unknownFields so that writeTo can emit them again and equals and hashCode take
            // them into account.
            UnknownFieldSet.Builder
                    unknownFields = UnknownFieldSet
                    .newBuilder();
            try {
                // Stays false until case 0, or a false result from parseUnknownField, ends the
                // loop.
                boolean done = false;
                while (!done) {
                    // CodedInputStream returns 0 once the input is exhausted, and case 0 treats
                    // that as the end of the message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed, including a known field number sent with another
                        // wire type (field 3 as a varint arrives as tag 24), goes to
                        // parseUnknownField and is kept; a false result means the tag closed an
                        // enclosing group, which also ends this message.
                        default:
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited: 1 * 8 + 2 = 10.
                        // The nested bytes are parsed by User.PARSER with the same registry.
                        case 10: {
                            User.Builder subBuilder = null;
                            // A second occurrence of field 1 in the same input does not replace
                            // the first: the earlier User becomes a builder, the new one is merged
                            // on top, and the merged result is stored, so fields set only in the
                            // earlier copy survive.
                            if ((bitField0_ & 0x1) != 0) {
                                subBuilder = user_.toBuilder();
                            }
                            user_ = input.readMessage(User.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(
                                        user_);
                                // buildPartial skips the isInitialized check that build would
                                // perform on the merged User.
                                user_ = subBuilder.buildPartial();
                            }
                            // Set only after a successful read; if readMessage throws, user_ and
                            // this bit keep whatever values they had before.
                            bitField0_ |= 0x1;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited (2 * 8 + 2 = 18); the Device it
                        // carries is stored in header_ and merged with an earlier occurrence in
                        // the same way as field 1.
                        case 18: {
                            Device.Builder subBuilder = null;
                            if ((bitField0_ & 0x2) != 0) {
                                subBuilder = header_.toBuilder();
                            }
                            header_ = input.readMessage(Device.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(
                                        header_);
                                header_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x2;
                            break;
                        }
                        // Tag 26 is field 3 (3 * 8 + 2). The bytes are stored as a ByteString with
                        // no UTF-8 check; getEventName decodes them on demand. A repeated field 3
                        // overwrites the previous value. The local bs declared here is reused by
                        // the later cases because all cases of a switch share one scope.
                        case 26:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x4;
                            eventName_ = bs;
                            break;
                        // Tag 34 is field 4 (4 * 8 + 2), stored raw in params_ under bit 0x8.
                        case 34:
                            bs = input.readBytes();
                            bitField0_ |= 0x8;
                            params_ = bs;
                            break;
                        // Tag 42 is field 5 (5 * 8 + 2), stored raw in localTime_ under bit 0x10.
                        case 42:
                            bs = input.readBytes();
                            bitField0_ |= 0x10;
                            localTime_ = bs;
                            break;
                        // Tag 50 is field 6 (6 * 8 + 2), stored raw in serverTime_ under bit 0x20,
                        // the highest presence bit Event uses.
                        case 50:
                            bs = input.readBytes();
                            bitField0_ |= 0x20;
                            serverTime_ = bs;
                            break;
                    }
                }

            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Attaches this partly filled message to the exception so that a caller such as
                // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) can still merge the
                // fields read before the error.
                throw invalidProtocolBufferException
                        .setUnfinishedMessage(
                                this);
            } catch (IOException ioException) {
                // Any other I/O failure from the stream is wrapped, so callers see a single
                // exception type, again carrying the unfinished message.
                throw new InvalidProtocolBufferException(
                        ioException).setUnfinishedMessage(
                        this);
            } finally {
                // Runs on success and on failure alike, so the message attached to a thrown
                // exception already has its unknown fields built.
                this.unknownFields = unknownFields
                        .build();
                // Inherited finishing step, kept in the same finally block so it also runs when
                // parsing fails.
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial: the base constructor takes over the builder's unknown
         * fields, and buildPartial then copies the field values and presence bits into the new
         * instance itself.
         */
        public Event(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Returns the shared PARSER, so generic protobuf code holding only an Event instance can
         * parse further Events.
         */
        @Override
        public Parser<Event> getParserForType() {
            return PARSER;
        }

        /**
         * Fields kept from parsing or merged in through the builder; writeTo appends them after
         * the known fields.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Binds the reflective accessor table to Event and its Builder on first use and returns
         * the same table afterwards; reflective reads such as getField go through it.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProto.eventAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Event.class, Builder.class);
        }

        /**
         * Presence comes from bit 0x1 of bitField0_, set by the parsing constructor or by
         * Builder.buildPartial; whether user_ is null is not what is checked.
         */
        public boolean hasUser() {
            return
                    (bitField0_ & 0x1) != 0;
        }

        /**
         * Never returns null: an unset user reads as User.DEFAULT_INSTANCE, so callers must use
         * hasUser to tell an absent user from an empty one.
         */
        public User getUser() {
            return
                    user_ == null ? User.DEFAULT_INSTANCE : user_;
        }

        /**
         * Bit 0x2 records whether field 2 was present; getHeader alone cannot show it, because it
         * substitutes Device.DEFAULT_INSTANCE.
         */
        public boolean hasHeader() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Same null substitution as getUser, with the shared empty Device.
         */
        public Device getHeader() {
            return header_ == null ? Device.DEFAULT_INSTANCE
                    : header_;
        }

        /**
         * Bit 0x4 marks field 3 as present even when its value is the empty string.
         */
        public boolean hasEventName() {
            return (bitField0_ & 0x4) != 0;
        }

        /**
         * eventName_ holds either the raw ByteString from parsing or a String. On a call that
         * finds bytes, they are decoded as UTF-8; the String replaces the bytes only if they were
         * valid UTF-8, so later calls return it directly. Invalid input is decoded again on every
         * call and the original bytes stay stored, so writeTo still emits them unchanged. Example:
         * bytes 61 62 63 give "abc", which is then cached.
         */
        public String getEventName() {
            Object ref = eventName_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                // The field is volatile, so a String cached by one thread is seen complete by
                // others; two threads racing here both decode and store equal Strings.
                eventName_ = s;
            }
            return s;
        }

        /**
         * Bit 0x8 marks field 4 as present.
         */
        public boolean hasParams() {
            return (bitField0_ & 0x8) != 0;
        }

        /**
         * Same decode-and-cache scheme as getEventName, applied to params_; the decoded String is
         * written back only for valid UTF-8.
         */
        public String getParams() {
            Object ref = params_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                params_ = s;
            }
            return s;
        }

        /**
         * Bit 0x10 marks field 5 as present.
         */
        public boolean hasLocalTime() {
            return (bitField0_ & 0x10) != 0;
        }

        /**
         * Decodes localTime_ on demand; the value is returned as text exactly as stored, with no
         * parsing into a time.
         */
        public String getLocalTime() {
            Object ref = localTime_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                localTime_ = s;
            }
            return s;
        }

        /**
         * Bit 0x20 marks field 6 as present.
         */
        public boolean hasServerTime() {
            return (bitField0_ & 0x20) != 0;
        }

        /**
         * Decodes serverTime_ on demand, caching the String only for valid UTF-8, like the other
         * three string getters.
         */
        public String getServerTime() {
            Object ref = serverTime_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                serverTime_ = s;
            }
            return s;
        }

        /**
         * memoizedIsInitialized is -1 until the first call; Event has no required fields and its
         * nested messages are not examined, so the first call stores 1 and returns true.
         * Builder.build relies on this check.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Serializes only fields whose presence bit is set, in ascending field number 1 to 6, then
         * the unknown fields. getSerializedSize must count exactly the same fields, or the length
         * prefix written for this message inside a parent would not match the bytes written here.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Field 1 is written length-delimited, its payload being the User's own encoding as
            // produced by User.writeTo.
            if ((bitField0_ & 0x1) != 0) {
                output.writeMessage(1,
                        getUser());
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeMessage(2,
                        getHeader());
            }
            if ((bitField0_ & 0x4) != 0) {
                // writeString accepts the stored Object as it is: a ByteString is written byte for
                // byte and a String is encoded to UTF-8 first, so fields never read since parsing
                // are not decoded here.
                GeneratedMessageV3.writeString(output,
                        3,
                        eventName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                GeneratedMessageV3.writeString(output,
                        4,
                        params_);
            }
            if ((bitField0_ & 0x10) != 0) {
                GeneratedMessageV3.writeString(output,
                        5,
                        localTime_);
            }
            if ((bitField0_ & 0x20) != 0) {
                GeneratedMessageV3.writeString(output,
                        6,
                        serverTime_);
            }
            // Unknown fields go last, so an Event parsed and written again keeps tags it did not
            // recognize, though after the known fields rather than at their original position.
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the base class; the first call computes and stores the
         * total and later calls return it, so the cached value goes stale if any field or bit is
         * changed after that first call.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // computeMessageSize adds the tag, the length prefix and the User's own serialized
            // size; for a User whose encoding is 7 bytes that gives 1 + 1 + 7 = 9.
            if ((bitField0_ & 0x1) != 0) {
                size +=
                        CodedOutputStream
                                .computeMessageSize(1,
                                        getUser());
            }
            if ((bitField0_ & 0x2) != 0) {
                size +=
                        CodedOutputStream
                                .computeMessageSize(2,
                                        getHeader());
            }
            // computeStringSize counts the tag, the varint length and the UTF-8 bytes: eventName
            // "abc" under field 3 costs 1 + 1 + 3 = 5 bytes.
            if ((bitField0_ & 0x4) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        3,
                        eventName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        4,
                        params_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        5,
                        localTime_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        6,
                        serverTime_);
            }
            // Unknown fields are counted too, matching their emission at the end of writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two Events are equal when they agree on every presence bit, on the value of every
         * present field and on their unknown fields; values stored for absent fields are ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types, including other Message implementations, are left to the
            // base class comparison.
            if (!(obj instanceof Event)) {
                return super.equals(obj);
            }
            Event other = (Event) obj;

            boolean result = true;
            // Presence is compared before values, so a set empty string and an unset field make
            // two messages unequal even though both getters return the empty string.
            result = (result) && (hasUser() == other.hasUser());
            if (hasUser()) {
                // The nested User is compared with User.equals, which applies the same
                // presence-then-value rule to its two fields.
                result = (result) && (getUser().equals(other.getUser()));
            }
            result = (result) && (hasHeader() == other.hasHeader());
            if (hasHeader()) {
                result = (result) && (getHeader().equals(other.getHeader()));
            }
            result = (result) && (hasEventName() == other.hasEventName());
            if (hasEventName()) {
                // Comparison goes through the getters, which decode ByteStrings, so one side
                // holding raw bytes and the other a String with the same UTF-8 content still
                // compare equal.
                result = (result) && (getEventName().equals(other.getEventName()));
            }
            result = (result) && (hasParams() == other.hasParams());
            if (hasParams()) {
                result = (result) && (getParams().equals(other.getParams()));
            }
            result = (result) && (hasLocalTime() == other.hasLocalTime());
            if (hasLocalTime()) {
                result = (result) && (getLocalTime().equals(other.getLocalTime()));
            }
            result = (result) && (hasServerTime() == other.hasServerTime());
            if (hasServerTime()) {
                result = (result) && (getServerTime().equals(other.getServerTime()));
            }
            // Unknown fields must match as well, so two Events differing only in an unrecognized
            // tag are unequal.
            result = (result) && (unknownFields.equals(other.unknownFields));
            return result;
        }

        /**
         * memoizedHashCode is 0 until computed; a message whose hash comes out as exactly 0
         * recomputes it on each call, still returning the same value.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds the hash from the Event descriptor's hash plus 779, so the message type
            // contributes to the result before any field does.
            int
                    hash = EventProto.eventDescriptor.hashCode() + 779;
            if (hasUser()) {
                // Each present field first folds its field number into hash through
                // StringBuilderUtil.combineHash with the constants 37 and 53, then adds its
                // value's hash; absent fields leave hash untouched, which keeps it consistent with
                // equals ignoring unset values.
                hash = StringBuilderUtil.combineHash(hash, 37, 1, 53);
                hash += getUser().hashCode();
            }
            if (hasHeader()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 2, 53);
                hash += getHeader().hashCode();
            }
            if (hasEventName()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 3, 53);
                // Uses the decoded String's hash, so raw bytes and an equal cached String hash
                // alike, as equals requires.
                hash += getEventName().hashCode();
            }
            if (hasParams()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 4, 53);
                hash += getParams().hashCode();
            }
            if (hasLocalTime()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 5, 53);
                hash += getLocalTime().hashCode();
            }
            if (hasServerTime()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 6, 53);
                hash += getServerTime().hashCode();
            }
            // Unknown fields enter last, after multiplying by 29, matching their part in equals.
            hash = (hash *
                    29) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The shared empty Event, returned for generic code that needs a prototype of this type.
         */
        @Override
        public Message
        getDefaultInstanceForType() {
            return
                    DEFAULT_INSTANCE;
        }

        /**
         * Starts from the default instance, whose toBuilder returns a fresh empty Builder without
         * merging anything.
         */
        @Override
        public Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance maps straight to an empty Builder; any other instance is copied in
         * through mergeFrom(Event), which gives the new builder references to this message's
         * nested messages and string values.
         */
        @Override
        public Builder toBuilder() {
            return
                    this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, so that a change made through this child
         * calls onChanged and marks the parent as changed too.
         */
        @Override
        public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Returns a new empty Event for the base class's reflective instantiation; the parameter
         * only selects this overload.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter ignored) {
            return new Event();
        }

        /**
         * Shared empty instance: all presence bits clear, strings empty and nested messages null.
         * toBuilder and Builder.mergeFrom(Event) compare against it by reference to skip work.
         */
        public static final Event DEFAULT_INSTANCE = new Event();
        /**
         * Parses through the parsing constructor; parsePartialFrom does no isInitialized check of
         * its own, and AbstractParser builds its other parse methods on top of it.
         */
        @Deprecated
        public static final Parser<Event> PARSER =
                new AbstractParser<Event>() {
                    @Override
                    public Event parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Event(input, extensionRegistry);
                    }
                };
        /**
         * Presence bits, one per field: 0x1 user, 0x2 header, 0x4 eventName, 0x8 params, 0x10
         * localTime, 0x20 serverTime, that is bit n - 1 for field n.
         */
        public int bitField0_;
        /**
         * Null until field 1 is parsed or built in; getUser substitutes the default instance while
         * it is null.
         */
        public User user_;
        /**
         * Null until field 2 is parsed or built in; getHeader substitutes Device.DEFAULT_INSTANCE
         * while it is null.
         */
        public Device header_;
        /**
         * Holds a String or a ByteString; volatile because getEventName may swap the bytes for the
         * decoded String after construction.
         */
        public volatile Object eventName_;
        public volatile Object params_;
        public volatile Object localTime_;
        public volatile Object serverTime_;
        /**
         * -1 before the first isInitialized call, 1 afterwards.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Sets the four strings to empty so the getters never meet null; the nested fields stay
         * null and bitField0_ stays 0.
         */
        public Event() {
            eventName_ = "";
            params_ = "";
            localTime_ = "";
            serverTime_ = "";
        }

        /**
         * Mutable counterpart of Event, keeping the same fields and a presence mask with the same
         * bit layout. Each nested message is held either as a plain reference or, once
         * getUserFieldBuilder or getHeaderFieldBuilder has run, in a SingleFieldBuilderV3, after
         * which the plain reference is null.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements EventProto.EventOrBuilder {
            /**
             * Same bit layout as Event.bitField0_; buildPartial copies the set bits across one by
             * one.
             */
            public int bitField0_;
            /**
             * Direct reference used while userBuilder_ is null; getUserFieldBuilder moves the
             * value into userBuilder_ and clears this field.
             */
            public User user_;
            /**
             * Created lazily by getUserFieldBuilder; once it exists, mergeUser, clear and
             * buildPartial go through it instead of user_.
             */
            public SingleFieldBuilderV3<User,
                    User.Builder, EventProto.UserOrBuilder> userBuilder_;
            /**
             * Direct reference for field 2, used while headerBuilder_ is null, following the same
             * hand-over rule as user_.
             */
            public Device header_;
            /**
             * Created lazily by getHeaderFieldBuilder; once it exists, mergeHeader, clear and
             * buildPartial use it instead of header_.
             */
            public SingleFieldBuilderV3<Device,
                    Device.Builder, EventProto.DeviceOrBuilder> headerBuilder_;
            /**
             * String fields hold whatever Object was merged in, String or ByteString, and
             * buildPartial passes it on unchanged.
             */
            public Object eventName_;
            public Object params_;
            public Object localTime_;
            public Object serverTime_;

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProto.eventAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Event.class, Builder.class);
            }

            /**
             * Starts with empty strings and no presence bits; the nested fields stay null until
             * something is merged.
             */
            public Builder() {
                eventName_ = "";

                params_ = "";

                localTime_ = "";

                serverTime_ = "";

                maybeForceBuilderInitialization();
            }

            /**
             * Same initial state as the no-argument constructor, plus a parent that is notified
             * when this builder changes.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                eventName_ = "";

                params_ = "";

                localTime_ = "";

                serverTime_ = "";

                maybeForceBuilderInitialization();
            }

            /**
             * When the library-wide alwaysUseFieldBuilders flag is on, both nested field builders
             * are created at once instead of on demand; otherwise nothing happens here.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getUserFieldBuilder();
                    getHeaderFieldBuilder();
                }
            }

            /**
             * Resets to the state of a new Builder: base state first, then each field with its
             * presence bit cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                // If a field builder exists the value lives there, so it is cleared instead, user_
                // being already null in that case.
                if (userBuilder_ == null) {
                    user_ = null;
                } else {
                    userBuilder_.clear();
                }
                bitField0_ &= ~0x1;
                if (headerBuilder_ == null) {
                    header_ = null;
                } else {
                    headerBuilder_.clear();
                }
                bitField0_ &= ~0x2;
                // Strings return to the empty string rather than null, so buildPartial never
                // copies a null into a message.
                eventName_ = "";

                bitField0_ &= ~0x4;
                params_ = "";

                bitField0_ &= ~0x8;
                localTime_ = "";

                bitField0_ &= ~0x10;
                serverTime_ = "";

                bitField0_ &= ~0x20;
                return this;
            }

            /**
             * Reports the Event descriptor, which the base builder uses for reflective access and
             * for merging messages of other classes.
             */
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EventProto.eventDescriptor;
            }

            /**
             * The empty Event, handed out as the prototype of what this builder builds.
             */
            @Override
            public Message getDefaultInstanceForType() {
                return Event.DEFAULT_INSTANCE;
            }

            /**
             * buildPartial followed by the isInitialized check; Event declares no required fields,
             * so the check passes for any content built here.
             */
            @Override
            public Event build() {
                Event result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message, then copies each nested value and each string reference,
             * translating presence bit by bit into a new mask. The builder keeps its own state, so
             * it can be changed and built again; the new message shares string objects and nested
             * messages with it.
             */
            @Override
            public Event buildPartial() {
                Event result = new Event(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // For a set nested field the value comes from the field builder when one exists,
                // otherwise from user_; an unset nested field leaves result.user_ null.
                if ((from_bitField0_ & 0x1) != 0) {
                    result.user_ =
                            (userBuilder_ == null ? user_ :
                                    userBuilder_.build());
                    to_bitField0_ |= 0x1;
                }
                // Same choice for field 2: the header field builder's build result if it exists,
                // else header_.
                if ((from_bitField0_ & 0x2) != 0) {
                    result.header_ =
                            (headerBuilder_ == null ? header_ :
                                    headerBuilder_.build());
                    to_bitField0_ |= 0x2;
                }
                // Each string value is copied whether or not its bit is set; with the bit clear
                // the copied value is ignored by writeTo, equals and hashCode, which all check
                // presence first.
                if ((from_bitField0_ &
                        0x4) != 0) {
                    to_bitField0_ |= 0x4;
                }
                result.eventName_ = eventName_;
                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                }
                result.params_ = params_;
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                }
                result.localTime_ = localTime_;
                if ((from_bitField0_ & 0x20) != 0) {
                    to_bitField0_ |= 0x20;
                }
                result.serverTime_ = serverTime_;
                // Assigned after all values so the mask holds exactly the bits copied above.
                result.bitField0_ = to_bitField0_;
                // Tells the base builder a message was built from it, so a later change is
                // reported to a parent builder again.
                onBuilt();
                return result;
            }

            /**
             * Narrows the base class result to Builder so calls can be chained.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * This and the next four overrides forward reflective edits to the base class
             * unchanged and only cast the result back to Builder for chaining.
             */
            @Override
            public Builder setField(Descriptors.FieldDescriptor field,
                                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Takes the typed path when the argument is an Event and falls back to the base
             * class's descriptor-driven merge for any other message.
             */
            @Override
            public Builder mergeFrom(
                    Message other) {
                if ((other instanceof Event)) {
                    return
                            mergeFrom((Event) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overlays the fields present in other: nested messages are merged, strings are
             * replaced, unknown fields are appended. Fields absent in other keep their current
             * values here. Merging the default instance returns at once, since it has nothing
             * present.
             */
            public Builder mergeFrom(Event other) {
                if (other == Event.DEFAULT_INSTANCE) {
                    return this;
                }
                // Nested messages merge field by field rather than being replaced: a current user
                // holding userId "7" merged with one holding only userUniqueId "u" ends up holding
                // both.
                if (other.hasUser()) {
                    mergeUser(other.getUser());
                }
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                // The raw Object is copied, so a ByteString not yet decoded in other stays
                // undecoded in this builder.
                if (other.hasEventName()) {
                    bitField0_ |= 0x4;

                    eventName_ = other.eventName_;
                    onChanged();
                }
                if (other.hasParams()) {
                    bitField0_ |= 0x8;

                    params_ = other.params_;
                    onChanged();
                }
                if (other.hasLocalTime()) {
                    bitField0_ |= 0x10;

                    localTime_ = other.localTime_;
                    onChanged();
                }
                if (other.hasServerTime()) {
                    bitField0_ |= 0x20;

                    serverTime_ = other.serverTime_;
                    onChanged();
                }
                // Unknown fields of other are appended to this builder's, after which onChanged
                // reports the merge once more.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Builder-side check used by the base class; it returns true because no field is
             * required.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete Event from the stream and merges it in. On a parse error the
             * partly read message taken from the exception is still merged by the finally block
             * before the unwrapped IOException propagates, so the builder may keep fields read
             * before the error.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Event parsedMessage = null;
                try {
                    parsedMessage = Event.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (
                        InvalidProtocolBufferException e) {
                    // The cast holds because the parsing constructor attaches the Event under
                    // construction; unwrapIOException rethrows the original IOException if one was
                    // wrapped, otherwise the exception itself.
                    parsedMessage = (Event) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {


                    // Null when parsing failed with a runtime exception before anything was
                    // assigned; then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Merges value into the current user. Example: the current user has bit 0x1 set and
             * userId "7", and value has only userUniqueId "u"; the first branch builds a new User
             * from both, giving userId "7" and userUniqueId "u". If the current user is unset,
             * null or the shared default, value is stored as it is.
             */
            private void mergeUser(User value) {
                if (userBuilder_ == null) {
                    if (((bitField0_ & 0x1) != 0) && (user_ != null) && (user_ !=
                            User.DEFAULT_INSTANCE)) {
                        user_ =
                                User.DEFAULT_INSTANCE.toBuilder()
                                        .mergeFrom(user_).mergeFrom(value)
                                        .buildPartial();
                    } else {
                        user_ = value;
                    }
                    // Notifies a parent builder on the plain-reference path; on the field-builder
                    // path SingleFieldBuilderV3 reports the change itself.
                    onChanged();
                } else {
                    userBuilder_.mergeFrom(value);
                }
                // The bit is set on both paths, even when value is the default instance.
                bitField0_ |= 0x1;
            }

            /**
             * Wraps the current user, or the default if none, in a SingleFieldBuilderV3 with this
             * builder as parent, passing isClean so the child knows whether this builder is
             * freshly built. After the move user_ is null and the field builder owns the value.
             */
            private SingleFieldBuilderV3<User, User.Builder, EventProto.UserOrBuilder> getUserFieldBuilder() {
                if (userBuilder_ == null) {
                    userBuilder_ =
                            new SingleFieldBuilderV3<>(
                                    user_ == null ? User.DEFAULT_INSTANCE : user_,
                                    getParentForChildren(), isClean());

                    user_ = null;
                }
                return userBuilder_;
            }

            /**
             * Same merge rule as mergeUser, for the Device in field 2 and bit 0x2: an existing
             * non-default Device is combined field by field with value, otherwise value replaces
             * it.
             */
            private void mergeHeader(Device value) {
                if (headerBuilder_ == null) {
                    if (((bitField0_ & 0x2) != 0) && (header_ != null) && (header_ != Device.DEFAULT_INSTANCE))
                    {
                        header_ =
                                Device.DEFAULT_INSTANCE.toBuilder().mergeFrom(header_)
                                        .mergeFrom(value).buildPartial();
                    } else {
                        header_ = value;
                    }
                    onChanged();
                } else {
                    headerBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x2;
            }

            /**
             * Counterpart of getUserFieldBuilder for header_; once it has run, mergeHeader, clear
             * and buildPartial use headerBuilder_.
             */
            private SingleFieldBuilderV3<Device, Device.Builder, EventProto.DeviceOrBuilder> getHeaderFieldBuilder() {
                if (headerBuilder_ == null) {
                    headerBuilder_ =
                            new SingleFieldBuilderV3<>(
                                    header_ == null ? Device.DEFAULT_INSTANCE : header_,
                                    getParentForChildren(), isClean());

                    header_ = null;
                }
                return headerBuilder_;
            }

            /**
             * Replaces, rather than merges, the builder's unknown fields; only the return type is
             * narrowed here.
             */
            @Override
            public Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(
                        unknownFields);
            }

            /**
             * Appends the given unknown fields to the builder's own, which is what
             * mergeFrom(Event) does with other.unknownFields.
             */
            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(
                        unknownFields);
            }
        }
    }

    /**
     * Message with two string fields, 1 and 2, tracked by bits 0x1 and 0x2. It is stored inside
     * Event as field 1 and follows the same parse, lazy decode, serialize and builder rules as
     * Event, without nested messages.
     */
    public static final class User extends GeneratedMessageV3 implements EventProto.UserOrBuilder {

        public static final long
                serialVersionUID = 0L;

        /**
         * Parsing constructor with the same loop, error handling and finally block as Event's,
         * recognizing tags 10 and 18.
         */
        public User(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder
                    unknownFields = UnknownFieldSet
                    .newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 with wire type 2; within User it carries userUniqueId_
                        // as raw bytes, not a nested message as in Event, because each message
                        // type numbers its own fields.
                        case 10:
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x1;
                            userUniqueId_ = bs;
                            break;
                        // Tag 18 is field 2, stored raw in userId_ under bit 0x2; a repeated field
                        // 2 keeps only the last value read.
                        case 18:
                            bs = input.readBytes();
                            bitField0_ |= 0x2;
                            userId_ = bs;
                            break;
                    }
                }

            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Carries this partly filled User, so Event's parse or a User builder can still
                // see the fields read before the error.
                throw invalidProtocolBufferException
                        .setUnfinishedMessage(
                                this);
            } catch (IOException ioException) {
                // Wraps other stream failures in the same exception type, again with the
                // unfinished message attached.
                throw new InvalidProtocolBufferException(
                        ioException).setUnfinishedMessage(
                        this);
            } finally {
                // Built on every exit path, so the unfinished User attached to an exception also
                // has its unknown fields.
                this.unknownFields = unknownFields
                        .build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial, which copies values and bits into the new instance after
         * this runs.
         */
        public User(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public Parser<User> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Binds the User accessor table to User and User.Builder on first reflective use.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProto.userAccessorTable
                    .ensureFieldAccessorsInitialized(
                            User.class, Builder.class);
        }

        /**
         * Presence bit 0x1; the stored value is the empty string when unset, so presence cannot be
         * read from the value.
         */
        public boolean hasUserUniqueId() {
            return
                    (bitField0_ & 0x1) != 0;
        }

        /**
         * Decodes the stored ByteString on demand and caches the String only when the bytes are
         * valid UTF-8.
         */
        public String getUserUniqueId() {
            Object ref = userUniqueId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                userUniqueId_ = s;
            }
            return s;
        }

        /**
         * Presence bit 0x2 for field 2.
         */
        public boolean hasUserId() {
            return (bitField0_ & 0x2) != 0;
        }

        /**
         * Same lazy decoding for userId_; concurrent first calls may each decode, and both store
         * equal Strings.
         */
        public String getUserId() {
            Object ref = userId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                userId_ = s;
            }
            return s;
        }

        /**
         * Memoized like Event.isInitialized: the first call stores 1 and returns true, as User has
         * no required fields.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 and then field 2 when their bits are set, then the unknown fields; a User
         * with no bits set and no unknown fields writes nothing at all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                GeneratedMessageV3.writeString(output,
                        1,
                        userUniqueId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                GeneratedMessageV3.writeString(output,
                        2,
                        userId_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: userUniqueId "ab" set and userId unset gives 1 + 1 + 2 = 4 bytes plus unknown
         * fields; Event uses this number, through computeMessageSize, as the length prefix of its
         * field 1.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x1) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        1,
                        userUniqueId_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        2,
                        userId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when presence bits, present values and unknown fields all match; decoded Strings
         * are compared, so stored form does not matter.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof User)) {
                return super.equals(obj);
            }
            User other = (User) obj;

            boolean result = true;
            result = (result) && (hasUserUniqueId() == other.hasUserUniqueId());
            if (hasUserUniqueId()) {
                result = (result) && (getUserUniqueId().equals(other.getUserUniqueId()));
            }
            result = (result) && (hasUserId() == other.hasUserId());
            if (hasUserId()) {
                result = (result) && (getUserId().equals(other.getUserId()));
            }
            result = (result) && (unknownFields.equals(other.unknownFields));
            return result;
        }

        /**
         * Same scheme as Event.hashCode, seeded from userDescriptor, with field numbers 1 and 2
         * folded in before each value's hash.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int
                    hash = EventProto.userDescriptor.hashCode() + 779;
            if (hasUserUniqueId()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 1, 53);
                hash += getUserUniqueId().hashCode();
            }
            if (hasUserId()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 2, 53);
                hash += getUserId().hashCode();
            }
            hash = (hash *
                    29) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Message
        getDefaultInstanceForType() {
            return
                    DEFAULT_INSTANCE;
        }

        @Override
        public Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Event.Builder.mergeUser starts from User.DEFAULT_INSTANCE.toBuilder(), which takes the
         * shortcut to an empty Builder; any other User is copied in through mergeFrom(User).
         */
        @Override
        public Builder toBuilder() {
            return
                    this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder whose changes are reported to the given parent, as SingleFieldBuilderV3 requires
         * for nested editing inside Event.Builder.
         */
        @Override
        public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter ignored) {
            return new User();
        }

        /**
         * Empty User returned by Event.getUser when no user is stored, and the starting point of
         * the combined build in Event.Builder.mergeUser.
         */
        public static final User DEFAULT_INSTANCE = new User();
        /**
         * Used by Event's parsing constructor for field 1 and by
         * Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite).
         */
        @Deprecated
        public static final Parser<User> PARSER =
                new AbstractParser<User>() {
                    @Override
                    public User parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new User(input, extensionRegistry);
                    }
                };
        /**
         * Bits 0x1 for userUniqueId and 0x2 for userId.
         */
        public int bitField0_;
        /**
         * String or raw ByteString; volatile because the getter may store the decoded String after
         * construction.
         */
        public volatile Object userUniqueId_;
        public volatile Object userId_;
        public byte memoizedIsInitialized = -1;

        /**
         * Both strings start empty and no bits are set.
         */
        public User() {
            userUniqueId_ = "";
            userId_ = "";
        }

        /**
         * Builder for User: two string fields and a two-bit presence mask, with no nested field
         * builders.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements EventProto.UserOrBuilder {
            /**
             * Same bit layout as User.bitField0_.
             */
            public int bitField0_;
            public Object userUniqueId_;
            public Object userId_;

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProto.userAccessorTable
                        .ensureFieldAccessorsInitialized(
                                User.class, Builder.class);
            }

            /**
             * Starts empty with no bits set; the call below has nothing to create for User.
             */
            public Builder() {
                userUniqueId_ = "";

                userId_ = "";

                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                userUniqueId_ = "";

                userId_ = "";

                maybeForceBuilderInitialization();
            }

            /**
             * The body is empty because User has no message-typed fields to create field builders
             * for.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Clears base state, then both strings and their bits, leaving the builder as a new
             * one.
             */
            @Override
            public Builder clear() {
                super.clear();
                userUniqueId_ = "";

                bitField0_ &= ~0x1;
                userId_ = "";

                bitField0_ &= ~0x2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EventProto.userDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return User.DEFAULT_INSTANCE;
            }

            /**
             * Returns buildPartial's result after an isInitialized check that passes for any User.
             */
            @Override
            public User build() {
                User result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both strings and translates bits 0x1 and 0x2 into the new User's mask; the
             * strings are copied even when their bits are clear, and then ignored by writeTo,
             * equals and hashCode.
             */
            @Override
            public User buildPartial() {
                User result = new User(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.userUniqueId_ = userUniqueId_;
                if ((from_bitField0_ &
                        0x2) != 0) {
                    to_bitField0_ |= 0x2;
                }
                result.userId_ = userId_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field,
                                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Typed merge for User messages, descriptor-driven merge for anything else.
             */
            @Override
            public Builder mergeFrom(
                    Message other) {
                if ((other instanceof User)) {
                    return
                            mergeFrom((User) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies each string whose bit is set in other and leaves the rest; for strings a
             * merge is a replacement, unlike the nested messages in Event.
             */
            public Builder mergeFrom(User other) {
                if (other == User.DEFAULT_INSTANCE) {
                    return this;
                }
                if (other.hasUserUniqueId()) {
                    bitField0_ |= 0x1;

                    userUniqueId_ = other.userUniqueId_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    bitField0_ |= 0x2;

                    userId_ = other.userId_;
                    onChanged();
                }
                // Appends other's unknown fields before the final change notification.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Stream merge with the same behaviour as Event.Builder's: a partly read User is
             * merged before the error propagates.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                User parsedMessage = null;
                try {
                    parsedMessage = User.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (
                        InvalidProtocolBufferException e) {
                    parsedMessage = (User) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {


                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(
                        unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(
                        unknownFields);
            }
        }
    }

    /**
     * Message with thirty-one string fields numbered 1 to 31, each tracked by bit 1 << (n - 1) of
     * bitField0_, from 0x1 for field 1 to 0x40000000 for field 31. It is stored in Event as field
     * 2 and follows the same parse, decode, serialize and merge rules as User.
     */
    public static final class Device extends GeneratedMessageV3 implements EventProto.DeviceOrBuilder {

        public static final long
                serialVersionUID = 0L;

        /**
         * Parsing constructor; every known field is a length-delimited string, so each case reads
         * bytes, sets the field's bit and stores the raw ByteString.
         */
        public Device(CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder
                    unknownFields = UnknownFieldSet
                    .newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Declared once per loop pass and assigned in each case that reads a string.
                    ByteString bs;
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 (1 * 8 + 2), stored in appPackage_ under bit 0x1.
                        case 10:
                            bs = input.readBytes();
                            bitField0_ |= 0x1;
                            appPackage_ = bs;
                            break;
                        case 18:
                            bs = input.readBytes();
                            bitField0_ |= 0x2;
                            appVersion_ = bs;
                            break;
                        case 26:
                            bs = input.readBytes();
                            bitField0_ |= 0x4;
                            deviceName_ = bs;
                            break;
                        case 34:
                            bs = input.readBytes();
                            bitField0_ |= 0x8;
                            deviceModel_ = bs;
                            break;
                        case 42:
                            bs = input.readBytes();
                            bitField0_ |= 0x10;
                            model_ = bs;
                            break;
                        case 50:
                            bs = input.readBytes();
                            bitField0_ |= 0x20;
                            bootTimeSec_ = bs;
                            break;
                        case 58:
                            bs = input.readBytes();
                            bitField0_ |= 0x40;
                            systemVersion_ = bs;
                            break;
                        case 66:
                            bs = input.readBytes();
                            bitField0_ |= 0x80;
                            memory_ = bs;
                            break;
                        // Tag 74 is field 9 (9 * 8 + 2), stored in disk_ under bit 0x100.
                        case 74:
                            bs = input.readBytes();
                            bitField0_ |= 0x100;
                            disk_ = bs;
                            break;
                        case 82:
                            bs = input.readBytes();
                            bitField0_ |= 0x200;
                            deviceMntId_ = bs;
                            break;
                        case 90:
                            bs = input.readBytes();
                            bitField0_ |= 0x400;
                            deviceInitTime_ = bs;
                            break;
                        case 98:
                            bs = input.readBytes();
                            bitField0_ |= 0x800;
                            sysFileTime_ = bs;
                            break;
                        case 106:
                            bs = input.readBytes();
                            bitField0_ |= 0x1000;
                            clientTun_ = bs;
                            break;
                        case 114:
                            bs = input.readBytes();
                            bitField0_ |= 0x2000;
                            clientAnpi_ = bs;
                            break;
                        // Tag 122 is field 15 (15 * 8 + 2), the last tag below 128 and so the last
                        // whose varint encoding fits in one byte.
                        case 122:
                            bs = input.readBytes();
                            bitField0_ |= 0x4000;
                            userAgent_ = bs;
                            break;
                        // Tag 130 is field 16 (16 * 8 + 2). From here on the tag takes two bytes
                        // on the wire, but readTag returns the decoded int, so the case label is
                        // still 130.
                        case 130:
                            bs = input.readBytes();
                            bitField0_ |= 0x8000;
                            ipv4_ = bs;
                            break;
                        case 138:
                            bs = input.readBytes();
                            bitField0_ |= 0x10000;
                            ipv6_ = bs;
                            break;
                        case 146:
                            bs = input.readBytes();
                            bitField0_ |= 0x20000;
                            clickId_ = bs;
                            break;
                        case 154:
                            bs = input.readBytes();
                            bitField0_ |= 0x40000;
                            idfa_ = bs;
                            break;
                        case 162:
                            bs = input.readBytes();
                            bitField0_ |= 0x80000;
                            idfv_ = bs;
                            break;
                        case 170:
                            bs = input.readBytes();
                            bitField0_ |= 0x100000;
                            sdkVersion_ = bs;
                            break;
                        case 178:
                            bs = input.readBytes();
                            bitField0_ |= 0x200000;
                            deeplink_ = bs;
                            break;
                        case 186:
                            bs = input.readBytes();
                            bitField0_ |= 0x400000;
                            deviceId_ = bs;
                            break;
                        case 194:
                            bs = input.readBytes();
                            bitField0_ |= 0x800000;
                            openUdid_ = bs;
                            break;
                        case 202:
                            bs = input.readBytes();
                            bitField0_ |= 0x1000000;
                            osVersion_ = bs;
                            break;
                        case 210:
                            bs = input.readBytes();
                            bitField0_ |= 0x2000000;
                            udid_ = bs;
                            break;
                        case 218:
                            bs = input.readBytes();
                            bitField0_ |= 0x4000000;
                            oaid_ = bs;
                            break;
                        case 226:
                            bs = input.readBytes();
                            bitField0_ |= 0x8000000;
                            osName_ = bs;
                            break;
                        case 234:
                            bs = input.readBytes();
                            bitField0_ |= 0x10000000;
                            appChannel_ = bs;
                            break;
                        case 242:
                            bs = input.readBytes();
                            bitField0_ |= 0x20000000;
                            clickIdSource_ = bs;
                            break;
                        // Tag 250 is field 31 (31 * 8 + 2), under bit 0x40000000, the highest bit
                        // below the sign bit; 0x80000000 is the only bit of the mask left unused.
                        case 250:
                            bs = input.readBytes();
                            bitField0_ |= 0x40000000;
                            clickIdNature_ = bs;
                            break;
                    }
                }

            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Carries the partly filled Device, so Event's parse or a Device builder can still
                // use the fields read before the error.
                throw invalidProtocolBufferException
                        .setUnfinishedMessage(
                                this);
            } catch (IOException ioException) {
                throw new InvalidProtocolBufferException(
                        ioException).setUnfinishedMessage(
                        this);
            } finally {
                // Built on every exit path, so an unfinished Device attached to an exception also
                // has its unknown fields.
                this.unknownFields = unknownFields
                        .build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial, which copies all 31 values and the presence bits
         * afterwards.
         */
        public Device(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        @Override
        public Parser<Device> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Binds the Device accessor table, with its 31 names, to Device and Device.Builder on
         * first reflective use.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventProto.deviceAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Device.class, Builder.class);
        }

        /**
         * Bit 0x1 for field 1.
         */
        public boolean hasAppPackage() {
            return
                    (bitField0_ & 0x1) != 0;
        }

        /**
         * Lazily decodes appPackage_; each string getter of Device replaces its stored ByteString
         * with the String only when the bytes are valid UTF-8.
         */
        public String getAppPackage() {
            Object ref = appPackage_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                appPackage_ = s;
            }
            return s;
        }

        public boolean hasAppVersion() {
            return (bitField0_ & 0x2) != 0;
        }

        public String getAppVersion() {
            Object ref = appVersion_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                appVersion_ = s;
            }
            return s;
        }

        public boolean hasDeviceName() {
            return
                    (bitField0_ & 0x4) != 0;
        }

        public String getDeviceName() {
            Object ref = deviceName_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceName_ = s;
            }
            return s;
        }

        public boolean hasDeviceModel() {
            return
                    (bitField0_ & 0x8) != 0;
        }

        public String getDeviceModel() {
            Object ref = deviceModel_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceModel_ = s;
            }
            return s;
        }

        public boolean hasModel() {
            return (bitField0_ & 0x10) != 0;
        }

        public String getModel() {
            Object ref = model_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                model_ = s;
            }
            return s;
        }

        public boolean hasBootTimeSec() {
            return
                    (bitField0_ & 0x20) != 0;
        }

        public String getBootTimeSec() {
            Object ref = bootTimeSec_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                bootTimeSec_ = s;
            }
            return s;
        }

        public boolean hasSystemVersion() {
            return
                    (bitField0_ & 0x40) != 0;
        }

        public String getSystemVersion() {
            Object ref = systemVersion_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                systemVersion_ = s;
            }
            return s;
        }

        public boolean hasMemory() {
            return
                    (bitField0_ & 0x80) != 0;
        }

        public String getMemory() {
            Object ref = memory_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                memory_ = s;
            }
            return s;
        }

        public boolean hasDisk() {
            return (bitField0_ & 0x100) != 0;
        }

        public String getDisk() {
            Object ref = disk_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                disk_ = s;
            }
            return s;
        }

        public boolean hasDeviceMntId() {
            return
                    (bitField0_ & 0x200) != 0;
        }

        public String getDeviceMntId() {
            Object ref = deviceMntId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceMntId_ = s;
            }
            return s;
        }

        public boolean hasDeviceInitTime() {
            return
                    (bitField0_ & 0x400) != 0;
        }

        public String getDeviceInitTime() {
            Object ref = deviceInitTime_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceInitTime_ = s;
            }
            return s;
        }

        public boolean hasSysFileTime() {
            return
                    (bitField0_ & 0x800) != 0;
        }

        public String getSysFileTime() {
            Object ref = sysFileTime_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sysFileTime_ = s;
            }
            return s;
        }

        public boolean hasClientTun() {
            return
                    (bitField0_ & 0x1000) != 0;
        }

        public String getClientTun() {
            Object ref = clientTun_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clientTun_ = s;
            }
            return s;
        }

        public boolean hasClientAnpi() {
            return (bitField0_ & 0x2000) != 0;
        }

        public String getClientAnpi() {
            Object ref = clientAnpi_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clientAnpi_ = s;
            }
            return s;
        }

        public boolean hasUserAgent() {
            return
                    (bitField0_ & 0x4000) != 0;
        }

        public String getUserAgent() {
            Object ref = userAgent_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                userAgent_ = s;
            }
            return s;
        }

        public boolean hasIpv4() {
            return (bitField0_ & 0x8000) != 0;
        }

        /**
         * Returns the stored text decoded as UTF-8; no parsing into an address happens here.
         */
        public String getIpv4() {
            Object ref = ipv4_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                ipv4_ = s;
            }
            return s;
        }

        public boolean hasIpv6() {
            return
                    (bitField0_ & 0x10000) != 0;
        }

        public String getIpv6() {
            Object ref = ipv6_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                ipv6_ = s;
            }
            return s;
        }

        public boolean hasClickId() {
            return (bitField0_ & 0x20000) != 0;
        }

        public String getClickId() {
            Object ref = clickId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clickId_ = s;
            }
            return s;
        }

        public boolean hasIdfa() {
            return (bitField0_ & 0x40000) != 0;
        }

        public String getIdfa() {
            Object ref = idfa_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                idfa_ = s;
            }
            return s;
        }

        public boolean hasIdfv() {
            return (bitField0_ & 0x80000) != 0;
        }

        public String getIdfv() {
            Object ref = idfv_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                idfv_ = s;
            }
            return s;
        }

        public boolean hasSdkVersion() {
            return
                    (bitField0_ & 0x100000) != 0;
        }

        public String getSdkVersion() {
            Object ref = sdkVersion_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sdkVersion_ = s;
            }
            return s;
        }

        public boolean hasDeeplink() {
            return
                    (bitField0_ & 0x200000) != 0;
        }

        public String getDeeplink() {
            Object ref = deeplink_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deeplink_ = s;
            }
            return s;
        }

        public boolean hasDeviceId() {
            return (bitField0_ & 0x400000) != 0;
        }

        public String getDeviceId() {
            Object ref = deviceId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceId_ = s;
            }
            return s;
        }

        public boolean hasOpenUdid() {
            return
                    (bitField0_ & 0x800000) != 0;
        }

        public String getOpenUdid() {
            Object ref = openUdid_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                openUdid_ = s;
            }
            return s;
        }

        public boolean hasOsVersion() {
            return
                    (bitField0_ & 0x1000000) != 0;
        }

        public String getOsVersion() {
            Object ref = osVersion_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                osVersion_ = s;
            }
            return s;
        }

        public boolean hasUdid() {
            return (bitField0_ & 0x2000000) != 0;
        }

        public String getUdid() {
            Object ref = udid_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                udid_ = s;
            }
            return s;
        }

        public boolean hasOaid() {
            return (bitField0_ & 0x4000000) != 0;
        }

        public String getOaid() {
            Object ref = oaid_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                oaid_ = s;
            }
            return s;
        }

        public boolean hasOsName() {
            return (bitField0_ & 0x8000000) != 0;
        }

        public String getOsName() {
            Object ref = osName_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                osName_ = s;
            }
            return s;
        }

        public boolean hasAppChannel() {
            return
                    (bitField0_ & 0x10000000) != 0;
        }

        public String getAppChannel() {
            Object ref = appChannel_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                appChannel_ = s;
            }
            return s;
        }

        public boolean hasClickIdSource() {
            return
                    (bitField0_ & 0x20000000) != 0;
        }

        public String getClickIdSource() {
            Object ref = clickIdSource_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clickIdSource_ = s;
            }
            return s;
        }

        public boolean hasClickIdNature() {
            return
                    (bitField0_ & 0x40000000) != 0;
        }

        /**
         * Returns the empty string when field 31 is unset, so hasClickIdNature must be checked to
         * tell absence from an empty value.
         */
        public String getClickIdNature() {
            Object ref = clickIdNature_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clickIdNature_ = s;
            }
            return s;
        }

        /**
         * Memoized like the other two types: the first call stores 1 and returns true, as no
         * Device field is required.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits fields 1 to 31 in order for each set bit, then unknown fields; getSerializedSize
         * must test the same 31 bits.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                GeneratedMessageV3.writeString(output,
                        1,
                        appPackage_);
            }
            if ((bitField0_ & 0x2) != 0) {
                GeneratedMessageV3.writeString(output,
                        2,
                        appVersion_);
            }
            if ((bitField0_ & 0x4) != 0) {
                GeneratedMessageV3.writeString(output,
                        3,
                        deviceName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                GeneratedMessageV3.writeString(output,
                        4,
                        deviceModel_);
            }
            if ((bitField0_ & 0x10) != 0) {
                GeneratedMessageV3.writeString(output,
                        5,
                        model_);
            }
            if ((bitField0_ & 0x20) != 0) {
                GeneratedMessageV3.writeString(output,
                        6,
                        bootTimeSec_);
            }
            if ((bitField0_ & 0x40) != 0) {
                GeneratedMessageV3.writeString(output,
                        7,
                        systemVersion_);
            }
            if ((bitField0_ & 0x80) != 0) {
                GeneratedMessageV3.writeString(output,
                        8,
                        memory_);
            }
            if ((bitField0_ & 0x100) != 0) {
                GeneratedMessageV3.writeString(output,
                        9,
                        disk_);
            }
            if ((bitField0_ & 0x200) != 0) {
                GeneratedMessageV3.writeString(output,
                        10,
                        deviceMntId_);
            }
            if ((bitField0_ & 0x400) != 0) {
                GeneratedMessageV3.writeString(output,
                        11,
                        deviceInitTime_);
            }
            if ((bitField0_ & 0x800) != 0) {
                GeneratedMessageV3.writeString(output,
                        12,
                        sysFileTime_);
            }
            if ((bitField0_ & 0x1000) != 0) {
                GeneratedMessageV3.writeString(output,
                        13,
                        clientTun_);
            }
            if ((bitField0_ & 0x2000) != 0) {
                GeneratedMessageV3.writeString(output,
                        14,
                        clientAnpi_);
            }
            if ((bitField0_ & 0x4000) != 0) {
                GeneratedMessageV3.writeString(output,
                        15,
                        userAgent_);
            }
            // Fields 16 and above have two-byte tags, which computeStringSize accounts for in
            // getSerializedSize.
            if ((bitField0_ & 0x8000) != 0) {
                GeneratedMessageV3.writeString(output,
                        16,
                        ipv4_);
            }
            if ((bitField0_ & 0x10000) != 0) {
                GeneratedMessageV3.writeString(output,
                        17,
                        ipv6_);
            }
            if ((bitField0_ & 0x20000) != 0) {
                GeneratedMessageV3.writeString(output,
                        18,
                        clickId_);
            }
            if ((bitField0_ & 0x40000) != 0) {
                GeneratedMessageV3.writeString(output,
                        19,
                        idfa_);
            }
            if ((bitField0_ & 0x80000) != 0) {
                GeneratedMessageV3.writeString(output,
                        20,
                        idfv_);
            }
            if ((bitField0_ & 0x100000) != 0) {
                GeneratedMessageV3.writeString(output,
                        21,
                        sdkVersion_);
            }
            if ((bitField0_ & 0x200000) != 0) {
                GeneratedMessageV3.writeString(output,
                        22,
                        deeplink_);
            }
            if ((bitField0_ & 0x400000) != 0) {
                GeneratedMessageV3.writeString(output,
                        23,
                        deviceId_);
            }
            if ((bitField0_ & 0x800000) != 0) {
                GeneratedMessageV3.writeString(output,
                        24,
                        openUdid_);
            }
            if ((bitField0_ & 0x1000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        25,
                        osVersion_);
            }
            if ((bitField0_ & 0x2000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        26,
                        udid_);
            }
            if ((bitField0_ & 0x4000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        27,
                        oaid_);
            }
            if ((bitField0_ & 0x8000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        28,
                        osName_);
            }
            if ((bitField0_ & 0x10000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        29,
                        appChannel_);
            }
            if ((bitField0_ & 0x20000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        30,
                        clickIdSource_);
            }
            // Field 31 under bit 0x40000000, the last known field written before the unknown
            // fields.
            if ((bitField0_ & 0x40000000) != 0) {
                GeneratedMessageV3.writeString(output,
                        31,
                        clickIdNature_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Memoized like Event's; each set bit adds the field's tag, length and UTF-8 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 0x1) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        1,
                        appPackage_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        2,
                        appVersion_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        3,
                        deviceName_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        4,
                        deviceModel_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        5,
                        model_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        6,
                        bootTimeSec_);
            }
            if ((bitField0_ & 0x40) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        7,
                        systemVersion_);
            }
            if ((bitField0_ & 0x80) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        8,
                        memory_);
            }
            if ((bitField0_ & 0x100) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        9,
                        disk_);
            }
            if ((bitField0_ & 0x200) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        10,
                        deviceMntId_);
            }
            if ((bitField0_ & 0x400) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        11,
                        deviceInitTime_);
            }
            if ((bitField0_ & 0x800) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        12,
                        sysFileTime_);
            }
            if ((bitField0_ & 0x1000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        13,
                        clientTun_);
            }
            if ((bitField0_ & 0x2000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        14,
                        clientAnpi_);
            }
            if ((bitField0_ & 0x4000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        15,
                        userAgent_);
            }
            // Example: "abc" under field 16 costs 2 tag bytes + 1 length byte + 3 = 6, one byte
            // more than the same value under fields 1 to 15.
            if ((bitField0_ & 0x8000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        16,
                        ipv4_);
            }
            if ((bitField0_ & 0x10000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        17,
                        ipv6_);
            }
            if ((bitField0_ & 0x20000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        18,
                        clickId_);
            }
            if ((bitField0_ & 0x40000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        19,
                        idfa_);
            }
            if ((bitField0_ & 0x80000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        20,
                        idfv_);
            }
            if ((bitField0_ & 0x100000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        21,
                        sdkVersion_);
            }
            if ((bitField0_ & 0x200000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        22,
                        deeplink_);
            }
            if ((bitField0_ & 0x400000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        23,
                        deviceId_);
            }
            if ((bitField0_ & 0x800000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        24,
                        openUdid_);
            }
            if ((bitField0_ & 0x1000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        25,
                        osVersion_);
            }
            if ((bitField0_ & 0x2000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        26,
                        udid_);
            }
            if ((bitField0_ & 0x4000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        27,
                        oaid_);
            }
            if ((bitField0_ & 0x8000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        28,
                        osName_);
            }
            if ((bitField0_ & 0x10000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        29,
                        appChannel_);
            }
            if ((bitField0_ & 0x20000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        30,
                        clickIdSource_);
            }
            if ((bitField0_ & 0x40000000) != 0) {
                size += GeneratedMessageV3.computeStringSize(
                        31,
                        clickIdNature_);
            }
            // Unknown fields are added last, mirroring writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Walks all 31 fields in field order: presence must match, present values are compared as
         * decoded Strings, and unknown fields must match at the end.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types are left to the base class comparison.
            if (!(obj instanceof Device)) {
                return super.equals(obj);
            }
            Device other = (Device) obj;

            boolean result = true;
            result = (result) && (hasAppPackage() == other.hasAppPackage());
            if (hasAppPackage()) {
                result = (result) && (getAppPackage().equals(other.getAppPackage()));
            }
            result = (result) && (hasAppVersion() == other.hasAppVersion());
            if (hasAppVersion()) {
                result = (result) && (getAppVersion().equals(other.getAppVersion()));
            }
            result = (result) && (hasDeviceName() == other.hasDeviceName());
            if (hasDeviceName()) {
                result = (result) && (getDeviceName().equals(other.getDeviceName()));
            }
            result = (result) && (hasDeviceModel() == other.hasDeviceModel());
            if (hasDeviceModel()) {
                result = (result) && (getDeviceModel().equals(other.getDeviceModel()));
            }
            result = (result) && (hasModel() == other.hasModel());
            if (hasModel()) {
                result = (result) && (getModel().equals(other.getModel()));
            }
            result = (result) && (hasBootTimeSec() == other.hasBootTimeSec());
            if (hasBootTimeSec()) {
                result = (result) && (getBootTimeSec().equals(other.getBootTimeSec()));
            }
            result = (result) && (hasSystemVersion() == other.hasSystemVersion());
            if (hasSystemVersion()) {
                result = (result) && (getSystemVersion().equals(other.getSystemVersion()));
            }
            result = (result) && (hasMemory() == other.hasMemory());
            if (hasMemory()) {
                result = (result) && (getMemory().equals(other.getMemory()));
            }
            result = (result) && (hasDisk() == other.hasDisk());
            if (hasDisk()) {
                result = (result) && (getDisk().equals(other.getDisk()));
            }
            result = (result) && (hasDeviceMntId() == other.hasDeviceMntId());
            if (hasDeviceMntId()) {
                result = (result) && (getDeviceMntId().equals(other.getDeviceMntId()));
            }
            result = (result) && (hasDeviceInitTime() == other.hasDeviceInitTime());
            if (hasDeviceInitTime()) {
                result = (result) && (getDeviceInitTime().equals(other.getDeviceInitTime()));
            }
            result = (result) && (hasSysFileTime() == other.hasSysFileTime());
            if (hasSysFileTime()) {
                result = (result) && (getSysFileTime().equals(other.getSysFileTime()));
            }
            result = (result) && (hasClientTun() == other.hasClientTun());
            if (hasClientTun()) {
                result = (result) && (getClientTun().equals(other.getClientTun()));
            }
            result = (result) && (hasClientAnpi() == other.hasClientAnpi());
            if (hasClientAnpi()) {
                result = (result) && (getClientAnpi().equals(other.getClientAnpi()));
            }
            result = (result) && (hasUserAgent() == other.hasUserAgent());
            if (hasUserAgent()) {
                result = (result) && (getUserAgent().equals(other.getUserAgent()));
            }
            result = (result) && (hasIpv4() == other.hasIpv4());
            if (hasIpv4()) {
                result = (result) && (getIpv4().equals(other.getIpv4()));
            }
            result = (result) && (hasIpv6() == other.hasIpv6());
            if (hasIpv6()) {
                result = (result) && (getIpv6().equals(other.getIpv6()));
            }
            result = (result) && (hasClickId() == other.hasClickId());
            if (hasClickId()) {
                result = (result) && (getClickId().equals(other.getClickId()));
            }
            result = (result) && (hasIdfa() == other.hasIdfa());
            if (hasIdfa()) {
                result = (result) && (getIdfa().equals(other.getIdfa()));
            }
            result = (result) && (hasIdfv() == other.hasIdfv());
            if (hasIdfv()) {
                result = (result) && (getIdfv().equals(other.getIdfv()));
            }
            result = (result) && (hasSdkVersion() == other.hasSdkVersion());
            if (hasSdkVersion()) {
                result = (result) && (getSdkVersion().equals(other.getSdkVersion()));
            }
            result = (result) && (hasDeeplink() == other.hasDeeplink());
            if (hasDeeplink()) {
                result = (result) && (getDeeplink().equals(other.getDeeplink()));
            }
            result = (result) && (hasDeviceId() == other.hasDeviceId());
            if (hasDeviceId()) {
                result = (result) && (getDeviceId().equals(other.getDeviceId()));
            }
            result = (result) && (hasOpenUdid() == other.hasOpenUdid());
            if (hasOpenUdid()) {
                result = (result) && (getOpenUdid().equals(other.getOpenUdid()));
            }
            result = (result) && (hasOsVersion() == other.hasOsVersion());
            if (hasOsVersion()) {
                result = (result) && (getOsVersion().equals(other.getOsVersion()));
            }
            result = (result) && (hasUdid() == other.hasUdid());
            if (hasUdid()) {
                result = (result) && (getUdid().equals(other.getUdid()));
            }
            result = (result) && (hasOaid() == other.hasOaid());
            if (hasOaid()) {
                result = (result) && (getOaid().equals(other.getOaid()));
            }
            result = (result) && (hasOsName() == other.hasOsName());
            if (hasOsName()) {
                result = (result) && (getOsName().equals(other.getOsName()));
            }
            result = (result) && (hasAppChannel() == other.hasAppChannel());
            if (hasAppChannel()) {
                result = (result) && (getAppChannel().equals(other.getAppChannel()));
            }
            result = (result) && (hasClickIdSource() == other.hasClickIdSource());
            if (hasClickIdSource()) {
                result = (result) && (getClickIdSource().equals(other.getClickIdSource()));
            }
            result = (result) && (hasClickIdNature() == other.hasClickIdNature());
            if (hasClickIdNature()) {
                result = (result) && (getClickIdNature().equals(other.getClickIdNature()));
            }
            // Unknown fields complete the comparison, as in Event and User.
            result = (result) && (unknownFields.equals(other.unknownFields));
            return result;
        }

        /**
         * Cached in memoizedHashCode like the other types; a result of exactly 0 is recomputed on
         * each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeded from the Device descriptor's hash plus 779.
            int
                    hash = EventProto.deviceDescriptor.hashCode() + 779;
            if (hasAppPackage()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 1, 53);
                hash += getAppPackage().hashCode();
            }
            if (hasAppVersion()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 2, 53);
                hash += getAppVersion().hashCode();
            }
            if (hasDeviceName()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 3, 53);
                hash += getDeviceName().hashCode();
            }
            if (hasDeviceModel()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 4, 53);
                hash += getDeviceModel().hashCode();
            }
            if (hasModel()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 5, 53);
                hash += getModel().hashCode();
            }
            if (hasBootTimeSec()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 6, 53);
                hash += getBootTimeSec().hashCode();
            }
            if (hasSystemVersion()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 7, 53);
                hash += getSystemVersion().hashCode();
            }
            if (hasMemory()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 8, 53);
                hash += getMemory().hashCode();
            }
            if (hasDisk()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 9, 53);
                hash += getDisk().hashCode();
            }
            if (hasDeviceMntId()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 10, 53);
                hash += getDeviceMntId().hashCode();
            }
            if (hasDeviceInitTime()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 11, 53);
                hash += getDeviceInitTime().hashCode();
            }
            if (hasSysFileTime()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 12, 53);
                hash += getSysFileTime().hashCode();
            }
            if (hasClientTun()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 13, 53);
                hash += getClientTun().hashCode();
            }
            if (hasClientAnpi()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 14, 53);
                hash += getClientAnpi().hashCode();
            }
            if (hasUserAgent()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 15, 53);
                hash += getUserAgent().hashCode();
            }
            // Same pattern as fields 1 to 15: the number passed to combineHash after 37 is the
            // field number, 16 here, and the decoded String's hash follows.
            if (hasIpv4()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 16, 53);
                hash += getIpv4().hashCode();
            }
            if (hasIpv6()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 17, 53);
                hash += getIpv6().hashCode();
            }
            if (hasClickId()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 18, 53);
                hash += getClickId().hashCode();
            }
            if (hasIdfa()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 19, 53);
                hash += getIdfa().hashCode();
            }
            if (hasIdfv()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 20, 53);
                hash += getIdfv().hashCode();
            }
            if (hasSdkVersion()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 21, 53);
                hash += getSdkVersion().hashCode();
            }
            if (hasDeeplink()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 22, 53);
                hash += getDeeplink().hashCode();
            }
            if (hasDeviceId()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 23, 53);
                hash += getDeviceId().hashCode();
            }
            if (hasOpenUdid()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 24, 53);
                hash += getOpenUdid().hashCode();
            }
            if (hasOsVersion()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 25, 53);
                hash += getOsVersion().hashCode();
            }
            if (hasUdid()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 26, 53);
                hash += getUdid().hashCode();
            }
            if (hasOaid()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 27, 53);
                hash += getOaid().hashCode();
            }
            if (hasOsName()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 28, 53);
                hash += getOsName().hashCode();
            }
            if (hasAppChannel()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 29, 53);
                hash += getAppChannel().hashCode();
            }
            if (hasClickIdSource()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 30, 53);
                hash += getClickIdSource().hashCode();
            }
            if (hasClickIdNature()) {
                hash = StringBuilderUtil.combineHash(hash, 37, 31, 53);
                hash += getClickIdNature().hashCode();
            }
            // Unknown fields enter last, after multiplying by 29.
            hash = (hash *
                    29) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Message
        getDefaultInstanceForType() {
            return
                    DEFAULT_INSTANCE;
        }

        @Override
        public Message.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Event.Builder.mergeHeader starts from Device.DEFAULT_INSTANCE.toBuilder(), which
            // takes the shortcut to an empty Builder; any other Device is copied through
            // mergeFrom(Device).
            return
                    this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter ignored) {
            return new Device();
        }

        /**
         * Returned by Event.getHeader when no Device is stored, and the starting point of the
         * combined build in Event.Builder.mergeHeader.
         */
        public static final Device DEFAULT_INSTANCE = new Device();
        /**
         * Used by Event's parsing constructor for field 2 and by
         * Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite).
         */
        @Deprecated
        public static final Parser<Device> PARSER =
                new AbstractParser<Device>() {
                    @Override
                    public Device parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                        return new Device(input, extensionRegistry);
                    }
                };
        /**
         * Presence mask for fields 1 to 31: field n uses bit 1 << (n - 1), so field 16 uses 0x8000
         * and field 31 uses 0x40000000.
         */
        public int bitField0_;
        /**
         * Each of these fields holds a String or the raw ByteString from parsing, swapped for the
         * decoded String by its getter; volatile so that swap is seen by other threads.
         */
        public volatile Object appPackage_;
        public volatile Object appVersion_;
        public volatile Object deviceName_;
        public volatile Object deviceModel_;
        public volatile Object model_;
        public volatile Object bootTimeSec_;
        public volatile Object systemVersion_;
        public volatile Object memory_;
        public volatile Object disk_;
        public volatile Object deviceMntId_;
        public volatile Object deviceInitTime_;
        public volatile Object sysFileTime_;
        public volatile Object clientTun_;
        public volatile Object clientAnpi_;
        public volatile Object userAgent_;
        public volatile Object ipv4_;
        public volatile Object ipv6_;
        public volatile Object clickId_;
        public volatile Object idfa_;
        public volatile Object idfv_;
        public volatile Object sdkVersion_;
        public volatile Object deeplink_;
        public volatile Object deviceId_;
        public volatile Object openUdid_;
        public volatile Object osVersion_;
        public volatile Object udid_;
        public volatile Object oaid_;
        public volatile Object osName_;
        public volatile Object appChannel_;
        public volatile Object clickIdSource_;
        public volatile Object clickIdNature_;
        /**
         * -1 before the first isInitialized call, 1 afterwards.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * All 31 strings start empty, so a Device created here, or parsed from empty input,
         * returns the empty string from every getter and has no bits set.
         */
        public Device() {
            appPackage_ = "";
            appVersion_ = "";
            deviceName_ = "";
            deviceModel_ = "";
            model_ = "";
            bootTimeSec_ = "";
            systemVersion_ = "";
            memory_ = "";
            disk_ = "";
            deviceMntId_ = "";
            deviceInitTime_ = "";
            sysFileTime_ = "";
            clientTun_ = "";
            clientAnpi_ = "";
            userAgent_ = "";
            ipv4_ = "";
            ipv6_ = "";
            clickId_ = "";
            idfa_ = "";
            idfv_ = "";
            sdkVersion_ = "";
            deeplink_ = "";
            deviceId_ = "";
            openUdid_ = "";
            osVersion_ = "";
            udid_ = "";
            oaid_ = "";
            osName_ = "";
            appChannel_ = "";
            clickIdSource_ = "";
            clickIdNature_ = "";
        }

        /**
         * Builder for Device: 31 string fields and a presence mask with the message's layout, with
         * no nested field builders.
         */
        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements EventProto.DeviceOrBuilder {
            /**
             * Same bit layout as Device.bitField0_; bit 1 << (n - 1) for field n.
             */
            public int bitField0_;
            /**
             * Builder strings hold the Object merged in, String or ByteString, and pass it to
             * buildPartial unchanged.
             */
            public Object appPackage_;
            public Object appVersion_;
            public Object deviceName_;
            public Object deviceModel_;
            public Object model_;
            public Object bootTimeSec_;
            public Object systemVersion_;
            public Object memory_;
            public Object disk_;
            public Object deviceMntId_;
            public Object deviceInitTime_;
            public Object sysFileTime_;
            public Object clientTun_;
            public Object clientAnpi_;
            public Object userAgent_;
            public Object ipv4_;
            public Object ipv6_;
            public Object clickId_;
            public Object idfa_;
            public Object idfv_;
            public Object sdkVersion_;
            public Object deeplink_;
            public Object deviceId_;
            public Object openUdid_;
            public Object osVersion_;
            public Object udid_;
            public Object oaid_;
            public Object osName_;
            public Object appChannel_;
            public Object clickIdSource_;
            public Object clickIdNature_;

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EventProto.deviceAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Device.class, Builder.class);
            }

            /**
             * Starts with all 31 strings empty and no bits set.
             */
            public Builder() {
                appPackage_ = "";

                appVersion_ = "";

                deviceName_ = "";

                deviceModel_ = "";

                model_ = "";

                bootTimeSec_ = "";

                systemVersion_ = "";

                memory_ = "";

                disk_ = "";

                deviceMntId_ = "";

                deviceInitTime_ = "";

                sysFileTime_ = "";

                clientTun_ = "";

                clientAnpi_ = "";

                userAgent_ = "";

                ipv4_ = "";

                ipv6_ = "";

                clickId_ = "";

                idfa_ = "";

                idfv_ = "";

                sdkVersion_ = "";

                deeplink_ = "";

                deviceId_ = "";

                openUdid_ = "";

                osVersion_ = "";

                udid_ = "";

                oaid_ = "";

                osName_ = "";

                appChannel_ = "";

                clickIdSource_ = "";

                clickIdNature_ = "";

                maybeForceBuilderInitialization();
            }

            /**
             * Same initial state as the no-argument constructor, with a parent notified of
             * changes.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                appPackage_ = "";

                appVersion_ = "";

                deviceName_ = "";

                deviceModel_ = "";

                model_ = "";

                bootTimeSec_ = "";

                systemVersion_ = "";

                memory_ = "";

                disk_ = "";

                deviceMntId_ = "";

                deviceInitTime_ = "";

                sysFileTime_ = "";

                clientTun_ = "";

                clientAnpi_ = "";

                userAgent_ = "";

                ipv4_ = "";

                ipv6_ = "";

                clickId_ = "";

                idfa_ = "";

                idfv_ = "";

                sdkVersion_ = "";

                deeplink_ = "";

                deviceId_ = "";

                openUdid_ = "";

                osVersion_ = "";

                udid_ = "";

                oaid_ = "";

                osName_ = "";

                appChannel_ = "";

                clickIdSource_ = "";

                clickIdNature_ = "";

                maybeForceBuilderInitialization();
            }

            /**
             * The body is empty because Device has no message-typed fields to create field
             * builders for.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Clears base state, then each of the 31 strings together with its bit, in field
             * order.
             */
            @Override
            public Builder clear() {
                super.clear();
                appPackage_ = "";

                bitField0_ &= ~0x1;
                appVersion_ = "";

                bitField0_ &= ~0x2;
                deviceName_ = "";

                bitField0_ &= ~0x4;
                deviceModel_ = "";

                bitField0_ &= ~0x8;
                model_ = "";

                bitField0_ &= ~0x10;
                bootTimeSec_ = "";

                bitField0_ &= ~0x20;
                systemVersion_ = "";

                bitField0_ &= ~0x40;
                memory_ = "";

                bitField0_ &= ~0x80;
                disk_ = "";

                bitField0_ &= ~0x100;
                deviceMntId_ = "";

                bitField0_ &= ~0x200;
                deviceInitTime_ = "";

                bitField0_ &= ~0x400;
                sysFileTime_ = "";

                bitField0_ &= ~0x800;
                clientTun_ = "";

                bitField0_ &= ~0x1000;
                clientAnpi_ = "";

                bitField0_ &= ~0x2000;
                userAgent_ = "";

                bitField0_ &= ~0x4000;
                ipv4_ = "";

                bitField0_ &= ~0x8000;
                ipv6_ = "";

                bitField0_ &= ~0x10000;
                clickId_ = "";

                bitField0_ &= ~0x20000;
                idfa_ = "";

                bitField0_ &= ~0x40000;
                idfv_ = "";

                bitField0_ &= ~0x80000;
                sdkVersion_ = "";

                bitField0_ &= ~0x100000;
                deeplink_ = "";

                bitField0_ &= ~0x200000;
                deviceId_ = "";

                bitField0_ &= ~0x400000;
                openUdid_ = "";

                bitField0_ &= ~0x800000;
                osVersion_ = "";

                bitField0_ &= ~0x1000000;
                udid_ = "";

                bitField0_ &= ~0x2000000;
                oaid_ = "";

                bitField0_ &= ~0x4000000;
                osName_ = "";

                bitField0_ &= ~0x8000000;
                appChannel_ = "";

                bitField0_ &= ~0x10000000;
                clickIdSource_ = "";

                bitField0_ &= ~0x20000000;
                clickIdNature_ = "";

                // After this step all 31 presence bits are clear.
                bitField0_ &= ~0x40000000;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return EventProto.deviceDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Device.DEFAULT_INSTANCE;
            }

            /**
             * Returns buildPartial's result after an isInitialized check that passes for any
             * Device.
             */
            @Override
            public Device build() {
                Device result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the Device, copies all 31 string references and rebuilds the presence mask
             * bit by bit; the builder stays usable and shares the copied objects with the message.
             */
            @Override
            public Device buildPartial() {
                Device result = new Device(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // A bit is carried over only if set here, while the value below is copied either
                // way and then ignored by writeTo when its bit is clear.
                if ((from_bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.appPackage_ = appPackage_;
                if ((from_bitField0_ &
                        0x2) != 0) {
                    to_bitField0_ |= 0x2;
                }
                result.appVersion_ = appVersion_;
                if ((from_bitField0_ & 0x4) != 0) {
                    to_bitField0_ |= 0x4;
                }
                result.deviceName_ = deviceName_;
                if ((from_bitField0_ & 0x8) != 0) {
                    to_bitField0_ |= 0x8;
                }
                result.deviceModel_ = deviceModel_;
                if ((from_bitField0_ & 0x10) != 0) {
                    to_bitField0_ |= 0x10;
                }
                result.model_ = model_;
                if ((from_bitField0_ & 0x20) != 0) {
                    to_bitField0_ |= 0x20;
                }
                result.bootTimeSec_ = bootTimeSec_;
                if ((from_bitField0_ & 0x40) != 0) {
                    to_bitField0_ |= 0x40;
                }
                result.systemVersion_ = systemVersion_;
                if ((from_bitField0_ & 0x80) != 0) {
                    to_bitField0_ |= 0x80;
                }
                result.memory_ = memory_;
                if ((from_bitField0_ & 0x100) != 0) {
                    to_bitField0_ |= 0x100;
                }
                result.disk_ = disk_;
                if ((from_bitField0_ & 0x200) != 0) {
                    to_bitField0_ |= 0x200;
                }
                result.deviceMntId_ = deviceMntId_;
                if ((from_bitField0_ & 0x400) != 0) {
                    to_bitField0_ |= 0x400;
                }
                result.deviceInitTime_ = deviceInitTime_;
                if ((from_bitField0_ & 0x800) != 0) {
                    to_bitField0_ |= 0x800;
                }
                result.sysFileTime_ = sysFileTime_;
                if ((from_bitField0_ & 0x1000) != 0) {
                    to_bitField0_ |= 0x1000;
                }
                result.clientTun_ = clientTun_;
                if ((from_bitField0_ & 0x2000) != 0) {
                    to_bitField0_ |= 0x2000;
                }
                result.clientAnpi_ = clientAnpi_;
                if ((from_bitField0_ & 0x4000) != 0) {
                    to_bitField0_ |= 0x4000;
                }
                result.userAgent_ = userAgent_;
                if ((from_bitField0_ & 0x8000) != 0) {
                    to_bitField0_ |= 0x8000;
                }
                result.ipv4_ = ipv4_;
                if ((from_bitField0_ & 0x10000) != 0) {
                    to_bitField0_ |= 0x10000;
                }
                result.ipv6_ = ipv6_;
                if ((from_bitField0_ & 0x20000) != 0) {
                    to_bitField0_ |= 0x20000;
                }
                result.clickId_ = clickId_;
                if ((from_bitField0_ & 0x40000) != 0) {
                    to_bitField0_ |= 0x40000;
                }
                result.idfa_ = idfa_;
                if ((from_bitField0_ & 0x80000) != 0) {
                    to_bitField0_ |= 0x80000;
                }
                result.idfv_ = idfv_;
                if ((from_bitField0_ & 0x100000) != 0) {
                    to_bitField0_ |= 0x100000;
                }
                result.sdkVersion_ = sdkVersion_;
                if ((from_bitField0_ & 0x200000) != 0) {
                    to_bitField0_ |= 0x200000;
                }
                result.deeplink_ = deeplink_;
                if ((from_bitField0_ & 0x400000) != 0) {
                    to_bitField0_ |= 0x400000;
                }
                result.deviceId_ = deviceId_;
                if ((from_bitField0_ & 0x800000) != 0) {
                    to_bitField0_ |= 0x800000;
                }
                result.openUdid_ = openUdid_;
                if ((from_bitField0_ & 0x1000000) != 0) {
                    to_bitField0_ |= 0x1000000;
                }
                result.osVersion_ = osVersion_;
                if ((from_bitField0_ & 0x2000000) != 0) {
                    to_bitField0_ |= 0x2000000;
                }
                result.udid_ = udid_;
                if ((from_bitField0_ & 0x4000000) != 0) {
                    to_bitField0_ |= 0x4000000;
                }
                result.oaid_ = oaid_;
                if ((from_bitField0_ & 0x8000000) != 0) {
                    to_bitField0_ |= 0x8000000;
                }
                result.osName_ = osName_;
                if ((from_bitField0_ & 0x10000000) != 0) {
                    to_bitField0_ |= 0x10000000;
                }
                result.appChannel_ = appChannel_;
                if ((from_bitField0_ & 0x20000000) != 0) {
                    to_bitField0_ |= 0x20000000;
                }
                result.clickIdSource_ = clickIdSource_;
                // Last of the 31 bits, 0x40000000 for field 31.
                if ((from_bitField0_ & 0x40000000) != 0) {
                    to_bitField0_ |= 0x40000000;
                }
                result.clickIdNature_ = clickIdNature_;
                // Assigned after all values so the mask holds exactly the bits copied above.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field,
                                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Typed merge for Device messages, descriptor-driven merge for anything else.
             */
            @Override
            public Builder mergeFrom(
                    Message other) {
                if ((other instanceof Device)) {
                    return
                            mergeFrom((Device) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies each string whose bit is set in other, replacing this builder's value and
             * setting the same bit; fields absent in other keep their current values.
             */
            public Builder mergeFrom(Device other) {
                // The shared empty Device has nothing present, so merging it changes nothing and
                // skips the notifications.
                if (other == Device.DEFAULT_INSTANCE) {
                    return this;
                }
                // The raw Object is copied, so a value other has not yet decoded stays undecoded
                // here.
                if (other.hasAppPackage()) {
                    bitField0_ |= 0x1;

                    appPackage_ = other.appPackage_;
                    onChanged();
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x2;

                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasDeviceName()) {
                    bitField0_ |= 0x4;

                    deviceName_ = other.deviceName_;
                    onChanged();
                }
                if (other.hasDeviceModel()) {
                    bitField0_ |= 0x8;

                    deviceModel_ = other.deviceModel_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x10;

                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasBootTimeSec()) {
                    bitField0_ |= 0x20;

                    bootTimeSec_ = other.bootTimeSec_;
                    onChanged();
                }
                if (other.hasSystemVersion()) {
                    bitField0_ |= 0x40;

                    systemVersion_ = other.systemVersion_;
                    onChanged();
                }
                if (other.hasMemory()) {
                    bitField0_ |= 0x80;

                    memory_ = other.memory_;
                    onChanged();
                }
                if (other.hasDisk()) {
                    bitField0_ |= 0x100;

                    disk_ = other.disk_;
                    onChanged();
                }
                if (other.hasDeviceMntId()) {
                    bitField0_ |= 0x200;

                    deviceMntId_ = other.deviceMntId_;
                    onChanged();
                }
                if (other.hasDeviceInitTime()) {
                    bitField0_ |= 0x400;

                    deviceInitTime_ = other.deviceInitTime_;
                    onChanged();
                }
                if (other.hasSysFileTime()) {
                    bitField0_ |= 0x800;

                    sysFileTime_ = other.sysFileTime_;
                    onChanged();
                }
                if (other.hasClientTun()) {
                    bitField0_ |= 0x1000;

                    clientTun_ = other.clientTun_;
                    onChanged();
                }
                if (other.hasClientAnpi()) {
                    bitField0_ |= 0x2000;

                    clientAnpi_ = other.clientAnpi_;
                    onChanged();
                }
                if (other.hasUserAgent()) {
                    bitField0_ |= 0x4000;

                    userAgent_ = other.userAgent_;
                    onChanged();
                }
                // Like the other strings, a present ipv4 in other overwrites this builder's value
                // without decoding it.
                if (other.hasIpv4()) {
                    bitField0_ |= 0x8000;

                    ipv4_ = other.ipv4_;
                    onChanged();
                }
                if (other.hasIpv6()) {
                    bitField0_ |= 0x10000;

                    ipv6_ = other.ipv6_;
                    onChanged();
                }
                if (other.hasClickId()) {
                    bitField0_ |= 0x20000;

                    clickId_ = other.clickId_;
                    onChanged();
                }
                if (other.hasIdfa()) {
                    bitField0_ |= 0x40000;

                    idfa_ = other.idfa_;
                    onChanged();
                }
                if (other.hasIdfv()) {
                    bitField0_ |= 0x80000;

                    idfv_ = other.idfv_;
                    onChanged();
                }
                if (other.hasSdkVersion()) {
                    bitField0_ |= 0x100000;

                    sdkVersion_ = other.sdkVersion_;
                    onChanged();
                }
                if (other.hasDeeplink()) {
                    bitField0_ |= 0x200000;

                    deeplink_ = other.deeplink_;
                    onChanged();
                }
                if (other.hasDeviceId()) {
                    bitField0_ |= 0x400000;

                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasOpenUdid()) {
                    bitField0_ |= 0x800000;

                    openUdid_ = other.openUdid_;
                    onChanged();
                }
                if (other.hasOsVersion()) {
                    bitField0_ |= 0x1000000;

                    osVersion_ = other.osVersion_;
                    onChanged();
                }
                if (other.hasUdid()) {
                    bitField0_ |= 0x2000000;

                    udid_ = other.udid_;
                    onChanged();
                }
                if (other.hasOaid()) {
                    bitField0_ |= 0x4000000;

                    oaid_ = other.oaid_;
                    onChanged();
                }
                if (other.hasOsName()) {
                    bitField0_ |= 0x8000000;

                    osName_ = other.osName_;
                    onChanged();
                }
                if (other.hasAppChannel()) {
                    bitField0_ |= 0x10000000;

                    appChannel_ = other.appChannel_;
                    onChanged();
                }
                if (other.hasClickIdSource()) {
                    bitField0_ |= 0x20000000;

                    clickIdSource_ = other.clickIdSource_;
                    onChanged();
                }
                // Field 31 is the last known field merged before the unknown fields.
                if (other.hasClickIdNature()) {
                    bitField0_ |= 0x40000000;

                    clickIdNature_ = other.clickIdNature_;
                    onChanged();
                }
                // Appends other's unknown fields, then signals one final change.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Stream merge with the same behaviour as the other two builders: a partly read Device
             * is merged by the finally block before the error propagates.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Device parsedMessage = null;
                try {
                    parsedMessage = Device.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (
                        InvalidProtocolBufferException e) {
                    // The cast holds because the Device parsing constructor attaches itself to the
                    // exception it throws.
                    parsedMessage = (Device) e.getUnfinishedMessage();
                    throw e.unwrapIOException();

                } finally {


                    // Null only when no message was obtained, for example after a runtime
                    // exception inside parsing; then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(
                        unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(
                        unknownFields);
            }
        }
    }
}
