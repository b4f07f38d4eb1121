/*
 * Carries two 32-bit integer fields in the protocol buffer wire format, each with a has-flag that
 * its setter sets and its clear method resets. mergeFrom feeds decoded varints into the setters.
 * writeTo and getSerializedSize cover only the flagged fields, and the computed size is kept for
 * getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecPoiFeature extends MessageMicro
  {
    public static final int ABS_POLY_PV_FIELD_NUMBER = 2;
    public static final int ABS_PV_FIELD_NUMBER = 1;
    private boolean hasAbsPolyPv;
    private boolean hasAbsPv;
    private int absPv_ = 0;
    private int absPolyPv_ = 0;
    /**
     * Stays -1 until getSerializedSize runs; setters do not reset it, only clear() does.
     */
    private int cachedSize = -1;
  
    public static RecPoiFeature parseFrom(CodedInputStreamMicro input)
      throws IOException
    {
      return new RecPoiFeature().mergeFrom(input);
    }
  
    public static RecPoiFeature parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (RecPoiFeature)new RecPoiFeature().mergeFrom(data);
    }
  
    public final RecPoiFeature clear()
    {
      clearAbsPv();
      clearAbsPolyPv();
      this.cachedSize = -1;
      return this;
    }
  
    public RecPoiFeature clearAbsPolyPv()
    {
      this.hasAbsPolyPv = false;
      this.absPolyPv_ = 0;
      return this;
    }
  
    public RecPoiFeature clearAbsPv()
    {
      this.hasAbsPv = false;
      this.absPv_ = 0;
      return this;
    }
  
    public int getAbsPolyPv()
    {
      return this.absPolyPv_;
    }
  
    public int getAbsPv()
    {
      return this.absPv_;
    }
  
    public int getCachedSize()
    {
      if (this.cachedSize < 0)
        getSerializedSize();
      return this.cachedSize;
    }
  
    /**
     * Sums the tag plus the varint length for each present field. For example, absPv = 300 under
     * field 1 takes one tag byte and two value bytes, 3 in total, while any negative value takes
     * ten value bytes.
     */
    public int getSerializedSize()
    {
      int size = 0;
      if (hasAbsPv())
        size += CodedOutputStreamMicro.computeInt32Size(1, getAbsPv());
      if (hasAbsPolyPv())
        size += CodedOutputStreamMicro.computeInt32Size(2, getAbsPolyPv());
      this.cachedSize = size;
      return size;
    }
  
    public boolean hasAbsPolyPv()
    {
      return this.hasAbsPolyPv;
    }
  
    public boolean hasAbsPv()
    {
      return this.hasAbsPv;
    }
  
    public final boolean isInitialized()
    {
      return true;
    }
  
    /**
     * Tag 8 is field 1 and tag 16 is field 2, both wire type 0 (varint). Tag 0 ends the loop, and
     * a field that repeats keeps its last value; break and continue both return to readTag.
     */
    public RecPoiFeature mergeFrom(CodedInputStreamMicro input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag)
        {
        case 0:
          return this;
        case 8:
          setAbsPv(input.readInt32());
          break;
        case 16:
          setAbsPolyPv(input.readInt32());
          continue;
        default:
          // Unknown tags are skipped by parseUnknownField; a false result ends parsing early,
          // keeping the values already read.
          if (!parseUnknownField(input, tag))
            return this;
        }
      }
    }
  
    public RecPoiFeature setAbsPolyPv(int value)
    {
      this.hasAbsPolyPv = true;
      this.absPolyPv_ = value;
      return this;
    }
  
    public RecPoiFeature setAbsPv(int value)
    {
      this.hasAbsPv = true;
      this.absPv_ = value;
      return this;
    }
  
    public void writeTo(CodedOutputStreamMicro output)
      throws IOException
    {
      if (hasAbsPv())
        output.writeInt32(1, getAbsPv());
      if (hasAbsPolyPv())
        output.writeInt32(2, getAbsPolyPv());
    }
  }
