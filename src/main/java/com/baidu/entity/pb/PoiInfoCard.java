/*
 * A protobuf-micro message with an optional byte-string title (field 1), a repeated list of
 * PoiInfo messages (field 2) and an optional int32 city id (field 3). Presence flags record
 * whether title and city id were set, so serialization emits only set scalars plus every list
 * element. mergeFrom reads tagged fields from a stream and appends each PoiInfo. getSerializedSize
 * stores its result in cachedSize for getCachedSize to reuse.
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

public final class PoiInfoCard extends MessageMicro {
    private boolean hasTitle;
    private boolean hasCityId;

    private ByteStringMicro title = ByteStringMicro.EMPTY;
    /**
     * Starts as the shared immutable empty list, so setPoiInfo can only replace entries that
     * addPoiInfo has already added.
     */
    private List<PoiInfo> poiInfo = Collections.emptyList();
    private int cityId = 0;

    /**
     * A value of -1 means no size has been computed yet.
     */
    private int cachedSize = -1;

    public static PoiInfoCard parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PoiInfoCard) new PoiInfoCard().mergeFrom(data);
    }

    public static PoiInfoCard parseFrom(CodedInputStreamMicro codedInputStreamMicro)
            throws IOException {
        return new PoiInfoCard().mergeFrom(codedInputStreamMicro);
    }

    public PoiInfoCard addPoiInfo(PoiInfo value) {
        if (value == null) {
            return this;
        }

        // Swaps the immutable empty list for a mutable ArrayList before the first add.
        if (this.poiInfo.isEmpty()) {
            this.poiInfo = new ArrayList<>();
        }
        this.poiInfo.add(value);
        return this;
    }

    public final PoiInfoCard clear() {
        clearTitle();
        clearPoiInfo();
        clearCityId();
        this.cachedSize = -1;
        return this;
    }

    public PoiInfoCard clearCityId() {
        this.hasCityId = false;
        this.cityId = 0;
        return this;
    }

    public PoiInfoCard clearPoiInfo() {
        poiInfo = Collections.emptyList();
        return this;
    }

    public PoiInfoCard clearTitle() {
        this.hasTitle = false;
        this.title = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily on first use, after which the stored value is returned.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getCityId() {
        return this.cityId;
    }

    public PoiInfo getPoiInfo(int index) {
        return this.poiInfo.get(index);
    }

    public int getPoiInfoCount() {
        return this.poiInfo.size();
    }

    public List<PoiInfo> getPoiInfoList() {
        return poiInfo;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // For example, a 5-byte title costs 1 tag byte plus 1 length byte plus 5, which is 7. A
        // city id of 310 needs 1 tag byte plus a 2-byte varint, which is 3, giving 10 in all.
        if (hasTitle()) {
            size = CodedOutputStreamMicro.computeBytesSize(1, getTitle());
        }
        for (PoiInfo item : getPoiInfoList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, item);
        }
        if (hasCityId()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getCityId());
        }
        this.cachedSize = size;
        return size;
    }

    public ByteStringMicro getTitle() {
        return this.title;
    }

    public boolean hasCityId() {
        return this.hasCityId;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PoiInfoCard mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tags: 10 = title, 18 = poi info, 24 = city id; 0 marks the end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // When parseUnknownField returns false, parsing stops and the fields read so
                    // far are kept.
                    if (parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                case 10:
                    // A repeated title tag overwrites the earlier value, so the last one wins.
                    setTitle(input.readBytes());
                    break;
                case 18:
                    // Each embedded message fills a fresh PoiInfo, so the list keeps input order.
                    PoiInfo value = new PoiInfo();
                    input.readMessage(value);
                    addPoiInfo(value);
                    break;
                case 24:
                    setCityId(input.readInt32());
                    break;
            }
        }
    }

    public PoiInfoCard setCityId(int value) {
        hasCityId = true;
        cityId = value;
        return this;
    }

    public PoiInfoCard setPoiInfo(int index, PoiInfo value) {
        // A null value is ignored. The index must already exist in the list.
        if (value == null) {
            return this;
        }
        poiInfo.set(index, value);
        return this;
    }

    public PoiInfoCard setTitle(ByteStringMicro byteStringMicro) {
        this.hasTitle = true;
        this.title = byteStringMicro;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Writes fields in the same order and under the same conditions as getSerializedSize, so
        // the cached size matches the bytes written.
        if (hasTitle()) {
            output.writeBytes(1, getTitle());
        }
        for (PoiInfo item : getPoiInfoList()) {
            output.writeMessage(2, item);
        }
        if (hasCityId()) {
            output.writeInt32(3, getCityId());
        }
    }

    /**
     * Each wire tag is the field number shifted left by three, ORed with the wire type. For
     * example, 2 << 3 | 2 gives 18.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    public static final int POI_INFO_FIELD_NUMBER = 2;
    public static final int CITY_ID_FIELD_NUMBER = 3;
}
