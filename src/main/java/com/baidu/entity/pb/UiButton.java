package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteData;
import rc.CodedReader;
import rc.CodedWriter;
import rc.TypeAttrAdapter;

/**
 * A text field (1) and an action field (2), both raw bytes, each with a has-flag. Neither is
 * required.
 */
public final class UiButton
  extends TypeAttrAdapter
{
  public static final int ACTION_FIELD_NUMBER = 2;
  public static final int TEXT_FIELD_NUMBER = 1;
  private int cachedSize = -1;
  /**
   * Unset fields hold ByteData.EMPTY rather than null, so the getters can be used without a has
   * check.
   */
  private ByteData action_ = ByteData.EMPTY;
  private boolean hasAction;
  private boolean hasText;
  private ByteData text_ = ByteData.EMPTY;
  
  public static UiButton parseFrom(CodedReader reader)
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
    this.action_ = ByteData.EMPTY;
    return this;
  }
  
  public UiButton clearText()
  {
    this.hasText = false;
    this.text_ = ByteData.EMPTY;
    return this;
  }
  
  public ByteData getAction()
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
    int j = 0;
    // Only fields with their has-flag set are counted, so explicitly set empty bytes still add a
    // tag and length byte. This must match writeTo.
    if (hasText()) {
      j = 0 + CodedWriter.bytesSize(1, getText());
    }
    int i = j;
    if (hasAction()) {
      i = j + CodedWriter.bytesSize(2, getAction());
    }
    this.cachedSize = i;
    return i;
  }
  
  public ByteData getText()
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
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public UiButton mergeFrom(CodedReader reader)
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
      // Tags 10 and 18 are fields 1 and 2, both length-delimited.
      case 10: 
        setText(reader.readBytes());
        break;
      case 18: 
        // A repeated field 2 overwrites the earlier value instead of appending.
        setAction(reader.readBytes());
      }
    }
  }
  
  public UiButton setAction(ByteData action)
  {
    this.hasAction = true;
    this.action_ = action;
    return this;
  }
  
  public UiButton setText(ByteData text)
  {
    this.hasText = true;
    this.text_ = text;
    return this;
  }
  
  @Override
  public void writeTo(CodedWriter writer)
    throws IOException
  {
    // Text is written before action, in field-number order, and only when its has-flag is set.
    if (hasText()) {
      writer.writeBytes(1, getText());
    }
    if (hasAction()) {
      writer.writeBytes(2, getAction());
    }
  }
}
