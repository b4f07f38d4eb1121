/*
 * Holds a pair of coordinates, x (field 1) and y (field 2), both doubles, and reads and writes
 * them in protobuf wire format via MessageMicro. Each field has a presence flag that its setter
 * raises and that clearX or clearY lowers along with the value. Sizing, writing and isInitialized
 * consult only those flags. getSerializedSize computes the serialized size and keeps it in
 * cachedSize for getCachedSize, and only clear() marks that cache stale.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JoinGroupPoint extends MessageMicro {

    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    private boolean hasX;
    private boolean hasY;
    private double x_ = 0.0d;
    private double y_ = 0.0d;
    /**
     * -1 means the size has not been computed yet; setters leave it untouched.
     */
    private int cachedSize = -1;

    public static JoinGroupPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JoinGroupPoint) new JoinGroupPoint().mergeFrom(data);
    }

    public final JoinGroupPoint clear() {
        clearX();
        clearY();
        this.cachedSize = -1;
        return this;
    }

    public JoinGroupPoint clearX() {
        this.hasX = false;
        this.x_ = 0.0d;
        return this;
    }

    public JoinGroupPoint clearY() {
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

    public double getX() {
        return this.x_;
    }

    public double getY() {
        return this.y_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasX()) {
            getX();
            // A double is always a fixed 8 bytes plus a one-byte tag here, so the size depends
            // only on the field number: one coordinate adds 9 bytes and both give 18.
            size = 0 + CodedOutputStreamMicro.computeDoubleSize(1);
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
     * Both coordinates are required, so a point with only x or only y is reported incomplete, even
     * when the set value is 0.0.
     */
    public final boolean isInitialized() {
        if (!this.hasX) {
            return false;
        }
        if (this.hasY) {
            return true;
        }
        return false;
    }

    @Override
    public JoinGroupPoint mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            // Tag 9 is field 1 and tag 17 is field 2, both with the 64-bit fixed wire type. A
            // double sent under any other wire type falls through to parseUnknownField and is not
            // stored; a tag of 0 ends the loop.
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            if (n == 9) {
                setX(codedInputReader.readDouble());
            } else if (n == 17) {
                setY(codedInputReader.readDouble());
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    public JoinGroupPoint setX(double x) {
        this.hasX = true;
        this.x_ = x;
        return this;
    }

    public JoinGroupPoint setY(double y) {
        this.hasY = true;
        this.y_ = y;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        // Writes x before y, matching the order in which getSerializedSize counts them.
        if (hasX()) {
            codedOutputWriter.writeDouble(1, getX());
        }
        if (hasY()) {
            codedOutputWriter.writeDouble(2, getY());
        }
    }

    public static JoinGroupPoint parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new JoinGroupPoint().mergeFrom(codedInputReader);
    }
}
