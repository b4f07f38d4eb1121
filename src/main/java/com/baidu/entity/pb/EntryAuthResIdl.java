/*
 * Holds an authentication response made of a required EntryAuthError and an optional
 * EntryAuthDataRes, and converts it to and from the protobuf wire format. Each nested message has
 * a has-flag; a null setter argument clears the field, so a set flag always comes with an object.
 * mergeFrom reads each nested message into a fresh object, writeTo emits error then resData, and
 * isInitialized checks both levels: the error must be present and complete, and resData must be
 * complete whenever present.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 鉴权返回IDL
 */
public final  class EntryAuthResIdl extends MessageMicro {
    public static final int ERROR_FIELD_NUMBER = 1;
    public static final int RES_DATA_FIELD_NUMBER = 2;

    public static EntryAuthResIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EntryAuthResIdl)(new EntryAuthResIdl()).mergeFrom(data);
    }
    private EntryAuthError error_ = null;
    private boolean hasError;
    public boolean hasError() { return this.hasError; }
    public EntryAuthError getError() { return this.error_; }
    public EntryAuthResIdl setError(EntryAuthError value) {
        // Null is treated as a clear, keeping hasError and error_ consistent.
        if (value == null) return clearError();
        this.hasError = true;
        this.error_ = value;
        return this;
    }
    public EntryAuthResIdl clearError() {
        this.hasError = false;
        this.error_ = null;
        return this;
    }

    private EntryAuthDataRes resData_ = null;
    private boolean hasResData;
    public boolean hasResData() { return this.hasResData; }
    public EntryAuthDataRes getResData() { return this.resData_; }
    public EntryAuthResIdl setResData(EntryAuthDataRes value) {
        if (value == null) return clearResData();
        this.hasResData = true;
        this.resData_ = value;
        return this;
    }
    public EntryAuthResIdl clearResData() {
        this.hasResData = false;
        this.resData_ = null;
        return this;
    }

    /**
     * A response carrying resData but no error fails here, and so does an error lacking either its
     * code or its text.
     */
    public final boolean isInitialized() {
        if (!this.hasError) return false;
        if (!this.getError().isInitialized()) return false;
        if ((hasResData()) &&
                (!getResData().isInitialized())) return false;
        return true;
    }

    public EntryAuthResIdl() { this.cachedSize = -1; }

    @Override
    public EntryAuthResIdl mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
    // Tag 10 is field 1 (error) and tag 18 is field 2 (resData), both with length prefixes; 0 ends
    // the input.
    switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A new error object replaces any earlier one rather than being merged into
                    // it; the same holds for resData below.
                    EntryAuthError tmp = new EntryAuthError();
                    input.readMessage(tmp);
                    setError(tmp);
                    break;
                case 18:
                    EntryAuthDataRes tmp1 = new EntryAuthDataRes();
                    input.readMessage(tmp1);
                    setResData(tmp1);
                    break;
                default:
                    // Unlisted tags are offered to the base class; if it declines, parsing stops
                    // with the fields read so far.
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasError()) {
            output.writeMessage(1, getError());
        }
        if (hasResData()) {
            output.writeMessage(2, getResData());
        }
    }

    private int cachedSize;
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasError()) {
            // Worked example: an error with errnum 0 and errmsg "" takes 2 + 2 = 4 bytes inside,
            // and the outer tag byte and length byte bring it to 6.
            size += CodedOutputStreamMicro.computeMessageSize(1, getError());
        }
        if (hasResData()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getResData());
        }
        this.cachedSize = size;
        return size;
    }

    public static EntryAuthResIdl parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EntryAuthResIdl()).mergeFrom(input);
    }


    public final EntryAuthResIdl clear() {
        clearError();
        clearResData();
        this.cachedSize = -1;
        return this;
    }
}
