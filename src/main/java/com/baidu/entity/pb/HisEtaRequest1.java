/*
 * Request with an optional cuid string (field 1) and repeated RouteList1 messages (field 2), laid
 * out like HisEtaRequest. Setters and add methods fill the fields, and getSerializedSize and
 * writeTo walk them in field order with the cuid first. mergeFrom rebuilds them from tags 10 and
 * 18 until the stream reports tag 0.
 */
package com.baidu.entity.pb;

public final class HisEtaRequest1 extends rc.MessageMicro {

  /** 
   * 用户唯一id
   */
  public static final int CUID_FIELD_NUMBER = 1;
  private boolean hasCuid;
  private java.lang.String cuid_ = "";

  /** 
   * 路线列表
   */
  public static final int ROUTE_LIST_FIELD_NUMBER = 2;
  private java.util.List<com.baidu.entity.pb.RouteList1> routeList_ =
    java.util.Collections.emptyList();

  /**
   * Set to -1 by the constructor and by clear. getCachedSize recomputes when it is negative;
   * otherwise it returns the last computed size, even after later edits.
   */
  private int cachedSize;

  public static HisEtaRequest1 parseFrom(byte[] data)
      throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    return ((HisEtaRequest1) new HisEtaRequest1().mergeFrom(data));
  }

  public static HisEtaRequest1 parseFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    return new HisEtaRequest1().mergeFrom(input);
  }

  public HisEtaRequest1() {
    cachedSize = -1;
  }

  public final HisEtaRequest1 clear() {
    clearCuid();
    clearRouteList();
    cachedSize = -1;
    return this;
  }

  public boolean hasCuid() {
    return hasCuid;
  }

  public java.lang.String getCuid() {
    return cuid_;
  }

  public HisEtaRequest1 setCuid(java.lang.String value) {
    hasCuid = true;
    cuid_ = value;
    return this;
  }

  public HisEtaRequest1 clearCuid() {
    hasCuid = false;
    cuid_ = "";
    return this;
  }

  public java.util.List<com.baidu.entity.pb.RouteList1> getRouteListList() {
    return routeList_;
  }

  public int getRouteListCount() {
    return routeList_.size();
  }

  public com.baidu.entity.pb.RouteList1 getRouteList(int index) {
    return routeList_.get(index);
  }

  public HisEtaRequest1 setRouteList(int index,
      com.baidu.entity.pb.RouteList1 value) {
    // Null is dropped without error. A non-null value needs an existing index, since before the
    // first addRouteList the list is the unmodifiable empty list.
    if (value == null)   return this;
    routeList_.set(index, value);

    return this;
  }

  public HisEtaRequest1 addRouteList(com.baidu.entity.pb.RouteList1 value) {
    if (value == null)      return this;
    // Replacing the shared empty list on the first add keeps that singleton unmodified; later adds
    // reuse the same ArrayList.
    if (routeList_.isEmpty()) {
      routeList_ = new java.util.ArrayList<com.baidu.entity.pb.RouteList1>();
    }
    routeList_.add(value);
    return this;
  }

  public HisEtaRequest1 clearRouteList() {
    routeList_ = java.util.Collections.emptyList();
    return this;
  }

  /**
   * Returns false as soon as any nested RouteList1 is incomplete; with no routes the request is
   * complete.
   */
  public final boolean isInitialized() {
    for (com.baidu.entity.pb.RouteList1 element : getRouteListList()) {
      if (!element.isInitialized()) return false;
    }
    return true;
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasCuid()) {
      size += rc.CodedOutputStreamMicro.computeStringSize(1, getCuid());
    }
    // Each route adds a tag byte, a varint length and its own size, so two routes of 30 bytes add
    // 2 × (1 + 1 + 30) = 64.
    for (com.baidu.entity.pb.RouteList1 element : getRouteListList()) {
      size += rc.CodedOutputStreamMicro.computeMessageSize(2, element);
    }
    cachedSize = size;
    return size;
  }

  @Override
  public HisEtaRequest1 mergeFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
    for (int tag; (tag = input.readTag()) != 0;) {
      switch (tag) {
        case 10: {
          this.setCuid(input.readString());
          break;
        }
        case 18: {
          // A fresh RouteList1 is filled from the length-delimited bytes and appended, so routes
          // keep their stream order.
          com.baidu.entity.pb.RouteList1 subBuilder = new com.baidu.entity.pb.RouteList1();
          input.readMessage(subBuilder);
          this.addRouteList(subBuilder);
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
    if (hasCuid()) {
      output.writeString(1, getCuid());
    }
    for (com.baidu.entity.pb.RouteList1 element : getRouteListList()) {
      output.writeMessage(2, element);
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
