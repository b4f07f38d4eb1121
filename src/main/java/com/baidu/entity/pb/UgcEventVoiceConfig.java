/*
 * Holds a voice configuration of up to three optional fields (an int32 priority as field 1, a
 * content string as field 2 and a recognition option string as field 3) and converts it to and
 * from protobuf wire format through the rc micro runtime. Each field pairs a value with a
 * has-flag: setters raise the flag, and clear methods drop it and restore the default. Only
 * flagged fields are sized and written, in field-number order. mergeFrom fills fields from a
 * stream, and getSerializedSize stores the byte count in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UgcEventVoiceConfig
  extends MessageMicro
{
  public static final int CONTENT_FIELD_NUMBER = 2;
  public static final int VOICE_PRIORITY_FIELD_NUMBER = 1;
  public static final int VOICE_RECOGITION_OPT_FIELD_NUMBER = 3;
  /**
   * Minus one marks the size as not yet computed; getSerializedSize overwrites it and clear sets
   * it back.
   */
  private int cachedSize = -1;
  private String content_ = "";
  private boolean hasContent;
  private boolean hasVoicePriority;
  private boolean hasVoiceRecogitionOpt;
  private int voicePriority_ = 0;
  private String voiceRecogitionOpt_ = "";
  
  public static UgcEventVoiceConfig parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new UgcEventVoiceConfig().mergeFrom(reader);
  }
  
  public static UgcEventVoiceConfig parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (UgcEventVoiceConfig)new UgcEventVoiceConfig().mergeFrom(data);
  }
  
  /**
   * Resets every field to its default and unset state and forgets the cached size, so the next
   * getCachedSize recomputes it.
   */
  public final UgcEventVoiceConfig clear()
  {
    clearVoicePriority();
    clearContent();
    clearVoiceRecogitionOpt();
    this.cachedSize = -1;
    return this;
  }
  
  public UgcEventVoiceConfig clearContent()
  {
    this.hasContent = false;
    this.content_ = "";
    return this;
  }
  
  public UgcEventVoiceConfig clearVoicePriority()
  {
    this.hasVoicePriority = false;
    this.voicePriority_ = 0;
    return this;
  }
  
  public UgcEventVoiceConfig clearVoiceRecogitionOpt()
  {
    this.hasVoiceRecogitionOpt = false;
    this.voiceRecogitionOpt_ = "";
    return this;
  }
  
  /**
   * Returns the size stored by the last getSerializedSize call, and computes it first only when
   * none is stored.
   */
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public String getContent()
  {
    return this.content_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Sums the encoded length, tag included, of each field whose has-flag is set; unset fields add
    // nothing, so an empty message measures zero.
    int j = 0;
    if (hasVoicePriority()) {
      j = 0 + CodedOutputStreamMicro.int32Size(1, getVoicePriority());
    }
    int i = j;
    if (hasContent()) {
      i = j + CodedOutputStreamMicro.stringSize(2, getContent());
    }
    j = i;
    if (hasVoiceRecogitionOpt()) {
      j = i + CodedOutputStreamMicro.stringSize(3, getVoiceRecogitionOpt());
    }
    this.cachedSize = j;
    return j;
  }
  
  public int getVoicePriority()
  {
    return this.voicePriority_;
  }
  
  public String getVoiceRecogitionOpt()
  {
    return this.voiceRecogitionOpt_;
  }
  
  public boolean hasContent()
  {
    return this.hasContent;
  }
  
  public boolean hasVoicePriority()
  {
    return this.hasVoicePriority;
  }
  
  public boolean hasVoiceRecogitionOpt()
  {
    return this.hasVoiceRecogitionOpt;
  }
  
  /**
   * Only content is required: the message counts as initialized once setContent or a parsed field
   * 2 has set hasContent, whatever the other two fields hold.
   */
  public final boolean isInitialized()
  {
    if (!this.hasContent) {
      return false;
    }
    return true;
  }
  
  @Override
  public UgcEventVoiceConfig mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Reads tags until end of input (tag 0) or until parseUnknownField declines a tag; a field
    // seen twice keeps its last value.
    for (;;)
    {
      int i = reader.readTag();
      switch (i)
      {
      // Unrecognised tags go to parseUnknownField, which skips them; a false result ends parsing
      // and keeps the fields read so far.
      default: 
        if (!parseUnknownField(reader, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // Tag 8 is field 1 with the varint wire type, because a tag is the field number shifted left
      // three bits plus the wire type; by the same rule 18 and 26 are fields 2 and 3 as
      // length-delimited strings.
      case 8: 
        setVoicePriority(reader.readInt32());
        break;
      case 18: 
        setContent(reader.readString());
        break;
      case 26: 
        setVoiceRecogitionOpt(reader.readString());
      }
    }
  }
  
  public UgcEventVoiceConfig setContent(String content)
  {
    this.hasContent = true;
    this.content_ = content;
    return this;
  }
  
  public UgcEventVoiceConfig setVoicePriority(int voicePriority)
  {
    this.hasVoicePriority = true;
    this.voicePriority_ = voicePriority;
    return this;
  }
  
  public UgcEventVoiceConfig setVoiceRecogitionOpt(String voiceRecogitionOpt)
  {
    this.hasVoiceRecogitionOpt = true;
    this.voiceRecogitionOpt_ = voiceRecogitionOpt;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    if (hasVoicePriority()) {
      writer.writeInt32(1, getVoicePriority());
    }
    if (hasContent()) {
      writer.writeString(2, getContent());
    }
    if (hasVoiceRecogitionOpt()) {
      writer.writeString(3, getVoiceRecogitionOpt());
    }
  }
}
