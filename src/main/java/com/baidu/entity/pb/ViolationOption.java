/*
 * Holds a two-field message (an error number and an error message) and converts it to and from the
 * protobuf wire format through the rc stream classes. Setters raise a has-flag per field, and
 * writeTo and getSerializedSize cover only flagged fields in field-number order. getSerializedSize
 * stores its total in cachedSize for getCachedSize to reuse. mergeFrom reads tags until the input
 * ends, keeping the last value seen for each field.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class ViolationOption extends MessageMicro {

	// int32 errNo = 1;
	public static final int ERR_NO_FIELD_NUMBER = 1;
	/**
	 * The has-flag, not the value, controls output, so setErrNo(0) still writes field 1 while
	 * clearErrNo removes it.
	 */
	private int errNo_ = 0;

	public boolean hasErrNo() {
		return hasErrNo;
	}

	public int getErrNo() {
		return errNo_;
	}

	public ViolationOption setErrNo(final int value) {
		hasErrNo = true;
		errNo_ = value;

		return this;
	}

	public ViolationOption clearErrNo() {
		hasErrNo = false;
		errNo_ = 0;

		return this;
	}

	private boolean hasErrNo;

	// string errMsg = 2;
	public static final int ERR_MSG_FIELD_NUMBER = 2;
	private String errMsg_ = "";

	public boolean hasErrMsg() {
		return hasErrMsg;
	}

	public String getErrMsg() {
		return errMsg_;
	}

	public ViolationOption setErrMsg(final String value) {
		hasErrMsg = true;
		errMsg_ = value;

		return this;
	}

	public ViolationOption clearErrMsg() {
		hasErrMsg = false;
		errMsg_ = "";

		return this;
	}

	private boolean hasErrMsg;

	/**
	 * -1 until a size has been computed.
	 */
	private int cachedSize = -1;

	public static ViolationOption parseFrom(final byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (ViolationOption) new ViolationOption().mergeFrom(data);
	}

	public static ViolationOption parseFrom(final CodedInputStreamMicro input)
			throws IOException {
		return new ViolationOption().mergeFrom(input);
	}

	public final ViolationOption clear() {
		clearErrNo();
		clearErrMsg();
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

	@Override
	public void writeTo(final CodedOutputStreamMicro output) throws IOException {
		if (hasErrNo()) {
			output.writeInt32(1, getErrNo());
		}

		if (hasErrMsg()) {
			output.writeString(2, getErrMsg());
		}

	}

	@Override
	public int getSerializedSize() {
		int size = 0;

		if (hasErrNo()) {
			// Each field's size includes its one-byte tag; errMsg "ab" costs 1 + 1 + 2 = 4 bytes.
			size += CodedOutputStreamMicro.computeInt32Size(1, getErrNo());
		}

		if (hasErrMsg()) {
			size += CodedOutputStreamMicro.computeStringSize(2, getErrMsg());
		}

		cachedSize = size;
		return size;
	}

	@Override
	public ViolationOption mergeFrom(final CodedInputStreamMicro input) throws IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0:
					// done
					return this;
				// 8 is field 1 as a varint and 18 is field 2 as a length-delimited string; other
				// tags go to parseUnknownField, and a false result ends parsing.
				case 8:
					setErrNo(input.readInt32());
					break;
				case 18:
					setErrMsg(input.readString());
					break;
				default: {
					if (!parseUnknownField(input, tag)) {
						// done
						return this;
						}
					break;
				}
			}
		}
	}

	/**
	 * No field is required, so every instance is initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

}
