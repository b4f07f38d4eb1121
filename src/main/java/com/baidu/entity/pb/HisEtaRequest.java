/*
 * Request carrying an optional cuid string (field 1) and a repeated list of RouteList messages
 * (field 2). The string follows the has-flag pattern and is written only after setCuid. The list
 * starts as an immutable empty list and switches to an ArrayList on the first addRouteList.
 * getSerializedSize and writeTo both emit the cuid first and then each route in list order, and
 * mergeFrom reads them back by tag, appending routes as they arrive.
 */
package com.baidu.entity.pb;

public final class HisEtaRequest extends rc.MessageMicro {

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
    private java.util.List<com.baidu.entity.pb.RouteList> routeList_ =
            java.util.Collections.emptyList();

    /**
     * -1 marks the size as not yet computed, which makes getCachedSize recompute it; setters and
     * list changes do not reset it.
     */
    private int cachedSize=-1;

    public static HisEtaRequest parseFrom(byte[] data)
            throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
        return ((HisEtaRequest) new HisEtaRequest().mergeFrom(data));
    }

    public static HisEtaRequest parseFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
        return new HisEtaRequest().mergeFrom(input);
    }

    public HisEtaRequest() {
        cachedSize = -1;
    }

    public final HisEtaRequest clear() {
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

    public HisEtaRequest setCuid(java.lang.String value) {
        hasCuid = true;
        cuid_ = value;
        return this;
    }

    public HisEtaRequest clearCuid() {
        hasCuid = false;
        cuid_ = "";
        return this;
    }

    public java.util.List<com.baidu.entity.pb.RouteList> getRouteListList() {
        return routeList_;
    }

    public int getRouteListCount() {
        return routeList_.size();
    }

    public com.baidu.entity.pb.RouteList getRouteList(int index) {
        return routeList_.get(index);
    }

    /**
     * Replaces an existing entry. The index must lie inside the list, which needs at least one
     * earlier addRouteList, because the initial empty list cannot be changed. A null value leaves
     * the list untouched.
     */
    public HisEtaRequest setRouteList(int index,
                                      com.baidu.entity.pb.RouteList value) {
        if (value == null)
            return this;
        routeList_.set(index, value);

        return this;
    }

    public HisEtaRequest addRouteList(com.baidu.entity.pb.RouteList value) {
        if (value == null)
            return this;
        // Swaps in a growable list only while empty, so the shared empty list is never modified;
        // clearRouteList puts it back.
        if (routeList_.isEmpty()) {
            routeList_ = new java.util.ArrayList<com.baidu.entity.pb.RouteList>();
        }
        routeList_.add(value);
        return this;
    }

    public HisEtaRequest clearRouteList() {
        routeList_ = java.util.Collections.emptyList();
        return this;
    }

    /**
     * The request counts as complete only when every nested route reports itself initialized; an
     * empty list passes.
     */
    public final boolean isInitialized() {
        for (com.baidu.entity.pb.RouteList element : getRouteListList()) {
            if (!element.isInitialized())
                return false;
        }
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasCuid()) {
            // String size is the tag byte, a varint length and the UTF-8 bytes, so a 16-character
            // ASCII cuid adds 1 + 1 + 16 = 18.
            size += rc.CodedOutputStreamMicro.computeStringSize(1, getCuid());
        }
        for (com.baidu.entity.pb.RouteList element : getRouteListList()) {
            size += rc.CodedOutputStreamMicro.computeMessageSize(2, element);
        }
        cachedSize = size;
        return size;
    }

    @Override
    public HisEtaRequest mergeFrom(rc.CodedInputStreamMicro input) throws java.io.IOException {
        // Tag 10 is field 1 as a length-delimited string and tag 18 is field 2 as a nested
        // message. A later cuid overwrites an earlier one, while every route is appended.
        for (int tag; (tag = input.readTag()) != 0; ) {
            switch (tag) {
                case 10: {
                    this.setCuid(input.readString());
                    break;
                }
                case 18: {
                    com.baidu.entity.pb.RouteList subBuilder = new com.baidu.entity.pb.RouteList();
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
        for (com.baidu.entity.pb.RouteList element : getRouteListList()) {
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
