/*
 * Models a protobuf-micro message with four optional scalar fields (priority, patternId, ext, sid)
 * and three repeated fields (points, contents, clickInfos). Repeated fields start as a shared
 * immutable empty list and are swapped for an ArrayList on the first add. The clear methods swap
 * them back, so index setters only work after adds have filled the list. getSerializedSize and
 * writeTo walk the fields in field-number order 1 to 7, and the total size is cached in cachedSize
 * for getCachedSize. mergeFrom appends each repeated entry it reads and overwrites each scalar
 * one.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MGData extends MessageMicro {
    public static final int CLICKINFOS_FIELD_NUMBER = 6;
    public static final int CONTENTS_FIELD_NUMBER = 3;
    public static final int EXT_FIELD_NUMBER = 5;
    public static final int PATTERNID_FIELD_NUMBER = 4;
    public static final int POINTS_FIELD_NUMBER = 2;
    public static final int PRIORITY_FIELD_NUMBER = 1;
    public static final int SID_FIELD_NUMBER = 7;
    private boolean hasExt;
    private boolean hasPatternId;
    private boolean hasPriority;
    private boolean hasSid;
    private int priority_ = 0;
    /**
     * Repeated fields hold the immutable Collections.emptyList() until the first add replaces it
     * with an ArrayList; the get...List methods return this field itself.
     */
    private List<IdssPoint> points_ = Collections.emptyList();
    private List<ByteStringMicro> contents_ = Collections.emptyList();
    private int patternId_ = 0;
    private ByteStringMicro ext_ = ByteStringMicro.EMPTY;
    private List<MGDataClickInfo> clickInfos_ = Collections.emptyList();
    private ByteStringMicro sid_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static MGData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (MGData) new MGData().mergeFrom(data);
    }

    /**
     * A null click info is ignored, as in addPoints; an empty list, including the shared empty
     * one, is replaced by a new ArrayList before appending.
     */
    public MGData addClickInfos(MGDataClickInfo value) {
        if (value == null) {
            return this;
        }
        if (this.clickInfos_.isEmpty()) {
            this.clickInfos_ = new ArrayList();
        }
        this.clickInfos_.add(value);
        return this;
    }

    public MGData addContents(ByteStringMicro value) {
        // getClass on a null value throws NullPointerException, so a null content is rejected
        // rather than ignored as in addPoints and addClickInfos.
        value.getClass();
        if (this.contents_.isEmpty()) {
            this.contents_ = new ArrayList();
        }
        this.contents_.add(value);
        return this;
    }

    public MGData addPoints(IdssPoint value) {
        if (value == null) {
            return this;
        }
        if (this.points_.isEmpty()) {
            this.points_ = new ArrayList();
        }
        this.points_.add(value);
        return this;
    }

    public final MGData clear() {
        clearPriority();
        clearPoints();
        clearContents();
        clearPatternId();
        clearExt();
        clearClickInfos();
        clearSid();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Repeated fields have no presence flag; clearing just restores the shared empty list.
     */
    public MGData clearClickInfos() {
        this.clickInfos_ = Collections.emptyList();
        return this;
    }

    public MGData clearContents() {
        this.contents_ = Collections.emptyList();
        return this;
    }

    public MGData clearExt() {
        this.hasExt = false;
        this.ext_ = ByteStringMicro.EMPTY;
        return this;
    }

    public MGData clearPatternId() {
        this.hasPatternId = false;
        this.patternId_ = 0;
        return this;
    }

    public MGData clearPoints() {
        this.points_ = Collections.emptyList();
        return this;
    }

    public MGData clearPriority() {
        this.hasPriority = false;
        this.priority_ = 0;
        return this;
    }

    public MGData clearSid() {
        this.hasSid = false;
        this.sid_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public MGDataClickInfo getClickInfos(int index) {
        return this.clickInfos_.get(index);
    }

    public int getClickInfosCount() {
        return this.clickInfos_.size();
    }

    /**
     * Returns the live list, so changes made through it alter what writeTo emits; while the field
     * is empty, this is the immutable shared list.
     */
    public List<MGDataClickInfo> getClickInfosList() {
        return this.clickInfos_;
    }

    public ByteStringMicro getContents(int index) {
        return this.contents_.get(index);
    }

    public int getContentsCount() {
        return this.contents_.size();
    }

    public List<ByteStringMicro> getContentsList() {
        return this.contents_;
    }

    public ByteStringMicro getExt() {
        return this.ext_;
    }

    public int getPatternId() {
        return this.patternId_;
    }

    public IdssPoint getPoints(int index) {
        return this.points_.get(index);
    }

    public int getPointsCount() {
        return this.points_.size();
    }

    public List<IdssPoint> getPointsList() {
        return this.points_;
    }

    public int getPriority() {
        return this.priority_;
    }

    @Override
    public int getSerializedSize() {
        int contentsSize = 0;
        int size = 0;
        if (hasPriority()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getPriority());
        }
        // Each point costs its tag, a length prefix and the point's own size.
        for (IdssPoint element : getPointsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, element);
        }
        for (ByteStringMicro content : getContentsList()) {
            // Sums each entry's length prefix plus its bytes; for example, two 3-byte entries give
            // (1+3)+(1+3)=8, and the next step adds 2 tag bytes for a total of 10.
            contentsSize += CodedOutputStreamMicro.computeBytesSizeNoTag(content);
        }
        // one tag byte per repeated contents entry
        contentsSize = (size + (getContentsList().size() * 1)) + contentsSize;
        // From here on, contentsSize holds the running total of the whole message, not just the
        // contents.
        if (hasPatternId()) {
            contentsSize += CodedOutputStreamMicro.computeInt32Size(4, getPatternId());
        }
        if (hasExt()) {
            contentsSize += CodedOutputStreamMicro.computeBytesSize(5, getExt());
        }
        for (MGDataClickInfo clickInfo : getClickInfosList()) {
            contentsSize += CodedOutputStreamMicro.computeMessageSize(6, clickInfo);
        }
        if (hasSid()) {
            contentsSize += CodedOutputStreamMicro.computeBytesSize(7, getSid());
        }
        this.cachedSize = contentsSize;
        return contentsSize;
    }

    public ByteStringMicro getSid() {
        return this.sid_;
    }

    public boolean hasExt() {
        return this.hasExt;
    }

    public boolean hasPatternId() {
        return this.hasPatternId;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    public boolean hasSid() {
        return this.hasSid;
    }

    /**
     * Only points are checked: it returns false at the first point whose isInitialized is false,
     * and true when there are no points.
     */
    public final boolean isInitialized() {
        for (IdssPoint element : getPointsList()) {
            if (!element.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MGData mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times eight plus the wire type: 8 and 32 are varints
            // for fields 1 and 4, while 18, 26, 42, 50 and 58 are length-delimited fields 2, 3, 5,
            // 6 and 7.
            if (tag == 8) {
                setPriority(input.readInt32());
            } else if (tag == 18) {
                // Each occurrence of field 2 or 6 builds a new element and appends it, so merging
                // into a non-empty message grows the list rather than replacing it.
                IdssPoint value = new IdssPoint();
                input.readMessage(value);
                addPoints(value);
            } else if (tag == 26) {
                addContents(input.readBytes());
            } else if (tag == 32) {
                setPatternId(input.readInt32());
            } else if (tag == 42) {
                setExt(input.readBytes());
            } else if (tag == 50) {
                MGDataClickInfo clickInfo = new MGDataClickInfo();
                input.readMessage(clickInfo);
                addClickInfos(clickInfo);
            } else if (tag == 58) {
                setSid(input.readBytes());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * index must fall within the current list, and on the shared empty list any call fails because
     * that list is immutable; a null value leaves the entry unchanged.
     */
    public MGData setClickInfos(int index, MGDataClickInfo value) {
        if (value == null) {
            return this;
        }
        this.clickInfos_.set(index, value);
        return this;
    }

    public MGData setContents(int index, ByteStringMicro value) {
        // As in addContents, null is rejected through getClass before the index is used.
        value.getClass();
        this.contents_.set(index, value);
        return this;
    }

    public MGData setExt(ByteStringMicro value) {
        this.hasExt = true;
        this.ext_ = value;
        return this;
    }

    public MGData setPatternId(int value) {
        this.hasPatternId = true;
        this.patternId_ = value;
        return this;
    }

    public MGData setPoints(int index, IdssPoint value) {
        if (value == null) {
            return this;
        }
        this.points_.set(index, value);
        return this;
    }

    public MGData setPriority(int value) {
        this.hasPriority = true;
        this.priority_ = value;
        return this;
    }

    public MGData setSid(ByteStringMicro value) {
        this.hasSid = true;
        this.sid_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasPriority()) {
            output.writeInt32(1, getPriority());
        }
        // Each repeated entry is written with its own tag, matching the per-entry tag counted in
        // getSerializedSize.
        for (IdssPoint element : getPointsList()) {
            output.writeMessage(2, element);
        }
        for (ByteStringMicro content : getContentsList()) {
            output.writeBytes(3, content);
        }
        if (hasPatternId()) {
            output.writeInt32(4, getPatternId());
        }
        if (hasExt()) {
            output.writeBytes(5, getExt());
        }
        for (MGDataClickInfo clickInfo : getClickInfosList()) {
            output.writeMessage(6, clickInfo);
        }
        if (hasSid()) {
            output.writeBytes(7, getSid());
        }
    }

    public static MGData parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MGData().mergeFrom(input);
    }
}
