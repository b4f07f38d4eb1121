/*
 * Wraps one optional nested HistoryCommonTag and encodes it as a length-delimited protobuf field
 * through the micro runtime. The has-flag and the stored object stay in step because a null
 * argument to the setter clears the field. Writing and sizing emit the field only when the flag is
 * set. isInitialized reports true without looking at the nested message.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CommonDisplayProtocol extends MessageMicro
{
  public static final int HISTORY_COMMON_TAG_FIELD_NUMBER = 1;
  private boolean hasHistoryCommonTag;
  private HistoryCommonTag historyCommonTag_ = null;

  private int cachedSize = -1;

  public static CommonDisplayProtocol parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CommonDisplayProtocol().mergeFrom(reader);
  }

  public static CommonDisplayProtocol parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CommonDisplayProtocol)new CommonDisplayProtocol().mergeFrom(data);
  }

  public final CommonDisplayProtocol clear()
  {
    clearHistoryCommonTag();
    this.cachedSize = -1;
    return this;
  }

  public HistoryCommonTag getHistoryCommonTag()
  {
    return this.historyCommonTag_;
  }

  /**
   * Passing null is the same as calling clearHistoryCommonTag, which keeps hasHistoryCommonTag
   * false whenever the object is null.
   */
  public CommonDisplayProtocol setHistoryCommonTag(HistoryCommonTag value)
  {
    if (value == null)
    {
      return clearHistoryCommonTag();
    }
    this.hasHistoryCommonTag = true;
    this.historyCommonTag_ = value;
    return this;
  }

  public boolean hasHistoryCommonTag()
  {
    return this.hasHistoryCommonTag;
  }

  public CommonDisplayProtocol clearHistoryCommonTag()
  {
    this.hasHistoryCommonTag = false;
    this.historyCommonTag_ = null;
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  /**
   * Tag 10 is field 1, length-delimited; each occurrence replaces the stored tag with a newly
   * parsed object.
   */
  @Override
  public CommonDisplayProtocol mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        HistoryCommonTag value = new HistoryCommonTag();
        reader.readMessage(value);
        setHistoryCommonTag(value);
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
    if (hasHistoryCommonTag())
      writer.writeMessage(1, getHistoryCommonTag());
  }

  /**
   * With no tag set the message serializes to zero bytes; otherwise the size is one tag byte, the
   * varint length and the nested size.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasHistoryCommonTag()) {
      size += CodedOutputStreamMicro.computeMessageSize(1, getHistoryCommonTag());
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
