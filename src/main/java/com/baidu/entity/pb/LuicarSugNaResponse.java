/*
 * Carries an optional int32 errno (field 1), an optional string errmsg (field 2) and an optional
 * nested Data message (field 3) as a protobuf-micro message. Each field has a presence flag that
 * its setter raises and its clear method drops. getSerializedSize and writeTo handle only present
 * fields, in field order 1, 2, 3. The size total is cached in cachedSize for getCachedSize and is
 * reset only by clear. mergeFrom reads tags until the input ends, overwriting scalar fields and
 * replacing data_ with a freshly parsed Data each time field 3 appears.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class LuicarSugNaResponse extends MessageMicro {
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int ERRMSG_FIELD_NUMBER = 2;
    public static final int ERRNO_FIELD_NUMBER = 1;
    private boolean hasData;
    private boolean hasErrmsg;
    private boolean hasErrno;
    private int errno_ = 0;
    private String errmsg_ = "";
    private Data data_ = null;
    /**
     * -1 marks the size as not yet computed; setters leave it as it was, and getSerializedSize is
     * the only method that recomputes it.
     */
    private int cachedSize = -1;

    public static LuicarSugNaResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LuicarSugNaResponse) new LuicarSugNaResponse().mergeFrom(data);
    }

    public final LuicarSugNaResponse clear() {
        clearErrno();
        clearErrmsg();
        clearData();
        this.cachedSize = -1;
        return this;
    }

    public LuicarSugNaResponse clearData() {
        this.hasData = false;
        this.data_ = null;
        return this;
    }

    public LuicarSugNaResponse clearErrmsg() {
        this.hasErrmsg = false;
        this.errmsg_ = "";
        return this;
    }

    public LuicarSugNaResponse clearErrno() {
        this.hasErrno = false;
        this.errno_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public Data getData() {
        return this.data_;
    }

    public String getErrmsg() {
        return this.errmsg_;
    }

    public int getErrno() {
        return this.errno_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasErrno()) {
            // computeInt32Size counts the tag plus the varint of the value; for example, errno 5
            // takes one tag byte and one value byte, 2 in total.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getErrno());
        }
        if (hasErrmsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
        }
        if (hasData()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getData());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasData() {
        return this.hasData;
    }

    public boolean hasErrmsg() {
        return this.hasErrmsg;
    }

    public boolean hasErrno() {
        return this.hasErrno;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LuicarSugNaResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times eight plus the wire type: 8 is field 1 as a
            // varint, and 18 and 26 are fields 2 and 3, both length-delimited.
            if (tag == 8) {
                setErrno(input.readInt32());
            } else if (tag == 18) {
                setErrmsg(input.readString());
            } else if (tag == 26) {
                Data value = new Data();
                input.readMessage(value);
                setData(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public LuicarSugNaResponse setData(Data value) {
        // Passing null clears the field rather than storing null with the flag set.
        if (value == null) {
            return clearData();
        }
        this.hasData = true;
        this.data_ = value;
        return this;
    }

    public LuicarSugNaResponse setErrmsg(String value) {
        this.hasErrmsg = true;
        this.errmsg_ = value;
        return this;
    }

    public LuicarSugNaResponse setErrno(int value) {
        this.hasErrno = true;
        this.errno_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasErrno()) {
            output.writeInt32(1, getErrno());
        }
        if (hasErrmsg()) {
            output.writeString(2, getErrmsg());
        }
        if (hasData()) {
            output.writeMessage(3, getData());
        }
    }

    public static LuicarSugNaResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new LuicarSugNaResponse().mergeFrom(input);
    }
}
