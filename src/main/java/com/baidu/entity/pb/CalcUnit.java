/*
 * Carries a pattern identifier, a repeated list of double cost values, a boolean flag and an
 * optional RtfValueDebug sub-message, and moves them to and from the protocol buffer wire format.
 * Each singular field pairs a value with a has-flag that its setter raises and its clear method
 * lowers; only flagged fields are sized and written, while the double list is written one record
 * per element. isInitialized requires the identifier, the flag and the sub-message to be set.
 * mergeFrom replaces singular fields on every occurrence but appends to the list.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CalcUnit extends MessageMicro {
    public static final int PATTERN_ID_FIELD_NUMBER = 1;
    public static final int COST_SECOND_FIELD_NUMBER = 2;
    public static final int PATTERN_EXIST_FIELD_NUMBER = 3;
    public static final int RTF_DEBUG_FIELD_NUMBER = 4;

    private String patternId_ = "";
    private List<Double> costSecond_ = Collections.emptyList();
    private boolean patternExist_ = false;
    private RtfValueDebug rtfDebug_ = null;
    private int cachedSize = -1;

    /**
     * Presence flags kept apart from the values, so a field explicitly set to its default ("" or
     * false) is still written.
     */
    private boolean hasPatternId;
    private boolean hasPatternExist;
    private boolean hasRtfDebug;

    public static CalcUnit parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (CalcUnit)(new CalcUnit()).mergeFrom(data);
    }

    public static CalcUnit parseFrom(CodedInputStreamMicro r) throws IOException {
        return (new CalcUnit()).mergeFrom(r);
    }

    public String getPatternId() {
        return this.patternId_;
    }

    public CalcUnit setPatternId(String value) {
        this.hasPatternId = true;
        this.patternId_ = value;
        return this;
    }

    public boolean hasPatternId() {
        return this.hasPatternId;
    }

    public CalcUnit clearPatternId() {
        this.hasPatternId = false;
        this.patternId_ = "";
        return this;
    }

    public double getCostSecond(int index) {
        return costSecond_.get(index);
    }

    /**
     * index must be below getCostSecondCount; on the initial empty list any index throws.
     */
    public CalcUnit setCostSecond(int index, double value) {
        costSecond_.set(index, value);
        return this;
    }

    public CalcUnit addCostSecond(double value) {
        // The immutable empty list cannot take add, so the first value replaces it with an
        // ArrayList.
        if (costSecond_.isEmpty()) {
            costSecond_ = new ArrayList<Double>();
        }
        costSecond_.add(value);
        return this;
    }

    public int getCostSecondCount() {
        return costSecond_.size();
    }

    public List<Double> getCostSecondList() {
        return this.costSecond_;
    }

    public CalcUnit clearCostSecond() {
        this.costSecond_ = Collections.emptyList();
        return this;
    }

    public boolean getPatternExist() {
        return this.patternExist_;
    }

    public CalcUnit setPatternExist(boolean value) {
        this.hasPatternExist = true;
        this.patternExist_ = value;
        return this;
    }

    public boolean hasPatternExist() {
        return this.hasPatternExist;
    }

    public CalcUnit clearPatternExist() {
        this.hasPatternExist = false;
        this.patternExist_ = false;
        return this;
    }

    public RtfValueDebug getRtfDebug() {
        return this.rtfDebug_;
    }

    public CalcUnit setRtfDebug(RtfValueDebug value) {
        // A null sub-message clears the field instead of storing null with the flag raised.
        if (value == null) {
            return this.clearRtfDebug();
        } else {
            this.hasRtfDebug = true;
            this.rtfDebug_ = value;
            return this;
        }
    }

    public boolean hasRtfDebug() {
        return this.hasRtfDebug;
    }

    public CalcUnit clearRtfDebug() {
        this.hasRtfDebug = false;
        this.rtfDebug_ = null;
        return this;
    }

    /**
     * costSecond is not checked, so an empty cost list still passes; missing rtfDebug alone makes
     * the result false.
     */
    public final boolean isInitialized() {
        if (!this.hasPatternId) {
            return false;
        } else if (!this.hasPatternExist) {
            return false;
        } else {
            return this.hasRtfDebug;
        }
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (this.hasPatternId()) {
            size += CodedOutputStreamMicro.computeStringSize(1, this.getPatternId());
        }

        // Each double is written unpacked as its own record: 8 value bytes plus the 1-byte tag 17.
        // For example, three costs add 3*8 + 3*1 = 27 bytes.
        size += 8 * this.getCostSecondList().size();
        size += this.getCostSecondList().size() * 1;
        if (this.hasPatternExist()) {
            this.getPatternExist();
            // A bool record has a fixed size, so only presence matters here.
            size += CodedOutputStreamMicro.computeBoolSize(3);
        }

        if (this.hasRtfDebug()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, this.getRtfDebug());
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasPatternId()) {
            output.writeString(1, this.getPatternId());
        }

        Iterator iterator = this.getCostSecondList().iterator();

        double element;
        while (iterator.hasNext()) {
            // Unboxes each stored Double; writeDouble emits tag 17 and 8 bytes per element, which
            // matches the count in getSerializedSize.
            element = (Double)iterator.next();
            output.writeDouble(2, element);
        }

        if (this.hasPatternExist()) {
            output.writeBool(3, this.getPatternExist());
        }

        if (this.hasRtfDebug()) {
            output.writeMessage(4, this.getRtfDebug());
        }
    }

    @Override
    public CalcUnit mergeFrom(CodedInputStreamMicro input) throws IOException {

        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // 10 is field 1 as a length-delimited string; a later occurrence overwrites the
            // earlier value.
            if (tag == 10) {
                this.setPatternId(input.readString());
                continue;
            }

            // 17 is field 2 with the 64-bit wire type; each occurrence appends one double.
            if (tag == 17) {
                this.addCostSecond(input.readDouble());
                continue;
            }

            // 24 is field 3 as a varint.
            if (tag == 24) {
                this.setPatternExist(input.readBool());
                continue;
            }

            // 34 is field 4, length-delimited; a second occurrence replaces the first sub-message
            // rather than merging into it.
            if (tag == 34) {
                RtfValueDebug sub = new RtfValueDebug();
                input.readMessage(sub);
                this.setRtfDebug(sub);
            } else if (!this.parseUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    /**
     * Resets every field and presence flag, and sets the size cache to -1 so it is recomputed.
     */
    public final CalcUnit clear() {
        this.clearPatternId();
        this.clearCostSecond();
        this.clearPatternExist();
        this.clearRtfDebug();
        this.cachedSize = -1;
        return this;
    }
}
