/*
 * Wraps a repeated list of MarkerScene messages under field 1. The list starts as a shared empty
 * list and is replaced by an ArrayList on the first add. Entries must therefore come through
 * addMarkerScene before setMarkerScene can replace one. Sizing, writing and parsing all walk the
 * list in order.
 */
package com.baidu.entity.pb;

public final class HeadResultMessage extends rc.MessageMicro {

  /** 
   * 标记场景列表
   */
  public static final int MARKERSCENE_FIELD_NUMBER = 1;
  private java.util.List<com.baidu.entity.pb.MarkerScene> markerScene_ =
    java.util.Collections.emptyList();

  private int cachedSize;

  public static HeadResultMessage parseFrom(byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return ((HeadResultMessage) new HeadResultMessage().mergeFrom(data));
  }

  public static HeadResultMessage parseFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    return new HeadResultMessage().mergeFrom(input);
  }

  public HeadResultMessage() {
    cachedSize = -1;
  }

  public final HeadResultMessage clear() {
    clearMarkerScene();
    cachedSize = -1;
    return this;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller's changes reach the message; while
   * empty it is the immutable empty list.
   */
  public java.util.List<com.baidu.entity.pb.MarkerScene> getMarkerSceneList() {
    return markerScene_;
  }

  public int getMarkerSceneCount() {
    return markerScene_.size();
  }

  public com.baidu.entity.pb.MarkerScene getMarkerScene(int index) {
    return markerScene_.get(index);
  }

  public HeadResultMessage setMarkerScene(int index,
      com.baidu.entity.pb.MarkerScene value) {
    // A null value is silently ignored rather than stored, here and in addMarkerScene.
    if (value == null)   return this;
    markerScene_.set(index, value);

    return this;
  }

  public HeadResultMessage addMarkerScene(com.baidu.entity.pb.MarkerScene value) {
    if (value == null)      return this;
    if (markerScene_.isEmpty()) {
      markerScene_ = new java.util.ArrayList<com.baidu.entity.pb.MarkerScene>();
    }
    markerScene_.add(value);
    return this;
  }

  public HeadResultMessage clearMarkerScene() {
    markerScene_ = java.util.Collections.emptyList();
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    for (com.baidu.entity.pb.MarkerScene element : getMarkerSceneList()) {
      // Each element costs a 1-byte tag, a varint length and the element's own bytes, so three
      // elements of 4 bytes each give 3 × (1 + 1 + 4) = 18.
      size += rc.CodedOutputStreamMicro.computeMessageSize(1, element);
    }
    cachedSize = size;
    return size;
  }

  @Override
  public HeadResultMessage mergeFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    for (int tag; (tag = input.readTag()) != 0;) {
      switch (tag) {
        // Tag 10 is field 1 with wire type 2. Each occurrence parses one nested MarkerScene and
        // appends it, so repeated tags build the list in stream order.
        case 10: {
          com.baidu.entity.pb.MarkerScene subBuilder = new com.baidu.entity.pb.MarkerScene();
          input.readMessage(subBuilder);
          this.addMarkerScene(subBuilder);
          break;
        }
        default:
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
    for (com.baidu.entity.pb.MarkerScene element : getMarkerSceneList()) {
      output.writeMessage(1, element);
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
