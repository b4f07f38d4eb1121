/*
 * Carries two optional signed integers, radius as field 1 and pixel as field 2, each with a
 * presence flag. Both use the sint32 zigzag varint form, so small negative values stay short on
 * the wire. getSerializedSize, writeTo and mergeFrom all use the sint32 variants so that the three
 * agree.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MapControlMessage extends MessageMicro {
    public static final int PIXEL_FIELD_NUMBER = 2;
    public static final int RADIUS_FIELD_NUMBER = 1;
    /**
     * The presence flags decide what is written, so a value of 0 set through a setter is still
     * sent.
     */
    private boolean hasPixel;
    private boolean hasRadius;
    private int radius_ = 0;
    private int pixel_ = 0;
    private int cachedSize = -1;

    public static MapControlMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (MapControlMessage) new MapControlMessage().mergeFrom(bytes);
    }

    public final MapControlMessage clear() {
        clearRadius();
        clearPixel();
        this.cachedSize = -1;
        return this;
    }

    public MapControlMessage clearPixel() {
        this.hasPixel = false;
        this.pixel_ = 0;
        return this;
    }

    public MapControlMessage clearRadius() {
        this.hasRadius = false;
        this.radius_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getPixel() {
        return this.pixel_;
    }

    public int getRadius() {
        return this.radius_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        if (hasRadius()) {
            // Zigzag maps -1 to 1 and 1 to 2, so a radius of -1 costs one tag byte plus one value
            // byte, 2 in total.
            size = CodedOutputStreamMicro.computeSInt32Size(1, getRadius()) + 0;
        } else {
            size = 0;
        }
        if (hasPixel()) {
            size += CodedOutputStreamMicro.computeSInt32Size(2, getPixel());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasPixel() {
        return this.hasPixel;
    }

    public boolean hasRadius() {
        return this.hasRadius;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MapControlMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 and tag 16 is field 2, both varints. They must be read with
            // readSInt32 to undo the zigzag mapping used by writeSInt32.
            if (tag == 8) {
                setRadius(input.readSInt32());
            } else if (tag != 16) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                setPixel(input.readSInt32());
            }
        }
    }

    public MapControlMessage setPixel(int value) {
        this.hasPixel = true;
        this.pixel_ = value;
        return this;
    }

    public MapControlMessage setRadius(int value) {
        this.hasRadius = true;
        this.radius_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Radius is written before pixel, in field-number order, and each only when its flag is
        // set.
        if (hasRadius()) {
            output.writeSInt32(1, getRadius());
        }
        if (hasPixel()) {
            output.writeSInt32(2, getPixel());
        }
    }

    public static MapControlMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MapControlMessage().mergeFrom(input);
    }
}
