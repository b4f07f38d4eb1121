/*
 * Carries a detail-page response as a protobuf-style message: an int result type, a byte-string
 * toast text and a repeated list of TripInfo messages. Setters raise a has-flag for each scalar.
 * mergeFrom feeds parsed fields through those setters and addTripInfo, and writeTo serialises only
 * flagged scalars and every list entry. getSerializedSize repeats the same choices and stores the
 * total in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DetailPageInfo extends MessageMicro {

    public static final int RESULT_TYPE_FIELD_NUMBER = 1;

    private int resultType_ = 0;

    private boolean hasResultType;

    public static final int TOAST_CONTENT_FIELD_NUMBER = 2;

    private ByteStringMicro toastContent_ = ByteStringMicro.EMPTY;

    private boolean hasToastContent;

    public static final int TRIP_INFO_FIELD_NUMBER = 3;

    /**
     * Shared immutable empty list until the first addTripInfo replaces it with an ArrayList.
     */
    private List<TripInfo> tripInfo_ = Collections.emptyList();

    /**
     * -1 marks an unknown size. Only getSerializedSize sets it, and only clear resets it.
     */
    private int cachedSize = -1;

    public static DetailPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DetailPageInfo) new DetailPageInfo().mergeFrom(data);
    }

    public static DetailPageInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new DetailPageInfo().mergeFrom(input);
    }

    public final DetailPageInfo clear() {
        clearResultType();
        clearToastContent();
        clearTripInfo();
        cachedSize = -1;
        return this;
    }

    public int getResultType() {
        return resultType_;
    }

    public DetailPageInfo setResultType(int data) {
        hasResultType = true;
        resultType_ = data;
        return this;
    }

    public boolean hasResultType() {
        return hasResultType;
    }

    public DetailPageInfo clearResultType() {
        hasResultType = false;
        resultType_ = 0;
        return this;
    }

    public ByteStringMicro getToastContent() {
        return toastContent_;
    }

    public DetailPageInfo setToastContent(ByteStringMicro data) {
        hasToastContent = true;
        toastContent_ = data;
        return this;
    }

    public boolean hasToastContent() {
        return hasToastContent;
    }

    public DetailPageInfo clearToastContent() {
        hasToastContent = false;
        toastContent_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Null entries are skipped silently. Because the initial list cannot be modified, the first
     * add allocates an ArrayList.
     */
    public DetailPageInfo addTripInfo(TripInfo tripInfo) {
        if (tripInfo == null) {
            return this;
        }
        if (tripInfo_.isEmpty()) {
            tripInfo_ = new ArrayList<TripInfo>();
        }
        tripInfo_.add(tripInfo);
        return this;
    }

    /**
     * Hands out the internal list, not a copy.
     */
    public List<TripInfo> getTripInfoList() {
        return tripInfo_;
    }

    public int getTripInfoCount() {
        return tripInfo_.size();
    }

    public TripInfo getTripInfo(int index) {
        return tripInfo_.get(index);
    }

    /**
     * Null leaves the list unchanged. Otherwise the index must already exist, since List.set
     * cannot append.
     */
    public DetailPageInfo setTripInfo(int index, TripInfo tripInfo) {
        if (tripInfo == null) {
            return this;
        }
        tripInfo_.set(index, tripInfo);
        return this;
    }

    public DetailPageInfo clearTripInfo() {
        tripInfo_ = Collections.emptyList();
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DetailPageInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setResultType(input.readInt32());
                    break;
                case 18:
                    setToastContent(input.readBytes());
                    break;
                case 26:
                    TripInfo tripInfo = new TripInfo();
                    input.readMessage(tripInfo);
                    addTripInfo(tripInfo);
                    break;
                default:
                    // Fields this class does not know are handed to the base class. If it reports
                    // false, parsing stops and the instance is returned as it is.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasResultType()) {
            // Written only when set. getSerializedSize uses the matching uint32 size, so the two
            // agree.
            output.writeUInt32(1, getResultType());
        }
        if (hasToastContent()) {
            output.writeBytes(2, getToastContent());
        }
        for (TripInfo tripInfo : getTripInfoList()) {
            output.writeMessage(3, tripInfo);
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Must follow writeTo's choices exactly. For example, resultType 1 plus a 4-byte toast
        // gives (1+1) + (1+1+4) = 8.
        int size = 0;
        if (hasResultType()) {
            size += CodedOutputStreamMicro.computeUInt32Size(1, getResultType());
        }
        if (hasToastContent()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getToastContent());
        }
        for (TripInfo tripInfo : getTripInfoList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, tripInfo);
        }
        cachedSize = size;
        return size;
    }
}
