/*
 * Holds one protobuf-micro message with two a_2 values (fields 1 and 2), an int (field 3) and a
 * nested JumpInfo message (field 4), each paired with a has-flag that decides whether it is sized
 * and written. parseFrom builds an empty instance and fills it through mergeFrom; setters raise
 * the flags, while clear methods drop them and restore the defaults. getSerializedSize and writeTo
 * visit only flagged fields in ascending field order, and the computed size is kept in cachedSize
 * for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.a_2;
import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class DestItems
  extends MessageMicro
{
  public static final int JUMP_INFO_FIELD_NUMBER = 4;
  public static final int SUMMARY_TEXT_FIELD_NUMBER = 1;
  public static final int TAG_TEXT_FIELD_NUMBER = 2;
  public static final int TEXT_TYPE_FIELD_NUMBER = 3;
  /**
   * -1 marks the size as not yet computed; only getSerializedSize overwrites it and clear resets
   * it, so setters leave any earlier value in place.
   */
  private int cachedSize = -1;
  private boolean hasJumpInfo;
  private boolean hasSummaryText;
  private boolean hasTagText;
  private boolean hasTextType;
  private JumpInfo jumpInfo_ = null;
  private a_2 summaryText_ = a_2.c;
  private a_2 tagText_ = a_2.c;
  private int textType_ = 0;
  
  public static DestItems parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DestItems)new DestItems().mergeFrom(data);
  }
  
  public static DestItems parseFrom(b_2 input)
    throws IOException
  {
    return new DestItems().mergeFrom(input);
  }
  
  public final DestItems clear()
  {
    clearSummaryText();
    clearTagText();
    clearTextType();
    clearJumpInfo();
    this.cachedSize = -1;
    return this;
  }
  
  public DestItems clearJumpInfo()
  {
    this.hasJumpInfo = false;
    this.jumpInfo_ = null;
    return this;
  }
  
  public DestItems clearSummaryText()
  {
    this.hasSummaryText = false;
    this.summaryText_ = a_2.c;
    return this;
  }
  
  public DestItems clearTagText()
  {
    this.hasTagText = false;
    this.tagText_ = a_2.c;
    return this;
  }
  
  public DestItems clearTextType()
  {
    this.hasTextType = false;
    this.textType_ = 0;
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
  
  public JumpInfo getJumpInfo()
  {
    return this.jumpInfo_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // The running total alternates between i and j; each flagged field adds its encoded size. With
    // only textType set, the first two branches are skipped, i becomes c_2.f(3, textType), and
    // that value is carried into j and returned.
    int j = 0;
    int i = j;
    if (hasSummaryText()) {
      i = 0 + c_2.b(1, getSummaryText());
    }
    j = i;
    if (hasTagText()) {
      j = i + c_2.b(2, getTagText());
    }
    i = j;
    if (hasTextType()) {
      i = j + c_2.f(3, getTextType());
    }
    j = i;
    if (hasJumpInfo()) {
      j = i + c_2.i(4, getJumpInfo());
    }
    this.cachedSize = j;
    return j;
  }
  
  public a_2 getSummaryText()
  {
    return this.summaryText_;
  }
  
  public a_2 getTagText()
  {
    return this.tagText_;
  }
  
  public int getTextType()
  {
    return this.textType_;
  }
  
  public boolean hasJumpInfo()
  {
    return this.hasJumpInfo;
  }
  
  public boolean hasSummaryText()
  {
    return this.hasSummaryText;
  }
  
  public boolean hasTagText()
  {
    return this.hasTagText;
  }
  
  public boolean hasTextType()
  {
    return this.hasTextType;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public DestItems mergeFrom(b_2 input)
    throws IOException
  {
    for (;;)
    {
      // Tags follow the protobuf form fieldNumber << 3 | wireType: 10 and 18 are fields 1 and 2
      // length-delimited, 24 is field 3 as a varint, and 34 is field 4 length-delimited; a 0 tag
      // ends the loop.
      int tag = input.n();
      switch (tag)
      {
      case 0: 
        return this;
      case 10: 
        setSummaryText(input.b());
        break;
      case 18: 
        setTagText(input.b());
        break;
      case 24: 
        setTextType(input.j());
        break;
      case 34: 
        // A fresh JumpInfo is filled and then attached, so a repeated field 4 replaces the earlier
        // value instead of merging into it.
        JumpInfo jumpInfo = new JumpInfo();
        input.e(jumpInfo);
        setJumpInfo(jumpInfo);
        break;
      default: 
        // Unrecognized tags go to the inherited parseUnknownField; a false result stops parsing
        // and returns whatever was read so far.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public DestItems setJumpInfo(JumpInfo jumpInfo)
  {
    // Null is treated as a clear, so hasJumpInfo stays false and writeTo skips field 4.
    if (jumpInfo == null) {
      return clearJumpInfo();
    }
    this.hasJumpInfo = true;
    this.jumpInfo_ = jumpInfo;
    return this;
  }
  
  public DestItems setSummaryText(a_2 summaryText)
  {
    this.hasSummaryText = true;
    this.summaryText_ = summaryText;
    return this;
  }
  
  public DestItems setTagText(a_2 tagText)
  {
    this.hasTagText = true;
    this.tagText_ = tagText;
    return this;
  }
  
  public DestItems setTextType(int textType)
  {
    this.hasTextType = true;
    this.textType_ = textType;
    return this;
  }
  
  @Override
  public void writeTo(c_2 output)
    throws IOException
  {
    if (hasSummaryText()) {
      output.t(1, getSummaryText());
    }
    if (hasTagText()) {
      output.t(2, getTagText());
    }
    if (hasTextType()) {
      output.w(3, getTextType());
    }
    if (hasJumpInfo()) {
      output.y(4, getJumpInfo());
    }
  }
}
