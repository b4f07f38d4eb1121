/*
 * Wraps one optional int retCode as a protobuf-micro message with a has-flag and a lazily cached
 * size. mergeFrom sets it from tag 8, which is field 1 with varint wire type, and passes other
 * tags to parseUnknownField, stopping when that returns false. writeTo and getSerializedSize act
 * only when the flag is set, so an unset message sizes to zero.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class RtfUpdateResponse extends MessageMicro {
    public static final int RET_CODE_FIELD_NUMBER = 1;
    private boolean hasRetCode;
    private int retCode_ = 0;
    /**
     * -1 until getSerializedSize stores a size; clear resets it, but setRetCode does not.
     */
    private int cachedSize = -1;

    public static RtfUpdateResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (RtfUpdateResponse) new RtfUpdateResponse().mergeFrom(data);
    }

    public final RtfUpdateResponse clear() {
        clearRetCode();
        this.cachedSize = -1;
        return this;
    }

    public RtfUpdateResponse clearRetCode() {
        this.hasRetCode = false;
        this.retCode_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getRetCode() {
        return this.retCode_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasRetCode()) {
            size = 0 + c_2.f(1, getRetCode());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasRetCode() {
        return this.hasRetCode;
    }

    /**
     * retCode is required, so the message counts as initialized only once it has been set, even
     * when the value is 0.
     */
    public final boolean isInitialized() {
        if (this.hasRetCode) {
            return true;
        }
        return false;
    }

    @Override
    public RtfUpdateResponse mergeFrom(b_2 input) throws IOException {
        while (true) {
            int tag = input.n();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setRetCode(input.j());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public RtfUpdateResponse setRetCode(int value) {
        this.hasRetCode = true;
        this.retCode_ = value;
        return this;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        if (hasRetCode()) {
            output.w(1, getRetCode());
        }
    }

    public static RtfUpdateResponse parseFrom(b_2 input) throws IOException {
        return new RtfUpdateResponse().mergeFrom(input);
    }
}
