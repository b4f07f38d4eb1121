/*
 * Holds one protobuf-style message made of up to three nested result messages (CarPoiResult,
 * CarCityResult, CarSpecialResult) and an int32 result type, each paired with its own presence
 * flag. Parsing runs through mergeFrom, which reads tags until the input ends and passes each
 * known field to its setter. getSerializedSize and writeTo both walk fields 1 to 4 in order and
 * include only those whose flag is set. The computed size is kept in cachedSize so it can be asked
 * for again without recomputing, and clear() resets every field and that cache together.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class FullNAData extends MessageMicro {
    public static final int CITY_RESULT = 1;
    public static final int CITY_RESULT_FIELD_NUMBER = 2;
    public static final int POI_RESULT = 0;
    public static final int POI_RESULT_FIELD_NUMBER = 1;
    public static final int RESULT_TYPE_FIELD_NUMBER = 4;
    public static final int SPECIAL_RESULT = 2;
    public static final int SPECIAL_RESULT_FIELD_NUMBER = 3;
    /**
     * Presence flags, not values, decide serialization: a field whose flag is true is written even
     * if it holds its default.
     */
    private boolean hasCityResult;
    private boolean hasPoiResult;
    private boolean hasResultType;
    private boolean hasSpecialResult;
    private CarPoiResult poiResult_ = null;
    private CarCityResult cityResult_ = null;
    private CarSpecialResult specialResult_ = null;
    private int resultType_ = 0;
    /**
     * -1 marks the size as not yet computed; only getSerializedSize stores a value here and only
     * clear resets it, so the setters leave any earlier size in place.
     */
    private int cachedSize = -1;

    /**
     * Parsing from bytes goes through the inherited mergeFrom on a fresh instance, hence the cast
     * back to FullNAData.
     */
    public static FullNAData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (FullNAData) new FullNAData().mergeFrom(data);
    }

    public final FullNAData clear() {
        clearPoiResult();
        clearCityResult();
        clearSpecialResult();
        clearResultType();
        this.cachedSize = -1;
        return this;
    }

    public FullNAData clearCityResult() {
        this.hasCityResult = false;
        this.cityResult_ = null;
        return this;
    }

    public FullNAData clearPoiResult() {
        this.hasPoiResult = false;
        this.poiResult_ = null;
        return this;
    }

    public FullNAData clearResultType() {
        this.hasResultType = false;
        this.resultType_ = 0;
        return this;
    }

    public FullNAData clearSpecialResult() {
        this.hasSpecialResult = false;
        this.specialResult_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size on first use; getSerializedSize stores it in cachedSize as a side
        // effect.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public CarCityResult getCityResult() {
        return this.cityResult_;
    }

    public CarPoiResult getPoiResult() {
        return this.poiResult_;
    }

    public int getResultType() {
        return this.resultType_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasPoiResult()) {
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getPoiResult());
        }
        if (hasCityResult()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getCityResult());
        }
        if (hasSpecialResult()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getSpecialResult());
        }
        if (hasResultType()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getResultType());
        }
        this.cachedSize = size;
        return size;
    }

    public CarSpecialResult getSpecialResult() {
        return this.specialResult_;
    }

    public boolean hasCityResult() {
        return this.hasCityResult;
    }

    public boolean hasPoiResult() {
        return this.hasPoiResult;
    }

    public boolean hasResultType() {
        return this.hasResultType;
    }

    public boolean hasSpecialResult() {
        return this.hasSpecialResult;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FullNAData mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Each tag packs field number and wire type as (field << 3) | type: 10 is field 1
        // length-delimited, 18 is field 2, 26 is field 3, and 32 is field 4 as a varint.
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted and ends parsing.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A repeated occurrence of a message field builds a new object and replaces the
                // earlier one instead of merging into it.
                CarPoiResult value = new CarPoiResult();
                input.readMessage(value);
                setPoiResult(value);
            } else if (tag == 18) {
                CarCityResult value2 = new CarCityResult();
                input.readMessage(value2);
                setCityResult(value2);
            } else if (tag == 26) {
                CarSpecialResult value3 = new CarSpecialResult();
                input.readMessage(value3);
                setSpecialResult(value3);
            } else if (tag == 32) {
                setResultType(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public FullNAData setCityResult(CarCityResult value) {
        // Null acts as a clear, so hasCityResult stays false and nothing is written for field 2;
        // the other message setters behave the same way.
        if (value == null) {
            return clearCityResult();
        }
        this.hasCityResult = true;
        this.cityResult_ = value;
        return this;
    }

    public FullNAData setPoiResult(CarPoiResult value) {
        if (value == null) {
            return clearPoiResult();
        }
        this.hasPoiResult = true;
        this.poiResult_ = value;
        return this;
    }

    /**
     * Any int is accepted and marked present; there is no check against the result constants
     * declared above.
     */
    public FullNAData setResultType(int value) {
        this.hasResultType = true;
        this.resultType_ = value;
        return this;
    }

    public FullNAData setSpecialResult(CarSpecialResult value) {
        if (value == null) {
            return clearSpecialResult();
        }
        this.hasSpecialResult = true;
        this.specialResult_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in the same order and under the same flags as in getSerializedSize,
        // so the computed size matches the bytes emitted.
        if (hasPoiResult()) {
            output.writeMessage(1, getPoiResult());
        }
        if (hasCityResult()) {
            output.writeMessage(2, getCityResult());
        }
        if (hasSpecialResult()) {
            output.writeMessage(3, getSpecialResult());
        }
        if (hasResultType()) {
            output.writeInt32(4, getResultType());
        }
    }

    public static FullNAData parseFrom(CodedInputStreamMicro input) throws IOException {
        return new FullNAData().mergeFrom(input);
    }
}
