/*
 * Carries driving request data as a protobuf-style message: a session id, two repeated byte-string
 * lists, an int extra field and a repeated list of IdssPositionInfo messages. Scalars carry
 * has-flags, and isInitialized reports true only once both sessionId and extInfo are set.
 * mergeFrom routes each parsed field into the matching setter or add method. writeTo emits flagged
 * scalars and every list element in field order, and getSerializedSize recomputes the same total
 * field by field, storing it in cachedSize.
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

public final class DrivingData extends MessageMicro {

    public static final int SESSION_ID_FIELD_NUMBER = 1;

    private ByteStringMicro sessionId_ = ByteStringMicro.EMPTY;

    private boolean hasSessionId;

    public static final int MRSL_FIELD_NUMBER = 2;

    /**
     * Starts as the immutable empty list and becomes an ArrayList on the first addMrsl. routeId_
     * and poiInfo_ follow the same scheme.
     */
    private List<ByteStringMicro> mrsl_ = Collections.emptyList();

    public static final int ROUTE_ID_FIELD_NUMBER = 3;

    private List<ByteStringMicro> routeId_ = Collections.emptyList();

    public static final int EXT_INFO_FIELD_NUMBER = 4;

    private int extInfo_ = 0;

    private boolean hasExtInfo;

    public static final int POI_INFO_FIELD_NUMBER = 5;

    private List<IdssPositionInfo> poiInfo_ = Collections.emptyList();

    /**
     * -1 until getSerializedSize runs. clear sets it back; setters do not.
     */
    private int cachedSize = -1;

    public static DrivingData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DrivingData) new DrivingData().mergeFrom(data);
    }

    public static DrivingData parseFrom(CodedInputStreamMicro input) throws IOException {
        return new DrivingData().mergeFrom(input);
    }

    public final DrivingData clear() {
        clearSessionId();
        clearMrsl();
        clearRouteId();
        clearExtInfo();
        clearPoiInfo();
        cachedSize = -1;
        return this;
    }

    public ByteStringMicro getSessionId() {
        return sessionId_;
    }

    public DrivingData setSessionId(ByteStringMicro data) {
        hasSessionId = true;
        sessionId_ = data;
        return this;
    }

    public boolean hasSessionId() {
        return hasSessionId;
    }

    public DrivingData clearSessionId() {
        hasSessionId = false;
        sessionId_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * A null byte string throws NullPointerException before the list is touched, whereas
     * addPoiInfo ignores null. The first add replaces the immutable empty list with an ArrayList.
     */
    public DrivingData addMrsl(ByteStringMicro mrslIndex) {
        if (mrslIndex == null) {
            throw new NullPointerException();
        }
        if (mrsl_.isEmpty()) {
            mrsl_ = new ArrayList<ByteStringMicro>();
        }
        mrsl_.add(mrslIndex);
        return this;
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<ByteStringMicro> getMrslList() {
        return mrsl_;
    }

    public int getMrslCount() {
        return mrsl_.size();
    }

    public ByteStringMicro getMrsl(int index) {
        return mrsl_.get(index);
    }

    /**
     * Null throws before anything changes. The index must already exist, since List.set does not
     * grow the list.
     */
    public DrivingData setMrsl(int index, ByteStringMicro mrslIndex) {
        if (mrslIndex == null) {
            throw new NullPointerException();
        }
        mrsl_.set(index, mrslIndex);
        return this;
    }

    public DrivingData clearMrsl() {
        mrsl_ = Collections.emptyList();
        return this;
    }

    /**
     * Same rules as addMrsl: null throws, and the first add allocates the ArrayList.
     */
    public DrivingData addRouteId(ByteStringMicro routeIdIndex) {
        if (routeIdIndex == null) {
            throw new NullPointerException();
        }
        if (routeId_.isEmpty()) {
            routeId_ = new ArrayList<ByteStringMicro>();
        }
        routeId_.add(routeIdIndex);
        return this;
    }

    public List<ByteStringMicro> getRouteIdList() {
        return routeId_;
    }

    public int getRouteIdCount() {
        return routeId_.size();
    }

    public ByteStringMicro getRouteId(int index) {
        return routeId_.get(index);
    }

    public DrivingData setRouteId(int index, ByteStringMicro routeIdIndex) {
        if (routeIdIndex == null) {
            throw new NullPointerException();
        }
        routeId_.set(index, routeIdIndex);
        return this;
    }

    public DrivingData clearRouteId() {
        routeId_ = Collections.emptyList();
        return this;
    }

    public int getExtInfo() {
        return extInfo_;
    }

    public DrivingData setExtInfo(int data) {
        hasExtInfo = true;
        extInfo_ = data;
        return this;
    }

    public boolean hasExtInfo() {
        return hasExtInfo;
    }

    public DrivingData clearExtInfo() {
        hasExtInfo = false;
        extInfo_ = 0;
        return this;
    }

    /**
     * A null message is ignored and this is returned unchanged, unlike the byte-string lists,
     * which throw on null.
     */
    public DrivingData addPoiInfo(IdssPositionInfo poiInfo) {
        if (poiInfo == null) {
            return this;
        }
        if (poiInfo_.isEmpty()) {
            poiInfo_ = new ArrayList<IdssPositionInfo>();
        }
        poiInfo_.add(poiInfo);
        return this;
    }

    public List<IdssPositionInfo> getPoiInfoList() {
        return poiInfo_;
    }

    public int getPoiInfoCount() {
        return poiInfo_.size();
    }

    public IdssPositionInfo getPoiInfo(int index) {
        return poiInfo_.get(index);
    }

    /**
     * Null is ignored; a non-null value replaces the element at an existing index.
     */
    public DrivingData setPoiInfo(int index, IdssPositionInfo poiInfo) {
        if (poiInfo == null) {
            return this;
        }
        poiInfo_.set(index, poiInfo);
        return this;
    }

    public DrivingData clearPoiInfo() {
        poiInfo_ = Collections.emptyList();
        return this;
    }

    /**
     * Fields 1 and 4 are the only ones checked. List contents and nested IdssPositionInfo messages
     * do not affect the result.
     */
    public final boolean isInitialized() {
        if (!hasSessionId) {
            return false;
        }
        if (!hasExtInfo) {
            return false;
        }
        return true;
    }

    @Override
    public DrivingData mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited; 32 is field 4 as a
        // varint; 42 is field 5 length-delimited. A zero tag ends the loop. Repeated tags 18 and
        // 26 append one element per occurrence, keeping input order.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setSessionId(input.readBytes());
                    break;
                case 18:
                    addMrsl(input.readBytes());
                    break;
                case 26:
                    addRouteId(input.readBytes());
                    break;
                case 32:
                    setExtInfo(input.readInt32());
                    break;
                case 42:
                    // A fresh IdssPositionInfo is filled from each nested message before being
                    // appended.
                    IdssPositionInfo poiInfo = new IdssPositionInfo();
                    input.readMessage(poiInfo);
                    addPoiInfo(poiInfo);
                    break;
                default:
                    // Unknown fields go to the base class. A false result from it ends parsing and
                    // returns the instance with what was read.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in field-number order. Each list element is a separate tagged entry,
        // not a packed block.
        if (hasSessionId()) {
            output.writeBytes(1, getSessionId());
        }
        for (ByteStringMicro mrslIndex : getMrslList()) {
            output.writeBytes(2, mrslIndex);
        }
        for (ByteStringMicro routeIdIndex : getRouteIdList()) {
            output.writeBytes(3, routeIdIndex);
        }
        if (hasExtInfo()) {
            output.writeUInt32(4, getExtInfo());
        }
        for (IdssPositionInfo poiInfo : getPoiInfoList()) {
            output.writeMessage(5, poiInfo);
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
        // Must add up exactly what writeTo writes, or the cached size will disagree with the bytes
        // produced.
        int size = 0;
        if (hasSessionId()) {
            size += CodedOutputStreamMicro.computeBytesSize(1, getSessionId());
        }
        {
            // Two mrsl entries of 3 bytes each give dataSize (1+3) + (1+3) = 8, because
            // computeBytesSizeNoTag counts a length varint plus the bytes. Adding the two tag
            // bytes gives 10.
            int dataSize = 0;
            for (ByteStringMicro element : getMrslList()) {
                dataSize += CodedOutputStreamMicro.computeBytesSizeNoTag(element);
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getMrslList().size();
        }
        {
            int dataSize = 0;
            for (ByteStringMicro element : getRouteIdList()) {
                dataSize += CodedOutputStreamMicro.computeBytesSizeNoTag(element);
            }
            size += dataSize;
            // Tag 26 also fits in one varint byte, so each route id costs one tag byte on top of
            // its length and data.
            size += 1 * getRouteIdList().size();
        }
        if (hasExtInfo()) {
            size += CodedOutputStreamMicro.computeUInt32Size(4, getExtInfo());
        }
        // Each element counts its tag, its length varint and its nested message size.
        for (IdssPositionInfo poiInfo : getPoiInfoList()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, poiInfo);
        }
        cachedSize = size;
        return size;
    }
}
