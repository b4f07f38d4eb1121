/*
 * Carries an error number and an error message and maps them to and from the protobuf wire format;
 * isInitialized requires both. Setters raise a per-field has-flag, and clear methods lower it and
 * restore 0 or the empty string. Only flagged fields are sized and written. getSerializedSize
 * caches its total for getCachedSize, and mergeFrom reads tags until the input ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UploadVoiceError extends MessageMicro {

    public static final int ERRNUM_FIELD_NUMBER = 1;

    public static final int ERRMSG_FIELD_NUMBER = 2;

    /**
     * Read back from tag 8, which is field 1 with the varint wire type.
     */
    private int errnum_ = 0;

    private boolean hasErrnum;

    public int getErrnum() {
        return errnum_;
    }

    public UploadVoiceError setErrnum(int errnum) {
        hasErrnum = true;
        errnum_ = errnum;
        return this;
    }

    public boolean hasErrnum() {
        return hasErrnum;
    }

    public UploadVoiceError clearErrnum() {
        hasErrnum = false;
        errnum_ = 0;
        return this;
    }

    /**
     * Empty until set. setErrmsg stores the reference it is given and marks the field present.
     */
    private String errmsg_ = "";

    private boolean hasErrmsg;

    public String getErrmsg() {
        return errmsg_;
    }

    public UploadVoiceError setErrmsg(String errmsg) {
        hasErrmsg = true;
        errmsg_ = errmsg;
        return this;
    }

    public boolean hasErrmsg() {
        return hasErrmsg;
    }

    public UploadVoiceError clearErrmsg() {
        hasErrmsg = false;
        errmsg_ = "";
        return this;
    }

    /**
     * Resets both fields and the cached size, so the next getCachedSize recomputes from scratch.
     */
    public final UploadVoiceError clear() {
        clearErrnum();
        clearErrmsg();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        if (!hasErrnum) {
            return false;
        }

        if (!hasErrmsg) {
            return false;
        }

        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: errnum 5 and errmsg "ok" give 1 tag byte plus 1 value byte, then 1 tag byte, 1
        // length byte and 2 bytes of text, 6 bytes in all.
        int size = 0;
        if (hasErrnum()) {
            size += CodedOutputStreamMicro.intSize(ERRNUM_FIELD_NUMBER, getErrnum());
        }

        if (hasErrmsg()) {
            size += CodedOutputStreamMicro.stringSize(ERRMSG_FIELD_NUMBER, getErrmsg());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasErrnum()) {
            output.writeInt(ERRNUM_FIELD_NUMBER, getErrnum());
        }

        if (hasErrmsg()) {
            output.writeString(ERRMSG_FIELD_NUMBER, getErrmsg());
        }

    }

    @Override
    public UploadVoiceError mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            final int tag = input.readTag();
            // Tag 18 is field 2 with the length-delimited wire type and carries the message text;
            // tag 0 means the input has ended.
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
                    setErrnum(input.readInt());
                    break;
                }
                case 18: {
                    setErrmsg(input.readString());
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            // Fills cachedSize as a side effect.
            getSerializedSize();
        }
        return cachedSize;
    }

    public static UploadVoiceError parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        return (UploadVoiceError) new UploadVoiceError()
                .mergeFrom(data);
    }

    public static UploadVoiceError parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UploadVoiceError().mergeFrom(input);
    }

}
