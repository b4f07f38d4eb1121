/*
 * Defines a protobuf-micro message that holds a repeated list of nested entries under field 1.
 * Each entry carries two optional strings and an optional int32 under fields 1 to 3. Entries are
 * built with the chained set and add methods, sized by getSerializedSize and encoded by writeTo,
 * which walks the fields in the same order. Decoding loops in mergeFrom over tags, appending list
 * entries and overwriting scalars. Both classes keep a cachedSize that starts at -1 and is
 * refreshed only by getSerializedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class TrackDelete
  extends MessageMicro
{
  public static final int DELETE_LIST_FIELD_NUMBER = 1;
  /**
   * -1 means not computed yet; getCachedSize fills it on demand by calling getSerializedSize.
   */
  private int cachedSize;
  /**
   * Starts as the shared immutable empty list; addDeleteList swaps in an ArrayList on the first
   * insert, and clearDeleteList puts the empty list back.
   */
  private List<DeELement> deleteList_ = Collections.emptyList();
  
  public TrackDelete()
  {
    this.cachedSize = -1;
  }
  
  public static TrackDelete parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    return new TrackDelete().mergeFrom(reader);
  }
  
  /**
   * Goes through the inherited byte-array mergeFrom and casts the result back to this type;
   * malformed bytes surface as InvalidProtocolBufferMicroException.
   */
  public static TrackDelete parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (TrackDelete)new TrackDelete().mergeFrom(data);
  }
  
  public TrackDelete addDeleteList(DeELement element)
  {
    // A null element is ignored rather than stored, so the list never holds null for writeTo to
    // meet.
    if (element == null) {
      return this;
    }
    // The empty list may be the immutable Collections.emptyList, so it is replaced before adding;
    // an empty ArrayList is replaced too, which loses nothing.
    if (this.deleteList_.isEmpty()) {
      this.deleteList_ = new ArrayList<DeELement>();
    }
    this.deleteList_.add(element);
    return this;
  }
  
  /**
   * Unlike clearDeleteList alone, this also drops the cached size.
   */
  public final TrackDelete clear()
  {
    clearDeleteList();
    this.cachedSize = -1;
    return this;
  }
  
  public TrackDelete clearDeleteList()
  {
    this.deleteList_ = Collections.emptyList();
    return this;
  }
  
  @Override
  public int getCachedSize()
  {
    // A non-negative value is returned as stored, even if entries were added after the last
    // getSerializedSize call.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public DeELement getDeleteList(int index)
  {
    return this.deleteList_.get(index);
  }
  
  public int getDeleteListCount()
  {
    return this.deleteList_.size();
  }
  
  /**
   * Returns the field itself; before any add it is the immutable empty list, so add through
   * addDeleteList instead.
   */
  public List<DeELement> getDeleteListList()
  {
    return this.deleteList_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Each entry costs its tag, a length prefix and its own size. For example, one entry with only
    // sid "ab" has an inner size of 1 + 1 + 2 = 4, so the total is 1 + 1 + 4 = 6.
    int i = 0;
    Iterator<DeELement> iterator = getDeleteListList().iterator();
    for (;;)
    {
      if (!iterator.hasNext())
      {
        this.cachedSize = i;
        return i;
      }
      DeELement element = iterator.next();
      i += CodedOutputStreamMicro.computeMessageSize(1, element);
    }
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public TrackDelete mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). Merging into an instance
    // that already has entries appends to them.
    for (;;)
    {
      int i = reader.readTag();
      switch (i)
      {
      // When parseUnknownField returns true the loop goes on; otherwise control falls into case 0
      // and parsing stops.
      default: 
        if (parseUnknownField(reader, i)) {
          break;
        }
      // A tag of 0 marks the end of the input.
      case 0: 
        return this;
      case 10: 
        DeELement element = new DeELement();
        reader.readMessage(element);
        addDeleteList(element);
      }
    }
  }
  
  public TrackDelete setDeleteList(int index, DeELement element)
  {
    // Null is ignored, and index must name an existing entry, so entries have to be added before
    // they can be replaced.
    if (element == null) {
      return this;
    }
    this.deleteList_.set(index, element);
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    // Entries are written as field 1 in list order, matching what getSerializedSize counted.
    Iterator<DeELement> iterator = getDeleteListList().iterator();
    for (;;)
    {
      if (!iterator.hasNext()) {
        return;
      }
      DeELement element = iterator.next();
      writer.writeMessage(1, element);
    }
  }
  
  public static final class DeELement
    extends MessageMicro
  {
    public static final int GUID_FIELD_NUMBER = 2;
    public static final int SID_FIELD_NUMBER = 1;
    public static final int SUCCESS_FIELD_NUMBER = 3;
    private int cachedSize;
    /**
     * The has-flags alone decide what is sized and written, so a field set to "" or 0 is still
     * emitted.
     */
    private boolean hasGuid;
    private boolean hasSid;
    private boolean hasSuccess;
    private String guid_ = "";
    private String sid_ = "";
    private int success_ = 0;
    
    public DeELement()
    {
      this.cachedSize = -1;
    }
    
    public static DeELement parseFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      return new DeELement().mergeFrom(reader);
    }
    
    public static DeELement parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (DeELement)new DeELement().mergeFrom(data);
    }
    
    public final DeELement clear()
    {
      clearSid();
      clearGuid();
      clearSuccess();
      this.cachedSize = -1;
      return this;
    }
    
    public DeELement clearGuid()
    {
      this.hasGuid = false;
      this.guid_ = "";
      return this;
    }
    
    public DeELement clearSid()
    {
      this.hasSid = false;
      this.sid_ = "";
      return this;
    }
    
    public DeELement clearSuccess()
    {
      this.hasSuccess = false;
      this.success_ = 0;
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
    
    public String getGuid()
    {
      return this.guid_;
    }
    
    @Override
    public int getSerializedSize()
    {
      int i;
      // For example, sid "ab" costs 1 + 1 + 2 = 4 bytes, and success 1 costs 2. A negative success
      // is sign-extended to a 10-byte varint, so it costs 11.
      if (hasSid()) {
        i = CodedOutputStreamMicro.computeStringSize(1, getSid());
      } else {
        i = 0;
      }
      if (hasGuid()) {
        i += CodedOutputStreamMicro.computeStringSize(2, getGuid());
      }
      if (hasSuccess()) {
        i += CodedOutputStreamMicro.computeInt32Size(3, getSuccess());
      }
      this.cachedSize = i;
      return i;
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
    
    public boolean hasSid()
    {
      return this.hasSid;
    }
    
    public boolean hasSuccess()
    {
      return this.hasSuccess;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public DeELement mergeFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      for (;;)
      {
        int i = reader.readTag();
        switch (i)
        {
        default: 
          if (parseUnknownField(reader, i)) {
            break;
          }
        case 0: 
          return this;
        // Tags are field << 3 | wire type: 10 and 18 are strings in fields 1 and 2, and 24 is the
        // varint field 3. If a tag repeats, the last value wins.
        case 10: 
          setSid(reader.readString());
          break;
        case 18: 
          setGuid(reader.readString());
          break;
        case 24: 
          setSuccess(reader.readInt32());
        }
      }
    }
    
    public DeELement setGuid(String guid)
    {
      this.hasGuid = true;
      this.guid_ = guid;
      return this;
    }
    
    public DeELement setSid(String sid)
    {
      this.hasSid = true;
      this.sid_ = sid;
      return this;
    }
    
    public DeELement setSuccess(int success)
    {
      // Marks the field present even for 0 and leaves cachedSize unchanged.
      this.hasSuccess = true;
      this.success_ = success;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro writer)
      throws IOException
    {
      // Fields are written in number order 1, 2, 3, the same order getSerializedSize counts them.
      if (hasSid()) {
        writer.writeString(1, getSid());
      }
      if (hasGuid()) {
        writer.writeString(2, getGuid());
      }
      if (hasSuccess()) {
        writer.writeInt32(3, getSuccess());
      }
    }
  }
}
