/*
 * Stores one line-drawing style as a protobuf-micro message and converts it to and from the wire
 * format. Each of the ten fields pairs a value with a has-flag. Setters raise the flag, and the
 * clear methods drop it and restore the default. Only flagged fields are counted by
 * getSerializedSize and emitted by writeTo, both in field-number order. mergeFrom reads tags until
 * the input ends and passes each known one to its setter, so parseFrom on a fresh instance leaves
 * absent fields at their defaults with flags off. getCachedSize reuses the last size that
 * getSerializedSize stored.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 道路标注线样式类
 */
public final class LineStyle extends MessageMicro {

    /**
     * Cap values for capType, with 0 matching the default. setCapType stores any int without
     * checking it against these.
     */
    public static final int ROUNDCAP = 0;

    public static final int BUTTCAP = 1;

    public static final int SQUARECAP = 2;

    /**
     * Join values for joinType, also unchecked by the setter. ROUNDCAP and MILTERJOIN both equal 0
     * but belong to different fields.
     */
    public static final int MILTERJOIN = 0;

    public static final int ROUNDJOIN = 1;

    public static final int BEVELJOIN = 2;

    /**
     * Each field-number constant matches the number passed to the size and write calls and the
     * number encoded in the mergeFrom tags.
     */
    public static final int COLOR_FIELD_NUMBER = 1;

    // 宽度如果不设置，默认为0
    public static final int WIDTH_FIELD_NUMBER = 2;

    // 虚线
    public static final int DASH_FIELD_NUMBER = 3;

    // 线帽，默认为0
    public static final int CAP_TYPE_FIELD_NUMBER = 4;

    // 转角，默认为0
    public static final int JOIN_TYPE_FIELD_NUMBER = 5;

    // 纹理贴图名称
    public static final int TEXTURE_FIELD_NUMBER = 6;

    public static final int TEXTURE_TYPE_FIELD_NUMBER = 7;

    // 九宫格样式
    public static final int NINE_GG_FIELD_NUMBER = 8;

    // 使用线本身颜色
    public static final int USE_COLOR_FIELD_NUMBER = 9;

    public static final int USE_3D_FIELD_NUMBER = 10;

    /**
     * The flag, not the value, decides whether a field is serialized, so setColor(0) still writes
     * field 1 even though 0 is the default.
     */
    private boolean hasColor;

    private int color_ = 0;

    private boolean hasWidth;

    // 默认宽度为0.0
    private float width_ = 0F;

    private boolean hasDash;

    // 虚线
    private String dash_ = "";

    private boolean hasCapType;

    // 线帽
    private int capType_ = 0;

    private boolean hasJoinType;

    // 转角
    private int joinType_ = 0;

    private boolean hasTexture;

    private String texture_ = "";

    private boolean hasTextureType;

    private String textureType_ = "";

    private boolean hasNineGg;

    /**
     * Stays null while hasNineGg is false. Every path that raises the flag stores a non-null
     * object.
     */
    private NineGG nineGg_ = null;

    private boolean hasUseColor;

    private boolean useColor_ = false;

    private boolean hasUse3D;

    private boolean use3D_ = false;

    /**
     * 序列化字节数
     */
    private int cachedSize = -1;

    /**
     * 反序列化
     * @param data 字节数组
     * @return LineStyle对象
     * @throws InvalidProtocolBufferMicroException pb异常
     */
    public static LineStyle parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // mergeFrom(byte[]) is inherited and typed as the base message, hence the cast. Starting
        // from a new instance means only fields present in data end up flagged.
        return (LineStyle) new LineStyle().mergeFrom(data);
    }

    /**
     * 反序列化
     * @param input pb输入流
     * @return LineStyle对象
     * @throws IOException 异常
     */
    public static LineStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        // Stops at the end of input or when an unknown field ends parsing.
        return new LineStyle().mergeFrom(input);
    }

    /**
     * Marks the cached size stale with -1 so the next getCachedSize recomputes it. The
     * single-field clear methods leave cachedSize as it was.
     */
    public final LineStyle clear() {
        clearColor();
        clearWidth();
        clearDash();
        clearCapType();
        clearJoinType();
        clearTexture();
        clearTextureType();
        clearNineGg();
        clearUseColor();
        clearUse3D();
        cachedSize = -1;
        return this;
    }

    public LineStyle clearCapType() {
        hasCapType = false;
        capType_ = 0;
        return this;
    }

    public LineStyle clearColor() {
        hasColor = false;
        color_ = 0;
        return this;
    }

    public LineStyle clearDash() {
        hasDash = false;
        dash_ = "";
        return this;
    }

    public LineStyle clearJoinType() {
        hasJoinType = false;
        joinType_ = 0;
        return this;
    }

    /**
     * Drops the nested message reference. setNineGg(null) also ends up here.
     */
    public LineStyle clearNineGg() {
        hasNineGg = false;
        nineGg_ = null;
        return this;
    }

    public LineStyle clearTexture() {
        hasTexture = false;
        texture_ = "";
        return this;
    }

    public LineStyle clearTextureType() {
        hasTextureType = false;
        textureType_ = "";
        return this;
    }

    public LineStyle clearUse3D() {
        hasUse3D = false;
        use3D_ = false;
        return this;
    }

    public LineStyle clearUseColor() {
        hasUseColor = false;
        useColor_ = false;
        return this;
    }

    public LineStyle clearWidth() {
        hasWidth = false;
        width_ = 0F;
        return this;
    }

    @Override
    public int getCachedSize() {
        // -1 means no size has been computed yet. Once a size is stored it is returned as is,
        // because setters do not reset cachedSize.
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getCapType() {
        return capType_;
    }

    public int getColor() {
        return color_;
    }

    public String getDash() {
        return dash_;
    }

    public int getJoinType() {
        return joinType_;
    }

    public NineGG getNineGg() {
        return nineGg_;
    }

    @Override
    public int getSerializedSize() {
        // Adds tag plus payload bytes for each flagged field. For example, color 255 costs 1 tag
        // byte plus 2 varint bytes, giving 3. A negative color such as -1 is sign-extended to 10
        // varint bytes, giving 11.
        int size = 0;
        if (hasColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(1, getColor());
        }
        if (hasWidth()) {
            getWidth();
            // Floats are a fixed 4 bytes on the wire, so only the field number is passed: 1 tag
            // byte plus 4, giving 5.
            size += CodedOutputStreamMicro.computeFloatSize(2);
        }
        if (hasDash()) {
            // A string costs tag, length prefix and UTF-8 bytes. For "abc" in field 3 that is 1 +
            // 1 + 3 = 5.
            size += CodedOutputStreamMicro.computeStringSize(3, getDash());
        }
        if (hasCapType()) {
            size += CodedOutputStreamMicro.computeEnumSize(4, getCapType());
        }
        if (hasJoinType()) {
            size += CodedOutputStreamMicro.computeEnumSize(5, getJoinType());
        }
        if (hasTexture()) {
            size += CodedOutputStreamMicro.computeStringSize(6, getTexture());
        }
        if (hasTextureType()) {
            size += CodedOutputStreamMicro.computeStringSize(7, getTextureType());
        }
        if (hasNineGg()) {
            // The nested size comes from NineGG itself, plus tag and length prefix.
            size += CodedOutputStreamMicro.computeMessageSize(8, getNineGg());
        }
        if (hasUseColor()) {
            getUseColor();
            // A bool costs 1 tag byte plus 1 value byte, whatever its value.
            size += CodedOutputStreamMicro.computeBoolSize(9);
        }
        if (hasUse3D()) {
            getUse3D();
            size += CodedOutputStreamMicro.computeBoolSize(10);
        }
        // Stored so that getCachedSize can skip the recount.
        cachedSize = size;
        return size;
    }

    public String getTexture() {
        return texture_;
    }

    public String getTextureType() {
        return textureType_;
    }

    public boolean getUse3D() {
        return use3D_;
    }

    public boolean getUseColor() {
        return useColor_;
    }

    public float getWidth() {
        return width_;
    }

    public boolean hasCapType() {
        return hasCapType;
    }

    public boolean hasColor() {
        return hasColor;
    }

    public boolean hasDash() {
        return hasDash;
    }

    public boolean hasJoinType() {
        return hasJoinType;
    }

    public boolean hasNineGg() {
        return hasNineGg;
    }

    public boolean hasTexture() {
        return hasTexture;
    }

    public boolean hasTextureType() {
        return hasTextureType;
    }

    public boolean hasUse3D() {
        return hasUse3D;
    }

    public boolean hasUseColor() {
        return hasUseColor;
    }

    public boolean hasWidth() {
        return hasWidth;
    }

    /**
     * No field is checked, so an empty or partly filled message counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LineStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Does not clear first. Merging into a used instance overwrites only fields present in the
        // input, and a field that repeats in the input keeps its last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has no more data, which is the normal exit.
                case 0:
                    return this;

                // A tag is the field number shifted left by 3, combined with the wire type. So 8
                // is field 1 as a varint.
                case 8:
                    setColor(input.readInt32());
                    break;

                // 21 = (2 << 3) | 5, which is field 2 as a fixed 32-bit float.
                case 21:
                    setWidth(input.readFloat());
                    break;

                // 26 = (3 << 3) | 2, a length-delimited string. 50, 58 and 66 follow the same
                // pattern for fields 6, 7 and 8.
                case 26:
                    setDash(input.readString());
                    break;

                // Cap and join are written as enums but read back as plain int32 varints, so any
                // number is kept.
                case 32:
                    setCapType(input.readInt32());
                    break;

                case 40:
                    setJoinType(input.readInt32());
                    break;

                case 50:
                    setTexture(input.readString());
                    break;

                case 58:
                    setTextureType(input.readString());
                    break;

                // Each occurrence builds a new NineGG that replaces the previous one instead of
                // merging into it.
                case 66:
                    NineGG value = new NineGG();
                    input.readMessage(value);
                    setNineGg(value);
                    break;

                case 72:
                    setUseColor(input.readBool());
                    break;

                case 80:
                    setUse3D(input.readBool());
                    break;

                default:
                    // When the base class reports false, parsing stops and the object built so far
                    // is returned.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public LineStyle setCapType(int capType) {
        hasCapType = true;
        capType_ = capType;
        return this;
    }

    public LineStyle setColor(int color) {
        hasColor = true;
        color_ = color;
        return this;
    }

    public LineStyle setDash(String dash) {
        hasDash = true;
        dash_ = dash;
        return this;
    }

    public LineStyle setJoinType(int joinType) {
        hasJoinType = true;
        joinType_ = joinType;
        return this;
    }

    public LineStyle setNineGg(NineGG nineGg) {
        // Null clears the field instead of being stored, so hasNineGg stays false.
        if (nineGg == null) {
            return clearNineGg();
        } else {
            hasNineGg = true;
            nineGg_ = nineGg;
            return this;
        }
    }

    public LineStyle setTexture(String texture) {
        hasTexture = true;
        texture_ = texture;
        return this;
    }

    public LineStyle setTextureType(String textureType) {
        hasTextureType = true;
        textureType_ = textureType;
        return this;
    }

    public LineStyle setUse3D(boolean use3D) {
        hasUse3D = true;
        use3D_ = use3D;
        return this;
    }

    public LineStyle setUseColor(boolean useColor) {
        hasUseColor = true;
        useColor_ = useColor;
        return this;
    }

    public LineStyle setWidth(float width) {
        hasWidth = true;
        width_ = width;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Writes in the same order and under the same flags that getSerializedSize counts, so the
        // stored size matches the bytes written for an unchanged message.
        if (hasColor()) {
            output.writeInt32(1, getColor());
        }
        if (hasWidth()) {
            // The value comes first and the field number second here, unlike the neighbouring
            // write calls.
            output.writeFloat(getWidth(), 2);
        }
        if (hasDash()) {
            output.writeString(3, getDash());
        }
        if (hasCapType()) {
            output.writeEnum(4, getCapType());
        }
        if (hasJoinType()) {
            output.writeEnum(5, getJoinType());
        }
        if (hasTexture()) {
            output.writeString(6, getTexture());
        }
        if (hasTextureType()) {
            output.writeString(7, getTextureType());
        }
        if (hasNineGg()) {
            output.writeMessage(8, getNineGg());
        }
        if (hasUseColor()) {
            output.writeBool(9, getUseColor());
        }
        if (hasUse3D()) {
            output.writeBool(10, getUse3D());
        }
    }
}
