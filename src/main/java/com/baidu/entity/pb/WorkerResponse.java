/*
 * Holds an optional integer return code at field 1 and a repeated CalcUnit list at field 2, and
 * converts them to and from the protobuf wire format. mergeFrom sends tag 8 to setRetCode and
 * appends a freshly parsed CalcUnit for each tag 18; getSerializedSize and writeTo emit the code
 * first, then each unit in list order. isInitialized requires the return code and every unit to
 * report itself initialized.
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

public final class WorkerResponse extends MessageMicro {

	public static final int RET_CODE_FIELD_NUMBER = 1;
	public static final int UNIT_FIELD_NUMBER = 2;

	public static WorkerResponse parseFrom(byte[] buf)
			throws InvalidProtocolBufferMicroException {
		return (WorkerResponse) (new WorkerResponse()).mergeFrom(buf);
	}

	public static WorkerResponse parseFrom(CodedInputStreamMicro buf)
			throws IOException {
		return (new WorkerResponse()).mergeFrom(buf);
	}

	public final WorkerResponse clear() {
		this.clearRetCode();
		this.clearUnit();
		this.cachedSize = -1;
		return this;
	}

	public WorkerResponse clearRetCode() {
		this.hasRetCode = false;
		retCode_ = 0;

		return this;
	}

	public WorkerResponse clearUnit() {
		this.unit_ = Collections.emptyList();

		return this;
	}

	/**
	 * A null unit is ignored; the first real unit swaps the immutable empty list for an ArrayList
	 * so later adds succeed.
	 */
	public WorkerResponse addUnit(CalcUnit prototype) {
		if (prototype == null) {
			return this;
		}

		if (this.unit_.isEmpty()) {
			this.unit_ = new ArrayList<CalcUnit>();
		}

		this.unit_.add(prototype);

		return this;
	}

	@Override
	public int getCachedSize() {
		// Recomputes only when the stored size is negative, as after construction or clear;
		// mutators other than clear leave it unchanged.
		if (cachedSize < 0) {
			// getSerializedSize sets cachedSize
			getSerializedSize();
		}

		return cachedSize;
	}

	public int getRetCode() {
		return retCode_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;

		// The code counts only when its flag is set, so a code explicitly set to 0 is still
		// included; each unit then adds its tag, length prefix and body.
		if (hasRetCode()) {
			size += CodedOutputStreamMicro
					.f(1, getRetCode());
		}

		for (final CalcUnit element : getUnitList()) {
			size += CodedOutputStreamMicro.computeMessageSize(2, element);
		}

		cachedSize = size;
		return size;
	}

	public CalcUnit getUnit(int index) {
		return unit_.get(index);
	}

	public int getUnitCount() {
		return unit_.size();
	}

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public List<CalcUnit> getUnitList() {
		return this.unit_;
	}

	public boolean hasRetCode() {
		return hasRetCode;
	}

	/**
	 * A missing return code fails at once; otherwise the first uninitialized unit makes the result
	 * false, and an empty unit list passes.
	 */
	public final boolean isInitialized() {
		if (!hasRetCode) {
			return false;
		}

		for (final CalcUnit element : getUnitList()) {
			if (!element.isInitialized()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public WorkerResponse mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		// Tag 8 is field 1 with wire type 0 and tag 18 is field 2 with wire type 2; a later tag 8
		// overwrites the earlier code, and readTag returning 0 ends the loop.
		for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
			switch (tag) {
			case 8: {
				setRetCode(input.j());

				break;
			}

			case 18: {
				final CalcUnit subBuilder = new CalcUnit();
				input.readMessage(subBuilder);
				addUnit(subBuilder);

				break;
			}

			default: {
				// When parseUnknownField returns false, parsing stops and keeps what was read.
				if (!parseUnknownField(input, tag)) {
					return this;
				}

				break;
			}
			}
		}

		return this;
	}

	public WorkerResponse setRetCode(int value) {
		this.hasRetCode = true;
		retCode_ = value;

		return this;
	}

	/**
	 * A null value is ignored; otherwise List.set throws unless index names an existing unit.
	 */
	public WorkerResponse setUnit(int index, CalcUnit value) {
		if (value == null) {
			return this;
		}

		unit_.set(index, value);

		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Same order and presence check as getSerializedSize, so the size stays in step with the
		// bytes written.
		if (hasRetCode()) {
			output.w(1, getRetCode());
		}

		for (final CalcUnit element : getUnitList()) {
			output.writeMessage(2, element);
		}
	}

	/**
	 * Lets a code set to 0 be told apart from an unset one.
	 */
	private boolean hasRetCode;

	private int retCode_ = 0;

	private List<CalcUnit> unit_ = Collections.emptyList();

	private int cachedSize = -1;
}
