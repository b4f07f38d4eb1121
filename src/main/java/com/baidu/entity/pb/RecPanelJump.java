/*
 * Holds two optional byte-string fields and moves them to and from protobuf wire format. Both
 * start as ByteStringMicro.EMPTY with their has-flags down. Setters raise a flag, and clear
 * methods lower it and restore EMPTY. getSerializedSize and writeTo visit the fields in the same
 * order, field 1 then field 2, and skip any whose flag is down. mergeFrom maps tag 10 to setType
 * and tag 18 to setUrl.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecPanelJump extends MessageMicro {

	// optional bytes type = 1;
	public static final int TYPE_FIELD_NUMBER = 1;

	private boolean hasType;

	private ByteStringMicro type;

	// optional bytes url = 2;
	public static final int URL_FIELD_NUMBER = 2;

	private boolean hasUrl;

	private ByteStringMicro url;

	/**
	 * A value of -1 marks the size as not computed; clear resets it to -1, but the setters do not.
	 */
	private int cachedSize;

	public RecPanelJump() {
		type = ByteStringMicro.EMPTY;
		url = ByteStringMicro.EMPTY;
		cachedSize = -1;
	}

	public final RecPanelJump clear() {
		clearType();
		clearUrl();
		cachedSize = -1;
		return this;
	}

	public RecPanelJump clearType() {
		hasType = false;
		type = ByteStringMicro.EMPTY;
		return this;
	}

	public RecPanelJump clearUrl() {
		hasUrl = false;
		url = ByteStringMicro.EMPTY;
		return this;
	}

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
		// Each present field adds its tag, a varint length and the payload. For example, with a
		// 2-byte type and url unset, the total is 1 + 1 + 2 = 4.
		if (hasType()) {
			size += CodedOutputStreamMicro.computeBytesSize(1, getType());
		}
		if (hasUrl()) {
			size += CodedOutputStreamMicro.computeBytesSize(2, getUrl());
		}
		cachedSize = size;
		return size;
	}

	public ByteStringMicro getType() {
		return type;
	}

	public ByteStringMicro getUrl() {
		return url;
	}

	public boolean hasType() {
		return hasType;
	}

	public boolean hasUrl() {
		return hasUrl;
	}

	/**
	 * Neither field is required, so this returns true even when nothing is set.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public RecPanelJump mergeFrom(CodedInputStreamMicro reader) throws IOException {
		while (true) {
			int tag = reader.readTag();
			switch (tag) {
			case 0:
				return this;
			// Unknown tags go to the base class; a false result stops reading and returns the
			// partly filled object.
			default: {
				if (!parseUnknownField(reader, tag)) {
					return this;
				}
				break;
			}
			case 10: {
				setType(reader.readBytes());
				break;
			}
			case 18: {
				setUrl(reader.readBytes());
				break;
			}
			}
		}
	}

	public RecPanelJump setType(ByteStringMicro value) {
		hasType = true;
		type = value;
		return this;
	}

	public RecPanelJump setUrl(ByteStringMicro value) {
		hasUrl = true;
		url = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasType()) {
			writer.writeBytes(1, getType());
		}
		if (hasUrl()) {
			writer.writeBytes(2, getUrl());
		}
	}

	public static RecPanelJump parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RecPanelJump) (new RecPanelJump()).mergeFrom(data);
	}

	/**
	 * Reads into a new instance from the reader's current position until a 0 tag.
	 */
	public static RecPanelJump parseFrom(CodedInputStreamMicro reader) throws IOException {
		return (new RecPanelJump()).mergeFrom(reader);
	}
}
