/*
 * Carries a subscription record of two int32 codes, a byte-string name and an optional nested
 * IdssPoint, and moves it to and from protobuf wire bytes. Setters raise each field's has-flag and
 * clear methods lower it. getSerializedSize and writeTo handle flagged fields only, in
 * field-number order 1 to 4. mergeFrom walks tags to end of input, decoding the point into a fresh
 * IdssPoint before attaching it. isInitialized depends on the nested point, so a message whose
 * point is unset always reports true.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class SubscribeData extends MessageMicro
{
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int POINT_FIELD_NUMBER = 4;
    public static final int SUB_TYPE_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    private boolean hasName;
    private boolean hasPoint;
    private boolean hasSubType;
    private boolean hasType;
    /**
     * The name is stored and written as raw bytes through writeBytes, with no character decoding.
     */
    private ByteStringMicro name_ = ByteStringMicro.EMPTY;
    /**
     * Null whenever hasPoint is false; setPoint(null) keeps the two in step by clearing.
     */
    private IdssPoint point_ = null;
    private int subType_ = 0;
    private int type_ = 0;

    public static SubscribeData parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferMicroException
    {
        return (SubscribeData) new SubscribeData().mergeFrom(paramArrayOfByte);
    }

    public static SubscribeData parseFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        return new SubscribeData().mergeFrom(paramCodedInput);
    }

    public final SubscribeData clear()
    {
        clearType();
        clearSubType();
        clearName();
        clearPoint();
        this.cachedSize = -1;
        return this;
    }

    public SubscribeData clearName()
    {
        this.hasName = false;
        this.name_ = ByteStringMicro.EMPTY;
        return this;
    }

    public SubscribeData clearPoint()
    {
        this.hasPoint = false;
        this.point_ = null;
        return this;
    }

    public SubscribeData clearSubType()
    {
        this.hasSubType = false;
        this.subType_ = 0;
        return this;
    }

    public SubscribeData clearType()
    {
        this.hasType = false;
        this.type_ = 0;
        return this;
    }

    @Override
    public int getCachedSize()
    {
        // Recomputes only when no size is cached; clear() is what resets the cache to -1.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public ByteStringMicro getName()
    {
        return this.name_;
    }

    public IdssPoint getPoint()
    {
        return this.point_;
    }

    @Override
    public int getSerializedSize()
    {
        int i = 0;
        if (hasType())
            i = 0 + CodedOutputStreamMicro.computeInt32Size(1, getType());
        if (hasSubType())
            i += CodedOutputStreamMicro.computeInt32Size(2, getSubType());
        if (hasName())
            i += CodedOutputStreamMicro.computeBytesSize(3, getName());
        // computeMessageSize covers the tag, a length prefix and the nested point's own serialized
        // size.
        if (hasPoint())
            i += CodedOutputStreamMicro.computeMessageSize(4, getPoint());
        this.cachedSize = i;
        return i;
    }

    public int getSubType()
    {
        return this.subType_;
    }

    public int getType()
    {
        return this.type_;
    }

    public boolean hasName()
    {
        return this.hasName;
    }

    public boolean hasPoint()
    {
        return this.hasPoint;
    }

    public boolean hasSubType()
    {
        return this.hasSubType;
    }

    public boolean hasType()
    {
        return this.hasType;
    }

    public final boolean isInitialized()
    {
        // True when no point is set; otherwise the nested IdssPoint decides, so a point reporting
        // false makes this message report false.
        return !hasPoint() || getPoint().isInitialized();
    }

    @Override
    public SubscribeData mergeFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        while (true)
        {
            int i = paramCodedInput.readTag();
            switch (i)
            {
                default:
                    boolean bool = parseUnknownField(paramCodedInput, i);
                    if (!bool)
                        return this;
                    break;
                case 0:
                    return this;
                // Tags 8 and 16 are fields 1 and 2 as varints (wire type 0).
                case 8:
                    setType(paramCodedInput.readInt32());
                    break;
                case 16:
                    setSubType(paramCodedInput.readInt32());
                    break;
                // Tag 26 is field 3 with wire type 2; readBytes takes the length-prefixed payload
                // as it is.
                case 26:
                    setName(paramCodedInput.readBytes());
                    break;
                // Tag 34 is field 4, a length-delimited nested message. A second occurrence
                // replaces the point with a newly parsed one instead of merging into the first.
                case 34:
                    IdssPoint localIdssPoint = new IdssPoint();
                    paramCodedInput.readMessage(localIdssPoint);
                    setPoint(localIdssPoint);
            }
        }
    }

    public SubscribeData setName(ByteStringMicro paramByteData)
    {
        this.hasName = true;
        this.name_ = paramByteData;
        return this;
    }

    public SubscribeData setPoint(IdssPoint paramIdssPoint)
    {
        // Null is treated as a request to clear, so hasPoint never becomes true with a null
        // point_.
        if (paramIdssPoint == null)
            return clearPoint();
        this.hasPoint = true;
        this.point_ = paramIdssPoint;
        return this;
    }

    public SubscribeData setSubType(int paramInt)
    {
        this.hasSubType = true;
        this.subType_ = paramInt;
        return this;
    }

    public SubscribeData setType(int paramInt)
    {
        this.hasType = true;
        this.type_ = paramInt;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro paramCodedOutput)
            throws IOException
    {
        if (hasType())
            paramCodedOutput.writeInt32(1, getType());
        if (hasSubType())
            paramCodedOutput.writeInt32(2, getSubType());
        if (hasName())
            paramCodedOutput.writeBytes(3, getName());
        // writeMessage emits the point with a length prefix, matching computeMessageSize in
        // getSerializedSize.
        if (hasPoint())
            paramCodedOutput.writeMessage(4, getPoint());
    }
}
