/*
 * Holds a protocol buffer message with an optional byte-string description as field 1 and an
 * optional int32 color as field 2. Each field has its own has-flag, and only that flag decides
 * whether the field is written or counted. mergeFrom reads tags until the input ends and passes
 * each known field to its setter. writeTo and getSerializedSize both visit the set fields in
 * field-number order. The byte size is kept in cachedSize, which clear() resets and
 * getSerializedSize refreshes; the setters leave it unchanged.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PoiStatus extends MessageMicro {
    public static final int COLOR_FIELD_NUMBER = 2;
    public static final int DESC_FIELD_NUMBER = 1;
    /**
     * -1 marks the size as not yet computed, so the first getCachedSize call works it out through
     * getSerializedSize.
     */
    private int cachedSize = -1;
    private int color_ = 0;
    private boolean hasColor;
    private boolean hasDesc;
    private ByteStringMicro desc_ = ByteStringMicro.EMPTY;

    public static PoiStatus parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PoiStatus) new PoiStatus().mergeFrom(data);
    }

    public static PoiStatus parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PoiStatus().mergeFrom(input);
    }

    public final PoiStatus clear() {
        clearDesc();
        clearColor();
        this.cachedSize = -1;
        return this;
    }

    public PoiStatus clearColor() {
        this.hasColor = false;
        this.color_ = 0;
        return this;
    }

    public PoiStatus clearDesc() {
        this.hasDesc = false;
        this.desc_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getColor() {
        return this.color_;
    }

    public ByteStringMicro getDesc() {
        return this.desc_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasDesc()) {
            // Counts the tag, the length prefix and the bytes, so a 3-byte desc takes 1 + 1 + 3 =
            // 5 bytes.
            size = 0 + CodedOutputStreamMicro.computeBytesSize(1, getDesc());
        }
        if (hasColor()) {
            // An int32 is written as a varint: color 5 takes 1 tag byte + 1 value byte = 2, while
            // a negative color needs 10 value bytes.
            size += CodedOutputStreamMicro.computeInt32Size(COLOR_FIELD_NUMBER, getColor());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasColor() {
        return this.hasColor;
    }

    public boolean hasDesc() {
        return this.hasDesc;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PoiStatus mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type, and tag 16 is field 2 as a
            // varint; a repeated field replaces the value read before it.
            if (tag == 10) {
                setDesc(input.readBytes());
            } else if (tag == 16) {
                setColor(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public PoiStatus setColor(int value) {
        this.hasColor = true;
        this.color_ = value;
        return this;
    }

    /**
     * Sets the flag without a null check, so a null value here would later be handed to the size
     * and write calls.
     */
    public PoiStatus setDesc(ByteStringMicro value) {
        this.hasDesc = true;
        this.desc_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasDesc()) {
            output.writeBytes(1, getDesc());
        }
        if (hasColor()) {
            output.writeInt32(COLOR_FIELD_NUMBER, getColor());
        }
    }
}
