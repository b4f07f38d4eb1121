/*
 * Holds seven optional protobuf fields: three int32 values, two byte strings and two doubles. Each
 * field is paired with a has-flag that its setter raises and its clear method drops. mergeFrom
 * reads tagged fields from a stream into the setters. getSerializedSize and writeTo walk the same
 * fields in field-number order and skip any whose flag is down, so only set fields reach the wire.
 * getSerializedSize also stores its result in cachedSize, and getCachedSize returns that stored
 * value, computing it only while it is negative, as after construction or clear().
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MGDataClickInfo extends MessageMicro {
    /**
     * Field numbers matching the literals passed to the size and write calls below; the tags
     * checked in mergeFrom are these numbers times eight plus a wire type.
     */
    public static final int EXTDATA_FIELD_NUMBER = 3;
    public static final int HOTSPOTS_KEY_FIELD_NUMBER = 4;
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int MAX_LEVEL_FIELD_NUMBER = 6;
    public static final int MIN_LEVEL_FIELD_NUMBER = 5;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int ZOOM_METHOD_FIELD_NUMBER = 7;
    /**
     * A field counts as set only while its flag is true, whatever its value, so setKey(0) is still
     * written even though 0 is also the default.
     */
    private boolean hasExtData;
    private boolean hasHotspotsKey;
    private boolean hasKey;
    private boolean hasMaxLevel;
    private boolean hasMinLevel;
    private boolean hasValue;
    private boolean hasZoomMethod;
    private int key_ = 0;
    private ByteStringMicro value_;
    /**
     * The chained assignment starts both byte-string fields as the shared empty ByteStringMicro.
     */
    private ByteStringMicro extData_ = value_ = ByteStringMicro.EMPTY;
    private int hotspotsKey_ = 0;
    private double minLevel_ = 0.0;
    private double maxLevel_ = 0.0;
    private int zoomMethod_ = 0;
    /**
     * -1 marks the size as not yet computed; getCachedSize treats any negative value as "compute
     * now".
     */
    private int cachedSize = -1;

    /**
     * Builds a fresh instance and fills it from the whole byte array through the base class's
     * byte-array mergeFrom.
     */
    public static MGDataClickInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (MGDataClickInfo) new MGDataClickInfo().mergeFrom(bytes);
    }

    /**
     * Resets every field to its default and unset state and drops the cached size, so the instance
     * can be reused for another parse.
     */
    public final MGDataClickInfo clear() {
        clearKey();
        clearValue();
        clearExtData();
        clearHotspotsKey();
        clearMinLevel();
        clearMaxLevel();
        clearZoomMethod();
        this.cachedSize = -1;
        return this;
    }

    public MGDataClickInfo clearExtData() {
        this.hasExtData = false;
        this.extData_ = ByteStringMicro.EMPTY;
        return this;
    }

    public MGDataClickInfo clearHotspotsKey() {
        this.hasHotspotsKey = false;
        this.hotspotsKey_ = 0;
        return this;
    }

    public MGDataClickInfo clearKey() {
        this.hasKey = false;
        this.key_ = 0;
        return this;
    }

    public MGDataClickInfo clearMaxLevel() {
        this.hasMaxLevel = false;
        this.maxLevel_ = 0.0d;
        return this;
    }

    public MGDataClickInfo clearMinLevel() {
        this.hasMinLevel = false;
        this.minLevel_ = 0.0d;
        return this;
    }

    public MGDataClickInfo clearValue() {
        this.hasValue = false;
        this.value_ = ByteStringMicro.EMPTY;
        return this;
    }

    public MGDataClickInfo clearZoomMethod() {
        this.hasZoomMethod = false;
        this.zoomMethod_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Only a negative value means unknown; a stored size of 0, with no fields set, is valid
        // and is returned without recomputing.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public ByteStringMicro getExtData() {
        return this.extData_;
    }

    public int getHotspotsKey() {
        return this.hotspotsKey_;
    }

    public int getKey() {
        return this.key_;
    }

    public double getMaxLevel() {
        return this.maxLevel_;
    }

    public double getMinLevel() {
        return this.minLevel_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        if (hasKey()) {
            // Example: key 5 takes one tag byte plus one varint byte, so size starts at 2.
            size = CodedOutputStreamMicro.computeInt32Size(1, getKey()) + 0;
        } else {
            size = 0;
        }
        if (hasValue()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
        }
        if (hasExtData()) {
            size += CodedOutputStreamMicro.computeBytesSize(3, getExtData());
        }
        if (hasHotspotsKey()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getHotspotsKey());
        }
        // A double always takes eight bytes on the wire, so only the field number is passed to the
        // size computation.
        if (hasMinLevel()) {
            getMinLevel();
            size += CodedOutputStreamMicro.computeDoubleSize(5);
        }
        if (hasMaxLevel()) {
            getMaxLevel();
            size += CodedOutputStreamMicro.computeDoubleSize(6);
        }
        if (hasZoomMethod()) {
            size += CodedOutputStreamMicro.computeInt32Size(7, getZoomMethod());
        }
        this.cachedSize = size;
        return size;
    }

    public ByteStringMicro getValue() {
        return this.value_;
    }

    public int getZoomMethod() {
        return this.zoomMethod_;
    }

    public boolean hasExtData() {
        return this.hasExtData;
    }

    public boolean hasHotspotsKey() {
        return this.hasHotspotsKey;
    }

    public boolean hasKey() {
        return this.hasKey;
    }

    public boolean hasMaxLevel() {
        return this.hasMaxLevel;
    }

    public boolean hasMinLevel() {
        return this.hasMinLevel;
    }

    public boolean hasValue() {
        return this.hasValue;
    }

    public boolean hasZoomMethod() {
        return this.hasZoomMethod;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MGDataClickInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Reads tag after tag until readTag returns 0, the end of input; a field seen twice keeps
        // its last value because each setter overwrites.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times eight plus wire type: 8 is field 1 as a varint, 18 and
            // 26 are fields 2 and 3 length-delimited, and 32 is field 4 as a varint.
            if (tag == 8) {
                setKey(input.readInt32());
            } else if (tag == 18) {
                setValue(input.readBytes());
            } else if (tag == 26) {
                setExtData(input.readBytes());
            } else if (tag == 32) {
                setHotspotsKey(input.readInt32());
            } else if (tag == 41) {
                setMinLevel(input.readDouble());
            } else if (tag == 49) {
                setMaxLevel(input.readDouble());
            } else if (tag != 56) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                setZoomMethod(input.readInt32());
            }
        }
    }

    /**
     * Each setter marks its field present before storing the value, so the next getSerializedSize
     * or writeTo includes it; setters leave cachedSize as it was.
     */
    public MGDataClickInfo setExtData(ByteStringMicro value) {
        this.hasExtData = true;
        this.extData_ = value;
        return this;
    }

    public MGDataClickInfo setHotspotsKey(int value) {
        this.hasHotspotsKey = true;
        this.hotspotsKey_ = value;
        return this;
    }

    public MGDataClickInfo setKey(int value) {
        this.hasKey = true;
        this.key_ = value;
        return this;
    }

    public MGDataClickInfo setMaxLevel(double value) {
        this.hasMaxLevel = true;
        this.maxLevel_ = value;
        return this;
    }

    public MGDataClickInfo setMinLevel(double value) {
        this.hasMinLevel = true;
        this.minLevel_ = value;
        return this;
    }

    public MGDataClickInfo setValue(ByteStringMicro value) {
        this.hasValue = true;
        this.value_ = value;
        return this;
    }

    public MGDataClickInfo setZoomMethod(int value) {
        this.hasZoomMethod = true;
        this.zoomMethod_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Writes fields in ascending field-number order and only when their flag is set, matching
        // exactly what getSerializedSize counted.
        if (hasKey()) {
            output.writeInt32(1, getKey());
        }
        if (hasValue()) {
            output.writeBytes(2, getValue());
        }
        if (hasExtData()) {
            output.writeBytes(3, getExtData());
        }
        if (hasHotspotsKey()) {
            output.writeInt32(4, getHotspotsKey());
        }
        if (hasMinLevel()) {
            output.writeDouble(5, getMinLevel());
        }
        if (hasMaxLevel()) {
            output.writeDouble(6, getMaxLevel());
        }
        if (hasZoomMethod()) {
            output.writeInt32(7, getZoomMethod());
        }
    }

    /**
     * Reads from the current position of an open CodedInputStreamMicro until end of input or a tag
     * that parseUnknownField declines.
     */
    public static MGDataClickInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MGDataClickInfo().mergeFrom(input);
    }
}
