/*
 * Carries a repeated string field plus three optional numeric fields (a long at field 2, ints at
 * fields 3 and 4), each with a presence flag, and converts them to and from the protobuf wire
 * format. mergeFrom reads tags until end of input and sends each to an add or set method, while
 * getSerializedSize and writeTo cover the same fields under the same flags. isInitialized reports
 * true once fields 2, 3 and 4 have all been set; the string list may stay empty.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class WorkerRequest extends MessageMicro {

	/**
	 * Field 1 uses wire type 2 (tag 10) and fields 2 to 4 wire type 0, giving the tags 16, 24 and
	 * 32 handled in mergeFrom.
	 */
	public static final int CYCLE_LENGTH_FIELD_NUMBER = 4;
	public static final int CYCLE_NUM_FIELD_NUMBER = 3;
	public static final int DEPART_TIME_FIELD_NUMBER = 2;
	public static final int PATTERN_ID_FIELD_NUMBER = 1;

	public static WorkerRequest parseFrom(byte[] buf)
			throws InvalidProtocolBufferMicroException {
		return (WorkerRequest) (new WorkerRequest()).mergeFrom(buf);
	}

	public static WorkerRequest parseFrom(CodedInputStreamMicro buf)
			throws IOException {
		return (new WorkerRequest()).mergeFrom(buf);
	}

	public final WorkerRequest clear() {
		this.clearPatternId();
		this.clearDepartTime();
		this.clearCycleNum();
		this.clearCycleLength();
		this.cachedSize = -1;
		return this;
	}

	/**
	 * getClass is called so a null value throws NullPointerException before the list is touched;
	 * the first add swaps the immutable empty list for an ArrayList.
	 */
	public WorkerRequest addPatternId(String value) {
		value.getClass();

		if (this.patternId_.isEmpty()) {
			this.patternId_ = new ArrayList<String>();
		}

		this.patternId_.add(value);

		return this;
	}

	public WorkerRequest clearCycleLength() {
		this.hasCycleLength = false;
		cycleLength_ = 0;

		return this;
	}

	public WorkerRequest clearCycleNum() {
		this.hasCycleNum = false;
		cycleNum_ = 0;

		return this;
	}

	public WorkerRequest clearDepartTime() {
		this.hasDepartTime = false;
		departTime_ = 0L;

		return this;
	}

	/**
	 * Swaps in the shared empty list rather than emptying the current one.
	 */
	public WorkerRequest clearPatternId() {
		this.patternId_ = Collections.emptyList();

		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}

		return cachedSize;
	}

	public int getCycleLength() {
		return cycleLength_;
	}

	public int getCycleNum() {
		return cycleNum_;
	}

	public long getDepartTime() {
		return departTime_;
	}

	public String getPatternId(int index) {
		return patternId_.get(index);
	}

	public int getPatternIdCount() {
		return patternId_.size();
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<String> getPatternIdList() {
		return this.patternId_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;

		for (final String element : getPatternIdList()) {
			// Each string adds its length prefix plus its UTF-8 bytes.
			size += CodedOutputStreamMicro.computeStringSizeNoTag(element);
		}

		// One tag byte per element, since tag 10 fits in a single byte; e.g. "ab" and "c" give
		// (1+2)+(1+1)+2 = 7 bytes.
		size += (1 * getPatternIdList().size());

		// Scalars count only when their flag is set, so a field explicitly set to zero is still
		// included.
		if (hasDepartTime()) {
			size += CodedOutputStreamMicro.r(2,
					getDepartTime());
		}

		if (hasCycleNum()) {
			size += CodedOutputStreamMicro.q(3, getCycleNum());
		}

		if (hasCycleLength()) {
			size += CodedOutputStreamMicro.q(4,
					getCycleLength());
		}

		cachedSize = size;
		return size;
	}

	public boolean hasCycleLength() {
		return hasCycleLength;
	}

	public boolean hasCycleNum() {
		return hasCycleNum;
	}

	public boolean hasDepartTime() {
		return hasDepartTime;
	}

	/**
	 * Fields 2, 3 and 4 must all be set; the pattern id list is not checked.
	 */
	public final boolean isInitialized() {
		if (!hasDepartTime) {
			return false;
		}

		if (!hasCycleNum) {
			return false;
		}

		if (!hasCycleLength) {
			return false;
		}

		return true;
	}

	@Override
	public WorkerRequest mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		// readTag returns 0 at end of input; tag-10 strings are appended in arrival order, while a
		// repeated scalar tag overwrites the earlier value.
		for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
			switch (tag) {
			case 10: {
				addPatternId(input.readString());

				break;
			}

			case 16: {
				setDepartTime(input.k());

				break;
			}

			case 24: {
				setCycleNum(input.j());

				break;
			}

			case 32: {
				setCycleLength(input.j());

				break;
			}

			default: {
				// When parseUnknownField returns false, parsing stops and keeps the fields read so
				// far.
				if (!parseUnknownField(input, tag)) {
					return this;
				}

				break;
			}
			}
		}

		return this;
	}

	public WorkerRequest setCycleLength(int value) {
		this.hasCycleLength = true;
		cycleLength_ = value;

		return this;
	}

	public WorkerRequest setCycleNum(int value) {
		this.hasCycleNum = true;
		cycleNum_ = value;

		return this;
	}

	public WorkerRequest setDepartTime(long value) {
		this.hasDepartTime = true;
		departTime_ = value;

		return this;
	}

	/**
	 * getClass makes a null value throw NullPointerException, and List.set throws for an index
	 * outside the current list.
	 */
	public WorkerRequest setPatternId(int index, String value) {
		value.getClass();
		patternId_.set(index, value);

		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Same field order and presence checks as getSerializedSize; the two must stay in step.
		for (final String element : getPatternIdList()) {
			output.writeString(1, element);
		}

		if (hasDepartTime()) {
			output.H(2, getDepartTime());
		}

		if (hasCycleNum()) {
			output.G(3, getCycleNum());
		}

		if (hasCycleLength()) {
			output.G(4, getCycleLength());
		}
	}

	/**
	 * Presence flags tell a value set to zero apart from an unset field, and isInitialized reads
	 * them directly.
	 */
	private boolean hasDepartTime;
	private boolean hasCycleNum;

	private boolean hasCycleLength;

	private List<String> patternId_ = Collections.emptyList();

	private long departTime_ = 0L;

	private int cycleNum_ = 0;

	private int cycleLength_ = 0;

	/**
	 * -1 until getSerializedSize stores a size; clear resets it.
	 */
	private int cachedSize = -1;

}
