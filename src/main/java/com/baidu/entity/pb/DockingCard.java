/*
 * Holds two optional int display settings as a protobuf-style message, each with a has-flag set by
 * its setter and cleared by its clear method. mergeFrom reads them as fields 1 and 2. writeTo and
 * getSerializedSize handle only the flagged ones, and the computed size is kept in cachedSize for
 * getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DockingCard extends MessageMicro {

    public static final int SHOW_FIELD_NUMBER = 1;

    private int show_ = 0;

    /**
     * Set by setShow and by mergeFrom, and it alone decides whether show_ is written, so a stored
     * 0 is still sent once set.
     */
    private boolean hasShow;

    public static final int MID_SHOW_FIELD_NUMBER = 2;

    private int midShow_ = 0;

    private boolean hasMidShow;

    private int cachedSize = -1;

    public static DockingCard parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DockingCard) new DockingCard().mergeFrom(data);
    }

    public static DockingCard parseFrom(CodedInputStreamMicro input) throws IOException {
        return new DockingCard().mergeFrom(input);
    }

    /**
     * Resetting cachedSize to -1 makes the next getCachedSize recompute the size.
     */
    public final DockingCard clear() {
        clearShow();
        clearMidShow();
        cachedSize = -1;
        return this;
    }

    public int getShow() {
        return show_;
    }

    public DockingCard setShow(int data) {
        hasShow = true;
        show_ = data;
        return this;
    }

    public boolean hasShow() {
        return hasShow;
    }

    public DockingCard clearShow() {
        hasShow = false;
        show_ = 0;
        return this;
    }

    public int getMidShow() {
        return midShow_;
    }

    public DockingCard setMidShow(int data) {
        hasMidShow = true;
        midShow_ = data;
        return this;
    }

    public boolean hasMidShow() {
        return hasMidShow;
    }

    public DockingCard clearMidShow() {
        hasMidShow = false;
        midShow_ = 0;
        return this;
    }

    /**
     * Always true, since neither field is required.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DockingCard mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tag 8 is field 1 and tag 16 is field 2, both varints; a zero tag ends the input.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setShow(input.readInt32());
                    break;
                case 16:
                    setMidShow(input.readInt32());
                    break;
                default:
                    // Unrecognised fields are passed to the base class, and a false result stops
                    // the parse.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasShow()) {
            output.writeUInt32(1, getShow());
        }
        if (hasMidShow()) {
            output.writeUInt32(2, getMidShow());
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Uses the same conditions as writeTo. With show 1 and midShow 300 the size is (1+1) +
        // (1+2) = 5, because 300 needs two varint bytes.
        int size = 0;
        if (hasShow()) {
            size += CodedOutputStreamMicro.computeUInt32Size(1, getShow());
        }
        if (hasMidShow()) {
            size += CodedOutputStreamMicro.computeUInt32Size(2, getMidShow());
        }
        cachedSize = size;
        return size;
    }
}
