/*
 * Models a response with an error number, an error message, a brand count string, a head string
 * and a repeated list of nested Contents entries, each holding a logo and a brand string. Each
 * setter sets the field's presence flag and each clear method resets it. getSerializedSize and
 * writeTo handle only flagged fields, in field-number order from 1 to 5. mergeFrom reads tags
 * until the end of input, overwriting scalar fields and appending each Contents entry. The nested
 * Contents type follows the same pattern for its two string fields.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class ViolationCarlist extends MessageMicro {
    /**
     * Set to the empty string in the constructor rather than at the declaration.
     */
    private String brandCount_;
    /**
     * Shared immutable empty list until addContents swaps in an ArrayList.
     */
    private List<Contents> contents_ = Collections.emptyList();
    private int errNo_ = 0;
    private String errMsg_ = "";
    /**
     * Presence flags. A field is serialized only when its flag is true, so a field explicitly set
     * to 0 or to an empty string is still written.
     */
    private boolean hasErrNo;
    private boolean hasErrMsg;
    private boolean hasBrandCount;
    private String head_ = "";
    private boolean hasHead;
    public static final int ERR_NO_FIELD_NUMBER = 1;
    public static final int ERR_MSG_FIELD_NUMBER = 2;
    public static final int BRAND_COUNT_FIELD_NUMBER = 3;
    public static final int HEAD_FIELD_NUMBER = 4;
    public static final int CONTENTS_FIELD_NUMBER = 5;
    /**
     * The value -1 means no size has been computed since construction or the last clear.
     */
    private int cachedSize;

    /**
     * Nested entry message with a logo (field 1) and a brand (field 2), both encoded as
     * length-delimited strings.
     */
    public static final class Contents extends MessageMicro {
        private String logo_;
        private String brand_;
        public static final int LOGO_FIELD_NUMBER = 1;
        public static final int BRAND_FIELD_NUMBER = 2;
        private int cachedSize;

        public static Contents parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Contents) new Contents().mergeFrom(data);
        }

        public static Contents parseFrom(CodedInputStreamMicro reader) throws IOException {
            return new Contents().mergeFrom(reader);
        }

        public Contents() {
            this.logo_ = "";
            this.brand_ = "";
            this.cachedSize = -1;
        }

        public String getLogo() {
            return this.logo_;
        }

        /**
         * Setting the presence flag means the value is serialized even when it equals the empty
         * default.
         */
        public Contents setLogo(String value) {
            this.hasLogo = true;
            this.logo_ = value;
            return this;
        }

        public boolean hasLogo() {
            return this.hasLogo;
        }

        public Contents clearLogo() {
            this.hasLogo = false;
            this.logo_ = "";
            return this;
        }
        /**
         * Presence flags for logo and brand, read by getSerializedSize and writeTo.
         */
        private boolean hasLogo;
        private boolean hasBrand;

        public String getBrand() {
            return this.brand_;
        }

        public Contents setBrand(String value) {
            this.hasBrand = true;
            this.brand_ = value;
            return this;
        }

        public boolean hasBrand() {
            return this.hasBrand;
        }

        public Contents clearBrand() {
            this.hasBrand = false;
            this.brand_ = "";
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public int getCachedSize() {
            // Returns the stored size, computing it first when cachedSize is still negative.
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasLogo()) {
                // Plain assignment works here because size is still 0. For example, a 3-character
                // ASCII logo costs 1 tag byte, 1 length byte and 3 data bytes, 5 bytes in all.
                size = CodedOutputStreamMicro.computeStringSize(1, getLogo());
            }
            if (hasBrand()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getBrand());
            }
            this.cachedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro writer) throws IOException {
            if (hasLogo()) {
                writer.writeString(1, getLogo());
            }
            if (hasBrand()) {
                writer.writeString(2, getBrand());
            }
        }

        /**
         * Resets both fields and their flags, and marks the cached size as not computed.
         */
        public final Contents clear() {
            clearLogo();
            clearBrand();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Contents mergeFrom(CodedInputStreamMicro reader) throws IOException {
            while (true) {
                int tag = reader.tag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited string (1 << 3 | 2), and tag 18 is
                    // field 2 (2 << 3 | 2).
                    case 10:
                        setLogo(reader.readString());
                        break;
                    case 18:
                        setBrand(reader.readString());
                        break;
                    default:
                        // When parseUnknownField returns false, the loop ends and returns the
                        // partly read message.
                        if (!parseUnknownField(reader, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ViolationCarlist parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (ViolationCarlist) new ViolationCarlist().mergeFrom(data);
    }

    public static ViolationCarlist parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new ViolationCarlist().mergeFrom(reader);
    }

    public ViolationCarlist() {
        this.brandCount_ = "";
        this.cachedSize = -1;
    }

    public List<Contents> getContentsList() {
        return this.contents_;
    }

    public int getContentsCount() {
        return this.contents_.size();
    }

    public Contents getContents(int i) {
        return this.contents_.get(i);
    }

    /**
     * Replaces an entry that already exists at index i. A null argument is ignored.
     */
    public ViolationCarlist setContents(int i, Contents contents) {
        if (contents == null) {
            return this;
        }
        this.contents_.set(i, contents);
        return this;
    }

    public ViolationCarlist addContents(Contents contents) {
        if (contents == null) {
            return this;
        }
        // Allocates a mutable list whenever the current one is empty, including the initial
        // immutable empty list.
        if (this.contents_.isEmpty()) {
            this.contents_ = new ArrayList<>();
        }
        this.contents_.add(contents);
        return this;
    }

    /**
     * Restores the shared empty list, so the next addContents call allocates a new one.
     */
    public ViolationCarlist clearContents() {
        this.contents_ = Collections.emptyList();
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public ViolationCarlist setErrNo(int value) {
        this.hasErrNo = true;
        this.errNo_ = value;
        return this;
    }

    public boolean hasErrNo() {
        return this.hasErrNo;
    }

    public ViolationCarlist clearErrNo() {
        this.hasErrNo = false;
        this.errNo_ = 0;
        return this;
    }

    public String getErrMsg() {
        return this.errMsg_;
    }

    public ViolationCarlist setErrMsg(String value) {
        this.hasErrMsg = true;
        this.errMsg_ = value;
        return this;
    }

    public boolean hasErrMsg() {
        return this.hasErrMsg;
    }

    public ViolationCarlist clearErrMsg() {
        this.hasErrMsg = false;
        this.errMsg_ = "";
        return this;
    }

    public String getBrandCount() {
        return this.brandCount_;
    }

    public ViolationCarlist setBrandCount(String value) {
        this.hasBrandCount = true;
        this.brandCount_ = value;
        return this;
    }

    public boolean hasBrandCount() {
        return this.hasBrandCount;
    }

    public ViolationCarlist clearBrandCount() {
        this.hasBrandCount = false;
        this.brandCount_ = "";
        return this;
    }

    public String getHead() {
        return this.head_;
    }

    public ViolationCarlist setHead(String value) {
        this.hasHead = true;
        this.head_ = value;
        return this;
    }

    public boolean hasHead() {
        return this.hasHead;
    }

    public ViolationCarlist clearHead() {
        this.hasHead = false;
        this.head_ = "";
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasErrNo()) {
            // errNo is encoded as a varint int32. For example, errNo 5 costs 1 tag byte and 1
            // value byte, 2 bytes in all. A negative value is sign-extended and takes 10 value
            // bytes.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getErrNo());
        }
        if (hasErrMsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrMsg());
        }
        if (hasBrandCount()) {
            size += CodedOutputStreamMicro.computeStringSize(3, getBrandCount());
        }
        if (hasHead()) {
            size += CodedOutputStreamMicro.computeStringSize(4, getHead());
        }
        // Each Contents entry costs its field-5 tag, a length prefix and the entry's own
        // serialized size.
        for (Contents contents : getContentsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, contents);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        // Fields are written in ascending field-number order, mirroring getSerializedSize, and
        // only flagged scalar fields are emitted.
        if (hasErrNo()) {
            writer.writeInt32(1, getErrNo());
        }
        if (hasErrMsg()) {
            writer.writeString(2, getErrMsg());
        }
        if (hasBrandCount()) {
            writer.writeString(3, getBrandCount());
        }
        if (hasHead()) {
            writer.writeString(4, getHead());
        }
        for (Contents contents : getContentsList()) {
            writer.writeMessage(5, contents);
        }
    }

    /**
     * Resets every field and flag, then marks the cached size as not computed so it is
     * recalculated when next needed.
     */
    public final ViolationCarlist clear() {
        clearContents();
        clearErrNo();
        clearErrMsg();
        clearBrandCount();
        clearHead();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ViolationCarlist mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int tag = reader.tag();
            switch (tag) {
                // Tag 0 means the end of the input.
                case 0:
                    return this;
                // Each tag is the field number shifted left by 3, OR the wire type. Tag 8 is field
                // 1 as a varint. Tags 18, 26 and 34 are fields 2 to 4 as strings, and tag 42 is
                // field 5 as an embedded message.
                case 8:
                    // A repeated scalar tag overwrites the earlier value through the setter, which
                    // also sets the presence flag.
                    setErrNo(reader.readInt32());
                    break;
                case 18:
                    setErrMsg(reader.readString());
                    break;
                case 26:
                    setBrandCount(reader.readString());
                    break;
                case 34:
                    setHead(reader.readString());
                    break;
                case 42:
                    // Each field-5 occurrence is parsed into a fresh Contents and appended, so
                    // merging accumulates entries rather than replacing them.
                    Contents contents = new Contents();
                    reader.readMessage(contents);
                    addContents(contents);
                    break;
                default:
                    // When parseUnknownField returns false, parsing stops and returns what has
                    // been read so far.
                    if (!parseUnknownField(reader, tag)) {
                        return this;
                    }
            }
        }
    }
}
