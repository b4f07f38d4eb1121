/*
 * Holds a Route together with a list of departure times stored as 64-bit integers, and converts
 * both to and from the protocol buffer wire format. mergeFrom dispatches each tag to setRoute or
 * addDepartTimeList until it reads tag 0 or an unknown field it cannot skip. getSerializedSize and
 * writeTo emit field 1 and then each field 2 value. The size is kept in cachedSize for
 * getCachedSize, and isInitialized requires a route that is present and itself initialized.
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

public final class RouteList extends MessageMicro
{
    public static final int ROUTE_FIELD_NUMBER = 1;
    public static final int DEPART_TIME_LIST_FIELD_NUMBER = 2;
    private boolean hasRoute;
    private Route route_ = null;
    private List<Long> departTimeList_ = Collections.emptyList();
    /**
     * -1 marks the size as not computed. Only clear resets it, so later edits keep the old cached
     * value until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public static RouteList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
    {
        return ((RouteList) new RouteList().mergeFrom(data));
    }

    public static RouteList parseFrom(CodedInputStreamMicro reader) throws IOException
    {
        return new RouteList().mergeFrom(reader);
    }

    /**
     * The shared empty list cannot be added to, so the first call replaces it with an ArrayList;
     * the value is stored boxed.
     */
    public RouteList addDepartTimeList(long value)
    {
        if (this.departTimeList_.isEmpty())
        {
            this.departTimeList_ = new ArrayList();
        }
        this.departTimeList_.add(Long.valueOf(value));
        return this;
    }

    public final RouteList clear()
    {
        clearRoute();
        clearDepartTimeList();
        this.cachedSize = -1;
        return this;
    }

    public RouteList clearDepartTimeList()
    {
        this.departTimeList_ = Collections.emptyList();
        return this;
    }

    public RouteList clearRoute()
    {
        this.hasRoute = false;
        this.route_ = null;
        return this;
    }

    /**
     * Runs getSerializedSize only when nothing is cached yet; otherwise it returns the stored
     * value unchanged.
     */
    public int getCachedSize()
    {
        if (this.cachedSize < 0)
        {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public long getDepartTimeList(int index)
    {
        return this.departTimeList_.get(index).longValue();
    }

    public int getDepartTimeListCount()
    {
        return this.departTimeList_.size();
    }

    public List<Long> getDepartTimeListList()
    {
        return this.departTimeList_;
    }

    public Route getRoute()
    {
        return this.route_;
    }

    /**
     * Each time is sized as a varint without its tag. For example, times 5 and 300 take 1 and 2
     * bytes, plus 2 tag bytes, 5 in total; a negative time takes 10 bytes.
     */
    public int getSerializedSize()
    {
        int size = 0;
        if (hasRoute())
        {
            size += CodedOutputStreamMicro.messageSize(1, getRoute());
        }
        for (Long i : getDepartTimeListList())
        {
            size += CodedOutputStreamMicro.int64SizeNoTag(i.longValue());
        }
        // one tag byte per repeated depart time
        size += getDepartTimeListList().size();

        this.cachedSize = size;
        return size;
    }

    public boolean hasRoute()
    {
        return this.hasRoute;
    }

    /**
     * The route is required: a missing route fails, and so does a route whose own check fails.
     */
    public final boolean isInitialized()
    {
        if (!this.hasRoute)
        {
            return false;
        }
        if (!getRoute().isInitialized())
        {
            return false;
        }
        return true;
    }

    public RouteList mergeFrom(CodedInputStreamMicro reader) throws IOException
    {
        while (true)
        {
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
                    Route route = new Route();
                    reader.readMessage(route);
                    setRoute(route);
                    break;
                // Tag 16 is field 2 with varint wire type 0, so each time arrives as a single
                // unpacked value and is appended.
                case 16:
                    long l = reader.readInt64();
                    addDepartTimeList(l);
            }
        }
    }

    /**
     * Replaces an existing entry only; the index must already be within the list.
     */
    public RouteList setDepartTimeList(int index, long value)
    {
        this.departTimeList_.set(index, Long.valueOf(value));
        return this;
    }

    /**
     * Null clears the route and its presence flag instead of storing null.
     */
    public RouteList setRoute(Route value)
    {
        if (value == null)
        {
            return clearRoute();
        }
        this.hasRoute = true;
        this.route_ = value;
        return this;
    }

    /**
     * Uses the same field order as getSerializedSize so the cached size matches the bytes written.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException
    {
        if (hasRoute())
        {
            output.writeMessage(1, getRoute());
        }
        for (Long i : getDepartTimeListList())
        {
            output.writeInt64(2, i.longValue());
        }
    }
}
