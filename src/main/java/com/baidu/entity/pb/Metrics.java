/*
 * Holds one key/value pair of strings as a protobuf message. Each field has a presence flag, so an
 * explicitly set empty string differs from an unset one. Parsing feeds tagged fields into the
 * setters, while getSerializedSize and writeTo emit only flagged fields, in field-number order.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Metrics extends MessageMicro {
	public static final int KEY_FIELD_NUMBER = 1;
	public static final int VALUE_FIELD_NUMBER = 2;

	private boolean hasKey;
	private String key_ = "";
	private boolean hasValue;
	private String value_ = "";

	/**
	 * Byte size from the last getSerializedSize call; -1 means not yet computed, and clear resets
	 * it to -1.
	 */
	private int cachedSize = -1;

	public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
		// Relies on the inherited byte-array mergeFrom, whose result is cast back to this type.
		return (Metrics) new Metrics().mergeFrom(data);
	}

	public static Metrics parseFrom(CodedInputStreamMicro reader) throws IOException {
		return new Metrics().mergeFrom(reader);
	}

	public final Metrics clear() {
		clearKey();
		clearValue();
		cachedSize = -1;
		return this;
	}

	public Metrics clearKey() {
		hasKey = false;
		key_ = "";
		return this;
	}

	public Metrics clearValue() {
		hasValue = false;
		value_ = "";
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public String getKey() {
		return key_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasKey()) {
			// Counts the tag, the length prefix and the UTF-8 bytes; for key "ab" that is 1 + 1 +
			// 2 = 4 bytes.
			size += CodedOutputStreamMicro.computeStringSize(KEY_FIELD_NUMBER, getKey());
		}
		if (hasValue()) {
			size += CodedOutputStreamMicro.computeStringSize(VALUE_FIELD_NUMBER, getValue());
		}
		cachedSize = size;
		return size;
	}

	public String getValue() {
		return value_;
	}

	public boolean hasKey() {
		return hasKey;
	}

	public boolean hasValue() {
		return hasValue;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public Metrics mergeFrom(CodedInputStreamMicro reader) throws IOException {
		int tag;
		// A tag packs field number and wire type as number*8+type, so 10 is field 1 and 18 is
		// field 2, both length-delimited; readTag gives 0 at end of input, which ends the loop.
		while ((tag = reader.readTag()) != 0) {
			if (tag == 10) {
				setKey(reader.readString());
            } else if (tag == 18) {
                setValue(reader.readString());
            } else if (!parseUnknownField(reader, tag)) {
				break;
			}
		}
		return this;
	}

	public Metrics setKey(String value) {
		hasKey = true;
		key_ = value;
		return this;
	}

	public Metrics setValue(String value) {
		hasValue = true;
		value_ = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasKey()) {
			writer.writeString(KEY_FIELD_NUMBER, getKey());
		}
		if (hasValue()) {
			writer.writeString(VALUE_FIELD_NUMBER, getValue());
		}
	}
}
