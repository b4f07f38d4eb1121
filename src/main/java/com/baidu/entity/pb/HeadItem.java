/*
 * Holds one item of a head area as a protobuf message with five optional fields: an int32 type and
 * four byte strings for two image addresses, a text and a sub text. Each field pairs a value with
 * a has-flag. Setters raise the flag, and clear methods drop it and restore the default. Only
 * flagged fields are sized by getSerializedSize and written by writeTo, in field-number order.
 * mergeFrom reads tags until the stream reports 0 and routes each known tag to its setter;
 * parseFrom wraps it for new instances.
 */
package com.baidu.entity.pb;

/**
 * 顶部区域条目
 */
public final class HeadItem extends rc.MessageMicro {

  /** 
   * 类型
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  /**
   * Tracked apart from type_ so that an explicit setType(0) is still written, while a never-set
   * type is omitted, even though both read back as 0.
   */
  private boolean hasType;
  private int type_ = 0;

  /** 
   * 图片下载地址
   */
  public static final int IMAGE_URL_FIELD_NUMBER = 2;
  private boolean hasImageUrl;
  private rc.ByteStringMicro imageUrl_ = rc.ByteStringMicro.EMPTY;

  /** 
   * 文字
   */
  public static final int TEXT_FIELD_NUMBER = 3;
  private boolean hasText;
  private rc.ByteStringMicro text_ = rc.ByteStringMicro.EMPTY;

  /** 
   * 副文字
   */
  public static final int SUB_TEXT_FIELD_NUMBER = 4;
  private boolean hasSubText;
  private rc.ByteStringMicro subText_ = rc.ByteStringMicro.EMPTY;

  /** 
   * 第二个图片下载地址
   */
  public static final int IMAGE2_URL_FIELD_NUMBER = 5;
  private boolean hasImage2Url;
  private rc.ByteStringMicro image2Url_ = rc.ByteStringMicro.EMPTY;

  /**
   * Byte size from the last getSerializedSize call; -1 means not yet computed. Setters leave it
   * unchanged, so it can lag behind later edits until getSerializedSize runs again.
   */
  private int cachedSize;

  public static HeadItem parseFrom(byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The byte-array mergeFrom is declared on the base class, hence the cast back to HeadItem.
    return ((HeadItem) new HeadItem().mergeFrom(data));
  }

  public static HeadItem parseFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    return new HeadItem().mergeFrom(input);
  }

  public HeadItem() {
    cachedSize = -1;
  }

  /**
   * Resets every field to its default and clears every has-flag, then marks the cached size as
   * unknown so the next getCachedSize recomputes it.
   */
  public final HeadItem clear() {
    clearType();
    clearImageUrl();
    clearText();
    clearSubText();
    clearImage2Url();
    cachedSize = -1;
    return this;
  }

  public boolean hasType() {
    return hasType;
  }

  public int getType() {
    return type_;
  }

  public HeadItem setType(int value) {
    hasType = true;
    type_ = value;
    return this;
  }

  public HeadItem clearType() {
    hasType = false;
    type_ = 0;
    return this;
  }

  public boolean hasImageUrl() {
    return hasImageUrl;
  }

  public rc.ByteStringMicro getImageUrl() {
    return imageUrl_;
  }

  public HeadItem setImageUrl(rc.ByteStringMicro value) {
    hasImageUrl = true;
    imageUrl_ = value;
    return this;
  }

  public HeadItem clearImageUrl() {
    hasImageUrl = false;
    imageUrl_ = rc.ByteStringMicro.EMPTY;
    return this;
  }

  public boolean hasText() {
    return hasText;
  }

  public rc.ByteStringMicro getText() {
    return text_;
  }

  public HeadItem setText(rc.ByteStringMicro value) {
    hasText = true;
    text_ = value;
    return this;
  }

  public HeadItem clearText() {
    hasText = false;
    text_ = rc.ByteStringMicro.EMPTY;
    return this;
  }

  public boolean hasSubText() {
    return hasSubText;
  }

  public rc.ByteStringMicro getSubText() {
    return subText_;
  }

  public HeadItem setSubText(rc.ByteStringMicro value) {
    hasSubText = true;
    subText_ = value;
    return this;
  }

  public HeadItem clearSubText() {
    hasSubText = false;
    subText_ = rc.ByteStringMicro.EMPTY;
    return this;
  }

  public boolean hasImage2Url() {
    return hasImage2Url;
  }

  public rc.ByteStringMicro getImage2Url() {
    return image2Url_;
  }

  public HeadItem setImage2Url(rc.ByteStringMicro value) {
    hasImage2Url = true;
    image2Url_ = value;
    return this;
  }

  public HeadItem clearImage2Url() {
    hasImage2Url = false;
    image2Url_ = rc.ByteStringMicro.EMPTY;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    // Each present field costs a tag byte plus its payload. For example, type 5 adds 2 bytes, and
    // a 10-byte imageUrl adds 1 tag + 1 length byte + 10 = 12. A negative type costs 11 bytes,
    // since int32 varints sign-extend to ten bytes.
    if (hasType()) {
      size += rc.CodedOutputStreamMicro.computeInt32Size(1, getType());
    }
    if (hasImageUrl()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(2, getImageUrl());
    }
    if (hasText()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(3, getText());
    }
    if (hasSubText()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(4, getSubText());
    }
    if (hasImage2Url()) {
      size += rc.CodedOutputStreamMicro.computeBytesSize(5, getImage2Url());
    }
    cachedSize = size;
    return size;
  }

  @Override
  public HeadItem mergeFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    // Tags combine field number and wire type as number << 3 | type: 8 is field 1 as a varint, and
    // 18, 26, 34 and 42 are fields 2 to 5 as length-delimited bytes. A field that appears twice
    // keeps the later value.
    for (int tag; (tag = input.readTag()) != 0;) {
      switch (tag) {
        case 8: {
          this.setType(input.readInt32());
          break;
        }
        case 18: {
          this.setImageUrl(input.readBytes());
          break;
        }
        case 26: {
          this.setText(input.readBytes());
          break;
        }
        case 34: {
          this.setSubText(input.readBytes());
          break;
        }
        case 42: {
          this.setImage2Url(input.readBytes());
          break;
        }
        default:
          // Other tags go to parseUnknownField; when it returns false the merge stops and returns
          // the fields read so far.
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
    return this;
  }

  @Override
  public void writeTo(rc.CodedOutputStreamMicro output) throws java.io.IOException {
    if (hasType()) {
      output.writeInt32(1, getType());
    }
    if (hasImageUrl()) {
      output.writeBytes(2, getImageUrl());
    }
    if (hasText()) {
      output.writeBytes(3, getText());
    }
    if (hasSubText()) {
      output.writeBytes(4, getSubText());
    }
    if (hasImage2Url()) {
      output.writeBytes(5, getImage2Url());
    }
  }

  @Override
  public int getCachedSize() {
    if (cachedSize < 0) {
      // getSerializedSize sets cachedSize
      getSerializedSize();
    }
    return cachedSize;
  }
}
