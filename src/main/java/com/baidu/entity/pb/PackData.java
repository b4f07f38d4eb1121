/*
 * Holds two optional byte strings, raw data (field 1) and extra data (field 2), as a protobuf
 * message. Setters raise a has-flag, clear methods drop it and restore the shared empty byte
 * string, and only flagged fields are sized and written. mergeFrom sends tags 10 and 18 to the
 * setters, and parseFrom wraps a fresh instance plus mergeFrom.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PackData extends MessageMicro {

    public static final int EXT_DATA_FIELD_NUMBER = 2;
    public static final int RAW_DATA_FIELD_NUMBER = 1;
    /**
     * Stays -1 until getSerializedSize runs. clear sets it back to -1, but setters do not.
     */
    private int cachedSize = -1;
    private ByteStringMicro extData_;
    private boolean hasExtData;
    private boolean hasRawData;
    private ByteStringMicro rawData_;

    /**
     * Both fields start as the shared empty byte string with their flags false.
     */
    public PackData() {
        ByteStringMicro empty = ByteStringMicro.EMPTY;
        this.rawData_ = empty;
        this.extData_ = empty;
    }

    public static PackData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PackData) (new PackData()).mergeFrom(data);
    }

    public final PackData clear() {
        this.clearRawData();
        this.clearExtData();
        this.cachedSize = -1;
        return this;
    }

    public PackData clearExtData() {
        this.hasExtData = false;
        this.extData_ = ByteStringMicro.EMPTY;
        return this;
    }

    public PackData clearRawData() {
        this.hasRawData = false;
        this.rawData_ = ByteStringMicro.EMPTY;
        return this;
    }

    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public ByteStringMicro getExtData() {
        return this.extData_;
    }

    public ByteStringMicro getRawData() {
        return this.rawData_;
    }

    /**
     * A field set to zero-length data still counts, because presence depends on the flag. Such a
     * raw data costs 2 bytes (tag and a zero length), and a 3-byte extra data adds 1+1+3 = 5, for
     * 7 in total.
     */
    public int getSerializedSize() {
        int size = 0;
        if (this.hasRawData()) {
            size = CodedOutputStreamMicro.computeBytesSize(1, this.getRawData());
        }

        int total = size;
        if (this.hasExtData()) {
            total = size + CodedOutputStreamMicro.computeBytesSize(2, this.getExtData());
        }

        this.cachedSize = total;
        return total;
    }

    public boolean hasExtData() {
        return this.hasExtData;
    }

    public boolean hasRawData() {
        return this.hasRawData;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads until a zero tag. A repeated field keeps the last value, and an unknown tag that
     * parseUnknownField rejects ends parsing.
     */
    public PackData mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            case 10:
                this.setRawData(input.readBytes());
                break;
            case 18:
                this.setExtData(input.readBytes());
                break;
            default:
                if (!this.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    public PackData setExtData(ByteStringMicro extData) {
        this.hasExtData = true;
        this.extData_ = extData;
        return this;
    }

    /**
     * Stores the argument without a null check and raises the flag.
     */
    public PackData setRawData(ByteStringMicro rawData) {
        this.hasRawData = true;
        this.rawData_ = rawData;
        return this;
    }

    /**
     * Writes raw data before extra data, matching the order and encodings counted by
     * getSerializedSize.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasRawData()) {
            output.writeBytes(1, this.getRawData());
        }

        if (this.hasExtData()) {
            output.writeBytes(2, this.getExtData());
        }

    }

    public static PackData parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new PackData()).mergeFrom(input);
    }
}
