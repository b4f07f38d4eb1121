/*
 * Holds an upload request made of a group id, a byte payload, a duration and a record id, and
 * converts it to and from the protobuf wire format. Each field pairs a value with a has-flag.
 * Setters raise the flag, and clear methods drop it and restore the default. Only flagged fields
 * are sized, written and counted by isInitialized. getSerializedSize stores its total in
 * cachedSize for getCachedSize to reuse, and parseFrom builds a fresh instance that mergeFrom
 * fills by reading tags until the input ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UploadVoiceDataReq extends MessageMicro {

    /**
     * Field numbers appear in wire tags as the number shifted left three bits plus the wire type.
     * Field 1 as a varint gives tag 8, and field 2 as length-delimited bytes gives tag 18, the
     * values matched in mergeFrom.
     */
    public static final int GROUP_ID_FIELD_NUMBER = 1;

    public static final int CONTENT_FIELD_NUMBER = 2;

    public static final int DURATION_FIELD_NUMBER = 3;

    public static final int RECORD_ID_FIELD_NUMBER = 4;

    private long groupId_ = 0L;

    /**
     * True only after setGroupId or after parsing tag 8; while it is false the default 0 is
     * neither sized nor written.
     */
    private boolean hasGroupId;

    public long getGroupId() {
        return groupId_;
    }

    public UploadVoiceDataReq setGroupId(long groupId) {
        hasGroupId = true;
        groupId_ = groupId;
        return this;
    }

    public boolean hasGroupId() {
        return hasGroupId;
    }

    public UploadVoiceDataReq clearGroupId() {
        hasGroupId = false;
        groupId_ = 0L;
        return this;
    }

    private ByteStringMicro content_ = ByteStringMicro.EMPTY;

    private boolean hasContent;

    public ByteStringMicro getContent() {
        return content_;
    }

    public UploadVoiceDataReq setContent(ByteStringMicro value) {
        hasContent = true;
        content_ = value;
        return this;
    }

    public boolean hasContent() {
        return hasContent;
    }

    public UploadVoiceDataReq clearContent() {
        hasContent = false;
        content_ = ByteStringMicro.EMPTY;
        return this;
    }

    private long duration_ = 0L;

    private boolean hasDuration;

    public long getDuration() {
        return duration_;
    }

    public UploadVoiceDataReq setDuration(long value) {
        hasDuration = true;
        duration_ = value;
        return this;
    }

    public boolean hasDuration() {
        return hasDuration;
    }

    public UploadVoiceDataReq clearDuration() {
        hasDuration = false;
        duration_ = 0L;
        return this;
    }

    private long recordId_ = 0L;

    private boolean hasRecordId;

    public long getRecordId() {
        return recordId_;
    }

    public UploadVoiceDataReq setRecordId(long value) {
        hasRecordId = true;
        recordId_ = value;
        return this;
    }

    public boolean hasRecordId() {
        return hasRecordId;
    }

    public UploadVoiceDataReq clearRecordId() {
        hasRecordId = false;
        recordId_ = 0L;
        return this;
    }

    /**
     * Resets all four fields and marks the cached size stale with -1, so the next getCachedSize
     * recomputes it.
     */
    public final UploadVoiceDataReq clear() {
        clearGroupId();
        clearContent();
        clearDuration();
        clearRecordId();
        cachedSize = -1;
        return this;
    }

    /**
     * Group id, content and record id are required; a request without a duration still passes.
     */
    public final boolean isInitialized() {
        if (!hasGroupId) {
            return false;
        }

        if (!hasContent) {
            return false;
        }

        if (!hasRecordId) {
            return false;
        }

        return true;
    }

    /**
     * -1 means not yet computed. Only getSerializedSize and clear write it, so setters leave an
     * earlier total in place.
     */
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: groupId 300 takes one tag byte plus a two-byte varint, 3 bytes. A 5-byte
        // content adds a tag byte, a length byte and the 5 bytes, 7 more, for a total of 10.
        int size = 0;
        if (hasGroupId()) {
            size += CodedOutputStreamMicro.longSize(GROUP_ID_FIELD_NUMBER, getGroupId());
        }

        if (hasContent()) {
            size += CodedOutputStreamMicro.bytesSize(CONTENT_FIELD_NUMBER, getContent());
        }

        if (hasDuration()) {
            size += CodedOutputStreamMicro.longSize(DURATION_FIELD_NUMBER, getDuration());
        }

        if (hasRecordId()) {
            size += CodedOutputStreamMicro.longSize(RECORD_ID_FIELD_NUMBER, getRecordId());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        // Fields are written in field-number order, and unset fields produce no bytes.
        if (hasGroupId()) {
            output.writeLong(GROUP_ID_FIELD_NUMBER, getGroupId());
        }

        if (hasContent()) {
            output.writeBytes(CONTENT_FIELD_NUMBER, getContent());
        }

        if (hasDuration()) {
            output.writeLong(DURATION_FIELD_NUMBER, getDuration());
        }

        if (hasRecordId()) {
            output.writeLong(RECORD_ID_FIELD_NUMBER, getRecordId());
        }

    }

    @Override
    public UploadVoiceDataReq mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            // readTag yields 0 at the end of the input, and case 0 then ends the loop.
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags with no case here are handed to parseUnknownField; a false result stops
                    // parsing and returns the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // If a tag appears twice, the later value overwrites the earlier one, because
                    // each case calls the setter.
                    setGroupId(input.readLong());
                    break;
                }
                case 18: {
                    setContent(input.readBytes());
                    break;
                }
                case 24: {
                    setDuration(input.readLong());
                    break;
                }
                case 32: {
                    setRecordId(input.readLong());
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            // Called only for its side effect of filling cachedSize.
            getSerializedSize();
        }
        return cachedSize;
    }

    public static UploadVoiceDataReq parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        // Builds a new instance on each call, so nothing carries over between parses; the cast
        // narrows the inherited mergeFrom result back to this class.
        return (UploadVoiceDataReq) new UploadVoiceDataReq()
                .mergeFrom(data);
    }

    public static UploadVoiceDataReq parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UploadVoiceDataReq().mergeFrom(input);
    }

}
