/*
 * Carries two optional int32 coordinates as a protocol buffer message, x in field 1 and y in field
 * 2, with the same field layout and wire tags as Point. The setters raise the has-flags, and those
 * flags alone decide what writeTo emits and what getSerializedSize counts. The computed size is
 * stored in cachedSize, which getCachedSize reuses and clear() resets to -1.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PointMessage extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * -1 stands for not computed. The setters leave it unchanged, so a size cached before a change
     * stays until getSerializedSize runs again.
     */
    private int cachedSize = -1;
    private boolean hasX;
    private boolean hasY;
    private int x_ = 0;
    private int y_ = 0;

    public static PointMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PointMessage) new PointMessage().mergeFrom(data);
    }

    public static PointMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PointMessage().mergeFrom(input);
    }

    public final PointMessage clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public PointMessage clearX() {
        this.hasX = false;
        this.x_ = 0;
        return this;
    }

    public PointMessage clearY() {
        this.hasY = false;
        this.y_ = 0;
        return this;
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
        if (hasX()) {
            // With x = 1 and y = 200, the size is (1 + 1) + (1 + 2) = 5 bytes, because values of
            // 128 and above need a second varint byte.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getX());
        }
        if (hasY()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getY());
        }
        this.cachedSize = size;
        return size;
    }

    public int getX() {
        return this.x_;
    }

    public int getY() {
        return this.y_;
    }

    public boolean hasX() {
        return this.hasX;
    }

    public boolean hasY() {
        return this.hasY;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PointMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. A repeated coordinate
            // overwrites the earlier one, and unknown tags are skipped until parseUnknownField
            // returns false.
            if (tag == 8) {
                setX(input.readInt32());
            } else if (tag == 16) {
                setY(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public PointMessage setX(int value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }

    public PointMessage setY(int value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // A coordinate of 0 set explicitly is still written, because only the has-flag is checked.
        if (hasX()) {
            output.writeInt32(1, getX());
        }
        if (hasY()) {
            output.writeInt32(2, getY());
        }
    }
}
