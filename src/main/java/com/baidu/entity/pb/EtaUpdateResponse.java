/*
 * Holds a protobuf-micro response with a single required integer result code, ret, and converts it
 * to and from the wire format; the has-flag, not the value, decides whether it is written.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class EtaUpdateResponse extends MessageMicro {
	private int ret_ = 0;
	private boolean hasRet;
	public static final int RET_FIELD_NUMBER = 1;  
	public int getRet() { return ret_; }  
	public boolean hasRet() { return hasRet; }  
	public EtaUpdateResponse setRet(int value) {
		hasRet = true;
		ret_ = value;
		return this;
	}
	public EtaUpdateResponse clearRet() {
		hasRet = false;
		ret_ = 0;
		return this;
	}


	public final EtaUpdateResponse clear() {
		clearRet();
		cachedSize = -1;
		return this;
	}

	public final boolean isInitialized() {
		// Complete only once ret has been set, even if it was set to 0.
		if (!hasRet) {
			return false;
		}

		return true;
	}

	@Override
	public EtaUpdateResponse mergeFrom(CodedInputStreamMicro input) throws IOException { 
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

			// Tag 8 is field 1 with varint wire type.
			case 8: {  // 1:ret
				setRet(input.readInt32());  
				break;  
					}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasRet()) {
			output.writeUInt32(1, getRet());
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

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasRet()) {
			// Uses the unsigned size function, matching the writeUInt32 call in writeTo, so the
			// cached size equals the bytes written. getCachedSize reuses the result until clear
			// resets cachedSize to -1.
			size += CodedOutputStreamMicro.computeUInt32Size(1, getRet());
		}
		cachedSize = size;
		return cachedSize;
	}

	public static EtaUpdateResponse parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((EtaUpdateResponse) new EtaUpdateResponse().mergeFrom(data));
	}
	public static EtaUpdateResponse parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new EtaUpdateResponse().mergeFrom(input);
	}

}
