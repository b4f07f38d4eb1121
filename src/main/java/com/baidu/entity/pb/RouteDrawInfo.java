/*
 * Describes a drawing entry with an optional day index and an optional embedded
 * DrivingTravelMGData, in protobuf wire form. mergeFrom reads tag 8 as the day index and tag 18 as
 * the embedded message. writeTo writes whichever of the two have their has flag set.
 * getSerializedSize sums those two and caches the total for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RouteDrawInfo extends MessageMicro {
    private int dayIndex_ = 0;
    /**
     * Kept null while absent. setRouteMgdata(null) clears it, so hasRouteMgdata is true only with
     * a non-null value.
     */
    private DrivingTravelMGData routeMgdata_ = null;
    private boolean hasDayIndex;
    private boolean hasRouteMgdata;
    /**
     * A value of -1 means no size has been computed since construction or the last clear.
     */
    private int cachedSize = -1;

    public static final int DAY_INDEX_FIELD_NUMBER = 1;
    public static final int ROUTE_MGDATA_FIELD_NUMBER = 2;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RouteDrawInfo clear() {
        clearDayIndex();
        clearRouteMgdata();
        this.cachedSize = -1;
        return this;
    }

    public static RouteDrawInfo parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new RouteDrawInfo().mergeFrom(reader);
    }

    @Override
    public RouteDrawInfo mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int i = reader.readTag();
            switch (i) {
                // Tag 0 signals the end of input.
                case 0:
                    return this;
                // Handles tags without their own case. When parseUnknownField returns false,
                // parsing stops.
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint. A repeat overwrites the earlier day index.
                case 8:
                    setDayIndex(reader.readInt32());
                    break;
                // Tag 18 is field 2, length-delimited, parsed into a new DrivingTravelMGData that
                // replaces any earlier one.
                case 18:
                    DrivingTravelMGData routeMgdata = new DrivingTravelMGData();
                    reader.readMessage(routeMgdata);
                    setRouteMgdata(routeMgdata);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        if (hasDayIndex()) {
            writer.writeInt32(1, getDayIndex());
        }
        if (hasRouteMgdata()) {
            writer.writeMessage(2, getRouteMgdata());
        }
    }

    public static RouteDrawInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (RouteDrawInfo) new RouteDrawInfo().mergeFrom(data);
    }

    public RouteDrawInfo setDayIndex(int dayIndex) {
        this.hasDayIndex = true;
        this.dayIndex_ = dayIndex;
        return this;
    }

    public RouteDrawInfo clearDayIndex() {
        this.hasDayIndex = false;
        this.dayIndex_ = 0;
        return this;
    }

    public int getDayIndex() {
        return this.dayIndex_;
    }

    public boolean hasDayIndex() {
        return this.hasDayIndex;
    }

    public RouteDrawInfo setRouteMgdata(DrivingTravelMGData routeMgdata) {
        if (routeMgdata == null) {
            return clearRouteMgdata();
        }
        this.hasRouteMgdata = true;
        this.routeMgdata_ = routeMgdata;
        return this;
    }

    public RouteDrawInfo clearRouteMgdata() {
        this.hasRouteMgdata = false;
        this.routeMgdata_ = null;
        return this;
    }

    public DrivingTravelMGData getRouteMgdata() {
        return this.routeMgdata_;
    }

    public boolean hasRouteMgdata() {
        return this.hasRouteMgdata;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        if (hasDayIndex()) {
            // The first present field is assigned rather than added, which is fine because i is
            // still 0 at this point.
            i = CodedOutputStreamMicro.computeInt32Size(1, getDayIndex());
        }
        if (hasRouteMgdata()) {
            // Includes the tag, the length prefix and the embedded message's own serialized size.
            i += CodedOutputStreamMicro.computeMessageSize(2, getRouteMgdata());
        }
        this.cachedSize = i;
        return i;
    }

    /**
     * Neither field is required, and the embedded message is not checked, so this is always true.
     */
    public final boolean isInitialized() {
        return true;
    }
}
