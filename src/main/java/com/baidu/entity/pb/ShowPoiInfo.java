/*
 * Holds four optional fields and converts them to and from protocol buffer bytes: two byte
 * strings, dataId (1) and focus (4), and two nested UiButton messages, leftBtn (2) and rightBtn
 * (3). Presence flags decide which fields getSerializedSize counts and writeTo emits. Both methods
 * walk the fields in the same order, so the cached size matches the bytes that are written.
 * mergeFrom reads tagged fields into the current instance, and each parseFrom wraps a new instance
 * around it.
 */
package com.baidu.entity.pb;

public final class ShowPoiInfo extends rc.MessageMicro {
  public static final int DATA_ID_FIELD_NUMBER = 1;

  
  private boolean hasDataId;


  /**
   * An unset bytes field reads back as the shared EMPTY value, not null.
   */
  private rc.ByteStringMicro dataId_ = rc.ByteStringMicro.EMPTY;

  public rc.ByteStringMicro getDataId() {
    return dataId_;
  }

  public ShowPoiInfo setDataId(rc.ByteStringMicro value) {
    hasDataId = true;
    dataId_ = value;
    return this;
  }

  public boolean hasDataId() {
      return hasDataId;
  }

  public ShowPoiInfo clearDataId() {
    hasDataId = false;
    dataId_ = rc.ByteStringMicro.EMPTY;
    return this;
  }




  public static final int LEFT_BTN_FIELD_NUMBER = 2;

  
  private boolean hasLeftBtn;


  private UiButton leftBtn_ = null;

  public UiButton getLeftBtn() {
    return leftBtn_;
  }

  public ShowPoiInfo setLeftBtn(UiButton value) {
    // A null argument clears the field instead of storing null. As a result, hasLeftBtn()
    // returning true always comes with a non-null button.
    if (value == null) return clearLeftBtn();
    hasLeftBtn = true;
    leftBtn_ = value;
    return this;
  }

  public boolean hasLeftBtn() {
      return hasLeftBtn;
  }

  public ShowPoiInfo clearLeftBtn() {
    hasLeftBtn = false;
    leftBtn_ = null;
    return this;
  }




  public static final int RIGHT_BTN_FIELD_NUMBER = 3;

  
  private boolean hasRightBtn;


  private UiButton rightBtn_ = null;

  public UiButton getRightBtn() {
    return rightBtn_;
  }

  public ShowPoiInfo setRightBtn(UiButton value) {
    if (value == null) return clearRightBtn();
    hasRightBtn = true;
    rightBtn_ = value;
    return this;
  }

  public boolean hasRightBtn() {
      return hasRightBtn;
  }

  public ShowPoiInfo clearRightBtn() {
    hasRightBtn = false;
    rightBtn_ = null;
    return this;
  }




  public static final int FOCUS_FIELD_NUMBER = 4;

  
  private boolean hasFocus;


  private rc.ByteStringMicro focus_ = rc.ByteStringMicro.EMPTY;

  public rc.ByteStringMicro getFocus() {
    return focus_;
  }

  public ShowPoiInfo setFocus(rc.ByteStringMicro value) {
    hasFocus = true;
    focus_ = value;
    return this;
  }

  public boolean hasFocus() {
      return hasFocus;
  }

  public ShowPoiInfo clearFocus() {
    hasFocus = false;
    focus_ = rc.ByteStringMicro.EMPTY;
    return this;
  }



  public final ShowPoiInfo clear() {
    clearDataId();
    clearLeftBtn();
    clearRightBtn();
    clearFocus();
    // Resetting the cache makes the next getCachedSize recompute the size from the now-empty
    // message.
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
    if (hasLeftBtn()) {
      // A nested message costs its tag, a length varint and the nested message's own serialized
      // size.
      size += rc.CodedOutputStreamMicro.computeMessageSize(2, getLeftBtn());
    }
    if (hasRightBtn()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(3, getRightBtn());
    }
    if (hasFocus()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(4, getFocus());
    }

    cachedSize = size;
    return size;
  }

  @Override
  public ShowPoiInfo mergeFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are passed to the inherited parseUnknownField. A false result ends the
          // loop and keeps what was already read.
          if (!parseUnknownField(input, tag)) {
             return this;
          }
          break;
        }
        // All four fields use the length-delimited wire type 2, so their tags are (field << 3) |
        // 2: 10, 18, 26 and 34 for fields 1 to 4.
        case 10: {
          setDataId(input.readBytes());
          break;
        }
        case 18: {
          // Each tag-18 occurrence parses into a new UiButton. It replaces any earlier left button
          // instead of merging into it.
          UiButton value = new UiButton();
          input.readMessage(value);
          setLeftBtn(value);
          break;
        }
        case 26: {
          UiButton value = new UiButton();
          input.readMessage(value);
          setRightBtn(value);
          break;
        }
        case 34: {
          setFocus(input.readBytes());
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(rc.CodedOutputStreamMicro output)
          throws java.io.IOException {
    // Fields are written in field-number order, the same order getSerializedSize sums them in.
    if (hasDataId()) {
      output.writeBytes(1, getDataId());
    }
    if (hasLeftBtn()) {
      output.writeMessage(2, getLeftBtn());
    }
    if (hasRightBtn()) {
      output.writeMessage(3, getRightBtn());
    }
    if (hasFocus()) {
      output.writeBytes(4, getFocus());
    }

  }



  public static ShowPoiInfo parseFrom(byte[] data)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The inherited byte-array mergeFrom returns the base type, which is why the cast is needed.
    return (ShowPoiInfo) new ShowPoiInfo().mergeFrom(data);
  }

  public static ShowPoiInfo parseFrom(
          rc.CodedInputStreamMicro input)
          throws java.io.IOException {
    return new ShowPoiInfo()
        .mergeFrom(input);
  }

}
