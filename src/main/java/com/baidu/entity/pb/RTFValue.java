/*
 * Carries a required string pid and a list of doubles, and serializes them in protobuf wire
 * format. pid follows the has-flag pattern. gmm starts as an immutable empty list that is swapped
 * for an ArrayList on the first add. Each double is written as its own field-2 entry rather than
 * packed, and this is what the size formula in getSerializedSize counts.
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

public final class RTFValue extends MessageMicro {

	// required string pid = 1;
	public static final int PID_FIELD_NUMBER = 1;

	private boolean hasPid;

	private String pid;

	// repeated double gmm = 2;
	public static final int GMM_FIELD_NUMBER = 2;

	/**
	 * Holds Collections.emptyList() until addGmm installs a mutable list. getGmmList hands out
	 * this list object itself, and setGmm needs an index already filled by addGmm.
	 */
	private List<Double> gmm;

	private int cachedSize;

	public RTFValue() {
		pid = "";
		gmm = Collections.emptyList();
		cachedSize = -1;
	}

	public RTFValue addGmm(double value) {
		// While the list is empty, a new ArrayList replaces it, so the immutable placeholder is
		// never written to.
		if (gmm.isEmpty()) {
			gmm = new ArrayList<Double>();
		}
		gmm.add(value);
		return this;
	}

	public final RTFValue clear() {
		clearPid();
		clearGmm();
		cachedSize = -1;
		return this;
	}

	public RTFValue clearGmm() {
		gmm = Collections.emptyList();
		return this;
	}

	public RTFValue clearPid() {
		hasPid = false;
		pid = "";
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public double getGmm(int index) {
		return gmm.get(index);
	}

	public int getGmmCount() {
		return gmm.size();
	}

	public List<Double> getGmmList() {
		return gmm;
	}

	public String getPid() {
		return pid;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasPid()) {
			size += CodedOutputStreamMicro.computeStringSize(1, getPid());
		}
		// Each double costs 8 bytes of fixed64 data plus 1 tag byte (17 = 2 << 3 | 1). For
		// example, three values add 27 bytes.
		size += 8 * getGmmList().size();
		size += 1 * getGmmList().size();
		cachedSize = size;
		return size;
	}

	public boolean hasPid() {
		return hasPid;
	}

	public final boolean isInitialized() {
		// pid is the only required field, so an instance with gmm values but no pid reports false.
		if (!hasPid) {
			return false;
		}
		return true;
	}

	@Override
	public RTFValue mergeFrom(CodedInputStreamMicro reader) throws IOException {
		while (true) {
			int tag = reader.readTag();
			switch (tag) {
			case 0:
				return this;
			default: {
				if (!parseUnknownField(reader, tag)) {
					return this;
				}
				break;
			}
			case 10: {
				setPid(reader.readString());
				break;
			}
			// Tag 17 is field 2 with the 64-bit wire type. Each occurrence appends one value, so
			// repeated entries accumulate in arrival order.
			case 17: {
				addGmm(reader.readDouble());
				break;
			}
			}
		}
	}

	public RTFValue setGmm(int index, double value) {
		gmm.set(index, value);
		return this;
	}

	public RTFValue setPid(String value) {
		hasPid = true;
		pid = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasPid()) {
			writer.writeString(1, getPid());
		}
		for (double element : getGmmList()) {
			writer.writeDouble(2, element);
		}
	}

	public static RTFValue parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RTFValue) (new RTFValue()).mergeFrom(data);
	}

	public static RTFValue parseFrom(CodedInputStreamMicro reader) throws IOException {
		return (new RTFValue()).mergeFrom(reader);
	}
}
