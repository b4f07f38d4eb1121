/*
 * Describes one area by an optional string uid (field 1) and a repeated list of PolyGon messages
 * (field 2). mergeFrom sets the uid and appends a freshly parsed PolyGon for each field-2 entry.
 * getSerializedSize and writeTo emit the uid first when its flag is set, then every polygon in
 * list order, and the computed size is stored for getCachedSize.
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

public final class MapPoiAoi extends MessageMicro {
    public static final int POLYGON_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    private boolean hasUid;
    /**
     * Starts as the empty string with hasUid false; only the flag decides whether the uid is
     * written.
     */
    private String uid_ = "";
    private List<PolyGon> polygon_ = Collections.emptyList();
    private int cachedSize = -1;

    public static MapPoiAoi parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (MapPoiAoi) new MapPoiAoi().mergeFrom(bytes);
    }

    /**
     * Null is ignored; the first add replaces the immutable empty list with an ArrayList.
     */
    public MapPoiAoi addPolygon(PolyGon value) {
        if (value == null) {
            return this;
        }
        if (this.polygon_.isEmpty()) {
            this.polygon_ = new ArrayList();
        }
        this.polygon_.add(value);
        return this;
    }

    public final MapPoiAoi clear() {
        clearUid();
        clearPolygon();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Puts back the empty list, so the next addPolygon allocates a new ArrayList.
     */
    public MapPoiAoi clearPolygon() {
        this.polygon_ = Collections.emptyList();
        return this;
    }

    public MapPoiAoi clearUid() {
        this.hasUid = false;
        this.uid_ = "";
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public PolyGon getPolygon(int index) {
        return this.polygon_.get(index);
    }

    public int getPolygonCount() {
        return this.polygon_.size();
    }

    /**
     * Returns the backing list itself, shared with the caller.
     */
    public List<PolyGon> getPolygonList() {
        return this.polygon_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        if (hasUid()) {
            // A string field costs its tag, a varint length and its UTF-8 bytes: uid "ab" gives 1
            // + 1 + 2 = 4.
            size = CodedOutputStreamMicro.computeStringSize(1, getUid()) + 0;
        } else {
            size = 0;
        }
        for (PolyGon polygon : getPolygonList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, polygon);
        }
        this.cachedSize = size;
        return size;
    }

    public String getUid() {
        return this.uid_;
    }

    public boolean hasUid() {
        return this.hasUid;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MapPoiAoi mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited and read as a string; a repeated uid keeps the
            // last one.
            if (tag == 10) {
                setUid(input.readString());
            } else if (tag != 18) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                PolyGon value = new PolyGon();
                input.readMessage(value);
                addPolygon(value);
            }
        }
    }

    /**
     * Replaces an existing polygon in place, so the index must lie within the current list; null
     * is ignored.
     */
    public MapPoiAoi setPolygon(int index, PolyGon value) {
        if (value == null) {
            return this;
        }
        this.polygon_.set(index, value);
        return this;
    }

    public MapPoiAoi setUid(String value) {
        this.hasUid = true;
        this.uid_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasUid()) {
            output.writeString(1, getUid());
        }
        for (PolyGon polygon : getPolygonList()) {
            output.writeMessage(2, polygon);
        }
    }

    public static MapPoiAoi parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MapPoiAoi().mergeFrom(input);
    }
}
