/*
 * A protocol-buffer request message with a required 64-bit group id in field 1 and an optional
 * string name in field 2. isInitialized reports false until a group id has been set or parsed,
 * while mergeFrom, writeTo and getSerializedSize treat both fields alike, encoding only those
 * whose has-flag is true.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JoinGroupDataReq extends MessageMicro {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    private boolean hasGroupId;
    private long groupId_ = 0;
    public static final int NAME_FIELD_NUMBER = 2;
    private boolean hasName;
    private String name_ = "";
    private int cachedSize = -1;

    public static JoinGroupDataReq parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JoinGroupDataReq) new JoinGroupDataReq().mergeFrom(data);
    }

    public static JoinGroupDataReq parseFrom(CodedInputStreamMicro input) throws IOException {
        return new JoinGroupDataReq().mergeFrom(input);
    }

    public final boolean isInitialized() {
        // Only the group id is required; the name may be missing.
        return this.hasGroupId;
    }

    @Override // rc.MessageMicro
    public JoinGroupDataReq mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, read as a signed 64-bit value; tag 18 is field 2
            // length-delimited.
            if (tag == 8) {
                setGroupId(input.readInt64());
            } else if (tag == 18) {
                setName(input.readString());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasGroupId()) {
            output.writeInt64(1, getGroupId());
        }
        if (hasName()) {
            output.writeString(2, getName());
        }
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        // int64 uses plain varint encoding, so a negative id takes 10 bytes plus the tag, e.g. -1
        // gives 11, while 100 gives 2.
        int size = hasGroupId() ? CodedOutputStreamMicro.computeInt64Size(1, getGroupId()) : 0;
        if (hasName()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getName());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        // Computed only on the first call; setters leave it untouched, so call getSerializedSize
        // after edits to refresh it.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final JoinGroupDataReq clear() {
        clearGroupId();
        clearName();
        // Resetting cachedSize makes the next getCachedSize recompute.
        this.cachedSize = -1;
        return this;
    }

    public boolean hasGroupId() {
        return this.hasGroupId;
    }

    public long getGroupId() {
        return this.groupId_;
    }

    public JoinGroupDataReq setGroupId(long value) {
        this.hasGroupId = true;
        this.groupId_ = value;
        return this;
    }

    public JoinGroupDataReq clearGroupId() {
        // Clearing also makes isInitialized false again.
        this.hasGroupId = false;
        this.groupId_ = 0;
        return this;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public String getName() {
        return this.name_;
    }

    public JoinGroupDataReq setName(String value) {
        this.hasName = true;
        this.name_ = value;
        return this;
    }

    public JoinGroupDataReq clearName() {
        this.hasName = false;
        this.name_ = "";
        return this;
    }
}
