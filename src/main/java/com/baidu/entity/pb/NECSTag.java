/*
 * Carries a pair of optional byte strings, a text (field 1) and a value (field 2), encoded as
 * length-delimited protobuf fields. mergeFrom dispatches tags 0x0a and 0x12 to setText and
 * setValue. writeTo and getSerializedSize handle only the flagged fields, in the same order. clear
 * resets both strings to ByteStringMicro.EMPTY and lowers both flags, so a cleared message
 * serializes to zero bytes.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.MessageMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;

public final class NECSTag extends MessageMicro {

	/**
	 * Unset fields hold ByteStringMicro.EMPTY rather than null, so getText on a fresh or cleared
	 * message is not null.
	 */
	private ByteStringMicro text = ByteStringMicro.EMPTY;

	public static final int TEXT_FIELD_NUMBER = 1;

	private int cachedSize = -1;

	public ByteStringMicro getText() {
		return text;
	}

	private ByteStringMicro value = ByteStringMicro.EMPTY;

	public static final int VALUE_FIELD_NUMBER = 2;

	public ByteStringMicro getValue() {
		return value;
	}

	private boolean hasText;

	private boolean hasValue;

	public static NECSTag parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
		return (NECSTag) new NECSTag().mergeFrom(data);
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public NECSTag mergeFrom(final CodedInputStreamMicro input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// 0x0a is field 1 and 0x12 is field 2, both length-delimited (field << 3 | 2); a
			// repeated tag overwrites the earlier value.
			case 0x0a: {
				setText(input.readBytes());
				break;
			}
			case 0x12: {
				setValue(input.readBytes());
				break;
			}
			default: {
				if (!parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
		return this;
	}

	@Override
	public void writeTo(final CodedOutputStreamMicro output) throws IOException {
		if (hasText()) {
			output.writeBytes(1, getText());
		}
		if (hasValue()) {
			output.writeBytes(2, getValue());
		}
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasText()) {
			size += CodedOutputStreamMicro.computeBytesSize(1, getText());
		}
		if (hasValue()) {
			size += CodedOutputStreamMicro.computeBytesSize(2, getValue());
		}
		cachedSize = size;
		return size;
	}

	public final NECSTag clear() {
		clearText();
		clearValue();
		cachedSize = -1;
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public NECSTag setText(final ByteStringMicro value) {
		hasText = true;
		text = value;
		return this;
	}

	public boolean hasText() {
		return hasText;
	}

	public NECSTag clearText() {
		hasText = false;
		text = ByteStringMicro.EMPTY;
		return this;
	}

	public NECSTag setValue(final ByteStringMicro value) {
		hasValue = true;
		// The this. qualifier is needed because the parameter shares the field's name.
		this.value = value;
		return this;
	}

	public boolean hasValue() {
		return hasValue;
	}

	public NECSTag clearValue() {
		hasValue = false;
		value = ByteStringMicro.EMPTY;
		return this;
	}

	public static NECSTag parseFrom(final CodedInputStreamMicro input) throws IOException {
		return new NECSTag().mergeFrom(input);
	}
}
