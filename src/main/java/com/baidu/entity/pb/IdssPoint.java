/*
 * Holds a point of three doubles, x, y and z, each paired with a flag that records whether it was
 * set, and converts it to and from the protobuf micro wire format. Setters, clear methods and
 * mergeFrom change the value and its flag together. writeTo and getSerializedSize use the flags to
 * emit only fields that are present. The point counts as initialized once x and y are set, while z
 * stays optional.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class IdssPoint extends MessageMicro {

    public static final int X_FIELD_NUMBER = 1;

    public static final int Y_FIELD_NUMBER = 2;

    public static final int Z_FIELD_NUMBER = 3;

    private boolean hasX;

    private double x_ = 0.0;

    private boolean hasY;

    private double y_ = 0.0;

    private boolean hasZ;

    private double z_ = 0.0;

    /**
     * Size computed by getSerializedSize, where -1 means not yet computed; only clear() resets it
     * to -1, and the setters leave it as it was.
     */
    private int cachedSize = -1;

    public static IdssPoint parseFrom(final byte[] data)
            throws InvalidProtocolBufferMicroException {
        // Uses the byte-array mergeFrom inherited from MessageMicro, which returns the base type,
        // so the result is cast back.
        return ((IdssPoint) (new IdssPoint()).mergeFrom(data));
    }

    public static IdssPoint parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return (new IdssPoint()).mergeFrom(input);
    }

    public final IdssPoint clear() {
        clearX();
        clearY();
        clearZ();
        // Drops the cached size so the next getCachedSize recomputes it for the now empty message.
        cachedSize = -1;
        return this;
    }

    public IdssPoint clearX() {
        hasX = false;
        // Zeroing the value along with the flag makes getX return 0.0 and makes writeTo skip field
        // 1.
        x_ = 0.0;
        return this;
    }

    public IdssPoint clearY() {
        hasY = false;
        y_ = 0.0;
        return this;
    }

    public IdssPoint clearZ() {
        hasZ = false;
        z_ = 0.0;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily on first use; getSerializedSize stores it as a side effect.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Adds one double entry's size for each present field, so an empty point has size 0.
        int size = 0;
        if (hasX()) {
            getX();
            size += CodedOutputStreamMicro.computeDoubleSize(1);
        }
        if (hasY()) {
            getY();
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        if (hasZ()) {
            getZ();
            size += CodedOutputStreamMicro.computeDoubleSize(3);
        }

        cachedSize = size;
        return size;
    }

    public double getX() {
        return x_;
    }

    public double getY() {
        return y_;
    }

    public double getZ() {
        return z_;
    }

    public boolean hasX() {
        return hasX;
    }

    public boolean hasY() {
        return hasY;
    }

    public boolean hasZ() {
        return hasZ;
    }

    /**
     * A point with only x and y set is valid, because z is not checked.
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
    public IdssPoint mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            final int tag = input.readTag();
            // Tags 9, 17 and 25 are fields 1, 2 and 3 with the 64-bit wire type.
            switch (tag) {
                // A tag of 0 marks the end of input and ends the loop.
                case 0:
                    return this;
                default: {
                    // Skips fields with other tags, and stops merging when the base class reports
                    // it could not consume the field.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 9: {
                    // A field that repeats in the input overwrites the earlier value, so the last
                    // one wins.
                    setX(input.readDouble());
                    break;
                }
                case 17: {
                    setY(input.readDouble());
                    break;
                }
                case 25:
                    // The missing break only reaches the end of the switch, and the loop then
                    // reads the next tag.
                    setZ(input.readDouble());
            }
        }

    }

    public IdssPoint setX(final double value) {
        hasX = true;
        x_ = value;
        return this;
    }

    public IdssPoint setY(final double value) {
        hasY = true;
        y_ = value;
        return this;
    }

    public IdssPoint setZ(final double value) {
        hasZ = true;
        z_ = value;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasX()) {
            output.writeDouble(1, getX());
        }
        if (hasY()) {
            output.writeDouble(2, getY());
        }
        if (hasZ()) {
            output.writeDouble(3, getZ());
        }
    }
}
