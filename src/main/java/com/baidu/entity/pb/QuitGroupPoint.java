/*
 * Holds a pair of doubles at fields 1 and 2 and encodes them as fixed 64-bit protobuf-micro
 * values. Setters mark a coordinate present, and clear methods unmark it and restore 0.0.
 * getSerializedSize and writeTo handle only the marked coordinates. mergeFrom accepts the fixed-64
 * tags for both fields, and isInitialized passes only when both coordinates are set.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QuitGroupPoint extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

    private boolean hasX;
    private double x_;

    private boolean hasY;
    private double y_;

    /**
     * -1 until getSerializedSize runs; setters leave it unchanged.
     */
    private int cachedSize;

    public QuitGroupPoint() {
        this.x_ = 0.0D;

        this.y_ = 0.0D;

        this.cachedSize = -1;
    }

    public static QuitGroupPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (QuitGroupPoint) new QuitGroupPoint()
                .mergeFrom(data);
    }

    public static QuitGroupPoint parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QuitGroupPoint().mergeFrom(in);
    }

    public final QuitGroupPoint clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public QuitGroupPoint clearX() {
        hasX = false;
        this.x_ = 0.0D;
        return this;
    }

    public QuitGroupPoint clearY() {
        hasY = false;
        this.y_ = 0.0D;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public double getX() {
        return this.x_;
    }

    public double getY() {
        return this.y_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // A double always takes eight bytes on the wire, so only the field number is passed to the
        // size call. With both fields flagged the size is 9 + 9 = 18: one tag byte plus eight
        // value bytes each.
        if (hasX()) {
            getX();
            size = CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            getY();
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasX() {
        return this.hasX;
    }

    public boolean hasY() {
        return this.hasY;
    }

    /**
     * Both coordinates are required; a point with only x set fails.
     */
    public final boolean isInitialized() {
        if (!this.hasX)
            return false;
        if (!this.hasY)
            return false;
        return true;
    }

    @Override
    public QuitGroupPoint mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            // Tag 9 is (1 << 3) | 1 and tag 17 is (2 << 3) | 1, where wire type 1 is fixed 64-bit.
            // These fields arriving under any other wire type fall through to parseUnknownField.
            if (tag == 9) {
                setX(in.readDouble());
            } else if (tag == 17) {
                setY(in.readDouble());
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QuitGroupPoint setX(double x) {
        this.hasX = true;
        this.x_ = x;
        return this;
    }

    public QuitGroupPoint setY(double y) {
        this.hasY = true;
        this.y_ = y;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        if (hasX())
            out.writeDouble(1, getX());
        if (hasY())
            out.writeDouble(2, getY());
    }
}
