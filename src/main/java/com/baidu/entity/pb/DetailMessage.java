/*
 * Holds one detail record as a protobuf-style message with four optional scalar fields and a
 * repeated list of InnerDetail messages. Each scalar is paired with a has-flag that records
 * whether it was set. mergeFrom reads tagged fields from a stream into the setters, and writeTo
 * emits only fields whose flag is set plus every list element. getSerializedSize sums the same
 * fields, so it must stay in step with writeTo, and it keeps the last total in cachedSize for
 * getCachedSize.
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

public final class DetailMessage extends MessageMicro {

    public static final int VIP_STYLE_ID_FIELD_NUMBER = 1;

    /**
     * Zero while unset. hasVipStyleId, not the value, decides whether the field goes on the wire,
     * so an explicit 0 is still written once set.
     */
    private int vipStyleId_ = 0;

    private boolean hasVipStyleId;

    public static final int TAGNAME_FIELD_NUMBER = 2;

    private ByteStringMicro tagname_ = ByteStringMicro.EMPTY;

    private boolean hasTagname;

    public static final int LABEL_STYLE_ID_FIELD_NUMBER = 3;

    private int labelStyleId_ = 0;

    private boolean hasLabelStyleId;

    public static final int LABEL_BACK_COLOR_FIELD_NUMBER = 4;

    private int labelBackColor_ = 0;

    private boolean hasLabelBackColor;

    public static final int INNER_DETAIL_FIELD_NUMBER = 5;

    /**
     * Starts as the shared immutable empty list. addInnerDetail swaps in an ArrayList on the first
     * add, and clearInnerDetail swaps the empty list back.
     */
    private List<InnerDetail> innerDetail_ = Collections.emptyList();

    /**
     * -1 means no size has been computed yet. getSerializedSize overwrites it and clear resets it,
     * but setters and list changes leave it untouched, so getCachedSize can report a size from
     * before later edits.
     */
    private int cachedSize = -1;

    public static DetailMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        // Builds a fresh instance and merges the whole byte array into it, then casts the
        // inherited mergeFrom's result back to this type.
        return (DetailMessage) new DetailMessage().mergeFrom(data);
    }

    public static DetailMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new DetailMessage().mergeFrom(input);
    }

    /**
     * Resets every field and its has-flag and drops the cached size, returning the same instance
     * so it can be reused for another merge.
     */
    public final DetailMessage clear() {
        clearVipStyleId();
        clearTagname();
        clearLabelStyleId();
        clearLabelBackColor();
        clearInnerDetail();
        cachedSize = -1;
        return this;
    }

    public int getVipStyleId() {
        return vipStyleId_;
    }

    public DetailMessage setVipStyleId(int data) {
        hasVipStyleId = true;
        vipStyleId_ = data;
        return this;
    }

    public boolean hasVipStyleId() {
        return hasVipStyleId;
    }

    public DetailMessage clearVipStyleId() {
        hasVipStyleId = false;
        vipStyleId_ = 0;
        return this;
    }

    public ByteStringMicro getTagname() {
        return tagname_;
    }

    public DetailMessage setTagname(ByteStringMicro data) {
        hasTagname = true;
        tagname_ = data;
        return this;
    }

    public boolean hasTagname() {
        return hasTagname;
    }

    public DetailMessage clearTagname() {
        hasTagname = false;
        tagname_ = ByteStringMicro.EMPTY;
        return this;
    }

    public int getLabelStyleId() {
        return labelStyleId_;
    }

    public DetailMessage setLabelStyleId(int data) {
        hasLabelStyleId = true;
        labelStyleId_ = data;
        return this;
    }

    public boolean hasLabelStyleId() {
        return hasLabelStyleId;
    }

    public DetailMessage clearLabelStyleId() {
        hasLabelStyleId = false;
        labelStyleId_ = 0;
        return this;
    }

    public int getLabelBackColor() {
        return labelBackColor_;
    }

    public DetailMessage setLabelBackColor(int data) {
        hasLabelBackColor = true;
        labelBackColor_ = data;
        return this;
    }

    public boolean hasLabelBackColor() {
        return hasLabelBackColor;
    }

    public DetailMessage clearLabelBackColor() {
        hasLabelBackColor = false;
        labelBackColor_ = 0;
        return this;
    }

    /**
     * A null element is ignored and this is returned unchanged. The isEmpty check replaces the
     * immutable empty list before the first add; once real elements exist, the same ArrayList
     * keeps growing.
     */
    public DetailMessage addInnerDetail(InnerDetail innerDetail) {
        if (innerDetail == null) {
            return this;
        }
        if (innerDetail_.isEmpty()) {
            innerDetail_ = new ArrayList<InnerDetail>();
        }
        innerDetail_.add(innerDetail);
        return this;
    }

    /**
     * Returns the internal list itself, not a copy. While nothing has been added it is the
     * immutable shared empty list, so adding through it fails and addInnerDetail is the way to
     * grow it.
     */
    public List<InnerDetail> getInnerDetailList() {
        return innerDetail_;
    }

    public int getInnerDetailCount() {
        return innerDetail_.size();
    }

    public InnerDetail getInnerDetail(int index) {
        return innerDetail_.get(index);
    }

    /**
     * Null is ignored. Otherwise the index must lie within getInnerDetailCount, because List.set
     * replaces an existing element and does not grow the list.
     */
    public DetailMessage setInnerDetail(int index, InnerDetail innerDetail) {
        if (innerDetail == null) {
            return this;
        }
        innerDetail_.set(index, innerDetail);
        return this;
    }

    public DetailMessage clearInnerDetail() {
        innerDetail_ = Collections.emptyList();
        return this;
    }

    /**
     * Always true, because no field is required and nested InnerDetail messages are not checked
     * here.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DetailMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Loops until the end of input. Each tag is the field number shifted left three bits, OR
        // the wire type: 8 is field 1 varint, 18 is field 2 length-delimited, 42 is field 5
        // length-delimited. Scalars overwrite earlier values while field 5 appends, so merging
        // twice accumulates InnerDetail entries.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag marks the end of the input.
                case 0:
                    return this;
                case 8:
                    setVipStyleId(input.readInt32());
                    break;
                case 18:
                    setTagname(input.readBytes());
                    break;
                case 24:
                    setLabelStyleId(input.readInt32());
                    break;
                case 32:
                    setLabelBackColor(input.readInt32());
                    break;
                case 42:
                    // Each occurrence gets its own new InnerDetail, filled from the nested
                    // length-delimited bytes.
                    InnerDetail innerDetail = new InnerDetail();
                    input.readMessage(innerDetail);
                    addInnerDetail(innerDetail);
                    break;
                default:
                    // Unknown tags are handed to the base class. A false result ends the parse
                    // early and returns what was read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields go out in field-number order, each scalar only when its has-flag is set.
        if (hasVipStyleId()) {
            output.writeInt32(1, getVipStyleId());
        }
        if (hasTagname()) {
            output.writeBytes(2, getTagname());
        }
        if (hasLabelStyleId()) {
            output.writeInt32(3, getLabelStyleId());
        }
        if (hasLabelBackColor()) {
            output.writeInt32(4, getLabelBackColor());
        }
        for (InnerDetail innerDetail : getInnerDetailList()) {
            output.writeMessage(5, innerDetail);
        }
    }

    @Override
    public int getCachedSize() {
        // Computes the size on first use only; after that the stored value is returned without
        // walking the fields again.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Mirrors writeTo field for field. For example, vipStyleId 5 alone costs 1 tag byte plus 1
        // varint byte, giving 2. The result is also stored in cachedSize.
        int size = 0;
        if (hasVipStyleId()) {
            size += CodedOutputStreamMicro.computeInt32Size(1, getVipStyleId());
        }
        if (hasTagname()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getTagname());
        }
        if (hasLabelStyleId()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getLabelStyleId());
        }
        if (hasLabelBackColor()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getLabelBackColor());
        }
        for (InnerDetail innerDetail : getInnerDetailList()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, innerDetail);
        }
        cachedSize = size;
        return size;
    }
}
