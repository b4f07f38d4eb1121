/*
 * Declares protobuf-micro message classes that parse and write a nested structure. The top level
 * holds repeated Content and RouteInfo entries. Content carries an optional label, a return code,
 * a Route with distance and duration, and a Traffic pair of integer lists. RouteInfo nests legs,
 * and each leg holds links with an id, raw name bytes and four int32 values. Every class follows
 * one pattern: has-flags track which singular fields are present, and repeated fields start as the
 * shared immutable empty list and switch to an ArrayList on the first add. getSerializedSize
 * caches its total in cachedSize, writeTo emits only present fields in field-number order, and
 * mergeFrom reads tags until the input ends, building each nested message before attaching it to
 * its parent.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;
import s.NameUtils;

/**
 * Root message with two repeated message fields: Content at field 1 and RouteInfo at field 2, each
 * kept in its own list.
 */
public final class NaviMrtl extends MessageMicro {
    public static final int CONTENT_FIELD_NUMBER = 1;
    public static final int ROUTEINFO_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list; addContent swaps in an ArrayList on the first
     * add, so a message with no Content allocates no list.
     */
    private List<Content> content_ = Collections.emptyList();
    /**
     * -1 means not yet computed; getSerializedSize stores its result here and clear() resets it to
     * -1.
     */
    private int cachedSize = -1;
    private List<RouteInfo> routeinfo_ = Collections.emptyList();

    /**
     * One result entry with an optional label string (field 1), an int32 return code (field 2) and
     * nested Route (field 3) and Traffic (field 4) messages.
     */
    public static final class Content extends MessageMicro {
        public static final int LABEL_FIELD_NUMBER = 1;
        public static final int RET_CODE_FIELD_NUMBER = 2;
        public static final int ROUTE_FIELD_NUMBER = 3;
        public static final int TRAFFIC_FIELD_NUMBER = 4;
        /**
         * Presence flags decide whether a field is sized and written, so a value explicitly set to
         * 0 or "" still goes on the wire while an unset one does not.
         */
        private boolean hasLabel;
        private boolean hasRetCode;
        private boolean hasRoute;
        private boolean hasTraffic;
        private String label_ = "";
        private int retCode_ = 0;
        /**
         * Null whenever hasRoute is false; getRoute then returns null rather than an empty Route.
         */
        private Route route_ = null;
        private Traffic traffic_ = null;
        private int cachedSize = -1;

        /**
         * Two optional int32 fields, distance (field 1) and duration (field 2), both
         * varint-encoded.
         */
        public static final class Route extends MessageMicro {
            public static final int DISTANCE_FIELD_NUMBER = 1;
            public static final int DURATION_FIELD_NUMBER = 2;
            private boolean hasDistance;
            private boolean hasDuration;
            private int distance_ = 0;
            private int duration_ = 0;
            private int cachedSize = -1;

            /**
             * Resets both fields and the cached size so the instance can be reused for a fresh
             * parse.
             */
            public final Route clear() {
                clearDistance();
                clearDuration();
                this.cachedSize = -1;
                return this;
            }

            public Route clearDistance() {
                this.hasDistance = false;
                this.distance_ = 0;
                return this;
            }

            public Route clearDuration() {
                this.hasDuration = false;
                this.duration_ = 0;
                return this;
            }

            /**
             * Computes lazily: only a negative cachedSize triggers getSerializedSize, which stores
             * the result. Setters leave cachedSize untouched, and only clear() resets it.
             */
            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            public int getDistance() {
                return this.distance_;
            }

            public int getDuration() {
                return this.duration_;
            }

            @Override
            public int getSerializedSize() {
                // Each present field costs one tag byte plus its varint. For example, distance 300
                // has nine significant bits and needs two varint bytes, so it costs 3 bytes; a
                // negative int32 takes the full ten-byte varint.
                int i = 0 + (hasDistance() ? CodedOutputStreamMicro.computeInt32Size(1, getDistance()) + 0 : 0);
                if (hasDuration()) {
                    i += CodedOutputStreamMicro.computeInt32Size(2, getDuration());
                }
                this.cachedSize = i;
                return i;
            }

            public boolean hasDistance() {
                return this.hasDistance;
            }

            public boolean hasDuration() {
                return this.hasDuration;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until readTag returns 0 at the end of input. A tag is the field number
             * shifted left three bits, or'd with the wire type, so 8 is field 1 and 16 is field 2,
             * both varints. A field seen twice keeps the last value. Other tags go to
             * parseUnknownField, and a false result ends parsing early with what was read so far.
             */
            @Override
            public Route mergeFrom(CodedInputStreamMicro input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        setDistance(input.readInt32());
                    } else if (tag == 16) {
                        setDuration(input.readInt32());
                    } else if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Also sets the presence flag, so even a distance of 0 is serialized.
             */
            public Route setDistance(int distance_) {
                this.hasDistance = true;
                this.distance_ = distance_;
                return this;
            }

            public Route setDuration(int duration_) {
                this.hasDuration = true;
                this.duration_ = duration_;
                return this;
            }

            /**
             * Writes the fields in field-number order and skips absent ones, matching the bytes
             * that getSerializedSize counted.
             */
            @Override
            public void writeTo(CodedOutputStreamMicro output) throws IOException {
                if (hasDistance()) {
                    output.writeInt32(1, getDistance());
                }
                if (hasDuration()) {
                    output.writeInt32(2, getDuration());
                }
            }

            /**
             * Delegates to the inherited byte-array mergeFrom; the cast gives back the concrete
             * type.
             */
            public static Route parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Route) new Route().mergeFrom(data);
            }

            /**
             * Consumes the stream until readTag returns 0 or an unrecognized field ends parsing.
             */
            public static Route parseFrom(CodedInputStreamMicro input) throws IOException {
                return new Route().mergeFrom(input);
            }
        }

        /**
         * Two repeated int32 lists, length (field 1) and status (field 2), held as boxed Integers
         * and written with one tag per element. Nothing here keeps the two lists the same size.
         */
        public static final class Traffic extends MessageMicro {
            public static final int LENGTH_FIELD_NUMBER = 1;
            public static final int STATUS_FIELD_NUMBER = 2;
            /**
             * Same empty-list default and lazy ArrayList switch as every other repeated field in
             * this file.
             */
            private List<Integer> length_ = Collections.emptyList();
            private int cachedSize = -1;
            private List<Integer> status_ = Collections.emptyList();

            public final Traffic clear() {
                clearLength();
                clearStatus();
                this.cachedSize = -1;
                return this;
            }

            /**
             * The empty-list check replaces the immutable shared empty list before the first add;
             * without it, add would throw UnsupportedOperationException. Later calls append to the
             * same ArrayList.
             */
            public Traffic addLength(int value) {
                if (this.length_.isEmpty()) {
                    this.length_ = new ArrayList();
                }
                this.length_.add(value);
                return this;
            }

            /**
             * Uses the same lazy switch to an ArrayList as addLength.
             */
            public Traffic addStatus(int value) {
                if (this.status_.isEmpty()) {
                    this.status_ = new ArrayList();
                }
                this.status_.add(value);
                return this;
            }

            /**
             * Drops the list reference instead of emptying the list, so a list obtained earlier
             * from getLengthList keeps its elements.
             */
            public Traffic clearLength() {
                this.length_ = Collections.emptyList();
                return this;
            }

            public Traffic clearStatus() {
                this.status_ = Collections.emptyList();
                return this;
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            /**
             * Unboxes the element; index must be below getLengthCount(), or the list throws.
             */
            public int getLength(int index) {
                return this.length_.get(index).intValue();
            }

            public int getLengthCount() {
                return this.length_.size();
            }

            /**
             * Returns the backing list itself, not a copy; while it is empty it is the immutable
             * shared list, so callers cannot add through it.
             */
            public List<Integer> getLengthList() {
                return this.length_;
            }

            @Override
            public int getSerializedSize() {
                // dataSize collects the varint payload bytes of all length elements through the
                // helper.
                int dataSize = 0;
                for (Integer element : getLengthList()) {
                    dataSize = NameUtils.addInt32Size(dataSize, element);
                }
                // Adds one tag byte per element, because tags 8 and 16 each fit in a single byte.
                // For example, lengths [5, 200] take 1 + 2 payload bytes plus 2 tag bytes, 5 in
                // all.
                int size = 0 + dataSize + (getLengthList().size() * 1);
                // Reset so that the status loop starts its own sum instead of counting the length
                // payload twice.
                dataSize = 0;
                for (Integer element2 : getStatusList()) {
                    dataSize = NameUtils.addInt32Size(dataSize, element2);
                }
                size += dataSize + (getStatusList().size() * 1);
                this.cachedSize = size;
                return size;
            }

            public int getStatus(int index) {
                return this.status_.get(index).intValue();
            }

            public int getStatusCount() {
                return this.status_.size();
            }

            public List<Integer> getStatusList() {
                return this.status_;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Each tag-8 or tag-16 varint appends one element, so repeated occurrences pile up in
             * arrival order. Only this one-value-per-tag form is recognized; any other tag for
             * these field numbers goes to parseUnknownField.
             */
            @Override
            public Traffic mergeFrom(CodedInputStreamMicro input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 8) {
                        addLength(input.readInt32());
                    } else if (tag == 16) {
                        addStatus(input.readInt32());
                    } else if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Replaces an existing element and cannot grow the list; on a list with no elements
             * the call throws.
             */
            public Traffic setLength(int index, int value) {
                this.length_.set(index, value);
                return this;
            }

            public Traffic setStatus(int index, int value) {
                this.status_.set(index, value);
                return this;
            }

            /**
             * Writes all length elements first, then all status elements, each with its own tag;
             * parsing rebuilds both lists in the same order.
             */
            @Override
            public void writeTo(CodedOutputStreamMicro output) throws IOException {
                for (Integer element : getLengthList()) {
                    output.writeInt32(1, element.intValue());
                }
                for (Integer element2 : getStatusList()) {
                    output.writeInt32(2, element2.intValue());
                }
            }

            public static Traffic parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (Traffic) new Traffic().mergeFrom(data);
            }

            public static Traffic parseFrom(CodedInputStreamMicro input) throws IOException {
                return new Traffic().mergeFrom(input);
            }
        }

        /**
         * Nested Route and Traffic are dropped, not cleared, so any reference held elsewhere keeps
         * its contents.
         */
        public final Content clear() {
            clearLabel();
            clearRetCode();
            clearRoute();
            clearTraffic();
            this.cachedSize = -1;
            return this;
        }

        public Content clearLabel() {
            this.hasLabel = false;
            this.label_ = "";
            return this;
        }

        public Content clearRetCode() {
            this.hasRetCode = false;
            this.retCode_ = 0;
            return this;
        }

        /**
         * Drops the reference and leaves the detached Route object itself unchanged.
         */
        public Content clearRoute() {
            this.hasRoute = false;
            this.route_ = null;
            return this;
        }

        public Content clearTraffic() {
            this.hasTraffic = false;
            this.traffic_ = null;
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public String getLabel() {
            return this.label_;
        }

        public int getRetCode() {
            return this.retCode_;
        }

        /**
         * Returns null unless a Route was set or parsed, so check hasRoute first.
         */
        public Route getRoute() {
            return this.route_;
        }

        @Override
        public int getSerializedSize() {
            // The label costs a tag byte, a length varint and its UTF-8 bytes. For example, a
            // Content with only retCode 0 set costs 2 bytes: tag 16 and a single zero byte.
            int i = 0 + (hasLabel() ? CodedOutputStreamMicro.computeStringSize(1, getLabel()) + 0 : 0);
            if (hasRetCode()) {
                i += CodedOutputStreamMicro.computeInt32Size(2, getRetCode());
            }
            if (hasRoute()) {
                // A nested message adds its tag, a length prefix and its own serialized size.
                i += CodedOutputStreamMicro.computeMessageSize(3, getRoute());
            }
            if (hasTraffic()) {
                i += CodedOutputStreamMicro.computeMessageSize(4, getTraffic());
            }
            this.cachedSize = i;
            return i;
        }

        public Traffic getTraffic() {
            return this.traffic_;
        }

        public boolean hasLabel() {
            return this.hasLabel;
        }

        public boolean hasRetCode() {
            return this.hasRetCode;
        }

        public boolean hasRoute() {
            return this.hasRoute;
        }

        public boolean hasTraffic() {
            return this.hasTraffic;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Tag 10 is field 1, length-delimited (the string); 16 is field 2 as a varint; 26 and 34
         * are fields 3 and 4, length-delimited messages.
         */
        @Override
        public Content mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    setLabel(input.readString());
                } else if (tag == 16) {
                    setRetCode(input.readInt32());
                } else if (tag == 26) {
                    // A fresh Route is built for each occurrence and replaces any earlier one, so
                    // a repeated field 3 keeps only the last Route rather than merging the two.
                    Route value = new Route();
                    input.readMessage(value);
                    setRoute(value);
                } else if (tag == 34) {
                    Traffic value2 = new Traffic();
                    input.readMessage(value2);
                    setTraffic(value2);
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Stores the argument as given and sets the flag whatever the value.
         */
        public Content setLabel(String label_) {
            this.hasLabel = true;
            this.label_ = label_;
            return this;
        }

        public Content setRetCode(int retCode_) {
            this.hasRetCode = true;
            this.retCode_ = retCode_;
            return this;
        }

        /**
         * Null is treated as clearing the field, so hasRoute is never true with a null route_.
         */
        public Content setRoute(Route value) {
            if (value == null) {
                return clearRoute();
            }
            this.hasRoute = true;
            this.route_ = value;
            return this;
        }

        /**
         * Null clears the field, as in setRoute, so hasTraffic and a non-null traffic_ always go
         * together.
         */
        public Content setTraffic(Traffic value) {
            if (value == null) {
                return clearTraffic();
            }
            this.hasTraffic = true;
            this.traffic_ = value;
            return this;
        }

        /**
         * Writes the present fields in field-number order; nested messages are written with a
         * length prefix.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasLabel()) {
                output.writeString(1, getLabel());
            }
            if (hasRetCode()) {
                output.writeInt32(2, getRetCode());
            }
            if (hasRoute()) {
                output.writeMessage(3, getRoute());
            }
            if (hasTraffic()) {
                output.writeMessage(4, getTraffic());
            }
        }

        public static Content parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Content) new Content().mergeFrom(data);
        }

        public static Content parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Content().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated LegInfo at field 1; each LegInfo holds a repeated LinkInfo at field 1, so
     * the data nests three levels deep.
     */
    public static final class RouteInfo extends MessageMicro {
        public static final int LEGINFO_FIELD_NUMBER = 1;
        private int cachedSize = -1;
        private List<LegInfo> leginfo_ = Collections.emptyList();

        public static final class LegInfo extends MessageMicro {
            public static final int LINKINFO_FIELD_NUMBER = 1;
            private int cachedSize = -1;
            private List<LinkInfo> linkinfo_ = Collections.emptyList();

            /**
             * Six optional scalar fields: id as int64 (1), name as raw bytes (2), then level,
             * length, status and direction as int32 (3 to 6). The constants are declared out of
             * numeric order, but serialization follows the field numbers.
             */
            public static final class LinkInfo extends MessageMicro {
                public static final int DIRECTION_FIELD_NUMBER = 6;
                public static final int ID_FIELD_NUMBER = 1;
                public static final int LENGTH_FIELD_NUMBER = 4;
                public static final int LEVEL_FIELD_NUMBER = 3;
                public static final int NAME_FIELD_NUMBER = 2;
                public static final int STATUS_FIELD_NUMBER = 5;
                private boolean hasDirection;
                private boolean hasId;
                private boolean hasLength;
                private boolean hasLevel;
                private boolean hasName;
                private boolean hasStatus;
                private int cachedSize = -1;
                private long id_ = 0;
                private int length_ = 0;
                /**
                 * Kept as raw bytes rather than a String, so no character decoding happens
                 * anywhere in this class.
                 */
                private ByteStringMicro name_ = ByteStringMicro.EMPTY;
                private int level_ = 0;
                private int status_ = 0;
                private int direction_ = 0;

                public final LinkInfo clear() {
                    clearId();
                    clearName();
                    clearLevel();
                    clearLength();
                    clearStatus();
                    clearDirection();
                    this.cachedSize = -1;
                    return this;
                }

                public LinkInfo clearDirection() {
                    this.hasDirection = false;
                    this.direction_ = 0;
                    return this;
                }

                public LinkInfo clearId() {
                    this.hasId = false;
                    this.id_ = 0;
                    return this;
                }

                public LinkInfo clearLength() {
                    this.hasLength = false;
                    this.length_ = 0;
                    return this;
                }

                public LinkInfo clearLevel() {
                    this.hasLevel = false;
                    this.level_ = 0;
                    return this;
                }

                public LinkInfo clearName() {
                    this.hasName = false;
                    this.name_ = ByteStringMicro.EMPTY;
                    return this;
                }

                public LinkInfo clearStatus() {
                    this.hasStatus = false;
                    this.status_ = 0;
                    return this;
                }

                @Override
                public int getCachedSize() {
                    if (this.cachedSize < 0) {
                        getSerializedSize();
                    }
                    return this.cachedSize;
                }

                public int getDirection() {
                    return this.direction_;
                }

                public long getId() {
                    return this.id_;
                }

                public int getLength() {
                    return this.length_;
                }

                public int getLevel() {
                    return this.level_;
                }

                public ByteStringMicro getName() {
                    return this.name_;
                }

                /**
                 * id uses the int64 varint size of up to ten bytes, and name adds a tag, a length
                 * varint and the raw bytes. For example, id 1 and level 2 alone give 2 + 2 = 4
                 * bytes.
                 */
                @Override
                public int getSerializedSize() {
                    int i = 0 + (hasId() ? CodedOutputStreamMicro.computeInt64Size(1, getId()) + 0 : 0);
                    if (hasName()) {
                        i += CodedOutputStreamMicro.computeBytesSize(2, getName());
                    }
                    if (hasLevel()) {
                        i += CodedOutputStreamMicro.computeInt32Size(3, getLevel());
                    }
                    if (hasLength()) {
                        i += CodedOutputStreamMicro.computeInt32Size(4, getLength());
                    }
                    if (hasStatus()) {
                        i += CodedOutputStreamMicro.computeInt32Size(5, getStatus());
                    }
                    if (hasDirection()) {
                        i += CodedOutputStreamMicro.computeInt32Size(6, getDirection());
                    }
                    this.cachedSize = i;
                    return i;
                }

                public int getStatus() {
                    return this.status_;
                }

                public boolean hasDirection() {
                    return this.hasDirection;
                }

                public boolean hasId() {
                    return this.hasId;
                }

                public boolean hasLength() {
                    return this.hasLength;
                }

                public boolean hasLevel() {
                    return this.hasLevel;
                }

                public boolean hasName() {
                    return this.hasName;
                }

                public boolean hasStatus() {
                    return this.hasStatus;
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Tags 8, 24, 32, 40 and 48 are fields 1, 3, 4, 5 and 6 as varints; tag 18 is
                 * field 2, length-delimited bytes.
                 */
                @Override
                public LinkInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }
                        if (tag == 8) {
                            setId(input.readInt64());
                        } else if (tag == 18) {
                            setName(input.readBytes());
                        } else if (tag == 24) {
                            setLevel(input.readInt32());
                        } else if (tag == 32) {
                            setLength(input.readInt32());
                        } else if (tag == 40) {
                            setStatus(input.readInt32());
                        } else if (tag == 48) {
                            setDirection(input.readInt32());
                        } else if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }

                public LinkInfo setDirection(int direction_) {
                    this.hasDirection = true;
                    this.direction_ = direction_;
                    return this;
                }

                public LinkInfo setId(long id_) {
                    this.hasId = true;
                    this.id_ = id_;
                    return this;
                }

                public LinkInfo setLength(int length_) {
                    this.hasLength = true;
                    this.length_ = length_;
                    return this;
                }

                public LinkInfo setLevel(int level_) {
                    this.hasLevel = true;
                    this.level_ = level_;
                    return this;
                }

                public LinkInfo setName(ByteStringMicro name_) {
                    this.hasName = true;
                    this.name_ = name_;
                    return this;
                }

                public LinkInfo setStatus(int status_) {
                    this.hasStatus = true;
                    this.status_ = status_;
                    return this;
                }

                /**
                 * The order of the writes follows the field numbers 1 to 6, not the order of the
                 * constant declarations.
                 */
                @Override
                public void writeTo(CodedOutputStreamMicro output) throws IOException {
                    if (hasId()) {
                        output.writeInt64(1, getId());
                    }
                    if (hasName()) {
                        output.writeBytes(2, getName());
                    }
                    if (hasLevel()) {
                        output.writeInt32(3, getLevel());
                    }
                    if (hasLength()) {
                        output.writeInt32(4, getLength());
                    }
                    if (hasStatus()) {
                        output.writeInt32(5, getStatus());
                    }
                    if (hasDirection()) {
                        output.writeInt32(6, getDirection());
                    }
                }

                public static LinkInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                    return (LinkInfo) new LinkInfo().mergeFrom(data);
                }

                public static LinkInfo parseFrom(CodedInputStreamMicro input) throws IOException {
                    return new LinkInfo().mergeFrom(input);
                }
            }

            /**
             * Resets the link list and the cached size; the LinkInfo objects that were in the list
             * are left as they were.
             */
            public final LegInfo clear() {
                clearLinkinfo();
                this.cachedSize = -1;
                return this;
            }

            /**
             * Null values are ignored silently; the empty-list check swaps the immutable default
             * list for an ArrayList before the first add.
             */
            public LegInfo addLinkinfo(LinkInfo value) {
                if (value == null) {
                    return this;
                }
                if (this.linkinfo_.isEmpty()) {
                    this.linkinfo_ = new ArrayList();
                }
                this.linkinfo_.add(value);
                return this;
            }

            /**
             * Replaces the reference, so a list returned earlier by getLinkinfoList keeps its
             * elements.
             */
            public LegInfo clearLinkinfo() {
                this.linkinfo_ = Collections.emptyList();
                return this;
            }

            @Override
            public int getCachedSize() {
                if (this.cachedSize < 0) {
                    getSerializedSize();
                }
                return this.cachedSize;
            }

            public LinkInfo getLinkinfo(int index) {
                return this.linkinfo_.get(index);
            }

            public int getLinkinfoCount() {
                return this.linkinfo_.size();
            }

            public List<LinkInfo> getLinkinfoList() {
                return this.linkinfo_;
            }

            /**
             * Each link costs tag byte 10, a length varint and its own size, so a LegInfo with no
             * links serializes to zero bytes.
             */
            @Override
            public int getSerializedSize() {
                int i = 0;
                for (LinkInfo element : getLinkinfoList()) {
                    i += CodedOutputStreamMicro.computeMessageSize(1, element);
                }
                this.cachedSize = i;
                return i;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Each tag-10 occurrence parses one LinkInfo into a new object and appends it, keeping
             * wire order.
             */
            @Override
            public LegInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    if (tag == 10) {
                        LinkInfo value = new LinkInfo();
                        input.readMessage(value);
                        addLinkinfo(value);
                    } else if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Null is ignored; otherwise index must address an existing element, or the list
             * throws.
             */
            public LegInfo setLinkinfo(int index, LinkInfo value) {
                if (value == null) {
                    return this;
                }
                this.linkinfo_.set(index, value);
                return this;
            }

            @Override
            public void writeTo(CodedOutputStreamMicro output) throws IOException {
                for (LinkInfo element : getLinkinfoList()) {
                    output.writeMessage(1, element);
                }
            }

            public static LegInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
                return (LegInfo) new LegInfo().mergeFrom(data);
            }

            public static LegInfo parseFrom(CodedInputStreamMicro input) throws IOException {
                return new LegInfo().mergeFrom(input);
            }
        }

        /**
         * Drops the leg list and resets the cached size; the legs themselves are not cleared.
         */
        public final RouteInfo clear() {
            clearLeginfo();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Ignores null and lazily replaces the immutable empty default before appending.
         */
        public RouteInfo addLeginfo(LegInfo value) {
            if (value == null) {
                return this;
            }
            if (this.leginfo_.isEmpty()) {
                this.leginfo_ = new ArrayList();
            }
            this.leginfo_.add(value);
            return this;
        }

        public RouteInfo clearLeginfo() {
            this.leginfo_ = Collections.emptyList();
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public LegInfo getLeginfo(int index) {
            return this.leginfo_.get(index);
        }

        public int getLeginfoCount() {
            return this.leginfo_.size();
        }

        public List<LegInfo> getLeginfoList() {
            return this.leginfo_;
        }

        /**
         * Sums one length-prefixed entry per leg under field 1; each leg's size in turn sums its
         * links.
         */
        @Override
        public int getSerializedSize() {
            int i = 0;
            for (LegInfo element : getLeginfoList()) {
                i += CodedOutputStreamMicro.computeMessageSize(1, element);
            }
            this.cachedSize = i;
            return i;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Tag 10 is field 1, length-delimited; each occurrence becomes a new LegInfo appended in
         * wire order.
         */
        @Override
        public RouteInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    LegInfo value = new LegInfo();
                    input.readMessage(value);
                    addLeginfo(value);
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Null is ignored; the index must already exist in the list.
         */
        public RouteInfo setLeginfo(int index, LegInfo value) {
            if (value == null) {
                return this;
            }
            this.leginfo_.set(index, value);
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            for (LegInfo element : getLeginfoList()) {
                output.writeMessage(1, element);
            }
        }

        public static RouteInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (RouteInfo) new RouteInfo().mergeFrom(data);
        }

        public static RouteInfo parseFrom(CodedInputStreamMicro input) throws IOException {
            return new RouteInfo().mergeFrom(input);
        }
    }

    /**
     * Drops both top-level lists and resets the cached size, ready for reuse in another parse.
     */
    public final NaviMrtl clear() {
        clearContent();
        clearRouteinfo();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Null is ignored silently; the first add replaces the immutable empty default with an
     * ArrayList.
     */
    public NaviMrtl addContent(Content value) {
        if (value == null) {
            return this;
        }
        if (this.content_.isEmpty()) {
            this.content_ = new ArrayList();
        }
        this.content_.add(value);
        return this;
    }

    public NaviMrtl addRouteinfo(RouteInfo value) {
        if (value == null) {
            return this;
        }
        if (this.routeinfo_.isEmpty()) {
            this.routeinfo_ = new ArrayList();
        }
        this.routeinfo_.add(value);
        return this;
    }

    /**
     * Replaces the reference rather than emptying the list, so earlier results of getContentList
     * keep their entries.
     */
    public NaviMrtl clearContent() {
        this.content_ = Collections.emptyList();
        return this;
    }

    public NaviMrtl clearRouteinfo() {
        this.routeinfo_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public Content getContent(int index) {
        return this.content_.get(index);
    }

    public int getContentCount() {
        return this.content_.size();
    }

    /**
     * Returns the backing list itself; changes made through it change this message's contents.
     */
    public List<Content> getContentList() {
        return this.content_;
    }

    public RouteInfo getRouteinfo(int index) {
        return this.routeinfo_.get(index);
    }

    public int getRouteinfoCount() {
        return this.routeinfo_.size();
    }

    public List<RouteInfo> getRouteinfoList() {
        return this.routeinfo_;
    }

    /**
     * Sums both repeated fields. For example, one Content holding only retCode 0 costs 1 tag byte,
     * 1 length byte and 2 payload bytes, 4 in all.
     */
    @Override
    public int getSerializedSize() {
        int i = 0;
        for (Content element : getContentList()) {
            i += CodedOutputStreamMicro.computeMessageSize(1, element);
        }
        for (RouteInfo element2 : getRouteinfoList()) {
            i += CodedOutputStreamMicro.computeMessageSize(2, element2);
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Content and RouteInfo
     * entries may be interleaved on the wire; each goes to its own list, so the relative order
     * between the two lists is not kept.
     */
    @Override
    public NaviMrtl mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                Content value = new Content();
                input.readMessage(value);
                addContent(value);
            } else if (tag == 18) {
                RouteInfo value2 = new RouteInfo();
                input.readMessage(value2);
                addRouteinfo(value2);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Null is ignored; otherwise the index must address an existing Content, or the list throws.
     */
    public NaviMrtl setContent(int index, Content value) {
        if (value == null) {
            return this;
        }
        this.content_.set(index, value);
        return this;
    }

    public NaviMrtl setRouteinfo(int index, RouteInfo value) {
        if (value == null) {
            return this;
        }
        this.routeinfo_.set(index, value);
        return this;
    }

    /**
     * All Content entries are written before any RouteInfo, whatever order they were parsed in.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (Content element : getContentList()) {
            output.writeMessage(1, element);
        }
        for (RouteInfo element2 : getRouteinfoList()) {
            output.writeMessage(2, element2);
        }
    }

    /**
     * Builds a new root message and fills it from the whole byte array through the inherited
     * mergeFrom.
     */
    public static NaviMrtl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (NaviMrtl) new NaviMrtl().mergeFrom(data);
    }

    public static NaviMrtl parseFrom(CodedInputStreamMicro input) throws IOException {
        return new NaviMrtl().mergeFrom(input);
    }
}
