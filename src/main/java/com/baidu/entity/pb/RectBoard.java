/*
 * Holds one protobuf-micro message with eight fields: a repeated DestItems list under field 1,
 * int32 values under fields 2, 5 and 8, a byte string under 3, a string under 6, and nested
 * JumpInfo and IdssPoint messages under 4 and 7. Each non-list field is paired with a has-flag
 * that its setter raises and its clear method drops. mergeFrom reads tags from a
 * CodedInputStreamMicro and routes each one to the matching setter or adder. getSerializedSize and
 * writeTo walk the same fields in field-number order, handling only flagged fields plus every list
 * entry, and getSerializedSize stores its total in cachedSize for getCachedSize to reuse.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RectBoard extends MessageMicro
{
    /**
     * Field numbers on the wire; the case labels in mergeFrom are these numbers times 8 plus the
     * wire type.
     */
    public static final int BOARD_COLOR_FIELD_NUMBER = 2;
    public static final int BOARD_STATISTIC_FIELD_NUMBER = 5;
    public static final int DEST_ITEMS_FIELD_NUMBER = 1;
    public static final int JUMP_INFO_FIELD_NUMBER = 4;
    public static final int POINT_FIELD_NUMBER = 7;
    public static final int RECT_BOARD_TYPE_FIELD_NUMBER = 8;
    public static final int REC_UID_FIELD_NUMBER = 3;
    public static final int SEMANTIC_DATA_FIELD_NUMBER = 6;
    private int boardColor_;
    private int boardStatistic_;
    /**
     * -1 means no size has been computed yet; every getSerializedSize call overwrites it.
     */
    private int cachedSize;
    /**
     * Starts as the shared immutable empty list and is swapped for an ArrayList on the first add.
     */
    private List<DestItems> destItems_;
    /**
     * Each flag decides whether its field is counted and written, so a field set to 0 or empty is
     * still written once its flag is true.
     */
    private boolean hasBoardColor;
    private boolean hasBoardStatistic;
    private boolean hasJumpInfo;
    private boolean hasPoint;
    private boolean hasRecUid;
    private boolean hasRectBoardType;
    private boolean hasSemanticData;
    private JumpInfo jumpInfo_;
    private IdssPoint point_;
    private ByteStringMicro recUid_;
    private int rectBoardType_;
    private String semanticData_;

    /**
     * Every has-flag stays false, so a fresh instance serializes to zero bytes.
     */
    public RectBoard()
    {
        boardColor_ = 0;
        recUid_ = ByteStringMicro.EMPTY;
        jumpInfo_ = null;
        boardStatistic_ = 0;
        semanticData_ = "";
        point_ = null;
        rectBoardType_ = 0;
        cachedSize = -1;
        destItems_ = Collections.emptyList();
    }

    /**
     * A null argument is ignored rather than stored; an empty list is replaced by a new ArrayList,
     * which turns the immutable placeholder into a mutable list before the first add.
     */
    public RectBoard addDestItems(DestItems destitems)
    {
        if (destitems == null)
        {
            return this;
        }
        if (destItems_.isEmpty())
        {
            destItems_ = new ArrayList();
        }
        destItems_.add(destitems);
        return this;
    }

    /**
     * Returns every field to its constructor state and drops the cached size, so the instance can
     * be filled again by mergeFrom.
     */
    public final RectBoard clear()
    {
        clearDestItems();
        clearBoardColor();
        clearRecUid();
        clearJumpInfo();
        clearBoardStatistic();
        clearSemanticData();
        clearPoint();
        clearRectBoardType();
        cachedSize = -1;
        return this;
    }

    public RectBoard clearBoardColor()
    {
        hasBoardColor = false;
        boardColor_ = 0;
        return this;
    }

    public RectBoard clearBoardStatistic()
    {
        hasBoardStatistic = false;
        boardStatistic_ = 0;
        return this;
    }

    /**
     * Restores the shared empty placeholder instead of emptying the current list, so a list
     * returned earlier by getDestItemsList keeps its items.
     */
    public RectBoard clearDestItems()
    {
        destItems_ = Collections.emptyList();
        return this;
    }

    public RectBoard clearJumpInfo()
    {
        hasJumpInfo = false;
        jumpInfo_ = null;
        return this;
    }

    public RectBoard clearPoint()
    {
        hasPoint = false;
        point_ = null;
        return this;
    }

    public RectBoard clearRecUid()
    {
        hasRecUid = false;
        recUid_ = ByteStringMicro.EMPTY;
        return this;
    }

    public RectBoard clearRectBoardType()
    {
        hasRectBoardType = false;
        rectBoardType_ = 0;
        return this;
    }

    public RectBoard clearSemanticData()
    {
        hasSemanticData = false;
        semanticData_ = "";
        return this;
    }

    public int getBoardColor()
    {
        return boardColor_;
    }

    public int getBoardStatistic()
    {
        return boardStatistic_;
    }

    /**
     * Only a negative cachedSize forces a recount; setters do not reset it, so a size stored
     * before later changes is returned until getSerializedSize runs again.
     */
    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public DestItems getDestItems(int i)
    {
        return destItems_.get(i);
    }

    public int getDestItemsCount()
    {
        return destItems_.size();
    }

    /**
     * Returns the stored list itself, which is the immutable empty list until the first add.
     */
    public List<DestItems> getDestItemsList()
    {
        return destItems_;
    }

    public JumpInfo getJumpInfo()
    {
        return jumpInfo_;
    }

    public IdssPoint getPoint()
    {
        return point_;
    }

    public ByteStringMicro getRecUid()
    {
        return recUid_;
    }

    public int getRectBoardType()
    {
        return rectBoardType_;
    }

    public String getSemanticData()
    {
        return semanticData_;
    }

    /**
     * For each present field, adds its tag, any length prefix and its payload through the
     * CodedOutputStreamMicro helpers; nested messages contribute their own serialized size.
     */
    @Override
    public int getSerializedSize()
    {
        int i = 0;
        // Each list entry counts as a separate field-1 message, so three items add three tag,
        // length and body sizes.
        for (Iterator iterator = getDestItemsList().iterator(); iterator.hasNext();)
        {
            DestItems destitems = (DestItems)iterator.next();
            i = CodedOutputStreamMicro.computeMessageSize(1, destitems) + i;
        }

        if (hasBoardColor())
        {
            i += CodedOutputStreamMicro.computeInt32Size(2, getBoardColor());
        }
        if (hasRecUid())
        {
            i += CodedOutputStreamMicro.computeBytesSize(3, getRecUid());
        }
        if (hasJumpInfo())
        {
            i += CodedOutputStreamMicro.computeMessageSize(4, getJumpInfo());
        }
        if (hasBoardStatistic())
        {
            i += CodedOutputStreamMicro.computeInt32Size(5, getBoardStatistic());
        }
        if (hasSemanticData())
        {
            i += CodedOutputStreamMicro.computeStringSize(6, getSemanticData());
        }
        if (hasPoint())
        {
            i += CodedOutputStreamMicro.computeMessageSize(7, getPoint());
        }
        if (hasRectBoardType())
        {
            i += CodedOutputStreamMicro.computeInt32Size(8, getRectBoardType());
        }
        cachedSize = i;
        return i;
    }

    public boolean hasBoardColor()
    {
        return hasBoardColor;
    }

    public boolean hasBoardStatistic()
    {
        return hasBoardStatistic;
    }

    public boolean hasJumpInfo()
    {
        return hasJumpInfo;
    }

    public boolean hasPoint()
    {
        return hasPoint;
    }

    public boolean hasRecUid()
    {
        return hasRecUid;
    }

    public boolean hasRectBoardType()
    {
        return hasRectBoardType;
    }

    public boolean hasSemanticData()
    {
        return hasSemanticData;
    }

    /**
     * True unless a point is present and reports itself uninitialized; no other field is checked
     * here.
     */
    public final boolean isInitialized()
    {
        return !hasPoint() || getPoint().isInitialized();
    }

    /**
     * Reads tags until the stream yields 0 for end of input; for example 58 = 7*8+2 is the
     * length-delimited field 7. Scalar fields overwrite earlier values, field 1 appends, and each
     * nested message is parsed into a new object.
     */
    @Override
    public RectBoard mergeFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        do
        {
            int i = inputreader.readTag();
            switch (i)
            {
            default:
                // When parseUnknownField returns false, the switch falls into case 0 and parsing
                // ends, keeping the fields read so far.
                if (parseUnknownField(inputreader, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                DestItems destitems = new DestItems();
                inputreader.readMessage(destitems);
                addDestItems(destitems);
                break;

            case 16: // '\020'
                setBoardColor(inputreader.readInt32());
                break;

            case 26: // '\032'
                setRecUid(inputreader.readBytes());
                break;

            case 34: // '"'
                // A later field-4 entry replaces the earlier JumpInfo rather than merging into it.
                JumpInfo jumpinfo = new JumpInfo();
                inputreader.readMessage(jumpinfo);
                setJumpInfo(jumpinfo);
                break;

            case 40: // '('
                setBoardStatistic(inputreader.readInt32());
                break;

            case 50: // '2'
                setSemanticData(inputreader.readString());
                break;

            case 58: // ':'
                IdssPoint idsspoint = new IdssPoint();
                inputreader.readMessage(idsspoint);
                setPoint(idsspoint);
                break;

            case 64: // '@'
                setRectBoardType(inputreader.readInt32());
                break;
            }
        } while (true);
    }

    public RectBoard setBoardColor(int i)
    {
        hasBoardColor = true;
        boardColor_ = i;
        return this;
    }

    public RectBoard setBoardStatistic(int i)
    {
        hasBoardStatistic = true;
        boardStatistic_ = i;
        return this;
    }

    /**
     * The index must already exist in the list; a null item leaves the list unchanged.
     */
    public RectBoard setDestItems(int i, DestItems destitems)
    {
        if (destitems == null)
        {
            return this;
        } else
        {
            destItems_.set(i, destitems);
            return this;
        }
    }

    /**
     * Passing null behaves like clearJumpInfo, so the flag is never left set alongside a null
     * value.
     */
    public RectBoard setJumpInfo(JumpInfo jumpinfo)
    {
        if (jumpinfo == null)
        {
            return clearJumpInfo();
        }
        hasJumpInfo = true;
        jumpInfo_ = jumpinfo;
        return this;
    }

    /**
     * Passing null behaves like clearPoint, which also makes isInitialized skip the point check.
     */
    public RectBoard setPoint(IdssPoint idsspoint)
    {
        if (idsspoint == null)
        {
            return clearPoint();
        }
        hasPoint = true;
        point_ = idsspoint;
        return this;
    }

    public RectBoard setRecUid(ByteStringMicro bytedata)
    {
        hasRecUid = true;
        recUid_ = bytedata;
        return this;
    }

    public RectBoard setRectBoardType(int i)
    {
        hasRectBoardType = true;
        rectBoardType_ = i;
        return this;
    }

    public RectBoard setSemanticData(String s)
    {
        hasSemanticData = true;
        semanticData_ = s;
        return this;
    }

    /**
     * Writes fields in the same order and under the same conditions that getSerializedSize counts
     * them.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro outputwriter)
        throws IOException
    {
        DestItems destitems;
        // The write sits in the loop's update clause, so it runs after the body has fetched each
        // item.
        for (Iterator iterator = getDestItemsList().iterator(); iterator.hasNext(); outputwriter.writeMessage(1, destitems))
        {
            destitems = (DestItems)iterator.next();
        }

        if (hasBoardColor())
        {
            outputwriter.writeInt32(2, getBoardColor());
        }
        if (hasRecUid())
        {
            outputwriter.writeBytes(3, getRecUid());
        }
        if (hasJumpInfo())
        {
            outputwriter.writeMessage(4, getJumpInfo());
        }
        if (hasBoardStatistic())
        {
            outputwriter.writeInt32(5, getBoardStatistic());
        }
        if (hasSemanticData())
        {
            outputwriter.writeString(6, getSemanticData());
        }
        if (hasPoint())
        {
            outputwriter.writeMessage(7, getPoint());
        }
        if (hasRectBoardType())
        {
            outputwriter.writeInt32(8, getRectBoardType());
        }
    }

    /**
     * Parses into a new instance, so no earlier state is merged in.
     */
    public static RectBoard parseFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        return (new RectBoard()).mergeFrom(inputreader);
    }

    /**
     * Goes through the inherited byte-array mergeFrom overload and casts its result back to this
     * type.
     */
    public static RectBoard parseFrom(byte abyte0[])
        throws InvalidProtocolBufferMicroException
    {
        return (RectBoard)(new RectBoard()).mergeFrom(abyte0);
    }
}
