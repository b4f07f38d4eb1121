/*
 * Holds a point with two required double coordinates, x and y, and converts it to and from the
 * protobuf wire format. Each coordinate has a has-flag raised by its setter and lowered by its
 * clear method, and only flagged coordinates are written or counted. mergeFrom reads tags until
 * input ends, and getSerializedSize stores its total in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 鉴权点
 */
public final  class EntryAuthPoint extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

    public static EntryAuthPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EntryAuthPoint)(new EntryAuthPoint()).mergeFrom(data);
    }
    private double x_ = 0.0D;
    private boolean hasX;
    public boolean hasX() { return this.hasX; }
    public double getX() { return this.x_; }
    public EntryAuthPoint setX(double value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }
    public EntryAuthPoint clearX() {
        this.hasX = false;
        this.x_ = 0.0D;
        return this;
    }

    private double y_ = 0.0D;
    private boolean hasY;
    public boolean hasY() { return this.hasY; }
    public double getY() { return this.y_; }
    public EntryAuthPoint setY(double value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }
    public EntryAuthPoint clearY() {
        this.hasY = false;
        this.y_ = 0.0D;
        return this;
    }

    /**
     * A point is complete only when both coordinates were set; a zero value still counts once its
     * flag is raised.
     */
    public final boolean isInitialized() {
        if (!this.hasX) return false;
        if (!this.hasY) return false;
        return true;
    }

    public EntryAuthPoint() { this.cachedSize = -1; }

    @Override
    public EntryAuthPoint mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 9 is field 1 with the 64-bit fixed wire type and 17 is field 2 with the same
            // type. A coordinate sent under any other wire type matches neither case and goes to
            // parseUnknownField.
            switch (tag) {
                case 0:
                    return this;
                case 9:
                    setX(input.readDouble());
                    break;
                case 17:
                    setY(input.readDouble());
                    break;
                default:
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasX()) {
            output.writeDouble(1, getX());
        }
        if (hasY()) {
            output.writeDouble(2, getY());
        }
    }

    private int cachedSize;
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasX()) {
            // A double always takes eight bytes, so the size depends only on the field number: one
            // tag byte plus eight gives 9, and both coordinates give 18.
            size += CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public static EntryAuthPoint parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EntryAuthPoint()).mergeFrom(input);
    }


    /**
     * Also resets cachedSize to -1, because the setters leave any earlier cached size in place.
     */
    public final EntryAuthPoint clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }
}
