/*
 * Represents a page entry as a protobuf message with a string uid (field 1) and a byte-string
 * payload (field 2). Setters raise a has-flag, and clear methods drop it and restore the defaults.
 * getSerializedSize and writeTo handle only flagged fields, and mergeFrom reads field 1 as a
 * string and field 2 as bytes.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Page extends MessageMicro {

    public static final int INF_PB_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    private ByteStringMicro infPb_;
    private boolean hasInfPb;
    private boolean hasUid;
    private String uid_;

    /**
     * uid starts as the empty string and the payload as the shared empty byte string, both
     * unflagged.
     */
    public Page() {
        this.uid_ = "";
        this.infPb_ = ByteStringMicro.EMPTY;
    }

    public static Page parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Page) (new Page()).mergeFrom(data);
    }

    public final Page clear() {
        this.clearUid();
        this.clearInfPb();
        this.cachedSize = -1;
        return this;
    }

    public Page clearInfPb() {
        this.hasInfPb = false;
        this.infPb_ = ByteStringMicro.EMPTY;
        return this;
    }

    public Page clearUid() {
        this.hasUid = false;
        this.uid_ = "";
        return this;
    }

    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public ByteStringMicro getInfPb() {
        return this.infPb_;
    }

    /**
     * computeStringSize counts the encoded byte length of the text, not its character count.
     * Example: uid "ab" costs 1 tag + 1 length + 2 = 4 bytes, while non-ASCII characters can take
     * more than one byte each.
     */
    public int getSerializedSize() {
        int size = 0;
        if (this.hasUid()) {
            size = CodedOutputStreamMicro.computeStringSize(1, this.getUid());
        }

        int total = size;
        if (this.hasInfPb()) {
            total = size + CodedOutputStreamMicro.computeBytesSize(2, this.getInfPb());
        }

        this.cachedSize = total;
        return total;
    }

    public String getUid() {
        return this.uid_;
    }

    public boolean hasInfPb() {
        return this.hasInfPb;
    }

    public boolean hasUid() {
        return this.hasUid;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Tag 10 is read as a string and tag 18 as bytes. A zero tag, or an unknown tag that
     * parseUnknownField rejects, ends the loop.
     */
    public Page mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            case 10:
                this.setUid(input.readString());
                break;
            case 18:
                this.setInfPb(input.readBytes());
                break;
            default:
                if (!this.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    public Page setInfPb(ByteStringMicro infPb) {
        this.hasInfPb = true;
        this.infPb_ = infPb;
        return this;
    }

    /**
     * No null check: the argument is stored as given and the flag is set.
     */
    public Page setUid(String uid) {
        this.hasUid = true;
        this.uid_ = uid;
        return this;
    }

    /**
     * Writes uid and payload in the same order and encodings that getSerializedSize counts.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (this.hasUid()) {
            output.writeString(1, this.getUid());
        }

        if (this.hasInfPb()) {
            output.writeBytes(2, this.getInfPb());
        }

    }

    public static Page parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new Page()).mergeFrom(input);
    }
}
