/*
 * Stores the text style for labels placed along a line as a protobuf-micro message with twelve
 * optional fields. The fields cover distances, density, font name, weight, style and size, halo
 * size, and three colours. Every field has a has-flag that its setter raises and its clear method
 * drops. getSerializedSize and writeTo visit only flagged fields, in field-number order. mergeFrom
 * passes each recognised tag to its setter until the input ends. The computed size is kept in
 * cachedSize, which clear resets to -1 so the next getCachedSize recounts.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 道路标注线文字样式
 */
public final class LineTextStyle extends MessageMicro {

    /**
     * BOLD, BACKGROUND and HALO form one value set with NORMALWEIGHT, and NORMALSTYLE, UNDERLINE
     * and ITALIC form another. BOLD and UNDERLINE are both 1, so a bare int does not tell which
     * set it came from. The setters check against neither set.
     */
    public static final int BOLD = 1;

    public static final int BACKGROUND = 2;

    public static final int HALO = 3;

    public static final int NORMALSTYLE = 0;

    public static final int UNDERLINE = 1;

    public static final int ITALIC = 2;

    public static final int NORMALWEIGHT = 0;

    /**
     * These field numbers match the numbers encoded in the mergeFrom tags and passed to the size
     * and write calls.
     */
    public static final int LABEL_ICON_FIELD_NUMBER = 1;

    public static final int LABEL_DIST_FIELD_NUMBER = 2;

    public static final int TAIL_AND_HEAD_DIST_FIELD_NUMBER = 3;

    // 道路标注密度
    public static final int DENSITY_FIELD_NUMBER = 4;

    // 文字类型
    public static final int FONT_NAME_FIELD_NUMBER = 5;

    // 文字粗细类型
    public static final int FONT_WEIGHT_FIELD_NUMBER = 6;

    // 文字式样
    public static final int FONT_STYLE_FIELD_NUMBER = 7;

    // 文字大小
    public static final int FONT_SIZE_FIELD_NUMBER = 8;

    // 文字光环大小
    public static final int HALO_SIZE_FIELD_NUMBER = 9;

    // 文字颜色
    public static final int FONT_COLOR_FIELD_NUMBER = 10;

    // 文字光环颜色
    public static final int HALO_COLOR_FIELD_NUMBER = 11;

    // 文字背景颜色
    public static final int BACK_COLOR_FIELD_NUMBER = 12;

    /**
     * The flag, not the value, decides serialization, so setLabelIcon(false) still emits field 1.
     */
    private boolean hasLabelIcon;

    private boolean labelIcon_ = false;

    private boolean hasLabelDist;

    private float labelDist_ = 0F;

    private boolean hasTailAndHeadDist;

    // 文字首尾点的偏移
    private float tailAndHeadDist_ = 0F;

    private boolean hasDensity;

    // 道路标注密度
    private int density_ = 0;

    private boolean hasFontName;

    // 文字类型
    private String fontName_ = "";

    private boolean hasFontWeight;

    // 文字粗细类型
    private int fontWeight_ = 0;

    private boolean hasFontStyle;

    // 文字样式
    private int fontStyle_ = 0;

    private boolean hasFontSize;

    // 文字大小
    private float fontSize_ = 0F;

    private boolean hasHaloSize;

    // 文字光环大小
    private float haloSize_ = 0F;

    private boolean hasFontColor;

    // 文字颜色
    private int fontColor_ = 0;

    private boolean hasHaloColor;

    // 文字光环颜色
    private int haloColor_ = 0;

    private boolean hasBackColor;

    // 文字背景颜色
    private int backColor_ = 0;

    /**
     * -1 marks the size as not computed yet.
     */
    private int cachedSize = -1;

    /**
     * 反序列化
     * @param data 字节数组
     * @throws InvalidProtocolBufferMicroException pb异常
     * @return LineTextStyle对象
     */
    public static LineTextStyle parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // mergeFrom(byte[]) is inherited and typed as the base message, hence the cast. On a fresh
        // instance, fields absent from data stay at their defaults with flags off.
        return (LineTextStyle) new LineTextStyle().mergeFrom(data);
    }

    /**
     * 反序列化
     * @param input pb输入流
     * @throws IOException 异常
     * @return LineTextStyle对象
     */
    public static LineTextStyle parseFrom(CodedInputStreamMicro input)
            throws IOException {
        // Ends at the end of input or when an unknown field stops parsing.
        return new LineTextStyle().mergeFrom(input);
    }

    /**
     * Restores every default and flag, then resets cachedSize. The single-field clear methods do
     * not touch cachedSize.
     */
    public final LineTextStyle clear() {
        clearLabelIcon();
        clearLabelDist();
        clearTailAndHeadDist();
        clearDensity();
        clearFontName();
        clearFontWeight();
        clearFontStyle();
        clearFontSize();
        clearHaloSize();
        clearFontColor();
        clearHaloColor();
        clearBackColor();
        cachedSize = -1;
        return this;
    }

    public LineTextStyle clearBackColor() {
        hasBackColor = false;
        backColor_ = 0;
        return this;
    }

    public LineTextStyle clearDensity() {
        hasDensity = false;
        density_ = 0;
        return this;
    }

    public LineTextStyle clearFontColor() {
        hasFontColor = false;
        fontColor_ = 0;
        return this;
    }

    public LineTextStyle clearFontName() {
        hasFontName = false;
        fontName_ = "";
        return this;
    }

    public LineTextStyle clearFontSize() {
        hasFontSize = false;
        fontSize_ = 0F;
        return this;
    }

    public LineTextStyle clearFontStyle() {
        hasFontStyle = false;
        fontStyle_ = 0;
        return this;
    }

    public LineTextStyle clearFontWeight() {
        hasFontWeight = false;
        fontWeight_ = 0;
        return this;
    }

    public LineTextStyle clearHaloColor() {
        hasHaloColor = false;
        haloColor_ = 0;
        return this;
    }

    public LineTextStyle clearHaloSize() {
        hasHaloSize = false;
        haloSize_ = 0F;
        return this;
    }

    public LineTextStyle clearLabelDist() {
        hasLabelDist = false;
        labelDist_ = 0F;
        return this;
    }

    public LineTextStyle clearLabelIcon() {
        hasLabelIcon = false;
        labelIcon_ = false;
        return this;
    }

    public LineTextStyle clearTailAndHeadDist() {
        hasTailAndHeadDist = false;
        tailAndHeadDist_ = 0F;
        return this;
    }

    public int getBackColor() {
        return backColor_;
    }

    @Override
    public int getCachedSize() {
        // Computes only once. Later setter calls do not reset cachedSize, so the stored value is
        // returned until clear runs or getSerializedSize is called again.
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getDensity() {
        return density_;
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

    public float getLabelDist() {
        return labelDist_;
    }

    public boolean getLabelIcon() {
        return labelIcon_;
    }

    @Override
    public int getSerializedSize() {
        // Field numbers 1 to 15 fit in a one-byte tag, so every tag here costs 1 byte.
        int size = 0;
        if (hasLabelIcon()) {
            getLabelIcon();
            // A bool costs 1 tag byte plus 1 value byte, giving 2.
            size += CodedOutputStreamMicro.computeBoolSize(1);
        }
        if (hasLabelDist()) {
            getLabelDist();
            // A float is a fixed 4 bytes, so only the field number is passed, giving 5 bytes in
            // total. The same holds for fields 3, 8 and 9.
            size += CodedOutputStreamMicro.computeFloatSize(2);
        }
        if (hasTailAndHeadDist()) {
            getTailAndHeadDist();
            size += CodedOutputStreamMicro.computeFloatSize(3);
        }
        if (hasDensity()) {
            // Density, weight and style are sized as enums. For a non-negative value such as 3
            // this costs 1 tag byte plus 1 varint byte, giving 2.
            size += CodedOutputStreamMicro.computeEnumSize(4, getDensity());
        }
        if (hasFontName()) {
            // A 4-character ASCII name costs 1 tag byte, 1 length byte and 4 data bytes, giving 6.
            size += CodedOutputStreamMicro.computeStringSize(5, getFontName());
        }
        if (hasFontWeight()) {
            size += CodedOutputStreamMicro.computeEnumSize(6, getFontWeight());
        }
        if (hasFontStyle()) {
            size += CodedOutputStreamMicro.computeEnumSize(7, getFontStyle());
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
            // Colours are plain int32 varints. 16777215 takes 4 varint bytes plus 1 tag byte,
            // giving 5. Any colour with the top bit set is negative and takes 10 + 1 = 11.
            size += CodedOutputStreamMicro.computeInt32Size(10, getFontColor());
        }
        if (hasHaloColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(11, getHaloColor());
        }
        if (hasBackColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(12, getBackColor());
        }
        // Cached so that getCachedSize can return it without recounting.
        cachedSize = size;
        return size;
    }

    public float getTailAndHeadDist() {
        return tailAndHeadDist_;
    }

    public boolean hasBackColor() {
        return hasBackColor;
    }

    public boolean hasDensity() {
        return hasDensity;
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

    public boolean hasLabelDist() {
        return hasLabelDist;
    }

    public boolean hasLabelIcon() {
        return hasLabelIcon;
    }

    public boolean hasTailAndHeadDist() {
        return hasTailAndHeadDist;
    }

    /**
     * Nothing is validated, so even an empty message passes.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LineTextStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        // No clear happens first. Fields missing from the input keep their current values, and a
        // repeated field keeps its last occurrence.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of input, the normal way out.
                case 0:
                    return this;

                // A tag is the field number shifted left by 3 combined with the wire type, so 8 is
                // field 1 as a varint.
                case 8:
                    setLabelIcon(input.readBool());
                    break;

                case 21:
                    setLabelDist(input.readFloat());
                    break;

                // 29 = (3 << 3) | 5, a fixed 32-bit float. 21, 69 and 77 use the same wire type
                // for fields 2, 8 and 9.
                case 29:
                    setTailAndHeadDist(input.readFloat());
                    break;

                case 32:
                    setDensity(input.readInt32());
                    break;

                // 42 = (5 << 3) | 2 is the only length-delimited field in this message.
                case 42:
                    setFontName(input.readString());
                    break;

                // Weight and style are written as enums but read as raw int32, so values outside
                // the constant sets are kept as they are.
                case 48:
                    setFontWeight(input.readInt32());
                    break;

                case 56:
                    setFontStyle(input.readInt32());
                    break;

                case 69:
                    setFontSize(input.readFloat());
                    break;

                case 77:
                    setHaloSize(input.readFloat());
                    break;

                // 80, 88 and 96 are fields 10 to 12 as varints. They are read as int32, so
                // negative colours round-trip.
                case 80:
                    setFontColor(input.readInt32());
                    break;

                case 88:
                    setHaloColor(input.readInt32());
                    break;

                case 96:
                    setBackColor(input.readInt32());
                    break;

                default:
                    // When the base class reports false, parsing stops and the partly filled
                    // object is returned.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * The colour is stored unchanged, with no range check.
     */
    public LineTextStyle setBackColor(int backColor) {
        hasBackColor = true;
        backColor_ = backColor;
        return this;
    }

    public LineTextStyle setDensity(int density) {
        hasDensity = true;
        density_ = density;
        return this;
    }

    public LineTextStyle setFontColor(int fontColor) {
        hasFontColor = true;
        fontColor_ = fontColor;
        return this;
    }

    public LineTextStyle setFontName(String fontName) {
        hasFontName = true;
        fontName_ = fontName;
        return this;
    }

    public LineTextStyle setFontSize(float fontSize) {
        hasFontSize = true;
        fontSize_ = fontSize;
        return this;
    }

    public LineTextStyle setFontStyle(int fontStyle) {
        hasFontStyle = true;
        fontStyle_ = fontStyle;
        return this;
    }

    public LineTextStyle setFontWeight(int fontWeight) {
        hasFontWeight = true;
        fontWeight_ = fontWeight;
        return this;
    }

    public LineTextStyle setHaloColor(int haloColor) {
        hasHaloColor = true;
        haloColor_ = haloColor;
        return this;
    }

    public LineTextStyle setHaloSize(float haloSize) {
        hasHaloSize = true;
        haloSize_ = haloSize;
        return this;
    }

    public LineTextStyle setLabelDist(float labelDist) {
        hasLabelDist = true;
        labelDist_ = labelDist;
        return this;
    }

    public LineTextStyle setLabelIcon(boolean labelIcon) {
        hasLabelIcon = true;
        labelIcon_ = labelIcon;
        return this;
    }

    public LineTextStyle setTailAndHeadDist(float tailAndHeadDist) {
        hasTailAndHeadDist = true;
        tailAndHeadDist_ = tailAndHeadDist;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Same order and flags as getSerializedSize, so the stored size matches the bytes written
        // for an unchanged message.
        if (hasLabelIcon()) {
            output.writeBool(1, getLabelIcon());
        }
        if (hasLabelDist()) {
            // The value comes first and the field number second, the reverse of the int, enum,
            // string and bool writes.
            output.writeFloat(getLabelDist(), 2);
        }
        if (hasTailAndHeadDist()) {
            output.writeFloat(getTailAndHeadDist(), 3);
        }
        if (hasDensity()) {
            output.writeEnum(4, getDensity());
        }
        if (hasFontName()) {
            output.writeString(5, getFontName());
        }
        if (hasFontWeight()) {
            output.writeEnum(6, getFontWeight());
        }
        if (hasFontStyle()) {
            output.writeEnum(7, getFontStyle());
        }
        if (hasFontSize()) {
            output.writeFloat(getFontSize(), 8);
        }
        if (hasHaloSize()) {
            output.writeFloat(getHaloSize(), 9);
        }
        if (hasFontColor()) {
            // Colours go out as int32 rather than as enums, matching the computeInt32Size calls in
            // getSerializedSize.
            output.writeInt32(10, getFontColor());
        }
        if (hasHaloColor()) {
            output.writeInt32(11, getHaloColor());
        }
        if (hasBackColor()) {
            output.writeInt32(12, getBackColor());
        }
    }
}
