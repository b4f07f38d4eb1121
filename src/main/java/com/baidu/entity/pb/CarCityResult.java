/*
 * Holds up to three optional sub-messages (a CurrentCity, a CarCityContent and a PreviousCity) and
 * encodes or decodes them in the protocol buffer wire format; the nested PreviousCity and
 * CarCityContent classes follow the same pattern with int32, string and message fields. In every
 * class here, each field pairs a value with a has-flag: setters raise the flag, clear methods
 * lower it and restore the default, and getSerializedSize and writeTo touch only flagged fields,
 * in ascending field-number order. mergeFrom reads tags until 0 and replaces a singular field on
 * each occurrence. getSerializedSize stores its result in cachedSize for getCachedSize.
 * isInitialized is true in all three classes, because none of them requires a field.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CarCityResult extends MessageMicro {

    /**
     * Wire field numbers; mergeFrom matches tags (number << 3) | 2, which gives 10, 18 and 26 for
     * these three message fields.
     */
    public static final int CURRENT_CITY_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 2;
    public static final int PREVIOUS_CITY_FIELD_NUMBER = 3;

    private CarCityContent content_ = null;
    private CurrentCity currentCity_ = null;
    private PreviousCity previousCity_ = null;
    private int cachedSize = -1;

    /**
     * Presence flags, raised only by setters or mergeFrom; a message getter returns null whenever
     * its flag is false.
     */
    private boolean hasContent;
    private boolean hasCurrentCity;
    private boolean hasPreviousCity;

    public static CarCityResult parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom is inherited and returns the base type, hence the cast.
        return (CarCityResult)(new CarCityResult()).mergeFrom(data);
    }

    public static CarCityResult parseFrom(CodedInputStreamMicro r) throws IOException {
        return (new CarCityResult()).mergeFrom(r);
    }

    public CurrentCity getCurrentCity() {
        return this.currentCity_;
    }

    /**
     * Passing null clears the field, so the has-flag is never true alongside a null value.
     */
    public CarCityResult setCurrentCity(CurrentCity value) {
        if (value == null) {
            return this.clearCurrentCity();
        } else {
            this.hasCurrentCity = true;
            this.currentCity_ = value;
            return this;
        }
    }

    public boolean hasCurrentCity() {
        return this.hasCurrentCity;
    }

    public CarCityResult clearCurrentCity() {
        this.hasCurrentCity = false;
        this.currentCity_ = null;
        return this;
    }

    public CarCityContent getContent() {
        return this.content_;
    }

    public CarCityResult setContent(CarCityContent value) {
        if (value == null) {
            return this.clearContent();
        } else {
            this.hasContent = true;
            this.content_ = value;
            return this;
        }
    }

    public boolean hasContent() {
        return this.hasContent;
    }

    public CarCityResult clearContent() {
        this.hasContent = false;
        this.content_ = null;
        return this;
    }

    /**
     * Returns null unless a previous city was set or parsed; check hasPreviousCity first.
     */
    public PreviousCity getPreviousCity() {
        return this.previousCity_;
    }

    public CarCityResult setPreviousCity(PreviousCity value) {
        if (value == null) {
            return this.clearPreviousCity();
        } else {
            this.hasPreviousCity = true;
            this.previousCity_ = value;
            return this;
        }
    }

    public boolean hasPreviousCity() {
        return this.hasPreviousCity;
    }

    public CarCityResult clearPreviousCity() {
        this.hasPreviousCity = false;
        this.previousCity_ = null;
        return this;
    }

    /**
     * No field is required, so the result is always true, and the sub-messages are not consulted.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public int getCachedSize() {
        // -1 means not yet computed. Setters leave it unchanged, so a value read after a change
        // can be out of date until getSerializedSize or clear runs.
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each present sub-message adds its tag, length prefix and own size; absent ones add
        // nothing, so a result with no field set sizes to 0.
        if (this.hasCurrentCity()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, this.getCurrentCity());
        }

        if (this.hasContent()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, this.getContent());
        }

        if (this.hasPreviousCity()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, this.getPreviousCity());
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Write order 1, 2, 3 matches getSerializedSize; the has-flags, not null checks, decide
        // what is written.
        if (this.hasCurrentCity()) {
            output.writeMessage(1, this.getCurrentCity());
        }

        if (this.hasContent()) {
            output.writeMessage(2, this.getContent());
        }

        if (this.hasPreviousCity()) {
            output.writeMessage(3, this.getPreviousCity());
        }
    }

    @Override
    public CarCityResult mergeFrom(CodedInputStreamMicro input) throws IOException {

        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Field 1, length-delimited: a new CurrentCity is filled and replaces any earlier one,
            // so when the tag repeats the last occurrence wins.
            if (tag == 10) {
                CurrentCity sub;
                sub = new CurrentCity();
                input.readMessage(sub);
                this.setCurrentCity(sub);
                continue;
            }

            // Field 2 is handled the same way: a second record discards the first CarCityContent
            // instead of merging into it.
            if (tag == 18) {
                CarCityContent sub;
                sub = new CarCityContent();
                input.readMessage(sub);
                this.setContent(sub);
                continue;
            }

            if (tag == 26) {
                PreviousCity sub;
                sub = new PreviousCity();
                input.readMessage(sub);
                this.setPreviousCity(sub);
                continue;
            }

            // Unrecognized tags go to parseUnknownField; a false result ends parsing and returns
            // what has been read so far.
            if (!this.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    /**
     * Clears all three sub-messages and flags and sets the size cache to -1.
     */
    public final CarCityResult clear() {
        this.clearContent();
        this.clearCurrentCity();
        this.clearPreviousCity();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Nested message with an optional int32 code (field 1, varint) and an optional name (field 2,
     * string), using the same has-flag scheme as the outer class; isInitialized is always true.
     */
    public static final class PreviousCity extends MessageMicro {

        public static final int CODE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;

        /**
         * Defaults 0 and "" are what the getters return while the matching has-flag is false.
         */
        private int code_ = 0;
        private String name_ = "";
        private int cachedSize = -1;

        private boolean hasCode;
        private boolean hasName;

        public static PreviousCity parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (PreviousCity)(new PreviousCity()).mergeFrom(data);
        }

        public static PreviousCity parseFrom(CodedInputStreamMicro r) throws IOException {
            return (new PreviousCity()).mergeFrom(r);
        }

        public int getCode() {
            return this.code_;
        }

        /**
         * Raises hasCode even for 0, so an explicit zero is still serialized.
         */
        public PreviousCity setCode(int value) {
            this.hasCode = true;
            this.code_ = value;
            return this;
        }

        public boolean hasCode() {
            return this.hasCode;
        }

        public PreviousCity clearCode() {
            this.hasCode = false;
            this.code_ = 0;
            return this;
        }

        public String getName() {
            return this.name_;
        }

        public PreviousCity setName(String value) {
            this.hasName = true;
            this.name_ = value;
            return this;
        }

        public boolean hasName() {
            return this.hasName;
        }

        public PreviousCity clearName() {
            this.hasName = false;
            this.name_ = "";
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                this.getSerializedSize();
            }

            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (this.hasCode()) {
                // An int32 is sized as a varint plus one tag byte, so small non-negative codes
                // take fewer bytes than large ones, and a negative value is sign-extended to 10
                // varint bytes.
                size += CodedOutputStreamMicro.computeInt32Size(1, this.getCode());
            }

            if (this.hasName()) {
                size += CodedOutputStreamMicro.computeStringSize(2, this.getName());
            }

            this.cachedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Skipped whenever hasCode is false, regardless of what code_ holds.
            if (this.hasCode()) {
                output.writeInt32(1, this.getCode());
            }

            if (this.hasName()) {
                output.writeString(2, this.getName());
            }
        }

        @Override
        public PreviousCity mergeFrom(CodedInputStreamMicro input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // 8 is field 1 as a varint; 18 below is field 2 as a length-delimited string.
                if (tag == 8) {
                    this.setCode(input.readInt32());
                    continue;
                }

                if (tag == 18) {
                    this.setName(input.readString());
                    continue;
                }

                if (!this.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }

        /**
         * Resets both fields to 0 and "" with their flags and sets the size cache to -1.
         */
        public final PreviousCity clear() {
            this.clearCode();
            this.clearName();
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Nested message with int32 fields 1, 2 and 6, string fields 3, 4 and 5, and an optional Sgeo
     * sub-message at field 7, each with its own has-flag; isInitialized is always true.
     */
    public static final class CarCityContent extends MessageMicro {
        public static final int CITY_TYPE_FIELD_NUMBER = 1;
        public static final int CODE_FIELD_NUMBER = 2;
        public static final int CNAME_FIELD_NUMBER = 3;
        public static final int GEO_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 5;
        public static final int LEVEL_FIELD_NUMBER = 6;
        public static final int SGEO_FIELD_NUMBER = 7;

        /**
         * Field values with their defaults; getters report these even when the field is unset, so
         * a has-flag check is needed to tell "unset" from "set to default".
         */
        private int cityType_ = 0;
        private int code_ = 0;
        private String cname_ = "";
        private String geo_ = "";
        private String uid_ = "";
        private int level_ = 0;
        private Sgeo sgeo_ = null;
        private int cachedSize = -1;

        /**
         * One presence flag per field; only a raised flag makes getSerializedSize and writeTo
         * include that field.
         */
        private boolean hasCityType;
        private boolean hasCode;
        private boolean hasCname;
        private boolean hasGeo;
        private boolean hasUid;
        private boolean hasLevel;
        private boolean hasSgeo;

        public static CarCityContent parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (CarCityContent)(new CarCityContent()).mergeFrom(data);
        }

        public static CarCityContent parseFrom(CodedInputStreamMicro r) throws IOException {
            return (new CarCityContent()).mergeFrom(r);
        }

        public int getCityType() {
            return this.cityType_;
        }

        public CarCityContent setCityType(int value) {
            this.hasCityType = true;
            this.cityType_ = value;
            return this;
        }

        public boolean hasCityType() {
            return this.hasCityType;
        }

        public CarCityContent clearCityType() {
            this.hasCityType = false;
            this.cityType_ = 0;
            return this;
        }

        public int getCode() {
            return this.code_;
        }

        public CarCityContent setCode(int value) {
            this.hasCode = true;
            this.code_ = value;
            return this;
        }

        public boolean hasCode() {
            return this.hasCode;
        }

        public CarCityContent clearCode() {
            this.hasCode = false;
            this.code_ = 0;
            return this;
        }

        public String getCname() {
            return this.cname_;
        }

        public CarCityContent setCname(String value) {
            this.hasCname = true;
            this.cname_ = value;
            return this;
        }

        public boolean hasCname() {
            return this.hasCname;
        }

        public CarCityContent clearCname() {
            this.hasCname = false;
            this.cname_ = "";
            return this;
        }

        public String getGeo() {
            return this.geo_;
        }

        public CarCityContent setGeo(String value) {
            this.hasGeo = true;
            this.geo_ = value;
            return this;
        }

        public boolean hasGeo() {
            return this.hasGeo;
        }

        public CarCityContent clearGeo() {
            this.hasGeo = false;
            this.geo_ = "";
            return this;
        }

        public String getUid() {
            return this.uid_;
        }

        public CarCityContent setUid(String value) {
            this.hasUid = true;
            this.uid_ = value;
            return this;
        }

        public boolean hasUid() {
            return this.hasUid;
        }

        public CarCityContent clearUid() {
            this.hasUid = false;
            this.uid_ = "";
            return this;
        }

        public int getLevel() {
            return this.level_;
        }

        public CarCityContent setLevel(int value) {
            this.hasLevel = true;
            this.level_ = value;
            return this;
        }

        public boolean hasLevel() {
            return this.hasLevel;
        }

        public CarCityContent clearLevel() {
            this.hasLevel = false;
            this.level_ = 0;
            return this;
        }

        /**
         * null until set or parsed; test hasSgeo before use.
         */
        public Sgeo getSgeo() {
            return this.sgeo_;
        }

        /**
         * Null clears the sub-message, which keeps hasSgeo and sgeo_ consistent.
         */
        public CarCityContent setSgeo(Sgeo value) {
            if (value == null) {
                return this.clearSgeo();
            } else {
                this.hasSgeo = true;
                this.sgeo_ = value;
                return this;
            }
        }

        public boolean hasSgeo() {
            return this.hasSgeo;
        }

        public CarCityContent clearSgeo() {
            this.hasSgeo = false;
            this.sgeo_ = null;
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                this.getSerializedSize();
            }

            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            // Adds one term per present field in field order. For example, with only cityType = 1
            // and level = 2 set, each contributes one tag byte plus one varint byte, for a total
            // of 4.
            int size = 0;
            if (this.hasCityType()) {
                size += CodedOutputStreamMicro.computeInt32Size(1, this.getCityType());
            }

            if (this.hasCode()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, this.getCode());
            }

            // A string's size counts the tag, a length prefix and the UTF-8 bytes of the text.
            if (this.hasCname()) {
                size += CodedOutputStreamMicro.computeStringSize(3, this.getCname());
            }

            if (this.hasGeo()) {
                size += CodedOutputStreamMicro.computeStringSize(4, this.getGeo());
            }

            if (this.hasUid()) {
                size += CodedOutputStreamMicro.computeStringSize(5, this.getUid());
            }

            if (this.hasLevel()) {
                size += CodedOutputStreamMicro.computeInt32Size(6, this.getLevel());
            }

            if (this.hasSgeo()) {
                size += CodedOutputStreamMicro.computeMessageSize(7, this.getSgeo());
            }

            this.cachedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            // Emitted in field-number order 1 to 7, mirroring getSerializedSize; a new field must
            // be added to both in step, or the computed and written sizes disagree.
            if (this.hasCityType()) {
                output.writeInt32(1, this.getCityType());
            }

            if (this.hasCode()) {
                output.writeInt32(2, this.getCode());
            }

            if (this.hasCname()) {
                output.writeString(3, this.getCname());
            }

            if (this.hasGeo()) {
                output.writeString(4, this.getGeo());
            }

            if (this.hasUid()) {
                output.writeString(5, this.getUid());
            }

            if (this.hasLevel()) {
                output.writeInt32(6, this.getLevel());
            }

            if (this.hasSgeo()) {
                output.writeMessage(7, this.getSgeo());
            }
        }

        @Override
        public CarCityContent mergeFrom(CodedInputStreamMicro input) throws IOException {

            while (true) {
                // Tags follow (field << 3) | wire type: varints 8, 16 and 48 for fields 1, 2 and
                // 6; strings 26, 34 and 42 for fields 3, 4 and 5; and 58 for the Sgeo message at
                // field 7.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag == 8) {
                    this.setCityType(input.readInt32());
                    continue;
                }

                if (tag == 16) {
                    this.setCode(input.readInt32());
                    continue;
                }

                if (tag == 26) {
                    this.setCname(input.readString());
                    continue;
                }

                if (tag == 34) {
                    this.setGeo(input.readString());
                    continue;
                }

                if (tag == 42) {
                    this.setUid(input.readString());
                    continue;
                }

                if (tag == 48) {
                    this.setLevel(input.readInt32());
                    continue;
                }

                // A fresh Sgeo is parsed and set, replacing any earlier one rather than merging
                // into it.
                if (tag == 58) {
                    Sgeo sub;
                    sub = new Sgeo();
                    input.readMessage(sub);
                    this.setSgeo(sub);
                    continue;
                }

                // Other tags go to parseUnknownField; a false result stops the loop, and the
                // partly filled message is returned.
                if (!this.parseUnknownField(input, tag)) {
                    break;
                }
            }

            return this;
        }

        /**
         * Resets all seven fields and their flags and sets the size cache to -1.
         */
        public final CarCityContent clear() {
            this.clearCityType();
            this.clearCode();
            this.clearCname();
            this.clearGeo();
            this.clearUid();
            this.clearLevel();
            this.clearSgeo();
            this.cachedSize = -1;
            return this;
        }
    }
}
