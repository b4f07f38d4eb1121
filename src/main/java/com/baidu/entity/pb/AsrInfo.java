/*
 * Carries speech data as a protocol-buffer message with two optional fields: raw speak bytes
 * (field 1) and a needMultiSpeak flag (field 2). Each field has a has-flag. Setters and mergeFrom
 * turn it on, and the clear methods turn it off and restore the default. getSerializedSize and
 * writeTo both cover only flagged fields, in field-number order. Setters leave the cached size
 * alone, so only clear marks it as not yet computed.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.ByteStringMicro;
import rc.MessageMicro;

public final class AsrInfo extends MessageMicro {
    public static final int NEED_MULTI_SPEAK_FIELD_NUMBER = 2;
    public static final int SPEAK_FIELD_NUMBER = 1;
    private boolean hasNeedMultiSpeak;
    private boolean hasSpeak;
    /**
     * Starts as the shared empty byte string, so an unset speak is never null.
     */
    private ByteStringMicro speak = ByteStringMicro.EMPTY;
    private boolean needMultiSpeak = false;
    private int cachedSize = -1;

    /**
     * Merges the given bytes into a fresh instance, so a field absent from the data keeps its
     * default and false flag.
     */
    public static AsrInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (AsrInfo) new AsrInfo().mergeFrom(data);
    }

    public static AsrInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new AsrInfo().mergeFrom(input);
    }

    public final AsrInfo clear() {
        clearSpeak();
        clearNeedMultiSpeak();
        this.cachedSize = -1;
        return this;
    }

    public AsrInfo clearNeedMultiSpeak() {
        this.hasNeedMultiSpeak = false;
        this.needMultiSpeak = false;
        return this;
    }

    public AsrInfo clearSpeak() {
        this.hasSpeak = false;
        this.speak = ByteStringMicro.EMPTY;
        return this;
    }

    @Override // rc.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public boolean getNeedMultiSpeak() {
        return this.needMultiSpeak;
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasSpeak()) {
            size = 0 + CodedOutputStreamMicro.computeBytesSize(1, getSpeak());
        }
        // a bool field has a fixed size, so only the field number matters
        if (hasNeedMultiSpeak()) {
            getNeedMultiSpeak();
            size += CodedOutputStreamMicro.computeBoolSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public ByteStringMicro getSpeak() {
        return this.speak;
    }

    public boolean hasNeedMultiSpeak() {
        return this.hasNeedMultiSpeak;
    }

    public boolean hasSpeak() {
        return this.hasSpeak;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public AsrInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                setSpeak(input.readBytes());
            } else if (tag == 16) {
                setNeedMultiSpeak(input.readBool());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public AsrInfo setNeedMultiSpeak(boolean value) {
        this.hasNeedMultiSpeak = true;
        this.needMultiSpeak = value;
        return this;
    }

    /**
     * Sets the flag regardless of the value, so even an empty byte string is sized and written.
     */
    public AsrInfo setSpeak(ByteStringMicro value) {
        this.hasSpeak = true;
        this.speak = value;
        return this;
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasSpeak()) {
            output.writeBytes(1, getSpeak());
        }
        if (hasNeedMultiSpeak()) {
            output.writeBool(2, getNeedMultiSpeak());
        }
    }
}
