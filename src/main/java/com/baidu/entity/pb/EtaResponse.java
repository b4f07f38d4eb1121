/*
 * Holds a protobuf-micro message with an error number, an error text and a repeated list of
 * RouteCost entries, and converts it to and from the protobuf wire format. Setters mark each
 * scalar as present through a has-flag. writeTo and getSerializedSize emit only present scalars
 * plus every list element, in field-number order, so a field set to 0 or "" is still written while
 * a cleared one is not. mergeFrom reads tags until the end marker 0, overwriting scalars and
 * appending list entries. getCachedSize reuses the size from the last getSerializedSize call until
 * clear resets it to -1.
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

public final class EtaResponse extends MessageMicro {
	/**
	 * Value and presence are kept apart: errorNo_ alone cannot tell an unset field from one set to
	 * 0, so serialization checks hasErrorNo.
	 */
	private int errorNo_ = 0;
	private boolean hasErrorNo;
	public static final int ERROR_NO_FIELD_NUMBER = 1;  
	public int getErrorNo() { return errorNo_; }  
	public boolean hasErrorNo() { return hasErrorNo; }  
	public EtaResponse setErrorNo(int value) {
		hasErrorNo = true;
		errorNo_ = value;
		return this;
	}
	public EtaResponse clearErrorNo() {
		hasErrorNo = false;
		errorNo_ = 0;
		return this;
	}

	private String errorMsg_ = "";
	private boolean hasErrorMsg;
	public static final int ERROR_MSG_FIELD_NUMBER = 2;  
	public String getErrorMsg() { return errorMsg_; }  
	public boolean hasErrorMsg() { return hasErrorMsg; }  
	public EtaResponse setErrorMsg(String value) {
		hasErrorMsg = true;
		errorMsg_ = value;
		return this;
	}
	public EtaResponse clearErrorMsg() {
		hasErrorMsg = false;
		errorMsg_ = "";
		return this;
	}

	/**
	 * Starts as the shared immutable empty list, and addCostList swaps in a mutable ArrayList on
	 * the first add. The getter hands out this list itself.
	 */
	private List<RouteCost> costList_ = Collections.emptyList();
	public static final int COST_LIST_FIELD_NUMBER = 3;  
	public List<RouteCost> getCostListList() { return costList_; }  
	public int getCostListCount() { return costList_.size(); }  
	public RouteCost getCostList(int index) { return costList_.get(index); }  

	public EtaResponse setCostList(int index, RouteCost value) {
		if (value == null) {
			return this;
		}
		costList_.set(index, value);
		return this;
	}
	public EtaResponse addCostList(RouteCost value) {
		if (value == null) {
			return this;
		}
		// An empty list here is the immutable Collections.emptyList placeholder, which rejects
		// add, so a new ArrayList replaces it first. Null values are dropped before this point.
		if (costList_.isEmpty()) {
			costList_ = new ArrayList<RouteCost>();
		}
		costList_.add(value);
		return this;
	}

	public EtaResponse clearCostList() {
		costList_ = Collections.emptyList();
		return this;
	}


	public final EtaResponse clear() {
		clearErrorNo();
		clearErrorMsg();
		clearCostList();
		cachedSize = -1;
		return this;
	}

	/**
	 * Only the two scalar fields are required; RouteCost entries are not checked.
	 */
	public final boolean isInitialized() {
		if (!hasErrorNo) {
			return false;
		}
		if (!hasErrorMsg) {
			return false;
		}

		return true;
	}

	@Override
	public EtaResponse mergeFrom(CodedInputStreamMicro input) throws IOException { 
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

			// Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tags 18 and 26 are fields 2 and
			// 3 with length-delimited type (2 << 3 | 2, 3 << 3 | 2).
			case 8: {  // 1:errorNo
				setErrorNo(input.readInt32());  
				break;  
										}
			case 18: {  // 2:errorMsg
				setErrorMsg(input.readString());  
				break;  
										 }
			case 26: {  // 3:costList
				RouteCost value = new RouteCost();  
				input.readMessage(value);  
				addCostList(value);  
				break;  
										 }
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasErrorNo()) {
			output.writeInt32(1, getErrorNo());
		}
		if (hasErrorMsg()) {
			output.writeString(2, getErrorMsg());
		}
		for (RouteCost element : getCostListList()) {
			output.writeMessage(3, element);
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
		if (hasErrorNo()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getErrorNo());
		}
		if (hasErrorMsg()) {
			size += CodedOutputStreamMicro.computeStringSize(2, getErrorMsg());
		}
		for (RouteCost element : getCostListList()) {
			size += CodedOutputStreamMicro.computeMessageSize(3, element);
		}
		cachedSize = size;
		return cachedSize;
	}

	public static EtaResponse parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((EtaResponse) new EtaResponse().mergeFrom(data));
	}
	public static EtaResponse parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new EtaResponse().mergeFrom(input);
	}

}
