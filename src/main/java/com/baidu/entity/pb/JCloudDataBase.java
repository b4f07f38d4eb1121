/*
 * A single-field protocol-buffer message whose int field 1 defaults to 1 instead of 0; mergeFrom
 * fills it from tag 8, and writeTo and getSerializedSize include it only when the has-flag is set.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JCloudDataBase extends MessageMicro {
    public static final int DATAID_FIELD_NUMBER = 1;
    private boolean hasDataid;
    /**
     * The default is 1, and clearDataid restores 1, so getDataid returns 1 whenever the field is
     * absent.
     */
    private int dataid_ = 1;
    private int cachedSize = -1;

    public static JCloudDataBase parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JCloudDataBase) new JCloudDataBase().mergeFrom(data);
    }

    public static JCloudDataBase parseFrom(CodedInputStreamMicro input) throws IOException {
        return new JCloudDataBase().mergeFrom(input);
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public JCloudDataBase mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with the varint wire type; other tags are skipped, and a false
            // result from parseUnknownField ends parsing.
            if (tag == 8) {
                setDataid(input.readInt32());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasDataid()) {
            output.writeInt32(1, getDataid());
        }
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        // The default of 1 is not encoded unless set explicitly, so an absent field costs 0 bytes;
        // set to 1 it costs 2 (tag and value).
        int size = hasDataid() ? CodedOutputStreamMicro.computeInt32Size(1, getDataid()) : 0;
        this.cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final JCloudDataBase clear() {
        clearDataid();
        // Forces getCachedSize to recompute on its next call.
        this.cachedSize = -1;
        return this;
    }

    public boolean hasDataid() {
        return this.hasDataid;
    }

    public int getDataid() {
        return this.dataid_;
    }

    public JCloudDataBase setDataid(int value) {
        this.hasDataid = true;
        this.dataid_ = value;
        return this;
    }

    public JCloudDataBase clearDataid() {
        this.hasDataid = false;
        this.dataid_ = 1;
        return this;
    }
}
