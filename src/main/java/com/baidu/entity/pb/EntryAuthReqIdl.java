/*
 * Holds an authentication request made of a required string cuid and a required nested
 * EntryAuthDataReq, and converts it to and from the protobuf wire format. Each field has a
 * has-flag that drives writeTo and getSerializedSize, and fields are written in field-number
 * order. The nested message is read by readMessage into a fresh object, written with writeMessage,
 * and checked by isInitialized, which also asks the nested message whether it is complete.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 鉴权请求IDL
 */
public final  class EntryAuthReqIdl extends MessageMicro {
    public static final int CUID_FIELD_NUMBER = 1;
    public static final int REQ_DATAD_FIELD_NUMBER = 2;

    public static EntryAuthReqIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EntryAuthReqIdl)(new EntryAuthReqIdl()).mergeFrom(data);
    }
    private String cuid_ = "";
    private boolean hasCuid;
    public boolean hasCuid() { return this.hasCuid; }
    public String getCuid() { return this.cuid_; }
    public EntryAuthReqIdl setCuid(String value) {
        this.hasCuid = true;
        this.cuid_ = value;
        return this;
    }
    public EntryAuthReqIdl clearCuid() {
        this.hasCuid = false;
        this.cuid_ = "";
        return this;
    }

    private EntryAuthDataReq reqDatad_ = null;
    private boolean hasReqDatad;
    public boolean hasReqDatad() { return this.hasReqDatad; }
    public EntryAuthDataReq getReqDatad() { return this.reqDatad_; }
    public EntryAuthReqIdl setReqDatad(EntryAuthDataReq value) {
        // Passing null clears the field instead, so hasReqDatad is true only while reqDatad_ holds
        // an object.
        if (value == null) return clearReqDatad();
        this.hasReqDatad = true;
        this.reqDatad_ = value;
        return this;
    }
    public EntryAuthReqIdl clearReqDatad() {
        this.hasReqDatad = false;
        this.reqDatad_ = null;
        return this;
    }

    public final boolean isInitialized() {
        if (!this.hasCuid) return false;
        if (!this.hasReqDatad) return false;
        // Reached only after hasReqDatad is confirmed, which guarantees a non-null nested message;
        // the request is complete only if that message is too.
        if (!this.getReqDatad().isInitialized()) return false;
        return true;
    }

    public EntryAuthReqIdl() { this.cachedSize = -1; }

    @Override
    public EntryAuthReqIdl mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
    // Tag 10 is field 1 with a length prefix (the string) and tag 18 is field 2 with a length
    // prefix (the nested message); 0 ends the input.
    switch (tag) {
                case 0:
                    return this;
                case 10:
                    setCuid(input.readString());
                    break;
                case 18:
                    // Every tag-18 occurrence builds a new object and replaces any earlier nested
                    // message instead of merging into it.
                    EntryAuthDataReq tmp = new EntryAuthDataReq();
                    input.readMessage(tmp);
                    setReqDatad(tmp);
                    break;
                default:
                    // Unlisted tags go to the base class; if it declines, parsing ends and
                    // whatever was read so far is returned.
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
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
        if (hasCuid()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getCuid());
        }
        if (hasReqDatad()) {
            // The nested size counts the tag, a length varint and the nested message's own
            // serialized size.
            size += CodedOutputStreamMicro.computeMessageSize(2, getReqDatad());
        }
        this.cachedSize = size;
        return size;
    }

    public static EntryAuthReqIdl parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EntryAuthReqIdl()).mergeFrom(input);
    }


    public final EntryAuthReqIdl clear() {
        clearCuid();
        clearReqDatad();
        this.cachedSize = -1;
        return this;
    }
}
