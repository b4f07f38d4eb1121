/*
 * Holds one map POI entry as a protobuf-micro message: a string at field 1, an int32 at field 2,
 * repeated MapPoiMarkerItem messages at field 3, and single MapPoiAoi and ModelMarker messages at
 * fields 4 and 5. Singular fields pair a value with a has-flag, so writeTo and getSerializedSize
 * emit only fields that were set, while field 3 is emitted once per element. mergeFrom reads tags
 * until end of input and routes each one to the matching setter or adder, parsing nested messages
 * into fresh instances. getCachedSize reuses the last computed size until clear resets it.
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

public final class MapPoiItem extends MessageMicro{

    /**
     * The flag, not the value, decides whether field 1 is written, so setUid("") still emits tag
     * 10 with length 0, two bytes in all.
     */
    private boolean hasUid;
    private String uid_ = "";

    public boolean hasUid() {
        return hasUid;
    }

    public String getUid() {
        return uid_;
    }

    public MapPoiItem setUid(String value) {
        hasUid = true;
        uid_ = value;
        return this;
    }

    public MapPoiItem clearUid() {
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
        if (hasAccFlag()) {
            output.writeInt32(2, getAccFlag());
        }
        for (MapPoiMarkerItem element : getPoiMarkersList()) {
            output.writeMessage(3, element);
        }
        if (hasMapPoiAoi()) {
            output.writeMessage(4, getMapPoiAoi());
        }
        if (hasModelMarker()) {
            output.writeMessage(5, getModelMarker());
        }
    }

    /**
     * -1 means no size has been computed yet; any other value is the total from the last
     * getSerializedSize call.
     */
    private int cachedSize = -1;

    /**
     * Setters do not touch cachedSize, so after changing fields call getSerializedSize to get a
     * current figure.
     */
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
        // Each present field adds its tag, any length prefix and its payload; uid "abc" adds 1 + 1
        // + 3 = 5 bytes and accFlag 5 adds 1 + 1 = 2, for a total of 7.
        int size = 0;
        if (hasUid()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getUid());
        }
        if (hasAccFlag()) {
            // A negative int32 is encoded as a ten-byte varint, so a negative accFlag costs 11
            // bytes with its tag.
            size += CodedOutputStreamMicro.computeInt32Size(2, getAccFlag());
        }
        for (MapPoiMarkerItem element : getPoiMarkersList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, element);
        }
        if (hasMapPoiAoi()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, getMapPoiAoi());
        }
        if (hasModelMarker()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, getModelMarker());
        }
        cachedSize = size;
        return size;
    }

    public static MapPoiItem parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MapPoiItem().mergeFrom(input);
    }

    @Override
    public MapPoiItem mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Each tag is field number * 8 + wire type: 10 is field 1 length-delimited, 16 is field 2
        // varint, and 26, 34 and 42 are fields 3 to 5 length-delimited.
        for (; ; ) {
            int tag = input.readTag();
            // readTag yields 0 at end of input, which ends the merge and keeps what was read.
            if (tag != 0) {
            } else {
                return this;
            }
            // Singular fields overwrite earlier values, but field 3 appends, so merging the same
            // bytes twice doubles the marker list.
            if (tag == 10) {
                setUid(input.readString());
            } else if (tag == 16) {
                setAccFlag(input.readInt32());
            } else if (tag == 26) {
                MapPoiMarkerItem element = new MapPoiMarkerItem();
                input.readMessage(element);
                addPoiMarkers(element);
            } else if (tag == 34) {
                MapPoiAoi value = new MapPoiAoi();
                input.readMessage(value);
                setMapPoiAoi(value);
            } else if (tag == 42) {
                ModelMarker value = new ModelMarker();
                input.readMessage(value);
                setModelMarker(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MapPoiItem parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // The cast narrows the result of the inherited byte-array mergeFrom back to this type.
        return (MapPoiItem) new MapPoiItem().mergeFrom(data);
    }

    /**
     * Also drops the cached size, so the next getCachedSize recomputes from the emptied fields.
     */
    public final MapPoiItem clear() {
        clearUid();
        clearAccFlag();
        clearPoiMarkers();
        clearMapPoiAoi();
        clearModelMarker();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    private boolean hasAccFlag;
    private int accFlag_ = 0;

    public boolean hasAccFlag() {
        return hasAccFlag;
    }

    public int getAccFlag() {
        return accFlag_;
    }

    public MapPoiItem setAccFlag(int value) {
        hasAccFlag = true;
        accFlag_ = value;
        return this;
    }

    public MapPoiItem clearAccFlag() {
        hasAccFlag = false;
        accFlag_ = 0;
        return this;
    }

    public static final int ACCFLAG_FIELD_NUMBER = 2;

    public static final int POIMARKERS_FIELD_NUMBER = 3;

    /**
     * Starts as the shared immutable empty list, and getPoiMarkersList returns this field itself,
     * so callers cannot add through it while it is empty.
     */
    private List<MapPoiMarkerItem> poiMarkers_ = Collections.emptyList();

    public List<MapPoiMarkerItem> getPoiMarkersList() {
        return poiMarkers_;
    }

    public int getPoiMarkersCount() {
        return poiMarkers_.size();
    }

    public MapPoiMarkerItem getPoiMarkers(int index) {
        return poiMarkers_.get(index);
    }

    /**
     * Null is ignored, and the index must already exist, so this only replaces markers added
     * earlier.
     */
    public MapPoiItem setPoiMarkers(int index, MapPoiMarkerItem value) {
        if (value == null) {
            return this;
        }
        poiMarkers_.set(index, value);
        return this;
    }

    public MapPoiItem addPoiMarkers(MapPoiMarkerItem value) {
        if (value == null) {
            return this;
        }
        // The first add swaps the immutable empty list for an ArrayList; clearPoiMarkers puts the
        // immutable one back.
        if (poiMarkers_.isEmpty()) {
            poiMarkers_ = new ArrayList<MapPoiMarkerItem>();
        }
        poiMarkers_.add(value);
        return this;
    }

    public MapPoiItem clearPoiMarkers() {
        poiMarkers_ = Collections.emptyList();
        return this;
    }

    private boolean hasMapPoiAoi;
    private MapPoiAoi mapPoiAoi_ = null;

    public boolean hasMapPoiAoi() {
        return hasMapPoiAoi;
    }

    public MapPoiAoi getMapPoiAoi() {
        return mapPoiAoi_;
    }

    /**
     * Null clears field 4 rather than storing null with the flag set; setModelMarker follows the
     * same rule.
     */
    public MapPoiItem setMapPoiAoi(MapPoiAoi value) {
        if (value == null) {
            return clearMapPoiAoi();
        }
        hasMapPoiAoi = true;
        mapPoiAoi_ = value;
        return this;
    }

    public MapPoiItem clearMapPoiAoi() {
        hasMapPoiAoi = false;
        mapPoiAoi_ = null;
        return this;
    }

    public static final int MAPPOIAOI_FIELD_NUMBER = 4;

    private boolean hasModelMarker;
    private ModelMarker modelMarker_ = null;

    public boolean hasModelMarker() {
        return hasModelMarker;
    }

    public ModelMarker getModelMarker() {
        return modelMarker_;
    }

    public MapPoiItem setModelMarker(ModelMarker value) {
        if (value == null) {
            return clearModelMarker();
        }
        hasModelMarker = true;
        modelMarker_ = value;
        return this;
    }

    public MapPoiItem clearModelMarker() {
        hasModelMarker = false;
        modelMarker_ = null;
        return this;
    }

    public static final int MODELMARKER_FIELD_NUMBER = 5;
}
