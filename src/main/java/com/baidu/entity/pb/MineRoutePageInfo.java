/*
 * Wraps a repeated list of TripBasicInfo sub-messages, field 1, as a protobuf message. Parsing
 * builds one TripBasicInfo per occurrence and appends it, so wire order is kept. Sizing and
 * writing walk the same list in that order.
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

public final class MineRoutePageInfo extends MessageMicro {
	public static final int MINE_ROUTE_LIST_FIELD_NUMBER = 1;

	/**
	 * Starts as the shared immutable empty list; addMineRouteList swaps in an ArrayList before the
	 * first add, and clearMineRouteList swaps the empty list back.
	 */
	private List<TripBasicInfo> mineRouteList_ = Collections.<TripBasicInfo>emptyList();

	private int cachedSize = -1;

	public static MineRoutePageInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
		return (MineRoutePageInfo) new MineRoutePageInfo().mergeFrom(data);
	}

	public static MineRoutePageInfo parseFrom(CodedInputStreamMicro reader) throws IOException {
		return new MineRoutePageInfo().mergeFrom(reader);
	}

	public MineRoutePageInfo addMineRouteList(TripBasicInfo value) {
		// A null element is dropped silently rather than stored.
		if (null == value) {
			return this;
		}
		// The empty list from Collections rejects add, so a fresh ArrayList takes its place before
		// the first element goes in.
		if (mineRouteList_.isEmpty()) {
			mineRouteList_ = new ArrayList<TripBasicInfo>();
		}
		mineRouteList_.add(value);
		return this;
	}

	public final MineRoutePageInfo clear() {
		clearMineRouteList();
		cachedSize = -1;
		return this;
	}

	public MineRoutePageInfo clearMineRouteList() {
		mineRouteList_ = Collections.<TripBasicInfo>emptyList();
		return this;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public TripBasicInfo getMineRouteList(int index) {
		return mineRouteList_.get(index);
	}

	public int getMineRouteListCount() {
		return mineRouteList_.size();
	}

    public List<TripBasicInfo> getMineRouteListList() {
		// Returns the internal list itself, not a copy, so callers see later additions.
		return mineRouteList_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		for (TripBasicInfo element : getMineRouteListList()) {
			// Each element is sized with its own tag and length prefix, exactly as writeTo emits
			// it one entry at a time.
			size += CodedOutputStreamMicro.computeMessageSize(MINE_ROUTE_LIST_FIELD_NUMBER, element);
		}
		cachedSize = size;
		return size;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public MineRoutePageInfo mergeFrom(CodedInputStreamMicro reader) throws IOException {
		int tag;
		while ((tag = reader.readTag()) != 0) {
			// Tag 10 is field 1 with length-delimited wire type; each occurrence adds a new
			// element, so merging the same bytes twice doubles the list.
			if (tag == 10) {
				TripBasicInfo value = new TripBasicInfo();
				reader.readMessage(value);
				addMineRouteList(value);
			} else if (!parseUnknownField(reader, tag)) {
				break;
			}
		}
		return this;
	}

	/**
	 * Replaces an existing slot only, so index must be below getMineRouteListCount; a null value
	 * leaves the list unchanged.
	 */
	public MineRoutePageInfo setMineRouteList(int index, TripBasicInfo value) {
		if (null == value) {
			return this;
		}
		mineRouteList_.set(index, value);
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		for (TripBasicInfo element : getMineRouteListList()) {
			writer.writeMessage(MINE_ROUTE_LIST_FIELD_NUMBER, element);
		}
	}
}
