/*
 * PointStyle is a protobuf-micro message describing a point's display style, with a display type,
 * a density, an icon name, an icon type and an optional nested NineGG message. Each field keeps a
 * value and a has-flag. Setters raise the flag, clear methods drop it and restore the default, and
 * only flagged fields are sized or written. getSerializedSize and writeTo walk the fields in the
 * same ascending field-number order. mergeFrom reads tags until the input ends and routes each one
 * to the matching setter. parseFrom builds a fresh instance and merges into it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PointStyle extends MessageMicro {

    /**
     * Wire field numbers. The tags that mergeFrom matches are derived from them as number shifted
     * left by 3, OR the wire type; for example field 3 with length-delimited type 2 gives 3*8+2 =
     * 26.
     */
    public static final int DISPLAY_TYPE_FIELD_NUMBER = 1;
    public static final int DENSITY_FIELD_NUMBER = 2;
    public static final int ICON_NAME_FIELD_NUMBER = 3;
    public static final int ICON_TYPE_FIELD_NUMBER = 4;
    public static final int NINE_GG_FIELD_NUMBER = 6;
    /**
     * The class's own code never references these values; displayType stays a plain int and any
     * value is accepted.
     */
    public static final int ICON = 1;
    public static final int TEXT = 2;
    public static final int BOTH = 3;
    /**
     * Each has-flag records whether the field was set or parsed, independently of its value, so a
     * field explicitly set to its default is still serialized.
     */
    private boolean hasDisplayType;
    /**
     * Defaults to 1 rather than 0, and clearDisplayType restores 1, so getDisplayType returns 1 on
     * an unset message.
     */
    private int displayType_ = 1;
    private boolean hasDensity;
    private int density_ = 0;
    private boolean hasIconName;
    private String iconName_ = "";
    private boolean hasIconType;
    private String iconType_ = "";
    private boolean hasNineGg;
    private NineGG nineGg_ = null;
    /**
     * A value of -1 means no size has been computed yet. getSerializedSize overwrites it on every
     * call and clear resets it.
     */
    private int cachedSize = -1;

    /**
     * Delegates to the inherited byte-array mergeFrom, whose result is cast back to PointStyle.
     */
    public static PointStyle parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PointStyle) new PointStyle().mergeFrom(data);
    }

    public static PointStyle parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new PointStyle().mergeFrom(reader);
    }

    /**
     * Resets every field to its default and unset state, and drops the cached size so the next
     * getCachedSize recomputes it.
     */
    public final PointStyle clear() {
        clearDisplayType();
        clearDensity();
        clearIconName();
        clearIconType();
        clearNineGg();
        cachedSize = -1;
        return this;
    }

    public PointStyle clearDensity() {
        hasDensity = false;
        density_ = 0;
        return this;
    }

    public PointStyle clearDisplayType() {
        hasDisplayType = false;
        displayType_ = 1;
        return this;
    }

    public PointStyle clearIconName() {
        hasIconName = false;
        iconName_ = "";
        return this;
    }

    public PointStyle clearIconType() {
        hasIconType = false;
        iconType_ = "";
        return this;
    }

    public PointStyle clearNineGg() {
        hasNineGg = false;
        nineGg_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes lazily: getSerializedSize fills cachedSize as a side effect, so the first call
        // pays the cost.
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

    public String getIconName() {
        return iconName_;
    }

    public String getIconType() {
        return iconType_;
    }

    public NineGG getNineGg() {
        return nineGg_;
    }

    /**
     * Sums tag plus payload bytes for each set field only. For example, displayType 3 alone costs
     * 1 tag byte plus 1 varint byte = 2, and iconName "ab" costs 1 tag + 1 length + 2 = 4 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasDisplayType()) {
            size += CodedOutputStreamMicro.computeInt32Size(DISPLAY_TYPE_FIELD_NUMBER, getDisplayType());
        }
        if (hasDensity()) {
            size += CodedOutputStreamMicro.computeInt32Size(DENSITY_FIELD_NUMBER, getDensity());
        }
        if (hasIconName()) {
            size += CodedOutputStreamMicro.computeStringSize(ICON_NAME_FIELD_NUMBER, getIconName());
        }
        if (hasIconType()) {
            size += CodedOutputStreamMicro.computeStringSize(ICON_TYPE_FIELD_NUMBER, getIconType());
        }
        if (hasNineGg()) {
            size += CodedOutputStreamMicro.computeMessageSize(NINE_GG_FIELD_NUMBER, getNineGg());
        }
        cachedSize = size;
        return size;
    }

    public boolean hasDensity() {
        return hasDensity;
    }

    public boolean hasDisplayType() {
        return hasDisplayType;
    }

    public boolean hasIconName() {
        return hasIconName;
    }

    public boolean hasIconType() {
        return hasIconType;
    }

    public boolean hasNineGg() {
        return hasNineGg;
    }

    /**
     * There are no required fields to check, so every instance counts as initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PointStyle mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            // readTag returns 0 at end of input, which ends the loop normally.
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                setDisplayType(reader.readInt32());
            } else if (tag == 16) {
                setDensity(reader.readInt32());
            } else if (tag == 26) {
                setIconName(reader.readString());
            } else if (tag == 34) {
                setIconType(reader.readString());
            } else if (tag == 50) {
                // A fresh NineGG is parsed and replaces any earlier one, so a repeated field 6
                // keeps only the last occurrence instead of merging.
                NineGG localNineGG = new NineGG();
                reader.readMessage(localNineGG);
                setNineGg(localNineGG);
            } else if (!parseUnknownField(reader, tag)) {
                return this;
            }
        }
        return this;
    }

    public PointStyle setDensity(int density) {
        hasDensity = true;
        density_ = density;
        return this;
    }

    public PointStyle setDisplayType(int displayType) {
        hasDisplayType = true;
        displayType_ = displayType;
        return this;
    }

    public PointStyle setIconName(String iconName) {
        hasIconName = true;
        iconName_ = iconName;
        return this;
    }

    public PointStyle setIconType(String iconType) {
        hasIconType = true;
        iconType_ = iconType;
        return this;
    }

    /**
     * Passing null clears the field instead of storing null, so hasNineGg is true only while a
     * NineGG is held.
     */
    public PointStyle setNineGg(NineGG nineGg) {
        if (nineGg == null) {
            return clearNineGg();
        }
        hasNineGg = true;
        nineGg_ = nineGg;
        return this;
    }

    /**
     * Writes only the flagged fields, in the same order and with the same field numbers that
     * getSerializedSize sizes.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        if (hasDisplayType()) {
            writer.writeInt32(DISPLAY_TYPE_FIELD_NUMBER, getDisplayType());
        }
        if (hasDensity()) {
            writer.writeInt32(DENSITY_FIELD_NUMBER, getDensity());
        }
        if (hasIconName()) {
            writer.writeString(ICON_NAME_FIELD_NUMBER, getIconName());
        }
        if (hasIconType()) {
            writer.writeString(ICON_TYPE_FIELD_NUMBER, getIconType());
        }
        if (hasNineGg()) {
            writer.writeMessage(NINE_GG_FIELD_NUMBER, getNineGg());
        }
    }
}
