/*
 * Wraps one optional TripBasicInfo message as field 1 and reads and writes it in the protobuf wire
 * format. When the field is absent, the message serializes to zero bytes.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class EditPageInfo extends MessageMicro {
	
	public static EditPageInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (EditPageInfo)new EditPageInfo().mergeFrom(data);
  }
	
	public static EditPageInfo parseFrom(CodedInputStreamMicro input) throws IOException {
	    return new EditPageInfo().mergeFrom(input);
	}
	
	/**
	 * -1 means the size has not been computed. Only getSerializedSize fills it, and setTripInfo
	 * does not reset it.
	 */
	private int cachedSize = -1;
	
	@Override
	public int getCachedSize() {
		if (this.cachedSize < 0) {
		      getSerializedSize();
		}
		return this.cachedSize;
	}
	
	public final EditPageInfo clear() {
	    clearTripInfo();
	    this.cachedSize = -1;
	    return this;
	}
	
	public static final int TRIP_INFO_FIELD_NUMBER = 1;
	private boolean hasTripInfo;
	private TripBasicInfo tripInfo_ = null;

	public boolean hasTripInfo() {
	    return this.hasTripInfo;
	}

	public TripBasicInfo getTripInfo() {
	    return this.tripInfo_;
	}

	public EditPageInfo setTripInfo(TripBasicInfo value) {
	    if (value == null) {
	      // Null is treated as a clear, so hasTripInfo() never reports a null value as present.
	      return clearTripInfo();
	    }
	    this.hasTripInfo = true;
	    this.tripInfo_ = value;
	    return this;
	}

	public EditPageInfo clearTripInfo() {
	    this.hasTripInfo = false;
	    this.tripInfo_ = null;
	    return this;
	}
	
	@Override
	public int getSerializedSize() {
		int size = 0;
	    if (hasTripInfo()) {
	        size += CodedOutputStreamMicro.computeMessageSize(1, getTripInfo());
	    }
		this.cachedSize = size;
		return size;
	}
	
	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasTripInfo())
        	output.writeMessage(1, getTripInfo());
	}
	@Override
	public EditPageInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			// 10 = 1<<3|2 is field 1, length-delimited. If the tag repeats, the last TripBasicInfo
			// read replaces the earlier one.
			case 10:
				TripBasicInfo tripInfoMessage = new TripBasicInfo();
				input.readMessage(tripInfoMessage);
				setTripInfo(tripInfoMessage);
				break;
			default:
				// Any other tag is skipped; a false result from parseUnknownField ends parsing
				// early.
				if (!parseUnknownField(input, tag))
					return this;
				break;
			}
		}
	}
	/**
	 * Reports complete even when tripInfo is absent or itself incomplete.
	 */
	public final boolean isInitialized() {
		return true;
	}
}
