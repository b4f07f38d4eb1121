/*
 * Holds three repeated sub-messages (routes, segment patterns and calc units) and converts them to
 * and from the protocol buffer wire format through CodedInputStreamMicro and
 * CodedOutputStreamMicro. Each list starts as the shared immutable empty list and is replaced by
 * an ArrayList on its first add, so mergeFrom fills the lists through the add methods as tags
 * arrive. getSerializedSize and writeTo both walk the lists in field order 1, 2, 3, and
 * getSerializedSize stores its total in cachedSize, which getCachedSize reads lazily.
 * isInitialized holds only when every element of all three lists reports itself initialized.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CalcContext extends MessageMicro {

    /**
     * Wire field numbers; mergeFrom matches them as tags (number << 3) | 2 for length-delimited
     * messages, giving 10, 18 and 26.
     */
    public static final int ROUTE_LIST_FIELD_NUMBER = 1;
    public static final int SEGMENT_FIELD_NUMBER = 2;
    public static final int CALC_UNIT_FIELD_NUMBER = 3;

    private List<Route> routeList_
            = Collections.emptyList();
    private List<SegmentPattern> segment_
            = Collections.emptyList();
    private List<CalcUnit> calcUnit_
            = Collections.emptyList();
    /**
     * -1 means no size has been computed yet; add, set and clearX methods leave it alone, so after
     * a change only getSerializedSize or clear brings it up to date.
     */
    private int cachedSize = -1;

    public static CalcContext parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The byte-array mergeFrom comes from MessageMicro and returns the base type, hence the
        // cast; the stream overload below needs none because this class overrides it with a
        // CalcContext return type.
        return (CalcContext)(new CalcContext()).mergeFrom(data);
    }

    public static CalcContext parseFrom(CodedInputStreamMicro r) throws IOException {
        return (new CalcContext()).mergeFrom(r);
    }

    public CalcUnit getCalcUnit(int index) {
        return calcUnit_.get(index);
    }

    /**
     * index must already exist (below getCalcUnitCount); on the initial empty list any index
     * throws. A null value is ignored and the list is left unchanged.
     */
    public CalcContext setCalcUnit(int index, CalcUnit value) {
        if (value != null) {
            calcUnit_.set(index, value);
        }
        return this;
    }

    public CalcContext addCalcUnit(CalcUnit value) {
        if (value != null) {
            // The initial or cleared list is the immutable Collections.emptyList, which cannot
            // take add, so it is replaced by a fresh ArrayList when the first element arrives.
            if (calcUnit_.isEmpty()) {
                calcUnit_ = new ArrayList<CalcUnit>();
            }
            calcUnit_.add(value);
        }
        return this;
    }

    public int getCalcUnitCount() {
        return calcUnit_.size();
    }

    /**
     * Returns the internal list itself, not a copy; while empty it is the immutable empty list, so
     * adding through it fails until addCalcUnit has installed an ArrayList.
     */
    public List<CalcUnit> getCalcUnitList() {
        return calcUnit_;
    }

    /**
     * Replaces the list rather than emptying it, so a list obtained earlier from getCalcUnitList
     * keeps its elements.
     */
    public CalcContext clearCalcUnit() {
        this.calcUnit_ = Collections.emptyList();
        return this;
    }

    public Route getRouteList(int index) {
        return routeList_.get(index);
    }

    public CalcContext setRouteList(int index, Route value) {
        if (value != null) {
            routeList_.set(index, value);
        }
        return this;
    }

    public CalcContext addRouteList(Route value) {
        if (value != null) {
            if (routeList_.isEmpty()) {
                routeList_ = new ArrayList<Route>();
            }
            routeList_.add(value);
        }
        return this;
    }

    public int getRouteListCount() {
        return routeList_.size();
    }

    /**
     * Same sharing rule as getCalcUnitList: the live list, immutable while empty.
     */
    public List<Route> getRouteListList() {
        return routeList_;
    }

    public CalcContext clearRouteList() {
        this.routeList_ = Collections.emptyList();
        return this;
    }

    public SegmentPattern getSegment(int index) {
        return segment_.get(index);
    }

    public CalcContext setSegment(int index, SegmentPattern value) {
        if (value != null) {
            segment_.set(index, value);
        }
        return this;
    }

    public CalcContext addSegment(SegmentPattern value) {
        if (value != null) {
            if (segment_.isEmpty()) {
                segment_ = new ArrayList<SegmentPattern>();
            }
            segment_.add(value);
        }
        return this;
    }

    public int getSegmentCount() {
        return segment_.size();
    }

    public List<SegmentPattern> getSegmentList() {
        return segment_;
    }

    public CalcContext clearSegment() {
        this.segment_ = Collections.emptyList();
        return this;
    }

    /**
     * Checks routes, then segments, then calc units, and returns false at the first element whose
     * isInitialized is false. Each do-while leaves its list either by running out of elements,
     * which moves on to the next list, or by finding a failing element. Example: two passing
     * routes and one failing segment return false without any calc unit being looked at; three
     * empty lists return true.
     */
    public final boolean isInitialized() {
        Iterator iterator = getRouteListList().iterator();
        Route route;
        do {
            if (!iterator.hasNext()) {
                iterator = getSegmentList().iterator();
                SegmentPattern pattern;
                do {
                    if (!iterator.hasNext()) {
                        iterator = getCalcUnitList().iterator();
                        CalcUnit unit;
                        do {
                            if (!iterator.hasNext()) {
                                return true;
                            }
                            unit = (CalcUnit)iterator.next();
                        } while (unit.isInitialized());
                        return false;
                    }
                    pattern = (SegmentPattern)iterator.next();
                } while (pattern.isInitialized());
                return false;
            }
            route = (Route)iterator.next();
        } while (route.isInitialized());
        return false;
    }

    @Override
    public int getCachedSize() {
        // A negative cache means the size was never computed or clear reset it; getSerializedSize
        // fills cachedSize as a side effect.
        if (cachedSize < 0) {
            this.getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        Iterator iterator = getRouteListList().iterator();

        Route route;
        while (iterator.hasNext()) {
            route = (Route)iterator.next();
            // computeMessageSize counts the tag, the length prefix and the element's own
            // serialized size, giving one such record per list element.
            size += CodedOutputStreamMicro.computeMessageSize(1, route);
        }

        SegmentPattern pattern;
        // The for-update adds each pattern's size after the body has fetched it, so every element
        // is counted exactly once.
        for (iterator = getSegmentList().iterator(); iterator.hasNext(); size += CodedOutputStreamMicro.computeMessageSize(2, pattern)) {
            pattern = (SegmentPattern)iterator.next();
        }

        CalcUnit unit;
        for (iterator = getCalcUnitList().iterator(); iterator.hasNext(); size += CodedOutputStreamMicro.computeMessageSize(3, unit)) {
            unit = (CalcUnit)iterator.next();
        }

        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Writes in the same order getSerializedSize counts: all routes as field 1, then all
        // segments as field 2, then all calc units as field 3.
        Iterator iterator = this.getRouteListList().iterator();

        Route route;
        while (iterator.hasNext()) {
            route = (Route)iterator.next();
            output.writeMessage(1, route);
        }

        SegmentPattern pattern;
        for (iterator = getSegmentList().iterator(); iterator.hasNext(); output.writeMessage(2, pattern)) {
            pattern = (SegmentPattern)iterator.next();
        }

        CalcUnit unit;
        for (iterator = getCalcUnitList().iterator(); iterator.hasNext(); output.writeMessage(3, unit)) {
            unit = (CalcUnit)iterator.next();
        }
    }

    @Override
    public CalcContext mergeFrom(CodedInputStreamMicro input) throws IOException {

        int my_tag;
        while (true) {
            // A tag of 0 marks the end of the input, and the message built so far is returned.
            my_tag = input.readTag();
            if (my_tag == 0) {
                return this;
            }

            // Each field-1 record is read into a new Route and appended, so repeated records
            // accumulate and elements present before the call are kept.
            if (my_tag == 10) {
                Route sub;
                sub = new Route();
                input.readMessage(sub);
                this.addRouteList(sub);
                continue;
            }

            if (my_tag == 18) {
                SegmentPattern sub;
                sub = new SegmentPattern();
                input.readMessage(sub);
                this.addSegment(sub);
                continue;
            }

            if (my_tag == 26) {
                CalcUnit sub;
                sub = new CalcUnit();
                input.readMessage(sub);
                this.addCalcUnit(sub);
                continue;
            }

            // Any other tag goes to parseUnknownField; when it returns false, reading stops and
            // the partly filled message is returned.
            if (!this.parseUnknownField(input, my_tag)) {
                break;
            }
        }

        return this;
    }

    /**
     * Resets all three lists to the empty list and the size cache to -1, so the next getCachedSize
     * recomputes.
     */
    public final CalcContext clear() {
        this.clearRouteList();
        this.clearSegment();
        this.clearCalcUnit();
        this.cachedSize = -1;
        return this;
    }
}
