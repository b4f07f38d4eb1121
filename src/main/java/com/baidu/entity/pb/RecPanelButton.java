/*
 * Holds three optional byte-string fields and serializes them in protobuf wire format through the
 * micro coded streams. Each field starts as ByteStringMicro.EMPTY with its has-flag down. Setters
 * raise the flag, and clear methods drop it and restore EMPTY. getSerializedSize and writeTo
 * include only flagged fields, in order 1 to 3, so a field set to an empty byte string is still
 * written while an unset one is not. mergeFrom routes tags 10, 18 and 26 to the three setters.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecPanelButton extends MessageMicro {

	// optional bytes text = 1;
	public static final int TEXT_FIELD_NUMBER = 1;

	/**
	 * Presence is tracked apart from the value, because an unset field and one set to EMPTY return
	 * the same getter result.
	 */
	private boolean hasText;

	private ByteStringMicro text;

	// optional bytes tc = 2;
	public static final int TC_FIELD_NUMBER = 2;

	private boolean hasTc;

	private ByteStringMicro tc;

	// optional bytes img = 3;
	public static final int IMG_FIELD_NUMBER = 3;

	private boolean hasImg;

	private ByteStringMicro img;

	private int cachedSize;

	public RecPanelButton() {
		text = ByteStringMicro.EMPTY;
		tc = ByteStringMicro.EMPTY;
		img = ByteStringMicro.EMPTY;
		cachedSize = -1;
	}

	public final RecPanelButton clear() {
		clearText();
		clearTc();
		clearImg();
		cachedSize = -1;
		return this;
	}

	public RecPanelButton clearImg() {
		hasImg = false;
		img = ByteStringMicro.EMPTY;
		return this;
	}

	public RecPanelButton clearTc() {
		hasTc = false;
		tc = ByteStringMicro.EMPTY;
		return this;
	}

	public RecPanelButton clearText() {
		hasText = false;
		text = ByteStringMicro.EMPTY;
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public ByteStringMicro getImg() {
		return img;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasText()) {
			// Each present field adds a tag byte, a varint length and the bytes. For example, a
			// 3-byte text in field 1 adds 1 + 1 + 3 = 5.
			size += CodedOutputStreamMicro.computeBytesSize(1, getText());
		}
		if (hasTc()) {
			size += CodedOutputStreamMicro.computeBytesSize(2, getTc());
		}
		if (hasImg()) {
			size += CodedOutputStreamMicro.computeBytesSize(3, getImg());
		}
		cachedSize = size;
		return size;
	}

	public ByteStringMicro getTc() {
		return tc;
	}

	public ByteStringMicro getText() {
		return text;
	}

	public boolean hasImg() {
		return hasImg;
	}

	public boolean hasTc() {
		return hasTc;
	}

	public boolean hasText() {
		return hasText;
	}

	/**
	 * All three fields are optional, so validity never depends on content.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public RecPanelButton mergeFrom(CodedInputStreamMicro reader) throws IOException {
		while (true) {
			int tag = reader.readTag();
			switch (tag) {
			case 0:
				return this;
			default: {
				if (!parseUnknownField(reader, tag)) {
					return this;
				}
				break;
			}
			// Tags are the field number << 3 | 2 for length-delimited data, so 10, 18 and 26 are
			// fields 1, 2 and 3. A field that appears twice keeps the later bytes.
			case 10: {
				setText(reader.readBytes());
				break;
			}
			case 18: {
				setTc(reader.readBytes());
				break;
			}
			case 26: {
				setImg(reader.readBytes());
				break;
			}
			}
		}
	}

	public RecPanelButton setImg(ByteStringMicro value) {
		hasImg = true;
		img = value;
		return this;
	}

	public RecPanelButton setTc(ByteStringMicro value) {
		hasTc = true;
		tc = value;
		return this;
	}

	public RecPanelButton setText(ByteStringMicro value) {
		hasText = true;
		text = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasText()) {
			writer.writeBytes(1, getText());
		}
		if (hasTc()) {
			writer.writeBytes(2, getTc());
		}
		if (hasImg()) {
			writer.writeBytes(3, getImg());
		}
	}

	/**
	 * Parses a complete byte array into a new instance; the cast narrows the inherited mergeFrom
	 * result.
	 */
	public static RecPanelButton parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RecPanelButton) (new RecPanelButton()).mergeFrom(data);
	}

	public static RecPanelButton parseFrom(CodedInputStreamMicro reader)
			throws IOException {
		return (new RecPanelButton()).mergeFrom(reader);
	}
}
