/*
 * Keeps a repeated list of int32 values and encodes each element as its own field-1 varint entry
 * through the micro runtime. The list starts as the immutable empty list and is replaced by an
 * ArrayList on the first add; clear goes back to the shared empty instance. Parsing appends every
 * tag-8 value in order, and the size counts each element's varint plus its tag byte.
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

public final class CostList extends MessageMicro
{
  public static final int COST_LIST_FIELD_NUMBER = 1;
  private List<Integer> costList_ = Collections.emptyList();

  private int cachedSize = -1;

  public static CostList parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CostList().mergeFrom(reader);
  }

  public static CostList parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CostList)new CostList().mergeFrom(data);
  }

  public final CostList clear()
  {
    clearCostList();
    this.cachedSize = -1;
    return this;
  }

  public List<Integer> getCostListList()
  {
    return this.costList_; } 
  public int getCostListCount() {
    return this.costList_.size();
  }
  public int getCostList(int index) {
    return this.costList_.get(index).intValue();
  }
  /**
   * index must point at an existing element; while the list is still the immutable empty list
   * there is nothing to replace.
   */
  public CostList setCostList(int index, int value) {
    this.costList_.set(index, value);
    return this;
  }
  /**
   * The immutable empty list cannot be added to, so the first add replaces it with a new ArrayList
   * before appending.
   */
  public CostList addCostList(int value) {
    if (this.costList_.isEmpty()) {
      this.costList_ = new ArrayList<>();
    }
    this.costList_.add(Integer.valueOf(value));
    return this;
  }

  public CostList clearCostList() {
    this.costList_ = Collections.emptyList();
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public CostList mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        addCostList(reader.readInt32());
        break;
      default:
        if (!parseUnknownField(reader, tag))
          return this;
        break;
      }
    }
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer) throws IOException
  {
    for (Integer element : getCostListList()) {
      writer.writeRepeatedInt32(1, element);
    }
  }

  /**
   * For elements 1 and 300 the varints take 1 and 2 bytes, and the two tag bytes bring the total
   * to 5.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    for (Integer element : getCostListList()) {
      size += CodedOutputStreamMicro.computeInt32SizeNoTag(element);
    }
    // one tag byte per element
    size += getCostListList().size();
    this.cachedSize = size;
    return size;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }
}
