/*
 * Holds a two-dimensional point with two double coordinates, x as field 1 and y as field 2, and
 * encodes it in protobuf wire format. isInitialized requires both coordinates. Each coordinate has
 * a has-flag that decides whether it is sized and written.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UgcPoint
  extends MessageMicro
{
  public static final int X_FIELD_NUMBER = 1;
  public static final int Y_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasX;
  private boolean hasY;
  private double x_ = 0.0D;
  private double y_ = 0.0D;
  
  public static UgcPoint parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UgcPoint().mergeFrom(reader);
  }
  
  public static UgcPoint parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UgcPoint)new UgcPoint().mergeFrom(data);
  }
  
  public final UgcPoint clear()
  {
    clearX();
    clearY();
    this.cachedSize = -1;
    return this;
  }
  
  public UgcPoint clearX()
  {
    this.hasX = false;
    this.x_ = 0.0D;
    return this;
  }
  
  public UgcPoint clearY()
  {
    this.hasY = false;
    this.y_ = 0.0D;
    return this;
  }
  
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public double getX()
  {
    return this.x_;
  }
  
  public double getY()
  {
    return this.y_;
  }
  
  /**
   * A double always encodes as a one-byte tag plus eight fixed bytes, so the size depends only on
   * which fields are set and not on their values; with both set the total is 9 + 9 = 18.
   */
  @Override
  public int getSerializedSize()
  {
    int j = 0;
    int i = j;
    if (hasX())
    {
      getX();
      i = 0 + CodedOutputStreamMicro.doubleSize(1);
    }
    j = i;
    if (hasY())
    {
      getY();
      j = i + CodedOutputStreamMicro.doubleSize(2);
    }
    this.cachedSize = j;
    return j;
  }
  
  public boolean hasX()
  {
    return this.hasX;
  }
  
  public boolean hasY()
  {
    return this.hasY;
  }
  
  /**
   * Both coordinates must have been set; a point with only x set, even when x is 0.0, is
   * uninitialized.
   */
  public final boolean isInitialized()
  {
    if (!this.hasX) {
      return false;
    }
    if (!this.hasY) {
      return false;
    }
    return true;
  }
  
  @Override
  public UgcPoint mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    for (;;)
    {
      int i = reader.readTag();
      switch (i)
      {
      default: 
        if (!parseUnknownField(reader, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tags 9 and 17 are fields 1 and 2 with the 64-bit fixed wire type (field number shifted
      // left three bits, plus 1).
      case 9: 
        setX(reader.readDouble());
        break;
      case 17: 
        setY(reader.readDouble());
      }
    }
  }
  
  public UgcPoint setX(double x)
  {
    this.hasX = true;
    this.x_ = x;
    return this;
  }
  
  public UgcPoint setY(double y)
  {
    this.hasY = true;
    this.y_ = y;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasX()) {
      writer.writeDouble(1, getX());
    }
    if (hasY()) {
      writer.writeDouble(2, getY());
    }
  }
}
