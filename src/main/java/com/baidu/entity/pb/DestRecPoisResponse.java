/*
 * Holds one protobuf-micro message made of two repeated nested messages: DestRecPoisUnit entries
 * under field 1 and DestPanelStyle entries under field 2. Both lists start as a shared empty list
 * and are replaced by an ArrayList on the first add; mergeFrom appends one element for each tagged
 * occurrence, keeping the input order. getSerializedSize and writeTo handle every pois entry
 * before any styles entry, and the total is cached for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class DestRecPoisResponse
  extends MessageMicro
{
  public static final int POIS_FIELD_NUMBER = 1;
  public static final int STYLES_FIELD_NUMBER = 2;
  private int cachedSize = -1;
  /**
   * Collections.emptyList() rejects add, which is why addPois and addStyles swap in a new
   * ArrayList before the first element; clearPois and clearStyles restore this shared empty list.
   */
  private List<DestRecPoisUnit> pois_ = Collections.emptyList();
  private List<DestPanelStyle> styles_ = Collections.emptyList();
  
  public static DestRecPoisResponse parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DestRecPoisResponse)new DestRecPoisResponse().mergeFrom(data);
  }
  
  public static DestRecPoisResponse parseFrom(b_2 input)
    throws IOException
  {
    return new DestRecPoisResponse().mergeFrom(input);
  }
  
  public DestRecPoisResponse addPois(DestRecPoisUnit unit)
  {
    if (unit == null) {
      return this;
    }
    // The isEmpty test stands in for "still the shared empty list"; it also holds for an emptied
    // ArrayList, which is then simply replaced by a new one.
    if (this.pois_.isEmpty()) {
      this.pois_ = new ArrayList<>();
    }
    this.pois_.add(unit);
    return this;
  }
  
  public DestRecPoisResponse addStyles(DestPanelStyle style)
  {
    if (style == null) {
      return this;
    }
    if (this.styles_.isEmpty()) {
      this.styles_ = new ArrayList<>();
    }
    this.styles_.add(style);
    return this;
  }
  
  public final DestRecPoisResponse clear()
  {
    clearPois();
    clearStyles();
    this.cachedSize = -1;
    return this;
  }
  
  public DestRecPoisResponse clearPois()
  {
    this.pois_ = Collections.emptyList();
    return this;
  }
  
  public DestRecPoisResponse clearStyles()
  {
    this.styles_ = Collections.emptyList();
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
  
  public DestRecPoisUnit getPois(int index)
  {
    return this.pois_.get(index);
  }
  
  public int getPoisCount()
  {
    return this.pois_.size();
  }
  
  /**
   * The live internal list is returned, so changes made through it affect what writeTo emits.
   */
  public List<DestRecPoisUnit> getPoisList()
  {
    return this.pois_;
  }
  
  @Override
  public int getSerializedSize()
  {
    int i = 0;
    Iterator iterator = getPoisList().iterator();
    int j;
    for (;;)
    {
      // j is copied from i before each hasNext check, so when the loop breaks j holds the full
      // pois total. For example, if c_2.i gives 5 and 7 for two units, j is 12, and a style sized
      // 4 by c_2.i then brings it to 16.
      j = i;
      if (!iterator.hasNext()) {
        break;
      }
      DestRecPoisUnit unit = (DestRecPoisUnit)iterator.next();
      i += c_2.i(1, unit);
    }
    iterator = getStylesList().iterator();
    while (iterator.hasNext())
    {
      DestPanelStyle style = (DestPanelStyle)iterator.next();
      j += c_2.i(2, style);
    }
    this.cachedSize = j;
    return j;
  }
  
  public DestPanelStyle getStyles(int index)
  {
    return this.styles_.get(index);
  }
  
  public int getStylesCount()
  {
    return this.styles_.size();
  }
  
  public List<DestPanelStyle> getStylesList()
  {
    return this.styles_;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public DestRecPoisResponse mergeFrom(b_2 input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.n();
      switch (tag)
      {
      case 0: 
        return this;
      case 10: 
        // Each occurrence of tag 10 (field 1, length-delimited) becomes a new element appended at
        // the end, so repeated entries accumulate instead of replacing one another.
        DestRecPoisUnit unit = new DestRecPoisUnit();
        input.e(unit);
        addPois(unit);
        break;
      case 18: 
        DestPanelStyle style = new DestPanelStyle();
        input.e(style);
        addStyles(style);
        break;
      default: 
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  /**
   * A null unit is ignored, and index must name an existing element, because the call goes
   * straight to the list's set.
   */
  public DestRecPoisResponse setPois(int index, DestRecPoisUnit unit)
  {
    if (unit == null) {
      return this;
    }
    this.pois_.set(index, unit);
    return this;
  }
  
  public DestRecPoisResponse setStyles(int index, DestPanelStyle style)
  {
    if (style == null) {
      return this;
    }
    this.styles_.set(index, style);
    return this;
  }
  
  @Override
  public void writeTo(c_2 output)
    throws IOException
  {
    // All field 1 entries are written before any field 2 entries, matching the order in which
    // getSerializedSize sums them.
    Iterator iterator = getPoisList().iterator();
    while (iterator.hasNext())
    {
      DestRecPoisUnit unit = (DestRecPoisUnit)iterator.next();
      output.y(1, unit);
    }
    iterator = getStylesList().iterator();
    while (iterator.hasNext())
    {
      DestPanelStyle style = (DestPanelStyle)iterator.next();
      output.y(2, style);
    }
  }
}
