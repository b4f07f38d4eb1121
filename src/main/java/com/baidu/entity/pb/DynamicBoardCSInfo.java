/*
 * Holds one record of two byte-string fields, five integer fields and a repeated list of
 * BoardButton messages, and converts it to and from the protobuf wire format. Scalar and byte
 * fields each pair a value with a has-flag that setters raise and clear methods lower. The button
 * list starts as the shared empty list and becomes an ArrayList on the first add. mergeFrom
 * dispatches each tag to these setters and adders. getSerializedSize and writeTo visit fields 1 to
 * 8 in the same order, skipping unflagged fields and emitting one entry per button, and cachedSize
 * keeps the last computed size.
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

public final class DynamicBoardCSInfo extends MessageMicro {
    public static final int BOARD_BUTTON_FIELD_NUMBER = 8;
    public static final int COUPON_URL_FIELD_NUMBER = 7;
    public static final int CS_BELONG_FIELD_NUMBER = 4;
    public static final int CS_DIST_FIELD_NUMBER = 6;
    public static final int CS_OFF_HIGHWAY_FIELD_NUMBER = 3;
    public static final int CS_TYPE_FIELD_NUMBER = 2;
    public static final int REC_UID_FIELD_NUMBER = 1;
    public static final int SHOW_TAGS_FIELD_NUMBER = 5;
    /**
     * Defaults to the immutable empty list. addBoardButton replaces it before the first insertion,
     * and clearBoardButton restores it.
     */
    private List<BoardButton> boardButton_ = Collections.emptyList();
    /**
     * The has-flag, not the value, decides whether its field is emitted, so an explicit 0 or an
     * empty byte string is still written once set.
     */
    private boolean hasCouponUrl;
    private boolean hasCsBelong;
    private boolean hasCsDist;
    private boolean hasCsOffHighway;
    private boolean hasCsType;
    private boolean hasRecUid;
    private boolean hasShowTags;
    /**
     * -1 means not yet computed. Setters leave it as is, so it changes only in getSerializedSize
     * and clear().
     */
    private int cachedSize = -1;
    private ByteStringMicro couponUrl_ = ByteStringMicro.EMPTY;
    private int csBelong_ = 0;
    private int csDist_ = 0;
    private int csOffHighway_ = 0;
    private int csType_ = 0;
    private ByteStringMicro recUid_ = ByteStringMicro.EMPTY;
    private int showTags_ = 0;

    public static DynamicBoardCSInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DynamicBoardCSInfo) new DynamicBoardCSInfo().mergeFrom(data);
    }

    /**
     * Null buttons are dropped silently, unlike setCouponUrl and setRecUid, which store whatever
     * they are given.
     */
    public DynamicBoardCSInfo addBoardButton(BoardButton value) {
        if (value == null) {
            return this;
        }
        if (this.boardButton_.isEmpty()) {
            this.boardButton_ = new ArrayList<>();
        }
        this.boardButton_.add(value);
        return this;
    }

    /**
     * Clears all eight fields and the cached size, so the object matches a freshly constructed
     * one.
     */
    public final DynamicBoardCSInfo clear() {
        clearRecUid();
        clearCsType();
        clearCsOffHighway();
        clearCsBelong();
        clearShowTags();
        clearCsDist();
        clearCouponUrl();
        clearBoardButton();
        this.cachedSize = -1;
        return this;
    }

    public DynamicBoardCSInfo clearBoardButton() {
        this.boardButton_ = Collections.emptyList();
        return this;
    }

    public DynamicBoardCSInfo clearCouponUrl() {
        this.hasCouponUrl = false;
        this.couponUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    public DynamicBoardCSInfo clearCsBelong() {
        this.hasCsBelong = false;
        this.csBelong_ = 0;
        return this;
    }

    public DynamicBoardCSInfo clearCsDist() {
        this.hasCsDist = false;
        this.csDist_ = 0;
        return this;
    }

    public DynamicBoardCSInfo clearCsOffHighway() {
        this.hasCsOffHighway = false;
        this.csOffHighway_ = 0;
        return this;
    }

    public DynamicBoardCSInfo clearCsType() {
        this.hasCsType = false;
        this.csType_ = 0;
        return this;
    }

    public DynamicBoardCSInfo clearRecUid() {
        this.hasRecUid = false;
        this.recUid_ = ByteStringMicro.EMPTY;
        return this;
    }

    public DynamicBoardCSInfo clearShowTags() {
        this.hasShowTags = false;
        this.showTags_ = 0;
        return this;
    }

    public BoardButton getBoardButton(int index) {
        return this.boardButton_.get(index);
    }

    public int getBoardButtonCount() {
        return this.boardButton_.size();
    }

    public List<BoardButton> getBoardButtonList() {
        return this.boardButton_;
    }

    @Override
    public int getCachedSize() {
        // getSerializedSize is called here only to fill cachedSize as a side effect.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public ByteStringMicro getCouponUrl() {
        return this.couponUrl_;
    }

    public int getCsBelong() {
        return this.csBelong_;
    }

    public int getCsDist() {
        return this.csDist_;
    }

    public int getCsOffHighway() {
        return this.csOffHighway_;
    }

    public int getCsType() {
        return this.csType_;
    }

    public ByteStringMicro getRecUid() {
        return this.recUid_;
    }

    @Override
    public int getSerializedSize() {
        // Sums tag plus value for each flagged field, and tag, length and body for each button.
        // For example, a 3-byte recUid costs 1 tag, 1 length and 3 data bytes, so 5. csDist 200
        // costs 1 tag and 2 varint bytes, because 200 exceeds 127, so 3, giving 8.
        int size = 0 + (hasRecUid() ? CodedOutputStreamMicro.computeBytesSize(1, getRecUid()) : 0);
        if (hasCsType()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getCsType());
        }
        if (hasCsOffHighway()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getCsOffHighway());
        }
        if (hasCsBelong()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getCsBelong());
        }
        if (hasShowTags()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, getShowTags());
        }
        if (hasCsDist()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getCsDist());
        }
        if (hasCouponUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(7, getCouponUrl());
        }
        for (BoardButton button : getBoardButtonList()) {
            size += CodedOutputStreamMicro.computeMessageSize(8, button);
        }
        // The fields summed above must stay in step with writeTo, otherwise the stored size will
        // not match the bytes written.
        this.cachedSize = size;
        return size;
    }

    public int getShowTags() {
        return this.showTags_;
    }

    public boolean hasCouponUrl() {
        return this.hasCouponUrl;
    }

    public boolean hasCsBelong() {
        return this.hasCsBelong;
    }

    public boolean hasCsDist() {
        return this.hasCsDist;
    }

    public boolean hasCsOffHighway() {
        return this.hasCsOffHighway;
    }

    public boolean hasCsType() {
        return this.hasCsType;
    }

    public boolean hasRecUid() {
        return this.hasRecUid;
    }

    public boolean hasShowTags() {
        return this.hasShowTags;
    }

    /**
     * No field is required and nested buttons are not checked, so this always reports true.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DynamicBoardCSInfo mergeFrom(CodedInputStreamMicro codedReader) throws IOException {
        while (true) {
            // Tags are the field number times 8 plus the wire type. 10 and 58 are fields 1 and 7
            // as length-delimited bytes, 16 through 48 are fields 2 to 6 as varints, and 66 is
            // field 8 as a nested message; 0 ends the input.
            int tag = codedReader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setRecUid(codedReader.readBytes());
                    break;
                case 16:
                    setCsType(codedReader.readInt32());
                    break;
                case 24:
                    setCsOffHighway(codedReader.readInt32());
                    break;
                case 32:
                    setCsBelong(codedReader.readInt32());
                    break;
                case 40:
                    setShowTags(codedReader.readInt32());
                    break;
                case 48:
                    setCsDist(codedReader.readInt32());
                    break;
                case 58:
                    setCouponUrl(codedReader.readBytes());
                    break;
                case 66:
                    // Each occurrence appends a fresh BoardButton, so repeated field-8 entries
                    // build up the list in input order.
                    BoardButton button = new BoardButton();
                    codedReader.readMessage(button);
                    addBoardButton(button);
                    break;
                default:
                    // Unrecognized tags go to parseUnknownField. A false result ends reading and
                    // returns what has been gathered.
                    if (parseUnknownField(codedReader, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Overwrites an existing button in place. Null is ignored and the index must already exist, so
     * this never grows the list.
     */
    public DynamicBoardCSInfo setBoardButton(int index, BoardButton value) {
        if (value == null) {
            return this;
        }
        this.boardButton_.set(index, value);
        return this;
    }

    /**
     * There is no null check here, unlike the list setters, so a null value is stored with the
     * flag raised; setRecUid behaves the same.
     */
    public DynamicBoardCSInfo setCouponUrl(ByteStringMicro value) {
        this.hasCouponUrl = true;
        this.couponUrl_ = value;
        return this;
    }

    public DynamicBoardCSInfo setCsBelong(int value) {
        this.hasCsBelong = true;
        this.csBelong_ = value;
        return this;
    }

    public DynamicBoardCSInfo setCsDist(int value) {
        this.hasCsDist = true;
        this.csDist_ = value;
        return this;
    }

    public DynamicBoardCSInfo setCsOffHighway(int value) {
        this.hasCsOffHighway = true;
        this.csOffHighway_ = value;
        return this;
    }

    public DynamicBoardCSInfo setCsType(int value) {
        this.hasCsType = true;
        this.csType_ = value;
        return this;
    }

    public DynamicBoardCSInfo setRecUid(ByteStringMicro value) {
        this.hasRecUid = true;
        this.recUid_ = value;
        return this;
    }

    public DynamicBoardCSInfo setShowTags(int value) {
        this.hasShowTags = true;
        this.showTags_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedWriter) throws IOException {
        // Emission order matches getSerializedSize: fields 1 to 7 when flagged, then one field-8
        // message per button in list order.
        if (hasRecUid()) {
            codedWriter.writeBytes(1, getRecUid());
        }
        if (hasCsType()) {
            codedWriter.writeInt32(2, getCsType());
        }
        if (hasCsOffHighway()) {
            codedWriter.writeInt32(3, getCsOffHighway());
        }
        if (hasCsBelong()) {
            codedWriter.writeInt32(4, getCsBelong());
        }
        if (hasShowTags()) {
            codedWriter.writeInt32(5, getShowTags());
        }
        if (hasCsDist()) {
            codedWriter.writeInt32(6, getCsDist());
        }
        if (hasCouponUrl()) {
            codedWriter.writeBytes(7, getCouponUrl());
        }
        for (BoardButton button : getBoardButtonList()) {
            codedWriter.writeMessage(8, button);
        }
    }

    public static DynamicBoardCSInfo parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new DynamicBoardCSInfo().mergeFrom(reader);
    }
}
