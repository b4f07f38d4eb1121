/*
 * Holds a message with two double fields, x (field 1) and y (field 2). Each field has a flag that
 * its setter sets and its clearer resets. writeTo and getSerializedSize handle only the fields
 * whose flag is set, and getSerializedSize stores its total in cachedSize for getCachedSize.
 * mergeFrom reads tags until a 0 tag: tags 9 and 17 assign the doubles, and every other tag goes
 * to parseUnknownField.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class GetGroupMsgPoint extends
        MessageMicro {
    // message fields
    public static final int X_FIELD_NUMBER = 1;
    /**
     * Presence is recorded here, not in x_, so an explicit 0.0 given to setX still counts as set
     * and is still written.
     */
    private boolean hasX;
    private double x_ = 0.0;

    public boolean hasX() {
        return hasX;
    }

    public double getX() {
        return x_;
    }

    public GetGroupMsgPoint setX(double value) {
        hasX = true;
        x_ = value;
        return this;
    }

    public GetGroupMsgPoint clearX() {
        hasX = false;
        x_ = 0.0;
        return this;
    }

    public static final int Y_FIELD_NUMBER = 2;
    private boolean hasY;
    private double y_ = 0.0;

    public boolean hasY() {
        return hasY;
    }

    public double getY() {
        return y_;
    }

    public GetGroupMsgPoint setY(double value) {
        hasY = true;
        y_ = value;
        return this;
    }

    public GetGroupMsgPoint clearY() {
        hasY = false;
        y_ = 0.0;
        return this;
    }

    /**
     * -1 means no size has been computed yet; getSerializedSize overwrites it on every call and
     * clear() sets it back to -1.
     */
    private int cachedSize = -1;

    /**
     * Both coordinates must have been set, even to 0.0; a point with only x reports false.
     */
    public final boolean isInitialized() {
        if (!hasX)
            return false;
        if (!hasY)
            return false;
        return true;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        if (hasX()) {
            output.u(X_FIELD_NUMBER, getX());
        }
        if (hasY()) {
            output.u(Y_FIELD_NUMBER, getY());
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasX()) {
            // Only the field number is passed because a double travels as wire type 1, eight fixed
            // bytes, so its size does not depend on the value.
            size += c_2.d(X_FIELD_NUMBER);
        }
        if (hasY()) {
            size += c_2.d(Y_FIELD_NUMBER);
        }
        cachedSize = size;
        return size;
    }

    public final GetGroupMsgPoint clear() {
        clearX();
        clearY();
        cachedSize = -1;
        return this;
    }

    @Override
    public GetGroupMsgPoint mergeFrom(b_2 input)
            throws IOException {
        while (true) {
            int tag = input.n();
            switch (tag) {
                case 0:
                    return this;

                // Putting default before the numbered cases changes nothing in a Java switch; when
                // parseUnknownField returns false, parsing stops and returns what has been read so
                // far.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 9 is field 1 with wire type 1 (1 << 3 | 1), and tag 17 is field 2 with the
                // same wire type; a repeated tag overwrites the earlier value.
                case 9: {
                    setX(input.c());
                    break;
                }
                case 17: {
                    setY(input.c());
                    break;
                }
            }
        }
    }

    public static GetGroupMsgPoint parseFrom(b_2 input)
            throws IOException {
        return new GetGroupMsgPoint().mergeFrom(input);
    }

    public static GetGroupMsgPoint parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (GetGroupMsgPoint) new GetGroupMsgPoint().mergeFrom(data);
    }
}
