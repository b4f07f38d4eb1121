/*
 * Holds two optional raw byte-string fields, text (field 1) and action (field 2), and encodes them
 * in protobuf wire format. Values are kept as ByteStringMicro and never decoded, so their bytes
 * pass through unchanged. Setters raise has-flags and clear methods drop them. Only flagged fields
 * are sized and written, text before action.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UiButton
  extends MessageMicro
{
  public static final int ACTION_FIELD_NUMBER = 2;
  public static final int TEXT_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  /**
   * Unset byte fields hold the shared empty byte string rather than null.
   */
  private ByteStringMicro action_ = ByteStringMicro.EMPTY;
  private boolean hasAction;
  private boolean hasText;
  private ByteStringMicro text_ = ByteStringMicro.EMPTY;
  
  public static UiButton parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UiButton().mergeFrom(reader);
  }
  
  public static UiButton parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UiButton)new UiButton().mergeFrom(data);
  }
  
  public final UiButton clear()
  {
    clearText();
    clearAction();
    this.cachedSize = -1;
    return this;
  }
  
  public UiButton clearAction()
  {
    this.hasAction = false;
    this.action_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public UiButton clearText()
  {
    this.hasText = false;
    this.text_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public ByteStringMicro getAction()
  {
    return this.action_;
  }
  
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Each set field costs its tag, a varint length and its bytes; for example, a set but empty
    // text adds two bytes, one for the tag and one for the zero length.
    int j = 0;
    if (hasText()) {
      j = 0 + CodedOutputStreamMicro.bytesSize(1, getText());
    }
    int i = j;
    if (hasAction()) {
      i = j + CodedOutputStreamMicro.bytesSize(2, getAction());
    }
    this.cachedSize = i;
    return i;
  }
  
  public ByteStringMicro getText()
  {
    return this.text_;
  }
  
  public boolean hasAction()
  {
    return this.hasAction;
  }
  
  public boolean hasText()
  {
    return this.hasText;
  }
  
  /**
   * Neither field is required, so any state, an empty button included, counts as initialized.
   */
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public UiButton mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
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
      // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type; a field that
      // repeats keeps its last value.
      case 10: 
        setText(reader.readBytes());
        break;
      case 18: 
        setAction(reader.readBytes());
      }
    }
  }
  
  public UiButton setAction(ByteStringMicro action)
  {
    this.hasAction = true;
    this.action_ = action;
    return this;
  }
  
  public UiButton setText(ByteStringMicro text)
  {
    this.hasText = true;
    this.text_ = text;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasText()) {
      writer.writeBytes(1, getText());
    }
    if (hasAction()) {
      writer.writeBytes(2, getAction());
    }
  }
}
