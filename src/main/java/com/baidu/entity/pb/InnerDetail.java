/*
 * A protocol-buffer message carrying a raw bytes label name in field 1 and an integer style id in
 * field 2. mergeFrom parses it, getSerializedSize sizes it and writeTo writes it, and each of
 * these consults only the has-flags to decide which fields are present; parseFrom simply runs
 * mergeFrom on a new instance.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class InnerDetail extends MessageMicro {
    public static final int LABEL_NAME_FIELD_NUMBER = 1;
    private boolean hasLabelName;
    private ByteStringMicro labelName_ = ByteStringMicro.EMPTY;
    public static final int LABEL_STYLE_ID_FIELD_NUMBER = 2;
    private boolean hasLabelStyleId;
    private int labelStyleId_ = 0;
    /**
     * -1 means no size computed yet; getCachedSize fills it on first request.
     */
    private int cachedSize = -1;

    public static InnerDetail parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (InnerDetail) new InnerDetail().mergeFrom(data);
    }

    public static InnerDetail parseFrom(CodedInputStreamMicro input) throws IOException {
        return new InnerDetail().mergeFrom(input);
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public InnerDetail mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 length-delimited and 16 is field 2 as a varint, (2 << 3) | 0.
            if (tag == 10) {
                setLabelName(input.readBytes());
            } else if (tag == 16) {
                setLabelStyleId(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasLabelName()) {
            output.writeBytes(1, getLabelName());
        }
        if (hasLabelStyleId()) {
            // Written with the unsigned varint encoding while mergeFrom reads it with readInt32;
            // both use the varint wire type, so tag 16 matches on both sides.
            output.writeUInt32(2, getLabelStyleId());
        }
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = hasLabelName() ? CodedOutputStreamMicro.computeBytesSize(1, getLabelName()) : 0;
        if (hasLabelStyleId()) {
            // Sized with the unsigned rule to match writeTo, e.g. id 300 takes 1 tag byte plus 2
            // varint bytes, 3 in total.
            size += CodedOutputStreamMicro.computeUInt32Size(2, getLabelStyleId());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final InnerDetail clear() {
        clearLabelName();
        clearLabelStyleId();
        // Reset so the next getCachedSize recomputes instead of returning the old length.
        this.cachedSize = -1;
        return this;
    }

    public boolean hasLabelName() {
        return this.hasLabelName;
    }

    public ByteStringMicro getLabelName() {
        return this.labelName_;
    }

    public InnerDetail setLabelName(ByteStringMicro value) {
        this.hasLabelName = true;
        this.labelName_ = value;
        return this;
    }

    public InnerDetail clearLabelName() {
        this.hasLabelName = false;
        this.labelName_ = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean hasLabelStyleId() {
        return this.hasLabelStyleId;
    }

    public int getLabelStyleId() {
        return this.labelStyleId_;
    }

    public InnerDetail setLabelStyleId(int value) {
        this.hasLabelStyleId = true;
        this.labelStyleId_ = value;
        return this;
    }

    public InnerDetail clearLabelStyleId() {
        this.hasLabelStyleId = false;
        this.labelStyleId_ = 0;
        return this;
    }
}
