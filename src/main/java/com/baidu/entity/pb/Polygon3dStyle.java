/*
 * Holds a style message of ten optional scalar fields: four ints, four floats, a boolean and a
 * direction int. It converts the message to and from the protobuf wire format through the micro
 * runtime's coded streams. Each field pairs a value with a has-flag: setters raise the flag, clear
 * methods drop it and restore the default, and only flagged fields are sized or written. mergeFrom
 * reads tags until the input ends and routes each one to a setter. getSerializedSize must agree
 * byte for byte with writeTo, and its result is kept in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * Every field is optional. The *_FIELD_NUMBER constants give the numbers that writeTo and
 * getSerializedSize use as literals.
 */
public final class Polygon3dStyle extends MessageMicro {
    public static final int ANGLE_FIELD_NUMBER = 8;
    public static final int BG_COLOR_FIELD_NUMBER = 1;
    public static final int BORDER_COLOR_FIELD_NUMBER = 4;
    public static final int BORDER_WIDTH_FIELD_NUMBER = 5;
    public static final int DIR_FIELD_NUMBER = 10;
    public static final int DOWN = 3;
    public static final int FILTER_FIELD_NUMBER = 6;
    public static final int H_RATIO_FIELD_NUMBER = 9;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int SIDE_COLOR_FIELD_NUMBER = 3;
    public static final int TOP_COLOR_FIELD_NUMBER = 2;
    public static final int UP = 2;
    public static final int USE_BORDER_FIELD_NUMBER = 7;
    /**
     * Presence flags: a field set to its default, for example setDir(0), still has its flag true
     * and is written, while a field that was never set or was cleared is left out.
     */
    private boolean hasAngle;
    private boolean hasBgColor;
    private boolean hasBorderColor;
    private boolean hasBorderWidth;
    private boolean hasDir;
    private boolean hasFilter;
    private boolean hasHRatio;
    private boolean hasSideColor;
    private boolean hasTopColor;
    private boolean hasUseBorder;
    private int bgColor_ = 0;
    private int topColor_ = 0;
    private int sideColor_ = 0;
    private int borderColor_ = 0;
    private float borderWidth_ = 0.0f;
    private float filter_ = 0.0f;
    private boolean useBorder_ = false;
    private float angle_ = 0.0f;
    private float hRatio_ = 0.0f;
    private int dir_ = 0;
    /**
     * -1 means no size has been computed yet. getSerializedSize stores each result here and clear
     * resets it to -1, but setters leave it unchanged, so getCachedSize after a setter reports the
     * state at the last computation.
     */
    private int cachedSize = -1;

    /**
     * mergeFrom(byte[]) comes from the base class, so its result is cast back to this type;
     * malformed bytes raise InvalidProtocolBufferMicroException.
     */
    public static Polygon3dStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Polygon3dStyle) new Polygon3dStyle().mergeFrom(data);
    }

    public static Polygon3dStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Polygon3dStyle().mergeFrom(input);
    }

    /**
     * Resets all ten fields and their flags and invalidates the cached size, so the instance can
     * be reused for another mergeFrom; returns this for chaining.
     */
    public final Polygon3dStyle clear() {
        clearBgColor();
        clearTopColor();
        clearSideColor();
        clearBorderColor();
        clearBorderWidth();
        clearFilter();
        clearUseBorder();
        clearAngle();
        clearHRatio();
        clearDir();
        this.cachedSize = -1;
        return this;
    }

    public Polygon3dStyle clearAngle() {
        this.hasAngle = false;
        this.angle_ = 0.0f;
        return this;
    }

    public Polygon3dStyle clearBgColor() {
        this.hasBgColor = false;
        this.bgColor_ = 0;
        return this;
    }

    public Polygon3dStyle clearBorderColor() {
        this.hasBorderColor = false;
        this.borderColor_ = 0;
        return this;
    }

    public Polygon3dStyle clearBorderWidth() {
        this.hasBorderWidth = false;
        this.borderWidth_ = 0.0f;
        return this;
    }

    public Polygon3dStyle clearDir() {
        this.hasDir = false;
        this.dir_ = 0;
        return this;
    }

    public Polygon3dStyle clearFilter() {
        this.hasFilter = false;
        this.filter_ = 0.0f;
        return this;
    }

    public Polygon3dStyle clearHRatio() {
        this.hasHRatio = false;
        this.hRatio_ = 0.0f;
        return this;
    }

    public Polygon3dStyle clearSideColor() {
        this.hasSideColor = false;
        this.sideColor_ = 0;
        return this;
    }

    public Polygon3dStyle clearTopColor() {
        this.hasTopColor = false;
        this.topColor_ = 0;
        return this;
    }

    public Polygon3dStyle clearUseBorder() {
        this.hasUseBorder = false;
        this.useBorder_ = false;
        return this;
    }

    public float getAngle() {
        return this.angle_;
    }

    public int getBgColor() {
        return this.bgColor_;
    }

    public int getBorderColor() {
        return this.borderColor_;
    }

    public float getBorderWidth() {
        return this.borderWidth_;
    }

    /**
     * The size is computed only when none is cached. A cached 0 for an empty message counts as
     * valid, since only negative values trigger the computation.
     */
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getDir() {
        return this.dir_;
    }

    public float getFilter() {
        return this.filter_;
    }

    public float getHRatio() {
        return this.hRatio_;
    }

    /**
     * Sums the encoded bytes of each present field in field-number order, and every tag here fits
     * in one byte. For example, bgColor 300 costs 1 tag byte plus 2 varint bytes = 3, a float
     * costs 1 + 4 = 5 and a bool 1 + 1 = 2, so bgColor 300 with borderWidth set gives 8.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasBgColor()) {
            // This assigns instead of adding because size is still 0 here. Under the standard
            // encoding a negative int32 takes ten varint bytes.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getBgColor());
        }
        if (hasTopColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getTopColor());
        }
        if (hasSideColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getSideColor());
        }
        if (hasBorderColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getBorderColor());
        }
        if (hasBorderWidth()) {
            getBorderWidth();
            // computeFloatSize takes only the field number, because a float always encodes as four
            // fixed bytes after its tag.
            size += CodedOutputStreamMicro.computeFloatSize(5);
        }
        if (hasFilter()) {
            getFilter();
            size += CodedOutputStreamMicro.computeFloatSize(6);
        }
        if (hasUseBorder()) {
            getUseBorder();
            size += CodedOutputStreamMicro.computeBoolSize(7);
        }
        if (hasAngle()) {
            getAngle();
            size += CodedOutputStreamMicro.computeFloatSize(8);
        }
        if (hasHRatio()) {
            getHRatio();
            size += CodedOutputStreamMicro.computeFloatSize(9);
        }
        if (hasDir()) {
            // dir is sized as uint32 to match its writeUInt32 call in writeTo.
            size += CodedOutputStreamMicro.computeUInt32Size(10, getDir());
        }
        this.cachedSize = size;
        return size;
    }

    public int getSideColor() {
        return this.sideColor_;
    }

    public int getTopColor() {
        return this.topColor_;
    }

    public boolean getUseBorder() {
        return this.useBorder_;
    }

    public boolean hasAngle() {
        return this.hasAngle;
    }

    public boolean hasBgColor() {
        return this.hasBgColor;
    }

    public boolean hasBorderColor() {
        return this.hasBorderColor;
    }

    public boolean hasBorderWidth() {
        return this.hasBorderWidth;
    }

    public boolean hasDir() {
        return this.hasDir;
    }

    public boolean hasFilter() {
        return this.hasFilter;
    }

    public boolean hasHRatio() {
        return this.hasHRatio;
    }

    public boolean hasSideColor() {
        return this.hasSideColor;
    }

    public boolean hasTopColor() {
        return this.hasTopColor;
    }

    public boolean hasUseBorder() {
        return this.hasUseBorder;
    }

    /**
     * No field is required, so every state is complete, including an empty one.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until readTag returns 0, the end of input, and stores each known field through
     * its setter. That sets the has-flags, and a field repeated in the input keeps its last value.
     * Fields absent from the input keep their current values, which makes this a merge rather than
     * a reset.
     */
    @Override
    public Polygon3dStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each case is a wire tag: the field number shifted left three bits plus the wire
                // type. So 8 is field 1 as a varint, 45 is field 5 (40) plus type 5 for a fixed
                // 32-bit float, and 80 is field 10 as a varint.
                case 8:
                    setBgColor(input.readInt32());
                    break;
                case 16:
                    setTopColor(input.readInt32());
                    break;
                case 24:
                    setSideColor(input.readInt32());
                    break;
                case 32:
                    setBorderColor(input.readInt32());
                    break;
                case 45:
                    setBorderWidth(input.readFloat());
                    break;
                case 53:
                    setFilter(input.readFloat());
                    break;
                case 56:
                    setUseBorder(input.readBool());
                    break;
                case 69:
                    setAngle(input.readFloat());
                    break;
                case 77:
                    setHRatio(input.readFloat());
                    break;
                case 80:
                    setDir(input.readInt32());
                    break;
                // Other tags go to parseUnknownField. When it returns false, parsing stops and
                // this is returned with the fields read so far.
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public Polygon3dStyle setAngle(float value) {
        this.hasAngle = true;
        this.angle_ = value;
        return this;
    }

    public Polygon3dStyle setBgColor(int value) {
        this.hasBgColor = true;
        this.bgColor_ = value;
        return this;
    }

    public Polygon3dStyle setBorderColor(int value) {
        this.hasBorderColor = true;
        this.borderColor_ = value;
        return this;
    }

    public Polygon3dStyle setBorderWidth(float value) {
        this.hasBorderWidth = true;
        this.borderWidth_ = value;
        return this;
    }

    public Polygon3dStyle setDir(int value) {
        this.hasDir = true;
        this.dir_ = value;
        return this;
    }

    public Polygon3dStyle setFilter(float value) {
        this.hasFilter = true;
        this.filter_ = value;
        return this;
    }

    public Polygon3dStyle setHRatio(float value) {
        this.hasHRatio = true;
        this.hRatio_ = value;
        return this;
    }

    public Polygon3dStyle setSideColor(int value) {
        this.hasSideColor = true;
        this.sideColor_ = value;
        return this;
    }

    public Polygon3dStyle setTopColor(int value) {
        this.hasTopColor = true;
        this.topColor_ = value;
        return this;
    }

    public Polygon3dStyle setUseBorder(boolean value) {
        this.hasUseBorder = true;
        this.useBorder_ = value;
        return this;
    }

    /**
     * Writes present fields in ascending field-number order under the same has-checks as
     * getSerializedSize, so the bytes written match the size computed there. The float writes pass
     * the value before the field number, unlike the int and bool writes.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasBgColor()) {
            output.writeInt32(1, getBgColor());
        }
        if (hasTopColor()) {
            output.writeInt32(2, getTopColor());
        }
        if (hasSideColor()) {
            output.writeInt32(3, getSideColor());
        }
        if (hasBorderColor()) {
            output.writeInt32(4, getBorderColor());
        }
        if (hasBorderWidth()) {
            output.writeFloat(getBorderWidth(), 5);
        }
        if (hasFilter()) {
            output.writeFloat(getFilter(), 6);
        }
        if (hasUseBorder()) {
            output.writeBool(7, getUseBorder());
        }
        if (hasAngle()) {
            output.writeFloat(getAngle(), 8);
        }
        if (hasHRatio()) {
            output.writeFloat(getHRatio(), 9);
        }
        if (hasDir()) {
            output.writeUInt32(10, getDir());
        }
    }
}
