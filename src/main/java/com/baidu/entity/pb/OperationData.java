/*
 * Holds a protobuf-micro message with optional image and GIF URL byte strings at fields 1 and 2,
 * an optional int32 GIF repeat count at field 3 and repeated byte-string contents at field 4.
 * mergeFrom decodes tags from a CodedInputStreamMicro into the setters and addContents.
 * getSerializedSize and writeTo then use the same presence flags and contents list, so the
 * computed size matches the bytes written. Presence is tracked by separate boolean flags rather
 * than by the values, which default to empty strings and zero. cachedSize is filled by
 * getSerializedSize and reset only by clear.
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

public final class OperationData extends MessageMicro {

    public static final int CONTENTS_FIELD_NUMBER = 4;

    public static final int GIF_REPEATCOUNT_FIELD_NUMBER = 3;

    public static final int GIF_URL_FIELD_NUMBER = 2;

    public static final int IMAGE_URL_FIELD_NUMBER = 1;

    private int cachedSize = -1;

    /**
     * Starts as the shared immutable empty list; addContents replaces it with an ArrayList on the
     * first add.
     */
    private List<ByteStringMicro> contents_ = Collections.EMPTY_LIST;

    private ByteStringMicro gifUrl_;

    private int gifRepeatcount_ = 0;

    private boolean hasGifRepeatcount;

    private boolean hasGifUrl;

    private boolean hasImageUrl;

    private ByteStringMicro imageUrl_;

    public static OperationData parseFrom(CodedInputStreamMicro input) throws IOException {
        return new OperationData().mergeFrom(input);
    }

    public static OperationData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (OperationData) new OperationData().mergeFrom(data);
    }

    {
        // Both URL fields start as the empty byte string, so the getters return a non-null value
        // before any setter runs.
        ByteStringMicro byteString = ByteStringMicro.EMPTY;
        this.imageUrl_ = byteString;
        this.gifUrl_ = byteString;
    }

    /**
     * Unlike the setters for single fields, this rejects null with an exception before touching
     * the list.
     */
    public OperationData addContents(ByteStringMicro value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.contents_.isEmpty()) {
            this.contents_ = new ArrayList();
        }
        this.contents_.add(value);
        return this;
    }

    public final OperationData clear() {
        clearImageUrl();
        clearGifUrl();
        clearGifRepeatcount();
        clearContents();
        this.cachedSize = -1;
        return this;
    }

    public OperationData clearContents() {
        this.contents_ = Collections.EMPTY_LIST;
        return this;
    }

    public OperationData clearGifRepeatcount() {
        this.hasGifRepeatcount = false;
        this.gifRepeatcount_ = 0;
        return this;
    }

    public OperationData clearGifUrl() {
        this.hasGifUrl = false;
        this.gifUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    public OperationData clearImageUrl() {
        this.hasImageUrl = false;
        this.imageUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public ByteStringMicro getContents(int index) {
        return this.contents_.get(index);
    }

    public int getContentsCount() {
        return this.contents_.size();
    }

    public List<ByteStringMicro> getContentsList() {
        return this.contents_;
    }

    public int getGifRepeatcount() {
        return this.gifRepeatcount_;
    }

    public ByteStringMicro getGifUrl() {
        return this.gifUrl_;
    }

    public ByteStringMicro getImageUrl() {
        return this.imageUrl_;
    }

    @Override
    public int getSerializedSize() {
        // Each URL costs one tag byte, a varint length and its bytes; for example, a 20-byte image
        // URL adds 1 + 1 + 20 = 22.
        int size = hasImageUrl() ? 0 + CodedOutputStreamMicro.computeBytesSize(1, getImageUrl()) : 0;
        if (hasGifUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getGifUrl());
        }
        if (hasGifRepeatcount()) {
            // In standard protobuf encoding a negative int32 takes a ten-byte varint, so a
            // negative repeat count makes this field eleven bytes.
            size += CodedOutputStreamMicro.computeInt32Size(3, getGifRepeatcount());
        }
        int dataSize = 0;
        // Counts only length prefixes and payloads; for example, elements of 3 and 200 bytes give
        // (1 + 3) + (2 + 200) = 206, since 200 needs a two-byte varint.
        for (ByteStringMicro element : getContentsList()) {
            dataSize += CodedOutputStreamMicro.computeBytesSizeNoTag(element);
        }
        // one tag byte per repeated element
        this.cachedSize = (size + dataSize) + getContentsList().size();
        // With the two elements above, the total gains 206 plus 2 tag bytes, because tag 34 fits
        // in a single varint byte.
        return this.cachedSize;
    }

    public boolean hasGifRepeatcount() {
        return this.hasGifRepeatcount;
    }

    public boolean hasGifUrl() {
        return this.hasGifUrl;
    }

    public boolean hasImageUrl() {
        return this.hasImageUrl;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public OperationData mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // Tags 10, 18 and 34 are fields 1, 2 and 4 with wire type 2 for length-delimited data;
            // tag 24 is field 3 with wire type 0 for a varint. A tag of 0 marks the end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                setImageUrl(input.readBytes());
            } else if (tag == 18) {
                setGifUrl(input.readBytes());
            } else if (tag == 24) {
                setGifRepeatcount(input.readInt32());
            } else if (tag == 34) {
                // Each field 4 occurrence is appended, so contents keep the order in which they
                // appear in the input.
                addContents(input.readBytes());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * The index must fall inside a list already built by addContents.
     */
    public OperationData setContents(int index, ByteStringMicro value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contents_.set(index, value);
        return this;
    }

    public OperationData setGifRepeatcount(int value) {
        this.hasGifRepeatcount = true;
        this.gifRepeatcount_ = value;
        return this;
    }

    /**
     * No null check is made here, so a null value still sets the presence flag.
     */
    public OperationData setGifUrl(ByteStringMicro value) {
        this.hasGifUrl = true;
        this.gifUrl_ = value;
        return this;
    }

    public OperationData setImageUrl(ByteStringMicro value) {
        this.hasImageUrl = true;
        this.imageUrl_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasImageUrl()) {
            output.writeBytes(1, getImageUrl());
        }
        if (hasGifUrl()) {
            output.writeBytes(2, getGifUrl());
        }
        if (hasGifRepeatcount()) {
            output.writeInt32(3, getGifRepeatcount());
        }
        // Each element is written with its own tag 4 rather than as one packed field, which
        // matches the per-element tag byte counted in getSerializedSize.
        for (ByteStringMicro element : getContentsList()) {
            output.writeBytes(4, element);
        }
    }
}
