/*
 * Holds two optional protobuf fields, a string at field 1 and an int at field 2, each with a
 * presence flag that the setters raise and the clear methods drop. getSerializedSize and writeTo
 * emit only the fields whose flag is set. mergeFrom reads tags until tag 0 and routes each known
 * tag to its setter, so parsed fields come back flagged.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Style extends MessageMicro {
    public static final int COLOR_FIELD_NUMBER = 1;
    /**
     * getColor returns "" both when the field is unset and when it was set to "", so only this
     * flag tells the two apart for writeTo.
     */
    private boolean hasColor;
    private String color_ = "";
    public String getColor() {
        return this.color_;
    }
    public boolean hasColor() {
        return this.hasColor;
    }
    public Style clearColor() {
        this.hasColor = false;
        this.color_ = "";
        return this;
    }
    
    public static final int BMPRESID_FIELD_NUMBER = 2;
    private boolean hasBmpResId;
    private int bmpResId_ = 0;
    public int getBmpResId() {
        return this.bmpResId_;
    }
    public boolean hasBmpResId() {
        return this.hasBmpResId;
    }
    public Style clearBmpResId() {
        this.hasBmpResId = false;
        this.bmpResId_ = 0;
        return this;
    }
    
    /**
     * -1 means no size has been computed yet; getCachedSize fills it on demand, and clear() puts
     * it back to -1.
     */
    private int cachedSize = -1;
    public final Style clear() {
        clearColor();
        clearBmpResId();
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
        if (hasColor()) {
            // Under protobuf wire format, a color of "red" costs 1 tag byte + 1 length byte + 3
            // bytes = 5.
            tSize += CodedOutputStreamMicro.computeStringSize(1, getColor());
        }
        if (hasBmpResId()) {
            tSize += CodedOutputStreamMicro.computeInt32Size(2, getBmpResId());
        }
        this.cachedSize = tSize;
        return tSize;
    }
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasColor()) {
            output.writeString(1, getColor());
        }
        if (hasBmpResId()) {
            output.writeInt32(2, getBmpResId());
        }
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public Style mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // A tag is field << 3 | wire type, so 10 is field 1 length-delimited and 16 is field 2
            // varint; a tag of 0 ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setColor(input.readString());
                    break;
                case 16:
                    setBmpResId(input.readInt32());
                    break;
                default:
                    // Unknown tags go to the inherited parseUnknownField; a false result stops
                    // parsing and keeps the fields read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
            }
        }
    }
    
    public static Style parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Style().mergeFrom(input);
    }
    public static Style parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Style)(new Style()).mergeFrom(data);
    }
    
	public Style setColor(String color_) {
		this.hasColor = true;
		this.color_ = color_;
		return this;
	}
	
	public Style setBmpResId(int bmpResId_) {
		this.hasBmpResId = true;
		this.bmpResId_ = bmpResId_;
		return this;
	}
}
