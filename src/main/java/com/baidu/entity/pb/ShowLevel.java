/*
 * Holds two optional int32 values, from (field 1) and to (field 2), and converts them to and from
 * the protocol buffer wire format using the rc micro runtime. Each value has a presence flag: its
 * setter sets the flag and its clear method resets it. getSerializedSize and writeTo skip any
 * field whose flag is false, so an unset field adds no bytes. mergeFrom reads tags until the input
 * ends, and both static parseFrom methods merge into a new instance.
 */
package com.baidu.entity.pb;

public final class ShowLevel extends rc.MessageMicro {
  public static final int FROM_FIELD_NUMBER = 1;


  private boolean hasFrom;


  private int from_ = 0;

  public int getFrom() {
    return from_;
  }

  public ShowLevel setFrom(int value) {
    hasFrom = true;
    from_ = value;
    return this;
  }

  public boolean hasFrom() {
      return hasFrom;
  }

  public ShowLevel clearFrom() {
    hasFrom = false;
    from_ = 0;
    return this;
  }




  public static final int TO_FIELD_NUMBER = 2;

  
  private boolean hasTo;


  private int to_ = 0;

  public int getTo() {
    return to_;
  }

  public ShowLevel setTo(int value) {
    hasTo = true;
    to_ = value;
    return this;
  }

  public boolean hasTo() {
      return hasTo;
  }

  public ShowLevel clearTo() {
    hasTo = false;
    to_ = 0;
    return this;
  }



  public final ShowLevel clear() {
    clearFrom();
    clearTo();
    cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  /**
   * Starts at -1, meaning "not computed". Only getSerializedSize stores a real value here, and
   * clear() puts it back to -1.
   */
  private int cachedSize = -1;

  @Override
  public int getCachedSize() {
    // Returns the size stored by the last getSerializedSize call, and computes it first if none is
    // stored yet.
    if (cachedSize < 0)
        getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasFrom()) {
      // The cost is one tag byte plus the varint. For example, from = 5 gives 1 + 1 = 2 bytes,
      // while a negative value is sign-extended to a ten-byte varint.
      size += rc.CodedOutputStreamMicro.computeInt32Size(1, getFrom());
    }
    if (hasTo()) {
      size += rc.CodedOutputStreamMicro.computeInt32Size(2, getTo());
    }

    cachedSize = size;
    return size;
  }

  @Override
  public ShowLevel mergeFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    while (true) {
      // Tag 0 marks the end of input. Tags 8 and 16 are (field << 3) | 0, the varint wire type for
      // fields 1 and 2.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised tags go to the inherited parseUnknownField. When it returns false,
          // parsing stops and the fields read so far are kept.
          if (!parseUnknownField(input, tag)) {
             return this;
          }
          break;
        }
        case 8: {
          setFrom(input.readInt32());
          break;
        }
        case 16: {
          setTo(input.readInt32());
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(rc.CodedOutputStreamMicro output)
          throws java.io.IOException {
    if (hasFrom()) {
      output.writeInt32(1, getFrom());
    }
    if (hasTo()) {
      output.writeInt32(2, getTo());
    }

  }



  public static ShowLevel parseFrom(byte[] data)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The byte-array mergeFrom is inherited from the base class, so its result is cast back to
    // this type.
    return (ShowLevel) new ShowLevel().mergeFrom(data);
  }

  public static ShowLevel parseFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    return new ShowLevel()
        .mergeFrom(input);
  }

}
