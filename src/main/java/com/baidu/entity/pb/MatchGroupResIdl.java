/*
 * Forms the outer response as a protobuf-micro message holding a required MatchGroupError as field
 * 1 and an optional MatchGroupDataRes as field 2. mergeFrom decodes each length-delimited field
 * into a new nested instance and stores it through the matching setter, and writeTo emits only the
 * fields that are present. isInitialized demands the error, and checks the result data only when
 * it is present.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupResIdl extends MessageMicro {

    public final MatchGroupResIdl clear() {
        clearError();
        clearResData();
        cachedSize = -1;
        return this;
    }

    private int cachedSize = -1;

    private boolean hasError;
    /**
     * Stays null while hasError is false. setError maps null to clearError, so the flag and the
     * field never disagree.
     */
    private MatchGroupError error_ = null;
    public boolean hasError() {
        return hasError;
    }
    public MatchGroupError getError() {
        return error_;
    }
    public MatchGroupResIdl setError(MatchGroupError value) {
        if (value == null) {
            return clearError();
        }
        hasError = true;
        error_ = value;
        return this;
    }
    public MatchGroupResIdl clearError() {
        hasError = false;
        error_ = null;
        return this;
    }

    private boolean hasResData;
    private MatchGroupDataRes resData_ = null;
    public boolean hasResData() {
        return hasResData;
    }
    public MatchGroupDataRes getResData() {
        return resData_;
    }
    public MatchGroupResIdl setResData(MatchGroupDataRes value) {
        if (value == null) {
            return clearResData();
        }
        hasResData = true;
        resData_ = value;
        return this;
    }
    public MatchGroupResIdl clearResData() {
        hasResData = false;
        resData_ = null;
        return this;
    }

    /**
     * The error block is required and must itself carry both errnum and errmsg. A response without
     * resData passes, but one whose resData lacks a user id fails.
     */
    public final boolean isInitialized() {
        if (!hasError) {
            return false;
        }
        if (!getError().isInitialized()) {
            return false;
        }
        if (hasResData()) {
            if (!getResData().isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }


    @Override
    public int getSerializedSize() {
        // An empty response sizes to 0. Each present nested message adds its tag, a length prefix
        // and its own encoded size.
        int size = 0;
        if (hasError()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, getError());
        }
        if (hasResData()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getResData());
        }
        cachedSize = size;
        return size;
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


    @Override
    public MatchGroupResIdl mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Each occurrence replaces
        // the stored nested message with a newly parsed one, and tag 0 ends the loop.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    MatchGroupError value = new MatchGroupError();
                    input.readMessage(value);
                    setError(value);
                    break;
                }
                case 18: {
                    MatchGroupDataRes value = new MatchGroupDataRes();
                    input.readMessage(value);
                    setResData(value);
                    break;
                }
            }
        }
    }


    public static MatchGroupResIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (MatchGroupResIdl)new MatchGroupResIdl().mergeFrom(data);
    }


    public static MatchGroupResIdl parseFrom(CodedInputStreamMicro input)
            throws IOException {
        // mergeFrom does not call isInitialized, so a response lacking field 1 comes back without
        // any exception. Callers have to check isInitialized themselves.
        return new MatchGroupResIdl().mergeFrom(input);
    }

    public static final int ERROR_FIELD_NUMBER = 1;
    public static final int RES_DATA_FIELD_NUMBER = 2;

}
