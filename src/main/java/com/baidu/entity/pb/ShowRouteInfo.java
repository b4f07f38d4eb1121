/*
 * Holds an optional byte-string dataId (field 1) and an optional nested FullViewAction (field 2),
 * and reads and writes them as protocol buffer bytes. Each field's presence flag controls whether
 * it is sized, written or cleared. getSerializedSize also stores its result for getCachedSize.
 * mergeFrom reads tagged fields into the current instance until the input ends, and the parseFrom
 * helpers start from a new instance.
 */
package com.baidu.entity.pb;

public final class ShowRouteInfo extends rc.MessageMicro {
  public static final int DATA_ID_FIELD_NUMBER = 1;

  
  private boolean hasDataId;


  /**
   * The default is the shared EMPTY value, so getDataId returns it rather than null while the
   * field is unset.
   */
  private rc.ByteStringMicro dataId_ = rc.ByteStringMicro.EMPTY;

  public rc.ByteStringMicro getDataId() {
    return dataId_;
  }

  public ShowRouteInfo setDataId(rc.ByteStringMicro value) {
    hasDataId = true;
    dataId_ = value;
    return this;
  }

  public boolean hasDataId() {
      return hasDataId;
  }

  public ShowRouteInfo clearDataId() {
    hasDataId = false;
    dataId_ = rc.ByteStringMicro.EMPTY;
    return this;
  }




  public static final int FULL_VIEW_FIELD_NUMBER = 2;

  
  private boolean hasFullView;


  private FullViewAction fullView_ = null;

  public FullViewAction getFullView() {
    return fullView_;
  }

  public ShowRouteInfo setFullView(FullViewAction value) {
    // Null clears the field, so a set flag is never paired with a null action.
    if (value == null) return clearFullView();
    hasFullView = true;
    fullView_ = value;
    return this;
  }

  public boolean hasFullView() {
      return hasFullView;
  }

  public ShowRouteInfo clearFullView() {
    hasFullView = false;
    fullView_ = null;
    return this;
  }



  public final ShowRouteInfo clear() {
    clearDataId();
    clearFullView();
    // The size cache is reset together with the fields, so it cannot report bytes for data that is
    // gone.
    cachedSize = -1;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  private int cachedSize = -1;

  @Override
  public int getCachedSize() {
    if (cachedSize < 0)
        getSerializedSize();
    return cachedSize;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasDataId()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(1, getDataId());
    }
    if (hasFullView()) {
      // The size includes the tag, a length prefix and the FullViewAction's own serialized size.
      size += rc.CodedOutputStreamMicro.computeMessageSize(2, getFullView());
    }

    cachedSize = size;
    return size;
  }

  @Override
  public ShowRouteInfo mergeFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
             return this;
          }
          break;
        }
        // Tags 10 and 18 are (field << 3) | 2, the length-delimited encoding for fields 1 and 2.
        case 10: {
          setDataId(input.readBytes());
          break;
        }
        case 18: {
          // A repeated field-2 entry builds a new FullViewAction that replaces the previous one.
          FullViewAction value = new FullViewAction();
          input.readMessage(value);
          setFullView(value);
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(rc.CodedOutputStreamMicro output)
          throws java.io.IOException {
    // The write order matches the order used by getSerializedSize.
    if (hasDataId()) {
      output.writeBytes(1, getDataId());
    }
    if (hasFullView()) {
      output.writeMessage(2, getFullView());
    }

  }



  public static ShowRouteInfo parseFrom(byte[] data)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // mergeFrom(byte[]) is inherited, so its result is cast to this class.
    return (ShowRouteInfo) new ShowRouteInfo().mergeFrom(data);
  }

  public static ShowRouteInfo parseFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    return new ShowRouteInfo()
        .mergeFrom(input);
  }

}
