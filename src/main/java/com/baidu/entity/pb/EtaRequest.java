/*
 * Holds an ETA request: a required long departTime, a repeated list of Route messages, and
 * optional cuid and strategy values, with conversion to and from the protobuf wire format. Scalar
 * fields use has-flags, while the route list is present whenever it has elements. mergeFrom
 * overwrites scalars and appends each route it reads, writeTo and getSerializedSize walk the
 * fields by field number, and isInitialized requires departTime plus every route being complete.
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

/**
 * 获取eta的请求
 */
public final  class EtaRequest extends MessageMicro {
    /**
     * The constants are not listed in numeric order, but writeTo and getSerializedSize handle
     * fields 1, 2, 3, 4 in that order.
     */
    public static final int CUID_FIELD_NUMBER = 3;
    public static final int DEPART_TIME_FIELD_NUMBER = 1;
    public static final int ROUTE_LIST_FIELD_NUMBER = 2;
    public static final int STRATEGY_FIELD_NUMBER = 4;

    public static EtaRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (EtaRequest)(new EtaRequest()).mergeFrom(data);
    }
    private long departTime_ = 0L;
    private boolean hasDepartTime;
    public boolean hasDepartTime() { return this.hasDepartTime; }
    public long getDepartTime() { return this.departTime_; }
    public EtaRequest setDepartTime(long value) {
        this.hasDepartTime = true;
        this.departTime_ = value;
        return this;
    }
    public EtaRequest clearDepartTime() {
        this.hasDepartTime = false;
        this.departTime_ = 0L;
        return this;
    }

    /**
     * Starts as the shared immutable empty list; addRouteList swaps in an ArrayList on the first
     * add and clearRouteList restores the empty list, so nothing is allocated until a route
     * exists.
     */
    private List<Route> routeList_ = Collections.emptyList();
    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Route> getRouteListList() { return this.routeList_; }
    public int getRouteListCount() { return this.routeList_.size(); }
    public Route getRouteList(int index) { return this.routeList_.get(index); }
    /**
     * Null values are ignored; the index must lie within 0 to getRouteListCount() minus 1.
     */
    public EtaRequest setRouteList(int index, Route value) {
        if (value == null)
            return this;
        this.routeList_.set(index, value);
        return this;
    }
    public EtaRequest addRouteList(Route value) {
        if (value == null)
            return this;
        // Tests emptiness rather than list type, so the first add after construction or
        // clearRouteList allocates a fresh list; two adds then give a count of 2.
        if (this.routeList_.isEmpty())
            this.routeList_ = new ArrayList<>();
        this.routeList_.add(value);
        return this;
    }
    public EtaRequest clearRouteList() {
        this.routeList_ = Collections.emptyList();
        return this;
    }

    private String cuid_ = "";
    private boolean hasCuid;
    public boolean hasCuid() { return this.hasCuid; }
    public String getCuid() { return this.cuid_; }
    public EtaRequest setCuid(String value) {
        this.hasCuid = true;
        this.cuid_ = value;
        return this;
    }
    public EtaRequest clearCuid() {
        this.hasCuid = false;
        this.cuid_ = "";
        return this;
    }

    private int strategy_ = 0;
    private boolean hasStrategy;
    public boolean hasStrategy() { return this.hasStrategy; }
    public int getStrategy() { return this.strategy_; }
    public EtaRequest setStrategy(int value) {
        this.hasStrategy = true;
        this.strategy_ = value;
        return this;
    }
    public EtaRequest clearStrategy() {
        this.hasStrategy = false;
        this.strategy_ = 0;
        return this;
    }

    /**
     * Only departTime is required; cuid and strategy are optional, and an empty route list passes
     * because the loop has nothing to check.
     */
    public final boolean isInitialized() {
        if (!this.hasDepartTime) return false;
        for (Route element : getRouteListList()) {
            if (!element.isInitialized()) return false;
        }
        return true;
    }

    public EtaRequest() { this.cachedSize = -1; }

    @Override
    public EtaRequest mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags: 8 is field 1 as a varint (int64), 18 is field 2 as a length-delimited Route,
            // 26 is field 3 as a string, 32 is field 4 as a varint (int32); 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setDepartTime(input.readInt64());
                    break;
                case 18:
                    // Each tag-18 entry appends a new Route, so merging the same bytes twice
                    // doubles the route list while the scalar fields are simply overwritten.
                    Route tmp = new Route();
                    input.readMessage(tmp);
                    addRouteList(tmp);
                    break;
                case 26:
                    setCuid(input.readString());
                    break;
                case 32:
                    setStrategy(input.readInt32());
                    break;
                default:
                    // Unlisted tags go to the base class; if it declines, parsing stops with what
                    // was read so far.
                    if (parseUnknownField(input, tag))
                        break;
                    return this;
            }
  }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasDepartTime()) {
            output.writeInt64(1, getDepartTime());
        }
        // Each route becomes its own field-2 entry, in list order, which mergeFrom later appends
        // back in the same order.
        for (Route element : getRouteListList()) {
            output.writeMessage(2, element);
        }
        if (hasCuid()) {
            output.writeString(3, getCuid());
        }
        if (hasStrategy()) {
            output.writeInt32(4, getStrategy());
        }
    }

    private int cachedSize;
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasDepartTime()) {
            // Worked example: departTime 1,000,000,000 needs 30 bits, which takes five 7-bit
            // varint groups, so with the tag byte it costs 6 bytes.
            size += CodedOutputStreamMicro.computeInt64Size(1, getDepartTime());
        }
        for (Route element : getRouteListList()) {
            // Each route adds its own tag, length prefix and nested size, so the total grows with
            // the list length.
            size += CodedOutputStreamMicro.computeMessageSize(2, element);
        }
        if (hasCuid()) {
            size += CodedOutputStreamMicro.computeStringSize(3, getCuid());
        }
        if (hasStrategy()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getStrategy());
        }
        this.cachedSize = size;
        return size;
    }

    public static EtaRequest parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new EtaRequest()).mergeFrom(input);
    }


    /**
     * Clears all four fields and resets cachedSize, because setters and addRouteList leave a
     * cached size unchanged.
     */
    public final EtaRequest clear() {
        clearDepartTime();
        clearRouteList();
        clearCuid();
        clearStrategy();
        this.cachedSize = -1;
        return this;
    }
}
