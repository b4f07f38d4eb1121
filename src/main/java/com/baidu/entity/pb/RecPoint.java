/*
 * Holds a pair of float coordinates, encoded as protocol buffer fixed 32-bit fields. Each setter
 * marks its coordinate present, and mergeFrom decodes tags 13 and 21 into those setters. writeTo
 * and getSerializedSize handle only the present coordinates and store the size for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecPoint extends MessageMicro
  {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * A coordinate of 0.0 whose flag is set is still written; with the flag clear it is omitted.
     */
    private boolean hasX;
    private boolean hasY;
    private float x_ = 0.0F;
    private float y_ = 0.0F;
    /**
     * Negative until computed; only clear() resets it, so after a setter call, getSerializedSize
     * is what refreshes it.
     */
    private int cachedSize = -1;
  
    public static RecPoint parseFrom(CodedInputStreamMicro input)
      throws IOException
    {
      return new RecPoint().mergeFrom(input);
    }
  
    public static RecPoint parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (RecPoint)new RecPoint().mergeFrom(data);
    }
  
    public final RecPoint clear()
    {
      clearX();
      clearY();
      this.cachedSize = -1;
      return this;
    }
  
    public RecPoint clearX()
    {
      this.hasX = false;
      this.x_ = 0.0F;
      return this;
    }
  
    public RecPoint clearY()
    {
      this.hasY = false;
      this.y_ = 0.0F;
      return this;
    }
  
    public int getCachedSize()
    {
      if (this.cachedSize < 0)
        getSerializedSize();
      return this.cachedSize;
    }
  
    public int getSerializedSize()
    {
      int size = 0;
      if (hasX())
      {
        getX();
        // fixed-size field: only the field number affects the size
        size += CodedOutputStreamMicro.e(1);
      }
      if (hasY())
      {
        getY();
        size += CodedOutputStreamMicro.e(2);
      }
      this.cachedSize = size;
      return size;
    }
  
    public float getX()
    {
      return this.x_;
    }
  
    public float getY()
    {
      return this.y_;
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
     * 13 is field 1 and 21 is field 2, each with wire type 5 (32-bit). Tag 0 means the input has
     * ended, and break and continue both go back to readTag.
     */
    public RecPoint mergeFrom(CodedInputStreamMicro input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0:
          return this;
        case 13:
          setX(input.readFloat());
          break;
        case 21:
          setY(input.readFloat());
          continue;
        // Unrecognised tags are passed to parseUnknownField; if it reports false, the coordinates
        // read so far are returned.
        default:
          if (!parseUnknownField(input, tag))
            return this;
        }
      }
    }
  
    public RecPoint setX(float value)
    {
      this.hasX = true;
      this.x_ = value;
      return this;
    }
  
    public RecPoint setY(float value)
    {
      this.hasY = true;
      this.y_ = value;
      return this;
    }
  
    /**
     * X is written before Y, so the output follows field-number order; an unset coordinate is left
     * out rather than written as 0.
     */
    public void writeTo(CodedOutputStreamMicro output)
      throws IOException
    {
      if (hasX())
        output.v(getX(), 1);
      if (hasY())
        output.v(getY(), 2);
    }
  }
