/*
 * Holds an ordered run of IdssPoint messages as one repeated field 1, kept in a list that starts
 * as the shared empty list and becomes an ArrayList on the first addLine. mergeFrom appends one
 * point per tag 10 and writeTo emits them in list order. isInitialized passes only if every point
 * does.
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

public final class LineString extends MessageMicro {
    public static final int LINE_FIELD_NUMBER = 1;
    /**
     * Raw EMPTY_LIST until the first addLine; it accepts neither set nor add, so setLine fails
     * until a point has been added.
     */
    private List<IdssPoint> line_ = Collections.EMPTY_LIST;
    private int cachedSize = -1;

    public static LineString parseFrom(CodedInputStreamMicro input) throws IOException {
        return new LineString().mergeFrom(input);
    }

    public static LineString parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LineString) new LineString().mergeFrom(data);
    }

    /**
     * Null points are skipped, so getLineCount counts only stored points.
     */
    public LineString addLine(IdssPoint value) {
        if (value == null) {
            return this;
        }
        if (this.line_.isEmpty()) {
            this.line_ = new ArrayList();
        }
        this.line_.add(value);
        return this;
    }

    public final LineString clear() {
        clearLine();
        this.cachedSize = -1;
        return this;
    }

    public LineString clearLine() {
        this.line_ = Collections.EMPTY_LIST;
        return this;
    }

    @Override // rc.MessageMicro
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public IdssPoint getLine(int index) {
        return this.line_.get(index);
    }

    public int getLineCount() {
        return this.line_.size();
    }

    public List<IdssPoint> getLineList() {
        return this.line_;
    }

    /**
     * Each point costs its tag, a length prefix and its own serialized size; an empty line totals
     * 0.
     */
    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = 0;
        for (IdssPoint point : getLineList()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, point);
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * An empty line counts as initialized; otherwise the first point that is not initialized ends
     * the check with false.
     */
    public final boolean isInitialized() {
        for (IdssPoint point : getLineList()) {
            if (!point.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override // rc.MessageMicro
    public LineString mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 = 1 << 3 | 2: one length-delimited IdssPoint per occurrence, appended in arrival
            // order.
            if (tag == 10) {
                IdssPoint value = new IdssPoint();
                input.readMessage(value);
                addLine(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Replaces an existing point only; the index must be below getLineCount(), and null is
     * ignored.
     */
    public LineString setLine(int index, IdssPoint value) {
        if (value == null) {
            return this;
        }
        this.line_.set(index, value);
        return this;
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (IdssPoint point : getLineList()) {
            output.writeMessage(1, point);
        }
    }
}
