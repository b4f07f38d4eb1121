/*
 * Holds a protobuf-micro response with an error number and an error text, both required, and
 * converts it to and from the wire format. Each field has a has-flag set by its setter and reset
 * by its clear method. writeTo and getSerializedSize emit a field only when its flag is set, so an
 * explicit 0 or empty string is still sent. mergeFrom overwrites either field each time its tag
 * appears, so the last occurrence wins.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class EtaWeatherResponse extends MessageMicro {
	private int errorNo_ = 0;
	private boolean hasErrorNo;
	public static final int ERROR_NO_FIELD_NUMBER = 1;  
	public int getErrorNo() { return errorNo_; }  
	public boolean hasErrorNo() { return hasErrorNo; }  
	public EtaWeatherResponse setErrorNo(int value) {
		hasErrorNo = true;
		errorNo_ = value;
		return this;
	}
	public EtaWeatherResponse clearErrorNo() {
		hasErrorNo = false;
		errorNo_ = 0;
		return this;
	}

	private String errorMsg_ = "";
	private boolean hasErrorMsg;
	public static final int ERROR_MSG_FIELD_NUMBER = 2;  
	public String getErrorMsg() { return errorMsg_; }  
	public boolean hasErrorMsg() { return hasErrorMsg; }  
	public EtaWeatherResponse setErrorMsg(String value) {
		hasErrorMsg = true;
		errorMsg_ = value;
		return this;
	}
	public EtaWeatherResponse clearErrorMsg() {
		hasErrorMsg = false;
		errorMsg_ = "";
		return this;
	}


	public final EtaWeatherResponse clear() {
		clearErrorNo();
		clearErrorMsg();
		cachedSize = -1;
		return this;
	}

	/**
	 * Both fields must have been set. Only the flags are checked, so an errorNo of 0 with an empty
	 * errorMsg still counts as complete.
	 */
	public final boolean isInitialized() {
		if (!hasErrorNo) {
			return false;
		}
		if (!hasErrorMsg) {
			return false;
		}

		return true;
	}

	@Override
	public EtaWeatherResponse mergeFrom(CodedInputStreamMicro input) throws IOException { 
		while (true) {
			int tag = input.readTag();  
			switch (tag) {
			case 0:
				return this;  // done reading
			default:
				{
					if (!parseUnknownField(input, tag)) {            
						return this;
					}
					break;
				}

			// Tag 8 is field 1 as a varint, and tag 18 is field 2 as length-delimited text (2 << 3
			// | 2).
			case 8: {  // 1:errorNo
				setErrorNo(input.readInt32());  
				break;  
					}
			case 18: {  // 2:errorMsg
				setErrorMsg(input.readString());  
				break;  
										 }
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasErrorNo()) {
			output.writeInt32(1, getErrorNo());
		}
		if (hasErrorMsg()) {
			output.writeString(2, getErrorMsg());
		}
	}
	private int cachedSize = -1;

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	/**
	 * Recomputes from scratch on every call and stores the result. getCachedSize calls this only
	 * while cachedSize is negative, as after construction or clear.
	 */
	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasErrorNo()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getErrorNo());
		}
		if (hasErrorMsg()) {
			size += CodedOutputStreamMicro.computeStringSize(2, getErrorMsg());
		}
		cachedSize = size;
		return cachedSize;
	}

	public static EtaWeatherResponse parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((EtaWeatherResponse) new EtaWeatherResponse().mergeFrom(data));
	}
	public static EtaWeatherResponse parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new EtaWeatherResponse().mergeFrom(input);
	}

}
