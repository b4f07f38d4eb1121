/*
 * Carries two optional byte-string fields, passing point (field 1) and driving time (field 2), as
 * a protobuf message. Setters raise a has-flag, and clear methods drop it and restore the shared
 * empty byte string. getSerializedSize and writeTo handle only flagged fields, in field-number
 * order. mergeFrom sends tags 10 and 18 to the matching setters. The result of getSerializedSize
 * is kept in cachedSize until it is computed again.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class OverviewInfo extends MessageMicro {

    public static final int DRIVING_TIME_FIELD_NUMBER = 2;
    public static final int PASSING_POINT_FIELD_NUMBER = 1;
    private int cachedSize;
    private ByteStringMicro drivingTime_;
    private boolean hasDrivingTime;
    private boolean hasPassingPoint;
    private ByteStringMicro passingPoint_;

    /**
     * Both fields start as the shared empty byte string with their flags false. cachedSize starts
     * at -1 to mark the size as not yet computed.
     */
    public OverviewInfo() {
        ByteStringMicro empty = ByteStringMicro.EMPTY;
        this.passingPoint_ = empty;
        this.drivingTime_ = empty;
        this.cachedSize = -1;
    }

    public static OverviewInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (OverviewInfo) (new OverviewInfo()).mergeFrom(data);
    }

    /**
     * Resets both fields and marks the cached size as stale so the instance can be reused.
     */
    public final OverviewInfo clear() {
        this.clearPassingPoint();
        this.clearDrivingTime();
        this.cachedSize = -1;
        return this;
    }

    public OverviewInfo clearDrivingTime() {
        this.hasDrivingTime = false;
        this.drivingTime_ = ByteStringMicro.EMPTY;
        return this;
    }

    public OverviewInfo clearPassingPoint() {
        this.hasPassingPoint = false;
        this.passingPoint_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Computes the size only when none is stored. Setters leave the stored value alone, so it can
     * lag behind later changes.
     */
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public ByteStringMicro getDrivingTime() {
        return this.drivingTime_;
    }

    public ByteStringMicro getPassingPoint() {
        return this.passingPoint_;
    }

    /**
     * Each flagged field costs a tag byte, a length and its data. Example: a 4-byte passing point
     * and a 2-byte driving time give (1+1+4) + (1+1+2) = 10.
     */
    public int getSerializedSize() {
        int size = 0;
        if (this.hasPassingPoint()) {
            size = CodedOutputStreamMicro.computeBytesSize(1, this.getPassingPoint());
        }

        int total = size;
        if (this.hasDrivingTime()) {
            total = size + CodedOutputStreamMicro.computeBytesSize(2, this.getDrivingTime());
        }

        this.cachedSize = total;
        return total;
    }

    public boolean hasDrivingTime() {
        return this.hasDrivingTime;
    }

    public boolean hasPassingPoint() {
        return this.hasPassingPoint;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads until a zero tag. If a field repeats, the last value wins. Unknown tags go to
     * parseUnknownField, and a false result ends parsing.
     */
    public OverviewInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            case 10:
                this.setPassingPoint(input.readBytes());
                break;
            case 18:
                this.setDrivingTime(input.readBytes());
                break;
            default:
                if (!this.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    /**
     * No null check: the argument is stored as given and the flag is set.
     */
    public OverviewInfo setDrivingTime(ByteStringMicro drivingTime) {
        this.hasDrivingTime = true;
        this.drivingTime_ = drivingTime;
        return this;
    }

    public OverviewInfo setPassingPoint(ByteStringMicro passingPoint) {
        this.hasPassingPoint = true;
        this.passingPoint_ = passingPoint;
        return this;
    }

    /**
     * Writes in the same order and encodings that getSerializedSize counts, so the two must change
     * together.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasPassingPoint()) {
            output.writeBytes(1, this.getPassingPoint());
        }

        if (this.hasDrivingTime()) {
            output.writeBytes(2, this.getDrivingTime());
        }

    }

    public static OverviewInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new OverviewInfo()).mergeFrom(input);
    }
}
