/*
 * Stores a two-coordinate point as a protobuf-micro message with two required doubles, x as field
 * 1 and y as field 2. Each double is written at fixed width, so the size depends only on which
 * fields are present. MatchGroupDataReq nests three of these and counts itself incomplete unless
 * each one has both coordinates.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupPoint extends MessageMicro {

    public final MatchGroupPoint clear() {
        clearX();
        clearY();
        cachedSize = -1;
        return this;
    }

    private int cachedSize = -1;

    private boolean hasX;
    private double x_ = 0D;
    public boolean hasX() {
        return hasX;
    }
    public double getX() {
        return x_;
    }
    /**
     * Any double counts once set, including 0, negatives and NaN, because only the flag decides
     * presence.
     */
    public MatchGroupPoint setX(double value) {
        hasX = true;
        x_ = value;
        return this;
    }
    public MatchGroupPoint clearX() {
        hasX = false;
        x_ = 0D;
        return this;
    }

    private boolean hasY;
    private double y_ = 0D;
    public boolean hasY() {
        return hasY;
    }
    public double getY() {
        return y_;
    }
    public MatchGroupPoint setY(double value) {
        hasY = true;
        y_ = value;
        return this;
    }
    public MatchGroupPoint clearY() {
        hasY = false;
        y_ = 0D;
        return this;
    }

    /**
     * Both coordinates are required. A point left at its default 0,0 is not initialized, while one
     * explicitly set to 0,0 is.
     */
    public final boolean isInitialized() {
        if (!hasX) {
            return false;
        }
        if (!hasY) {
            return false;
        }
        return true;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }


    @Override
    public int getSerializedSize() {
        // Example: with only x set the size is one tag byte plus eight value bytes, which is 9;
        // with both fields set it is 18.
        int size = 0;
        // a double field has a fixed size, only the tag matters
        if (hasX()) {
            getX();
            size += CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            getY();
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        cachedSize = size;
        return size;
    }


    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in field-number order, so the output stays in ascending tag order.
        if (hasX()) {
            output.writeDouble(1, getX());
        }
        if (hasY()) {
            output.writeDouble(2, getY());
        }
    }


    @Override
    public MatchGroupPoint mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 9 is field 1 and tag 17 is field 2, both with the 64-bit wire type. An x or
                // y sent with any other wire type matches neither case and goes to
                // parseUnknownField.
                case 9: {
                    setX(input.readDouble());
                    break;
                }
                case 17: {
                    setY(input.readDouble());
                    break;
                }
            }
        }
    }


    public static MatchGroupPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (MatchGroupPoint)new MatchGroupPoint().mergeFrom(data);
    }


    public static MatchGroupPoint parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MatchGroupPoint().mergeFrom(input);
    }

    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

}
