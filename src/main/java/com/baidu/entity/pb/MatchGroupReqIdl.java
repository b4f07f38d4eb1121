/*
 * Wraps one MatchGroupDataReq with a string field as the outer protobuf-micro request: the string
 * is field 1 and the nested request is field 2. writeTo encodes the nested request as a
 * length-delimited field, and mergeFrom reverses this by parsing field 2 into a fresh
 * MatchGroupDataReq. isInitialized reaches down through the nested request into its points, so one
 * missing coordinate makes the whole wrapper incomplete.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupReqIdl extends MessageMicro {

    public final MatchGroupReqIdl clear() {
        clearCuid();
        clearReqDatad();
        cachedSize = -1;
        return this;
    }

    private int cachedSize = -1;

    private boolean hasCuid;
    private String cuid_ = "";
    public boolean hasCuid() {
        return hasCuid;
    }
    public String getCuid() {
        return cuid_;
    }
    public MatchGroupReqIdl setCuid(String value) {
        hasCuid = true;
        cuid_ = value;
        return this;
    }
    public MatchGroupReqIdl clearCuid() {
        hasCuid = false;
        cuid_ = "";
        return this;
    }

    private boolean hasReqDatad;
    /**
     * Null whenever hasReqDatad is false. setReqDatad turns a null argument into a clear, so the
     * flag and a non-null value always go together.
     */
    private MatchGroupDataReq reqDatad_ = null;
    public boolean hasReqDatad() {
        return hasReqDatad;
    }
    public MatchGroupDataReq getReqDatad() {
        return reqDatad_;
    }
    public MatchGroupReqIdl setReqDatad(MatchGroupDataReq value) {
        if (value == null) {
            return clearReqDatad();
        }
        hasReqDatad = true;
        reqDatad_ = value;
        return this;
    }
    public MatchGroupReqIdl clearReqDatad() {
        hasReqDatad = false;
        reqDatad_ = null;
        return this;
    }

    /**
     * The cuid check looks only at the flag, so an empty string that was explicitly set still
     * passes.
     */
    public final boolean isInitialized() {
        if (!hasCuid) {
            return false;
        }
        if (!hasReqDatad) {
            return false;
        }
        if (!getReqDatad().isInitialized()) {
            return false;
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
        // Field 2 adds its tag, a length prefix and the nested request's own encoded size.
        int size = 0;
        if (hasCuid()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getCuid());
        }
        if (hasReqDatad()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getReqDatad());
        }
        cachedSize = size;
        return size;
    }


    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasCuid()) {
            output.writeString(1, getCuid());
        }
        if (hasReqDatad()) {
            output.writeMessage(2, getReqDatad());
        }
    }


    @Override
    public MatchGroupReqIdl mergeFrom(CodedInputStreamMicro input)
            throws IOException {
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
                    setCuid(input.readString());
                    break;
                }
                // Tag 18 is field 2, length-delimited. readMessage fills a fresh request, and a
                // second occurrence replaces the first rather than merging with it.
                case 18: {
                    MatchGroupDataReq value = new MatchGroupDataReq();
                    input.readMessage(value);
                    setReqDatad(value);
                    break;
                }
            }
        }
    }


    public static MatchGroupReqIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (MatchGroupReqIdl)new MatchGroupReqIdl().mergeFrom(data);
    }


    public static MatchGroupReqIdl parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MatchGroupReqIdl().mergeFrom(input);
    }

    /**
     * These constants repeat the literal numbers used above. The encode and decode paths don't
     * read them.
     */
    public static final int CUID_FIELD_NUMBER = 1;
    public static final int REQ_DATAD_FIELD_NUMBER = 2;

}
