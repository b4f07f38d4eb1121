/*
 * Builds a request that pairs a client identifier string with a nested CommitGroupDataReq payload,
 * encoded in protobuf wire format through the micro runtime. Has-flags decide which field values
 * are written, sized and checked. During parsing the nested payload is read into a new object, and
 * it is sized as tag, length prefix and body. isInitialized passes only when both fields are
 * present and the nested payload itself reports initialized.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CommitGroupMsgReqIdl extends MessageMicro
{
  public static final int CUID_FIELD_NUMBER = 1;
  private boolean hasCuid;
  private String cuid_ = "";

  public static final int DATA_FIELD_NUMBER = 2;
  private boolean hasData;
  private CommitGroupDataReq data_ = null;

  private int cachedSize = -1;

  public static CommitGroupMsgReqIdl parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CommitGroupMsgReqIdl().mergeFrom(reader);
  }

  public static CommitGroupMsgReqIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CommitGroupMsgReqIdl)new CommitGroupMsgReqIdl().mergeFrom(data);
  }

  public final CommitGroupMsgReqIdl clear()
  {
    clearCuid();
    clearData();
    this.cachedSize = -1;
    return this;
  }

  public String getCuid()
  {
    return this.cuid_;
  }

  public CommitGroupMsgReqIdl setCuid(String value)
  {
    this.hasCuid = true;
    this.cuid_ = value;
    return this;
  }

  public boolean hasCuid()
  {
    return this.hasCuid;
  }

  public CommitGroupMsgReqIdl clearCuid()
  {
    this.hasCuid = false;
    this.cuid_ = "";
    return this;
  }

  public CommitGroupDataReq getData()
  {
    return this.data_;
  }

  /**
   * A null argument clears the field instead of storing it, so hasData being true always comes
   * with a non-null data_.
   */
  public CommitGroupMsgReqIdl setData(CommitGroupDataReq value)
  {
    if (value == null)
    {
      return clearData();
    }
    this.hasData = true;
    this.data_ = value;
    return this;
  }

  public boolean hasData()
  {
    return this.hasData;
  }

  public CommitGroupMsgReqIdl clearData()
  {
    this.hasData = false;
    this.data_ = null;
    return this;
  }

  /**
   * The has-flag check must run before getData().isInitialized(), since data_ is null whenever
   * hasData is false.
   */
  public final boolean isInitialized()
  {
    if (!this.hasCuid) return false;
    if (!this.hasData) return false;
    if (!getData().isInitialized()) return false;
    return true;
  }

  /**
   * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Each tag-18 occurrence parses
   * into a new object and replaces the previous payload, so repeated copies are not merged.
   */
  @Override
  public CommitGroupMsgReqIdl mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        setCuid(reader.readString());
        break;
      case 18:
        CommitGroupDataReq value = new CommitGroupDataReq();
        reader.readMessage(value);
        setData(value);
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
    if (hasCuid())
      writer.writeString(1, getCuid());
    if (hasData())
      writer.writeMessage(2, getData());
  }

  @Override
  public int getSerializedSize()
  {
    // For cuid "abc" the string part is 5 bytes (tag, length and three bytes); the nested part is
    // one tag byte, the varint of the payload size, and the payload itself.
    int size = 0;
    if (hasCuid())
      size += CodedOutputStreamMicro.computeStringSize(1, getCuid());
    if (hasData()) {
      size += CodedOutputStreamMicro.computeMessageSize(2, getData());
    }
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
