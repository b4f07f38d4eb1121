/*
 * Holds a repeated list of UiControlInfo messages as field 1, and reads and writes it in protobuf
 * wire format. The list starts as the shared empty list and is replaced by an ArrayList on the
 * first add; clearControl returns it to the shared empty list. Each element is sized and written
 * as an embedded message, in list order.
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

public final class UiAction
  extends MessageMicro
{
  public static final int CONTROL_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  /**
   * Starts as the immutable empty list, so writes through getControlList or setControl throw until
   * addControl has swapped in an ArrayList.
   */
  private List<UiControlInfo> control_ = Collections.emptyList();
  
  public static UiAction parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UiAction().mergeFrom(reader);
  }
  
  public static UiAction parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UiAction)new UiAction().mergeFrom(data);
  }
  
  /**
   * Null entries are ignored rather than stored. The empty check swaps the immutable empty list
   * for a mutable one before the first add; an already empty ArrayList is also replaced, which
   * loses nothing.
   */
  public UiAction addControl(UiControlInfo info)
  {
    if (info == null) {
      return this;
    }
    if (this.control_.isEmpty()) {
      this.control_ = new ArrayList<>();
    }
    this.control_.add(info);
    return this;
  }
  
  public final UiAction clear()
  {
    clearControl();
    this.cachedSize = -1;
    return this;
  }
  
  public UiAction clearControl()
  {
    this.control_ = Collections.emptyList();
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
  
  public UiControlInfo getControl(int index)
  {
    return this.control_.get(index);
  }
  
  public int getControlCount()
  {
    return this.control_.size();
  }
  
  public List<UiControlInfo> getControlList()
  {
    return this.control_;
  }
  
  /**
   * Adds the tag, length prefix and body of every element; an empty list gives zero, since
   * UiAction has no other fields.
   */
  @Override
  public int getSerializedSize()
  {
    int i = 0;
    Iterator<UiControlInfo> iterator = getControlList().iterator();
    while (iterator.hasNext())
    {
      UiControlInfo info = iterator.next();
      i += CodedOutputStreamMicro.messageSize(1, info);
    }
    this.cachedSize = i;
    return i;
  }
  
  /**
   * The message has no required fields, and its elements are not checked.
   */
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public UiAction mergeFrom(CodedInputStreamMicro reader)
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
      // Each tag 10 (field 1, length-delimited) parses one element and appends it, so repeated
      // occurrences pile up in wire order.
      case 10: 
        UiControlInfo info = new UiControlInfo();
        reader.readMessage(info);
        addControl(info);
      }
    }
  }
  
  /**
   * Replaces an existing element; null is ignored, and the index must already be below
   * getControlCount.
   */
  public UiAction setControl(int index, UiControlInfo info)
  {
    if (info == null) {
      return this;
    }
    this.control_.set(index, info);
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    Iterator<UiControlInfo> iterator = getControlList().iterator();
    while (iterator.hasNext())
    {
      UiControlInfo info = iterator.next();
      writer.writeMessage(1, info);
    }
  }
}
