/*
 * Holds an x/y pair of 32-bit integers as protobuf fields 1 and 2. Each field has its own presence
 * flag, so an explicit 0 is still written. mergeFrom reads varint fields into the setters, and
 * sizing and writing follow the same flags in field order.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MrtlPoint extends MessageMicro {
	public static final int X_FIELD_NUMBER = 1;
	public static final int Y_FIELD_NUMBER = 2;

	private boolean hasX;
	private int x_ = 0;
	private boolean hasY;
	private int y_ = 0;

	/**
	 * -1 means no size computed yet; getCachedSize computes it once on demand.
	 */
	private int cachedSize = -1;

	public static MrtlPoint parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
		return (MrtlPoint) new MrtlPoint().mergeFrom(data);
	}

	public static MrtlPoint parseFrom(CodedInputStreamMicro reader) throws IOException {
		return new MrtlPoint().mergeFrom(reader);
	}

	public final MrtlPoint clear() {
		clearX();
		clearY();
		cachedSize = -1;
		return this;
	}

	public MrtlPoint clearX() {
		hasX = false;
		x_ = 0;
		return this;
	}

	public MrtlPoint clearY() {
		hasY = false;
		y_ = 0;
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
		if (hasX()) {
			// Size is one tag byte plus the varint of the value: x = 300 needs 2 varint bytes, so
			// 3 in total, while a negative value takes the full 10-byte varint.
			size += CodedOutputStreamMicro.computeInt32Size(X_FIELD_NUMBER, getX());
		}
		if (hasY()) {
			size += CodedOutputStreamMicro.computeInt32Size(Y_FIELD_NUMBER, getY());
		}
		cachedSize = size;
		return size;
	}

	public int getX() {
		return x_;
	}

	public int getY() {
		return y_;
	}

	public boolean hasX() {
		return hasX;
	}

	public boolean hasY() {
		return hasY;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public MrtlPoint mergeFrom(CodedInputStreamMicro reader) throws IOException {
		int tag;
		while ((tag = reader.readTag()) != 0) {
			// 8 and 16 are fields 1 and 2 with varint wire type (number*8+0).
			if (tag == 8) {
				setX(reader.readInt32());
			} else if (tag == 16) {
				setY(reader.readInt32());
			} else if (!parseUnknownField(reader, tag)) {
				break;
			}
		}
		return this;
	}

	/**
	 * Setting 0 still marks x present, unlike clearX.
	 */
	public MrtlPoint setX(int value) {
		hasX = true;
		x_ = value;
		return this;
	}

	public MrtlPoint setY(int value) {
		hasY = true;
		y_ = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasX()) {
			writer.writeInt32(X_FIELD_NUMBER, getX());
		}
		if (hasY()) {
			writer.writeInt32(Y_FIELD_NUMBER, getY());
		}
	}
}
