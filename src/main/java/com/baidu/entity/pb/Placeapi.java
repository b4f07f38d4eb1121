/*
 * Holds a protobuf-micro response message with these fields: four optional int32 fields (1, 3, 4,
 * 5), two optional byte-string fields (2 and 7) and a repeated list of RouteSearchData messages
 * (field 6). A has-flag records presence for each optional field. getSerializedSize counts, and
 * writeTo emits, only flagged optional fields plus every list entry, both in ascending
 * field-number order so their byte counts agree. mergeFrom reads tagged fields until end of input
 * and hands each list entry to RouteSearchData's own parsing through readMessage.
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

public final class Placeapi
  extends MessageMicro
{
  public static final int ERRNO_FIELD_NUMBER = 1;
  public static final int MSG_FIELD_NUMBER = 2;
  public static final int RESULTS_FIELD_NUMBER = 6;
  public static final int STATUS_FIELD_NUMBER = 3;
  public static final int STREAM_FIELD_NUMBER = 7;
  public static final int TOTAL_FIELD_NUMBER = 4;
  public static final int TYPE_FIELD_NUMBER = 5;
  /**
   * -1 marks the size as not computed; clear restores it so getCachedSize recounts.
   */
  private int cachedSize = -1;
  private int errno_ = 0;
  private boolean hasErrno;
  private boolean hasMsg;
  private boolean hasStatus;
  private boolean hasStream;
  private boolean hasTotal;
  private boolean hasType;
  private ByteStringMicro msg_ = ByteStringMicro.EMPTY;
  /**
   * Shared immutable empty list until addResults installs an ArrayList; clearResults restores the
   * immutable list.
   */
  private List<RouteSearchData> results_ = Collections.emptyList();
  private int status_ = 0;
  private ByteStringMicro stream_ = ByteStringMicro.EMPTY;
  private int total_ = 0;
  private int type_ = 0;
  
  public static Placeapi parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (Placeapi)new Placeapi().mergeFrom(data);
  }
  
  public static Placeapi parseFrom(CodedInputStreamMicro input)
    throws IOException
  {
    return new Placeapi().mergeFrom(input);
  }
  
  public Placeapi addResults(RouteSearchData data)
  {
    // Null entries are dropped without error.
    if (data == null) {
      return this;
    }
    // The immutable empty list rejects add, so a fresh ArrayList replaces it on the first insert.
    if (this.results_.isEmpty()) {
      this.results_ = new ArrayList();
    }
    this.results_.add(data);
    return this;
  }
  
  public final Placeapi clear()
  {
    clearErrno();
    clearMsg();
    clearStatus();
    clearTotal();
    clearType();
    clearResults();
    clearStream();
    this.cachedSize = -1;
    return this;
  }
  
  public Placeapi clearErrno()
  {
    this.hasErrno = false;
    this.errno_ = 0;
    return this;
  }
  
  public Placeapi clearMsg()
  {
    this.hasMsg = false;
    this.msg_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public Placeapi clearResults()
  {
    this.results_ = Collections.emptyList();
    return this;
  }
  
  public Placeapi clearStatus()
  {
    this.hasStatus = false;
    this.status_ = 0;
    return this;
  }
  
  public Placeapi clearStream()
  {
    this.hasStream = false;
    this.stream_ = ByteStringMicro.EMPTY;
    return this;
  }
  
  public Placeapi clearTotal()
  {
    this.hasTotal = false;
    this.total_ = 0;
    return this;
  }
  
  public Placeapi clearType()
  {
    this.hasType = false;
    this.type_ = 0;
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
  
  public int getErrno()
  {
    return this.errno_;
  }
  
  public ByteStringMicro getMsg()
  {
    return this.msg_;
  }
  
  public RouteSearchData getResults(int index)
  {
    // The index must lie in 0..getResultsCount()-1, otherwise the list throws
    // IndexOutOfBoundsException.
    return this.results_.get(index);
  }
  
  public int getResultsCount()
  {
    return this.results_.size();
  }
  
  public List<RouteSearchData> getResultsList()
  {
    // Returns the live list, not a copy, so edits through it change this message.
    return this.results_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // i and j alternate as the running total across fields 1 to 7. Example: with errno 0 and
    // status 1 set, computeInt32Size(1, 0) and computeInt32Size(3, 1) add 2 bytes each, giving 4
    // before the list entries.
    int j = 0;
    int i = 0;
    if (hasErrno()) {
      i = CodedOutputStreamMicro.computeInt32Size(1, getErrno());
    }
    j = i;
    if (hasMsg()) {
      j = i + CodedOutputStreamMicro.computeBytesSize(2, getMsg());
    }
    i = j;
    if (hasStatus()) {
      i = j + CodedOutputStreamMicro.computeInt32Size(3, getStatus());
    }
    j = i;
    if (hasTotal()) {
      j = i + CodedOutputStreamMicro.computeInt32Size(4, getTotal());
    }
    i = j;
    if (hasType()) {
      i = j + CodedOutputStreamMicro.computeInt32Size(5, getType());
    }
    Iterator iterator = getResultsList().iterator();
    for (;;)
    {
      j = i;
      if (!iterator.hasNext()) {
        break;
      }
      j = i + CodedOutputStreamMicro.computeMessageSize(6, (RouteSearchData)iterator.next());
      i = j;
    }
    i = j;
    if (hasStream()) {
      i = j + CodedOutputStreamMicro.computeBytesSize(7, getStream());
    }
    // Stored so getCachedSize can return it without recounting.
    this.cachedSize = i;
    return i;
  }
  
  public int getStatus()
  {
    return this.status_;
  }
  
  public ByteStringMicro getStream()
  {
    return this.stream_;
  }
  
  public int getTotal()
  {
    return this.total_;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public boolean hasErrno()
  {
    return this.hasErrno;
  }
  
  public boolean hasMsg()
  {
    return this.hasMsg;
  }
  
  public boolean hasStatus()
  {
    return this.hasStatus;
  }
  
  public boolean hasStream()
  {
    return this.hasStream;
  }
  
  public boolean hasTotal()
  {
    return this.hasTotal;
  }
  
  public boolean hasType()
  {
    return this.hasType;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public Placeapi mergeFrom(CodedInputStreamMicro input)
    throws IOException
  {
    for (;;)
    {
      // Tags are (field << 3) | wire type: 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as varints
      // (32 = 4 << 3). 18, 50 and 58 are fields 2, 6 and 7 as length-delimited data. 0 ends input.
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
      case 8: 
        setErrno(input.readInt32());
        break;
      case 18: 
        setMsg(input.readBytes());
        break;
      case 24: 
        setStatus(input.readInt32());
        break;
      case 32: 
        setTotal(input.readInt32());
        break;
      case 40: 
        setType(input.readInt32());
        break;
      case 50: 
        // Each occurrence appends, so results keep their wire order.
        RouteSearchData data = new RouteSearchData();
        input.readMessage(data);
        addResults(data);
        break;
      case 58: 
        setStream(input.readBytes());
      }
    }
  }
  
  public Placeapi setErrno(int errno)
  {
    // Presence is flagged even for 0, so an explicit zero is still serialized.
    this.hasErrno = true;
    this.errno_ = errno;
    return this;
  }
  
  public Placeapi setMsg(ByteStringMicro msg)
  {
    this.hasMsg = true;
    this.msg_ = msg;
    return this;
  }
  
  public Placeapi setResults(int index, RouteSearchData data)
  {
    // Null is ignored. The index must name an existing entry, because set cannot grow the list; on
    // the immutable empty list it throws.
    if (data == null) {
      return this;
    }
    this.results_.set(index, data);
    return this;
  }
  
  public Placeapi setStatus(int status)
  {
    this.hasStatus = true;
    this.status_ = status;
    return this;
  }
  
  public Placeapi setStream(ByteStringMicro stream)
  {
    this.hasStream = true;
    this.stream_ = stream;
    return this;
  }
  
  public Placeapi setTotal(int total)
  {
    this.hasTotal = true;
    this.total_ = total;
    return this;
  }
  
  public Placeapi setType(int type)
  {
    this.hasType = true;
    this.type_ = type;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro output)
    throws IOException
  {
    if (hasErrno()) {
      output.writeInt32(1, getErrno());
    }
    if (hasMsg()) {
      output.writeBytes(2, getMsg());
    }
    if (hasStatus()) {
      output.writeInt32(3, getStatus());
    }
    if (hasTotal()) {
      output.writeInt32(4, getTotal());
    }
    if (hasType()) {
      output.writeInt32(5, getType());
    }
    // Every list entry is written; only the optional fields depend on has-flags.
    Iterator iterator = getResultsList().iterator();
    while (iterator.hasNext()) {
      output.writeMessage(6, (RouteSearchData)iterator.next());
    }
    if (hasStream()) {
      output.writeBytes(7, getStream());
    }
  }
}
