/*
 * Describes a 3D surface record with an int64 id, a repeated list of int32 point values, int32
 * height and layer rank, a repeated list of nested StyleIdMessage entries, and int64 start x and
 * y. It is serialized with the protobuf micro streams. Scalar fields follow the has-flag pattern,
 * while the two repeated fields rely on list emptiness. Both lists start as the shared immutable
 * empty list and are swapped for an ArrayList on the first add. getSerializedSize and writeTo
 * visit fields in number order 1 to 7, with one tag per list element, and mergeFrom appends each
 * repeated element as its tag appears.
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

import s.NameUtils;

public final class Surface3DMessage extends MessageMicro
{
    public static final int HEIGHT_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LAYERRANK_FIELD_NUMBER = 4;
    public static final int POINTS_FIELD_NUMBER = 2;
    public static final int START_X_FIELD_NUMBER = 6;
    public static final int START_Y_FIELD_NUMBER = 7;
    public static final int STYLE_ID_SET_FIELD_NUMBER = 5;
    private int cachedSize = -1;
    private int height_ = 0;
    private boolean hasHeight;
    private boolean hasId;
    private boolean hasLayerrank;
    private boolean hasStartX;
    private boolean hasStartY;
    private long id_ = 0L;
    private int layerrank_ = 0;
    private long startX_ = 0L;
    private long startY_ = 0L;
    /**
     * Repeated fields have no has-flag; emptiness alone decides whether anything is sized or
     * written.
     */
    private List<StyleIdMessage> styleIdSet_ = Collections.emptyList();
    private List<Integer> points_ = Collections.emptyList();

    public static Surface3DMessage parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferMicroException
    {
        return (Surface3DMessage) new Surface3DMessage().mergeFrom(paramArrayOfByte);
    }

    public static Surface3DMessage parseFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        return new Surface3DMessage().mergeFrom(paramCodedInput);
    }

    public Surface3DMessage addPoints(int paramInt)
    {
        // The empty placeholder can't be added to, so the first add installs a mutable ArrayList.
        // An already-empty ArrayList is also replaced, which loses nothing.
        if (this.points_.isEmpty())
            this.points_ = new ArrayList();
        this.points_.add(Integer.valueOf(paramInt));
        return this;
    }

    public Surface3DMessage addStyleIdSet(StyleIdMessage paramStyleIdMessage)
    {
        // A null entry is ignored and the message is returned unchanged, so this method never adds
        // a null to the list.
        if (paramStyleIdMessage == null)
            return this;
        if (this.styleIdSet_.isEmpty())
            this.styleIdSet_ = new ArrayList();
        this.styleIdSet_.add(paramStyleIdMessage);
        return this;
    }

    public final Surface3DMessage clear()
    {
        clearId();
        clearPoints();
        clearHeight();
        clearLayerrank();
        clearStyleIdSet();
        clearStartX();
        clearStartY();
        // Reset so getCachedSize recomputes instead of reporting the old contents' size.
        this.cachedSize = -1;
        return this;
    }

    public Surface3DMessage clearHeight()
    {
        this.hasHeight = false;
        this.height_ = 0;
        return this;
    }

    public Surface3DMessage clearId()
    {
        this.hasId = false;
        this.id_ = 0L;
        return this;
    }

    public Surface3DMessage clearLayerrank()
    {
        this.hasLayerrank = false;
        this.layerrank_ = 0;
        return this;
    }

    public Surface3DMessage clearPoints()
    {
        // Clearing swaps back to the shared empty list rather than emptying the old one, so a list
        // obtained earlier from getPointsList keeps its elements.
        this.points_ = Collections.emptyList();
        return this;
    }

    public Surface3DMessage clearStartX()
    {
        this.hasStartX = false;
        this.startX_ = 0L;
        return this;
    }

    public Surface3DMessage clearStartY()
    {
        this.hasStartY = false;
        this.startY_ = 0L;
        return this;
    }

    public Surface3DMessage clearStyleIdSet()
    {
        this.styleIdSet_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize()
    {
        // Returns the size from the last getSerializedSize run, computing it only while cachedSize
        // is still negative.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public int getHeight()
    {
        return this.height_;
    }

    public long getId()
    {
        return this.id_;
    }

    public int getLayerrank()
    {
        return this.layerrank_;
    }

    public int getPoints(int paramInt)
    {
        // Unboxes the stored Integer; an index outside 0..getPointsCount()-1 throws from List.get.
        return (this.points_.get(paramInt)).intValue();
    }

    public int getPointsCount()
    {
        return this.points_.size();
    }

    public List<Integer> getPointsList()
    {
        // Returns the field itself, not a copy. Changes made through it alter the message, and
        // while it is the empty placeholder it rejects modification.
        return this.points_;
    }

    @Override
    public int getSerializedSize()
    {
        int i = 0;
        // idSize is kept apart from i, which only accumulates the point values passed one at a
        // time through NameUtils.addSize.
        int idSize = 0;
        if (hasId())
            idSize = CodedOutputStreamMicro.computeInt64Size(1, getId());
        Iterator localIterator1 = getPointsList().iterator();
        while (localIterator1.hasNext())
        {
            Integer localInteger = (Integer) localIterator1.next();
            i = NameUtils.addSize(i, localInteger);
        }
        // one tag byte per point value
        int j = getPointsList().size() + (idSize + i);
        if (hasHeight())
            j += CodedOutputStreamMicro.computeInt32Size(3, getHeight());
        if (hasLayerrank())
            j += CodedOutputStreamMicro.computeInt32Size(4, getLayerrank());
        // Each style entry is sized separately with its own tag and length prefix, matching the
        // one writeMessage call per entry in writeTo.
        Iterator localIterator2 = getStyleIdSetList().iterator();
        while (localIterator2.hasNext())
        {
            StyleIdMessage localStyleIdMessage = (StyleIdMessage) localIterator2.next();
            j += CodedOutputStreamMicro.computeMessageSize(5, localStyleIdMessage);
        }
        if (hasStartX())
            j += CodedOutputStreamMicro.computeInt64Size(6, getStartX());
        if (hasStartY())
            j += CodedOutputStreamMicro.computeInt64Size(7, getStartY());
        // Example: id 1 (2 bytes), no points, height 5 (2 bytes) and start x 7 (2 bytes) total 6,
        // which is cached.
        this.cachedSize = j;
        return j;
    }

    public long getStartX()
    {
        return this.startX_;
    }

    public long getStartY()
    {
        return this.startY_;
    }

    public StyleIdMessage getStyleIdSet(int paramInt)
    {
        return this.styleIdSet_.get(paramInt);
    }

    public int getStyleIdSetCount()
    {
        return this.styleIdSet_.size();
    }

    public List<StyleIdMessage> getStyleIdSetList()
    {
        return this.styleIdSet_;
    }

    public boolean hasHeight()
    {
        return this.hasHeight;
    }

    public boolean hasId()
    {
        return this.hasId;
    }

    public boolean hasLayerrank()
    {
        return this.hasLayerrank;
    }

    public boolean hasStartX()
    {
        return this.hasStartX;
    }

    public boolean hasStartY()
    {
        return this.hasStartY;
    }

    public final boolean isInitialized()
    {
        // No field here is checked, and nested StyleIdMessage entries are not consulted, so this
        // always reports true.
        return true;
    }

    @Override
    public Surface3DMessage mergeFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        while (true)
        {
            // readTag yields 0 at end of input, which is handled by case 0.
            int i = paramCodedInput.readTag();
            switch (i)
            {
                default:
                    // A false result from the inherited parseUnknownField ends parsing with the
                    // fields read so far.
                    boolean bool = parseUnknownField(paramCodedInput, i);
                    if (!bool)
                        return this;
                    break;
                case 0:
                    return this;
                case 8:
                    setId(paramCodedInput.readInt64());
                    break;
                // Tag 16 carries one point value. Each occurrence appends, so wire order becomes
                // list order.
                case 16:
                    addPoints(paramCodedInput.readInt32());
                    break;
                case 24:
                    setHeight(paramCodedInput.readInt32());
                    break;
                case 32:
                    setLayerrank(paramCodedInput.readInt32());
                    break;
                // Tag 42 is field 5, length-delimited; each occurrence is parsed into a fresh
                // StyleIdMessage and appended.
                case 42:
                    StyleIdMessage localStyleIdMessage = new StyleIdMessage();
                    paramCodedInput.readMessage(localStyleIdMessage);
                    addStyleIdSet(localStyleIdMessage);
                    break;
                // Tags 48 and 56 are fields 6 and 7 as varints; a repeated tag overwrites the
                // earlier start value.
                case 48:
                    setStartX(paramCodedInput.readInt64());
                    break;
                case 56:
                    setStartY(paramCodedInput.readInt64());
            }
        }
    }

    public Surface3DMessage setHeight(int paramInt)
    {
        this.hasHeight = true;
        this.height_ = paramInt;
        return this;
    }

    public Surface3DMessage setId(long paramLong)
    {
        this.hasId = true;
        this.id_ = paramLong;
        return this;
    }

    public Surface3DMessage setLayerrank(int paramInt)
    {
        this.hasLayerrank = true;
        this.layerrank_ = paramInt;
        return this;
    }

    /**
     * Replaces an existing element only, so the index must be below getPointsCount(). Before any
     * add, the placeholder list rejects set.
     */
    public Surface3DMessage setPoints(int paramInt1, int paramInt2)
    {
        this.points_.set(paramInt1, Integer.valueOf(paramInt2));
        return this;
    }

    public Surface3DMessage setStartX(long paramLong)
    {
        this.hasStartX = true;
        this.startX_ = paramLong;
        return this;
    }

    public Surface3DMessage setStartY(long paramLong)
    {
        this.hasStartY = true;
        this.startY_ = paramLong;
        return this;
    }

    public Surface3DMessage setStyleIdSet(int paramInt, StyleIdMessage paramStyleIdMessage)
    {
        // A null replacement is ignored. Like setPoints, this needs an existing index and fails on
        // the empty placeholder.
        if (paramStyleIdMessage == null)
            return this;
        this.styleIdSet_.set(paramInt, paramStyleIdMessage);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro paramCodedOutput)
            throws IOException
    {
        if (hasId())
            paramCodedOutput.writeInt64(1, getId());
        // Each point is written as its own field-2 int32 with its own tag, not as one packed
        // block.
        Iterator localIterator1 = getPointsList().iterator();
        while (localIterator1.hasNext())
        {
            Integer localInteger = (Integer) localIterator1.next();
            paramCodedOutput.writeInt32(2, localInteger.intValue());
        }
        if (hasHeight())
            paramCodedOutput.writeInt32(3, getHeight());
        if (hasLayerrank())
            paramCodedOutput.writeInt32(4, getLayerrank());
        Iterator localIterator2 = getStyleIdSetList().iterator();
        while (localIterator2.hasNext())
        {
            StyleIdMessage localStyleIdMessage = (StyleIdMessage) localIterator2.next();
            paramCodedOutput.writeMessage(5, localStyleIdMessage);
        }
        if (hasStartX())
            paramCodedOutput.writeInt64(6, getStartX());
        if (hasStartY())
            paramCodedOutput.writeInt64(7, getStartY());
    }
}
