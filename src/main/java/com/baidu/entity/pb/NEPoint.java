/*
 * Holds a two-dimensional point as two doubles, x (field 1) and y (field 2), both required:
 * isInitialized is false until each has been set. mergeFrom reads 64-bit fixed fields by tag, and
 * writeTo emits whichever coordinates are flagged. getSerializedSize totals them and stores the
 * result for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.MessageMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;

public final class NEPoint extends MessageMicro {

	private double x = 0.0;

	public static final int X_FIELD_NUMBER = 1;

	private int cachedSize = -1;

	public double getX() {
		return x;
	}

	private double y = 0.0;

	public static final int Y_FIELD_NUMBER = 2;

	public double getY() {
		return y;
	}

	private boolean hasX;

	private boolean hasY;

	public static NEPoint parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
		return (NEPoint) new NEPoint().mergeFrom(data);
	}

	public final boolean isInitialized() {
		if (!hasX) {
			return false;
		}
		if (!hasY) {
			return false;
		}
		return true;
	}

	@Override
	public NEPoint mergeFrom(final CodedInputStreamMicro input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// 0x09 is field 1 and 0x11 is field 2, both with the 64-bit fixed wire type (field <<
			// 3 | 1).
			case 0x09: {
				setX(input.readDouble());
				break;
			}
			case 0x11: {
				setY(input.readDouble());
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
		if (hasX()) {
			output.writeDouble(1, getX());
		}
		if (hasY()) {
			output.writeDouble(2, getY());
		}
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasX()) {
			// A double's encoded width does not depend on its value, so the size is computed from
			// the field number alone. With both coordinates set, the message takes twice one
			// coordinate's size.
			size += CodedOutputStreamMicro.computeDoubleSize(1);
		}
		if (hasY()) {
			size += CodedOutputStreamMicro.computeDoubleSize(2);
		}
		cachedSize = size;
		return size;
	}

	public final NEPoint clear() {
		clearX();
		clearY();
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

	public NEPoint setX(final double value) {
		hasX = true;
		x = value;
		return this;
	}

	public boolean hasX() {
		return hasX;
	}

	public NEPoint clearX() {
		hasX = false;
		// Clearing lowers the flag, so even after the reset to 0.0 the point fails isInitialized
		// until x is set again.
		x = 0.0;
		return this;
	}

	public NEPoint setY(final double value) {
		hasY = true;
		y = value;
		return this;
	}

	public boolean hasY() {
		return hasY;
	}

	public NEPoint clearY() {
		hasY = false;
		y = 0.0;
		return this;
	}

	public static NEPoint parseFrom(final CodedInputStreamMicro input) throws IOException {
		return new NEPoint().mergeFrom(input);
	}
}
