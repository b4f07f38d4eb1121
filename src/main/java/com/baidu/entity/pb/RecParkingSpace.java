/*
 * Holds one record of three byte-string fields and two doubles, read from and written in the
 * protocol buffer wire format. mergeFrom reads tags until the input ends and hands each known
 * field to its setter, which marks it present with a has-flag. writeTo and getSerializedSize then
 * emit or count only the flagged fields, in field-number order. getCachedSize reuses the size from
 * the last getSerializedSize call, and only clear() puts it back to the uncomputed state.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecParkingSpace extends MessageMicro
  {
    public static final int BID_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int X_FIELD_NUMBER = 4;
    public static final int Y_FIELD_NUMBER = 5;
    /**
     * These flags alone record presence, so a field set to an empty or zero value is still written
     * once its flag is true.
     */
    private boolean hasBid;
    private boolean hasName;
    private boolean hasUid;
    private boolean hasX;
    private boolean hasY;
    private ByteStringMicro name_ = ByteStringMicro.EMPTY;
    private ByteStringMicro uid_ = ByteStringMicro.EMPTY;
    private ByteStringMicro bid_ = ByteStringMicro.EMPTY;
    private double x_ = 0.0D;
    private double y_ = 0.0D;
    /**
     * -1 means no size has been computed yet; getCachedSize treats any negative value as a signal
     * to compute it.
     */
    private int cachedSize = -1;
  
    public static RecParkingSpace parseFrom(CodedInputStreamMicro input)
      throws IOException
    {
      return new RecParkingSpace().mergeFrom(input);
    }
  
    public static RecParkingSpace parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (RecParkingSpace)new RecParkingSpace().mergeFrom(data);
    }
  
    /**
     * Resets all five fields to their defaults and lowers their flags, so a reused instance writes
     * nothing until set again; the cached size is forgotten too.
     */
    public final RecParkingSpace clear()
    {
      clearName();
      clearUid();
      clearBid();
      clearX();
      clearY();
      this.cachedSize = -1;
      return this;
    }
  
    public RecParkingSpace clearBid()
    {
      this.hasBid = false;
      this.bid_ = ByteStringMicro.EMPTY;
      return this;
    }
  
    public RecParkingSpace clearName()
    {
      this.hasName = false;
      this.name_ = ByteStringMicro.EMPTY;
      return this;
    }
  
    public RecParkingSpace clearUid()
    {
      this.hasUid = false;
      this.uid_ = ByteStringMicro.EMPTY;
      return this;
    }
  
    public RecParkingSpace clearX()
    {
      this.hasX = false;
      this.x_ = 0.0D;
      return this;
    }
  
    public RecParkingSpace clearY()
    {
      this.hasY = false;
      this.y_ = 0.0D;
      return this;
    }
  
    public ByteStringMicro getBid()
    {
      return this.bid_;
    }
  
    public int getCachedSize()
    {
      if (this.cachedSize < 0)
        getSerializedSize();
      return this.cachedSize;
    }
  
    public ByteStringMicro getName()
    {
      return this.name_;
    }
  
    /**
     * Adds the encoded length of each present field and stores the total as cachedSize. For
     * example, a 3-byte name alone costs one tag byte, one length byte and 3 data bytes, giving 5.
     */
    public int getSerializedSize()
    {
      int size = 0;
      if (hasName())
        size += CodedOutputStreamMicro.computeBytesSize(1, getName());
      if (hasUid())
        size += CodedOutputStreamMicro.computeBytesSize(2, getUid());
      if (hasBid())
        size += CodedOutputStreamMicro.computeBytesSize(3, getBid());
      if (hasX())
      {
        getX();
        // fixed-size field: only the field number affects the size
        size += CodedOutputStreamMicro.d(4);
      }
      if (hasY())
      {
        getY();
        size += CodedOutputStreamMicro.d(5);
      }
      this.cachedSize = size;
      return size;
    }
  
    public ByteStringMicro getUid()
    {
      return this.uid_;
    }
  
    public double getX()
    {
      return this.x_;
    }
  
    public double getY()
    {
      return this.y_;
    }
  
    public boolean hasBid()
    {
      return this.hasBid;
    }
  
    public boolean hasName()
    {
      return this.hasName;
    }
  
    public boolean hasUid()
    {
      return this.hasUid;
    }
  
    public boolean hasX()
    {
      return this.hasX;
    }
  
    public boolean hasY()
    {
      return this.hasY;
    }
  
    public final boolean isInitialized()
    {
      return true;
    }
  
    /**
     * Loops until a tag of 0 marks the end of input. A field seen twice keeps its last value
     * because each setter overwrites. Fields missing from the input keep whatever this instance
     * already held. Both break and continue lead back to the next readTag.
     */
    public RecParkingSpace mergeFrom(CodedInputStreamMicro input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0:
          return this;
        // A tag is the field number shifted left 3 bits, or'ed with the wire type. So 10 is field
        // 1 with wire type 2 (length-delimited), 18 is field 2 and 26 is field 3.
        case 10:
          setName(input.readBytes());
          break;
        case 18:
          setUid(input.readBytes());
          continue;
        case 26:
          setBid(input.readBytes());
          break;
        // 33 is field 4 with wire type 1 (64-bit), and 41 is field 5 with the same type.
        case 33:
          setX(input.readDouble());
          break;
        case 41:
          setY(input.readDouble());
          break;
        // Any other tag goes to parseUnknownField; when that reports false, reading stops and the
        // fields read so far are kept.
        default:
          if (!parseUnknownField(input, tag))
            return this;
        }
      }
    }
  
    public RecParkingSpace setBid(ByteStringMicro value)
    {
      this.hasBid = true;
      this.bid_ = value;
      return this;
    }
  
    public RecParkingSpace setName(ByteStringMicro value)
    {
      this.hasName = true;
      this.name_ = value;
      return this;
    }
  
    public RecParkingSpace setUid(ByteStringMicro value)
    {
      this.hasUid = true;
      this.uid_ = value;
      return this;
    }
  
    public RecParkingSpace setX(double value)
    {
      this.hasX = true;
      this.x_ = value;
      return this;
    }
  
    public RecParkingSpace setY(double value)
    {
      this.hasY = true;
      this.y_ = value;
      return this;
    }
  
    /**
     * Writes the present fields in ascending field-number order, the same set getSerializedSize
     * counts; a field whose flag is false is left out entirely.
     */
    public void writeTo(CodedOutputStreamMicro output)
      throws IOException
    {
      if (hasName())
        output.writeBytes(1, getName());
      if (hasUid())
        output.writeBytes(2, getUid());
      if (hasBid())
        output.writeBytes(3, getBid());
      if (hasX())
        output.writeDouble(4, getX());
      if (hasY())
        output.writeDouble(5, getY());
    }
  }
