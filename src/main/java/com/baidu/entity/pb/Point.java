/*
 * Holds a protocol buffer message with two optional int32 coordinates, x as field 1 and y as field
 * 2. Each coordinate has a has-flag that decides whether it is serialized. mergeFrom fills the
 * fields through the setters, and writeTo emits the set ones in field order. getSerializedSize
 * stores its byte count for getCachedSize to reuse until clear() resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Point extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * -1 means not yet computed. The setters do not reset it, so getSerializedSize must run again
     * after a change to get a current value.
     */
    private int cachedSize = -1;
    private boolean hasX;
    private boolean hasY;
    private int x_ = 0;
    private int y_ = 0;

    public static Point parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Point) new Point().mergeFrom(data);
    }

    public static Point parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Point().mergeFrom(input);
    }

    public final Point clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public Point clearX() {
        this.hasX = false;
        this.x_ = 0;
        return this;
    }

    public Point clearY() {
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
            // Varint sizing: x = 300 takes 1 tag byte + 2 value bytes = 3, x = 5 takes 2, and a
            // negative x takes 1 + 10 = 11.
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
    public Point mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. Other tags are skipped, and a
            // false result from parseUnknownField ends parsing.
            if (tag == 8) {
                setX(input.readInt32());
            } else if (tag == 16) {
                setY(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public Point setX(int value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }

    public Point setY(int value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // An x of 0 that was set explicitly is still written, because only the has-flag is
        // checked, not the value.
        if (hasX()) {
            output.writeInt32(1, getX());
        }
        if (hasY()) {
            output.writeInt32(2, getY());
        }
    }
}
