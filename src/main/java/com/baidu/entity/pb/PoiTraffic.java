/*
 * Models a protocol buffer route message with an optional start waypoint (field 1), an optional
 * end waypoint (field 2) and a repeated list of waypoints (field 3), all of the nested WayPoint
 * type. Each WayPoint carries an optional int32 priority flag and optional PoiResult and
 * TrafficCitys sub-messages. In both classes, mergeFrom reads tags until the input ends and builds
 * a fresh child object for each embedded-message tag. That child goes to the matching setter or to
 * addWaypoints. writeTo and getSerializedSize visit the set fields in field-number order, and each
 * class caches its own byte size, which clear() resets.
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

public final class PoiTraffic extends MessageMicro {
    public static final int END_FIELD_NUMBER = 2;
    public static final int START_FIELD_NUMBER = 1;
    public static final int WAYPOINTS_FIELD_NUMBER = 3;
    private int cachedSize = -1;
    /**
     * end_ and start_ are null whenever their has-flags are false; setEnd, setStart and the clear
     * methods keep each pair in step.
     */
    private WayPoint end_ = null;
    private boolean hasEnd;
    private boolean hasStart;
    private WayPoint start_ = null;
    /**
     * Starts as the immutable empty list; addWaypoints swaps in an ArrayList on the first add, and
     * clearWaypoints restores the empty list.
     */
    private List<WayPoint> waypoints_ = Collections.emptyList();

    public static PoiTraffic parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PoiTraffic) new PoiTraffic().mergeFrom(data);
    }

    public static PoiTraffic parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PoiTraffic().mergeFrom(input);
    }

    public PoiTraffic addWaypoints(WayPoint value) {
        // A null waypoint is dropped without error, whereas setStart and setEnd treat null as a
        // request to clear the field.
        if (value == null) {
            return this;
        }
        if (this.waypoints_.isEmpty()) {
            this.waypoints_ = new ArrayList();
        }
        this.waypoints_.add(value);
        return this;
    }

    public final PoiTraffic clear() {
        clearStart();
        clearEnd();
        clearWaypoints();
        this.cachedSize = -1;
        return this;
    }

    public PoiTraffic clearEnd() {
        this.hasEnd = false;
        this.end_ = null;
        return this;
    }

    public PoiTraffic clearStart() {
        this.hasStart = false;
        this.start_ = null;
        return this;
    }

    public PoiTraffic clearWaypoints() {
        this.waypoints_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public WayPoint getEnd() {
        return this.end_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasStart()) {
            // computeMessageSize counts the tag, the length prefix and the child's encoded bytes,
            // so a start waypoint of 4 bytes adds 1 + 1 + 4 = 6.
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getStart());
        }
        if (hasEnd()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getEnd());
        }
        // Each waypoint is counted with its own tag and length, because it is written as a
        // separate field-3 entry.
        for (WayPoint element : getWaypointsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, element);
        }
        this.cachedSize = size;
        return size;
    }

    public WayPoint getStart() {
        return this.start_;
    }

    public WayPoint getWaypoints(int index) {
        return this.waypoints_.get(index);
    }

    public int getWaypointsCount() {
        return this.waypoints_.size();
    }

    public List<WayPoint> getWaypointsList() {
        return this.waypoints_;
    }

    public boolean hasEnd() {
        return this.hasEnd;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PoiTraffic mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type. A
            // repeated start or end replaces the earlier one instead of merging into it, while
            // each waypoint is appended.
            if (tag == 10) {
                WayPoint value = new WayPoint();
                input.readMessage(value);
                setStart(value);
            } else if (tag == 18) {
                WayPoint value = new WayPoint();
                input.readMessage(value);
                setEnd(value);
            } else if (tag == 26) {
                WayPoint value = new WayPoint();
                input.readMessage(value);
                addWaypoints(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public PoiTraffic setEnd(WayPoint value) {
        // Null clears the field, so hasEnd becomes false and writeTo leaves the end out.
        if (value == null) {
            return clearEnd();
        }
        this.hasEnd = true;
        this.end_ = value;
        return this;
    }

    public PoiTraffic setStart(WayPoint value) {
        if (value == null) {
            return clearStart();
        }
        this.hasStart = true;
        this.start_ = value;
        return this;
    }

    public PoiTraffic setWaypoints(int index, WayPoint value) {
        // A null value is ignored; otherwise the index must already exist, because the list is
        // only replaced in place, never grown.
        if (value == null) {
            return this;
        }
        this.waypoints_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasStart()) {
            output.writeMessage(1, getStart());
        }
        if (hasEnd()) {
            output.writeMessage(2, getEnd());
        }
        // Waypoints are written in list order, and mergeFrom keeps that order when it reads them
        // back.
        for (WayPoint element : getWaypointsList()) {
            output.writeMessage(3, element);
        }
    }

    /**
     * One point of the route, with three independent optional fields, each tracked by its own
     * has-flag.
     */
    public static final class WayPoint extends MessageMicro {
        public static final int CITY_RESULT_FIELD_NUMBER = 3;
        public static final int POI_RESULT_FIELD_NUMBER = 2;
        public static final int PRIO_FLAG_FIELD_NUMBER = 1;
        private TrafficCitys cityResult_ = null;
        private int cachedSize = -1;
        private boolean hasCityResult;
        private boolean hasPoiResult;
        private boolean hasPrioFlag;
        private PoiResult poiResult_ = null;
        /**
         * Field 1 as a varint int32; the default 0 is only written when hasPrioFlag is true.
         */
        private int prioFlag_ = 0;

        public static WayPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (WayPoint) new WayPoint().mergeFrom(data);
        }

        public static WayPoint parseFrom(CodedInputStreamMicro input) throws IOException {
            return new WayPoint().mergeFrom(input);
        }

        public final WayPoint clear() {
            clearPrioFlag();
            clearPoiResult();
            clearCityResult();
            this.cachedSize = -1;
            return this;
        }

        public WayPoint clearCityResult() {
            this.hasCityResult = false;
            this.cityResult_ = null;
            return this;
        }

        public WayPoint clearPoiResult() {
            this.hasPoiResult = false;
            this.poiResult_ = null;
            return this;
        }

        public WayPoint clearPrioFlag() {
            this.hasPrioFlag = false;
            this.prioFlag_ = 0;
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public TrafficCitys getCityResult() {
            return this.cityResult_;
        }

        public PoiResult getPoiResult() {
            return this.poiResult_;
        }

        public int getPrioFlag() {
            return this.prioFlag_;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasPrioFlag()) {
                // A prioFlag of 2 takes 1 tag byte + 1 value byte = 2. Each sub-message adds its
                // tag, its length prefix and its own encoded size.
                size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getPrioFlag());
            }
            if (hasPoiResult()) {
                size += CodedOutputStreamMicro.computeMessageSize(2, getPoiResult());
            }
            if (hasCityResult()) {
                size += CodedOutputStreamMicro.computeMessageSize(3, getCityResult());
            }
            this.cachedSize = size;
            return size;
        }

        public boolean hasCityResult() {
            return this.hasCityResult;
        }

        public boolean hasPoiResult() {
            return this.hasPoiResult;
        }

        public boolean hasPrioFlag() {
            return this.hasPrioFlag;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public WayPoint mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, and tags 18 and 26 are fields 2 and 3, each
                // length-delimited. Each sub-message is read into a new object that replaces any
                // earlier one.
                if (tag == 8) {
                    setPrioFlag(input.readInt32());
                } else if (tag == 18) {
                    PoiResult value = new PoiResult();
                    input.readMessage(value);
                    setPoiResult(value);
                } else if (tag == 26) {
                    TrafficCitys value = new TrafficCitys();
                    input.readMessage(value);
                    setCityResult(value);
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public WayPoint setCityResult(TrafficCitys value) {
            // Null clears the field instead of being stored, so hasCityResult is true only while
            // cityResult_ holds a non-null value.
            if (value == null) {
                return clearCityResult();
            }
            this.hasCityResult = true;
            this.cityResult_ = value;
            return this;
        }

        public WayPoint setPoiResult(PoiResult value) {
            if (value == null) {
                return clearPoiResult();
            }
            this.hasPoiResult = true;
            this.poiResult_ = value;
            return this;
        }

        public WayPoint setPrioFlag(int value) {
            this.hasPrioFlag = true;
            this.prioFlag_ = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasPrioFlag()) {
                output.writeInt32(1, getPrioFlag());
            }
            if (hasPoiResult()) {
                output.writeMessage(2, getPoiResult());
            }
            if (hasCityResult()) {
                output.writeMessage(3, getCityResult());
            }
        }
    }
}
