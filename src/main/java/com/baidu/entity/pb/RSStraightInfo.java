/*
 * Holds five optional int32 values and converts them to and from the protobuf wire format through
 * the micro runtime's coded streams. Each value has a paired has-flag. Setters raise the flag, and
 * clear methods drop it and reset the value to 0. Only fields whose flag is up are sized by
 * getSerializedSize and written by writeTo, in field order 1 to 5. mergeFrom reads tags until the
 * stream ends and routes each known tag to the matching setter, so a parsed field counts as
 * present even when its value is 0.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RSStraightInfo extends MessageMicro {

	// optional int32 in_link_idx = 1;
	public static final int IN_LINK_IDX_FIELD_NUMBER = 1;

	/**
	 * Presence is tracked apart from the value, because the getter returns 0 both when unset and
	 * when explicitly set to 0; the same pattern holds for the other four fields.
	 */
	private boolean hasInLinkIdx;

	private int inLinkIdx;

	// optional int32 out_link_idx = 2;
	public static final int OUT_LINK_IDX_FIELD_NUMBER = 2;

	private boolean hasOutLinkIdx;

	private int outLinkIdx;

	// optional int32 straight_kind = 3;
	public static final int STRAIGHT_KIND_FIELD_NUMBER = 3;

	private boolean hasStraightKind;

	private int straightKind;

	// optional int32 branch_kind = 4;
	public static final int BRANCH_KIND_FIELD_NUMBER = 4;

	private boolean hasBranchKind;

	private int branchKind;

	// optional int32 out_feature = 5;
	public static final int OUT_FEATURE_FIELD_NUMBER = 5;

	private boolean hasOutFeature;

	private int outFeature;

	/**
	 * A value of -1 means no size has been computed yet. Setters leave it untouched, so after a
	 * change the old number stays cached until getSerializedSize runs again.
	 */
	private int cachedSize;

	public RSStraightInfo() {
		inLinkIdx = 0;
		outLinkIdx = 0;
		straightKind = 0;
		branchKind = 0;
		outFeature = 0;
		cachedSize = -1;
	}

	public RSStraightInfo clearBranchKind() {
		hasBranchKind = false;
		branchKind = 0;
		return this;
	}

	public RSStraightInfo clearInLinkIdx() {
		hasInLinkIdx = false;
		inLinkIdx = 0;
		return this;
	}

	public RSStraightInfo clearOutFeature() {
		hasOutFeature = false;
		outFeature = 0;
		return this;
	}

	public RSStraightInfo clearOutLinkIdx() {
		hasOutLinkIdx = false;
		outLinkIdx = 0;
		return this;
	}

	public RSStraightInfo clearStraightKind() {
		hasStraightKind = false;
		straightKind = 0;
		return this;
	}

	/**
	 * Resets all five fields through their clear methods and marks the size as not computed, which
	 * leaves the object equal to a freshly constructed one.
	 */
	public final RSStraightInfo clear() {
		clearInLinkIdx();
		clearOutLinkIdx();
		clearStraightKind();
		clearBranchKind();
		clearOutFeature();
		cachedSize = -1;
		return this;
	}

	public int getBranchKind() {
		return branchKind;
	}

	@Override
	public int getCachedSize() {
		// The size is computed only when none is cached; getSerializedSize stores its result in
		// cachedSize as a side effect.
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public int getInLinkIdx() {
		return inLinkIdx;
	}

	public int getOutFeature() {
		return outFeature;
	}

	public int getOutLinkIdx() {
		return outLinkIdx;
	}

	@Override
	public int getSerializedSize() {
		// Each present field adds its tag byte plus its varint value. For example, in_link_idx set
		// to 5 adds 1 + 1 = 2 bytes, and an object with no fields set sizes to 0.
		int size = 0;
		if (hasInLinkIdx()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getInLinkIdx());
		}
		if (hasOutLinkIdx()) {
			size += CodedOutputStreamMicro.computeInt32Size(2, getOutLinkIdx());
		}
		if (hasStraightKind()) {
			size += CodedOutputStreamMicro.computeInt32Size(3, getStraightKind());
		}
		if (hasBranchKind()) {
			size += CodedOutputStreamMicro.computeInt32Size(4, getBranchKind());
		}
		if (hasOutFeature()) {
			size += CodedOutputStreamMicro.computeInt32Size(5, getOutFeature());
		}
		cachedSize = size;
		return size;
	}

	public int getStraightKind() {
		return straightKind;
	}

	public boolean hasBranchKind() {
		return hasBranchKind;
	}

	public boolean hasInLinkIdx() {
		return hasInLinkIdx;
	}

	public boolean hasOutFeature() {
		return hasOutFeature;
	}

	public boolean hasOutLinkIdx() {
		return hasOutLinkIdx;
	}

	public boolean hasStraightKind() {
		return hasStraightKind;
	}

	/**
	 * No field is required, so every instance, even an empty one, counts as initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

	@Override
	public RSStraightInfo mergeFrom(CodedInputStreamMicro reader) throws IOException {
		while (true) {
			// Each tag is the field number shifted left three bits plus wire type 0 for varints,
			// so 8, 16, 24, 32 and 40 map to fields 1 to 5. For example, 24 = 3 << 3 routes to
			// setStraightKind.
			int tag = reader.readTag();
			switch (tag) {
			// Tag 0 ends the loop, and values read earlier stay set. A tag seen twice keeps the
			// later value, because each setter replaces the stored one.
			case 0:
				return this;
			default: {
				// Unrecognised tags are handed to the base class; when it reports false, parsing
				// stops and returns what was read so far.
				if (!parseUnknownField(reader, tag)) {
					return this;
				}
				break;
			}
			case 8: {
				setInLinkIdx(reader.readInt32());
				break;
			}
			case 16: {
				setOutLinkIdx(reader.readInt32());
				break;
			}
			case 24: {
				setStraightKind(reader.readInt32());
				break;
			}
			case 32: {
				setBranchKind(reader.readInt32());
				break;
			}
			case 40: {
				setOutFeature(reader.readInt32());
				break;
			}
			}
		}
	}

	public RSStraightInfo setBranchKind(int value) {
		hasBranchKind = true;
		branchKind = value;
		return this;
	}

	public RSStraightInfo setInLinkIdx(int value) {
		hasInLinkIdx = true;
		inLinkIdx = value;
		return this;
	}

	public RSStraightInfo setOutFeature(int value) {
		hasOutFeature = true;
		outFeature = value;
		return this;
	}

	public RSStraightInfo setOutLinkIdx(int value) {
		hasOutLinkIdx = true;
		outLinkIdx = value;
		return this;
	}

	public RSStraightInfo setStraightKind(int value) {
		hasStraightKind = true;
		straightKind = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		// Uses the same field order and presence checks as getSerializedSize, so the same fields
		// are counted and written.
		if (hasInLinkIdx()) {
			writer.writeInt32(1, getInLinkIdx());
		}
		if (hasOutLinkIdx()) {
			writer.writeInt32(2, getOutLinkIdx());
		}
		if (hasStraightKind()) {
			writer.writeInt32(3, getStraightKind());
		}
		if (hasBranchKind()) {
			writer.writeInt32(4, getBranchKind());
		}
		if (hasOutFeature()) {
			writer.writeInt32(5, getOutFeature());
		}
	}

	/**
	 * Builds an empty instance and merges the whole array into it; the cast narrows the result of
	 * the inherited mergeFrom(byte[]).
	 */
	public static RSStraightInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RSStraightInfo) (new RSStraightInfo()).mergeFrom(data);
	}

	/**
	 * Reads from the reader's current position until a 0 tag or a tag the base class refuses.
	 */
	public static RSStraightInfo parseFrom(CodedInputStreamMicro reader)
			throws IOException {
		return (new RSStraightInfo()).mergeFrom(reader);
	}
}
