/*
 * Wraps one optional 64-bit id (field 1) for protobuf serialization. mergeFrom reads it as a
 * varint, and writeTo emits it only when hasId is set; getSerializedSize computes that same length
 * and caches it for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CloudDataDetails extends MessageMicro
{
  public static final int ID_FIELD_NUMBER = 1;
  private boolean hasId;
  /**
   * Stays 0 when absent; hasId, not this value, decides whether the field is written.
   */
  private long id_ = 0L;
  private int cachedSize = -1;

  public static CloudDataDetails parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (CloudDataDetails)new CloudDataDetails()
      .mergeFrom(data);
  }

  public final CloudDataDetails clear()
  {
    clearId();
    this.cachedSize = -1;
    return this;
  }

  public CloudDataDetails clearId()
  {
    this.hasId = false;
    this.id_ = 0L;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public long getId()
  {
    return this.id_;
  }

  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasId())
      size = 0 + CodedOutputStreamMicro.computeInt64Size(1, getId());
    this.cachedSize = size;
    return size;
  }

  public boolean hasId()
  {
    return this.hasId;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public CloudDataDetails mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (parseUnknownField(input, tag))
          continue;
      case 0:
        return this;
      // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0); as the last case it falls out
      // of the switch, and the loop reads the next tag.
      case 8:
        setId(input.readInt64());
      }
    }
  }

  public CloudDataDetails setId(long id)
  {
    this.hasId = true;
    this.id_ = id;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasId())
      output.writeInt64(1, getId());
  }

  public static CloudDataDetails parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new CloudDataDetails().mergeFrom(input);
  }
}
