/*
 * Holds a request with a string cuid (field 1) and a nested GetGroupMsgDataReq (field 2), each
 * tracked by its own flag. isInitialized requires both fields to be set and the nested message to
 * be initialized too. writeTo and getSerializedSize cover only the fields that are present, and
 * getSerializedSize also caches its sum in cachedSize. mergeFrom decodes tags 10 and 18 into these
 * fields until it meets tag 0 or parseUnknownField returns false.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class GetGroupMsgReqIdl extends
        MessageMicro {
    // message fields
    public static final int CUID_FIELD_NUMBER = 1;
    private boolean hasCuid;
    private String cuid_ = "";

    public boolean hasCuid() {
        return hasCuid;
    }

    public String getCuid() {
        return cuid_;
    }

    public GetGroupMsgReqIdl setCuid(String value) {
        hasCuid = true;
        cuid_ = value;
        return this;
    }

    public GetGroupMsgReqIdl clearCuid() {
        hasCuid = false;
        cuid_ = "";
        return this;
    }

    public static final int REQ_DATAD_FIELD_NUMBER = 2;
    private boolean hasReqDatad;
    private GetGroupMsgDataReq reqDatad_ = null;

    public boolean hasReqDatad() {
        return hasReqDatad;
    }

    public GetGroupMsgDataReq getReqDatad() {
        return reqDatad_;
    }

    /**
     * A null argument clears the field instead of storing null, so hasReqDatad is true only while
     * reqDatad_ is non-null; isInitialized relies on this when it calls
     * getReqDatad().isInitialized().
     */
    public GetGroupMsgReqIdl setReqDatad(GetGroupMsgDataReq value) {
        if (value == null)
            return clearReqDatad();

        hasReqDatad = true;
        reqDatad_ = value;
        return this;
    }

    public GetGroupMsgReqIdl clearReqDatad() {
        hasReqDatad = false;
        reqDatad_ = null;
        return this;
    }

    /**
     * -1 means the size is not computed yet; getSerializedSize refreshes it and clear() resets it.
     */
    private int cachedSize = -1;

    /**
     * The cuid is checked by its flag alone, so any string given to setCuid satisfies it,
     * including one equal to the default.
     */
    public final boolean isInitialized() {
        if (!hasCuid)
            return false;
        if (!hasReqDatad)
            return false;
        if (!getReqDatad().isInitialized())
            return false;
        return true;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        if (hasCuid()) {
            output.E(CUID_FIELD_NUMBER, getCuid());
        }
        if (hasReqDatad()) {
            output.y(REQ_DATAD_FIELD_NUMBER, getReqDatad());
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
        int size = 0;
        if (hasCuid()) {
            size += c_2.n(CUID_FIELD_NUMBER, getCuid());
        }
        if (hasReqDatad()) {
            size += c_2.i(REQ_DATAD_FIELD_NUMBER, getReqDatad());
        }
        cachedSize = size;
        return size;
    }

    public final GetGroupMsgReqIdl clear() {
        clearCuid();
        clearReqDatad();
        cachedSize = -1;
        return this;
    }

    @Override
    public GetGroupMsgReqIdl mergeFrom(b_2 input)
            throws IOException {
        while (true) {
            int tag = input.n();
            switch (tag) {
                case 0:
                    return this;

                // The position of default among the cases does not matter; an unrecognised tag
                // goes to parseUnknownField, and a false result ends parsing.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited, 1 << 3 | 2), and tag 18 is
                // field 2 with the same wire type.
                case 10: {
                    setCuid(input.m());
                    break;
                }
                case 18: {
                    // A fresh GetGroupMsgDataReq is filled and then set, so a second tag 18
                    // replaces the earlier nested message instead of merging into it.
                    GetGroupMsgDataReq value = new GetGroupMsgDataReq();
                    input.e(value);
                    setReqDatad(value);
                    break;
                }
            }
        }
    }

    public static GetGroupMsgReqIdl parseFrom(b_2 input)
            throws IOException {
        return new GetGroupMsgReqIdl().mergeFrom(input);
    }

    /**
     * The cast narrows the result of the inherited byte-array mergeFrom to this class.
     */
    public static GetGroupMsgReqIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (GetGroupMsgReqIdl) new GetGroupMsgReqIdl().mergeFrom(data);
    }
}
