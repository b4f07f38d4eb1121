/*
 * Carries a single opaque byte payload, cardParam, as field 1 and converts it to and from protobuf
 * wire format through MessageMicro. setCardParam raises the presence flag, while clearCardParam
 * lowers it and restores ByteStringMicro.EMPTY. Sizing and writing skip the field while the flag
 * is down. The field is optional, so isInitialized always reports true. getSerializedSize caches
 * its result for getCachedSize until clear() resets the cache.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class LLMGuideInfo extends MessageMicro {

    public static final int CARD_PARAM_FIELD_NUMBER = 1;
    private boolean hasCardParam;
    private ByteStringMicro cardParam_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static LLMGuideInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LLMGuideInfo) new LLMGuideInfo().mergeFrom(data);
    }

    public final LLMGuideInfo clear() {
        clearCardParam();
        this.cachedSize = -1;
        return this;
    }

    public LLMGuideInfo clearCardParam() {
        this.hasCardParam = false;
        this.cardParam_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public ByteStringMicro getCardParam() {
        return this.cardParam_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasCardParam()) {
            // Example: a 3-byte payload costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // all.
            size = 0 + CodedOutputStreamMicro.computeBytesSize(1, getCardParam());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasCardParam() {
        return this.hasCardParam;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LLMGuideInfo mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            // Only tag 10, field 1 as length-delimited, is stored. Anything else goes to
            // parseUnknownField, and a false result from it ends parsing with whatever has been
            // read.
            if (n != 10) {
                if (!parseUnknownField(codedInputReader, n)) {
                    return this;
                }
            } else {
                setCardParam(codedInputReader.readBytes());
            }
        }
    }

    public LLMGuideInfo setCardParam(ByteStringMicro byteContent) {
        this.hasCardParam = true;
        this.cardParam_ = byteContent;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasCardParam()) {
            codedOutputWriter.writeBytes(1, getCardParam());
        }
    }

    public static LLMGuideInfo parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new LLMGuideInfo().mergeFrom(codedInputReader);
    }
}
