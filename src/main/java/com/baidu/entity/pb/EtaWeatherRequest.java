/*
 * Holds a protobuf-micro request made of a repeated list of RwsTableSwitch entries and converts it
 * to and from the wire format. Each entry is written as its own length-delimited record under
 * field 1. mergeFrom appends every such record it reads, so parsing into a non-empty instance
 * extends its list. The message has no scalar fields, so an empty list serializes to zero bytes.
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

public final class EtaWeatherRequest extends MessageMicro {
	/**
	 * Starts as the shared immutable empty list. addTableSwitchList replaces it with an ArrayList
	 * on the first add, because the empty list rejects add.
	 */
	private List<RwsTableSwitch> tableSwitchList_ = Collections.emptyList();
	public static final int TABLE_SWITCH_LIST_FIELD_NUMBER = 1;  
	public List<RwsTableSwitch> getTableSwitchListList() { return tableSwitchList_; }  
	public int getTableSwitchListCount() { return tableSwitchList_.size(); }  
	public RwsTableSwitch getTableSwitchList(int index) { return tableSwitchList_.get(index); }  

	public EtaWeatherRequest setTableSwitchList(int index, RwsTableSwitch value) {
		if (value == null) {
			return this;
		}
		tableSwitchList_.set(index, value);
		return this;
	}
	public EtaWeatherRequest addTableSwitchList(RwsTableSwitch value) {
		if (value == null) {
			return this;
		}
		if (tableSwitchList_.isEmpty()) {
			tableSwitchList_ = new ArrayList<RwsTableSwitch>();
		}
		tableSwitchList_.add(value);
		return this;
	}

	public EtaWeatherRequest clearTableSwitchList() {
		tableSwitchList_ = Collections.emptyList();
		return this;
	}


	public final EtaWeatherRequest clear() {
		clearTableSwitchList();
		cachedSize = -1;
		return this;
	}

	/**
	 * No field is required here. The request is complete when every entry reports itself
	 * initialized, and an empty list passes.
	 */
	public final boolean isInitialized() {

		for (RwsTableSwitch element : getTableSwitchListList()) {
			if (!element.isInitialized())
				return false;
		}
		return true;
	}

	@Override
	public EtaWeatherRequest mergeFrom(CodedInputStreamMicro input) throws IOException { 
		while (true) {
			int tag = input.readTag();  
			switch (tag) {
			case 0:
				return this;  // done reading
			default:
				{
					if (!parseUnknownField(input, tag)) {            
						return this;
					}
					break;
				}

			// Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
			case 10: {  // 1:tableSwitchList
				RwsTableSwitch value = new RwsTableSwitch();  
				input.readMessage(value);  
				addTableSwitchList(value);  
				break;  
										   }
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		for (RwsTableSwitch element : getTableSwitchListList()) {
			output.writeMessage(1, element);
		}
	}
	private int cachedSize = -1;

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
		// computeMessageSize counts each entry's tag, length prefix and body; the sum is cached
		// for getCachedSize.
		for (RwsTableSwitch element : getTableSwitchListList()) {
			size += CodedOutputStreamMicro.computeMessageSize(1, element);
		}
		cachedSize = size;
		return cachedSize;
	}

	public static EtaWeatherRequest parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((EtaWeatherRequest) new EtaWeatherRequest().mergeFrom(data));
	}
	public static EtaWeatherRequest parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new EtaWeatherRequest().mergeFrom(input);
	}

}
