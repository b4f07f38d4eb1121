/*
 * Holds an error pair for protobuf-micro encoding: an int32 code at field 1 and a string message
 * at field 2. Setters mark a field present, and clear methods unmark it and restore 0 or the empty
 * string. Only marked fields are counted by getSerializedSize and emitted by writeTo. mergeFrom
 * fills the fields from tagged input until the end of the stream, and isInitialized demands both
 * fields.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QuitGroupError extends MessageMicro {
    public static final int ERRNUM_FIELD_NUMBER = 1;
    public static final int ERRMSG_FIELD_NUMBER = 2;

    private boolean hasErrnum;
    private int errnum_;

    private boolean hasErrmsg;
    private String errmsg_;

    /**
     * -1 until getSerializedSize runs; setters do not reset it.
     */
    private int cachedSize;

    public QuitGroupError() {
        this.errnum_ = 0;

        this.errmsg_ = "";

        this.cachedSize = -1;
    }

    public static QuitGroupError parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (QuitGroupError) new QuitGroupError()
                .mergeFrom(data);
    }

    public static QuitGroupError parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QuitGroupError().mergeFrom(in);
    }

    public final QuitGroupError clear() {
        clearErrnum();
        clearErrmsg();
        this.cachedSize = -1;
        return this;
    }

    public QuitGroupError clearErrmsg() {
        hasErrmsg = false;
        this.errmsg_ = "";
        return this;
    }

    public QuitGroupError clearErrnum() {
        hasErrnum = false;
        this.errnum_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public String getErrmsg() {
        return this.errmsg_;
    }

    public int getErrnum() {
        return this.errnum_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Example: errnum 5 with errmsg "ok" gives 2 bytes for field 1 (tag plus a one-byte
        // varint) and 4 for field 2 (tag, length byte, two characters), so 6 in total.
        if (hasErrnum())
            size = CodedOutputStreamMicro.computeInt32Size(1, getErrnum());
        if (hasErrmsg())
            size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
        this.cachedSize = size;
        return size;
    }

    public boolean hasErrmsg() {
        return this.hasErrmsg;
    }

    public boolean hasErrnum() {
        return this.hasErrnum;
    }

    /**
     * Both the code and the message must be flagged; QuitGroupResIdl relies on this check when
     * validating its nested error.
     */
    public final boolean isInitialized() {
        if (!this.hasErrnum)
            return false;
        if (!this.hasErrmsg)
            return false;
        return true;
    }

    @Override
    public QuitGroupError mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            // Tag 8 is field 1 as a varint, and tag 18 is (2 << 3) | 2, field 2 length-delimited.
            if (tag == 8) {
                setErrnum(in.readInt32());
            } else if (tag == 18) {
                setErrmsg(in.readString());
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QuitGroupError setErrmsg(String errmsg) {
        this.hasErrmsg = true;
        this.errmsg_ = errmsg;
        return this;
    }

    public QuitGroupError setErrnum(int errnum) {
        this.hasErrnum = true;
        this.errnum_ = errnum;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        if (hasErrnum())
            out.writeInt32(1, getErrnum());
        if (hasErrmsg())
            out.writeString(2, getErrmsg());
    }
}
