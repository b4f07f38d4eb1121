/*
 * Describes an image entry with a priority, an optional nested NEPoint position, a repeated list
 * of byte strings and three int32 ids (fields 4 to 6). mergeFrom maps each wire tag to a setter or
 * to addContents. writeTo emits the flagged fields and every list element in field-number order.
 * getSerializedSize adds up the same pieces and caches the total for getCachedSize. NEBubble
 * stores it as its nested bubble, and its isInitialized fails when a present point lacks x or y.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.MessageMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;

public final class NEImageData extends MessageMicro {

	private int priority = 0;

	public static final int PRIORITY_FIELD_NUMBER = 1;

	private int cachedSize = -1;

	public int getPriority() {
		return priority;
	}

	private NEPoint point = null;

	public static final int POINT_FIELD_NUMBER = 2;

	public NEPoint getPoint() {
		return point;
	}

	/**
	 * Holds the shared immutable empty list until the first addContents. The list has no has-flag,
	 * so its presence shows only as a non-zero count.
	 */
	private List<ByteStringMicro> contents = Collections.emptyList();

	public static final int CONTENTS_FIELD_NUMBER = 3;

	public List<ByteStringMicro> getContentsList() {
		return contents;
	}

	public int getContentsCount() {
		return contents.size();
	}

	public ByteStringMicro getContents(final int index) {
		return contents.get(index);
	}

	private int patternid = 0;

	public static final int PATTERNID_FIELD_NUMBER = 4;

	public int getPatternid() {
		return patternid;
	}

	private int waterdropid = 0;

	public static final int WATERDROPID_FIELD_NUMBER = 5;

	public int getWaterdropid() {
		return waterdropid;
	}

	private int cornerid = 0;

	public static final int CORNERID_FIELD_NUMBER = 6;

	public int getCornerid() {
		return cornerid;
	}

	private boolean hasPriority;

	private boolean hasPoint;

	private boolean hasPatternid;

	private boolean hasWaterdropid;

	private boolean hasCornerid;

	public static NEImageData parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
		return (NEImageData) new NEImageData().mergeFrom(data);
	}

	public final boolean isInitialized() {
		// A point that is present but missing a coordinate makes the whole image incomplete, since
		// NEPoint requires both x and y.
		if (hasPoint) {
			if (!point.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public NEImageData mergeFrom(final CodedInputStreamMicro input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Tag values follow field << 3 | wire type. 0x08 is field 1 as a varint, 0x12 and 0x1a
			// are fields 2 and 3 length-delimited, and 0x20, 0x28 and 0x30 are fields 4 to 6 as
			// varints.
			case 0x08: {
				setPriority(input.readInt32());
				break;
			}
			case 0x12: {
				// A new NEPoint is read from the embedded bytes, so a second point tag replaces
				// the first instead of merging into it.
				final NEPoint value = new NEPoint();
				input.readMessage(value);
				setPoint(value);
				break;
			}
			case 0x1a: {
				addContents(input.readBytes());
				break;
			}
			case 0x20: {
				setPatternid(input.readInt32());
				break;
			}
			case 0x28: {
				setWaterdropid(input.readInt32());
				break;
			}
			case 0x30: {
				setCornerid(input.readInt32());
				break;
			}
			default: {
				// Unrecognized tags go to the inherited parseUnknownField; when it returns false,
				// parsing stops early and keeps the fields already read.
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
		if (hasPriority()) {
			output.writeInt32(1, getPriority());
		}
		if (hasPoint()) {
			output.writeMessage(2, getPoint());
		}
		// Each element is written as its own field-3 entry, in list order.
		for (final ByteStringMicro element : getContentsList()) {
			output.writeBytes(3, element);
		}
		if (hasPatternid()) {
			output.writeInt32(4, getPatternid());
		}
		if (hasWaterdropid()) {
			output.writeInt32(5, getWaterdropid());
		}
		if (hasCornerid()) {
			output.writeInt32(6, getCornerid());
		}
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasPriority()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getPriority());
		}
		if (hasPoint()) {
			// Measures the nested point with computeMessageSize, the counterpart of writeMessage
			// in writeTo.
			size += CodedOutputStreamMicro.computeMessageSize(2, getPoint());
		}
		{
			int dataSize = 0;
			for (final ByteStringMicro element : getContentsList()) {
				dataSize += CodedOutputStreamMicro.computeBytesSize(element);
			}
			size += dataSize;
			// The per-element size from computeBytesSize carries no field number, so one byte per
			// element is added for the field-3 tag 0x1a; three elements add 3.
			size += 1 * getContentsList().size();
		}
		if (hasPatternid()) {
			size += CodedOutputStreamMicro.computeInt32Size(4, getPatternid());
		}
		if (hasWaterdropid()) {
			size += CodedOutputStreamMicro.computeInt32Size(5, getWaterdropid());
		}
		if (hasCornerid()) {
			size += CodedOutputStreamMicro.computeInt32Size(6, getCornerid());
		}
		cachedSize = size;
		return size;
	}

	public final NEImageData clear() {
		clearPriority();
		clearPoint();
		clearContents();
		clearPatternid();
		clearWaterdropid();
		clearCornerid();
		// Resetting to -1 makes the next getCachedSize recompute from the cleared fields, which
		// total 0.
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

	public NEImageData setPriority(final int value) {
		hasPriority = true;
		priority = value;
		return this;
	}

	public boolean hasPriority() {
		return hasPriority;
	}

	public NEImageData clearPriority() {
		hasPriority = false;
		priority = 0;
		return this;
	}

	public NEImageData setPoint(final NEPoint value) {
		// Null clears the point, so hasPoint is true only while point is non-null.
		if (value == null) {
			return clearPoint();
		}
		hasPoint = true;
		point = value;
		return this;
	}

	public boolean hasPoint() {
		return hasPoint;
	}

	public NEImageData clearPoint() {
		hasPoint = false;
		point = null;
		return this;
	}

	public NEImageData addContents(final ByteStringMicro value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// Swap the immutable empty list for an ArrayList before the first add.
		if (contents.isEmpty()) {
			contents = new ArrayList<ByteStringMicro>();
		}
		contents.add(value);
		return this;
	}

	public NEImageData setContents(final int index, final ByteStringMicro value) {
		if (value == null) {
			throw new NullPointerException();
		}
		contents.set(index, value);
		return this;
	}

	public NEImageData clearContents() {
		contents = Collections.emptyList();
		return this;
	}

	public NEImageData setPatternid(final int value) {
		hasPatternid = true;
		patternid = value;
		return this;
	}

	public boolean hasPatternid() {
		return hasPatternid;
	}

	public NEImageData clearPatternid() {
		hasPatternid = false;
		patternid = 0;
		return this;
	}

	public NEImageData setWaterdropid(final int value) {
		hasWaterdropid = true;
		waterdropid = value;
		return this;
	}

	public boolean hasWaterdropid() {
		return hasWaterdropid;
	}

	public NEImageData clearWaterdropid() {
		hasWaterdropid = false;
		waterdropid = 0;
		return this;
	}

	public NEImageData setCornerid(final int value) {
		hasCornerid = true;
		cornerid = value;
		return this;
	}

	public boolean hasCornerid() {
		return hasCornerid;
	}

	public NEImageData clearCornerid() {
		hasCornerid = false;
		cornerid = 0;
		return this;
	}

	public static NEImageData parseFrom(final CodedInputStreamMicro input) throws IOException {
		return new NEImageData().mergeFrom(input);
	}
}
