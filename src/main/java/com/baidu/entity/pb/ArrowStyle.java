/*
 * Holds the style of an arrow as a protocol-buffer message: an int color, four float distances and
 * sizes, two strings and a nested NineGG. Each field has a value and a has-flag. The setters and
 * mergeFrom turn the flag on, and the clear methods turn it off and restore the default.
 * getSerializedSize and writeTo look only at fields whose flag is set, in the same field-number
 * order, so the computed size matches what is written.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class ArrowStyle extends MessageMicro {
    public static final int COLOR_FIELD_NUMBER = 1;
    public static final int ICON_FIELD_NUMBER = 6;
    public static final int ICON_TYPE_FIELD_NUMBER = 7;
    public static final int LABLE_DIST_FIELD_NUMBER = 2;
    public static final int LENGTH_FIELD_NUMBER = 5;
    public static final int NINE_GG_FIELD_NUMBER = 8;
    public static final int TAIL_AND_HEAD_DIST_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 4;
    /**
     * The has-flags, not the values, decide what is sized and written, so a field set explicitly
     * to 0 or "" is still sent.
     */
    private boolean hasColor;
    private boolean hasIcon;
    private boolean hasIconType;
    private boolean hasLableDist;
    private boolean hasLength;
    private boolean hasNineGg;
    private boolean hasTailAndHeadDist;
    private boolean hasWidth;
    private int color = 0;
    private float lableDist = 0.0f;
    private float tailAndHeadDist = 0.0f;
    private float width = 0.0f;
    private float length = 0.0f;
    private String icon = "";
    private String iconType = "";
    private NineGG nineGg = null;
    /**
     * -1 means no size has been computed yet; otherwise it holds the result of the last
     * getSerializedSize call.
     */
    private int cachedSize = -1;

    /**
     * Builds a fresh instance and merges the bytes into it, so any field absent from the data
     * keeps its default and false flag.
     */
    public static ArrowStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (ArrowStyle) new ArrowStyle().mergeFrom(data);
    }

    public static ArrowStyle parseFrom(CodedInputStreamMicro input) throws IOException {
        return new ArrowStyle().mergeFrom(input);
    }

    /**
     * Resets every field through its own clear method and returns this, so the same instance can
     * be reused for another merge.
     */
    public final ArrowStyle clear() {
        clearColor();
        clearLableDist();
        clearTailAndHeadDist();
        clearWidth();
        clearLength();
        clearIcon();
        clearIconType();
        clearNineGg();
        // The single-field clear methods leave the cached size alone, so only this full reset
        // marks it as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    public ArrowStyle clearColor() {
        this.hasColor = false;
        this.color = 0;
        return this;
    }

    public ArrowStyle clearIcon() {
        this.hasIcon = false;
        this.icon = "";
        return this;
    }

    public ArrowStyle clearIconType() {
        this.hasIconType = false;
        this.iconType = "";
        return this;
    }

    public ArrowStyle clearLableDist() {
        this.hasLableDist = false;
        this.lableDist = 0.0f;
        return this;
    }

    public ArrowStyle clearLength() {
        this.hasLength = false;
        this.length = 0.0f;
        return this;
    }

    public ArrowStyle clearNineGg() {
        this.hasNineGg = false;
        this.nineGg = null;
        return this;
    }

    public ArrowStyle clearTailAndHeadDist() {
        this.hasTailAndHeadDist = false;
        this.tailAndHeadDist = 0.0f;
        return this;
    }

    public ArrowStyle clearWidth() {
        this.hasWidth = false;
        this.width = 0.0f;
        return this;
    }

    /**
     * Computes the size only on first use. Setters do not touch cachedSize, so after a change this
     * returns the old figure until getSerializedSize runs again.
     */
    @Override // rc.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getColor() {
        return this.color;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIconType() {
        return this.iconType;
    }

    public float getLableDist() {
        return this.lableDist;
    }

    public float getLength() {
        return this.length;
    }

    public NineGG getNineGg() {
        return this.nineGg;
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        if (hasColor()) {
            // For example, color 5 under field 1 costs one tag byte plus one varint byte, giving
            // 2.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getColor());
        }
        // a float field has a fixed size, so only the field number matters
        if (hasLableDist()) {
            getLableDist();
            size += CodedOutputStreamMicro.computeFloatSize(2);
        }
        if (hasTailAndHeadDist()) {
            getTailAndHeadDist();
            size += CodedOutputStreamMicro.computeFloatSize(3);
        }
        if (hasWidth()) {
            getWidth();
            size += CodedOutputStreamMicro.computeFloatSize(4);
        }
        if (hasLength()) {
            getLength();
            size += CodedOutputStreamMicro.computeFloatSize(5);
        }
        if (hasIcon()) {
            // A string costs its tag, a length prefix and its encoded bytes, so unlike the floats
            // its cost depends on the value.
            size += CodedOutputStreamMicro.computeStringSize(6, getIcon());
        }
        if (hasIconType()) {
            size += CodedOutputStreamMicro.computeStringSize(7, getIconType());
        }
        if (hasNineGg()) {
            // The nested message is sized through its own serialized size, plus tag and length
            // prefix.
            size += CodedOutputStreamMicro.computeMessageSize(8, getNineGg());
        }
        this.cachedSize = size;
        return size;
    }

    public float getTailAndHeadDist() {
        return this.tailAndHeadDist;
    }

    public float getWidth() {
        return this.width;
    }

    public boolean hasColor() {
        return this.hasColor;
    }

    public boolean hasIcon() {
        return this.hasIcon;
    }

    public boolean hasIconType() {
        return this.hasIconType;
    }

    public boolean hasLableDist() {
        return this.hasLableDist;
    }

    public boolean hasLength() {
        return this.hasLength;
    }

    public boolean hasNineGg() {
        return this.hasNineGg;
    }

    public boolean hasTailAndHeadDist() {
        return this.hasTailAndHeadDist;
    }

    public boolean hasWidth() {
        return this.hasWidth;
    }

    /**
     * No field is checked, so every instance counts as initialized, including an empty one.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public ArrowStyle mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 signals the end of the input, and the message built so far is returned.
            if (tag == 0) {
                return this;
            }
            // Each tag packs the field number shifted left by three with the wire type: 8 is field
            // 1 as a varint.
            if (tag == 8) {
                setColor(input.readInt32());
            } else if (tag == 21) {
                setLableDist(input.readFloat());
            } else if (tag == 29) {
                setTailAndHeadDist(input.readFloat());
            } else if (tag == 37) {
                setWidth(input.readFloat());
            } else if (tag == 45) {
                setLength(input.readFloat());
            } else if (tag == 50) {
                setIcon(input.readString());
            } else if (tag == 58) {
                setIconType(input.readString());
            } else if (tag == 66) {
                // A new NineGG is filled each time, so a repeated field 8 replaces the earlier
                // nested message rather than combining with it.
                NineGG result = new NineGG();
                input.readMessage(result);
                setNineGg(result);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public ArrowStyle setColor(int value) {
        this.hasColor = true;
        this.color = value;
        return this;
    }

    public ArrowStyle setIcon(String value) {
        this.hasIcon = true;
        this.icon = value;
        return this;
    }

    public ArrowStyle setIconType(String value) {
        this.hasIconType = true;
        this.iconType = value;
        return this;
    }

    public ArrowStyle setLableDist(float value) {
        this.hasLableDist = true;
        this.lableDist = value;
        return this;
    }

    public ArrowStyle setLength(float value) {
        this.hasLength = true;
        this.length = value;
        return this;
    }

    /**
     * Passing null is the same as clearing, so the has-flag is never set while the nested message
     * is null.
     */
    public ArrowStyle setNineGg(NineGG value) {
        if (value == null) {
            return clearNineGg();
        }
        this.hasNineGg = true;
        this.nineGg = value;
        return this;
    }

    public ArrowStyle setTailAndHeadDist(float value) {
        this.hasTailAndHeadDist = true;
        this.tailAndHeadDist = value;
        return this;
    }

    public ArrowStyle setWidth(float value) {
        this.hasWidth = true;
        this.width = value;
        return this;
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasColor()) {
            output.writeInt32(1, getColor());
        }
        if (hasLableDist()) {
            output.writeFloat(getLableDist(), 2);
        }
        if (hasTailAndHeadDist()) {
            output.writeFloat(getTailAndHeadDist(), 3);
        }
        if (hasWidth()) {
            output.writeFloat(getWidth(), 4);
        }
        if (hasLength()) {
            output.writeFloat(getLength(), 5);
        }
        if (hasIcon()) {
            output.writeString(6, getIcon());
        }
        if (hasIconType()) {
            output.writeString(7, getIconType());
        }
        if (hasNineGg()) {
            output.writeMessage(8, getNineGg());
        }
    }
}
