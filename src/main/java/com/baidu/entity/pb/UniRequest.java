/*
 * Wraps two opaque byte-string payloads, request (field 1) and common (field 2), in a protobuf
 * envelope. The payloads are not parsed here; callers encode and decode their contents. Has-flags
 * decide which payloads are sized and written, request before common, and neither is required.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UniRequest
  extends MessageMicro
{
  public static final int COMMON_FIELD_NUMBER = 2;
  public static final int REQUEST_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  /**
   * Unset payloads hold the shared empty byte string, so the getters return an empty value, not
   * null, for a field that was never set.
   */
  private ByteStringMicro common_ = ByteStringMicro.EMPTY;
  private boolean hasCommon;
  private boolean hasRequest;
  private ByteStringMicro request_ = ByteStringMicro.EMPTY;
  
  public static UniRequest parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UniRequest().mergeFrom(reader);
  }
  
  public static UniRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UniRequest)new UniRequest().mergeFrom(data);
  }
  
  /**
   * Resets both payloads and the cached size, so the next size query starts fresh.
   */
  public final UniRequest clear()
  {
    clearRequest();
    clearCommon();
    this.cachedSize = -1;
    return this;
  }
  
  public UniRequest clearCommon()
  {
    this.hasCommon = false;
    this.common_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public UniRequest clearRequest()
  {
    this.hasRequest = false;
    this.request_ = ByteStringMicro.EMPTY;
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
  
  public ByteStringMicro getCommon()
  {
    return this.common_;
  }
  
  public ByteStringMicro getRequest()
  {
    return this.request_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Each set payload adds its tag, a varint length and its bytes; a 200-byte request alone
    // measures 1 + 2 + 200 = 203, because lengths from 128 to 16383 take two varint bytes.
    int j = 0;
    if (hasRequest()) {
      j = 0 + CodedOutputStreamMicro.bytesSize(1, getRequest());
    }
    int i = j;
    if (hasCommon()) {
      i = j + CodedOutputStreamMicro.bytesSize(2, getCommon());
    }
    this.cachedSize = i;
    return i;
  }
  
  public boolean hasCommon()
  {
    return this.hasCommon;
  }
  
  public boolean hasRequest()
  {
    return this.hasRequest;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public UniRequest mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Loops over tags until end of input (tag 0) or until parseUnknownField declines a tag; tags
    // 10 and 18 are fields 1 and 2, length-delimited.
    for (;;)
    {
      int i = reader.readTag();
      switch (i)
      {
      default: 
        if (!parseUnknownField(reader, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        setRequest(reader.readBytes());
        break;
      case 18: 
        setCommon(reader.readBytes());
      }
    }
  }
  
  public UniRequest setCommon(ByteStringMicro common)
  {
    this.hasCommon = true;
    this.common_ = common;
    return this;
  }
  
  public UniRequest setRequest(ByteStringMicro request)
  {
    this.hasRequest = true;
    this.request_ = request;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasRequest()) {
      writer.writeBytes(1, getRequest());
    }
    if (hasCommon()) {
      writer.writeBytes(2, getCommon());
    }
  }
}
