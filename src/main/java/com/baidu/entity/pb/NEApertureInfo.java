/*
 * Holds two optional int32 values, a radius (field 1) and a pattern id (field 2), and moves them
 * to and from the protobuf wire format. mergeFrom reads tags until the stream ends and hands each
 * one to a setter that also raises the matching has-flag. writeTo and getSerializedSize emit and
 * measure only fields whose flag is set, so a value that was never set, or was cleared, produces
 * no bytes. getCachedSize computes the size once and then reuses it until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.MessageMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;

public final class NEApertureInfo extends MessageMicro {

	private int radius = 0;

	public static final int RADIUS_FIELD_NUMBER = 1;

	/**
	 * Minus one marks the size as not yet computed; getSerializedSize stores each result it
	 * computes here.
	 */
	private int cachedSize = -1;

	public int getRadius() {
		return radius;
	}

	private int patternid = 0;

	public static final int PATTERNID_FIELD_NUMBER = 2;

	public int getPatternid() {
		return patternid;
	}

	private boolean hasRadius;

	private boolean hasPatternid;

	public static NEApertureInfo parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
		return (NEApertureInfo) new NEApertureInfo().mergeFrom(data);
	}

	/**
	 * Both fields are optional, so any instance counts as complete.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public NEApertureInfo mergeFrom(final CodedInputStreamMicro input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Tag 0x08 is field 1 with varint wire type (1 << 3 | 0); 0x10 below is field 2 in the
			// same way.
			case 0x08: {
				setRadius(input.readInt32());
				break;
			}
			case 0x10: {
				setPatternid(input.readInt32());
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
		if (hasRadius()) {
			output.writeInt32(1, getRadius());
		}
		if (hasPatternid()) {
			output.writeInt32(2, getPatternid());
		}
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasRadius()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getRadius());
		}
		if (hasPatternid()) {
			size += CodedOutputStreamMicro.computeInt32Size(2, getPatternid());
		}
		cachedSize = size;
		return size;
	}

	public final NEApertureInfo clear() {
		clearRadius();
		clearPatternid();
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

	public NEApertureInfo setRadius(final int value) {
		hasRadius = true;
		radius = value;
		return this;
	}

	public boolean hasRadius() {
		return hasRadius;
	}

	public NEApertureInfo clearRadius() {
		hasRadius = false;
		radius = 0;
		return this;
	}

	public NEApertureInfo setPatternid(final int value) {
		hasPatternid = true;
		patternid = value;
		return this;
	}

	public boolean hasPatternid() {
		return hasPatternid;
	}

	public NEApertureInfo clearPatternid() {
		hasPatternid = false;
		patternid = 0;
		return this;
	}

	public static NEApertureInfo parseFrom(final CodedInputStreamMicro input) throws IOException {
		return new NEApertureInfo().mergeFrom(input);
	}
}
