/*
 * Carries three optional fields of a search reply: a raw byte string and two text strings, encoded
 * as protobuf fields 1 to 3 through the micro runtime. Each field pairs a value with a has-flag.
 * Clear methods restore the empty default and drop the flag, and writing and sizing include a
 * field only when its flag is set. All fields are optional, so isInitialized returns true, and
 * parsing fills a new instance tag by tag until the input ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class ContentSearchResponse extends MessageMicro
{
  public static final int IMGE_EXT_FIELD_NUMBER = 1;
  private boolean hasImgeExt;
  /**
   * Starts as the shared empty byte string, and clearImgeExt returns it there, so an unset field
   * reads as the empty byte string.
   */
  private ByteStringMicro imgeExt_ = ByteStringMicro.EMPTY;

  public static final int TALOS_DATA_FIELD_NUMBER = 2;
  private boolean hasTalosData;
  private String talosData_ = "";

  public static final int RES_BOUND_FIELD_NUMBER = 3;
  private boolean hasResBound;
  private String resBound_ = "";

  private int cachedSize = -1;

  public static ContentSearchResponse parseFrom(CodedInputStreamMicro reader) throws IOException
  {
    return new ContentSearchResponse().mergeFrom(reader);
  }

  public static ContentSearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException
  {
    return (ContentSearchResponse)new ContentSearchResponse().mergeFrom(data);
  }

  public final ContentSearchResponse clear()
  {
    clearImgeExt();
    clearTalosData();
    clearResBound();
    this.cachedSize = -1;
    return this;
  }

  public ByteStringMicro getImgeExt()
  {
    return this.imgeExt_;
  }

  /**
   * The bytes are stored as given. The flag is raised even for an empty value, which is then
   * written as a tag and a zero length.
   */
  public ContentSearchResponse setImgeExt(ByteStringMicro value)
  {
    this.hasImgeExt = true;
    this.imgeExt_ = value;
    return this;
  }

  public boolean hasImgeExt()
  {
    return this.hasImgeExt;
  }

  public ContentSearchResponse clearImgeExt()
  {
    this.hasImgeExt = false;
    this.imgeExt_ = ByteStringMicro.EMPTY;
    return this;
  }

  public String getTalosData()
  {
    return this.talosData_;
  }

  public ContentSearchResponse setTalosData(String value)
  {
    this.hasTalosData = true;
    this.talosData_ = value;
    return this;
  }

  public boolean hasTalosData()
  {
    return this.hasTalosData;
  }

  public ContentSearchResponse clearTalosData()
  {
    this.hasTalosData = false;
    this.talosData_ = "";
    return this;
  }

  public String getResBound()
  {
    return this.resBound_;
  }

  public ContentSearchResponse setResBound(String value)
  {
    this.hasResBound = true;
    this.resBound_ = value;
    return this;
  }

  public boolean hasResBound()
  {
    return this.hasResBound;
  }

  public ContentSearchResponse clearResBound()
  {
    this.hasResBound = false;
    this.resBound_ = "";
    return this;
  }

  public final boolean isInitialized()
  {
    return true;
  }

  /**
   * Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited. Field 1 is read as raw bytes
   * and fields 2 and 3 as strings, and a repeated tag keeps the last value.
   */
  @Override
  public ContentSearchResponse mergeFrom(CodedInputStreamMicro reader) throws IOException
  {
    while (true)
    {
      int tag = reader.readTag();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
        setImgeExt(reader.readBytes());
        break;
      case 18:
        setTalosData(reader.readString());
        break;
      case 26:
        setResBound(reader.readString());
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
    if (hasImgeExt())
      writer.writeBytes(1, getImgeExt());
    if (hasTalosData())
      writer.writeString(2, getTalosData());
    if (hasResBound())
      writer.writeString(3, getResBound());
  }

  /**
   * For 3 bytes in imgeExt, talosData "x" and resBound unset, the total is 5 (tag, length and
   * three bytes) plus 3 (tag, length and one byte), giving 8.
   */
  @Override
  public int getSerializedSize()
  {
    int size = 0;
    if (hasImgeExt())
      size += CodedOutputStreamMicro.computeBytesSize(1, getImgeExt());
    if (hasTalosData())
      size += CodedOutputStreamMicro.computeStringSize(2, getTalosData());
    if (hasResBound()) {
      size += CodedOutputStreamMicro.computeStringSize(3, getResBound());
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
