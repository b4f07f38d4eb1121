/*
 * Represents a route of repeated 64-bit link ids between a start and an end Point1, plus an
 * optional position index, in protobuf wire form. Parsing goes through mergeFrom, which reads tags
 * and hands each value to an add or set method. Encoding goes through writeTo, which emits fields
 * 1 to 4 in order. getSerializedSize computes the byte length and keeps it in cachedSize. Singular
 * fields carry a has flag, and only flagged fields are encoded or sized.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Route1 extends MessageMicro {
    /**
     * Holds the immutable empty list until addLinkId first replaces it with an ArrayList.
     * clearLinkId puts the empty list back.
     */
    private List<Long> linkId_ = Collections.emptyList();
    private Point1 start_ = null;
    private Point1 end_ = null;
    private int posIndex_ = 0;
    private boolean hasStart;
    private boolean hasEnd;
    private boolean hasPosIndex;
    /**
     * A value of -1 makes getCachedSize compute the size first. Any other value is the result of
     * the last getSerializedSize call.
     */
    private int cachedSize = -1;

    public static final int LINK_ID_FIELD_NUMBER = 1;
    public static final int START_FIELD_NUMBER = 2;
    public static final int END_FIELD_NUMBER = 3;
    public static final int POS_INDEX_FIELD_NUMBER = 4;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final Route1 clear() {
        clearLinkId();
        clearStart();
        clearEnd();
        clearPosIndex();
        this.cachedSize = -1;
        return this;
    }

    public static Route1 parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new Route1().mergeFrom(reader);
    }

    @Override
    public Route1 mergeFrom(CodedInputStreamMicro reader) throws IOException {
        // Merging appends link ids and overwrites start, end and posIndex, so parsing into a
        // filled message keeps its old ids.
        while (true) {
            int i = reader.readTag();
            switch (i) {
                case 0:
                    return this;
                // Reached only for tags that match no numbered case, whatever its place in the
                // switch. A false return from parseUnknownField stops parsing.
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
                // Tag 8 is field 1 as a varint, carrying one link id per occurrence.
                case 8:
                    addLinkId(reader.readInt64());
                    break;
                case 18:
                    Point1 start = new Point1();
                    reader.readMessage(start);
                    setStart(start);
                    break;
                // Tag 26 is field 3, length-delimited, and is parsed into a new Point1 for the
                // end.
                case 26:
                    Point1 end = new Point1();
                    reader.readMessage(end);
                    setEnd(end);
                    break;
                // Tag 32 is field 4 as a varint, (4 << 3) | 0.
                case 32:
                    setPosIndex(reader.readInt32());
                    break;
            }
        }
    }


    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        // Link ids are written unpacked, with one field-1 tag each, which matches case 8 in
        // mergeFrom.
        Iterator iterator = getLinkIdList().iterator();
        while (iterator.hasNext()) {
            long l = ((Long) iterator.next()).longValue();
            writer.writeInt64(1, l);
        }
        if (hasStart()) {
            writer.writeMessage(2, getStart());
        }
        if (hasEnd()) {
            writer.writeMessage(3, getEnd());
        }
        if (hasPosIndex()) {
            writer.writeInt32(4, getPosIndex());
        }
    }

    public static Route1 parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (Route1) new Route1().mergeFrom(data);
    }

    public Route1 addLinkId(long value) {
        if (this.linkId_.isEmpty()) {
            this.linkId_ = new ArrayList();
        }
        this.linkId_.add(Long.valueOf(value));
        return this;
    }

    /**
     * Replaces an existing element, so the index must be below getLinkIdCount().
     */
    public Route1 setLinkId(int index, long value) {
        this.linkId_.set(index, Long.valueOf(value));
        return this;
    }

    public int getLinkIdCount() {
        return this.linkId_.size();
    }

    public long getLinkId(int index) {
        return (this.linkId_.get(index)).longValue();
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<Long> getLinkIdList() {
        return this.linkId_;
    }

    public Route1 clearLinkId() {
        this.linkId_ = Collections.emptyList();
        return this;
    }

    public Route1 setStart(Point1 start) {
        if (start == null) {
            return clearStart();
        }
        this.hasStart = true;
        this.start_ = start;
        return this;
    }

    public Route1 clearStart() {
        this.hasStart = false;
        this.start_ = null;
        return this;
    }

    public Point1 getStart() {
        return this.start_;
    }

    public boolean hasStart() {
        return this.hasStart;
    }

    /**
     * A null end clears the field, so hasEnd and a non-null end_ always go together.
     */
    public Route1 setEnd(Point1 end) {
        if (end == null) {
            return clearEnd();
        }
        this.hasEnd = true;
        this.end_ = end;
        return this;
    }

    public Route1 clearEnd() {
        this.hasEnd = false;
        this.end_ = null;
        return this;
    }

    public Point1 getEnd() {
        return this.end_;
    }

    public boolean hasEnd() {
        return this.hasEnd;
    }

    public Route1 setPosIndex(int posIndex) {
        this.hasPosIndex = true;
        this.posIndex_ = posIndex;
        return this;
    }

    public Route1 clearPosIndex() {
        this.hasPosIndex = false;
        this.posIndex_ = 0;
        return this;
    }

    public int getPosIndex() {
        return this.posIndex_;
    }

    public boolean hasPosIndex() {
        return this.hasPosIndex;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        Iterator iterator = getLinkIdList().iterator();
        while (iterator.hasNext()) {
            Long linkId = (Long) iterator.next();
            i += CodedOutputStreamMicro.computeInt64SizeNoTag(linkId.longValue());
        }
        // Adds one byte per element for tag 8. Three link ids of 1, 1 and 2 value bytes come to 4
        // + 3 = 7.
        i += getLinkIdList().size();
        if (hasStart()) {
            i += CodedOutputStreamMicro.computeMessageSize(2, getStart());
        }
        if (hasEnd()) {
            i += CodedOutputStreamMicro.computeMessageSize(3, getEnd());
        }
        if (hasPosIndex()) {
            i += CodedOutputStreamMicro.computeInt32Size(4, getPosIndex());
        }
        this.cachedSize = i;
        return i;
    }

    /**
     * Requires both start and end to be present and each to be initialized. Link ids and posIndex
     * are optional.
     */
    public final boolean isInitialized() {
        if (!this.hasStart) {
            return false;
        }
        if (!this.hasEnd) {
            return false;
        }
        if (!getStart().isInitialized()) {
            return false;
        }
        if (!getEnd().isInitialized()) {
            return false;
        }
        return true;
    }
}
