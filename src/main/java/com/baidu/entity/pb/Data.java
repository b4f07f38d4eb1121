/*
 * Wraps a repeated list of PoiElement messages stored as field 1. addPoiList and mergeFrom grow
 * the list, and getSerializedSize sums each element's tagged, length-prefixed size and caches it.
 * writeTo emits the elements in list order.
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

public final class Data extends MessageMicro
{
  public static final int POI_LIST_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  /**
   * Starts as the shared immutable empty list. addPoiList swaps in an ArrayList on the first add,
   * and clearPoiList puts the immutable one back.
   */
  private List<PoiElement> poiList_ = Collections.emptyList();

  public static Data parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new Data().mergeFrom(reader);
  }

  public static Data parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (Data)new Data().mergeFrom(data);
  }

  public Data addPoiList(PoiElement element)
  {
    // A null element is silently ignored rather than rejected.
    if (element == null)
      return this;
    if (this.poiList_.isEmpty())
      this.poiList_ = new ArrayList();
    this.poiList_.add(element);
    return this;
  }

  public final Data clear()
  {
    clearPoiList();
    this.cachedSize = -1;
    return this;
  }

  public Data clearPoiList()
  {
    this.poiList_ = Collections.emptyList();
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public PoiElement getPoiList(int index)
  {
    return this.poiList_.get(index);
  }

  public int getPoiListCount()
  {
    return this.poiList_.size();
  }

  public List<PoiElement> getPoiListList()
  {
    // Returns the backing list itself, so changes made through it change this message.
    return this.poiList_;
  }

  @Override
  public int getSerializedSize()
  {
    int i = 0;
    Iterator poiIterator = getPoiListList().iterator();
    while (true)
    {
      if (!poiIterator.hasNext())
      {
        this.cachedSize = i;
        return i;
      }
      i += CodedOutputStreamMicro.computeMessageSize(1, (PoiElement)poiIterator.next());
    }
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public Data mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    while (true)
    {
      int i = reader.readTag();
      // Only tag 10 (field 1, length-delimited) leaves the switch and reaches the element read
      // below. Any other tag is either skipped by parseUnknownField and the loop continues, or it
      // ends parsing like tag 0.
      switch (i)
      {
      default:
        if (parseUnknownField(reader, i))
          continue;
      case 0:
        return this;
      case 10:
      }
      PoiElement element = new PoiElement();
      reader.readMessage(element);
      addPoiList(element);
    }
  }

  public Data setPoiList(int index, PoiElement element)
  {
    if (element == null)
      return this;
    // The index must already exist in the list. Until something has been added the list is still
    // the immutable empty one, so this set cannot succeed.
    this.poiList_.set(index, element);
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    Iterator poiIterator = getPoiListList().iterator();
    while (true)
    {
      if (!poiIterator.hasNext())
        return;
      writer.writeMessage(1, (PoiElement)poiIterator.next());
    }
  }
}
