/*
 * Holds one route record: a route id string, an optional Route under links, and repeated CostList
 * and DayLabel entries. It converts the record to and from the protocol buffer wire format.
 * mergeFrom reads tagged fields one at a time and passes each to a setter or add method, stopping
 * at tag 0 or at an unknown field it cannot skip. getSerializedSize and writeTo walk the fields in
 * the same order, 1 to 4, and the computed size is stored in cachedSize for getCachedSize.
 * Repeated fields start as shared empty lists and become ArrayLists on the first add.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.DayLabel;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RouteLastWeekCost extends MessageMicro
{
    public static final int ROUTE_ID_FIELD_NUMBER = 1;
    public static final int LINKS_FIELD_NUMBER = 2;
    public static final int COST_LIST_FIELD_NUMBER = 3;
    public static final int DAY_LABEL_FIELD_NUMBER = 4;
    private boolean hasRouteId;
    private String routeId_ = "";
    private boolean hasLinks;
    private Route links_ = null;
    private List<CostList> costList_ = Collections.emptyList();
    private List<DayLabel> dayLabel_ = Collections.emptyList();
    /**
     * -1 means no size has been computed yet. Only getSerializedSize sets it and only clear resets
     * it, so the setters leave an older value in place.
     */
    private int cachedSize = -1;

    public static RouteLastWeekCost parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
    {
        return ((RouteLastWeekCost) new RouteLastWeekCost().mergeFrom(data));
    }

    public static RouteLastWeekCost parseFrom(CodedInputStreamMicro reader) throws IOException
    {
        return new RouteLastWeekCost().mergeFrom(reader);
    }

    /**
     * A null value is ignored rather than added. The empty list is immutable, so the first add
     * swaps in a new ArrayList before appending.
     */
    public RouteLastWeekCost addCostList(CostList value)
    {
        if (value == null)
        {
            return this;
        }

        if (this.costList_.isEmpty())
        {
            this.costList_ = new ArrayList();
        }
        this.costList_.add(value);
        return this;
    }

    public RouteLastWeekCost addDayLabel(DayLabel value)
    {
        // Throws NullPointerException on null, so unlike addCostList a null label is rejected
        // instead of skipped.
        value.getClass();

        if (this.dayLabel_.isEmpty())
        {
            this.dayLabel_ = new ArrayList();
        }
        this.dayLabel_.add(value);
        return this;
    }

    /**
     * Resets every field and the size cache as well, so the next getCachedSize recomputes the
     * size.
     */
    public final RouteLastWeekCost clear()
    {
        clearRouteId();
        clearLinks();
        clearCostList();
        clearDayLabel();
        this.cachedSize = -1;
        return this;
    }

    public RouteLastWeekCost clearCostList()
    {
        this.costList_ = Collections.emptyList();
        return this;
    }

    public RouteLastWeekCost clearDayLabel()
    {
        this.dayLabel_ = Collections.emptyList();
        return this;
    }

    public RouteLastWeekCost clearLinks()
    {
        this.hasLinks = false;
        this.links_ = null;
        return this;
    }

    public RouteLastWeekCost clearRouteId()
    {
        this.hasRouteId = false;
        this.routeId_ = "";
        return this;
    }

    /**
     * Computes the size only when none is cached; a value cached earlier is returned as is even if
     * fields have changed since.
     */
    public int getCachedSize()
    {
        if (this.cachedSize < 0)
        {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public CostList getCostList(int index)
    {
        return this.costList_.get(index);
    }

    public int getCostListCount()
    {
        return this.costList_.size();
    }

    public List<CostList> getCostListList()
    {
        return this.costList_;
    }

    public DayLabel getDayLabel(int index)
    {
        return this.dayLabel_.get(index);
    }

    public int getDayLabelCount()
    {
        return this.dayLabel_.size();
    }

    public List<DayLabel> getDayLabelList()
    {
        return this.dayLabel_;
    }

    public Route getLinks()
    {
        return this.links_;
    }

    public String getRouteId()
    {
        return this.routeId_;
    }

    /**
     * Adds the encoded length of each present or listed field. For example, a three-character
     * ASCII route id costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
     */
    public int getSerializedSize()
    {
        int size = 0;
        if (hasRouteId())
        {
            size += CodedOutputStreamMicro.stringSize(1, getRouteId());
        }
        if (hasLinks())
        {
            size += CodedOutputStreamMicro.messageSize(2, getLinks());
        }
        for (CostList element : getCostListList())
        {
            size += CodedOutputStreamMicro.messageSize(3, element);
        }
        for (DayLabel element : getDayLabelList())
        {
            size += CodedOutputStreamMicro.bytesSizeNoTag(element);
        }
        // one tag byte per repeated day label
        size += getDayLabelList().size();

        this.cachedSize = size;
        return size;
    }

    public boolean hasLinks()
    {
        return this.hasLinks;
    }

    public boolean hasRouteId()
    {
        return this.hasRouteId;
    }

    /**
     * Only links is checked, and it is optional, so an absent Route still passes; cost lists are
     * not inspected.
     */
    public final boolean isInitialized()
    {
        if ((hasLinks()) && (!getLinks().isInitialized()))
        {
            return false;
        }
        return true;
    }

    public RouteLastWeekCost mergeFrom(CodedInputStreamMicro reader) throws IOException
    {
        while (true)
        {
            // Each tag is the field number times 8 plus the wire type, so 10, 18, 26 and 34 are
            // fields 1 to 4 with the length-delimited type 2.
            int tag = reader.readTag();
            switch (tag)
            {
                default:
                    // an unknown field that cannot be skipped ends parsing
                    if (parseUnknownField(reader, tag))
                    {
                        continue;
                    }
                case 0:
                    return this;
                case 10:
                    setRouteId(reader.readString());
                    break;
                case 18:
                    // A fresh Route is filled and then set, so a repeated field 2 replaces the
                    // earlier value instead of merging into it.
                    Route route = new Route();
                    reader.readMessage(route);
                    setLinks(route);
                    break;
                case 26:
                    CostList costList = new CostList();
                    reader.readMessage(costList);
                    addCostList(costList);
                    break;
                case 34:
                    DayLabel dayLabel = reader.readBytes();
                    addDayLabel(dayLabel);
            }
        }
    }

    /**
     * Replaces an existing element only and never grows the list, so the index must already be
     * present. A null value leaves the list unchanged.
     */
    public RouteLastWeekCost setCostList(int index, CostList value)
    {
        if (value == null)
        {
            return this;
        }

        this.costList_.set(index, value);
        return this;
    }

    public RouteLastWeekCost setDayLabel(int index, DayLabel value)
    {
        // A null value throws NullPointerException before any element is replaced.
        value.getClass();
        this.dayLabel_.set(index, value);
        return this;
    }

    /**
     * Passing null clears the field and its presence flag instead of storing null.
     */
    public RouteLastWeekCost setLinks(Route value)
    {
        if (value == null)
        {
            return clearLinks();
        }
        this.hasLinks = true;
        this.links_ = value;
        return this;
    }

    /**
     * Marks the id as present for any value passed, so writeTo will emit it.
     */
    public RouteLastWeekCost setRouteId(String value)
    {
        this.hasRouteId = true;
        this.routeId_ = value;
        return this;
    }

    /**
     * Writes fields in number order, matching getSerializedSize; absent singular fields and empty
     * lists emit nothing.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException
    {
        if (hasRouteId())
        {
            output.writeString(1, getRouteId());
        }
        if (hasLinks())
        {
            output.writeMessage(2, getLinks());
        }
        for (CostList element : getCostListList())
        {
            output.writeMessage(3, element);
        }
        for (DayLabel element : getDayLabelList())
        {
            output.writeBytes(4, element);
        }
    }
}
