/*
 * Carries a single optional url string as field 1 of a protobuf message, tracked by a presence
 * flag. mergeFrom fills it through setUrl, and getSerializedSize and writeTo both skip it unless
 * the flag is set.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MistShare extends MessageMicro {
	public static final int URL_FIELD_NUMBER = 1;

	private boolean hasUrl;
	private String url_ = "";

	/**
	 * -1 marks the size as not yet computed; getCachedSize fills it on demand and clear resets it.
	 */
	private int cachedSize = -1;

	public static MistShare parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
		return (MistShare) new MistShare().mergeFrom(data);
	}

	public static MistShare parseFrom(CodedInputStreamMicro reader) throws IOException {
		return new MistShare().mergeFrom(reader);
	}

	public final MistShare clear() {
		clearUrl();
		cachedSize = -1;
		return this;
	}

	public MistShare clearUrl() {
		hasUrl = false;
		url_ = "";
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
		// An unset url adds nothing, so a message with no url has size 0.
		if (hasUrl()) {
			size += CodedOutputStreamMicro.computeStringSize(URL_FIELD_NUMBER, getUrl());
		}
		cachedSize = size;
		return size;
	}

	public String getUrl() {
		return url_;
	}

	public boolean hasUrl() {
		return hasUrl;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public MistShare mergeFrom(CodedInputStreamMicro reader) throws IOException {
		int tag;
		while ((tag = reader.readTag()) != 0) {
			// Tag 10 is field 1, length-delimited; if it appears more than once, the last value
			// wins.
			if (tag == 10) {
				setUrl(reader.readString());
			} else if (!parseUnknownField(reader, tag)) {
				break;
			}
		}
		return this;
	}

	public MistShare setUrl(String value) {
		hasUrl = true;
		url_ = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasUrl()) {
			writer.writeString(URL_FIELD_NUMBER, getUrl());
		}
	}
}
