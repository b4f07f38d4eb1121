/*
 * Holds a protobuf-micro message with a repeated embedded point (field 1) and an optional single
 * point (field 2), and converts it to and from the wire format. mergeFrom reads tags in a loop and
 * sends each decoded IdssPoint to addLinkPoint or setParkingSpacePt. writeTo emits the same fields
 * in number order, and getSerializedSize counts them under the same presence checks. cachedSize is
 * shared state: -1 means not computed, getSerializedSize fills it, and only clear() resets it, so
 * after edits the size must be recomputed before getCachedSize can be trusted.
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

public final class FirstParkingSpace extends MessageMicro {

    public static final int LINK_POINT_FIELD_NUMBER = 1;
    public static final int PARKING_SPACE_PT_FIELD_NUMBER = 2;
    /**
     * Starts as the immutable empty list; addLinkPoint installs an ArrayList on the first add, and
     * clearLinkPoint puts the immutable one back.
     */
    private List<IdssPoint> linkPoint_ = Collections.emptyList();
    /**
     * Only this flag decides whether field 2 is sized and written; setParkingSpacePt and
     * clearParkingSpacePt keep it in step with parkingSpacePt_.
     */
    private boolean hasParkingSpacePt;
    private IdssPoint parkingSpacePt_ = null;
    private int cachedSize = -1;

    public static FirstParkingSpace parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The byte-array overload of mergeFrom is inherited from MessageMicro, so its result is
        // cast back to this type.
        return (FirstParkingSpace) new FirstParkingSpace().mergeFrom(data);
    }

    public static FirstParkingSpace parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new FirstParkingSpace().mergeFrom(input);
    }

    public FirstParkingSpace addLinkPoint(IdssPoint v) {
        // A null element is dropped silently and the chain continues.
        if (v == null)
            return this;
        // Collections.emptyList() rejects add with UnsupportedOperationException, so the first
        // element swaps in a mutable list.
        if (this.linkPoint_.isEmpty())
            this.linkPoint_ = new ArrayList<IdssPoint>();
        this.linkPoint_.add(v);

        return this;
    }

    public final FirstParkingSpace clear() {
        clearLinkPoint();
        clearParkingSpacePt();
        this.cachedSize = -1;
        return this;
    }

    public FirstParkingSpace clearLinkPoint() {
        this.linkPoint_ = Collections.emptyList();
        return this;
    }

    public FirstParkingSpace clearParkingSpacePt() {
        this.hasParkingSpacePt = false;

        this.parkingSpacePt_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        // The size is computed lazily: the first call after construction or clear() runs the full
        // computation, and later calls reuse it.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public IdssPoint getLinkPoint(int index) {
        return this.linkPoint_.get(index);
    }

    public int getLinkPointCount() {
        return this.linkPoint_.size();
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it alter what gets
     * written.
     */
    public List<IdssPoint> getLinkPointList() {
        return this.linkPoint_;
    }

    public IdssPoint getParkingSpacePt() {
        return this.parkingSpacePt_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each point costs its tag, a length prefix and its own encoded size; with no points and
        // no parking-space point the total is 0.
        for (IdssPoint mi : getLinkPointList())
            size += CodedOutputStreamMicro.computeMessageSize(1, mi);
        if (hasParkingSpacePt())
            size += CodedOutputStreamMicro.computeMessageSize(2, getParkingSpacePt());
        this.cachedSize = size;
        return size;
    }

    public boolean hasParkingSpacePt() {
        return this.hasParkingSpacePt;
    }

    /**
     * The message is valid only if every link point, and the parking-space point when present,
     * reports itself initialized.
     */
    public final boolean isInitialized() {
        for (IdssPoint mi : getLinkPointList())
            if (!mi.isInitialized())
                return false;
        if ((hasParkingSpacePt()) && (!getParkingSpacePt().isInitialized()))
            return false;
        return true;
    }

    @Override
    public FirstParkingSpace mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag of 0 marks the end of input, so the message read so far is returned.
            if (tag == 0)
                return this;
            switch (tag) {
                // Tag 10 = (1 << 3) | 2, a length-delimited embedded point; each occurrence is
                // appended, so repeats accumulate in input order.
                case 10:
                    IdssPoint localMessage = new IdssPoint();
                    input.readMessage(localMessage);
                    addLinkPoint(localMessage);
                    break;
                // Tag 18 = (2 << 3) | 2; a later occurrence replaces an earlier one.
                case 18:
                    IdssPoint localPoint = new IdssPoint();
                    input.readMessage(localPoint);
                    setParkingSpacePt(localPoint);
                    break;
                default:
                    // Unrecognised tags go to the base class; when it returns false, parsing stops
                    // and the partial message is returned.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    /**
     * index must name an existing element; a null v leaves the list unchanged.
     */
    public FirstParkingSpace setLinkPoint(int index, IdssPoint v) {
        if (v == null)
            return this;
        this.linkPoint_.set(index, v);
        return this;
    }

    public FirstParkingSpace setParkingSpacePt(IdssPoint v) {
        // Null is treated as a request to clear the field rather than as a value to store.
        if (v == null)
            return clearParkingSpacePt();
        this.hasParkingSpacePt = true;
        this.parkingSpacePt_ = v;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (IdssPoint mi : getLinkPointList())
            output.writeMessage(1, mi);
        if (hasParkingSpacePt())
            output.writeMessage(2, getParkingSpacePt());
    }
}
