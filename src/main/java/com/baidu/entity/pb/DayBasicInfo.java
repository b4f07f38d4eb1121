/*
 * Describes one day with two repeated sub-message lists, PoiInfo as field 1 and PassageCost as
 * field 2, plus an optional byte-string field 3 guarded by hasTripIntroduce. Adders and mergeFrom
 * grow the lists. getSerializedSize and writeTo both walk field 1, then field 2, then field 3, and
 * the computed size stays cached in cachedSize until clear() resets it.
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

public final class DayBasicInfo extends MessageMicro
{
  public static final int PASSAGE_COST_FIELD_NUMBER = 2;
  public static final int POI_INFO_FIELD_NUMBER = 1;
  public static final int TRIP_INTRODUCE_FIELD_NUMBER = 3;
  private int cachedSize = -1;
  private boolean hasTripIntroduce;
  /**
   * Both lists begin as the shared immutable empty list and become ArrayLists on the first add.
   * The matching clear methods put the immutable empty list back.
   */
  private List<PassageCost> passageCost_ = Collections.emptyList();
  private List<PoiInfo> poiInfo_ = Collections.emptyList();
  private ByteStringMicro tripIntroduce_ = ByteStringMicro.EMPTY;

  public static DayBasicInfo parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new DayBasicInfo().mergeFrom(reader);
  }

  public static DayBasicInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DayBasicInfo)new DayBasicInfo().mergeFrom(data);
  }

  public DayBasicInfo addPassageCost(PassageCost cost)
  {
    // A null argument leaves the list unchanged instead of throwing.
    if (cost == null)
      return this;
    if (this.passageCost_.isEmpty())
      this.passageCost_ = new ArrayList();
    this.passageCost_.add(cost);
    return this;
  }

  public DayBasicInfo addPoiInfo(PoiInfo info)
  {
    if (info == null)
      return this;
    if (this.poiInfo_.isEmpty())
      this.poiInfo_ = new ArrayList();
    this.poiInfo_.add(info);
    return this;
  }

  public final DayBasicInfo clear()
  {
    clearPoiInfo();
    clearPassageCost();
    clearTripIntroduce();
    this.cachedSize = -1;
    return this;
  }

  public DayBasicInfo clearPassageCost()
  {
    this.passageCost_ = Collections.emptyList();
    return this;
  }

  public DayBasicInfo clearPoiInfo()
  {
    this.poiInfo_ = Collections.emptyList();
    return this;
  }

  public DayBasicInfo clearTripIntroduce()
  {
    this.hasTripIntroduce = false;
    this.tripIntroduce_ = ByteStringMicro.EMPTY;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public PassageCost getPassageCost(int index)
  {
    return this.passageCost_.get(index);
  }

  public int getPassageCostCount()
  {
    return this.passageCost_.size();
  }

  public List<PassageCost> getPassageCostList()
  {
    // Hands out the backing list, not a copy.
    return this.passageCost_;
  }

  public PoiInfo getPoiInfo(int index)
  {
    return this.poiInfo_.get(index);
  }

  public int getPoiInfoCount()
  {
    return this.poiInfo_.size();
  }

  public List<PoiInfo> getPoiInfoList()
  {
    return this.poiInfo_;
  }

  @Override
  public int getSerializedSize()
  {
    // The outer loop sums every PoiInfo; when it runs out, the inner loop sums every PassageCost,
    // and then the optional introduction is added. Each message costs one tag byte, one length
    // byte for short messages, and its body. For example, two PoiInfo of 5 bytes each and one
    // PassageCost of 3 bytes give (1+1+5)*2 + (1+1+3) = 19 before field 3.
    int i = 0;
    Iterator poiInfoIterator = getPoiInfoList().iterator();
    while (true)
    {
      if (!poiInfoIterator.hasNext())
      {
        Iterator costIterator = getPassageCostList().iterator();
        while (true)
        {
          if (!costIterator.hasNext())
          {
            if (hasTripIntroduce())
              i += CodedOutputStreamMicro.computeBytesSize(3, getTripIntroduce());
            this.cachedSize = i;
            return i;
          }
          i += CodedOutputStreamMicro.computeMessageSize(2, (PassageCost)costIterator.next());
        }
      }
      i += CodedOutputStreamMicro.computeMessageSize(1, (PoiInfo)poiInfoIterator.next());
    }
  }

  public ByteStringMicro getTripIntroduce()
  {
    return this.tripIntroduce_;
  }

  public boolean hasTripIntroduce()
  {
    return this.hasTripIntroduce;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public DayBasicInfo mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    while (true)
    {
      int i = reader.readTag();
      // Tags 10 and 18 each read a length-delimited sub-message into a fresh object and append it,
      // so repeated occurrences accumulate. Tag 26 is field 3, and a later one overwrites an
      // earlier one. An unknown tag that parseUnknownField rejects falls into case 0 and ends
      // parsing.
      switch (i)
      {
      default:
        if (parseUnknownField(reader, i))
          continue;
      case 0:
        return this;
      case 10:
        PoiInfo info = new PoiInfo();
        reader.readMessage(info);
        addPoiInfo(info);
        break;
      case 18:
        PassageCost cost = new PassageCost();
        reader.readMessage(cost);
        addPassageCost(cost);
        break;
      case 26:
        setTripIntroduce(reader.readBytes());
      }
    }
  }

  public DayBasicInfo setPassageCost(int index, PassageCost cost)
  {
    if (cost == null)
      return this;
    // Replaces an existing entry, so the index must be within the current list. The list is the
    // immutable empty list until something has been added.
    this.passageCost_.set(index, cost);
    return this;
  }

  public DayBasicInfo setPoiInfo(int index, PoiInfo info)
  {
    if (info == null)
      return this;
    this.poiInfo_.set(index, info);
    return this;
  }

  public DayBasicInfo setTripIntroduce(ByteStringMicro value)
  {
    this.hasTripIntroduce = true;
    this.tripIntroduce_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    // Same field order as getSerializedSize, so the cached size matches the bytes produced.
    Iterator poiInfoIterator = getPoiInfoList().iterator();
    while (true)
    {
      if (!poiInfoIterator.hasNext())
      {
        Iterator costIterator = getPassageCostList().iterator();
        while (true)
        {
          if (!costIterator.hasNext())
          {
            if (hasTripIntroduce())
              writer.writeBytes(3, getTripIntroduce());
            return;
          }
          writer.writeMessage(2, (PassageCost)costIterator.next());
        }
      }
      writer.writeMessage(1, (PoiInfo)poiInfoIterator.next());
    }
  }
}
