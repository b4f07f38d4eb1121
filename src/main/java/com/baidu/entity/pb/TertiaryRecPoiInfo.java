/*
 * Holds a protocol-buffer message with an optional RecPoiInfo title at field 1 and a repeated list
 * of nested TertiaryRecPoiInfo children at field 2, so instances can form a tree of any depth.
 * mergeFrom reads each field-2 entry into a new child and appends it. getSerializedSize and
 * writeTo both walk the title first and then the list in order. isInitialized recurses through the
 * title and every child.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class TertiaryRecPoiInfo extends MessageMicro
{
  private boolean hasTitlePoi;
  private RecPoiInfo titlePoi_;
  private List<TertiaryRecPoiInfo> subPois_;
  private int cachedSize;
  public static final int TITLE_POI_FIELD_NUMBER = 1;
  public static final int SUB_POIS_FIELD_NUMBER = 2;

  public TertiaryRecPoiInfo()
  {
    this.titlePoi_ = null;

    // The shared immutable empty list serves until the first add, and clearSubPois restores it.
    this.subPois_ = Collections.emptyList();

    this.cachedSize = -1;
  }

  public static TertiaryRecPoiInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (TertiaryRecPoiInfo) new TertiaryRecPoiInfo().mergeFrom(data);
  }

  public static TertiaryRecPoiInfo parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new TertiaryRecPoiInfo().mergeFrom(input);
  }

  public TertiaryRecPoiInfo addSubPois(TertiaryRecPoiInfo value)
  {
    // A null child is ignored and the list is left unchanged.
    if (value == null)
    {
      return this;
    }
    // the shared empty list is immutable, so switch to a real list before the first add
    if (this.subPois_.isEmpty())
    {
      this.subPois_ = new ArrayList<>();
    }
    this.subPois_.add(value);
    return this;
  }

  public final TertiaryRecPoiInfo clear()
  {
    clearTitlePoi();
    clearSubPois();
    this.cachedSize = -1;
    return this;
  }

  public TertiaryRecPoiInfo clearSubPois()
  {
    // The repeated field has no has-flag; its presence is just the list size, so dropping back to
    // the empty list is the whole clear.
    this.subPois_ = Collections.emptyList();
    return this;
  }

  public TertiaryRecPoiInfo clearTitlePoi()
  {
    this.hasTitlePoi = false;
    this.titlePoi_ = null;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasTitlePoi())
    {
      size += CodedOutputStreamMicro.computeMessageSize(1, getTitlePoi());
    }
    // Each child is sized separately with its own tag and length prefix, so three children add
    // three field-2 entries and the size recurses through each subtree.
    for (TertiaryRecPoiInfo element : getSubPoisList())
    {
      size += CodedOutputStreamMicro.computeMessageSize(2, element);
    }

    this.cachedSize = size;
    return size;
  }

  public TertiaryRecPoiInfo getSubPois(int index)
  {
    return this.subPois_.get(index);
  }

  public int getSubPoisCount()
  {
    return this.subPois_.size();
  }

  public List<TertiaryRecPoiInfo> getSubPoisList()
  {
    return this.subPois_;
  }

  public RecPoiInfo getTitlePoi()
  {
    return this.titlePoi_;
  }

  public boolean hasTitlePoi()
  {
    return this.hasTitlePoi;
  }

  public final boolean isInitialized()
  {
    // The title is checked only when flagged, so an unset null title is never dereferenced.
    if ((hasTitlePoi()) && (!getTitlePoi().isInitialized()))
    {
      return false;
    }
    for (TertiaryRecPoiInfo element : getSubPoisList())
    {
      if (!element.isInitialized())
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public TertiaryRecPoiInfo mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      // tag = (field number << 3) | wire type; 0 marks the end of input
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        RecPoiInfo value = new RecPoiInfo();
        input.readMessage(value);
        setTitlePoi(value);
        break;
      case 18:
        // Each field-2 occurrence appends a new child, so children keep the order in which they
        // appear on the wire.
        TertiaryRecPoiInfo subPoi = new TertiaryRecPoiInfo();
        input.readMessage(subPoi);
        addSubPois(subPoi);
        break;
      default:
        if (!parseUnknownField(input, tag))
          return this;
        break;
      }
    }
  }

  /**
   * index must lie within 0 to getSubPoisCount() minus 1, since List.set does not grow the list; a
   * null value is ignored.
   */
  public TertiaryRecPoiInfo setSubPois(int index, TertiaryRecPoiInfo value)
  {
    if (value == null)
    {
      return this;
    }
    this.subPois_.set(index, value);
    return this;
  }

  public TertiaryRecPoiInfo setTitlePoi(RecPoiInfo value)
  {
    if (value == null)
    {
      // Passing null clears the title rather than storing null with the flag set.
      return clearTitlePoi();
    }
    this.hasTitlePoi = true;
    this.titlePoi_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasTitlePoi())
    {
      output.writeMessage(1, getTitlePoi());
    }
    // Children are written after the title and in list order, matching the order getSerializedSize
    // counts them in.
    for (TertiaryRecPoiInfo element : getSubPoisList())
    {
      output.writeMessage(2, element);
    }
  }
}
