/*
 * Holds a protobuf-micro message with four optional fields: two strings (field numbers 1 and 2)
 * and two int32 values (3 and 4). Each setter stores a value and raises that field's presence
 * flag. getSerializedSize and writeTo include only flagged fields. mergeFrom reads tagged fields
 * into the same setters, so a parsed message writes back the fields it received. getSerializedSize
 * also refreshes cachedSize, which getCachedSize reuses.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class TrackUpdate extends MessageMicro {
  public static final int GUID_FIELD_NUMBER = 2;
  public static final int MODIFY_TIME_FIELD_NUMBER = 4;
  public static final int SID_FIELD_NUMBER = 1;
  public static final int SUCCESS_FIELD_NUMBER = 3;
  private boolean hasGuid;
  private boolean hasModifyTime;
  private boolean hasSid;
  private boolean hasSuccess;
  private int cachedSize;
  private String guid_;
  private int modifyTime_;
  private String sid_;
  private int success_;

  public TrackUpdate()
  {
    this.sid_ = "";
    this.guid_ = "";
    this.success_ = 0;
    this.modifyTime_ = 0;

    // -1 means no size has been computed yet; getCachedSize treats any negative value as a request
    // to compute it.
    this.cachedSize = -1;
  }

  public static TrackUpdate parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (TrackUpdate)new TrackUpdate().mergeFrom(data);
  }

  public static TrackUpdate parseFrom(CodedInputStreamMicro input) throws IOException {
    return new TrackUpdate().mergeFrom(input);
  }

  public final TrackUpdate clear()
  {
    clearSid();
    clearGuid();
    clearSuccess();
    clearModifyTime();
    // Resetting the cache here makes the next getCachedSize recount the now-empty message instead
    // of returning the old size.
    this.cachedSize = -1;
    return this;
  }

  public TrackUpdate clearGuid()
  {
    this.hasGuid = false;
    this.guid_ = "";
    return this;
  }

  public TrackUpdate clearModifyTime()
  {
    this.hasModifyTime = false;
    this.modifyTime_ = 0;
    return this;
  }

  public TrackUpdate clearSid()
  {
    this.hasSid = false;
    this.sid_ = "";
    return this;
  }

  public TrackUpdate clearSuccess()
  {
    this.hasSuccess = false;
    this.success_ = 0;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    // The first call computes and stores the size. Later calls return the stored value until
    // something sets cachedSize back to -1.
    if (this.cachedSize < 0)
    {
      getSerializedSize();
    }
    return this.cachedSize;
  }

  public String getGuid()
  {
    return this.guid_;
  }

  public int getModifyTime()
  {
    return this.modifyTime_;
  }

  @Override
  public int getSerializedSize()
  {
    int size = 0;

    if (hasSid())
    {
      // The computed size covers the field's tag, its length prefix and the encoded string bytes.
      size += CodedOutputStreamMicro.computeStringSize(1, getSid());
    }

    if (hasGuid())
    {
      size += CodedOutputStreamMicro.computeStringSize(2, getGuid());
    }
    if (hasSuccess())
    {
      size += CodedOutputStreamMicro.computeInt32Size(3, getSuccess());
    }
    if (hasModifyTime())
    {
      size += CodedOutputStreamMicro.computeInt32Size(4, getModifyTime());
    }
    this.cachedSize = size;
    return size;
  }

  public String getSid()
  {
    return this.sid_;
  }

  public int getSuccess()
  {
    return this.success_;
  }

  public boolean hasGuid()
  {
    return this.hasGuid;
  }

  public boolean hasModifyTime()
  {
    return this.hasModifyTime;
  }

  public boolean hasSid()
  {
    return this.hasSid;
  }

  public boolean hasSuccess()
  {
    return this.hasSuccess;
  }

  /**
   * No field is required, so every instance counts as initialized, including an empty one.
   */
  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public TrackUpdate mergeFrom(CodedInputStreamMicro input) throws IOException
  {
    while (true)
    {
      // A tag is the field number shifted left by three, OR-ed with the wire type. For example, 10
      // = (1<<3)|2 is field 1 as length-delimited, and 24 = (3<<3)|0 is field 3 as a varint.
      int tag = input.readTag();
      switch (tag)
      {
      // A tag of 0 marks the end of the input.
      case 0:
        return this;
      case 10:
        setSid(input.readString());
        break;
      case 18:
        setGuid(input.readString());
        break;
      case 24:
        setSuccess(input.readInt32());
        break;
      case 32:
        setModifyTime(input.readInt32());
        break;
      default:
        // If the unknown field is handled, reading continues. Otherwise the merge stops and keeps
        // the fields read so far.
        if (parseUnknownField(input, tag))
          continue;
        return this;
      }
    }
  }

  public TrackUpdate setGuid(String guid)
  {
    this.hasGuid = true;
    this.guid_ = guid;
    return this;
  }

  public TrackUpdate setModifyTime(int modifyTime)
  {
    this.hasModifyTime = true;
    this.modifyTime_ = modifyTime;
    return this;
  }

  public TrackUpdate setSid(String sid)
  {
    this.hasSid = true;
    this.sid_ = sid;
    return this;
  }

  public TrackUpdate setSuccess(int success)
  {
    this.hasSuccess = true;
    this.success_ = success;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    // Writes only flagged fields, in the same order and with the same field numbers that
    // getSerializedSize counts.
    if (hasSid())
    {
      output.writeString(1, getSid());
    }
    if (hasGuid())
    {
      output.writeString(2, getGuid());
    }
    if (hasSuccess())
    {
      output.writeInt32(3, getSuccess());
    }
    if (hasModifyTime())
    {
      output.writeInt32(4, getModifyTime());
    }
  }
}
