/*
 * Holds a protobuf-micro message that groups two repeated lists, of CardInfo and of
 * RouteBubbleInfo entries, around one optional DestRecInfo message, and converts it to and from
 * the wire format. All three fields are length-delimited messages under field numbers 1 to 3.
 * writeTo and getSerializedSize walk them in that order, emitting every list entry, and the
 * DestRecInfo only when its has-flag is set. mergeFrom appends list entries and replaces
 * DestRecInfo, and isInitialized recurses into every nested message that is present.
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

public final class Extention extends MessageMicro {
	/**
	 * Both lists start as the immutable empty list and switch to an ArrayList on their first add.
	 * The list getters hand out the backing list itself.
	 */
	private List<CardInfo> cardInfo_ = Collections.emptyList();
	public static final int CARD_INFO_FIELD_NUMBER = 1;  
	public List<CardInfo> getCardInfoList() { return cardInfo_; }  
	public int getCardInfoCount() { return cardInfo_.size(); }  
	public CardInfo getCardInfo(int index) { return cardInfo_.get(index); }  

	public Extention setCardInfo(int index, CardInfo value) {
		if (value == null) {
			return this;
		}
		cardInfo_.set(index, value);
		return this;
	}
	public Extention addCardInfo(CardInfo value) {
		if (value == null) {
			return this;
		}
		if (cardInfo_.isEmpty()) {
			cardInfo_ = new ArrayList<CardInfo>();
		}
		cardInfo_.add(value);
		return this;
	}

	public Extention clearCardInfo() {
		cardInfo_ = Collections.emptyList();
		return this;
	}

	private DestRecInfo destRecInfo_ = null;
	private boolean hasDestRecInfo;
	public static final int DEST_REC_INFO_FIELD_NUMBER = 2;  
	public DestRecInfo getDestRecInfo() { return destRecInfo_; }  
	public boolean hasDestRecInfo() { return hasDestRecInfo; }  
	/**
	 * Null clears the field, keeping hasDestRecInfo in step with a non-null destRecInfo_.
	 */
	public Extention setDestRecInfo(DestRecInfo value) {
		if (value == null) {
			return clearDestRecInfo();
		}
		hasDestRecInfo = true;
		destRecInfo_ = value;
		return this;
	}
	public Extention clearDestRecInfo() {
		hasDestRecInfo = false;
		destRecInfo_ = null;
		return this;
	}

	private List<RouteBubbleInfo> routeBubbleInfo_ = Collections.emptyList();
	public static final int ROUTE_BUBBLE_INFO_FIELD_NUMBER = 3;  
	public List<RouteBubbleInfo> getRouteBubbleInfoList() { return routeBubbleInfo_; }  
	public int getRouteBubbleInfoCount() { return routeBubbleInfo_.size(); }  
	public RouteBubbleInfo getRouteBubbleInfo(int index) { return routeBubbleInfo_.get(index); }  

	public Extention setRouteBubbleInfo(int index, RouteBubbleInfo value) {
		if (value == null) {
			return this;
		}
		routeBubbleInfo_.set(index, value);
		return this;
	}
	public Extention addRouteBubbleInfo(RouteBubbleInfo value) {
		if (value == null) {
			return this;
		}
		if (routeBubbleInfo_.isEmpty()) {
			routeBubbleInfo_ = new ArrayList<RouteBubbleInfo>();
		}
		routeBubbleInfo_.add(value);
		return this;
	}

	public Extention clearRouteBubbleInfo() {
		routeBubbleInfo_ = Collections.emptyList();
		return this;
	}


	/**
	 * Resetting cachedSize to -1 makes the next getCachedSize call recompute instead of returning
	 * the size of the old content.
	 */
	public final Extention clear() {
		clearCardInfo();
		clearDestRecInfo();
		clearRouteBubbleInfo();
		cachedSize = -1;
		return this;
	}

	/**
	 * No field is required: an empty Extention is complete, and failure comes only from a nested
	 * message that reports itself incomplete.
	 */
	public final boolean isInitialized() {

		for (CardInfo element : getCardInfoList()) {
			if (!element.isInitialized())
				return false;
		}

		if (hasDestRecInfo()) {
			if (!getDestRecInfo().isInitialized()) {
				return false;
			}
		}

		for (RouteBubbleInfo element : getRouteBubbleInfoList()) {
			if (!element.isInitialized())
				return false;
		}
		return true;
	}

	@Override
	public Extention mergeFrom(CodedInputStreamMicro input) throws IOException { 
		while (true) {
			int tag = input.readTag();  
			switch (tag) {
			case 0:
				return this;  // done reading
			// Tags other than 10, 18 and 26 go to parseUnknownField; reading stops early when it
			// returns false.
			default:
				{
					if (!parseUnknownField(input, tag)) {            
						return this;
					}
					break;
				}

			// Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2 (field << 3 | 2), so
			// every field arrives as a length-prefixed nested message.
			case 10: {  // 1:cardInfo
				CardInfo value = new CardInfo();  
				input.readMessage(value);  
				addCardInfo(value);  
				break;  
						  }
			// A later tag 18 replaces the held DestRecInfo rather than merging into it.
			case 18: {  // 2:destRecInfo
				DestRecInfo value = new DestRecInfo();  
				input.readMessage(value);  
				setDestRecInfo(value);  
				break;  
					  }
			case 26: {  // 3:routeBubbleInfo
				RouteBubbleInfo value = new RouteBubbleInfo();  
				input.readMessage(value);  
				addRouteBubbleInfo(value);  
				break;  
					  }
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		for (CardInfo element : getCardInfoList()) {
			output.writeMessage(1, element);
		}
		if (hasDestRecInfo()) {
			output.writeMessage(2, getDestRecInfo());
		}
		for (RouteBubbleInfo element : getRouteBubbleInfoList()) {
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

	/**
	 * Example: two CardInfo entries and no DestRecInfo or bubbles give the sum of two
	 * computeMessageSize(1, ...) results; the total is then stored in cachedSize.
	 */
	@Override
	public int getSerializedSize() {
		int size = 0;
		for (CardInfo element : getCardInfoList()) {
			size += CodedOutputStreamMicro.computeMessageSize(1, element);
		}
		if (hasDestRecInfo()) {
			size += CodedOutputStreamMicro.computeMessageSize(2, getDestRecInfo());
		}
		for (RouteBubbleInfo element : getRouteBubbleInfoList()) {
			size += CodedOutputStreamMicro.computeMessageSize(3, element);
		}
		cachedSize = size;
		return cachedSize;
	}

	public static Extention parseFrom(byte[] data)
			throws InvalidProtocolBufferMicroException {
		return ((Extention) new Extention().mergeFrom(data));
	}
	public static Extention parseFrom(CodedInputStreamMicro input)
			throws IOException {
		return new Extention().mergeFrom(input);
	}

}
