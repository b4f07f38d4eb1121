/*
 * Holds one optional byte-string field and serializes it in protobuf wire format. The field starts
 * as ByteStringMicro.EMPTY with its has-flag down. Only a raised flag makes getSerializedSize
 * count it and writeTo emit it as field 1. mergeFrom sets it from tag 10 and hands any other tag
 * to the base class.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecPanelImg extends MessageMicro {

	// optional bytes righthead = 1;
	public static final int RIGHTHEAD_FIELD_NUMBER = 1;

	private boolean hasRighthead;

	private ByteStringMicro righthead;

	/**
	 * Holds -1 until a size is computed. setRighthead does not reset it, so getCachedSize can
	 * return a size from before the change until getSerializedSize is called.
	 */
	private int cachedSize;

	public RecPanelImg() {
		righthead = ByteStringMicro.EMPTY;
		cachedSize = -1;
	}

	public final RecPanelImg clear() {
		clearRighthead();
		cachedSize = -1;
		return this;
	}

	public RecPanelImg clearRighthead() {
		hasRighthead = false;
		righthead = ByteStringMicro.EMPTY;
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public ByteStringMicro getRighthead() {
		return righthead;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		// An unset field gives size 0. A set 4-byte value gives 1 tag byte + 1 length byte + 4 =
		// 6.
		if (hasRighthead()) {
			size += CodedOutputStreamMicro.computeBytesSize(1, getRighthead());
		}
		cachedSize = size;
		return size;
	}

	public boolean hasRighthead() {
		return hasRighthead;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public RecPanelImg mergeFrom(CodedInputStreamMicro reader) throws IOException {
		while (true) {
			int tag = reader.readTag();
			switch (tag) {
			case 0:
				return this;
			default: {
				// A false result from the base class ends parsing early and keeps whatever was
				// already set.
				if (!parseUnknownField(reader, tag)) {
					return this;
				}
				break;
			}
			case 10: {
				setRighthead(reader.readBytes());
				break;
			}
			}
		}
	}

	public RecPanelImg setRighthead(ByteStringMicro value) {
		hasRighthead = true;
		righthead = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasRighthead()) {
			writer.writeBytes(1, getRighthead());
		}
	}

	public static RecPanelImg parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RecPanelImg) (new RecPanelImg()).mergeFrom(data);
	}

	public static RecPanelImg parseFrom(CodedInputStreamMicro reader) throws IOException {
		return (new RecPanelImg()).mergeFrom(reader);
	}
}
