/*
 * Holds an authentication result with a required integer auth and an optional string entryTts, and
 * converts it to and from the protobuf wire format. Each field pairs a value with a has-flag:
 * setters raise the flag, clear methods lower it and restore the default, and only flagged fields
 * are written or counted. mergeFrom reads tags until input ends, writeTo emits fields in
 * field-number order, and getSerializedSize stores its total in cachedSize for getCachedSize to
 * reuse.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final  class EntryAuthDataRes extends MessageMicro {
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int ENTRY_TTS_FIELD_NUMBER = 2;

    public static EntryAuthDataRes parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EntryAuthDataRes)(new EntryAuthDataRes()).mergeFrom(data);
    }
    private int auth_ = 0;
    private boolean hasAuth;
    public boolean hasAuth() { return this.hasAuth; }
    public int getAuth() { return this.auth_; }
    public EntryAuthDataRes setAuth(int value) {
        this.hasAuth = true;
        this.auth_ = value;
        return this;
    }
    public EntryAuthDataRes clearAuth() {
        this.hasAuth = false;
        this.auth_ = 0;
        return this;
    }

    private String entryTts_ = "";
    private boolean hasEntryTts;
    public boolean hasEntryTts() { return this.hasEntryTts; }
    public String getEntryTts() { return this.entryTts_; }
    public EntryAuthDataRes setEntryTts(String value) {
        this.hasEntryTts = true;
        this.entryTts_ = value;
        return this;
    }
    public EntryAuthDataRes clearEntryTts() {
        this.hasEntryTts = false;
        this.entryTts_ = "";
        return this;
    }

    /**
     * Only auth is required, so a message carrying entryTts alone still fails this check.
     */
    public final boolean isInitialized() {
        if (!this.hasAuth) return false;
        return true;
    }

    /**
     * -1 marks the size as not yet computed, so the first getCachedSize call runs
     * getSerializedSize.
     */
    public EntryAuthDataRes() { this.cachedSize = -1; }

    @Override
    public EntryAuthDataRes mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is field
            // 2 length-delimited, and 0 means no more input. A repeated tag overwrites the earlier
            // value.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setAuth(input.readInt32());
                    break;
                case 18:
                    setEntryTts(input.readString());
                    break;
                default:
                    // Tags not listed go to the base class; if it declines them, reading stops and
                    // the partly filled message is returned.
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasAuth()) {
            output.writeInt32(1, getAuth());
        }
        if (hasEntryTts()) {
            output.writeString(2, getEntryTts());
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
        if (hasAuth()) {
            // Worked example: auth 5 costs one tag byte plus one varint byte, 2 in all; a negative
            // auth is sign-extended to ten varint bytes, giving 11.
            size += CodedOutputStreamMicro.computeInt32Size(1, getAuth());
        }
        if (hasEntryTts()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getEntryTts());
        }
        this.cachedSize = size;
        return size;
    }

    public static EntryAuthDataRes parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EntryAuthDataRes()).mergeFrom(input);
    }


    public final EntryAuthDataRes clear() {
        clearAuth();
        clearEntryTts();
        this.cachedSize = -1;
        return this;
    }
}
