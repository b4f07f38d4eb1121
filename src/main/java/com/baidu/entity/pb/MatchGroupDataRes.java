/*
 * Carries a result as a protobuf-micro message with one required 64-bit user id and a repeated
 * list of 64-bit group ids. The list starts as a shared empty list and becomes its own ArrayList
 * on the first add. writeTo emits each group id as a separately tagged field 2 entry, and
 * mergeFrom appends each one it reads, so repeated merges accumulate ids. isInitialized needs only
 * the user id.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupDataRes extends MessageMicro {

    public final MatchGroupDataRes clear() {
        clearUserId();
        clearGroupIds();
        cachedSize = -1;
        return this;
    }

    private int cachedSize = -1;

    private boolean hasUserId;
    private long userId_ = 0L;
    public boolean hasUserId() {
        return hasUserId;
    }
    public long getUserId() {
        return userId_;
    }
    public MatchGroupDataRes setUserId(long value) {
        hasUserId = true;
        userId_ = value;
        return this;
    }
    public MatchGroupDataRes clearUserId() {
        hasUserId = false;
        userId_ = 0L;
        return this;
    }

    /**
     * Holds the immutable empty list until addGroupIds replaces it. setGroupIds therefore needs an
     * index below getGroupIdsCount, and getGroupIdsList hands out the backing list itself rather
     * than a copy.
     */
    private List<Long> groupIds_ = Collections.emptyList();
    public List<Long> getGroupIdsList() {
        return groupIds_;
    }
    public int getGroupIdsCount() {
        return groupIds_.size();
    }
    public long getGroupIds(int index) {
        return groupIds_.get(index);
    }
    public MatchGroupDataRes setGroupIds(int index, long value) {
        groupIds_.set(index, value);
        return this;
    }
    public MatchGroupDataRes addGroupIds(long value) {
        // The empty list rejects additions, so the first add swaps in an ArrayList. clearGroupIds
        // swaps the empty list back in.
        if (groupIds_.isEmpty()) {
            groupIds_ = new ArrayList<Long>();
        }
        groupIds_.add(value);
        return this;
    }
    public MatchGroupDataRes clearGroupIds() {
        groupIds_ = Collections.emptyList();
        return this;
    }

    public final boolean isInitialized() {
        if (!hasUserId) {
            return false;
        }
        return true;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }


    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasUserId()) {
            size += CodedOutputStreamMicro.computeInt64Size(1, getUserId());
        }
        // Each id adds its varint size plus one tag byte, since tag 16 fits in one byte. Example:
        // ids 5 and 300 give 1+1 and 2+1 bytes, so 5 bytes on top of the user id.
        for (long element : getGroupIdsList()) {
            size += CodedOutputStreamMicro.computeInt64SizeNoTag(element);
        }
        size += 1 * getGroupIdsList().size();
        cachedSize = size;
        return size;
    }


    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasUserId()) {
            output.writeInt64(1, getUserId());
        }
        // Ids are written unpacked, one tag per id, matching the size counted above and the case
        // 16 read path.
        for (long element : getGroupIdsList()) {
            output.writeInt64(2, element);
        }
    }


    @Override
    public MatchGroupDataRes mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    setUserId(input.readInt64());
                    break;
                }
                // Tag 16 is field 2 as a varint. Each read appends, so ids from repeated mergeFrom
                // calls pile up rather than replace each other.
                case 16: {
                    addGroupIds(input.readInt64());
                    break;
                }
            }
        }
    }


    public static MatchGroupDataRes parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (MatchGroupDataRes)new MatchGroupDataRes().mergeFrom(data);
    }


    public static MatchGroupDataRes parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MatchGroupDataRes().mergeFrom(input);
    }

    public static final int USER_ID_FIELD_NUMBER = 1;
    public static final int GROUP_IDS_FIELD_NUMBER = 2;

}
