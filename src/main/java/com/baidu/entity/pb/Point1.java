/*
 * Holds a protocol buffer message with two double coordinates, x as field 1 and y as field 2.
 * isInitialized reports true only when both are present. mergeFrom reads fixed 64-bit values
 * through the setters, and writeTo emits the set fields in field order. getSerializedSize stores
 * its total in cachedSize for getCachedSize. clear() drops both values and the cached size.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Point1 extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * -1 marks the size as not computed; only clear() and getSerializedSize write this field.
     */
    private int cachedSize = -1;
    private boolean hasX;
    private boolean hasY;
    private double x_ = 0.0d;
    private double y_ = 0.0d;

    public static Point1 parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Point1) new Point1().mergeFrom(data);
    }

    public static Point1 parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Point1().mergeFrom(input);
    }

    public final Point1 clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public Point1 clearX() {
        this.hasX = false;
        this.x_ = 0.0d;
        return this;
    }

    public Point1 clearY() {
        this.hasY = false;
        this.y_ = 0.0d;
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
        // a double field's size depends only on its field number, not on the value
        if (hasX()) {
            getX();
            // Each double costs 1 tag byte + 8 fixed bytes, so with both coordinates set the total
            // is 9 + 9 = 18.
            size = 0 + CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            getY();
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public double getX() {
        return this.x_;
    }

    public double getY() {
        return this.y_;
    }

    public boolean hasX() {
        return this.hasX;
    }

    public boolean hasY() {
        return this.hasY;
    }

    public final boolean isInitialized() {
        // Unlike the int32 point messages, this one requires both coordinates, so a message
        // missing either reports false.
        if (!this.hasX) {
            return false;
        }
        if (!this.hasY) {
            return false;
        }
        return true;
    }

    @Override
    public Point1 mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 9 is field 1 and tag 17 is field 2, both with the 64-bit wire type. Other tags
            // are skipped, and a false result ends parsing.
            if (tag == 9) {
                setX(input.readDouble());
            } else if (tag == 17) {
                setY(input.readDouble());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public Point1 setX(double value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }

    public Point1 setY(double value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // An explicitly set 0.0 is still written, because only the has-flag is checked.
        if (hasX()) {
            output.writeDouble(1, getX());
        }
        if (hasY()) {
            output.writeDouble(2, getY());
        }
    }
}
