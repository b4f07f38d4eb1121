/*
 * Holds an upload reply of a group id and a record id, both 64-bit and both required by
 * isInitialized, and maps it to and from the protobuf wire format. Each value has a has-flag that
 * decides whether it is sized, written and counted as present. getSerializedSize caches its total
 * for getCachedSize, and mergeFrom fills fields from tags until the input ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UploadVoiceDataRes extends MessageMicro {

    public static final int GROUP_ID_FIELD_NUMBER = 1;

    /**
     * Field 2 carries a varint, so its wire tag is 2 shifted left three bits, which is 16, the
     * value matched in mergeFrom.
     */
    public static final int RECORD_ID_FIELD_NUMBER = 2;

    private long groupId_ = 0L;

    private boolean hasGroupId;

    public long getGroupId() {
        return groupId_;
    }

    public UploadVoiceDataRes setGroupId(long groupId) {
        hasGroupId = true;
        groupId_ = groupId;
        return this;
    }

    public boolean hasGroupId() {
        return hasGroupId;
    }

    public UploadVoiceDataRes clearGroupId() {
        hasGroupId = false;
        groupId_ = 0L;
        return this;
    }

    private long recordId_ = 0L;

    private boolean hasRecordId;

    public long getRecordId() {
        return recordId_;
    }

    public UploadVoiceDataRes setRecordId(long value) {
        hasRecordId = true;
        recordId_ = value;
        return this;
    }

    public boolean hasRecordId() {
        return hasRecordId;
    }

    public UploadVoiceDataRes clearRecordId() {
        hasRecordId = false;
        recordId_ = 0L;
        return this;
    }

    /**
     * Drops both flags and values and sets the cached size back to -1 so it is recomputed on next
     * use.
     */
    public final UploadVoiceDataRes clear() {
        clearGroupId();
        clearRecordId();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        if (!hasGroupId) {
            return false;
        }

        if (!hasRecordId) {
            return false;
        }

        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: with groupId 1 and recordId 1, each field takes a tag byte plus a one-byte
        // varint, so the total is 4; with neither set it is 0.
        int size = 0;
        if (hasGroupId()) {
            size += CodedOutputStreamMicro.longSize(GROUP_ID_FIELD_NUMBER, getGroupId());
        }

        if (hasRecordId()) {
            size += CodedOutputStreamMicro.longSize(RECORD_ID_FIELD_NUMBER, getRecordId());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasGroupId()) {
            output.writeLong(GROUP_ID_FIELD_NUMBER, getGroupId());
        }

        if (hasRecordId()) {
            output.writeLong(RECORD_ID_FIELD_NUMBER, getRecordId());
        }

    }

    @Override
    public UploadVoiceDataRes mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            // Tag 0 marks the end of the input. Unmatched tags go to parseUnknownField, and a
            // false result ends parsing early with what was read.
            final int tag = input.readTag();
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
                    setGroupId(input.readLong());
                    break;
                }
                // A repeated tag replaces the earlier record id.
                case 16: {
                    setRecordId(input.readLong());
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            // Run for its side effect of storing the total in cachedSize.
            getSerializedSize();
        }
        return cachedSize;
    }

    public static UploadVoiceDataRes parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        // Parses into a new instance and casts the inherited result back to this class.
        return (UploadVoiceDataRes) new UploadVoiceDataRes()
                .mergeFrom(data);
    }

    public static UploadVoiceDataRes parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UploadVoiceDataRes().mergeFrom(input);
    }

}
