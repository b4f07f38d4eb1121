/*
 * Holds a protobuf-micro message with three fields: an optional nested Option (field 1), a
 * repeated list of Contents entries (field 2) and an optional byte string (field 3). The two
 * nested message types are defined inside it. Each class keeps a has-flag per optional field.
 * writeTo and getSerializedSize emit only flagged optional fields plus every list entry, in
 * ascending field-number order, so the computed size matches the bytes written. mergeFrom reads
 * tags until the stream yields 0 and builds nested messages through their own mergeFrom via
 * readMessage. getCachedSize reuses the total stored by the last getSerializedSize call, and clear
 * resets it to -1.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PicInfo
  extends MessageMicro
{
  public static final int CONTENTS_FIELD_NUMBER = 2;
  public static final int IMGE_EXT_FIELD_NUMBER = 3;
  public static final int OPTION_FIELD_NUMBER = 1;
  /**
   * -1 means the size has not been computed yet; getCachedSize recomputes whenever the value is
   * negative.
   */
  private int cachedSize = -1;
  /**
   * Starts as the shared immutable empty list. addContents swaps in an ArrayList before the first
   * insert, and clearContents puts the immutable empty list back.
   */
  private List<Contents> contents_ = Collections.emptyList();
  private boolean hasImgeExt;
  private boolean hasOption;
  private ByteStringMicro imgeExt_ = ByteStringMicro.EMPTY;
  private Option option_ = null;
  
  public static PicInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    // The byte-array overload is inherited from MessageMicro, which is why the result is cast back
    // to PicInfo.
    return (PicInfo)new PicInfo().mergeFrom(data);
  }
  
  public static PicInfo parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new PicInfo().mergeFrom(input);
  }
  
  public PicInfo addContents(Contents contents)
  {
    // Null entries are dropped without error, so the list never holds null.
    if (contents == null) {
      return this;
    }
    // The immutable empty list rejects add, so a fresh ArrayList replaces it on the first insert;
    // a non-empty list is kept as is.
    if (this.contents_.isEmpty()) {
      this.contents_ = new ArrayList();
    }
    this.contents_.add(contents);
    return this;
  }
  
  public final PicInfo clear()
  {
    clearOption();
    clearContents();
    clearImgeExt();
    // Resetting the cached size makes the next getCachedSize recount against the now-empty fields.
    this.cachedSize = -1;
    return this;
  }
  
  public PicInfo clearContents()
  {
    this.contents_ = Collections.emptyList();
    return this;
  }
  
  public PicInfo clearImgeExt()
  {
    this.hasImgeExt = false;
    this.imgeExt_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public PicInfo clearOption()
  {
    this.hasOption = false;
    this.option_ = null;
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
  
  public Contents getContents(int index)
  {
    // The index must lie in 0..getContentsCount()-1, otherwise the list throws
    // IndexOutOfBoundsException.
    return this.contents_.get(index);
  }
  
  public int getContentsCount()
  {
    return this.contents_.size();
  }
  
  public List<Contents> getContentsList()
  {
    // Returns the live list, not a copy, so changes made through it change this message.
    return this.contents_;
  }
  
  public ByteStringMicro getImgeExt()
  {
    return this.imgeExt_;
  }
  
  public Option getOption()
  {
    return this.option_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // i carries the running total and j trails it; after the loop both equal option plus contents.
    // Example: with no option and two Contents of 5 bytes each, each entry adds 1 tag byte + 1
    // length byte + 5 = 7, giving 14.
    int j = 0;
    int i = 0;
    if (hasOption()) {
      i = CodedOutputStreamMicro.computeMessageSize(1, getOption());
    }
    Iterator iterator = getContentsList().iterator();
    for (;;)
    {
      j = i;
      if (!iterator.hasNext()) {
        break;
      }
      j = i + CodedOutputStreamMicro.computeMessageSize(2, (Contents)iterator.next());
      i = j;
    }
    i = j;
    if (hasImgeExt()) {
      i = j + CodedOutputStreamMicro.computeBytesSize(3, getImgeExt());
    }
    // Stored so getCachedSize can skip recounting; it reflects the fields as they were at this
    // call.
    this.cachedSize = i;
    return i;
  }
  
  public boolean hasImgeExt()
  {
    return this.hasImgeExt;
  }
  
  public boolean hasOption()
  {
    return this.hasOption;
  }
  
  public final boolean isInitialized()
  {
    // The message has no required fields, so it is never reported as incomplete.
    return true;
  }
  
  @Override
  public PicInfo mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    for (;;)
    {
      // A tag packs field number and wire type as (field << 3) | type, so 10, 18 and 26 are fields
      // 1, 2 and 3 as length-delimited data; 0 means end of input.
      int i = input.readTag();
      switch (i)
      {
      default: 
        // Unknown fields are skipped, and a false result ends parsing of this message.
        if (!parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        // A second field 1 on the wire replaces the earlier Option rather than merging into it.
        Option option = new Option();
        input.readMessage(option);
        setOption(option);
        break;
      case 18: 
        // Each occurrence appends, so list entries keep their wire order.
        Contents contents = new Contents();
        input.readMessage(contents);
        addContents(contents);
        break;
      case 26: 
        // Being the last case, this falls out of the switch and the loop reads the next tag.
        setImgeExt(input.readBytes());
      }
    }
  }
  
  public PicInfo setContents(int index, Contents contents)
  {
    // Null is ignored. The index must name an existing entry, because set cannot grow the list; on
    // the immutable empty list it throws.
    if (contents == null) {
      return this;
    }
    this.contents_.set(index, contents);
    return this;
  }
  
  public PicInfo setImgeExt(ByteStringMicro imgeExt)
  {
    // Unlike setOption there is no null check here; the flag is set for whatever value is passed.
    this.hasImgeExt = true;
    this.imgeExt_ = imgeExt;
    return this;
  }
  
  public PicInfo setOption(Option option)
  {
    // Null clears the field instead of marking it present.
    if (option == null) {
      return clearOption();
    }
    this.hasOption = true;
    this.option_ = option;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasOption()) {
      output.writeMessage(1, getOption());
    }
    // Every entry is written, since a repeated field has no has-flag.
    Iterator iterator = getContentsList().iterator();
    while (iterator.hasNext()) {
      output.writeMessage(2, (Contents)iterator.next());
    }
    if (hasImgeExt()) {
      output.writeBytes(3, getImgeExt());
    }
  }
  
  /**
   * Nested message of three optional strings: field 1 (geo), field 2 (name) and field 3 (uid).
   * Empty-string defaults are distinguished from set values only by the has-flags.
   */
  public static final class Contents
    extends MessageMicro
  {
    public static final int GEO_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    private int cachedSize = -1;
    private String geo_ = "";
    private boolean hasGeo;
    private boolean hasName;
    private boolean hasUid;
    private String name_ = "";
    private String uid_ = "";
    
    public static Contents parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (Contents)new Contents().mergeFrom(data);
    }
    
    public static Contents parseFrom(CodedInputStreamMicro input)
      throws IOException
    {
      return new Contents().mergeFrom(input);
    }
    
    public final Contents clear()
    {
      clearGeo();
      clearName();
      clearUid();
      this.cachedSize = -1;
      return this;
    }
    
    public Contents clearGeo()
    {
      this.hasGeo = false;
      this.geo_ = "";
      return this;
    }
    
    public Contents clearName()
    {
      this.hasName = false;
      this.name_ = "";
      return this;
    }
    
    public Contents clearUid()
    {
      this.hasUid = false;
      this.uid_ = "";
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
    
    public String getGeo()
    {
      return this.geo_;
    }
    
    public String getName()
    {
      return this.name_;
    }
    
    @Override
    public int getSerializedSize()
    {
      // Adds up the sizes of set fields, with i and j alternating as the running total. Example:
      // with only name "ab" set, computeStringSize(2, "ab") is 1 tag byte + 1 length byte + 2
      // bytes = 4.
      int j = 0;
      int i = 0;
      if (hasGeo()) {
        i = CodedOutputStreamMicro.computeStringSize(1, getGeo());
      }
      j = i;
      if (hasName()) {
        j = i + CodedOutputStreamMicro.computeStringSize(2, getName());
      }
      i = j;
      if (hasUid()) {
        i = j + CodedOutputStreamMicro.computeStringSize(3, getUid());
      }
      this.cachedSize = i;
      return i;
    }
    
    public String getUid()
    {
      return this.uid_;
    }
    
    public boolean hasGeo()
    {
      return this.hasGeo;
    }
    
    public boolean hasName()
    {
      return this.hasName;
    }
    
    public boolean hasUid()
    {
      return this.hasUid;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public Contents mergeFrom(CodedInputStreamMicro input)
      throws IOException
    {
      for (;;)
      {
        // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited strings; a field seen twice
        // keeps its last value.
        int i = input.readTag();
        switch (i)
        {
        default: 
          if (!parseUnknownField(input, i)) {
            return this;
          }
          break;
        case 0: 
          return this;
        case 10: 
          setGeo(input.readString());
          break;
        case 18: 
          setName(input.readString());
          break;
        case 26: 
          setUid(input.readString());
        }
      }
    }
    
    public Contents setGeo(String geo)
    {
      // Presence is flagged even when the value equals the default "", so an empty string is still
      // written.
      this.hasGeo = true;
      this.geo_ = geo;
      return this;
    }
    
    public Contents setName(String name)
    {
      this.hasName = true;
      this.name_ = name;
      return this;
    }
    
    public Contents setUid(String uid)
    {
      this.hasUid = true;
      this.uid_ = uid;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro output)
      throws IOException
    {
      // Same field order and same has-flag checks as getSerializedSize, so the written length
      // matches the computed size.
      if (hasGeo()) {
        output.writeString(1, getGeo());
      }
      if (hasName()) {
        output.writeString(2, getName());
      }
      if (hasUid()) {
        output.writeString(3, getUid());
      }
    }
  }
  
  /**
   * Nested message with optional string field 1 (resBound), int32 field 2 (bdSearchEnable) and
   * string field 3 (bdSearchTag).
   */
  public static final class Option
    extends MessageMicro
  {
    public static final int BD_SEARCH_ENABLE_FIELD_NUMBER = 2;
    public static final int BD_SEARCH_TAG_FIELD_NUMBER = 3;
    public static final int RES_BOUND_FIELD_NUMBER = 1;
    /**
     * 0 is only the unset default; hasBdSearchEnable tells it apart from an explicit 0.
     */
    private int bdSearchEnable_ = 0;
    private String bdSearchTag_ = "";
    private int cachedSize = -1;
    private boolean hasBdSearchEnable;
    private boolean hasBdSearchTag;
    private boolean hasResBound;
    private String resBound_ = "";
    
    public static Option parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (Option)new Option().mergeFrom(data);
    }
    
    public static Option parseFrom(CodedInputStreamMicro input)
      throws IOException
    {
      return new Option().mergeFrom(input);
    }
    
    public final Option clear()
    {
      clearResBound();
      clearBdSearchEnable();
      clearBdSearchTag();
      this.cachedSize = -1;
      return this;
    }
    
    public Option clearBdSearchEnable()
    {
      this.hasBdSearchEnable = false;
      this.bdSearchEnable_ = 0;
      return this;
    }
    
    public Option clearBdSearchTag()
    {
      this.hasBdSearchTag = false;
      this.bdSearchTag_ = "";
      return this;
    }
    
    public Option clearResBound()
    {
      this.hasResBound = false;
      this.resBound_ = "";
      return this;
    }
    
    public int getBdSearchEnable()
    {
      return this.bdSearchEnable_;
    }
    
    public String getBdSearchTag()
    {
      return this.bdSearchTag_;
    }
    
    @Override
    public int getCachedSize()
    {
      if (this.cachedSize < 0) {
        getSerializedSize();
      }
      return this.cachedSize;
    }
    
    public String getResBound()
    {
      return this.resBound_;
    }
    
    @Override
    public int getSerializedSize()
    {
      // Example: with only bdSearchEnable = 1 set, computeInt32Size(2, 1) is 1 tag byte + 1 varint
      // byte = 2; a negative int32 takes 10 varint bytes in the protobuf wire format.
      int j = 0;
      int i = 0;
      if (hasResBound()) {
        i = CodedOutputStreamMicro.computeStringSize(1, getResBound());
      }
      j = i;
      if (hasBdSearchEnable()) {
        j = i + CodedOutputStreamMicro.computeInt32Size(2, getBdSearchEnable());
      }
      i = j;
      if (hasBdSearchTag()) {
        i = j + CodedOutputStreamMicro.computeStringSize(3, getBdSearchTag());
      }
      this.cachedSize = i;
      return i;
    }
    
    public boolean hasBdSearchEnable()
    {
      return this.hasBdSearchEnable;
    }
    
    public boolean hasBdSearchTag()
    {
      return this.hasBdSearchTag;
    }
    
    public boolean hasResBound()
    {
      return this.hasResBound;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public Option mergeFrom(CodedInputStreamMicro input)
      throws IOException
    {
      for (;;)
      {
        // Tag 16 is field 2 with varint wire type (2 << 3 | 0); 10 and 26 are fields 1 and 3 as
        // length-delimited strings.
        int i = input.readTag();
        switch (i)
        {
        default: 
          if (!parseUnknownField(input, i)) {
            return this;
          }
          break;
        case 0: 
          return this;
        case 10: 
          setResBound(input.readString());
          break;
        case 16: 
          setBdSearchEnable(input.readInt32());
          break;
        case 26: 
          setBdSearchTag(input.readString());
        }
      }
    }
    
    public Option setBdSearchEnable(int bdSearchEnable)
    {
      // Presence is flagged even for 0, so an explicit zero is still serialized.
      this.hasBdSearchEnable = true;
      this.bdSearchEnable_ = bdSearchEnable;
      return this;
    }
    
    public Option setBdSearchTag(String bdSearchTag)
    {
      this.hasBdSearchTag = true;
      this.bdSearchTag_ = bdSearchTag;
      return this;
    }
    
    public Option setResBound(String resBound)
    {
      this.hasResBound = true;
      this.resBound_ = resBound;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro output)
      throws IOException
    {
      // Emits fields in ascending number order, matching getSerializedSize.
      if (hasResBound()) {
        output.writeString(1, getResBound());
      }
      if (hasBdSearchEnable()) {
        output.writeInt32(2, getBdSearchEnable());
      }
      if (hasBdSearchTag()) {
        output.writeString(3, getBdSearchTag());
      }
    }
  }
}
