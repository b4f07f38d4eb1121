/*
 * Describes one bubble: an optional nested image (field 1, an NEImageData), start and end link
 * indexes (fields 2 and 3), a repeated list of byte strings (field 4) and a type (field 5).
 * mergeFrom decodes wire tags into the setters and addContents, and writeTo re-emits the set
 * fields in field-number order. getSerializedSize mirrors writeTo, so the two must be changed
 * together. isInitialized passes the check down to the nested image, which fails when its point
 * lacks a coordinate.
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

public final class NEBubble extends MessageMicro {

	private NEImageData bubble = null;

	public static final int BUBBLE_FIELD_NUMBER = 1;

	private int cachedSize = -1;

	public NEImageData getBubble() {
		return bubble;
	}

	private int startLinkIdx = 0;

	public static final int START_LINK_IDX_FIELD_NUMBER = 2;

	public int getStartLinkIdx() {
		return startLinkIdx;
	}

	private int endLinkIdx = 0;

	public static final int END_LINK_IDX_FIELD_NUMBER = 3;

	public int getEndLinkIdx() {
		return endLinkIdx;
	}

	/**
	 * Starts as the shared immutable empty list; addContents swaps in an ArrayList on the first
	 * add, and clearContents restores the empty list.
	 */
	private List<ByteStringMicro> contents = Collections.emptyList();

	public static final int CONTENTS_FIELD_NUMBER = 4;

	public List<ByteStringMicro> getContentsList() {
		return contents;
	}

	public int getContentsCount() {
		return contents.size();
	}

	public ByteStringMicro getContents(final int index) {
		return contents.get(index);
	}

	private int type = 0;

	public static final int TYPE_FIELD_NUMBER = 5;

	public int getType() {
		return type;
	}

	private boolean hasBubble;

	private boolean hasStartLinkIdx;

	private boolean hasEndLinkIdx;

	private boolean hasType;

	public static NEBubble parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
		return (NEBubble) new NEBubble().mergeFrom(data);
	}

	public final boolean isInitialized() {
		// hasBubble implies bubble is non-null, because setBubble turns a null argument into
		// clearBubble.
		if (hasBubble) {
			if (!bubble.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public NEBubble mergeFrom(final CodedInputStreamMicro input) throws IOException {
		int tag;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Tag 0x0a is field 1 with length-delimited wire type (1 << 3 | 2). A fresh
			// NEImageData is filled from the embedded bytes and then stored, so a second
			// occurrence replaces the first rather than merging into it.
			case 0x0a: {
				final NEImageData value = new NEImageData();
				input.readMessage(value);
				setBubble(value);
				break;
			}
			case 0x10: {
				setStartLinkIdx(input.readInt32());
				break;
			}
			case 0x18: {
				setEndLinkIdx(input.readInt32());
				break;
			}
			// Each 0x22 tag (field 4, length-delimited) appends one element, so repeated entries
			// keep their wire order.
			case 0x22: {
				addContents(input.readBytes());
				break;
			}
			case 0x28: {
				setType(input.readInt32());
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
		if (hasBubble()) {
			output.writeMessage(1, getBubble());
		}
		if (hasStartLinkIdx()) {
			output.writeInt32(2, getStartLinkIdx());
		}
		if (hasEndLinkIdx()) {
			output.writeInt32(3, getEndLinkIdx());
		}
		// Every list element becomes its own field-4 entry; an empty list writes nothing.
		for (final ByteStringMicro element : getContentsList()) {
			output.writeBytes(4, element);
		}
		if (hasType()) {
			output.writeInt32(5, getType());
		}
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasBubble()) {
			size += CodedOutputStreamMicro.computeMessageSize(1, getBubble());
		}
		if (hasStartLinkIdx()) {
			size += CodedOutputStreamMicro.computeInt32Size(2, getStartLinkIdx());
		}
		if (hasEndLinkIdx()) {
			size += CodedOutputStreamMicro.computeInt32Size(3, getEndLinkIdx());
		}
		{
			int dataSize = 0;
			for (final ByteStringMicro element : getContentsList()) {
				dataSize += CodedOutputStreamMicro.computeBytesSize(element);
			}
			size += dataSize;
			// The single-argument computeBytesSize is called per element without a field number,
			// so one byte per element is added here for the field-4 tag 0x22, which fits in a
			// single byte. If two elements measure 4 and 6, the block adds 4 + 6 + 2 = 12.
			size += 1 * getContentsList().size();
		}
		if (hasType()) {
			size += CodedOutputStreamMicro.computeInt32Size(5, getType());
		}
		cachedSize = size;
		return size;
	}

	public final NEBubble clear() {
		clearBubble();
		clearStartLinkIdx();
		clearEndLinkIdx();
		clearContents();
		clearType();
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

	public NEBubble setBubble(final NEImageData value) {
		// A null image clears the field instead of storing null with the flag raised.
		if (value == null) {
			return clearBubble();
		}
		hasBubble = true;
		bubble = value;
		return this;
	}

	public boolean hasBubble() {
		return hasBubble;
	}

	public NEBubble clearBubble() {
		hasBubble = false;
		bubble = null;
		return this;
	}

	public NEBubble setStartLinkIdx(final int value) {
		hasStartLinkIdx = true;
		startLinkIdx = value;
		return this;
	}

	public boolean hasStartLinkIdx() {
		return hasStartLinkIdx;
	}

	public NEBubble clearStartLinkIdx() {
		hasStartLinkIdx = false;
		startLinkIdx = 0;
		return this;
	}

	public NEBubble setEndLinkIdx(final int value) {
		hasEndLinkIdx = true;
		endLinkIdx = value;
		return this;
	}

	public boolean hasEndLinkIdx() {
		return hasEndLinkIdx;
	}

	public NEBubble clearEndLinkIdx() {
		hasEndLinkIdx = false;
		endLinkIdx = 0;
		return this;
	}

	public NEBubble addContents(final ByteStringMicro value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// The initial empty list cannot be added to, so the first add replaces it with a mutable
		// list.
		if (contents.isEmpty()) {
			contents = new ArrayList<ByteStringMicro>();
		}
		contents.add(value);
		return this;
	}

	public NEBubble setContents(final int index, final ByteStringMicro value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// Replaces an existing element only; the index must be below getContentsCount.
		contents.set(index, value);
		return this;
	}

	public NEBubble clearContents() {
		contents = Collections.emptyList();
		return this;
	}

	public NEBubble setType(final int value) {
		hasType = true;
		type = value;
		return this;
	}

	public boolean hasType() {
		return hasType;
	}

	public NEBubble clearType() {
		hasType = false;
		type = 0;
		return this;
	}

	public static NEBubble parseFrom(final CodedInputStreamMicro input) throws IOException {
		return new NEBubble().mergeFrom(input);
	}
}
