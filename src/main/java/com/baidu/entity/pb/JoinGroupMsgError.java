/*
 * Holds an error result made of a numeric code (field 1, int32) and a text message (field 2,
 * string), and converts it to and from protobuf wire format through the MessageMicro base. Each
 * setter raises a presence flag beside its value. getSerializedSize, writeTo and isInitialized
 * look only at those flags, so an unset field is neither counted nor written. getSerializedSize
 * stores its result in cachedSize, which getCachedSize reuses. Only clear() resets that cache, so
 * after changing fields call getSerializedSize again before relying on the cached figure.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JoinGroupMsgError extends MessageMicro {

    public static final int ERRMSG_FIELD_NUMBER = 2;
    public static final int ERRNUM_FIELD_NUMBER = 1;
    private boolean hasErrmsg;
    private boolean hasErrnum;
    private int errnum_ = 0;
    private String errmsg_ = "";
    /**
     * -1 marks the size as not yet computed; any real size is zero or more.
     */
    private int cachedSize = -1;

    public static JoinGroupMsgError parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JoinGroupMsgError) new JoinGroupMsgError().mergeFrom(data);
    }

    public final JoinGroupMsgError clear() {
        clearErrnum();
        clearErrmsg();
        this.cachedSize = -1;
        return this;
    }

    public JoinGroupMsgError clearErrmsg() {
        this.hasErrmsg = false;
        this.errmsg_ = "";
        return this;
    }

    public JoinGroupMsgError clearErrnum() {
        this.hasErrnum = false;
        this.errnum_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size only while the cache still holds -1; otherwise it returns the stored
        // figure, even if fields have changed since.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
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
        if (hasErrnum()) {
            // Example: with errnum 5 and errmsg "ok", this adds 2 bytes (a tag plus a one-byte
            // varint). The string adds 4 (tag, length byte and two data bytes), so the total is 6.
            // A negative errnum takes a 10-byte varint.
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getErrnum());
        }
        if (hasErrmsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
        }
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
     * Both fields count as required: the message is complete only when errnum and errmsg have each
     * been set, whatever their values.
     */
    public final boolean isInitialized() {
        if (!this.hasErrnum) {
            return false;
        }
        if (this.hasErrmsg) {
            return true;
        }
        return false;
    }

    @Override
    public JoinGroupMsgError mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            // Tags pack field number and wire type as (field << 3) | type: 8 is field 1 as a
            // varint and 18 is field 2 as length-delimited, while 0 means the input is exhausted.
            // A field that appears twice keeps its last value.
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            if (n == 8) {
                setErrnum(codedInputReader.readInt32());
            } else if (n == 18) {
                setErrmsg(codedInputReader.readString());
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    public JoinGroupMsgError setErrmsg(String errmsg) {
        this.hasErrmsg = true;
        this.errmsg_ = errmsg;
        return this;
    }

    public JoinGroupMsgError setErrnum(int errnum) {
        this.hasErrnum = true;
        this.errnum_ = errnum;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        // Emits only flagged fields, field 1 before field 2, so the output length matches what
        // getSerializedSize reports for the same state.
        if (hasErrnum()) {
            codedOutputWriter.writeInt32(1, getErrnum());
        }
        if (hasErrmsg()) {
            codedOutputWriter.writeString(2, getErrmsg());
        }
    }

    public static JoinGroupMsgError parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new JoinGroupMsgError().mergeFrom(codedInputReader);
    }
}
