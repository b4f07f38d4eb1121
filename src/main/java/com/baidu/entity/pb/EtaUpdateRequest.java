/*
 * Holds a protobuf-micro request with a 64-bit time, a repeated list of PatternCostPair entries
 * and an optional nested CityTrafficAwareness message, and converts it to and from the wire
 * format. Scalar and nested fields carry has-flags that decide whether writeTo and
 * getSerializedSize emit them; list entries are always emitted, one tagged record each. mergeFrom
 * appends list entries across calls but replaces the nested message instead of merging into it.
 * isInitialized walks into every nested message, so a request is complete only if its own time is
 * set and each child reports itself initialized.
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

public final class EtaUpdateRequest extends MessageMicro {
	private long time_ = 0L;
	private boolean hasTime;
	public static final int TIME_FIELD_NUMBER = 1;  
	public long getTime() { return time_; }  
	public boolean hasTime() { return hasTime; }  
	public EtaUpdateRequest setTime(long value) {
		hasTime = true;
		time_ = value;
		return this;
	}
	public EtaUpdateRequest clearTime() {
		hasTime = false;
		time_ = 0L;
		return this;
	}

	/**
	 * Begins as the immutable empty list. addPatternCostList installs a mutable ArrayList on the
	 * first add, and clearPatternCostList restores the shared empty list.
	 */
	private List<PatternCostPair> patternCostList_ = Collections.emptyList();
	public static final int PATTERN_COST_LIST_FIELD_NUMBER = 2;  
	public List<PatternCostPair> getPatternCostListList() { return patternCostList_; }  
	public int getPatternCostListCount() { return patternCostList_.size(); }  
	public PatternCostPair getPatternCostList(int index) { return patternCostList_.get(index); }  

	public EtaUpdateRequest setPatternCostList(int index, PatternCostPair value) {
		if (value == null) {
			return this;
		}
		patternCostList_.set(index, value);
		return this;
	}
	public EtaUpdateRequest addPatternCostList(PatternCostPair value) {
		if (value == null) {
			return this;
		}
		if (patternCostList_.isEmpty()) {
			patternCostList_ = new ArrayList<PatternCostPair>();
		}
		patternCostList_.add(value);
		return this;
	}

	public EtaUpdateRequest clearPatternCostList() {
		patternCostList_ = Collections.emptyList();
		return this;
	}

	private CityTrafficAwareness cityTrafficAwareness_ = null;
	private boolean hasCityTrafficAwareness;
	public static final int CITY_TRAFFIC_AWARENESS_FIELD_NUMBER = 3;  
	public CityTrafficAwareness getCityTrafficAwareness() { return cityTrafficAwareness_; }  
	public boolean hasCityTrafficAwareness() { return hasCityTrafficAwareness; }  
	/**
	 * Passing null clears the field instead of storing null, so hasCityTrafficAwareness is true
	 * only while a non-null value is held.
	 */
	public EtaUpdateRequest setCityTrafficAwareness(CityTrafficAwareness value) {
		if (value == null) {
			return clearCityTrafficAwareness();
		}
		hasCityTrafficAwareness = true;
		cityTrafficAwareness_ = value;
		return this;
	}
	public EtaUpdateRequest clearCityTrafficAwareness() {
		hasCityTrafficAwareness = false;
		cityTrafficAwareness_ = null;
		return this;
	}


	public final EtaUpdateRequest clear() {
		clearTime();
		clearPatternCostList();
		clearCityTrafficAwareness();
		cachedSize = -1;
		return this;
	}

	public final boolean isInitialized() {
		if (!hasTime) {
			return false;
		}

		// Each list element must itself be initialized; an empty list passes.
		for (PatternCostPair element : getPatternCostListList()) {
			if (!element.isInitialized())
				return false;
		}

		// The nested message is checked only when present; an absent one does not make the request
		// incomplete.
		if (hasCityTrafficAwareness()) {
			if (!getCityTrafficAwareness().isInitialized()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public EtaUpdateRequest mergeFrom(CodedInputStreamMicro input) throws IOException { 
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

			// Tag 8 is field 1 as a varint; the 64-bit read keeps times beyond the int range.
			case 8: {  // 1:time
				setTime(input.readInt64());  
				break;  
					}
			case 18: {  // 2:patternCostList
				PatternCostPair value = new PatternCostPair();  
				input.readMessage(value);  
				addPatternCostList(value);  
				break;  
										  }
			// A repeated tag 26 replaces the held CityTrafficAwareness with the newly read one, so
			// the last occurrence wins.
			case 26: {  // 3:cityTrafficAwareness
				CityTrafficAwareness value = new CityTrafficAwareness();  
				input.readMessage(value);  
				setCityTrafficAwareness(value);  
				break;  
										}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		if (hasTime()) {
			output.writeInt64(1, getTime());
		}
		for (PatternCostPair element : getPatternCostListList()) {
			output.writeMessage(2, element);
		}
		if (hasCityTrafficAwareness()) {
			output.writeMessage(3, getCityTrafficAwareness());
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

	/**
	 * Sums the encoded length of each present field in the same order and with the same encodings
	 * as writeTo, then stores the total in cachedSize for getCachedSize.
	 */
	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasTime()) {
			size += CodedOutputStreamMicro.computeInt64Size(1, getTime());
		}
		for (PatternCostPair element : getPatternCostListList()) {
			size += CodedOutputStreamMicro.computeMessageSize(2, element);
		}
		if (hasCityTrafficAwareness()) {
			size += CodedOutputStreamMicro.computeMessageSize(3, getCityTrafficAwareness());
		}
		cachedSize = size;
		return cachedSize;
	}

	public static EtaUpdateRequest parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((EtaUpdateRequest) new EtaUpdateRequest().mergeFrom(data));
	}
	public static EtaUpdateRequest parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new EtaUpdateRequest().mergeFrom(input);
	}

}
