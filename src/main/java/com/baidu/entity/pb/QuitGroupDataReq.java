/*
 * Holds a protobuf-micro message with a 64-bit value at field 1 and a 32-bit value at field 2,
 * both encoded as varints. Each value has a has-flag: setters set it, and clear methods reset it
 * along with the default. getSerializedSize and writeTo include only flagged fields, in
 * field-number order. mergeFrom reads tags until the end of input, and isInitialized needs only
 * field 1 to be present.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QuitGroupDataReq extends MessageMicro {
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int NEED_FREEZE_FIELD_NUMBER = 2;

    private boolean hasGroupId;
    private long groupId_;

    private boolean hasNeedFreeze;
    private int needFreeze_;

    /**
     * -1 until getSerializedSize runs; later setter calls leave it unchanged until the size is
     * recomputed.
     */
    private int cachedSize;

    public QuitGroupDataReq() {
        this.groupId_ = 0L;

        this.needFreeze_ = 0;

        this.cachedSize = -1;
    }

    public static QuitGroupDataReq parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (QuitGroupDataReq) new QuitGroupDataReq()
                .mergeFrom(data);
    }

    public static QuitGroupDataReq parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QuitGroupDataReq().mergeFrom(in);
    }

    public final QuitGroupDataReq clear() {
        clearGroupId();
        clearNeedFreeze();
        this.cachedSize = -1;
        return this;
    }

    public QuitGroupDataReq clearGroupId() {
        hasGroupId = false;
        this.groupId_ = 0L;
        return this;
    }

    public QuitGroupDataReq clearNeedFreeze() {
        hasNeedFreeze = false;
        this.needFreeze_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public long getGroupId() {
        return this.groupId_;
    }

    public int getNeedFreeze() {
        return this.needFreeze_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Example: groupId 300 flagged alone gives one tag byte plus a two-byte varint, so size is
        // 3. This branch assigns rather than adds because size is still 0 here.
        if (hasGroupId())
            size = CodedOutputStreamMicro.computeInt64Size(1, getGroupId());
        if (hasNeedFreeze())
            size += CodedOutputStreamMicro.computeInt32Size(2, getNeedFreeze());
        this.cachedSize = size;
        return size;
    }

    public boolean hasGroupId() {
        return this.hasGroupId;
    }

    public boolean hasNeedFreeze() {
        return this.hasNeedFreeze;
    }

    /**
     * Field 2 is optional, so an unset needFreeze still passes.
     */
    public final boolean isInitialized() {
        if (!this.hasGroupId)
            return false;
        return true;
    }

    @Override
    public QuitGroupDataReq mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            // Tag 8 is (1 << 3) | 0, field 1 as a varint, and tag 16 is field 2 as a varint. A
            // field repeated in the input overwrites the earlier value.
            if (tag == 8) {
                setGroupId(in.readInt64());
            } else if (tag == 16) {
                setNeedFreeze(in.readInt32());
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QuitGroupDataReq setGroupId(long groupId) {
        this.hasGroupId = true;
        this.groupId_ = groupId;
        return this;
    }

    public QuitGroupDataReq setNeedFreeze(int needFreeze) {
        this.hasNeedFreeze = true;
        this.needFreeze_ = needFreeze;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        // Writes in field-number order, matching the bytes summed by getSerializedSize.
        if (hasGroupId())
            out.writeInt64(1, getGroupId());
        if (hasNeedFreeze())
            out.writeInt32(2, getNeedFreeze());
    }
}
