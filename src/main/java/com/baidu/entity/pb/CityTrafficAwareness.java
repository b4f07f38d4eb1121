/*
 * Holds a city name (field 1) and a repeated list of TrafficAwarenessCoef messages (field 2), and
 * converts them to and from the protobuf wire format through the rc micro runtime. mergeFrom reads
 * tags until the input ends, overwriting the city and appending each coefficient. writeTo emits
 * the city first and then each coefficient in list order. getSerializedSize walks the same fields
 * in the same order to compute the byte length, and caches it for getCachedSize. The list starts
 * as the shared immutable empty list and is swapped for an ArrayList on the first add.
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

public final class CityTrafficAwareness extends MessageMicro
{
  public static final int CITY_FIELD_NUMBER = 1;
  public static final int TRAFFIC_AWARENESS_FIELD_NUMBER = 2;
  private boolean hasCity;
  private String city_ = "";
  private List<TrafficAwarenessCoef> trafficAwareness_ = Collections.emptyList();
  /**
   * -1 means no size has been computed yet; getSerializedSize stores the latest value here, while
   * setters and adders leave it untouched.
   */
  private int cachedSize = -1;

  public static CityTrafficAwareness parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (CityTrafficAwareness)new CityTrafficAwareness()
      .mergeFrom(data);
  }

  public CityTrafficAwareness addTrafficAwareness(TrafficAwarenessCoef coef)
  {
    if (coef == null)
      return this;
    // The initial emptyList cannot be modified, so the first add replaces it with a growable
    // ArrayList.
    if (this.trafficAwareness_.isEmpty())
      this.trafficAwareness_ = new ArrayList();
    this.trafficAwareness_.add(coef);
    return this;
  }

  public final CityTrafficAwareness clear()
  {
    clearCity();
    clearTrafficAwareness();
    this.cachedSize = -1;
    return this;
  }

  public CityTrafficAwareness clearCity()
  {
    this.hasCity = false;
    this.city_ = "";
    return this;
  }

  public CityTrafficAwareness clearTrafficAwareness()
  {
    this.trafficAwareness_ = Collections.emptyList();
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public String getCity()
  {
    return this.city_;
  }

  @Override
  public int getSerializedSize()
  {
    int size = 0;
    // For city "abc" this is 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
    if (hasCity())
      size = 0 + CodedOutputStreamMicro.computeStringSize(1, getCity());
    Iterator<TrafficAwarenessCoef> iterator = getTrafficAwarenessList().iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        this.cachedSize = size;
        return size;
      }
      size += CodedOutputStreamMicro.computeMessageSize(2, iterator.next());
    }
  }

  public TrafficAwarenessCoef getTrafficAwareness(int index)
  {
    return this.trafficAwareness_.get(index);
  }

  public int getTrafficAwarenessCount()
  {
    return this.trafficAwareness_.size();
  }

  public List<TrafficAwarenessCoef> getTrafficAwarenessList()
  {
    return this.trafficAwareness_;
  }

  public boolean hasCity()
  {
    return this.hasCity;
  }

  public final boolean isInitialized()
  {
    // City is required, so a message without it fails the check even when its coefficient list is
    // empty; each nested coefficient must also report itself initialized.
    if (!this.hasCity)
      return false;
    Iterator<TrafficAwarenessCoef> iterator = getTrafficAwarenessList().iterator();
    while (iterator.hasNext())
    {
      if (!iterator.next().isInitialized())
        return false;
    }
    return true;
  }

  @Override
  public CityTrafficAwareness mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Unrecognised tags are skipped through parseUnknownField; if it returns false, the case
        // falls through to case 0 and parsing stops, just as it does at end of input (tag 0).
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2); a repeated city
      // overwrites the earlier one, so the last value wins.
      case 10:
        setCity(input.readString());
        break;
      // Tag 18 is field 2, length-delimited; each occurrence appends a new coefficient, so merging
      // into a populated message extends its list rather than replacing it.
      case 18:
        TrafficAwarenessCoef coef = new TrafficAwarenessCoef();
        input.readMessage(coef);
        addTrafficAwareness(coef);
      }
    }
  }

  public CityTrafficAwareness setCity(String city)
  {
    this.hasCity = true;
    this.city_ = city;
    return this;
  }

  /**
   * index must refer to an existing element; a null coef is ignored rather than stored.
   */
  public CityTrafficAwareness setTrafficAwareness(int index, TrafficAwarenessCoef coef)
  {
    if (coef == null)
      return this;
    this.trafficAwareness_.set(index, coef);
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasCity())
      output.writeString(1, getCity());
    Iterator<TrafficAwarenessCoef> iterator = getTrafficAwarenessList().iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      output.writeMessage(2, iterator.next());
    }
  }

  public static CityTrafficAwareness parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new CityTrafficAwareness().mergeFrom(input);
  }
}
