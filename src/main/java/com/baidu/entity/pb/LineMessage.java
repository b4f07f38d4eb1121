/*
 * Encodes a line as a protobuf-micro message with an optional int64 id, a repeated int32 points
 * field, an optional int32 layerrank, repeated StyleIdMessage entries and optional int64 startX
 * and startY values. Optional fields pair a value with a has-flag. The two repeated fields start
 * as a shared empty list that the first add swaps for an ArrayList. mergeFrom feeds each tag
 * through the same setters and adders a caller would use, while getSerializedSize and writeTo walk
 * the fields in field-number order, and the computed total is cached for getCachedSize.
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

import s.NameUtils;

public final class LineMessage extends MessageMicro {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LAYERRANK_FIELD_NUMBER = 3;
    public static final int POINTS_FIELD_NUMBER = 2;
    public static final int START_X_FIELD_NUMBER = 5;
    public static final int START_Y_FIELD_NUMBER = 6;
    public static final int STYLE_ID_SET_FIELD_NUMBER = 4;
    private boolean hasId;
    private boolean hasLayerrank;
    private boolean hasStartX;
    private boolean hasStartY;
    private long id_ = 0;
    /**
     * Immutable empty list until the first addPoints; a list obtained from getPointsList while
     * empty does not see later additions.
     */
    private List<Integer> points_ = Collections.emptyList();
    private int layerrank_ = 0;
    private List<StyleIdMessage> styleIdSet_ = Collections.emptyList();
    private long startX_ = 0;
    private long startY_ = 0;
    private int cachedSize = -1;

    public static LineMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LineMessage) new LineMessage().mergeFrom(data);
    }

    public static LineMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new LineMessage().mergeFrom(input);
    }

    /**
     * Swaps the shared empty list for an ArrayList on first use; an ArrayList emptied through
     * getPointsList is also replaced by a new one.
     */
    public LineMessage addPoints(int value) {
        if (this.points_.isEmpty()) {
            this.points_ = new ArrayList();
        }
        this.points_.add(Integer.valueOf(value));
        return this;
    }

    /**
     * A null value is dropped silently, so the count does not grow.
     */
    public LineMessage addStyleIdSet(StyleIdMessage value) {
        if (value == null) {
            return this;
        }
        if (this.styleIdSet_.isEmpty()) {
            this.styleIdSet_ = new ArrayList();
        }
        this.styleIdSet_.add(value);
        return this;
    }

    public final LineMessage clear() {
        clearId();
        clearPoints();
        clearLayerrank();
        clearStyleIdSet();
        clearStartX();
        clearStartY();
        this.cachedSize = -1;
        return this;
    }

    public LineMessage clearId() {
        this.hasId = false;
        this.id_ = 0;
        return this;
    }

    public LineMessage clearLayerrank() {
        this.hasLayerrank = false;
        this.layerrank_ = 0;
        return this;
    }

    /**
     * Points and style ids have no has-flag; an empty list is what marks them absent, and writeTo
     * then emits nothing for them.
     */
    public LineMessage clearPoints() {
        this.points_ = Collections.emptyList();
        return this;
    }

    public LineMessage clearStartX() {
        this.hasStartX = false;
        this.startX_ = 0;
        return this;
    }

    public LineMessage clearStartY() {
        this.hasStartY = false;
        this.startY_ = 0;
        return this;
    }

    public LineMessage clearStyleIdSet() {
        this.styleIdSet_ = Collections.emptyList();
        return this;
    }

    /**
     * Returns the stored total once computed; setters and adders do not reset it, only clear does.
     */
    @Override // rc.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public long getId() {
        return this.id_;
    }

    public int getLayerrank() {
        return this.layerrank_;
    }

    public int getPoints(int index) {
        return this.points_.get(index).intValue();
    }

    public int getPointsCount() {
        return this.points_.size();
    }

    public List<Integer> getPointsList() {
        return this.points_;
    }

    /**
     * Sums id, points, layerrank, style ids and start values. Points are not packed: each one is
     * its own field-2 entry, so three points add three tag bytes on top of what
     * NameUtils.addInt32Size accumulates for their values.
     */
    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        int size2 = hasId() ? 0 + CodedOutputStreamMicro.computeInt64Size(1, getId()) : 0;
        for (Integer point : getPointsList()) {
            size = NameUtils.addInt32Size(size, point);
        }
        // one tag byte per point
        int size3 = size2 + size + (getPointsList().size() * 1);
        if (hasLayerrank()) {
            size3 += CodedOutputStreamMicro.computeInt32Size(3, getLayerrank());
        }
        // Each style id costs its tag, a length prefix and the nested message's own size.
        for (StyleIdMessage styleId : getStyleIdSetList()) {
            size3 += CodedOutputStreamMicro.computeMessageSize(4, styleId);
        }
        if (hasStartX()) {
            size3 += CodedOutputStreamMicro.computeInt64Size(5, getStartX());
        }
        if (hasStartY()) {
            size3 += CodedOutputStreamMicro.computeInt64Size(6, getStartY());
        }
        this.cachedSize = size3;
        return size3;
    }

    public long getStartX() {
        return this.startX_;
    }

    public long getStartY() {
        return this.startY_;
    }

    public StyleIdMessage getStyleIdSet(int index) {
        return this.styleIdSet_.get(index);
    }

    public int getStyleIdSetCount() {
        return this.styleIdSet_.size();
    }

    public List<StyleIdMessage> getStyleIdSetList() {
        return this.styleIdSet_;
    }

    public boolean hasId() {
        return this.hasId;
    }

    public boolean hasLayerrank() {
        return this.hasLayerrank;
    }

    public boolean hasStartX() {
        return this.hasStartX;
    }

    public boolean hasStartY() {
        return this.hasStartY;
    }

    /**
     * Answers true without checking the nested StyleIdMessage entries.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Tags are field << 3 | wire type: 8 is id as a varint, 16 is one point, 34 is one
     * length-delimited StyleIdMessage, 48 is startY. Points only arrive one per tag, so a packed
     * points field (tag 18) falls through to parseUnknownField.
     */
    @Override // rc.MessageMicro
    public LineMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setId(input.readInt64());
            } else if (tag == 16) {
                addPoints(input.readInt32());
            } else if (tag == 24) {
                setLayerrank(input.readInt32());
            } else if (tag == 34) {
                StyleIdMessage value = new StyleIdMessage();
                input.readMessage(value);
                addStyleIdSet(value);
            } else if (tag == 40) {
                setStartX(input.readInt64());
            } else if (tag == 48) {
                setStartY(input.readInt64());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public LineMessage setId(long value) {
        this.hasId = true;
        this.id_ = value;
        return this;
    }

    public LineMessage setLayerrank(int value) {
        this.hasLayerrank = true;
        this.layerrank_ = value;
        return this;
    }

    /**
     * Only replaces an existing entry: the index must be below getPointsCount(), and on the
     * initial empty list any index fails.
     */
    public LineMessage setPoints(int index, int value) {
        this.points_.set(index, Integer.valueOf(value));
        return this;
    }

    public LineMessage setStartX(long value) {
        this.hasStartX = true;
        this.startX_ = value;
        return this;
    }

    public LineMessage setStartY(long value) {
        this.hasStartY = true;
        this.startY_ = value;
        return this;
    }

    /**
     * Ignores null like addStyleIdSet; otherwise the same index limits as setPoints apply.
     */
    public LineMessage setStyleIdSet(int index, StyleIdMessage value) {
        if (value == null) {
            return this;
        }
        this.styleIdSet_.set(index, value);
        return this;
    }

    /**
     * Writes in the order getSerializedSize counts, one field-2 entry per point rather than a
     * packed block.
     */
    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasId()) {
            output.writeInt64(1, getId());
        }
        for (Integer point : getPointsList()) {
            output.writeInt32(2, point);
        }
        if (hasLayerrank()) {
            output.writeInt32(3, getLayerrank());
        }
        for (StyleIdMessage value : getStyleIdSetList()) {
            output.writeMessage(4, value);
        }
        if (hasStartX()) {
            output.writeInt64(5, getStartX());
        }
        if (hasStartY()) {
            output.writeInt64(6, getStartY());
        }
    }
}
