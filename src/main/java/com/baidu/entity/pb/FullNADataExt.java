/*
 * Wraps a single optional int32 field, trade, in the same parse, size and write pattern. mergeFrom
 * reads tag 8 (field 1, varint) into setTrade, getSerializedSize counts the field only when
 * hasTrade is set and caches the total, and writeTo emits it under the same condition.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class FullNADataExt extends MessageMicro {
    public static final int CHARGE = 1;
    public static final int TRADE_FIELD_NUMBER = 1;
    private boolean hasTrade;
    /**
     * The default is 1, not 0, so getTrade returns 1 when the field was never set or has been
     * cleared; only hasTrade tells an explicit 1 apart from an absent value.
     */
    private int trade_ = 1;
    private int cachedSize = -1;

    public static FullNADataExt parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (FullNADataExt) new FullNADataExt().mergeFrom(data);
    }

    public final FullNADataExt clear() {
        clearTrade();
        this.cachedSize = -1;
        return this;
    }

    public FullNADataExt clearTrade() {
        this.hasTrade = false;
        // Resetting to 1 keeps the cleared value equal to the field initializer.
        this.trade_ = 1;
        return this;
    }

    @Override
    public int getCachedSize() {
        // cachedSize starts at -1, so the first call computes and stores the size, and later calls
        // return the stored value until clear resets it.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasTrade()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getTrade());
        }
        this.cachedSize = size;
        return size;
    }

    public int getTrade() {
        return this.trade_;
    }

    public boolean hasTrade() {
        return this.hasTrade;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FullNADataExt mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setTrade(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public FullNADataExt setTrade(int value) {
        this.hasTrade = true;
        this.trade_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasTrade()) {
            output.writeInt32(1, getTrade());
        }
    }

    public static FullNADataExt parseFrom(CodedInputStreamMicro input) throws IOException {
        return new FullNADataExt().mergeFrom(input);
    }
}
