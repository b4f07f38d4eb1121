/*
 * Encodes one POI marker as a protobuf-micro message: strings at fields 1 to 3, an IconMarker at
 * field 4, repeated MapPoiMarkerStateStyle messages at field 5 and a string at field 6. MapPoiItem
 * creates these while parsing its field 3 and nests them with writeMessage when writing. Has-flags
 * record which singular fields were set; writeTo and getSerializedSize walk the same fields in the
 * same order, and mergeFrom maps each incoming tag to the setter or adder for its field. Sizes are
 * cached until clear resets them.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * <pre>
 *poi marker结构
 * </pre>
 */
public final class MapPoiMarkerItem extends MessageMicro{

    /**
     * The flag separates an unset uid from one set to the empty string; only a set uid is written
     * or counted.
     */
    private boolean hasUid;
    private String uid_ = "";

    public boolean hasUid() {
        return hasUid;
    }

    public String getUid() {
        return uid_;
    }

    public MapPoiMarkerItem setUid(String value) {
        hasUid = true;
        uid_ = value;
        return this;
    }

    public MapPoiMarkerItem clearUid() {
        hasUid = false;
        uid_ = "";
        return this;
    }

    public static final int UID_FIELD_NUMBER = 1;

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasUid()) {
            output.writeString(1, getUid());
        }
        if (hasPuid()) {
            output.writeString(2, getPuid());
        }
        if (hasType()) {
            output.writeString(3, getType());
        }
        if (hasIconMarker()) {
            output.writeMessage(4, getIconMarker());
        }
        // Each state style becomes its own field-5 record; an empty list writes nothing.
        for (MapPoiMarkerStateStyle element : getStateStylesList()) {
            output.writeMessage(5, element);
        }
        if (hasState()) {
            output.writeString(6, getState());
        }
    }

    private int cachedSize = -1;

    @Override
    public int getCachedSize() {
        // Returns the total from the last getSerializedSize call; setters leave it alone, so it
        // can lag behind later changes until clear or a new size computation.
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: uid "a" adds 1 + 1 + 1 = 3, state "on" adds 1 + 1 + 2 = 4, and an IconMarker
        // whose own size is 10 adds 1 + 1 + 10 = 12, for 19 in all.
        int size = 0;
        if (hasUid()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getUid());
        }
        if (hasPuid()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getPuid());
        }
        if (hasType()) {
            size += CodedOutputStreamMicro.computeStringSize(3, getType());
        }
        if (hasIconMarker()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, getIconMarker());
        }
        for (MapPoiMarkerStateStyle element : getStateStylesList()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, element);
        }
        if (hasState()) {
            size += CodedOutputStreamMicro.computeStringSize(6, getState());
        }
        cachedSize = size;
        return size;
    }

    public static MapPoiMarkerItem parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MapPoiMarkerItem().mergeFrom(input);
    }

    @Override
    public MapPoiMarkerItem mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Every field here is length-delimited (wire type 2), so tags are field * 8 + 2: 10, 18,
        // 26, 34, 42 and 50 for fields 1 to 6.
        for (; ; ) {
            int tag = input.readTag();
            if (tag != 0) {
            } else {
                // A zero tag marks end of input and returns the message with whatever was read.
                return this;
            }
            if (tag == 10) {
                setUid(input.readString());
            } else if (tag == 18) {
                setPuid(input.readString());
            } else if (tag == 26) {
                setType(input.readString());
            } else if (tag == 34) {
                // Field 4 parses into a new IconMarker and replaces any earlier one, so when
                // several field-4 records arrive only the last is kept.
                IconMarker value = new IconMarker();
                input.readMessage(value);
                setIconMarker(value);
            } else if (tag == 42) {
                // Field 5 appends, so state styles keep the order in which their records arrive.
                MapPoiMarkerStateStyle element = new MapPoiMarkerStateStyle();
                input.readMessage(element);
                addStateStyles(element);
            } else if (tag == 50) {
                setState(input.readString());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MapPoiMarkerItem parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // The cast narrows the inherited byte-array mergeFrom result to this type.
        return (MapPoiMarkerItem) new MapPoiMarkerItem().mergeFrom(data);
    }

    /**
     * Resets all six fields to their unset defaults and marks the size as not yet computed.
     */
    public final MapPoiMarkerItem clear() {
        clearUid();
        clearPuid();
        clearType();
        clearIconMarker();
        clearStateStyles();
        clearState();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    private boolean hasPuid;
    private String puid_ = "";

    public boolean hasPuid() {
        return hasPuid;
    }

    public String getPuid() {
        return puid_;
    }

    public MapPoiMarkerItem setPuid(String value) {
        hasPuid = true;
        puid_ = value;
        return this;
    }

    public MapPoiMarkerItem clearPuid() {
        hasPuid = false;
        puid_ = "";
        return this;
    }

    public static final int PUID_FIELD_NUMBER = 2;

    private boolean hasType;
    private String type_ = "";

    public boolean hasType() {
        return hasType;
    }

    public String getType() {
        return type_;
    }

    public MapPoiMarkerItem setType(String value) {
        hasType = true;
        type_ = value;
        return this;
    }

    public MapPoiMarkerItem clearType() {
        hasType = false;
        type_ = "";
        return this;
    }

    public static final int TYPE_FIELD_NUMBER = 3;

    private boolean hasIconMarker;
    private IconMarker iconMarker_ = null;

    public boolean hasIconMarker() {
        return hasIconMarker;
    }

    public IconMarker getIconMarker() {
        return iconMarker_;
    }

    public MapPoiMarkerItem setIconMarker(IconMarker value) {
        if (value == null) {
            return clearIconMarker();
        }
        hasIconMarker = true;
        iconMarker_ = value;
        return this;
    }

    public MapPoiMarkerItem clearIconMarker() {
        hasIconMarker = false;
        iconMarker_ = null;
        return this;
    }

    public static final int ICONMARKER_FIELD_NUMBER = 4;

    public static final int STATESTYLES_FIELD_NUMBER = 5;

    /**
     * Holds the immutable empty list until the first addStateStyles; getStateStylesList returns
     * this field itself, not a copy.
     */
    private List<MapPoiMarkerStateStyle> stateStyles_ = Collections.emptyList();

    public List<MapPoiMarkerStateStyle> getStateStylesList() {
        return stateStyles_;
    }

    public int getStateStylesCount() {
        return stateStyles_.size();
    }

    public MapPoiMarkerStateStyle getStateStyles(int index) {
        return stateStyles_.get(index);
    }

    /**
     * Null is ignored and the index must already exist, so this only replaces styles added
     * earlier.
     */
    public MapPoiMarkerItem setStateStyles(int index,
                                           MapPoiMarkerStateStyle value) {
        if (value == null) {
            return this;
        }
        stateStyles_.set(index, value);
        return this;
    }

    public MapPoiMarkerItem addStateStyles(MapPoiMarkerStateStyle value) {
        if (value == null) {
            return this;
        }
        // Swaps in a growable ArrayList on first add; clearStateStyles restores the immutable
        // empty list.
        if (stateStyles_.isEmpty()) {
            stateStyles_ = new ArrayList<MapPoiMarkerStateStyle>();
        }
        stateStyles_.add(value);
        return this;
    }

    public MapPoiMarkerItem clearStateStyles() {
        stateStyles_ = Collections.emptyList();
        return this;
    }

    private boolean hasState;
    private String state_ = "";

    public boolean hasState() {
        return hasState;
    }

    public String getState() {
        return state_;
    }

    /**
     * The value is stored as given and the flag set, so an empty state is still written as field
     * 6.
     */
    public MapPoiMarkerItem setState(String value) {
        hasState = true;
        state_ = value;
        return this;
    }

    public MapPoiMarkerItem clearState() {
        hasState = false;
        state_ = "";
        return this;
    }

    public static final int STATE_FIELD_NUMBER = 6;
}
