/*
 * Wraps a repeated list of RecPoiInfo messages and reads and writes it in protobuf wire format,
 * each element as a length-delimited field-1 entry. The list starts as an immutable empty
 * placeholder and becomes an ArrayList on the first non-null add. addRecPois and setRecPois both
 * ignore null. Validity and size are worked out by asking each element in turn.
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

public final class RecMultiPoiInfo extends MessageMicro {

	// repeated RecPoiInfo rec_pois = 1;
	public static final int REC_POIS_FIELD_NUMBER = 1;

	private List<RecPoiInfo> recPois;

	private int cachedSize;

	public RecMultiPoiInfo() {
		recPois = Collections.emptyList();
		cachedSize = -1;
	}

	public RecMultiPoiInfo addRecPois(RecPoiInfo value) {
		// A null is dropped silently, so the count does not change and no exception signals it.
		if (value == null) {
			return this;
		}
		if (recPois.isEmpty()) {
			recPois = new ArrayList<RecPoiInfo>();
		}
		recPois.add(value);
		return this;
	}

	public final RecMultiPoiInfo clear() {
		clearRecPois();
		cachedSize = -1;
		return this;
	}

	public RecMultiPoiInfo clearRecPois() {
		recPois = Collections.emptyList();
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public RecPoiInfo getRecPois(int index) {
		return recPois.get(index);
	}

	public int getRecPoisCount() {
		return recPois.size();
	}

	public List<RecPoiInfo> getRecPoisList() {
		return recPois;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		for (RecPoiInfo element : getRecPoisList()) {
			// Each element contributes its tag, a length prefix and its own encoded size, all
			// computed by computeMessageSize for that element.
			size += CodedOutputStreamMicro
					.computeMessageSize(1, element);
		}
		cachedSize = size;
		return size;
	}

	public final boolean isInitialized() {
		// A single uninitialized element makes the whole message report false, while an empty list
		// reports true.
		for (RecPoiInfo element : getRecPoisList()) {
			if (!element.isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public RecMultiPoiInfo mergeFrom(CodedInputStreamMicro reader) throws IOException {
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
				// Each field-1 entry (tag 10 = 1 << 3 | 2) is parsed into a fresh RecPoiInfo and
				// appended, so elements keep their wire order.
				RecPoiInfo val = new RecPoiInfo();
				reader.readMessage(val);
				addRecPois(val);
				break;
			}
			}
		}
	}

	/**
	 * index must already exist in the list; the empty placeholder list has no valid index.
	 */
	public RecMultiPoiInfo setRecPois(int index, RecPoiInfo value) {
		if (value == null) {
			return this;
		}
		recPois.set(index, value);
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		for (RecPoiInfo element : getRecPoisList()) {
			writer.writeMessage(1, element);
		}
	}

	public static RecMultiPoiInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return (RecMultiPoiInfo) (new RecMultiPoiInfo()).mergeFrom(data);
	}

	public static RecMultiPoiInfo parseFrom(CodedInputStreamMicro reader)
			throws IOException {
		return (new RecMultiPoiInfo()).mergeFrom(reader);
	}
}
