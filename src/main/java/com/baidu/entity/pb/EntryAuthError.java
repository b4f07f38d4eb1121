/*
 * Holds an error code and an error text, both required, and converts them to and from the protobuf
 * wire format. Each value has a has-flag that setters raise and clear methods lower, and writeTo
 * and getSerializedSize consider only flagged fields, in field-number order. mergeFrom fills the
 * fields from tags until input ends, and getSerializedSize caches its result in cachedSize, which
 * getCachedSize reads back once computed.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 错误码和错误描述符
 */
public final  class EntryAuthError extends MessageMicro {
    public static final int ERRMSG_FIELD_NUMBER = 2;
    public static final int ERRNUM_FIELD_NUMBER = 1;

    public static EntryAuthError parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EntryAuthError)(new EntryAuthError()).mergeFrom(data);
    }
    private int errnum_ = 0;
    private boolean hasErrnum;
    public boolean hasErrnum() { return this.hasErrnum; }
    public int getErrnum() { return this.errnum_; }
    public EntryAuthError setErrnum(int value) {
        this.hasErrnum = true;
        this.errnum_ = value;
        return this;
    }
    public EntryAuthError clearErrnum() {
        this.hasErrnum = false;
        this.errnum_ = 0;
        return this;
    }

    private String errmsg_ = "";
    private boolean hasErrmsg;
    public boolean hasErrmsg() { return this.hasErrmsg; }
    public String getErrmsg() { return this.errmsg_; }
    public EntryAuthError setErrmsg(String value) {
        this.hasErrmsg = true;
        this.errmsg_ = value;
        return this;
    }
    public EntryAuthError clearErrmsg() {
        this.hasErrmsg = false;
        this.errmsg_ = "";
        return this;
    }

    /**
     * Both fields must have been set, so an error with a code but no text is rejected even if the
     * text would be empty.
     */
    public final boolean isInitialized() {
        if (!this.hasErrnum) return false;
        if (!this.hasErrmsg) return false;
        return true;
    }

    /**
     * -1 means no size has been computed yet; getCachedSize checks for a negative value.
     */
    public EntryAuthError() { this.cachedSize = -1; }

    @Override
    public EntryAuthError mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 encoded as a varint and tag 18 is field 2 with a length prefix; 0
            // signals end of input. Later occurrences of a tag replace earlier values.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setErrnum(input.readInt32());
                    break;
                case 18:
                    setErrmsg(input.readString());
                    break;
                default:
                    // Unlisted tags are passed to the base class; when it returns false, parsing
                    // ends and the message is returned as filled so far.
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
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
        if (hasErrnum()) {
            size += CodedOutputStreamMicro.computeInt32Size(1, getErrnum());
        }
        if (hasErrmsg()) {
            // A string costs a tag byte, a length varint and its UTF-8 bytes: "abc" gives 1 + 1 +
            // 3 = 5 bytes, while non-ASCII characters take more than one byte each.
            size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
        }
        this.cachedSize = size;
        return size;
    }

    public static EntryAuthError parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EntryAuthError()).mergeFrom(input);
    }


    /**
     * Setters never reset cachedSize, so clear sets it back to -1 along with the field values.
     */
    public final EntryAuthError clear() {
        clearErrnum();
        clearErrmsg();
        this.cachedSize = -1;
        return this;
    }
}
