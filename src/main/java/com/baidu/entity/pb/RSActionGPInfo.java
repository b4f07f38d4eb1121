/*
 * Holds three optional int32 values at fields 1 to 3 and converts them to and from protobuf-micro
 * varints. Each value has a has-flag that setters raise and clear methods lower while restoring 0.
 * getSerializedSize and writeTo walk the flagged fields in field-number order, so the computed
 * size matches the bytes written. mergeFrom fills fields from tagged input until the end of the
 * stream, or until parseUnknownField refuses a tag.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RSActionGPInfo extends MessageMicro {
    public static final int IN_LINK_IDX_FIELD_NUMBER = 1;
    public static final int OUT_LINK_IDX_FIELD_NUMBER = 2;
    public static final int ACTION_GP_KIND_FIELD_NUMBER = 3;

    private boolean hasInLinkIdx;
    private int inLinkIdx_;

    private boolean hasOutLinkIdx;
    private int outLinkIdx_;

    private boolean hasActionGpKind;
    private int actionGpKind_;

    /**
     * -1 until getSerializedSize runs; setters do not reset it.
     */
    private int cachedSize;

    public RSActionGPInfo() {
        this.inLinkIdx_ = 0;

        this.outLinkIdx_ = 0;

        this.actionGpKind_ = 0;

        this.cachedSize = -1;
    }

    public static RSActionGPInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (RSActionGPInfo) new RSActionGPInfo()
                .mergeFrom(data);
    }

    public static RSActionGPInfo parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new RSActionGPInfo().mergeFrom(in);
    }

    /**
     * Resets all three fields and marks the cached size as not yet computed.
     */
    public final RSActionGPInfo clear() {
        clearInLinkIdx();
        clearOutLinkIdx();
        clearActionGpKind();
        this.cachedSize = -1;
        return this;
    }

    public RSActionGPInfo clearActionGpKind() {
        hasActionGpKind = false;
        this.actionGpKind_ = 0;
        return this;
    }

    public RSActionGPInfo clearInLinkIdx() {
        hasInLinkIdx = false;
        this.inLinkIdx_ = 0;
        return this;
    }

    public RSActionGPInfo clearOutLinkIdx() {
        hasOutLinkIdx = false;
        this.outLinkIdx_ = 0;
        return this;
    }

    public int getActionGpKind() {
        return this.actionGpKind_;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public int getInLinkIdx() {
        return this.inLinkIdx_;
    }

    public int getOutLinkIdx() {
        return this.outLinkIdx_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Example: inLinkIdx 2, outLinkIdx 3 and actionGpKind 1 each take a tag byte plus a
        // one-byte varint, giving 2 + 2 + 2 = 6. Unflagged fields add nothing, so an empty message
        // is 0 bytes.
        if (hasInLinkIdx())
            size = CodedOutputStreamMicro.computeInt32Size(1, getInLinkIdx());
        if (hasOutLinkIdx())
            size += CodedOutputStreamMicro.computeInt32Size(2, getOutLinkIdx());
        if (hasActionGpKind())
            size += CodedOutputStreamMicro.computeInt32Size(3, getActionGpKind());
        this.cachedSize = size;
        return size;
    }

    public boolean hasActionGpKind() {
        return this.hasActionGpKind;
    }

    public boolean hasInLinkIdx() {
        return this.hasInLinkIdx;
    }

    public boolean hasOutLinkIdx() {
        return this.hasOutLinkIdx;
    }

    /**
     * No field is required, so any state, including an empty one, counts as initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public RSActionGPInfo mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint). A field repeated
            // in the input overwrites the earlier value.
            if (tag == 8) {
                setInLinkIdx(in.readInt32());
            } else if (tag == 16) {
                setOutLinkIdx(in.readInt32());
            } else if (tag == 24) {
                setActionGpKind(in.readInt32());
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public RSActionGPInfo setActionGpKind(int actionGpKind) {
        this.hasActionGpKind = true;
        this.actionGpKind_ = actionGpKind;
        return this;
    }

    public RSActionGPInfo setInLinkIdx(int inLinkIdx) {
        this.hasInLinkIdx = true;
        this.inLinkIdx_ = inLinkIdx;
        return this;
    }

    public RSActionGPInfo setOutLinkIdx(int outLinkIdx) {
        this.hasOutLinkIdx = true;
        this.outLinkIdx_ = outLinkIdx;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        if (hasInLinkIdx())
            out.writeInt32(1, getInLinkIdx());
        if (hasOutLinkIdx())
            out.writeInt32(2, getOutLinkIdx());
        if (hasActionGpKind())
            out.writeInt32(3, getActionGpKind());
    }
}
