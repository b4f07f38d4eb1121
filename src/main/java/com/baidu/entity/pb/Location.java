/*
 * Holds two optional double values, lat and lng, as a protobuf-micro message that can be parsed
 * from and written to the wire format. Each value has a presence flag that its setter raises and
 * its clear method drops. getSerializedSize and writeTo only handle present values, in field order
 * 1 then 2. getSerializedSize stores its total in cachedSize, which getCachedSize reuses until
 * clear resets it to -1. mergeFrom reads tags until the input ends, so parsing into an existing
 * instance overwrites only the fields that appear.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Location extends MessageMicro {
    public static final int LAT_FIELD_NUMBER = 1;
    public static final int LNG_FIELD_NUMBER = 2;
    private boolean hasLat;
    private boolean hasLng;
    private double lat_ = 0.0d;
    private double lng_ = 0.0d;
    /**
     * -1 means no size has been computed yet; setters leave it unchanged, so it keeps the size
     * from the last getSerializedSize call.
     */
    private int cachedSize = -1;

    public static Location parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Location) new Location().mergeFrom(data);
    }

    public final Location clear() {
        clearLat();
        clearLng();
        this.cachedSize = -1;
        return this;
    }

    public Location clearLat() {
        this.hasLat = false;
        this.lat_ = 0.0d;
        return this;
    }

    public Location clearLng() {
        this.hasLng = false;
        this.lng_ = 0.0d;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public double getLat() {
        return this.lat_;
    }

    public double getLng() {
        return this.lng_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasLat()) {
            getLat();
            // A double always takes eight bytes after its tag, so only the field number is passed
            // and the value is not needed for the size.
            size = CodedOutputStreamMicro.computeDoubleSize(1) + 0;
        }
        if (hasLng()) {
            getLng();
            size += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasLat() {
        return this.hasLat;
    }

    public boolean hasLng() {
        return this.hasLng;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Location mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 9 is field 1 with the 64-bit wire type and tag 17 is field 2 with the same type;
            // a repeated tag overwrites the earlier value, so the last one read wins.
            if (tag == 9) {
                setLat(input.readDouble());
            } else if (tag == 17) {
                setLng(input.readDouble());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public Location setLat(double value) {
        this.hasLat = true;
        this.lat_ = value;
        return this;
    }

    public Location setLng(double value) {
        this.hasLng = true;
        this.lng_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasLat()) {
            output.writeDouble(1, getLat());
        }
        if (hasLng()) {
            output.writeDouble(2, getLng());
        }
    }

    public static Location parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Location().mergeFrom(input);
    }
}
