/*
 * Holds an ETA point with two required double coordinates, x and y, and converts it to and from
 * the protobuf wire format. Setters raise a has-flag per coordinate and clear methods lower it,
 * and writeTo and getSerializedSize consider only flagged coordinates. mergeFrom reads tags until
 * input ends, and the computed size is kept in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final  class EtaPoint extends MessageMicro {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

    public static EtaPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EtaPoint)(new EtaPoint()).mergeFrom(data);
    }
    private double x_ = 0.0D;
    private boolean hasX;
    public boolean hasX() { return this.hasX; }
    public double getX() { return this.x_; }
    public EtaPoint setX(double value) {
        this.hasX = true;
        this.x_ = value;
        return this;
    }
    public EtaPoint clearX() {
        this.hasX = false;
        this.x_ = 0.0D;
        return this;
    }

    private double y_ = 0.0D;
    private boolean hasY;
    public boolean hasY() { return this.hasY; }
    public double getY() { return this.y_; }
    public EtaPoint setY(double value) {
        this.hasY = true;
        this.y_ = value;
        return this;
    }
    public EtaPoint clearY() {
        this.hasY = false;
        this.y_ = 0.0D;
        return this;
    }

    /**
     * Both coordinates must have been set; a default 0.0 does not count unless its setter was
     * called.
     */
    public final boolean isInitialized() {
        if (!this.hasX) return false;
        if (!this.hasY) return false;
        return true;
    }

    /**
     * -1 means the size has not been computed, so getCachedSize computes it on first use.
     */
    public EtaPoint() { this.cachedSize = -1; }

    @Override
    public EtaPoint mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 9 is field 1 and 17 is field 2, both with the 64-bit fixed wire type; 0 ends the
            // input. A later duplicate overwrites the earlier coordinate.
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
                    // Unlisted tags go to the base class; if it returns false, parsing ends early
                    // with the message as filled so far.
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
            // Doubles are always eight bytes, so each coordinate costs 1 tag byte plus 8, or 9; a
            // full point is 18 bytes.
            size += CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public static EtaPoint parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EtaPoint()).mergeFrom(input);
    }


    /**
     * Resets cachedSize as well, since setters do not invalidate it.
     */
    public final EtaPoint clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }
}
