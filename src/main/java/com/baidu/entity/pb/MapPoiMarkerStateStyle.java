/*
 * Describes one marker icon style as a protobuf-micro message with a string at field 1 and a
 * nested IconMarker at field 2. MapPoiMarkerItem collects these as its repeated field 5. writeTo
 * and getSerializedSize emit only fields whose has-flag is set, mergeFrom fills them from tags 10
 * and 18, and getCachedSize reuses the last computed size until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * <pre>
 *poi在marker不同状态下的图标类型
 * </pre>
 */
public final class MapPoiMarkerStateStyle extends MessageMicro{

    private boolean hasType;
    private String type_ = "";

    public boolean hasType() {
        return hasType;
    }

    public String getType() {
        return type_;
    }

    public MapPoiMarkerStateStyle setType(String value) {
        hasType = true;
        type_ = value;
        return this;
    }

    public MapPoiMarkerStateStyle clearType() {
        hasType = false;
        type_ = "";
        return this;
    }

    public static final int TYPE_FIELD_NUMBER = 1;

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasType()) {
            output.writeString(1, getType());
        }
        if (hasIconMarker()) {
            output.writeMessage(2, getIconMarker());
        }
    }

    /**
     * -1 marks no size computed yet; setters do not reset it.
     */
    private int cachedSize = -1;

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: type "x" adds 1 + 1 + 1 = 3 and an IconMarker of own size 4 adds 1 + 1 + 4 = 6,
        // giving 9.
        int size = 0;
        if (hasType()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getType());
        }
        if (hasIconMarker()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getIconMarker());
        }
        cachedSize = size;
        return size;
    }

    public static MapPoiMarkerStateStyle parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MapPoiMarkerStateStyle().mergeFrom(input);
    }

    @Override
    public MapPoiMarkerStateStyle mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field * 8 + 2).
        for (; ; ) {
            int tag = input.readTag();
            if (tag != 0) {
            } else {
                return this;
            }
            if (tag == 10) {
                setType(input.readString());
            } else if (tag == 18) {
                // A later field-2 record replaces the earlier icon rather than merging into it.
                IconMarker value = new IconMarker();
                input.readMessage(value);
                setIconMarker(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MapPoiMarkerStateStyle parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The cast narrows the inherited byte-array mergeFrom result to this type.
        return (MapPoiMarkerStateStyle) new MapPoiMarkerStateStyle()
                .mergeFrom(data);
    }

    public final MapPoiMarkerStateStyle clear() {
        clearType();
        clearIconMarker();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    private boolean hasIconMarker;
    private IconMarker iconMarker_ = null;

    public boolean hasIconMarker() {
        return hasIconMarker;
    }

    public IconMarker getIconMarker() {
        return iconMarker_;
    }

    /**
     * Null clears field 2 instead of storing null with the flag set.
     */
    public MapPoiMarkerStateStyle setIconMarker(IconMarker value) {
        if (value == null) {
            return clearIconMarker();
        }
        hasIconMarker = true;
        iconMarker_ = value;
        return this;
    }

    public MapPoiMarkerStateStyle clearIconMarker() {
        hasIconMarker = false;
        iconMarker_ = null;
        return this;
    }

    public static final int ICONMARKER_FIELD_NUMBER = 2;
}
