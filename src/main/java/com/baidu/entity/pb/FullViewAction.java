/*
 * Carries an optional boolean open flag and an optional int32 duration, each with a presence flag
 * that decides whether it is counted and written. mergeFrom dispatches tag 8 (field 1, varint
 * bool) and tag 16 (field 2, varint int32) to the setters. getSerializedSize adds the size of each
 * present field and caches the total, and writeTo emits the present fields in that same order.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class FullViewAction extends MessageMicro {
    public static final int DURATION_FIELD_NUMBER = 2;
    public static final int OPEN_FIELD_NUMBER = 1;
    /**
     * The presence flags decide serialization: setOpen(false) still writes field 1, while an unset
     * open also reads back as false, so only hasOpen separates the two.
     */
    private boolean hasDuration;
    private boolean hasOpen;
    private boolean open_ = false;
    private int duration_ = 0;
    private int cachedSize = -1;

    public static FullViewAction parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // Parsing from bytes uses the inherited mergeFrom on a fresh instance, hence the cast.
        return (FullViewAction) new FullViewAction().mergeFrom(data);
    }

    public final FullViewAction clear() {
        clearOpen();
        clearDuration();
        this.cachedSize = -1;
        return this;
    }

    public FullViewAction clearDuration() {
        this.hasDuration = false;
        this.duration_ = 0;
        return this;
    }

    public FullViewAction clearOpen() {
        this.hasOpen = false;
        this.open_ = false;
        return this;
    }

    @Override
    public int getCachedSize() {
        // A negative cachedSize means not yet computed; getSerializedSize fills it in.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getDuration() {
        return this.duration_;
    }

    public boolean getOpen() {
        return this.open_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasOpen()) {
            getOpen();
            // a bool field's size does not depend on its value
            size = 0 + CodedOutputStreamMicro.computeBoolSize(1);
        }
        if (hasDuration()) {
            // Unlike the bool above, this size depends on the duration value, so it is passed in.
            size += CodedOutputStreamMicro.computeInt32Size(2, getDuration());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasDuration() {
        return this.hasDuration;
    }

    public boolean hasOpen() {
        return this.hasOpen;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FullViewAction mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 signals the end of input and stops the loop.
            if (tag == 0) {
                return this;
            }
            // Tags are (field << 3) | wire type: field 1 as a varint gives 8, field 2 gives 16.
            if (tag == 8) {
                setOpen(input.readBool());
            } else if (tag == 16) {
                setDuration(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public FullViewAction setDuration(int value) {
        this.hasDuration = true;
        this.duration_ = value;
        return this;
    }

    public FullViewAction setOpen(boolean value) {
        this.hasOpen = true;
        this.open_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasOpen()) {
            output.writeBool(1, getOpen());
        }
        if (hasDuration()) {
            output.writeInt32(2, getDuration());
        }
    }

    /**
     * Builds a new instance and fills it from the stream until end of input or a tag
     * parseUnknownField rejects.
     */
    public static FullViewAction parseFrom(CodedInputStreamMicro input) throws IOException {
        return new FullViewAction().mergeFrom(input);
    }
}
