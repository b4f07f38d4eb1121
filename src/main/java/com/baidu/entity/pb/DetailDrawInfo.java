/*
 * Describes drawing data and encodes and decodes it in protobuf wire format. It holds an optional
 * start and end DrivingTravelMGData plus three ordered lists of RouteDrawInfo, CityDrawInfo and
 * ScenicDrawInfo messages. The two single messages use has-flags; the lists need none, since an
 * empty list writes nothing. Each list starts as a shared immutable empty list and is replaced by
 * an ArrayList on the first add, so the add methods are the way to grow it. getSerializedSize and
 * writeTo walk fields 1 and 2, then every element of lists 3, 4 and 5 in the same order, and
 * mergeFrom appends each decoded element to its list.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.Collections;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DetailDrawInfo extends MessageMicro {

    public static final int ROUTE_START_FIELD_NUMBER = 1;
    public static final int ROUTE_END_FIELD_NUMBER = 2;
    public static final int ROUTE_DRAW_INFO_FIELD_NUMBER = 3;
    public static final int CITY_DRAW_INFO_FIELD_NUMBER = 4;
    public static final int SCENIC_DRAW_INFO_FIELD_NUMBER = 5;

    private DrivingTravelMGData routeStart_ = null;
    private DrivingTravelMGData routeEnd_ = null;
    /**
     * Each repeated field is one list. Every element becomes its own tagged entry on the wire, and
     * list order is wire order.
     */
    private java.util.List<RouteDrawInfo> routeDrawInfo_ = Collections.<RouteDrawInfo>emptyList();
    private java.util.List<CityDrawInfo> cityDrawInfo_ = Collections.<CityDrawInfo>emptyList();
    private java.util.List<ScenicDrawInfo> scenicDrawInfo_ = Collections.<ScenicDrawInfo>emptyList();
    private boolean hasRouteStart;
    private boolean hasRouteEnd;
    /**
     * Byte count from the last getSerializedSize run, or -1 until one runs; add and set calls
     * leave it unchanged.
     */
    private int cachedSize = -1;

    public static DetailDrawInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DetailDrawInfo) (new DetailDrawInfo()).mergeFrom(data);
    }

    /**
     * Null is ignored. An empty list is swapped for a new ArrayList before adding, because the
     * initial shared empty list rejects changes: the first add leaves a one-element ArrayList, and
     * later adds append to that same list.
     */
    public DetailDrawInfo addCityDrawInfo(CityDrawInfo value) {
        if (value == null) {
            return this;
        }
        if (cityDrawInfo_.isEmpty()) {
            cityDrawInfo_ = new java.util.ArrayList();
        }
        cityDrawInfo_.add(value);
        return this;
    }

    public DetailDrawInfo addRouteDrawInfo(RouteDrawInfo value) {
        if (value == null) {
            return this;
        }
        if (routeDrawInfo_.isEmpty()) {
            routeDrawInfo_ = new java.util.ArrayList();
        }
        routeDrawInfo_.add(value);
        return this;
    }

    public DetailDrawInfo addScenicDrawInfo(ScenicDrawInfo value) {
        if (value == null) {
            return this;
        }
        if (scenicDrawInfo_.isEmpty()) {
            scenicDrawInfo_ = new java.util.ArrayList();
        }
        scenicDrawInfo_.add(value);
        return this;
    }

    /**
     * Replaces each list with the empty list rather than emptying it in place, so a list obtained
     * earlier from a getter keeps its elements.
     */
    public final DetailDrawInfo clear() {
        clearRouteStart();
        clearRouteEnd();
        clearRouteDrawInfo();
        clearCityDrawInfo();
        clearScenicDrawInfo();
        cachedSize = -1;
        return this;
    }

    public DetailDrawInfo clearCityDrawInfo() {
        cityDrawInfo_ = Collections.<CityDrawInfo>emptyList();
        return this;
    }

    public DetailDrawInfo clearRouteDrawInfo() {
        routeDrawInfo_ = Collections.<RouteDrawInfo>emptyList();
        return this;
    }

    public DetailDrawInfo clearRouteEnd() {
        hasRouteEnd = false;
        routeEnd_ = null;
        return this;
    }

    public DetailDrawInfo clearRouteStart() {
        hasRouteStart = false;
        routeStart_ = null;
        return this;
    }

    public DetailDrawInfo clearScenicDrawInfo() {
        scenicDrawInfo_ = Collections.<ScenicDrawInfo>emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    /**
     * Index must lie between 0 and the count minus one; otherwise the list's get throws.
     */
    public CityDrawInfo getCityDrawInfo(int index) {
        return cityDrawInfo_.get(index);
    }

    public int getCityDrawInfoCount() {
        return cityDrawInfo_.size();
    }

    /**
     * Returns the stored list itself, not a copy; until an element is added it is the immutable
     * empty list.
     */
    public java.util.List<CityDrawInfo> getCityDrawInfoList() {
        return cityDrawInfo_;
    }

    public RouteDrawInfo getRouteDrawInfo(int index) {
        return routeDrawInfo_.get(index);
    }

    public int getRouteDrawInfoCount() {
        return routeDrawInfo_.size();
    }

    public java.util.List<RouteDrawInfo> getRouteDrawInfoList() {
        return routeDrawInfo_;
    }

    public DrivingTravelMGData getRouteEnd() {
        return routeEnd_;
    }

    public DrivingTravelMGData getRouteStart() {
        return routeStart_;
    }

    public ScenicDrawInfo getScenicDrawInfo(int index) {
        return scenicDrawInfo_.get(index);
    }

    public int getScenicDrawInfoCount() {
        return scenicDrawInfo_.size();
    }

    public java.util.List<ScenicDrawInfo> getScenicDrawInfoList() {
        return scenicDrawInfo_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // The two single messages are counted only when flagged, each with its tag and length
        // prefix.
        if (hasRouteStart()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, getRouteStart());
        }
        if (hasRouteEnd()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getRouteEnd());
        }
        // Each route element is sized separately under field number 3 with its own tag and length
        // prefix, so n elements add n tags.
        java.util.Iterator routeIterator = getRouteDrawInfoList().iterator();
        while (true) {
            if (!routeIterator.hasNext()) {
                break;
            }
            RouteDrawInfo element = (RouteDrawInfo) routeIterator.next();
            size += CodedOutputStreamMicro.computeMessageSize(3, element);
        }
        java.util.Iterator cityIterator = getCityDrawInfoList().iterator();
        while (true) {
            if (!cityIterator.hasNext()) {
                break;
            }
            CityDrawInfo element = (CityDrawInfo) cityIterator.next();
            size += CodedOutputStreamMicro.computeMessageSize(4, element);
        }
        java.util.Iterator scenicIterator = getScenicDrawInfoList().iterator();
        while (true) {
            if (!scenicIterator.hasNext()) {
                break;
            }
            ScenicDrawInfo element = (ScenicDrawInfo) scenicIterator.next();
            size += CodedOutputStreamMicro.computeMessageSize(5, element);
        }
        cachedSize = size;
        return size;
    }

    public boolean hasRouteEnd() {
        return hasRouteEnd;
    }

    public boolean hasRouteStart() {
        return hasRouteStart;
    }

    /**
     * No field is required, so any state, including an empty one, counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DetailDrawInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int ret = input.readTag();
            // A tag of 0 marks the end of input and falls through to the break below.
            if (ret != 0) {
                // Tag 10 is field 1 with the length-delimited wire type. A newly decoded message
                // replaces any earlier start rather than merging into it.
                if (ret == 10) {
                    DrivingTravelMGData routeStart = new DrivingTravelMGData();
                    input.readMessage(routeStart);
                    setRouteStart(routeStart);
                    continue;
                }
                if (ret == 18) {
                    DrivingTravelMGData routeEnd = new DrivingTravelMGData();
                    input.readMessage(routeEnd);
                    setRouteEnd(routeEnd);
                    continue;
                }
                // List entries are appended, so decoding into an instance that already holds
                // elements adds to them instead of replacing them.
                if (ret == 26) {
                    RouteDrawInfo routeDrawInfo = new RouteDrawInfo();
                    input.readMessage(routeDrawInfo);
                    addRouteDrawInfo(routeDrawInfo);
                    continue;
                }
                if (ret == 34) {
                    CityDrawInfo cityDrawInfo = new CityDrawInfo();
                    input.readMessage(cityDrawInfo);
                    addCityDrawInfo(cityDrawInfo);
                    continue;
                }
                if (ret == 42) {
                    ScenicDrawInfo scenicDrawInfo = new ScenicDrawInfo();
                    input.readMessage(scenicDrawInfo);
                    addScenicDrawInfo(scenicDrawInfo);
                    continue;
                }
                // Unknown tags go to parseUnknownField; if it does not consume the field, the loop
                // ends and the message read so far is returned.
                if (this.parseUnknownField(input, ret)) {
                    continue;
                }
            }
            break;
        }
        return this;
    }

    /**
     * Replaces an existing element, and null is ignored. The index must already exist; on a list
     * never added to, the call throws because the shared empty list cannot be modified.
     */
    public DetailDrawInfo setCityDrawInfo(int index, CityDrawInfo value) {
        if (value == null) {
            return this;
        }
        cityDrawInfo_.set(index, value);
        return this;
    }

    public DetailDrawInfo setRouteDrawInfo(int index, RouteDrawInfo value) {
        if (value == null) {
            return this;
        }
        routeDrawInfo_.set(index, value);
        return this;
    }

    public DetailDrawInfo setRouteEnd(DrivingTravelMGData value) {
        if (value == null) {
            return clearRouteEnd();
        }
        hasRouteEnd = true;
        routeEnd_ = value;
        return this;
    }

    /**
     * Null clears the start and its flag instead of storing null.
     */
    public DetailDrawInfo setRouteStart(DrivingTravelMGData value) {
        if (value == null) {
            return clearRouteStart();
        }
        hasRouteStart = true;
        routeStart_ = value;
        return this;
    }

    public DetailDrawInfo setScenicDrawInfo(int index, ScenicDrawInfo value) {
        if (value == null) {
            return this;
        }
        scenicDrawInfo_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Output order matches getSerializedSize: the flagged single messages first, then each
        // list element in list order under its own field number.
        if (hasRouteStart()) {
            output.writeMessage(1, getRouteStart());
        }
        if (hasRouteEnd()) {
            output.writeMessage(2, getRouteEnd());
        }
        java.util.Iterator routeIterator = getRouteDrawInfoList().iterator();
        while (true) {
            if (!routeIterator.hasNext()) {
                break;
            }
            RouteDrawInfo element = (RouteDrawInfo) routeIterator.next();
            output.writeMessage(3, element);
        }
        java.util.Iterator cityIterator = getCityDrawInfoList().iterator();
        while (true) {
            if (!cityIterator.hasNext()) {
                break;
            }
            CityDrawInfo element = (CityDrawInfo) cityIterator.next();
            output.writeMessage(4, element);
        }
        java.util.Iterator scenicIterator = getScenicDrawInfoList().iterator();
        while (true) {
            if (!scenicIterator.hasNext()) {
                break;
            }
            ScenicDrawInfo element = (ScenicDrawInfo) scenicIterator.next();
            output.writeMessage(5, element);
        }
    }

    /**
     * Reads from an already open coded stream into a new instance, so the lists start empty and
     * hold only what this stream contains.
     */
    public static DetailDrawInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new DetailDrawInfo()).mergeFrom(input);
    }
}
