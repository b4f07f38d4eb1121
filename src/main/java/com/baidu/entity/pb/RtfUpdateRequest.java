/*
 * Represents a protobuf-micro message carrying an int retCode, a long time, a repeated list of
 * RTFValue entries, an int type and a boolean completeFlag, with a has-flag for each scalar.
 * mergeFrom fills these from tagged input until it gets a zero tag or an unknown field the base
 * class declines. writeTo emits only flagged scalars and every list entry, in field order one to
 * five, and getSerializedSize computes the matching size and caches it. isInitialized treats
 * retCode and time as required.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class RtfUpdateRequest extends MessageMicro {
    public static final int COMPLETE_FLAG_FIELD_NUMBER = 5;
    public static final int RET_CODE_FIELD_NUMBER = 1;
    public static final int RTF_FIELD_NUMBER = 3;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 4;
    private boolean completeFlag_;
    private boolean hasCompleteFlag;
    private boolean hasRetCode;
    private boolean hasTime;
    private boolean hasType;
    private int retCode_ = 0;
    private long time_ = 0;
    /**
     * Shared immutable empty list until addRtf first swaps in an ArrayList; clearRtf puts the
     * immutable empty list back.
     */
    private List<RTFValue> rtf_ = Collections.EMPTY_LIST;
    private int type_ = 0;
    /**
     * -1 until getSerializedSize stores a size; clear resets it, but the individual setters do
     * not.
     */
    private int cachedSize = -1;

    public static RtfUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (RtfUpdateRequest) new RtfUpdateRequest().mergeFrom(data);
    }

    public RtfUpdateRequest addRtf(RTFValue value) {
        if (value == null) {
            return this;
        }
        // A null value was ignored above, so writeTo and getSerializedSize never meet a null entry
        // while iterating.
        if (this.rtf_.isEmpty()) {
            this.rtf_ = new ArrayList();
        }
        this.rtf_.add(value);
        return this;
    }

    public final RtfUpdateRequest clear() {
        clearRetCode();
        clearTime();
        clearRtf();
        clearType();
        clearCompleteFlag();
        this.cachedSize = -1;
        return this;
    }

    public RtfUpdateRequest clearCompleteFlag() {
        this.hasCompleteFlag = false;
        this.completeFlag_ = false;
        return this;
    }

    public RtfUpdateRequest clearRetCode() {
        this.hasRetCode = false;
        this.retCode_ = 0;
        return this;
    }

    public RtfUpdateRequest clearRtf() {
        this.rtf_ = Collections.emptyList();
        return this;
    }

    public RtfUpdateRequest clearTime() {
        this.hasTime = false;
        this.time_ = 0;
        return this;
    }

    public RtfUpdateRequest clearType() {
        this.hasType = false;
        this.type_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public boolean getCompleteFlag() {
        return this.completeFlag_;
    }

    public int getRetCode() {
        return this.retCode_;
    }

    public RTFValue getRtf(int index) {
        return this.rtf_.get(index);
    }

    public int getRtfCount() {
        return this.rtf_.size();
    }

    public List<RTFValue> getRtfList() {
        return this.rtf_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasRetCode()) {
            size = 0 + c_2.f(1, getRetCode());
        }
        if (hasTime()) {
            // The long time is sized with c_2.r while the int fields use c_2.f, matching the H and
            // w calls that writeTo uses for them.
            size += c_2.r(2, getTime());
        }
        for (RTFValue element : getRtfList()) {
            size += c_2.i(3, element);
        }
        if (hasType()) {
            size += c_2.f(4, getType());
        }
        if (hasCompleteFlag()) {
            // Only field number 5 is passed, so the flag's value, true or false, does not change
            // the size; the getter's result is discarded.
            getCompleteFlag();
            size += c_2.a(5);
        }
        this.cachedSize = size;
        return size;
    }

    public long getTime() {
        return this.time_;
    }

    public int getType() {
        return this.type_;
    }

    public boolean hasCompleteFlag() {
        return this.hasCompleteFlag;
    }

    public boolean hasRetCode() {
        return this.hasRetCode;
    }

    public boolean hasTime() {
        return this.hasTime;
    }

    public boolean hasType() {
        return this.hasType;
    }

    /**
     * retCode and time must both be flagged, and every RTFValue must itself be initialized; type
     * and completeFlag are optional. A message with only retCode set returns false.
     */
    public final boolean isInitialized() {
        if (!this.hasRetCode) {
            return false;
        }
        if (!this.hasTime) {
            return false;
        }
        for (RTFValue element : getRtfList()) {
            if (!element.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RtfUpdateRequest mergeFrom(b_2 input) throws IOException {
        while (true) {
            int tag = input.n();
            if (tag == 0) {
                return this;
            }
            // 8 = (1 << 3) | 0, 16 = (2 << 3) | 0, 26 = (3 << 3) | 2, 32 = (4 << 3) | 0 and 40 =
            // (5 << 3) | 0, so every field except the RTFValue list arrives with varint wire type.
            if (tag == 8) {
                setRetCode(input.j());
            } else if (tag == 16) {
                setTime(input.k());
            } else if (tag == 26) {
                RTFValue element = new RTFValue();
                input.e(element);
                addRtf(element);
            } else if (tag == 32) {
                setType(input.j());
            } else if (tag == 40) {
                setCompleteFlag(input.a());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public RtfUpdateRequest setCompleteFlag(boolean value) {
        this.hasCompleteFlag = true;
        this.completeFlag_ = value;
        return this;
    }

    public RtfUpdateRequest setRetCode(int value) {
        this.hasRetCode = true;
        this.retCode_ = value;
        return this;
    }

    /**
     * index must name an existing entry, since set on the untouched immutable empty list fails; a
     * null value leaves the list unchanged.
     */
    public RtfUpdateRequest setRtf(int index, RTFValue value) {
        if (value == null) {
            return this;
        }
        this.rtf_.set(index, value);
        return this;
    }

    public RtfUpdateRequest setTime(long value) {
        this.hasTime = true;
        this.time_ = value;
        return this;
    }

    public RtfUpdateRequest setType(int value) {
        this.hasType = true;
        this.type_ = value;
        return this;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        if (hasRetCode()) {
            output.w(1, getRetCode());
        }
        if (hasTime()) {
            output.H(2, getTime());
        }
        for (RTFValue element : getRtfList()) {
            output.y(3, element);
        }
        if (hasType()) {
            output.w(4, getType());
        }
        if (hasCompleteFlag()) {
            output.s(5, getCompleteFlag());
        }
    }

    public static RtfUpdateRequest parseFrom(b_2 input) throws IOException {
        return new RtfUpdateRequest().mergeFrom(input);
    }
}
