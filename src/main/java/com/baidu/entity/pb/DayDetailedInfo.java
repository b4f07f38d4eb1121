/*
 * Carries a repeated list of raw byte strings as field 1 and a repeated list of ScenicDetailedInfo
 * messages as field 2. Adders and mergeFrom append to the lists, getSerializedSize totals both and
 * caches the result, and writeTo emits the field 1 entries before the field 2 entries. The two
 * lists treat null differently: a null byte string throws, while a null message is skipped.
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

public final class DayDetailedInfo extends MessageMicro
{
  public static final int DAY_INFO_ARRAY_FIELD_NUMBER = 1;
  public static final int SCENIC_DETAILED_INFO_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  /**
   * Starts as the shared immutable empty list. The first add replaces it with an ArrayList, and
   * clearDayInfoArray restores the immutable one.
   */
  private List<ByteStringMicro> dayInfoArray_ = Collections.emptyList();
  private List<ScenicDetailedInfo> scenicDetailedInfo_ = Collections.emptyList();

  public static DayDetailedInfo parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new DayDetailedInfo().mergeFrom(reader);
  }

  public static DayDetailedInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DayDetailedInfo)new DayDetailedInfo().mergeFrom(data);
  }

  public DayDetailedInfo addDayInfoArray(ByteStringMicro value)
  {
    // Unlike addScenicDetailedInfo, a null value is an error here, so this list never holds null.
    if (value == null)
      throw new NullPointerException();
    if (this.dayInfoArray_.isEmpty())
      this.dayInfoArray_ = new ArrayList();
    this.dayInfoArray_.add(value);
    return this;
  }

  public DayDetailedInfo addScenicDetailedInfo(ScenicDetailedInfo info)
  {
    // A null argument is skipped silently and the list is left as it was.
    if (info == null)
      return this;
    if (this.scenicDetailedInfo_.isEmpty())
      this.scenicDetailedInfo_ = new ArrayList();
    this.scenicDetailedInfo_.add(info);
    return this;
  }

  public final DayDetailedInfo clear()
  {
    clearDayInfoArray();
    clearScenicDetailedInfo();
    this.cachedSize = -1;
    return this;
  }

  public DayDetailedInfo clearDayInfoArray()
  {
    this.dayInfoArray_ = Collections.emptyList();
    return this;
  }

  public DayDetailedInfo clearScenicDetailedInfo()
  {
    this.scenicDetailedInfo_ = Collections.emptyList();
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public ByteStringMicro getDayInfoArray(int index)
  {
    return this.dayInfoArray_.get(index);
  }

  public int getDayInfoArrayCount()
  {
    return this.dayInfoArray_.size();
  }

  public List<ByteStringMicro> getDayInfoArrayList()
  {
    return this.dayInfoArray_;
  }

  public ScenicDetailedInfo getScenicDetailedInfo(int index)
  {
    return this.scenicDetailedInfo_.get(index);
  }

  public int getScenicDetailedInfoCount()
  {
    return this.scenicDetailedInfo_.size();
  }

  public List<ScenicDetailedInfo> getScenicDetailedInfoList()
  {
    return this.scenicDetailedInfo_;
  }

  @Override
  public int getSerializedSize()
  {
    int i = 0;
    // The bytes list is first summed without tags: a length prefix plus the content for each
    // element.
    Iterator dayInfoIterator = getDayInfoArrayList().iterator();
    while (true)
    {
      if (!dayInfoIterator.hasNext())
      {
        // one tag byte per repeated bytes element
        int k = i + getDayInfoArrayList().size();
        // For example, two entries of 3 bytes each give (1+3)*2 = 8 without tags, plus 2 tag
        // bytes, for 10 in all. Tag 10 fits in one byte, which is why size() is added directly.
        // Field 2 messages are then added with their own tags.
        Iterator scenicIterator = getScenicDetailedInfoList().iterator();
        while (true)
        {
          if (!scenicIterator.hasNext())
          {
            this.cachedSize = k;
            return k;
          }
          k += CodedOutputStreamMicro.computeMessageSize(2, (ScenicDetailedInfo)scenicIterator.next());
        }
      }
      i += CodedOutputStreamMicro.computeBytesSizeNoTag((ByteStringMicro)dayInfoIterator.next());
    }
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public DayDetailedInfo mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    while (true)
    {
      int i = reader.readTag();
      switch (i)
      {
      default:
        // If parseUnknownField rejects the tag, control falls into case 0 and parsing ends with
        // what has been read.
        if (parseUnknownField(reader, i))
          continue;
      case 0:
        return this;
      case 10:
        // Each tag 10 appends another byte string and each tag 18 reads a nested message into a
        // new object and appends it, so both repeated fields accumulate across the stream rather
        // than overwrite.
        addDayInfoArray(reader.readBytes());
        break;
      case 18:
        ScenicDetailedInfo info = new ScenicDetailedInfo();
        reader.readMessage(info);
        addScenicDetailedInfo(info);
      }
    }
  }

  public DayDetailedInfo setDayInfoArray(int index, ByteStringMicro value)
  {
    // Follows the same null rule as addDayInfoArray, and the index must already exist in the list.
    if (value == null)
      throw new NullPointerException();
    this.dayInfoArray_.set(index, value);
    return this;
  }

  public DayDetailedInfo setScenicDetailedInfo(int index, ScenicDetailedInfo info)
  {
    if (info == null)
      return this;
    this.scenicDetailedInfo_.set(index, info);
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    Iterator dayInfoIterator = getDayInfoArrayList().iterator();
    while (true)
    {
      if (!dayInfoIterator.hasNext())
      {
        Iterator scenicIterator = getScenicDetailedInfoList().iterator();
        while (true)
        {
          if (!scenicIterator.hasNext())
            return;
          writer.writeMessage(2, (ScenicDetailedInfo)scenicIterator.next());
        }
      }
      // Each entry is written with its own tag, matching the per-element tag byte counted in
      // getSerializedSize.
      writer.writeBytes(1, (ByteStringMicro)dayInfoIterator.next());
    }
  }
}
