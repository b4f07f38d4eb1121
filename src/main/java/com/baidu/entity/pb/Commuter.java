/*
 * Holds a display switch and a jump target string, encoded as protobuf field 1 (a varint boolean)
 * and field 2 (a string) through the micro runtime. Has-flags record which fields were set, and
 * only those are written and counted in the size. Neither field is required, so isInitialized is
 * always true.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Commuter extends MessageMicro
{
  public static final int DISPLAY_FIELD_NUMBER = 1;
  private boolean hasDisplay;
  private boolean display_ = false;

  public static final int JUMPTO_FIELD_NUMBER = 2;
  private boolean hasJumpto;
  private String jumpto_ = "";

  private int cachedSize = -1;

  public static Commuter parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new Commuter().mergeFrom(reader);
  }

  public static Commuter parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (Commuter)new Commuter().mergeFrom(data);
  }

  public final Commuter clear()
  {
    clearDisplay();
    clearJumpto();
    this.cachedSize = -1;
    return this;
  }

  public boolean getDisplay()
  {
    return this.display_;
  }

  /**
   * setDisplay(false) still raises the flag, so the false value is written explicitly rather than
   * left out.
   */
  public Commuter setDisplay(boolean value)
  {
    this.hasDisplay = true;
    this.display_ = value;
    return this;
  }

  public boolean hasDisplay()
  {
    return this.hasDisplay;
  }

  public Commuter clearDisplay()
  {
    this.hasDisplay = false;
    this.display_ = false;
    return this;
  }

  public String getJumpto()
  {
    return this.jumpto_;
  }

  public Commuter setJumpto(String value)
  {
    this.hasJumpto = true;
    this.jumpto_ = value;
    return this;
  }

  public boolean hasJumpto()
  {
    return this.hasJumpto;
  }

  public Commuter clearJumpto()
  {
    this.hasJumpto = false;
    this.jumpto_ = "";
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  /**
   * Tag 8 reads field 1 as a varint boolean and tag 18 reads field 2 as a string; a later
   * occurrence of either overwrites the earlier value.
   */
  @Override
  public Commuter mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        setDisplay(reader.readBool());
        break;
      case 18:
        setJumpto(reader.readString());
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
    if (hasDisplay())
      writer.writeBool(1, getDisplay());
    if (hasJumpto())
      writer.writeString(2, getJumpto());
  }

  /**
   * A boolean costs a tag byte plus one value byte whatever its value, so its size needs only the
   * field number. With display set and jumpto "ab", the total is 2 + 4 = 6 bytes.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasDisplay())
      size += CodedOutputStreamMicro.computeBoolSize(1);
    if (hasJumpto()) {
      size += CodedOutputStreamMicro.computeStringSize(2, getJumpto());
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
