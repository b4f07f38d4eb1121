/*
 * Stores a pair of double coordinates and encodes them as fixed 64-bit protobuf fields through the
 * micro runtime. Each coordinate has a has-flag that controls writing, sizing and the
 * isInitialized check, which needs both present. Clear methods reset the values to 0.0 and drop
 * the flags.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CommitGroupPoint extends MessageMicro
{
  public static final int X_FIELD_NUMBER = 1;
  private boolean hasX;
  private double x_ = 0.0D;

  public static final int Y_FIELD_NUMBER = 2;
  private boolean hasY;
  private double y_ = 0.0D;

  private int cachedSize = -1;

  public static CommitGroupPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CommitGroupPoint)new CommitGroupPoint().mergeFrom(data);
  }

  public final CommitGroupPoint clear()
  {
    clearX();
    clearY();
    this.cachedSize = -1;
    return this;
  }

  public double getX()
  {
    return this.x_;
  }

  /**
   * Setting 0.0 still raises the flag, so the coordinate is written and counts toward
   * isInitialized even though it equals the default.
   */
  public CommitGroupPoint setX(double value)
  {
    this.hasX = true;
    this.x_ = value;
    return this;
  }

  public boolean hasX()
  {
    return this.hasX;
  }

  public CommitGroupPoint clearX()
  {
    this.hasX = false;
    this.x_ = 0.0D;
    return this;
  }

  public double getY()
  {
    return this.y_;
  }

  public CommitGroupPoint setY(double value)
  {
    this.hasY = true;
    this.y_ = value;
    return this;
  }

  public boolean hasY()
  {
    return this.hasY;
  }

  public CommitGroupPoint clearY()
  {
    this.hasY = false;
    this.y_ = 0.0D;
    return this;
  }

  public final boolean isInitialized()
  {
    if (!this.hasX) return false;
    if (!this.hasY) return false;
    return true;
  }

  /**
   * Tag 9 is field 1 and tag 17 is field 2, both with the 64-bit wire type that readDouble
   * consumes; any other tag goes to parseUnknownField.
   */
  @Override
  public CommitGroupPoint mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 9:
        setX(reader.readDouble());
        break;
      case 17:
        setY(reader.readDouble());
        break;
      default:
        if (!parseUnknownField(reader, tag))
          return this;
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer) throws IOException
  {
    if (hasX())
      writer.writeDouble(1, getX());
    if (hasY())
      writer.writeDouble(2, getY());
  }

  /**
   * Doubles always take eight bytes, so the size depends only on the field number: one tag byte
   * plus eight per set coordinate. When both are set the total is 18 bytes, whatever the values.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasX())
      size += CodedOutputStreamMicro.computeDoubleSize(1);
    if (hasY()) {
      size += CodedOutputStreamMicro.computeDoubleSize(2);
    }
    this.cachedSize = size;
    return size;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public static CommitGroupPoint parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CommitGroupPoint().mergeFrom(reader); } 
}
