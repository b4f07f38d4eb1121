/*
 * PointTextStyle is a protobuf-micro message for the text style of a point, covering display type,
 * alignment, density, font name, weight, style and size, halo size, font color and halo color. As
 * in PointStyle, each field pairs a value with a has-flag. Setters raise the flag, clear methods
 * restore the default, and only flagged fields are sized and written. Sizes and writes follow
 * ascending field numbers. mergeFrom dispatches on each tag through a switch and returns once
 * readTag yields 0 or an unknown field cannot be skipped.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PointTextStyle extends MessageMicro {

    /**
     * Wire field numbers 1 to 10. mergeFrom's case labels are each number times 8 plus the wire
     * type: 0 for varints, 2 for the string, 5 for the two 32-bit floats.
     */
    public static final int DISPLAY_TYPE_FIELD_NUMBER = 1;
    public static final int ALIGN_FIELD_NUMBER = 2;
    public static final int DENSITY_FIELD_NUMBER = 3;
    public static final int FONT_NAME_FIELD_NUMBER = 4;
    public static final int FONT_WEIGHT_FIELD_NUMBER = 5;
    public static final int FONT_STYLE_FIELD_NUMBER = 6;
    public static final int FONT_SIZE_FIELD_NUMBER = 7;
    public static final int HALO_SIZE_FIELD_NUMBER = 8;
    public static final int FONT_COLOR_FIELD_NUMBER = 9;
    public static final int HALO_COLOR_FIELD_NUMBER = 10;
    /**
     * Several groups of named values that overlap in range, such as ICON, LEFT and BOLD, which are
     * all 1. None of them is referenced by this class's code, and the setters store any int
     * unchanged.
     */
    public static final int ICON = 1;
    public static final int TEXT = 2;
    public static final int BOTH = 3;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int CENTER = 5;
    public static final int NORMALSTYLE = 0;
    public static final int ITALIC = 2;
    public static final int NORMALWEIGHT = 0;
    public static final int BOLD = 1;
    public static final int UNDEFINED = 0;
    public static final int BACKGROUND = 2;
    public static final int UNDERLINE = 1;
    public static final int HALO = 3;
    /**
     * Has-flags are kept separately from values, so a field set to 0 or to an empty name is still
     * serialized.
     */
    private boolean hasDisplayType;
    /**
     * Defaults to 1, the same value as ICON. All other numeric fields default to 0.
     */
    private int displayType_ = 1;
    private boolean hasAlign;
    private int align_ = 0;
    private boolean hasDensity;
    private int density_ = 0;
    private boolean hasFontName;
    private String fontName_ = "";
    private boolean hasFontWeight;
    private int fontWeight_ = 0;
    private boolean hasFontStyle;
    private int fontStyle_ = 0;
    private boolean hasFontSize;
    private float fontSize_ = 0.0F;
    private boolean hasHaloSize;
    private float haloSize_ = 0.0F;
    private boolean hasFontColor;
    private int fontColor_ = 0;
    private boolean hasHaloColor;
    private int haloColor_ = 0;
    /**
     * A value of -1 means no size has been computed yet. getSerializedSize stores every result
     * here.
     */
    private int cachedSize = -1;

    public static PointTextStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PointTextStyle) new PointTextStyle().mergeFrom(data);
    }

    public static PointTextStyle parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new PointTextStyle().mergeFrom(reader);
    }

    /**
     * Clears all ten fields and invalidates the cached size.
     */
    public final PointTextStyle clear() {
        clearDisplayType();
        clearAlign();
        clearDensity();
        clearFontName();
        clearFontWeight();
        clearFontStyle();
        clearFontSize();
        clearHaloSize();
        clearFontColor();
        clearHaloColor();
        cachedSize = -1;
        return this;
    }

    public PointTextStyle clearAlign() {
        hasAlign = false;
        align_ = 0;
        return this;
    }

    public PointTextStyle clearDensity() {
        hasDensity = false;
        density_ = 0;
        return this;
    }

    public PointTextStyle clearDisplayType() {
        hasDisplayType = false;
        displayType_ = 1;
        return this;
    }

    public PointTextStyle clearFontColor() {
        hasFontColor = false;
        fontColor_ = 0;
        return this;
    }

    public PointTextStyle clearFontName() {
        hasFontName = false;
        fontName_ = "";
        return this;
    }

    public PointTextStyle clearFontSize() {
        hasFontSize = false;
        fontSize_ = 0.0F;
        return this;
    }

    public PointTextStyle clearFontStyle() {
        hasFontStyle = false;
        fontStyle_ = 0;
        return this;
    }

    public PointTextStyle clearFontWeight() {
        hasFontWeight = false;
        fontWeight_ = 0;
        return this;
    }

    public PointTextStyle clearHaloColor() {
        hasHaloColor = false;
        haloColor_ = 0;
        return this;
    }

    public PointTextStyle clearHaloSize() {
        hasHaloSize = false;
        haloSize_ = 0.0F;
        return this;
    }

    public int getAlign() {
        return align_;
    }

    @Override
    public int getCachedSize() {
        // Only computes a size when none is cached. Otherwise it returns the stored value from the
        // last getSerializedSize or the reset state.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getDensity() {
        return density_;
    }

    public int getDisplayType() {
        return displayType_;
    }

    public int getFontColor() {
        return fontColor_;
    }

    public String getFontName() {
        return fontName_;
    }

    public float getFontSize() {
        return fontSize_;
    }

    public int getFontStyle() {
        return fontStyle_;
    }

    public int getFontWeight() {
        return fontWeight_;
    }

    public int getHaloColor() {
        return haloColor_;
    }

    public float getHaloSize() {
        return haloSize_;
    }

    /**
     * Adds tag plus payload size for each set field. For example, displayType 1 with fontSize 12.0
     * costs (1+1) + (1+4) = 7 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasDisplayType()) {
            size += CodedOutputStreamMicro.computeInt32Size(DISPLAY_TYPE_FIELD_NUMBER, getDisplayType());
        }
        if (hasAlign()) {
            size += CodedOutputStreamMicro.computeInt32Size(ALIGN_FIELD_NUMBER, getAlign());
        }
        if (hasDensity()) {
            size += CodedOutputStreamMicro.computeInt32Size(DENSITY_FIELD_NUMBER, getDensity());
        }
        if (hasFontName()) {
            size += CodedOutputStreamMicro.computeStringSize(FONT_NAME_FIELD_NUMBER, getFontName());
        }
        if (hasFontWeight()) {
            size += CodedOutputStreamMicro.computeInt32Size(FONT_WEIGHT_FIELD_NUMBER, getFontWeight());
        }
        if (hasFontStyle()) {
            size += CodedOutputStreamMicro.computeInt32Size(FONT_STYLE_FIELD_NUMBER, getFontStyle());
        }
        // A float always encodes as 4 fixed bytes plus the tag, so the size depends only on the
        // field number. The getter's result is not needed.
        if (hasFontSize()) {
            getFontSize();
            size += CodedOutputStreamMicro.computeFloatSize(FONT_SIZE_FIELD_NUMBER);
        }
        if (hasHaloSize()) {
            getHaloSize();
            size += CodedOutputStreamMicro.computeFloatSize(HALO_SIZE_FIELD_NUMBER);
        }
        // Colors are sized as unsigned 32-bit varints, matching writeUInt32 in writeTo. A negative
        // int therefore costs 5 varint bytes rather than the 10 an int32 encoding takes.
        if (hasFontColor()) {
            size += CodedOutputStreamMicro.computeUInt32Size(FONT_COLOR_FIELD_NUMBER, getFontColor());
        }
        if (hasHaloColor()) {
            size += CodedOutputStreamMicro.computeUInt32Size(HALO_COLOR_FIELD_NUMBER, getHaloColor());
        }
        cachedSize = size;
        return size;
    }

    public boolean hasAlign() {
        return hasAlign;
    }

    public boolean hasDensity() {
        return hasDensity;
    }

    public boolean hasDisplayType() {
        return hasDisplayType;
    }

    public boolean hasFontColor() {
        return hasFontColor;
    }

    public boolean hasFontName() {
        return hasFontName;
    }

    public boolean hasFontSize() {
        return hasFontSize;
    }

    public boolean hasFontStyle() {
        return hasFontStyle;
    }

    public boolean hasFontWeight() {
        return hasFontWeight;
    }

    public boolean hasHaloColor() {
        return hasHaloColor;
    }

    public boolean hasHaloSize() {
        return hasHaloSize;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PointTextStyle mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                // Tag 0 marks end of input and returns the message as parsed.
                case 0:
                    return this;
                case 8:
                    setDisplayType(reader.readInt32());
                    break;
                case 16:
                    setAlign(reader.readInt32());
                    break;
                // Density is field 3 here, so its varint tag is 24, unlike field 2 and tag 16 in
                // PointStyle.
                case 24:
                    setDensity(reader.readInt32());
                    break;
                case 34:
                    setFontName(reader.readString());
                    break;
                case 40:
                    setFontWeight(reader.readInt32());
                    break;
                case 48:
                    setFontStyle(reader.readInt32());
                    break;
                // Tags 61 and 69 carry wire type 5, the 32-bit fixed encoding, which readFloat
                // consumes as 4 bytes.
                case 61:
                    setFontSize(reader.readFloat());
                    break;
                case 69:
                    setHaloSize(reader.readFloat());
                    break;
                // The font and halo color tags 72 and 80 are read with readInt32 into the plain
                // int fields.
                case 72:
                    setFontColor(reader.readInt32());
                    break;
                case 80:
                    setHaloColor(reader.readInt32());
                    break;
                // Unknown tags go to parseUnknownField. A false result ends parsing, keeping the
                // fields already read.
                default:
                    if (!parseUnknownField(reader, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public PointTextStyle setAlign(int align) {
        hasAlign = true;
        align_ = align;
        return this;
    }

    public PointTextStyle setDensity(int density) {
        hasDensity = true;
        density_ = density;
        return this;
    }

    public PointTextStyle setDisplayType(int displayType) {
        hasDisplayType = true;
        displayType_ = displayType;
        return this;
    }

    public PointTextStyle setFontColor(int fontColor) {
        hasFontColor = true;
        fontColor_ = fontColor;
        return this;
    }

    /**
     * Unlike setNineGg in PointStyle, there is no null check here: a null name is stored and the
     * flag is still raised.
     */
    public PointTextStyle setFontName(String fontName) {
        hasFontName = true;
        fontName_ = fontName;
        return this;
    }

    public PointTextStyle setFontSize(float fontSize) {
        hasFontSize = true;
        fontSize_ = fontSize;
        return this;
    }

    public PointTextStyle setFontStyle(int fontStyle) {
        hasFontStyle = true;
        fontStyle_ = fontStyle;
        return this;
    }

    public PointTextStyle setFontWeight(int fontWeight) {
        hasFontWeight = true;
        fontWeight_ = fontWeight;
        return this;
    }

    public PointTextStyle setHaloColor(int haloColor) {
        hasHaloColor = true;
        haloColor_ = haloColor;
        return this;
    }

    public PointTextStyle setHaloSize(float haloSize) {
        hasHaloSize = true;
        haloSize_ = haloSize;
        return this;
    }

    /**
     * Emits each flagged field in ascending field-number order, the same sequence
     * getSerializedSize measures.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        if (hasDisplayType()) {
            writer.writeInt32(DISPLAY_TYPE_FIELD_NUMBER, getDisplayType());
        }
        if (hasAlign()) {
            writer.writeInt32(ALIGN_FIELD_NUMBER, getAlign());
        }
        if (hasDensity()) {
            writer.writeInt32(DENSITY_FIELD_NUMBER, getDensity());
        }
        if (hasFontName()) {
            writer.writeString(FONT_NAME_FIELD_NUMBER, getFontName());
        }
        if (hasFontWeight()) {
            writer.writeInt32(FONT_WEIGHT_FIELD_NUMBER, getFontWeight());
        }
        if (hasFontStyle()) {
            writer.writeInt32(FONT_STYLE_FIELD_NUMBER, getFontStyle());
        }
        if (hasFontSize()) {
            // For floats the value is passed before the field number, the reverse of the
            // writeInt32 and writeString calls.
            writer.writeFloat(getFontSize(), FONT_SIZE_FIELD_NUMBER);
        }
        if (hasHaloSize()) {
            writer.writeFloat(getHaloSize(), HALO_SIZE_FIELD_NUMBER);
        }
        if (hasFontColor()) {
            // Colors use the unsigned encoding so a packed color with its top bit set writes 5
            // varint bytes plus the tag.
            writer.writeUInt32(FONT_COLOR_FIELD_NUMBER, getFontColor());
        }
        if (hasHaloColor()) {
            writer.writeUInt32(HALO_COLOR_FIELD_NUMBER, getHaloColor());
        }
    }
}
