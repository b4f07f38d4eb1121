/*
 * Holds a style message of eight optional fields (three ints, a float width, two strings and two
 * booleans) and moves it to and from the protobuf wire format via the micro runtime's coded
 * streams. Each field has a has-flag that its setter raises and its clear method drops.
 * getSerializedSize and writeTo handle only flagged fields, in field-number order, and must agree
 * byte for byte. mergeFrom walks the input tags and routes each known one to its setter, and the
 * computed size is cached for getCachedSize until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PolygonStyle extends MessageMicro {
    public static final int BG_COLOR_FIELD_NUMBER = 1;
    public static final int BORDER_COLOR_FIELD_NUMBER = 2;
    public static final int BORDER_WIDTH_FIELD_NUMBER = 3;
    public static final int FILL_COLOR_FIELD_NUMBER = 4;
    public static final int TEXTURE_FIELD_NUMBER = 5;
    public static final int TEXTURE_TYPE_FIELD_NUMBER = 6;
    public static final int USE_BORDER_FIELD_NUMBER = 7;
    public static final int USE_TEXTURE_FIELD_NUMBER = 8;
    /**
     * Presence flags: a field explicitly set to its default, for example setUseBorder(false), is
     * still written, while a field that was never set or was cleared is omitted.
     */
    private boolean hasBgColor;
    private boolean hasBorderColor;
    private boolean hasBorderWidth;
    private boolean hasFillColor;
    private boolean hasTexture;
    private boolean hasTextureType;
    private boolean hasUseBorder;
    private boolean hasUseTexture;
    private int bgColor_ = 0;
    private int borderColor_ = 0;
    private float borderWidth_ = 0.0f;
    private int fillColor_ = 0;
    /**
     * Strings start as the empty string rather than null. setTexture and setTextureType store the
     * given reference as is, with no null check.
     */
    private String texture_ = "";
    private String textureType_ = "";
    private boolean useBorder_ = false;
    private boolean useTexture_ = false;
    /**
     * -1 means no size has been computed. Setters leave this unchanged; only getSerializedSize
     * refreshes it and only clear resets it.
     */
    private int cachedSize = -1;

    /**
     * mergeFrom(byte[]) is inherited, so its result is cast back to this type; malformed bytes
     * raise InvalidProtocolBufferMicroException.
     */
    public static PolygonStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PolygonStyle) new PolygonStyle().mergeFrom(data);
    }

    public static PolygonStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PolygonStyle().mergeFrom(input);
    }

    /**
     * Resets all eight fields, their flags and the cached size, so the instance can be filled
     * again by mergeFrom; returns this for chaining.
     */
    public final PolygonStyle clear() {
        clearBgColor();
        clearBorderColor();
        clearBorderWidth();
        clearFillColor();
        clearTexture();
        clearTextureType();
        clearUseBorder();
        clearUseTexture();
        this.cachedSize = -1;
        return this;
    }

    public PolygonStyle clearBgColor() {
        this.hasBgColor = false;
        this.bgColor_ = 0;
        return this;
    }

    public PolygonStyle clearBorderColor() {
        this.hasBorderColor = false;
        this.borderColor_ = 0;
        return this;
    }

    public PolygonStyle clearBorderWidth() {
        this.hasBorderWidth = false;
        this.borderWidth_ = 0.0f;
        return this;
    }

    public PolygonStyle clearFillColor() {
        this.hasFillColor = false;
        this.fillColor_ = 0;
        return this;
    }

    public PolygonStyle clearTexture() {
        this.hasTexture = false;
        this.texture_ = "";
        return this;
    }

    public PolygonStyle clearTextureType() {
        this.hasTextureType = false;
        this.textureType_ = "";
        return this;
    }

    public PolygonStyle clearUseBorder() {
        this.hasUseBorder = false;
        this.useBorder_ = false;
        return this;
    }

    public PolygonStyle clearUseTexture() {
        this.hasUseTexture = false;
        this.useTexture_ = false;
        return this;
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
     * Computes the size only when the cached value is negative, so a cached 0 for an empty message
     * is reused.
     */
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getFillColor() {
        return this.fillColor_;
    }

    /**
     * Counts only flagged fields. Under the standard encoding a string costs a tag byte, a varint
     * length and its UTF-8 bytes. For example, texture "abc" adds 1 + 1 + 3 = 5, and with
     * borderWidth set (1 + 4 = 5) the total is 10.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasBgColor()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getBgColor());
        }
        if (hasBorderColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getBorderColor());
        }
        if (hasBorderWidth()) {
            getBorderWidth();
            // The float size depends only on the field number, since a float is always four fixed
            // bytes after its tag.
            size += CodedOutputStreamMicro.computeFloatSize(3);
        }
        if (hasFillColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getFillColor());
        }
        if (hasTexture()) {
            size += CodedOutputStreamMicro.computeStringSize(5, getTexture());
        }
        if (hasTextureType()) {
            size += CodedOutputStreamMicro.computeStringSize(6, getTextureType());
        }
        if (hasUseBorder()) {
            getUseBorder();
            size += CodedOutputStreamMicro.computeBoolSize(7);
        }
        if (hasUseTexture()) {
            getUseTexture();
            size += CodedOutputStreamMicro.computeBoolSize(8);
        }
        this.cachedSize = size;
        return size;
    }

    public String getTexture() {
        return this.texture_;
    }

    public String getTextureType() {
        return this.textureType_;
    }

    public boolean getUseBorder() {
        return this.useBorder_;
    }

    public boolean getUseTexture() {
        return this.useTexture_;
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

    public boolean hasFillColor() {
        return this.hasFillColor;
    }

    public boolean hasTexture() {
        return this.hasTexture;
    }

    public boolean hasTextureType() {
        return this.hasTextureType;
    }

    public boolean hasUseBorder() {
        return this.hasUseBorder;
    }

    public boolean hasUseTexture() {
        return this.hasUseTexture;
    }

    /**
     * No field is required, so any state, even an empty one, is complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. Each tag is the field number times
     * eight plus the wire type: 29 is field 3 (24) plus type 5 for a fixed 32-bit float, and 42
     * and 50 are fields 5 and 6 with type 2 for length-delimited strings. Setters overwrite, so a
     * repeated field keeps its last value and absent fields keep their current ones.
     */
    @Override
    public PolygonStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    setBgColor(input.readInt32());
                } else if (tag == 16) {
                    setBorderColor(input.readInt32());
                } else if (tag == 29) {
                    setBorderWidth(input.readFloat());
                } else if (tag == 32) {
                    setFillColor(input.readInt32());
                } else if (tag == 42) {
                    setTexture(input.readString());
                } else if (tag == 50) {
                    setTextureType(input.readString());
                } else if (tag == 56) {
                    setUseBorder(input.readBool());
                } else if (tag == 64) {
                    setUseTexture(input.readBool());
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public PolygonStyle setBgColor(int value) {
        this.hasBgColor = true;
        this.bgColor_ = value;
        return this;
    }

    public PolygonStyle setBorderColor(int value) {
        this.hasBorderColor = true;
        this.borderColor_ = value;
        return this;
    }

    public PolygonStyle setBorderWidth(float value) {
        this.hasBorderWidth = true;
        this.borderWidth_ = value;
        return this;
    }

    public PolygonStyle setFillColor(int value) {
        this.hasFillColor = true;
        this.fillColor_ = value;
        return this;
    }

    public PolygonStyle setTexture(String value) {
        this.hasTexture = true;
        this.texture_ = value;
        return this;
    }

    public PolygonStyle setTextureType(String value) {
        this.hasTextureType = true;
        this.textureType_ = value;
        return this;
    }

    public PolygonStyle setUseBorder(boolean value) {
        this.hasUseBorder = true;
        this.useBorder_ = value;
        return this;
    }

    public PolygonStyle setUseTexture(boolean value) {
        this.hasUseTexture = true;
        this.useTexture_ = value;
        return this;
    }

    /**
     * Emits present fields in ascending field-number order under the same has-checks as
     * getSerializedSize, so the written length matches the cached size. writeFloat takes the value
     * first and the field number second, unlike the other writes.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasBgColor()) {
            output.writeInt32(1, getBgColor());
        }
        if (hasBorderColor()) {
            output.writeInt32(2, getBorderColor());
        }
        if (hasBorderWidth()) {
            output.writeFloat(getBorderWidth(), 3);
        }
        if (hasFillColor()) {
            output.writeInt32(4, getFillColor());
        }
        if (hasTexture()) {
            output.writeString(5, getTexture());
        }
        if (hasTextureType()) {
            output.writeString(6, getTextureType());
        }
        if (hasUseBorder()) {
            output.writeBool(7, getUseBorder());
        }
        if (hasUseTexture()) {
            output.writeBool(8, getUseTexture());
        }
    }
}
