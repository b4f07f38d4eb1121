/*
 * Holds a protobuf-micro message with a repeated TabPoiInfo field (number 1) and an optional a_2
 * field (number 2), plus a has-flag for the latter and a cached serialized size. mergeFrom reads
 * tags until it gets a zero tag or an unknown field the base class declines, appending to the list
 * and overwriting the single value. writeTo and getSerializedSize walk the same fields in the same
 * order, field 1 entries then field 2. getSerializedSize stores its result in cachedSize, which
 * getCachedSize then reuses.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.a_2;
import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class RouteTabPoiInfo extends MessageMicro {
    public static final int DEST_ROUTE_MD5_FIELD_NUMBER = 2;
    public static final int TAB_POI_INFO_FIELD_NUMBER = 1;
    private boolean hasDestRouteMd5;
    /**
     * Starts as the shared immutable empty list; addTabPoiInfo swaps in an ArrayList before the
     * first add, since adding to this one would throw.
     */
    private List<TabPoiInfo> tabPoiInfo_ = Collections.EMPTY_LIST;
    private a_2 destRouteMd5_ = a_2.c;
    /**
     * -1 means not yet computed; setters do not reset it, so getCachedSize returns an earlier
     * value until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public static RouteTabPoiInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (RouteTabPoiInfo) new RouteTabPoiInfo().mergeFrom(data);
    }

    public RouteTabPoiInfo addTabPoiInfo(TabPoiInfo value) {
        if (value == null) {
            return this;
        }
        // This is also true for the initial immutable list, which is replaced here so that add
        // does not throw. A null value was already dropped above, so the list never holds nulls.
        if (this.tabPoiInfo_.isEmpty()) {
            this.tabPoiInfo_ = new ArrayList();
        }
        this.tabPoiInfo_.add(value);
        return this;
    }

    public final RouteTabPoiInfo clear() {
        clearTabPoiInfo();
        clearDestRouteMd5();
        this.cachedSize = -1;
        return this;
    }

    public RouteTabPoiInfo clearDestRouteMd5() {
        this.hasDestRouteMd5 = false;
        this.destRouteMd5_ = a_2.c;
        return this;
    }

    public RouteTabPoiInfo clearTabPoiInfo() {
        this.tabPoiInfo_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public a_2 getDestRouteMd5() {
        return this.destRouteMd5_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (TabPoiInfo element : getTabPoiInfoList()) {
            size += c_2.i(1, element);
        }
        if (hasDestRouteMd5()) {
            size += c_2.b(2, getDestRouteMd5());
        }
        this.cachedSize = size;
        return size;
    }

    public TabPoiInfo getTabPoiInfo(int index) {
        return this.tabPoiInfo_.get(index);
    }

    public int getTabPoiInfoCount() {
        return this.tabPoiInfo_.size();
    }

    public List<TabPoiInfo> getTabPoiInfoList() {
        return this.tabPoiInfo_;
    }

    public boolean hasDestRouteMd5() {
        return this.hasDestRouteMd5;
    }

    public final boolean isInitialized() {
        for (TabPoiInfo element : getTabPoiInfoList()) {
            if (!element.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RouteTabPoiInfo mergeFrom(b_2 input) throws IOException {
        while (true) {
            int tag = input.n();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left three bits plus the wire type: 10 = (1 << 3)
            // | 2 is a length-delimited list entry, and 18 = (2 << 3) | 2 is field 2. List entries
            // append, so merging the same bytes twice duplicates them, while field 2 is simply
            // overwritten.
            if (tag == 10) {
                TabPoiInfo element = new TabPoiInfo();
                input.e(element);
                addTabPoiInfo(element);
            } else if (tag == 18) {
                setDestRouteMd5(input.b());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public RouteTabPoiInfo setDestRouteMd5(a_2 value) {
        this.hasDestRouteMd5 = true;
        this.destRouteMd5_ = value;
        return this;
    }

    /**
     * index must name an existing entry, because set on the untouched immutable empty list fails.
     * A null value leaves the list unchanged.
     */
    public RouteTabPoiInfo setTabPoiInfo(int index, TabPoiInfo value) {
        if (value == null) {
            return this;
        }
        this.tabPoiInfo_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        for (TabPoiInfo element : getTabPoiInfoList()) {
            output.y(1, element);
        }
        if (hasDestRouteMd5()) {
            output.t(2, getDestRouteMd5());
        }
    }

    public static RouteTabPoiInfo parseFrom(b_2 input) throws IOException {
        return new RouteTabPoiInfo().mergeFrom(input);
    }
}
