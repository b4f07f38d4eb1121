/*
 * Holds one day's weather entry as five optional fields: two raw byte strings and three 32-bit
 * integers, each paired with a presence flag. Setters store a value and raise its flag, and clear
 * methods reset both. mergeFrom reads wire tags and sends each to its setter. getSerializedSize
 * and writeTo walk the same flagged fields in field-number order, so the computed size matches the
 * bytes written, and the size is kept in cachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DailyWeatherData extends MessageMicro
{
  public static final int DATE_FIELD_NUMBER = 2;
  public static final int IMAGE_ID_FIELD_NUMBER = 5;
  public static final int MAX_TEMPERATURE_FIELD_NUMBER = 4;
  public static final int MIN_TEMPERATURE_FIELD_NUMBER = 3;
  public static final int WHICH_DAY_FIELD_NUMBER = 1;
  /**
   * -1 means no size has been computed yet. Only getSerializedSize stores a real value and only
   * clear() sets it back to -1, so the setters leave a previously cached size in place.
   */
  private int cachedSize = -1;
  private ByteStringMicro date_ = ByteStringMicro.EMPTY;
  private boolean hasDate;
  private boolean hasImageId;
  private boolean hasMaxTemperature;
  private boolean hasMinTemperature;
  private boolean hasWhichDay;
  private int imageId_ = 0;
  private int maxTemperature_ = 0;
  private int minTemperature_ = 0;
  private ByteStringMicro whichDay_ = ByteStringMicro.EMPTY;

  public static DailyWeatherData parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Starts from an all-default instance, so any field absent from the stream keeps its flag
    // false and its zero or empty value.
    return new DailyWeatherData().mergeFrom(reader);
  }

  public static DailyWeatherData parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DailyWeatherData)new DailyWeatherData().mergeFrom(data);
  }

  public final DailyWeatherData clear()
  {
    clearWhichDay();
    clearDate();
    clearMinTemperature();
    clearMaxTemperature();
    clearImageId();
    // Marks the cached size unknown, so the next getCachedSize call recomputes it from the
    // now-unset fields, which gives 0.
    this.cachedSize = -1;
    return this;
  }

  public DailyWeatherData clearDate()
  {
    this.hasDate = false;
    this.date_ = ByteStringMicro.EMPTY;
    return this;
  }

  public DailyWeatherData clearImageId()
  {
    this.hasImageId = false;
    this.imageId_ = 0;
    return this;
  }

  public DailyWeatherData clearMaxTemperature()
  {
    this.hasMaxTemperature = false;
    this.maxTemperature_ = 0;
    return this;
  }

  public DailyWeatherData clearMinTemperature()
  {
    this.hasMinTemperature = false;
    this.minTemperature_ = 0;
    return this;
  }

  public DailyWeatherData clearWhichDay()
  {
    this.hasWhichDay = false;
    this.whichDay_ = ByteStringMicro.EMPTY;
    return this;
  }

  @Override
  public int getCachedSize()
  {
    // Computed lazily: a negative value means getSerializedSize has not run yet, and that call
    // stores its result in cachedSize as a side effect.
    if (this.cachedSize < 0)
      getSerializedSize();
    return this.cachedSize;
  }

  public ByteStringMicro getDate()
  {
    return this.date_;
  }

  public int getImageId()
  {
    return this.imageId_;
  }

  public int getMaxTemperature()
  {
    return this.maxTemperature_;
  }

  public int getMinTemperature()
  {
    return this.minTemperature_;
  }

  @Override
  public int getSerializedSize()
  {
    // Only fields whose has-flag is set contribute, so a field explicitly set to 0 still costs
    // bytes while an unset one costs none.
    int i = 0;
    if (hasWhichDay())
      i = 0 + CodedOutputStreamMicro.computeBytesSize(1, getWhichDay());
    if (hasDate())
      i += CodedOutputStreamMicro.computeBytesSize(2, getDate());
    if (hasMinTemperature())
      i += CodedOutputStreamMicro.computeInt32Size(3, getMinTemperature());
    if (hasMaxTemperature())
      i += CodedOutputStreamMicro.computeInt32Size(4, getMaxTemperature());
    if (hasImageId())
      i += CodedOutputStreamMicro.computeInt32Size(5, getImageId());
    this.cachedSize = i;
    return i;
  }

  public ByteStringMicro getWhichDay()
  {
    return this.whichDay_;
  }

  public boolean hasDate()
  {
    return this.hasDate;
  }

  public boolean hasImageId()
  {
    return this.hasImageId;
  }

  public boolean hasMaxTemperature()
  {
    return this.hasMaxTemperature;
  }

  public boolean hasMinTemperature()
  {
    return this.hasMinTemperature;
  }

  public boolean hasWhichDay()
  {
    return this.hasWhichDay;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  @Override
  public DailyWeatherData mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    while (true)
    {
      int i = reader.readTag();
      // A tag is the field number times 8 plus the wire type. 10 and 18 are fields 1 and 2 as
      // length-delimited bytes (1*8+2, 2*8+2), and 24, 32 and 40 are fields 3 to 5 as varints
      // (3*8+0 and so on). A repeated tag overwrites the earlier value.
      switch (i)
      {
      // When parseUnknownField returns false, control falls into case 0 and parsing stops with the
      // fields read so far. A tag of 0 marks the end of input.
      default:
        if (parseUnknownField(reader, i))
          continue;
      case 0:
        return this;
      case 10:
        setWhichDay(reader.readBytes());
        break;
      case 18:
        setDate(reader.readBytes());
        break;
      case 24:
        setMinTemperature(reader.readInt32());
        break;
      case 32:
        setMaxTemperature(reader.readInt32());
        break;
      case 40:
        setImageId(reader.readInt32());
      }
    }
  }

  public DailyWeatherData setDate(ByteStringMicro value)
  {
    this.hasDate = true;
    this.date_ = value;
    return this;
  }

  public DailyWeatherData setImageId(int value)
  {
    this.hasImageId = true;
    this.imageId_ = value;
    return this;
  }

  public DailyWeatherData setMaxTemperature(int value)
  {
    this.hasMaxTemperature = true;
    this.maxTemperature_ = value;
    return this;
  }

  public DailyWeatherData setMinTemperature(int value)
  {
    this.hasMinTemperature = true;
    this.minTemperature_ = value;
    return this;
  }

  public DailyWeatherData setWhichDay(ByteStringMicro value)
  {
    this.hasWhichDay = true;
    this.whichDay_ = value;
    return this;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    // Uses the same order and the same flags as getSerializedSize, so the written length agrees
    // with the cached size.
    if (hasWhichDay())
      writer.writeBytes(1, getWhichDay());
    if (hasDate())
      writer.writeBytes(2, getDate());
    if (hasMinTemperature())
      writer.writeInt32(3, getMinTemperature());
    if (hasMaxTemperature())
      writer.writeInt32(4, getMaxTemperature());
    if (hasImageId())
      writer.writeInt32(5, getImageId());
  }
}
