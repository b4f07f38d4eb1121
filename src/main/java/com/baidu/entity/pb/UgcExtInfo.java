/*
 * Holds an optional place name (field 1) and an optional nested UgcPoint position (field 2), and
 * reads and writes them in protobuf wire format. The position is a whole embedded message: sizing
 * and writing pass it to messageSize and writeMessage, and isInitialized depends on it. Each field
 * has a has-flag that setters raise and clear methods drop.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UgcExtInfo
  extends MessageMicro
{
  public static final int POINAME_FIELD_NUMBER = 1;
  public static final int POS_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  private boolean hasPoiName;
  private boolean hasPos;
  private String poiName_ = "";
  private UgcPoint pos_ = null;
  
  public static UgcExtInfo parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UgcExtInfo().mergeFrom(reader);
  }
  
  public static UgcExtInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UgcExtInfo)new UgcExtInfo().mergeFrom(data);
  }
  
  public final UgcExtInfo clear()
  {
    clearPoiName();
    clearPos();
    this.cachedSize = -1;
    return this;
  }
  
  public UgcExtInfo clearPoiName()
  {
    this.hasPoiName = false;
    this.poiName_ = "";
    return this;
  }
  
  /**
   * Drops the flag and the reference together, so getPos returns null after clearing.
   */
  public UgcExtInfo clearPos()
  {
    this.hasPos = false;
    this.pos_ = null;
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
  
  public String getPoiName()
  {
    return this.poiName_;
  }
  
  public UgcPoint getPos()
  {
    return this.pos_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int j = 0;
    if (hasPoiName()) {
      j = 0 + CodedOutputStreamMicro.stringSize(1, getPoiName());
    }
    int i = j;
    if (hasPos()) {
      i = j + CodedOutputStreamMicro.messageSize(2, getPos());
    }
    this.cachedSize = i;
    return i;
  }
  
  public boolean hasPoiName()
  {
    return this.hasPoiName;
  }
  
  public boolean hasPos()
  {
    return this.hasPos;
  }
  
  /**
   * No field is required here, but a position that is present must itself have both x and y set,
   * so a point missing either coordinate makes this message uninitialized too.
   */
  public final boolean isInitialized()
  {
    if ((hasPos()) && (!getPos().isInitialized())) {
      return false;
    }
    return true;
  }
  
  @Override
  public UgcExtInfo mergeFrom(CodedInputStreamMicro reader)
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
      case 10: 
        setPoiName(reader.readString());
        break;
      // Each field-2 occurrence (tag 18, length-delimited) parses into a fresh UgcPoint and
      // replaces any earlier position rather than merging into it.
      case 18: 
        UgcPoint point = new UgcPoint();
        reader.readMessage(point);
        setPos(point);
      }
    }
  }
  
  public UgcExtInfo setPoiName(String poiName)
  {
    this.hasPoiName = true;
    this.poiName_ = poiName;
    return this;
  }
  
  /**
   * A null argument clears the position, so hasPos stays true only while pos_ refers to a point.
   */
  public UgcExtInfo setPos(UgcPoint pos)
  {
    if (pos == null) {
      return clearPos();
    }
    this.hasPos = true;
    this.pos_ = pos;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasPoiName()) {
      writer.writeString(1, getPoiName());
    }
    if (hasPos()) {
      writer.writeMessage(2, getPos());
    }
  }
}
