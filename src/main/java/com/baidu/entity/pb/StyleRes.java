/*
 * Pairs an optional string id at field 1 with an optional raw byte payload at field 2, each with a
 * presence flag. The setters raise the flag, and getSerializedSize and writeTo include only
 * flagged fields. mergeFrom fills both fields from tags 10 and 18 until it reads tag 0.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class StyleRes extends MessageMicro {
    public static final int RES_ID_FIELD_NUMBER = 1;
    private boolean hasResId;
    private String resId_ = "";
    public String getResId() {
        return this.resId_;
    }
    public boolean hasResId() {
        return this.hasResId;
    }
    public StyleRes clearResId() {
        this.hasResId = false;
        this.resId_ = "";
        return this;
    }
    
    public static final int RES_DATA_FIELD_NUMBER = 2;
    private boolean hasResData;
    /**
     * Defaults to the shared empty byte string; hasResData, not the payload length, decides
     * whether field 2 is written.
     */
    private ByteStringMicro resData_ = ByteStringMicro.EMPTY;
    public ByteStringMicro getResData() {
        return this.resData_;
    }
    public boolean hasResData() {
        return this.hasResData;
    }
    public StyleRes clearResData() {
        this.hasResData = false;
        this.resData_ = ByteStringMicro.EMPTY;
        return this;
    }
    
    private int cachedSize = -1;
    public final StyleRes clear() {
        clearResId();
        clearResData();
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
        if (hasResId()) {
            tSize += CodedOutputStreamMicro.computeStringSize(1, getResId());
        }
        if (hasResData()) {
            // Bytes are sized as tag, length prefix and payload; for example, a 300-byte payload
            // takes 1 + 2 + 300 = 303.
            tSize += CodedOutputStreamMicro.computeBytesSize(2, getResData());
        }
        this.cachedSize = tSize;
        return tSize;
    }
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasResId()) {
            output.writeString(1, getResId());
        }
        if (hasResData()) {
            output.writeBytes(2, getResData());
        }
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public StyleRes mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Both tags are length-delimited (wire type 2), with 10 for field 1 and 18 for field
            // 2; a repeated tag overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    setResId(input.readString());
                    break;
                case 18:
                    setResData(input.readBytes());
                    break;
                default:
                    // Unknown tags go to the inherited parseUnknownField; if it returns false,
                    // parsing stops and the partly filled message is returned.
                    if (!parseUnknownField(input, tag))
                        return this;
            }
        }
    }
    
    public static StyleRes parseFrom(CodedInputStreamMicro input) throws IOException {
        return new StyleRes().mergeFrom(input);
    }
    public static StyleRes parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (StyleRes)(new StyleRes()).mergeFrom(data);
    }
    
	public StyleRes setResId(String resId_) {
		this.hasResId = true;
		this.resId_ = resId_;
		return this;
	}
	/**
	 * Keeps the passed ByteStringMicro reference itself and raises the presence flag.
	 */
	public StyleRes setResData(ByteStringMicro resData_) {
		this.hasResData = true;
		this.resData_ = resData_;
		return this;
	}
}
