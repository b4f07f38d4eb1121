/*
 * Pairs a repeated list of ColumnData messages (field 1) with an optional raw byte tag (field 2)
 * for protobuf serialization. mergeFrom appends each ColumnData and overwrites the tag. writeTo
 * emits every ColumnData in list order and then the tag, if one was set. getSerializedSize follows
 * that same order and caches the total for getCachedSize.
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

public final class ColumnCard extends MessageMicro
{
  public static final int CARD_TAG_FIELD_NUMBER = 2;
  public static final int COLUMN_DATA_FIELD_NUMBER = 1;
  private boolean hasCardTag;
  private List<ColumnData> columnData_ = Collections.emptyList();
  /**
   * Starts as ByteStringMicro.EMPTY; only hasCardTag decides whether it is written, so an
   * explicitly set empty tag is still emitted.
   */
  private ByteStringMicro cardTag_ = ByteStringMicro.EMPTY;
  private int cachedSize = -1;

  public static ColumnCard parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (ColumnCard)new ColumnCard().mergeFrom(data);
  }

  public ColumnCard addColumnData(ColumnData columnData)
  {
    if (columnData == null)
      return this;
    // The first add swaps the immutable empty list for an ArrayList; later adds append to it.
    if (this.columnData_.isEmpty())
      this.columnData_ = new ArrayList();
    this.columnData_.add(columnData);
    return this;
  }

  public final ColumnCard clear()
  {
    clearColumnData();
    clearCardTag();
    this.cachedSize = -1;
    return this;
  }

  public ColumnCard clearCardTag()
  {
    this.hasCardTag = false;
    this.cardTag_ = ByteStringMicro.EMPTY;
    return this;
  }

  public ColumnCard clearColumnData()
  {
    this.columnData_ = Collections.emptyList();
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public ByteStringMicro getCardTag()
  {
    return this.cardTag_;
  }

  public ColumnData getColumnData(int index)
  {
    return this.columnData_.get(index);
  }

  public int getColumnDataCount()
  {
    return this.columnData_.size();
  }

  public List<ColumnData> getColumnDataList()
  {
    return this.columnData_;
  }

  @Override
  public int getSerializedSize()
  {
    int size = 0;
    Iterator<ColumnData> iterator = getColumnDataList().iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        // The tag is sized only after the loop, matching writeTo, which emits it after the last
        // ColumnData; a 4-byte tag adds 1 + 1 + 4 = 6.
        if (hasCardTag())
          size += CodedOutputStreamMicro.computeBytesSize(2, getCardTag());
        this.cachedSize = size;
        return size;
      }
      size += CodedOutputStreamMicro.computeMessageSize(1, iterator.next());
    }
  }

  public boolean hasCardTag()
  {
    return this.hasCardTag;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public ColumnCard mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Unknown tags are skipped; if parseUnknownField returns false, the case falls through to
        // case 0 and parsing stops.
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      // Tag 10 is field 1, length-delimited; each occurrence adds one ColumnData.
      case 10:
        ColumnData columnData = new ColumnData();
        input.readMessage(columnData);
        addColumnData(columnData);
        break;
      // Tag 18 is field 2, length-delimited; a later occurrence replaces an earlier tag.
      case 18:
        setCardTag(input.readBytes());
      }
    }
  }

  public ColumnCard setCardTag(ByteStringMicro cardTag)
  {
    this.hasCardTag = true;
    this.cardTag_ = cardTag;
    return this;
  }

  /**
   * index must already exist in the list; a null columnData is ignored.
   */
  public ColumnCard setColumnData(int index, ColumnData columnData)
  {
    if (columnData == null)
      return this;
    this.columnData_.set(index, columnData);
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    Iterator<ColumnData> iterator = getColumnDataList().iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        if (hasCardTag())
          output.writeBytes(2, getCardTag());
        return;
      }
      output.writeMessage(1, iterator.next());
    }
  }

  public static ColumnCard parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new ColumnCard().mergeFrom(input);
  }
}
