/*
 * Carries five optional scalar fields, each with a presence flag, plus a repeated int list at
 * field 2 that has no flag and is written once per element. Setters and addStyleId fill in the
 * data. getSerializedSize sums the encoded bytes and caches the total, and writeTo emits the
 * fields in field-number order. mergeFrom decodes a stream by dispatching on each tag until it
 * reads tag 0 or parseUnknownField returns false.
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

public final class StyleIdMessage extends MessageMicro {
    public static final int FROM_TO_FIELD_NUMBER = 1;
    private boolean hasFromTo;
    private int fromTo_ = 0;
    public int getFromTo() {
        return this.fromTo_;
    }
    public boolean hasFromTo() {
        return this.hasFromTo;
    }
    public StyleIdMessage clearFromTo() {
        this.hasFromTo = false;
        this.fromTo_ = 0;
        return this;
    }
    
    public static final int STYLE_ID_FIELD_NUMBER = 2;
    /**
     * Starts as the shared immutable empty list, and addStyleId swaps in an ArrayList on the first
     * add. clearStyleId puts the immutable list back rather than emptying the current one.
     */
    private List<Integer> styleId_ = Collections.emptyList();
    public StyleIdMessage addStyleId(int value) {
        // The check tests for emptiness, not for the list type, so an empty mutable list is also
        // replaced; this only costs a fresh allocation.
        if (this.styleId_.isEmpty()) {
            this.styleId_ = new ArrayList<Integer>();
        }
        this.styleId_.add(value);
        return this;
    }
    /**
     * This only replaces an existing entry, so the index must be below getStyleIdCount; on a list
     * that was never added to, the call fails instead of growing the list.
     */
    public StyleIdMessage setStyleId(int index, int value) {
		this.styleId_.set(index, value);
		return this;
	}
    public int getStyleId(int index) {
        return this.styleId_.get(index);
    }
    public int getStyleIdCount() {
        return this.styleId_.size();
    }
    /**
     * Returns the backing list itself, so a caller who mutates it changes this message; after
     * clearStyleId it is the immutable empty list.
     */
    public List<Integer> getStyleIdList() {
        return this.styleId_;
    }
    public StyleIdMessage clearStyleId() {
        this.styleId_ = Collections.emptyList();
        return this;
    }
    
    public static final int DIRECTION_FIELD_NUMBER = 3;
    private boolean hasDirection;
    private int direction_ = 0;
    public int getDirection() {
        return this.direction_;
    }
    public boolean hasDirection() {
        return this.hasDirection;
    }
    public StyleIdMessage clearDirection() {
        this.hasDirection = false;
        this.direction_ = 0;
        return this;
    }
    
    public static final int STRETCH_FIELD_NUMBER = 4;
    private boolean hasStretch;
    private float stretch_ = 0.0F;
    public float getStretch() {
        return this.stretch_;
    }
    public boolean hasStretch() {
        return this.hasStretch;
    }
    public StyleIdMessage clearStretch() {
        this.hasStretch = false;
        this.stretch_ = 0.0F;
        return this;
    }
    
    public static final int CANBE_COVER_FIELD_NUMBER = 5;
    private boolean hasCanbeCover;
    private int canbeCover_ = 0;
    public int getCanbeCover() {
        return this.canbeCover_;
    }
    public boolean hasCanbeCover() {
        return this.hasCanbeCover;
    }
    public StyleIdMessage clearCanbeCover() {
        this.hasCanbeCover = false;
        this.canbeCover_ = 0;
        return this;
    }
    
    public static final int FOCUS_STYLE_ID_FIELD_NUMBER = 6;
    private boolean hasFocusStyleId;
    private int focusStyleId_ = 0;
    public int getFocusStyleId() {
        return this.focusStyleId_;
    }
    public boolean hasFocusStyleId() {
        return this.hasFocusStyleId;
    }
    public StyleIdMessage clearFocusStyleId() {
        this.hasFocusStyleId = false;
        this.focusStyleId_ = 0;
        return this;
    }
    
    /**
     * -1 means the size is not yet computed; only clear() sets it back to -1.
     */
    private int cachedSize = -1;
    /**
     * Resets every field, its flag and the size cache, so a reused instance sizes to 0 bytes until
     * something is set again.
     */
    public final StyleIdMessage clear() {
        clearFromTo();
        clearStyleId();
        clearDirection();
        clearStretch();
        clearCanbeCover();
        clearFocusStyleId();
        this.cachedSize = -1;
        return this;
    }
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    @Override
    public int getSerializedSize() {
        int tSize = 0;
        if (hasFromTo()) {
            tSize += CodedOutputStreamMicro.computeUInt32Size(1, getFromTo());
        }
        int dataSize = 0;
        // Repeated values are sized without tags first. For example, ids 3 and 200 give 1 + 2 = 3
        // data bytes, and the next step adds 2 tag bytes for 5 bytes in all.
        for (int i : getStyleIdList()) {
        	dataSize += CodedOutputStreamMicro.computeInt32SizeNoTag(i);
        }
        tSize += dataSize;
        // one tag byte per repeated element
        tSize += getStyleIdList().size();
        if (hasDirection()) {
            tSize += CodedOutputStreamMicro.computeUInt32Size(3, getDirection());
        }
        if (hasStretch()) {
            tSize += CodedOutputStreamMicro.computeFloatSize(4);
        }
        if (hasCanbeCover()) {
            tSize += CodedOutputStreamMicro.computeUInt32Size(5, getCanbeCover());
        }
        if (hasFocusStyleId()) {
            tSize += CodedOutputStreamMicro.computeUInt32Size(6, getFocusStyleId());
        }
        this.cachedSize = tSize;
        return tSize;
    }
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFromTo()) {
            output.writeUInt32(1, getFromTo());
        }
        for (int i : getStyleIdList()) {
            output.writeUInt32(2, i);
        }
        if (hasDirection()) {
            output.writeUInt32(3, getDirection());
        }
        if (hasStretch()) {
            output.writeFloat(getStretch(), 4);
        }
        if (hasCanbeCover()) {
            output.writeUInt32(5, getCanbeCover());
        }
        if (hasFocusStyleId()) {
            output.writeUInt32(6, getFocusStyleId());
        }
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public StyleIdMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // A tag is field << 3 | wire type, so 8, 16, 24, 40 and 48 are varint fields 1, 2, 3,
            // 5 and 6, and 37 is field 4 as fixed32 (32 + 5).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Scalar fields overwrite the stored value, so if a tag repeats in the stream
                    // the last value wins.
                    setFromTo(input.readInt32());
                    break;
                case 16:
                    // Each tag 16 appends one element, so ids accumulate in stream order; merging
                    // into a message that already has ids appends after them.
                    addStyleId(input.readInt32());
                    break;
                case 24:
                    setDirection(input.readInt32());
                    break;
                case 37:
                    setStretch(input.readFloat());
                    break;
                case 40:
                    setCanbeCover(input.readInt32());
                    break;
                case 48:
                    setFocusStyleId(input.readInt32());
                    break;
                default:
                    // Unknown tags go to the inherited parseUnknownField; a false result ends
                    // parsing with what was read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
            }
        }
    }
    
    public static StyleIdMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new StyleIdMessage().mergeFrom(input);
    }
    public static StyleIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (StyleIdMessage)(new StyleIdMessage()).mergeFrom(data);
    }
    
	public StyleIdMessage setFromTo(int fromTo_) {
		this.hasFromTo = true;
		this.fromTo_ = fromTo_;
		return this;
	}
	
	public StyleIdMessage setDirection(int direction_) {
		this.hasDirection = true;
		this.direction_ = direction_;
		return this;
	}
	
	public StyleIdMessage setStretch(float stretch_) {
		this.hasStretch = true;
		this.stretch_ = stretch_;
		return this;
	}
	
	public StyleIdMessage setCanbeCover(int canbeCover_) {
		this.hasCanbeCover = true;
		this.canbeCover_ = canbeCover_;
		return this;
	}
	
	public StyleIdMessage setFocusStyleId(int focusStyleId_) {
		this.hasFocusStyleId = true;
		this.focusStyleId_ = focusStyleId_;
		return this;
	}
}
