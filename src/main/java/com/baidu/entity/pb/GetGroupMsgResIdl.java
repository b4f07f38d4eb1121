/*
 * Holds a response with a required nested GetGroupMsgError (field 1) and an optional nested
 * GetGroupMsgDataRes (field 2). Each has a flag, and each setter treats null as a clear.
 * isInitialized requires the error to be present and initialized, but checks the result data only
 * when it is present. writeTo and getSerializedSize handle the present fields in field-number
 * order and cache the size in cachedSize. mergeFrom builds each nested message from tags 10 and 18
 * until it reads a 0 tag.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class GetGroupMsgResIdl extends
        MessageMicro {
    // message fields
    public static final int ERROR_FIELD_NUMBER = 1;
    private boolean hasError;
    private GetGroupMsgError error_ = null;

    public boolean hasError() {
        return hasError;
    }

    public GetGroupMsgError getError() {
        return error_;
    }

    /**
     * Null goes to clearError, so hasError is true exactly when error_ is non-null; isInitialized
     * depends on this when it calls getError().
     */
    public GetGroupMsgResIdl setError(GetGroupMsgError value) {
        if (value == null)
            return clearError();

        hasError = true;
        error_ = value;
        return this;
    }

    public GetGroupMsgResIdl clearError() {
        hasError = false;
        error_ = null;
        return this;
    }

    public static final int RES_DATA_FIELD_NUMBER = 2;
    private boolean hasResData;
    private GetGroupMsgDataRes resData_ = null;

    public boolean hasResData() {
        return hasResData;
    }

    public GetGroupMsgDataRes getResData() {
        return resData_;
    }

    /**
     * Same null-as-clear rule as setError, so hasResData guards every dereference of resData_.
     */
    public GetGroupMsgResIdl setResData(GetGroupMsgDataRes value) {
        if (value == null)
            return clearResData();

        hasResData = true;
        resData_ = value;
        return this;
    }

    public GetGroupMsgResIdl clearResData() {
        hasResData = false;
        resData_ = null;
        return this;
    }

    /**
     * -1 means not yet computed; getSerializedSize overwrites it and clear() restores -1.
     */
    private int cachedSize = -1;

    /**
     * A response with no error field is never initialized, while a missing resData is allowed; any
     * nested message that is present must pass its own isInitialized.
     */
    public final boolean isInitialized() {
        if (!hasError)
            return false;
        if (!getError().isInitialized())
            return false;
        if (hasResData()) {
            if (!getResData().isInitialized())
                return false;
        }
        return true;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        if (hasError()) {
            output.y(ERROR_FIELD_NUMBER, getError());
        }
        if (hasResData()) {
            output.y(RES_DATA_FIELD_NUMBER, getResData());
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // The error field is counted before the result data, the same order in which writeTo emits
        // them.
        int size = 0;
        if (hasError()) {
            size += c_2.i(ERROR_FIELD_NUMBER, getError());
        }
        if (hasResData()) {
            size += c_2.i(RES_DATA_FIELD_NUMBER, getResData());
        }
        cachedSize = size;
        return size;
    }

    public final GetGroupMsgResIdl clear() {
        clearError();
        clearResData();
        cachedSize = -1;
        return this;
    }

    @Override
    public GetGroupMsgResIdl mergeFrom(b_2 input)
            throws IOException {
        while (true) {
            int tag = input.n();
            switch (tag) {
                case 0:
                    return this;

                // The default branch may sit first without effect; a false return from
                // parseUnknownField ends the loop with the fields read so far.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited); each
                // builds a new nested message, so a repeated tag replaces the earlier one rather
                // than merging with it.
                case 10: {
                    GetGroupMsgError value = new GetGroupMsgError();
                    input.e(value);
                    setError(value);
                    break;
                }
                case 18: {
                    GetGroupMsgDataRes value = new GetGroupMsgDataRes();
                    input.e(value);
                    setResData(value);
                    break;
                }
            }
        }
    }

    public static GetGroupMsgResIdl parseFrom(b_2 input)
            throws IOException {
        return new GetGroupMsgResIdl().mergeFrom(input);
    }

    /**
     * The cast narrows what the inherited byte-array mergeFrom returns to this class.
     */
    public static GetGroupMsgResIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (GetGroupMsgResIdl) new GetGroupMsgResIdl().mergeFrom(data);
    }
}
