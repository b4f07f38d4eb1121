/*
 * Holds two optional byte-string fields, vkey and sn, and converts them to and from the protobuf
 * wire format. Each field keeps a has-flag that decides whether it is sized and written.
 * isInitialized always returns true since neither field is required. getSerializedSize caches its
 * total for getCachedSize until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UserValue extends MessageMicro {

    public static final int VKEY_FIELD_NUMBER = 1;

    public static final int SN_FIELD_NUMBER = 2;

    private ByteStringMicro vkey_ = ByteStringMicro.EMPTY;

    /**
     * Set only by setVkey or by parsing tag 10, which is field 1 with the length-delimited wire
     * type.
     */
    private boolean hasVkey;

    public ByteStringMicro getVkey() {
        return vkey_;
    }

    public UserValue setVkey(ByteStringMicro value) {
        hasVkey = true;
        vkey_ = value;
        return this;
    }

    public boolean hasVkey() {
        return hasVkey;
    }

    public UserValue clearVkey() {
        hasVkey = false;
        vkey_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * sn follows the same pattern as vkey under field 2, read from tag 18.
     */
    private ByteStringMicro sn_ = ByteStringMicro.EMPTY;

    private boolean hasSn;

    public ByteStringMicro getSn() {
        return sn_;
    }

    public UserValue setSn(ByteStringMicro value) {
        hasSn = true;
        sn_ = value;
        return this;
    }

    public boolean hasSn() {
        return hasSn;
    }

    public UserValue clearSn() {
        hasSn = false;
        sn_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Returns both fields to empty and unset and marks the cached size for recomputation.
     */
    public final UserValue clear() {
        clearVkey();
        clearSn();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: a 4-byte vkey and a 2-byte sn give 1+1+4 and 1+1+2 bytes, 10 in all.
        int size = 0;
        if (hasVkey()) {
            size += CodedOutputStreamMicro.bytesSize(VKEY_FIELD_NUMBER, getVkey());
        }

        if (hasSn()) {
            size += CodedOutputStreamMicro.bytesSize(SN_FIELD_NUMBER, getSn());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasVkey()) {
            output.writeBytes(VKEY_FIELD_NUMBER, getVkey());
        }

        if (hasSn()) {
            output.writeBytes(SN_FIELD_NUMBER, getSn());
        }

    }

    @Override
    public UserValue mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // A false result from parseUnknownField stops the loop and returns the fields
                    // read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setVkey(input.readBytes());
                    break;
                }
                case 18: {
                    // A second tag 18 replaces the earlier sn.
                    setSn(input.readBytes());
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            getSerializedSize();
        }
        return cachedSize;
    }

    public static UserValue parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        // Builds a new instance; the cast narrows the inherited mergeFrom result back to this
        // class.
        return (UserValue) new UserValue().mergeFrom(data);
    }

    public static UserValue parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UserValue().mergeFrom(input);
    }

}
