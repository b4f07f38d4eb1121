/*
 * Describes an error as a protobuf-micro message with an int32 code as field 1 and a string
 * message as field 2, and isInitialized requires both. Setters mark each field present, writeTo
 * and getSerializedSize cover only present fields, and mergeFrom reads tags 8 and 18 back through
 * the same setters. MatchGroupResIdl embeds one as its required field 1.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupError extends MessageMicro {

    public final MatchGroupError clear() {
        clearErrnum();
        clearErrmsg();
        cachedSize = -1;
        return this;
    }

    /**
     * Last computed wire size, -1 until computed. Setters do not reset it; only clear does.
     */
    private int cachedSize = -1;

    private boolean hasErrnum;
    private int errnum_ = 0;
    public boolean hasErrnum() {
        return hasErrnum;
    }
    public int getErrnum() {
        return errnum_;
    }
    /**
     * A code of 0 still counts as present because presence comes from the flag.
     */
    public MatchGroupError setErrnum(int value) {
        hasErrnum = true;
        errnum_ = value;
        return this;
    }
    public MatchGroupError clearErrnum() {
        hasErrnum = false;
        errnum_ = 0;
        return this;
    }

    private boolean hasErrmsg;
    private String errmsg_ = "";
    public boolean hasErrmsg() {
        return hasErrmsg;
    }
    public String getErrmsg() {
        return errmsg_;
    }
    public MatchGroupError setErrmsg(String value) {
        hasErrmsg = true;
        errmsg_ = value;
        return this;
    }
    public MatchGroupError clearErrmsg() {
        hasErrmsg = false;
        errmsg_ = "";
        return this;
    }

    /**
     * Both fields must have been set, even if errnum is 0 or errmsg is empty.
     */
    public final boolean isInitialized() {
        if (!hasErrnum) {
            return false;
        }
        if (!hasErrmsg) {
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
        // Example: errnum 1 takes 2 bytes (tag and varint), and errmsg "bad" takes 5 bytes (tag,
        // length and three characters), so the total is 7.
        int size = 0;
        if (hasErrnum()) {
            size += CodedOutputStreamMicro.computeInt32Size(1, getErrnum());
        }
        if (hasErrmsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
        }
        cachedSize = size;
        return size;
    }


    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasErrnum()) {
            output.writeInt32(1, getErrnum());
        }
        if (hasErrmsg()) {
            output.writeString(2, getErrmsg());
        }
    }


    @Override
    public MatchGroupError mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited. A later occurrence
        // of either overwrites the earlier one, and tag 0 ends the loop.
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
                case 8: {
                    setErrnum(input.readInt32());
                    break;
                }
                case 18: {
                    setErrmsg(input.readString());
                    break;
                }
            }
        }
    }


    public static MatchGroupError parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (MatchGroupError)new MatchGroupError().mergeFrom(data);
    }


    public static MatchGroupError parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MatchGroupError().mergeFrom(input);
    }

    public static final int ERRNUM_FIELD_NUMBER = 1;
    public static final int ERRMSG_FIELD_NUMBER = 2;

}
