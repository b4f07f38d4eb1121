/*
 * Carries a reply made of a nested CommitGroupError and a nested CommitGroupDataRes, both encoded
 * as length-delimited protobuf fields through the micro runtime. Setters turn null into a clear,
 * so a raised has-flag means a non-null object. That invariant lets isInitialized test presence
 * first and then ask each nested message whether it is complete. Parsing builds a new nested
 * object for each field tag, and writing and sizing skip fields whose flag is unset.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CommitGroupMsgResIdl extends MessageMicro
{
  public static final int ERROR_FIELD_NUMBER = 1;
  private boolean hasError;
  private CommitGroupError error_ = null;

  public static final int DATA_FIELD_NUMBER = 2;
  private boolean hasData;
  private CommitGroupDataRes data_ = null;

  /**
   * -1 means the size has not been computed since construction or the last clear.
   */
  private int cachedSize = -1;

  public static CommitGroupMsgResIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CommitGroupMsgResIdl)new CommitGroupMsgResIdl().mergeFrom(data);
  }

  public final CommitGroupMsgResIdl clear()
  {
    clearError();
    clearData();
    this.cachedSize = -1;
    return this;
  }

  public CommitGroupError getError()
  {
    return this.error_;
  }

  public CommitGroupMsgResIdl setError(CommitGroupError value)
  {
    if (value == null)
    {
      return clearError();
    }
    this.hasError = true;
    this.error_ = value;
    return this;
  }

  public boolean hasError()
  {
    return this.hasError;
  }

  public CommitGroupMsgResIdl clearError()
  {
    this.hasError = false;
    this.error_ = null;
    return this;
  }

  public CommitGroupDataRes getData()
  {
    return this.data_;
  }

  public CommitGroupMsgResIdl setData(CommitGroupDataRes value)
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

  public CommitGroupMsgResIdl clearData()
  {
    this.hasData = false;
    this.data_ = null;
    return this;
  }

  /**
   * Both fields are required. The presence checks run first because getError and getData return
   * null when the matching flag is unset, and a missing errnum or errmsg inside the error makes
   * the whole reply uninitialized.
   */
  public final boolean isInitialized()
  {
    if (!this.hasError) return false;
    if (!this.hasData) return false;
    if (!getError().isInitialized()) return false;
    if (!getData().isInitialized()) return false;
    return true;
  }

  /**
   * Tags 10 and 18 are fields 1 and 2 in length-delimited form. readMessage fills the new object,
   * so a later duplicate replaces the earlier value rather than merging with it.
   */
  @Override
  public CommitGroupMsgResIdl mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        CommitGroupError error = new CommitGroupError();
        reader.readMessage(error);
        setError(error);
        break;
      case 18:
        CommitGroupDataRes value = new CommitGroupDataRes();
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
    if (hasError())
      writer.writeMessage(1, getError());
    if (hasData())
      writer.writeMessage(2, getData());
  }

  /**
   * Each nested field costs one tag byte, a varint length and the nested size; an error message of
   * 6 bytes therefore adds 8.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasError())
      size += CodedOutputStreamMicro.computeMessageSize(1, getError());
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

  public static CommitGroupMsgResIdl parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CommitGroupMsgResIdl().mergeFrom(reader); } 
}
