/*
 * Holds one recommendation entry and converts it to and from the protobuf wire format. The entry
 * has a numeric type, byte-string uid, title, subtitle and voice, an int style id, two float
 * prices and two nested RecPanelJump messages. Each field pairs a value with a has-flag: setters
 * raise the flag, and clear methods drop it and restore the default. Only flagged fields are
 * counted by getSerializedSize and written by writeTo, in field-number order 1 to 10. mergeFrom
 * reads tags until the input ends and routes each one to the matching setter, and
 * getSerializedSize stores its result for getCachedSize to reuse.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DestRecPoisUnit extends MessageMicro {

    /**
     * Field numbers used in the wire tags. A tag is the field number shifted left three bits plus
     * the wire type, so field 1 as a varint gives tag 8 and field 6 as a 32-bit float gives 53;
     * these are the values matched in mergeFrom.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 2;
    public static final int STYLE_ID_FIELD_NUMBER = 3;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int SUB_TITLE_FIELD_NUMBER = 5;
    public static final int DISCOUNT_PRICE_FIELD_NUMBER = 6;
    public static final int ORIGIN_PORICE_FIELD_NUMBER = 7;
    public static final int VOICE_FIELD_NUMBER = 8;
    public static final int JUMP_FIELD_NUMBER = 9;
    public static final int JUMP_QR_CODE_FIELD_NUMBER = 10;

    private long type_ = 0L;

    private ByteStringMicro uid_ = ByteStringMicro.EMPTY;

    private int styleId_ = 0;

    private ByteStringMicro title_ = ByteStringMicro.EMPTY;

    private ByteStringMicro subTitle_ = ByteStringMicro.EMPTY;

    private float discountPrice_ = 0.0F;

    private float originPorice_ = 0.0F;

    private ByteStringMicro voice_ = ByteStringMicro.EMPTY;

    private RecPanelJump jump_ = null;

    private RecPanelJump jumpQrCode_ = null;

    /**
     * Presence is kept apart from the values, so a field set to its default still counts as
     * present and is written. For example, setStyleId(0) leads writeTo to emit field 3 with value
     * 0, while a fresh instance writes nothing.
     */
    private boolean hasType;

    private boolean hasUid;

    private boolean hasStyleId;

    private boolean hasTitle;

    private boolean hasSubTitle;

    private boolean hasDiscountPrice;

    private boolean hasOriginPorice;

    private boolean hasVoice;

    private boolean hasJump;

    private boolean hasJumpQrCode;

    /**
     * Byte count from the last getSerializedSize run, or -1 when none has run since construction
     * or clear(). Setters leave it unchanged, so it reflects the fields as they were at that run.
     */
    private int cachedSize = -1;

    /**
     * Parses a complete encoded message into a fresh instance through the inherited byte-array
     * mergeFrom, whose result the cast narrows back to this type.
     */
    public static DestRecPoisUnit parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DestRecPoisUnit) (new DestRecPoisUnit()).mergeFrom(data);
    }

    /**
     * Resets every field to its default with its flag off and drops the cached size, so the next
     * getCachedSize recomputes.
     */
    public final DestRecPoisUnit clear() {
        clearType();
        clearUid();
        clearStyleId();
        clearTitle();
        clearSubTitle();
        clearDiscountPrice();
        clearOriginPorice();
        clearVoice();
        clearJump();
        clearJumpQrCode();
        cachedSize = -1;
        return this;
    }

    public DestRecPoisUnit clearDiscountPrice() {
        hasDiscountPrice = false;
        discountPrice_ = 0.0F;
        return this;
    }

    public DestRecPoisUnit clearJump() {
        hasJump = false;
        jump_ = null;
        return this;
    }

    public DestRecPoisUnit clearJumpQrCode() {
        hasJumpQrCode = false;
        jumpQrCode_ = null;
        return this;
    }

    public DestRecPoisUnit clearOriginPorice() {
        hasOriginPorice = false;
        originPorice_ = 0.0F;
        return this;
    }

    public DestRecPoisUnit clearStyleId() {
        hasStyleId = false;
        styleId_ = 0;
        return this;
    }

    public DestRecPoisUnit clearSubTitle() {
        hasSubTitle = false;
        subTitle_ = ByteStringMicro.EMPTY;
        return this;
    }

    public DestRecPoisUnit clearTitle() {
        hasTitle = false;
        title_ = ByteStringMicro.EMPTY;
        return this;
    }

    public DestRecPoisUnit clearType() {
        hasType = false;
        type_ = 0L;
        return this;
    }

    public DestRecPoisUnit clearUid() {
        hasUid = false;
        uid_ = ByteStringMicro.EMPTY;
        return this;
    }

    public DestRecPoisUnit clearVoice() {
        hasVoice = false;
        voice_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily on first use; later calls return the stored value until clear()
        // resets it or getSerializedSize runs again.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public float getDiscountPrice() {
        return discountPrice_;
    }

    public RecPanelJump getJump() {
        return jump_;
    }

    public RecPanelJump getJumpQrCode() {
        return jumpQrCode_;
    }

    public float getOriginPorice() {
        return originPorice_;
    }

    @Override
    public int getSerializedSize() {
        // Sums the encoded length of each present field, tags included; absent fields add nothing,
        // so an instance with no flags set measures 0.
        int size = 0;
        if (hasType()) {
            size += CodedOutputStreamMicro.computeInt64Size(1, getType());
        }
        if (hasUid()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getUid());
        }
        if (hasStyleId()) {
            size += CodedOutputStreamMicro.computeInt32Size(3, getStyleId());
        }
        if (hasTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(4, getTitle());
        }
        if (hasSubTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(5, getSubTitle());
        }
        if (hasDiscountPrice()) {
            getDiscountPrice();
            size += CodedOutputStreamMicro.computeFloatSize(6);
        }
        if (hasOriginPorice()) {
            getOriginPorice();
            size += CodedOutputStreamMicro.computeFloatSize(7);
        }
        if (hasVoice()) {
            size += CodedOutputStreamMicro.computeBytesSize(8, getVoice());
        }
        // A nested message adds its own serialized size plus its tag and length prefix.
        if (hasJump()) {
            size += CodedOutputStreamMicro.computeMessageSize(9, getJump());
        }
        if (hasJumpQrCode()) {
            size += CodedOutputStreamMicro.computeMessageSize(10, getJumpQrCode());
        }
        cachedSize = size;
        return size;
    }

    public int getStyleId() {
        return styleId_;
    }

    public ByteStringMicro getSubTitle() {
        return subTitle_;
    }

    public ByteStringMicro getTitle() {
        return title_;
    }

    public long getType() {
        return type_;
    }

    public ByteStringMicro getUid() {
        return uid_;
    }

    public ByteStringMicro getVoice() {
        return voice_;
    }

    public boolean hasDiscountPrice() {
        return hasDiscountPrice;
    }

    public boolean hasJump() {
        return hasJump;
    }

    public boolean hasJumpQrCode() {
        return hasJumpQrCode;
    }

    public boolean hasOriginPorice() {
        return hasOriginPorice;
    }

    public boolean hasStyleId() {
        return hasStyleId;
    }

    public boolean hasSubTitle() {
        return hasSubTitle;
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public boolean hasType() {
        return hasType;
    }

    public boolean hasUid() {
        return hasUid;
    }

    public boolean hasVoice() {
        return hasVoice;
    }

    /**
     * No field is required, so any state, including an empty one, counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DestRecPoisUnit mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // Each known tag carries both field number and wire type, so a known field arriving
            // with another wire type matches no case and goes to the default branch.
            int ret = input.readTag();
            switch (ret) {
                case 0:
                    // Tag 0 means the input is exhausted; the fields read so far are kept.
                    return this;
                case 8:
                    // A scalar field seen more than once is simply overwritten, so the last
                    // occurrence in the input wins.
                    long type = input.readInt64();
                    setType(type);
                    continue;
                case 18:
                    setUid(input.readBytes());
                    continue;
                case 24:
                    int styleId = input.readInt32();
                    setStyleId(styleId);
                    continue;
                case 34:
                    setTitle(input.readBytes());
                    continue;
                case 42:
                    setSubTitle(input.readBytes());
                    continue;
                case 53:
                    float discountPrice = input.readFloat();
                    setDiscountPrice(discountPrice);
                    continue;
                case 61:
                    float originPorice = input.readFloat();
                    setOriginPorice(originPorice);
                    continue;
                case 66:
                    setVoice(input.readBytes());
                    continue;
                case 74:
                    // A fresh RecPanelJump is filled and swapped in, replacing any earlier jump
                    // rather than merging into it.
                    RecPanelJump jump = new RecPanelJump();
                    input.readMessage(jump);
                    setJump(jump);
                    continue;
                case 82:
                    RecPanelJump jumpQrCode = new RecPanelJump();
                    input.readMessage(jumpQrCode);
                    setJumpQrCode(jumpQrCode);
                    continue;
                default:
                    // Unrecognised tags go to parseUnknownField; when it reports the field was not
                    // consumed, parsing stops and returns the message as read so far.
                    if (this.parseUnknownField(input, ret)) {
                        continue;
                    }
                    return this;
            }
        }
    }

    public DestRecPoisUnit setDiscountPrice(float value) {
        hasDiscountPrice = true;
        discountPrice_ = value;
        return this;
    }

    public DestRecPoisUnit setJump(RecPanelJump value) {
        // Null clears the field instead of storing it, which keeps hasJump true only while jump_
        // is non-null.
        if (value == null) {
            return clearJump();
        }
        hasJump = true;
        jump_ = value;
        return this;
    }

    public DestRecPoisUnit setJumpQrCode(RecPanelJump value) {
        // Same null handling as setJump: null clears the QR-code jump and its flag.
        if (value == null) {
            return clearJumpQrCode();
        }
        hasJumpQrCode = true;
        jumpQrCode_ = value;
        return this;
    }

    public DestRecPoisUnit setOriginPorice(float value) {
        hasOriginPorice = true;
        originPorice_ = value;
        return this;
    }

    public DestRecPoisUnit setStyleId(int value) {
        hasStyleId = true;
        styleId_ = value;
        return this;
    }

    public DestRecPoisUnit setSubTitle(ByteStringMicro value) {
        hasSubTitle = true;
        subTitle_ = value;
        return this;
    }

    public DestRecPoisUnit setTitle(ByteStringMicro value) {
        hasTitle = true;
        title_ = value;
        return this;
    }

    public DestRecPoisUnit setType(long value) {
        hasType = true;
        type_ = value;
        return this;
    }

    /**
     * Marks the uid present even when the value is empty, so it is still written.
     */
    public DestRecPoisUnit setUid(ByteStringMicro value) {
        hasUid = true;
        uid_ = value;
        return this;
    }

    public DestRecPoisUnit setVoice(ByteStringMicro value) {
        hasVoice = true;
        voice_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Writes present fields in ascending field-number order, the same fields and order
        // getSerializedSize counts.
        if (hasType()) {
            output.writeInt64(1, getType());
        }
        if (hasUid()) {
            output.writeBytes(2, getUid());
        }
        if (hasStyleId()) {
            output.writeInt32(3, getStyleId());
        }
        if (hasTitle()) {
            output.writeBytes(4, getTitle());
        }
        if (hasSubTitle()) {
            output.writeBytes(5, getSubTitle());
        }
        if (hasDiscountPrice()) {
            float discountPrice = getDiscountPrice();
            output.writeFloat(discountPrice, 6);
        }
        if (hasOriginPorice()) {
            float originPorice = getOriginPorice();
            output.writeFloat(originPorice, 7);
        }
        if (hasVoice()) {
            output.writeBytes(8, getVoice());
        }
        if (hasJump()) {
            output.writeMessage(9, getJump());
        }
        if (hasJumpQrCode()) {
            output.writeMessage(10, getJumpQrCode());
        }
    }

    /**
     * Reads from an already open coded stream into a new instance, stopping at the stream's end or
     * at a tag parseUnknownField does not consume.
     */
    public static DestRecPoisUnit parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new DestRecPoisUnit()).mergeFrom(input);
    }
}
