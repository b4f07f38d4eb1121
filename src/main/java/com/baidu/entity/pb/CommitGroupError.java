/*
 * Holds an error reply with a numeric code and a text message, and converts it to and from the
 * protobuf wire format through the micro runtime base class. Each field keeps a value plus a
 * has-flag. Setters raise the flag, clear methods drop it and restore the default, and only
 * flagged fields are written or counted in the size. isInitialized requires both fields, and the
 * parse methods fill a new instance by reading tags until the input ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CommitGroupError extends MessageMicro
{
  public static final int ERRNUM_FIELD_NUMBER = 1;
  private boolean hasErrnum;
  private int errnum_ = 0;

  public static final int ERRMSG_FIELD_NUMBER = 2;
  private boolean hasErrmsg;
  private String errmsg_ = "";

  /**
   * Serialized byte count, or -1 when not yet computed; clear resets it to -1 and each
   * getSerializedSize call stores a fresh value.
   */
  private int cachedSize = -1;

  public static CommitGroupError parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new CommitGroupError().mergeFrom(reader);
  }

  public static CommitGroupError parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (CommitGroupError)new CommitGroupError().mergeFrom(data);
  }

  public final CommitGroupError clear()
  {
    clearErrnum();
    clearErrmsg();
    this.cachedSize = -1;
    return this;
  }

  public int getErrnum()
  {
    return this.errnum_;
  }

  public CommitGroupError setErrnum(int value)
  {
    this.hasErrnum = true;
    this.errnum_ = value;
    return this;
  }

  public boolean hasErrnum()
  {
    return this.hasErrnum;
  }

  public CommitGroupError clearErrnum()
  {
    this.hasErrnum = false;
    this.errnum_ = 0;
    return this;
  }

  public String getErrmsg()
  {
    return this.errmsg_;
  }

  public CommitGroupError setErrmsg(String value)
  {
    this.hasErrmsg = true;
    this.errmsg_ = value;
    return this;
  }

  public boolean hasErrmsg()
  {
    return this.hasErrmsg;
  }

  public CommitGroupError clearErrmsg()
  {
    this.hasErrmsg = false;
    this.errmsg_ = "";
    return this;
  }

  public final boolean isInitialized()
  {
    if (!this.hasErrnum) return false;
    if (!this.hasErrmsg) return false;
    return true;
  }

  /**
   * Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited. A repeated field
   * overwrites the earlier value, and tag 0 marks the end of input. Any other tag goes to
   * parseUnknownField, which ends the loop when it returns false.
   */
  @Override
  public CommitGroupError mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        setErrnum(reader.readInt32());
        break;
      case 18:
        setErrmsg(reader.readString());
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
    if (hasErrnum())
      writer.writeInt32(1, getErrnum());
    if (hasErrmsg())
      writer.writeString(2, getErrmsg());
  }

  @Override
  public int getSerializedSize()
  {
    // For errnum 5 and errmsg "ok" the sum is 2 bytes (tag plus a one-byte varint) plus 4 (tag,
    // length and two bytes), giving 6; a negative errnum takes a ten-byte varint.
    int size = 0;
    if (hasErrnum())
      size += CodedOutputStreamMicro.computeInt32Size(1, getErrnum());
    if (hasErrmsg()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getErrmsg());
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
