/*
 * Holds an int32 type (field 1) and an opaque byte string of action details (field 2), encoded in
 * protobuf wire format. The type defaults to 1 rather than 0, and clearType restores that default.
 * Only a type that has been set is sized and written.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UiControlInfo
  extends MessageMicro
{
  public static final int ACTION_DETAILS_FIELD_NUMBER = 2;
  public static final int TYPE_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  private ByteStringMicro actionDetails_ = ByteStringMicro.EMPTY;
  private boolean hasActionDetails;
  private boolean hasType;
  /**
   * An unset type reads as 1 from getType; hasType tells an explicit value apart from this
   * default.
   */
  private int type_ = 1;
  
  public static UiControlInfo parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UiControlInfo().mergeFrom(reader);
  }
  
  public static UiControlInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UiControlInfo)new UiControlInfo().mergeFrom(data);
  }
  
  public final UiControlInfo clear()
  {
    clearType();
    clearActionDetails();
    this.cachedSize = -1;
    return this;
  }
  
  public UiControlInfo clearActionDetails()
  {
    this.hasActionDetails = false;
    this.actionDetails_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public UiControlInfo clearType()
  {
    this.hasType = false;
    this.type_ = 1;
    return this;
  }
  
  public ByteStringMicro getActionDetails()
  {
    return this.actionDetails_;
  }
  
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  @Override
  public int getSerializedSize()
  {
    // int32Size depends on the value: a value below 128 costs one varint byte plus the tag, so
    // type 1 adds 2 bytes, while a negative value takes a full ten-byte varint.
    int j = 0;
    if (hasType()) {
      j = 0 + CodedOutputStreamMicro.int32Size(1, getType());
    }
    int i = j;
    if (hasActionDetails()) {
      i = j + CodedOutputStreamMicro.bytesSize(2, getActionDetails());
    }
    this.cachedSize = i;
    return i;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public boolean hasActionDetails()
  {
    return this.hasActionDetails;
  }
  
  public boolean hasType()
  {
    return this.hasType;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public UiControlInfo mergeFrom(CodedInputStreamMicro reader)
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
      // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited bytes; later
      // occurrences overwrite earlier ones.
      case 8: 
        setType(reader.readInt32());
        break;
      case 18: 
        setActionDetails(reader.readBytes());
      }
    }
  }
  
  public UiControlInfo setActionDetails(ByteStringMicro actionDetails)
  {
    this.hasActionDetails = true;
    this.actionDetails_ = actionDetails;
    return this;
  }
  
  /**
   * An explicit setType(1) still sets hasType, so the value is then written even though it equals
   * the default.
   */
  public UiControlInfo setType(int type)
  {
    this.hasType = true;
    this.type_ = type;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasType()) {
      writer.writeInt32(1, getType());
    }
    if (hasActionDetails()) {
      writer.writeBytes(2, getActionDetails());
    }
  }
}
