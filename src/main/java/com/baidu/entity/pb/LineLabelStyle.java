/*
 * Holds a label style as a protobuf-micro message of thirteen optional fields, each stored as a
 * value paired with a has-flag. Setters store the value and raise the flag, and clear methods
 * restore the default and drop it. Only flagged fields are sized by getSerializedSize and written
 * by writeTo, both in field-number order 1 to 13. mergeFrom walks wire tags from a
 * CodedInputStreamMicro and routes each one through the matching setter, so parsed and hand-built
 * messages end up in the same state. getSerializedSize stores its total in cachedSize, which
 * getCachedSize reuses until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * No field is required: isInitialized answers true and every field may be absent from the wire.
 */
public final class LineLabelStyle extends MessageMicro {

    /**
     * Plain value constants, kept apart from the *_FIELD_NUMBER constants, which match the literal
     * field numbers used in writeTo and mergeFrom; no setter checks its argument against these
     * values.
     */
    public static final int BACKGROUND = 2;
    public static final int BOLD = 1;
    public static final int DENSITY_FIELD_NUMBER = 3;
    public static final int FONT_COLOR_FIELD_NUMBER = 10;
    public static final int FONT_NAME_FIELD_NUMBER = 5;
    public static final int FONT_SIZE_FIELD_NUMBER = 8;
    public static final int FONT_STYLE_FIELD_NUMBER = 7;
    public static final int FONT_WEIGHT_FIELD_NUMBER = 6;
    public static final int HALO = 3;
    public static final int HALO_COLOR_FIELD_NUMBER = 11;
    public static final int HALO_SIZE_FIELD_NUMBER = 9;
    public static final int ICON_FIELD_NUMBER = 12;
    public static final int ICON_TYPE_FIELD_NUMBER = 13;
    public static final int ITALIC = 2;
    public static final int LABEL_DIST_FIELD_NUMBER = 1;
    public static final int NINE_GG_FIELD_NUMBER = 4;
    public static final int NORMALSTYLE = 0;
    public static final int NORMALWEIGHT = 0;
    public static final int TAIL_AND_HEAD_DIST_FIELD_NUMBER = 2;
    public static final int UNDERLINE = 1;
    /**
     * One flag per field; only the setters raise it and only the clear methods drop it, and
     * mergeFrom goes through the setters too.
     */
    private boolean hasDensity;
    private boolean hasFontColor;
    private boolean hasFontName;
    private boolean hasFontSize;
    private boolean hasFontStyle;
    private boolean hasFontWeight;
    private boolean hasHaloColor;
    private boolean hasHaloSize;
    private boolean hasIcon;
    private boolean hasIconType;
    private boolean hasLabelDist;
    private boolean hasNineGg;
    private boolean hasTailAndHeadDist;
    private float labelDist_ = 0.0f;
    private float tailAndHeadDist_ = 0.0f;
    private int density_ = 0;
    /**
     * Null while absent; setNineGg never stores null but clears the field instead.
     */
    private NineGG nineGg_ = null;
    private String fontName_ = "";
    private int fontWeight_ = 0;
    private int fontStyle_ = 0;
    private float fontSize_ = 0.0f;
    private float haloSize_ = 0.0f;
    private int fontColor_ = 0;
    private int haloColor_ = 0;
    private String icon_ = "";
    private String iconType_ = "";
    /**
     * -1 means no size has been computed; getSerializedSize overwrites it and clear resets it, but
     * setters leave it alone, so a total cached before a later set stays at the old number until
     * getSerializedSize runs again.
     */
    private int cachedSize = -1;

    /**
     * Builds a fresh message and fills it until mergeFrom meets tag 0 or parseUnknownField
     * declines a tag.
     */
    public static LineLabelStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        return new LineLabelStyle().mergeFrom(input);
    }

    /**
     * The byte-array mergeFrom is inherited from MessageMicro and returns a less specific type,
     * hence the cast back to LineLabelStyle.
     */
    public static LineLabelStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LineLabelStyle) new LineLabelStyle().mergeFrom(data);
    }

    /**
     * Resets all thirteen fields and marks the size as not computed, so one instance can be reused
     * for another mergeFrom.
     */
    public final LineLabelStyle clear() {
        clearLabelDist();
        clearTailAndHeadDist();
        clearDensity();
        clearNineGg();
        clearFontName();
        clearFontWeight();
        clearFontStyle();
        clearFontSize();
        clearHaloSize();
        clearFontColor();
        clearHaloColor();
        clearIcon();
        clearIconType();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clear method restores the default and drops the flag, so getSerializedSize and writeTo
     * skip that field afterwards; none of them touches cachedSize.
     */
    public LineLabelStyle clearDensity() {
        this.hasDensity = false;
        this.density_ = 0;
        return this;
    }

    public LineLabelStyle clearFontColor() {
        this.hasFontColor = false;
        this.fontColor_ = 0;
        return this;
    }

    public LineLabelStyle clearFontName() {
        this.hasFontName = false;
        this.fontName_ = "";
        return this;
    }

    public LineLabelStyle clearFontSize() {
        this.hasFontSize = false;
        this.fontSize_ = 0.0f;
        return this;
    }

    public LineLabelStyle clearFontStyle() {
        this.hasFontStyle = false;
        this.fontStyle_ = 0;
        return this;
    }

    public LineLabelStyle clearFontWeight() {
        this.hasFontWeight = false;
        this.fontWeight_ = 0;
        return this;
    }

    public LineLabelStyle clearHaloColor() {
        this.hasHaloColor = false;
        this.haloColor_ = 0;
        return this;
    }

    public LineLabelStyle clearHaloSize() {
        this.hasHaloSize = false;
        this.haloSize_ = 0.0f;
        return this;
    }

    public LineLabelStyle clearIcon() {
        this.hasIcon = false;
        this.icon_ = "";
        return this;
    }

    public LineLabelStyle clearIconType() {
        this.hasIconType = false;
        this.iconType_ = "";
        return this;
    }

    public LineLabelStyle clearLabelDist() {
        this.hasLabelDist = false;
        this.labelDist_ = 0.0f;
        return this;
    }

    /**
     * Drops the reference only; a caller still holding the NineGG keeps its contents.
     */
    public LineLabelStyle clearNineGg() {
        this.hasNineGg = false;
        this.nineGg_ = null;
        return this;
    }

    public LineLabelStyle clearTailAndHeadDist() {
        this.hasTailAndHeadDist = false;
        this.tailAndHeadDist_ = 0.0f;
        return this;
    }

    /**
     * Computes the size on first use, while cachedSize is negative; after that it returns the
     * stored total without looking at the fields again.
     */
    @Override // rc.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * Getters return the stored value whether or not the field is set; use the matching has method
     * to tell an absent field from one set to its default.
     */
    public int getDensity() {
        return this.density_;
    }

    public int getFontColor() {
        return this.fontColor_;
    }

    public String getFontName() {
        return this.fontName_;
    }

    public float getFontSize() {
        return this.fontSize_;
    }

    public int getFontStyle() {
        return this.fontStyle_;
    }

    public int getFontWeight() {
        return this.fontWeight_;
    }

    public int getHaloColor() {
        return this.haloColor_;
    }

    public float getHaloSize() {
        return this.haloSize_;
    }

    public String getIcon() {
        return this.icon_;
    }

    public String getIconType() {
        return this.iconType_;
    }

    public float getLabelDist() {
        return this.labelDist_;
    }

    /**
     * Returns null while the field is absent, unlike the scalar getters, which fall back to
     * defaults.
     */
    public NineGG getNineGg() {
        return this.nineGg_;
    }

    /**
     * Adds up the encoded bytes of each flagged field, tag included, with the same checks and
     * encodings as writeTo. Floats have a fixed width, so computeFloatSize takes only the field
     * number: field 1 costs one tag byte plus four data bytes, 5 in all. Varint fields depend on
     * the value, e.g. density 300 under field 3 costs one tag byte plus two varint bytes.
     */
    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasLabelDist()) {
            getLabelDist();
            size = 0 + CodedOutputStreamMicro.computeFloatSize(1);
        }
        if (hasTailAndHeadDist()) {
            getTailAndHeadDist();
            size += CodedOutputStreamMicro.computeFloatSize(2);
        }
        if (hasDensity()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getDensity());
        }
        if (hasNineGg()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, getNineGg());
        }
        if (hasFontName()) {
            size += CodedOutputStreamMicro.computeStringSize(5, getFontName());
        }
        if (hasFontWeight()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getFontWeight());
        }
        if (hasFontStyle()) {
            size += CodedOutputStreamMicro.computeInt32Size(7, getFontStyle());
        }
        if (hasFontSize()) {
            getFontSize();
            size += CodedOutputStreamMicro.computeFloatSize(8);
        }
        if (hasHaloSize()) {
            getHaloSize();
            size += CodedOutputStreamMicro.computeFloatSize(9);
        }
        if (hasFontColor()) {
            // Colours are sized as uint32 varints, the same encoding writeTo uses for them.
            size += CodedOutputStreamMicro.computeUInt32Size(10, getFontColor());
        }
        if (hasHaloColor()) {
            size += CodedOutputStreamMicro.computeUInt32Size(11, getHaloColor());
        }
        if (hasIcon()) {
            size += CodedOutputStreamMicro.computeStringSize(12, getIcon());
        }
        if (hasIconType()) {
            size += CodedOutputStreamMicro.computeStringSize(13, getIconType());
        }
        this.cachedSize = size;
        return size;
    }

    public float getTailAndHeadDist() {
        return this.tailAndHeadDist_;
    }

    public boolean hasDensity() {
        return this.hasDensity;
    }

    public boolean hasFontColor() {
        return this.hasFontColor;
    }

    public boolean hasFontName() {
        return this.hasFontName;
    }

    public boolean hasFontSize() {
        return this.hasFontSize;
    }

    public boolean hasFontStyle() {
        return this.hasFontStyle;
    }

    public boolean hasFontWeight() {
        return this.hasFontWeight;
    }

    public boolean hasHaloColor() {
        return this.hasHaloColor;
    }

    public boolean hasHaloSize() {
        return this.hasHaloSize;
    }

    public boolean hasIcon() {
        return this.hasIcon;
    }

    public boolean hasIconType() {
        return this.hasIconType;
    }

    public boolean hasLabelDist() {
        return this.hasLabelDist;
    }

    public boolean hasNineGg() {
        return this.hasNineGg;
    }

    public boolean hasTailAndHeadDist() {
        return this.hasTailAndHeadDist;
    }

    /**
     * Answers true without looking at the nested NineGG.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads tags until 0 and dispatches on the full tag, which is the field number shifted left
     * three bits with the wire type in the low bits: 13 is field 1 as a 32-bit float (wire type
     * 5), 24 is field 3 as a varint, 34 is field 4 length-delimited. A field seen twice keeps its
     * last value. Unknown tags go to parseUnknownField, and a false result from it ends parsing
     * early.
     */
    @Override // rc.MessageMicro
    public LineLabelStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    setLabelDist(input.readFloat());
                    break;
                case 21:
                    setTailAndHeadDist(input.readFloat());
                    break;
                case 24:
                    setDensity(input.readInt32());
                    break;
                case 34:
                    // Each occurrence of field 4 builds a new NineGG and replaces any earlier one
                    // rather than merging into it.
                    NineGG value = new NineGG();
                    input.readMessage(value);
                    setNineGg(value);
                    break;
                case 42:
                    setFontName(input.readString());
                    break;
                case 48:
                    setFontWeight(input.readInt32());
                    break;
                case 56:
                    setFontStyle(input.readInt32());
                    break;
                // 69 = 8 << 3 | 5: font size as a fixed 32-bit float.
                case 69:
                    setFontSize(input.readFloat());
                    break;
                case 77:
                    setHaloSize(input.readFloat());
                    break;
                // 80 = 10 << 3 | 0: font colour as a varint.
                case 80:
                    setFontColor(input.readInt32());
                    break;
                case 88:
                    setHaloColor(input.readInt32());
                    break;
                // 98 = 12 << 3 | 2: icon as a length-delimited string.
                case 98:
                    setIcon(input.readString());
                    break;
                case 106:
                    setIconType(input.readString());
                    break;
                // A known field number sent with another wire type also lands here, e.g. field 1
                // as a varint gives tag 8 instead of 13.
                default:
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Setters raise the flag even for a default value, so setDensity(0) still puts field 3 on the
     * wire.
     */
    public LineLabelStyle setDensity(int value) {
        this.hasDensity = true;
        this.density_ = value;
        return this;
    }

    public LineLabelStyle setFontColor(int value) {
        this.hasFontColor = true;
        this.fontColor_ = value;
        return this;
    }

    /**
     * Stores the argument as given with the flag raised; unlike setNineGg, there is no null check.
     */
    public LineLabelStyle setFontName(String value) {
        this.hasFontName = true;
        this.fontName_ = value;
        return this;
    }

    public LineLabelStyle setFontSize(float value) {
        this.hasFontSize = true;
        this.fontSize_ = value;
        return this;
    }

    public LineLabelStyle setFontStyle(int value) {
        this.hasFontStyle = true;
        this.fontStyle_ = value;
        return this;
    }

    public LineLabelStyle setFontWeight(int value) {
        this.hasFontWeight = true;
        this.fontWeight_ = value;
        return this;
    }

    public LineLabelStyle setHaloColor(int value) {
        this.hasHaloColor = true;
        this.haloColor_ = value;
        return this;
    }

    public LineLabelStyle setHaloSize(float value) {
        this.hasHaloSize = true;
        this.haloSize_ = value;
        return this;
    }

    public LineLabelStyle setIcon(String value) {
        this.hasIcon = true;
        this.icon_ = value;
        return this;
    }

    public LineLabelStyle setIconType(String value) {
        this.hasIconType = true;
        this.iconType_ = value;
        return this;
    }

    public LineLabelStyle setLabelDist(float value) {
        this.hasLabelDist = true;
        this.labelDist_ = value;
        return this;
    }

    /**
     * A null argument acts like clearNineGg, which keeps hasNineGg true only while the value is
     * non-null.
     */
    public LineLabelStyle setNineGg(NineGG value) {
        if (value == null) {
            return clearNineGg();
        }
        this.hasNineGg = true;
        this.nineGg_ = value;
        return this;
    }

    public LineLabelStyle setTailAndHeadDist(float value) {
        this.hasTailAndHeadDist = true;
        this.tailAndHeadDist_ = value;
        return this;
    }

    /**
     * Writes flagged fields in ascending field-number order, mirroring the checks in
     * getSerializedSize. The float writes take the value first and the field number second, the
     * reverse of the other write calls.
     */
    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasLabelDist()) {
            output.writeFloat(getLabelDist(), 1);
        }
        if (hasTailAndHeadDist()) {
            output.writeFloat(getTailAndHeadDist(), 2);
        }
        if (hasDensity()) {
            output.writeInt32(3, getDensity());
        }
        if (hasNineGg()) {
            output.writeMessage(4, getNineGg());
        }
        if (hasFontName()) {
            output.writeString(5, getFontName());
        }
        if (hasFontWeight()) {
            output.writeInt32(6, getFontWeight());
        }
        if (hasFontStyle()) {
            output.writeInt32(7, getFontStyle());
        }
        if (hasFontSize()) {
            output.writeFloat(getFontSize(), 8);
        }
        if (hasHaloSize()) {
            output.writeFloat(getHaloSize(), 9);
        }
        if (hasFontColor()) {
            // As uint32, a colour with the top bit set, e.g. 0xFF000000, goes out as five varint
            // bytes, where a negative int32 would take ten.
            output.writeUInt32(10, getFontColor());
        }
        if (hasHaloColor()) {
            output.writeUInt32(11, getHaloColor());
        }
        if (hasIcon()) {
            output.writeString(12, getIcon());
        }
        if (hasIconType()) {
            output.writeString(13, getIconType());
        }
    }
}
