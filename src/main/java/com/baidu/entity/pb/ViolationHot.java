/*
 * Holds a three-field response message (an error number, an error message and a nested Contents
 * payload) and converts it to and from the protobuf wire format through the rc stream classes.
 * Contents carries two repeated lists of Areas and Lists records, each a flat message of int32 and
 * string fields. Every message class follows one pattern: setters raise a has-flag, and writeTo
 * and getSerializedSize emit only flagged fields in field-number order. mergeFrom reads tags until
 * the stream ends. getSerializedSize stores its total in cachedSize, which getCachedSize reuses
 * while it is not negative.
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

/**
 * Top-level message whose three fields all start unset, so a fresh instance encodes to zero bytes.
 */
public final class ViolationHot extends MessageMicro {

	// int32 errNo = 1;
	public static final int ERR_NO_FIELD_NUMBER = 1;
	/**
	 * The hasErrNo flag, not this value, decides whether field 1 is written, so setErrNo(0) still
	 * sends an explicit 0.
	 */
	private int errNo_ = 0;

	public boolean hasErrNo() {
		return hasErrNo;
	}

	public int getErrNo() {
		return errNo_;
	}

	public ViolationHot setErrNo(final int value) {
		hasErrNo = true;
		errNo_ = value;

		return this;
	}

	/**
	 * Resets both the flag and the value, so getErrNo returns 0 and the field is left out of the
	 * output.
	 */
	public ViolationHot clearErrNo() {
		hasErrNo = false;
		errNo_ = 0;

		return this;
	}

	private boolean hasErrNo;

	// string errMsg = 2;
	public static final int ERR_MSG_FIELD_NUMBER = 2;
	private String errMsg_ = "";

	public boolean hasErrMsg() {
		return hasErrMsg;
	}

	public String getErrMsg() {
		return errMsg_;
	}

	public ViolationHot setErrMsg(final String value) {
		hasErrMsg = true;
		errMsg_ = value;

		return this;
	}

	public ViolationHot clearErrMsg() {
		hasErrMsg = false;
		errMsg_ = "";

		return this;
	}

	private boolean hasErrMsg;

	// Contents contents = 3;
	public static final int CONTENTS_FIELD_NUMBER = 3;
	/**
	 * Null exactly while hasContents is false; setContents keeps the two in step by sending a null
	 * argument to clearContents.
	 */
	private Contents contents_ = null;

	public boolean hasContents() {
		return hasContents;
	}

	public Contents getContents() {
		return contents_;
	}

	public ViolationHot setContents(final Contents value) {
		if (value == null) {
			return clearContents();
		}

		hasContents = true;
		contents_ = value;

		return this;
	}

	public ViolationHot clearContents() {
		hasContents = false;
		contents_ = null;

		return this;
	}

	private boolean hasContents;

	/**
	 * -1 marks the size as never computed; a non-negative value is the total from the last
	 * getSerializedSize call.
	 */
	private int cachedSize = -1;

	public static ViolationHot parseFrom(final byte[] data)
			throws InvalidProtocolBufferMicroException {
		// Builds an empty message and fills it from the whole array; the cast narrows the merge
		// result back to ViolationHot.
		return (ViolationHot) new ViolationHot().mergeFrom(data);
	}

	public static ViolationHot parseFrom(final CodedInputStreamMicro input)
			throws IOException {
		return new ViolationHot().mergeFrom(input);
	}

	/**
	 * Returns every field to its unset default and forgets the cached size, so the instance can be
	 * reused for another parse.
	 */
	public final ViolationHot clear() {
		clearErrNo();
		clearErrMsg();
		clearContents();
		cachedSize = -1;
		return this;
	}

	@Override
	public int getCachedSize() {
		// A negative cache triggers a full size computation, which stores its total in cachedSize
		// as a side effect.
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	@Override
	public void writeTo(final CodedOutputStreamMicro output) throws IOException {
		// Fields are written in ascending field number and cover the same set that
		// getSerializedSize counts, so the written length matches the computed size.
		if (hasErrNo()) {
			output.writeInt32(1, getErrNo());
		}

		if (hasErrMsg()) {
			output.writeString(2, getErrMsg());
		}

		if (hasContents()) {
			output.writeMessage(3, getContents());
		}

	}

	@Override
	public int getSerializedSize() {
		// Sums the encoded size of each present field, tag included. For example, errNo = 5 costs
		// one tag byte plus one varint byte, 2 bytes in all, while a negative int32 is
		// sign-extended to ten varint bytes and costs 11.
		int size = 0;

		if (hasErrNo()) {
			size += CodedOutputStreamMicro.computeInt32Size(1, getErrNo());
		}

		if (hasErrMsg()) {
			size += CodedOutputStreamMicro.computeStringSize(2, getErrMsg());
		}

		if (hasContents()) {
			size += CodedOutputStreamMicro.computeMessageSize(3, getContents());
		}

		cachedSize = size;
		return size;
	}

	@Override
	public ViolationHot mergeFrom(final CodedInputStreamMicro input) throws IOException {
		// Each tag is the field number shifted left three bits, or'd with the wire type. A field
		// seen twice overwrites the earlier value, so the last occurrence wins.
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				// Tag 0 means the input has no more data, which ends the message.
				case 0:
					// done
					return this;
				// 8 is field 1 (1 << 3) with wire type 0, a varint.
				case 8:
					setErrNo(input.readInt32());
					break;
				// 18 is field 2 (2 << 3 = 16) plus wire type 2, a length-delimited string.
				case 18:
					setErrMsg(input.readString());
					break;
				// 26 is field 3 (24) plus wire type 2. Each occurrence parses into a fresh
				// Contents that replaces any earlier one rather than merging into it.
				case 26: {
					final Contents value = new Contents();
					input.readMessage(value);
					setContents(value);

					break;
				}
				// Unrecognised tags go to the inherited parseUnknownField; when it returns false,
				// parsing stops and the fields read so far are kept.
				default: {
					if (!parseUnknownField(input, tag)) {
						// done
						return this;
						}
					break;
				}
			}
		}
	}

	/**
	 * No field is required, so any instance, even an empty one, counts as initialized.
	 */
	public final boolean isInitialized() {
		return true;
	}

	/**
	 * Nested message holding the two repeated lists. It has no has-flags, and an empty list simply
	 * contributes nothing to the output.
	 */
	public static final class Contents extends MessageMicro {

		// repeated Areas areas = 1;
		public static final int AREAS_FIELD_NUMBER = 1;
		/**
		 * Starts as the shared immutable empty list; addAreas swaps in its own ArrayList on the
		 * first add, and clearAreas swaps the empty list back.
		 */
		private List<Areas> areas_ = Collections.emptyList();

		public List<Areas> getAreasList() {
			return areas_;
		}

		public int getAreasCount() {
			return areas_.size();
		}

		public Areas getAreas(final int index) {
			return areas_.get(index);
		}

		/**
		 * Replaces an existing element only: index must be below getAreasCount(), and a null value
		 * leaves the list unchanged.
		 */
		public Contents setAreas(final int index, final Areas value) {
			if (value == null) {
				return this;
			}

			areas_.set(index, value);

			return this;
		}

		/**
		 * Null values are dropped here, so the list never gains a null through this method.
		 */
		public Contents addAreas(final Areas value) {
			if (value == null) {
				return this;
			}

			// Needed because the initial empty list rejects add. If the current list is an emptied
			// ArrayList, it is replaced by a fresh one, which loses nothing.
			if (areas_.isEmpty()) {
				areas_ = new ArrayList<Areas>();
			}

			areas_.add(value);

			return this;
		}

		public Contents clearAreas() {
			areas_ = Collections.emptyList();

			return this;
		}

		// repeated Lists lists = 2;
		public static final int LISTS_FIELD_NUMBER = 2;
		/**
		 * Same lifecycle as areas_: the shared empty list until the first addLists, and back to it
		 * on clearLists.
		 */
		private List<Lists> lists_ = Collections.emptyList();

		public List<Lists> getListsList() {
			return lists_;
		}

		public int getListsCount() {
			return lists_.size();
		}

		public Lists getLists(final int index) {
			return lists_.get(index);
		}

		public Contents setLists(final int index, final Lists value) {
			if (value == null) {
				return this;
			}

			lists_.set(index, value);

			return this;
		}

		public Contents addLists(final Lists value) {
			if (value == null) {
				return this;
			}

			if (lists_.isEmpty()) {
				lists_ = new ArrayList<Lists>();
			}

			lists_.add(value);

			return this;
		}

		public Contents clearLists() {
			lists_ = Collections.emptyList();

			return this;
		}

		private int cachedSize = -1;

		public static Contents parseFrom(final byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Contents) new Contents().mergeFrom(data);
		}

		public static Contents parseFrom(final CodedInputStreamMicro input)
				throws IOException {
			return new Contents().mergeFrom(input);
		}

		public final Contents clear() {
			clearAreas();
			clearLists();
			cachedSize = -1;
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
		public void writeTo(final CodedOutputStreamMicro output) throws IOException {
			// Each element is written as its own field-1 entry in list order, followed by all
			// field-2 entries, so on the wire every area precedes every row.
			for (final Areas element : getAreasList()) {
				output.writeMessage(1, element);
			}

			for (final Lists element : getListsList()) {
				output.writeMessage(2, element);
			}

		}

		@Override
		public int getSerializedSize() {
			int size = 0;

			// Every element costs its tag, a length prefix and its own encoded size; two areas of
			// 5 bytes each sum to 2 × (1 + 1 + 5) = 14 bytes.
			for (final Areas element : getAreasList()) {
				size += CodedOutputStreamMicro.computeMessageSize(1, element);
			}

			for (final Lists element : getListsList()) {
				size += CodedOutputStreamMicro.computeMessageSize(2, element);
			}

			cachedSize = size;
			return size;
		}

		@Override
		public Contents mergeFrom(final CodedInputStreamMicro input) throws IOException {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
					case 0:
						// done
						return this;
					// 10 is field 1 (8) plus wire type 2. Each occurrence appends one Areas, so
					// repeated entries accumulate in stream order.
					case 10: {
						final Areas value = new Areas();
						input.readMessage(value);
						addAreas(value);

						break;
					}
					// 18 is field 2 (16) plus wire type 2, appended to the rows in the same way.
					case 18: {
						final Lists value = new Lists();
						input.readMessage(value);
						addLists(value);

						break;
					}
					default: {
						if (!parseUnknownField(input, tag)) {
							// done
							return this;
							}
						break;
					}
				}
			}
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * One area record with an optional id and an optional name, encoded as a field 1 varint
		 * and a field 2 string.
		 */
		public static final class Areas extends MessageMicro {

			// int32 areaId = 1;
			public static final int AREA_ID_FIELD_NUMBER = 1;
			private int areaId_ = 0;

			public boolean hasAreaId() {
				return hasAreaId;
			}

			public int getAreaId() {
				return areaId_;
			}

			public Areas setAreaId(final int value) {
				hasAreaId = true;
				areaId_ = value;

				return this;
			}

			public Areas clearAreaId() {
				hasAreaId = false;
				areaId_ = 0;

				return this;
			}

			private boolean hasAreaId;

			// string name = 2;
			public static final int NAME_FIELD_NUMBER = 2;
			private String name_ = "";

			public boolean hasName() {
				return hasName;
			}

			public String getName() {
				return name_;
			}

			public Areas setName(final String value) {
				hasName = true;
				name_ = value;

				return this;
			}

			public Areas clearName() {
				hasName = false;
				name_ = "";

				return this;
			}

			private boolean hasName;

			/**
			 * Same rule as the outer message's cache: -1 until a size has been computed.
			 */
			private int cachedSize = -1;

			public static Areas parseFrom(final byte[] data)
					throws InvalidProtocolBufferMicroException {
				return (Areas) new Areas().mergeFrom(data);
			}

			public static Areas parseFrom(final CodedInputStreamMicro input)
					throws IOException {
				return new Areas().mergeFrom(input);
			}

			public final Areas clear() {
				clearAreaId();
				clearName();
				cachedSize = -1;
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
			public void writeTo(final CodedOutputStreamMicro output) throws IOException {
				if (hasAreaId()) {
					output.writeInt32(1, getAreaId());
				}

				if (hasName()) {
					output.writeString(2, getName());
				}

			}

			@Override
			public int getSerializedSize() {
				int size = 0;

				if (hasAreaId()) {
					size += CodedOutputStreamMicro.computeInt32Size(1, getAreaId());
				}

				if (hasName()) {
					size += CodedOutputStreamMicro.computeStringSize(2, getName());
				}

				cachedSize = size;
				return size;
			}

			@Override
			public Areas mergeFrom(final CodedInputStreamMicro input) throws IOException {
				while (true) {
					final int tag = input.readTag();
					switch (tag) {
						case 0:
							// done
							return this;
						// 8 is field 1 as a varint, the area id; 18 below is field 2 as a
						// length-delimited string.
						case 8:
							setAreaId(input.readInt32());
							break;
						case 18:
							setName(input.readString());
							break;
						default: {
							if (!parseUnknownField(input, tag)) {
								// done
								return this;
								}
							break;
						}
					}
				}
			}

			public final boolean isInitialized() {
				return true;
			}

		}

		/**
		 * One row with two int32 and two string fields numbered 1 to 4; unset fields are left out
		 * of the encoding.
		 */
		public static final class Lists extends MessageMicro {

			// int32 rowId = 1;
			public static final int ROW_ID_FIELD_NUMBER = 1;
			private int rowId_ = 0;

			public boolean hasRowId() {
				return hasRowId;
			}

			public int getRowId() {
				return rowId_;
			}

			public Lists setRowId(final int value) {
				hasRowId = true;
				rowId_ = value;

				return this;
			}

			public Lists clearRowId() {
				hasRowId = false;
				rowId_ = 0;

				return this;
			}

			private boolean hasRowId;

			// int32 number = 2;
			public static final int NUMBER_FIELD_NUMBER = 2;
			private int number_ = 0;

			public boolean hasNumber() {
				return hasNumber;
			}

			public int getNumber() {
				return number_;
			}

			public Lists setNumber(final int value) {
				hasNumber = true;
				number_ = value;

				return this;
			}

			public Lists clearNumber() {
				hasNumber = false;
				number_ = 0;

				return this;
			}

			private boolean hasNumber;

			// string place = 3;
			public static final int PLACE_FIELD_NUMBER = 3;
			private String place_ = "";

			public boolean hasPlace() {
				return hasPlace;
			}

			public String getPlace() {
				return place_;
			}

			public Lists setPlace(final String value) {
				hasPlace = true;
				place_ = value;

				return this;
			}

			public Lists clearPlace() {
				hasPlace = false;
				place_ = "";

				return this;
			}

			private boolean hasPlace;

			// string content = 4;
			public static final int CONTENT_FIELD_NUMBER = 4;
			private String content_ = "";

			public boolean hasContent() {
				return hasContent;
			}

			public String getContent() {
				return content_;
			}

			public Lists setContent(final String value) {
				hasContent = true;
				content_ = value;

				return this;
			}

			public Lists clearContent() {
				hasContent = false;
				content_ = "";

				return this;
			}

			private boolean hasContent;

			private int cachedSize = -1;

			public static Lists parseFrom(final byte[] data)
					throws InvalidProtocolBufferMicroException {
				return (Lists) new Lists().mergeFrom(data);
			}

			public static Lists parseFrom(final CodedInputStreamMicro input)
					throws IOException {
				return new Lists().mergeFrom(input);
			}

			public final Lists clear() {
				clearRowId();
				clearNumber();
				clearPlace();
				clearContent();
				cachedSize = -1;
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
			public void writeTo(final CodedOutputStreamMicro output) throws IOException {
				if (hasRowId()) {
					output.writeInt32(1, getRowId());
				}

				if (hasNumber()) {
					output.writeInt32(2, getNumber());
				}

				if (hasPlace()) {
					output.writeString(3, getPlace());
				}

				if (hasContent()) {
					output.writeString(4, getContent());
				}

			}

			/**
			 * Adds only the flagged fields, so a row with just rowId = 3 set needs 2 bytes: one
			 * tag byte and one varint byte.
			 */
			@Override
			public int getSerializedSize() {
				int size = 0;

				if (hasRowId()) {
					size += CodedOutputStreamMicro.computeInt32Size(1, getRowId());
				}

				if (hasNumber()) {
					size += CodedOutputStreamMicro.computeInt32Size(2, getNumber());
				}

				if (hasPlace()) {
					size += CodedOutputStreamMicro.computeStringSize(3, getPlace());
				}

				if (hasContent()) {
					size += CodedOutputStreamMicro.computeStringSize(4, getContent());
				}

				cachedSize = size;
				return size;
			}

			@Override
			public Lists mergeFrom(final CodedInputStreamMicro input) throws IOException {
				while (true) {
					final int tag = input.readTag();
					switch (tag) {
						case 0:
							// done
							return this;
						// 8 is field 1 as a varint for rowId, and 16 is field 2 as a varint for
						// number.
						case 8:
							setRowId(input.readInt32());
							break;
						case 16:
							setNumber(input.readInt32());
							break;
						// 26 and 34 are fields 3 and 4 with wire type 2, read as strings for place
						// and content.
						case 26:
							setPlace(input.readString());
							break;
						case 34:
							setContent(input.readString());
							break;
						// As in the outer messages, a false result from parseUnknownField ends
						// this row with the fields read so far.
						default: {
							if (!parseUnknownField(input, tag)) {
								// done
								return this;
								}
							break;
						}
					}
				}
			}

			public final boolean isInitialized() {
				return true;
			}

		}

	}
}
