/*
 * Defines a message with two optional nested messages: Option carries one int32 under field 1, and
 * Content carries two repeated lists of Stations records. Parsing runs top-down. Rtsub.mergeFrom
 * reads each length-delimited submessage into a fresh object and stores it, Content.mergeFrom does
 * the same for every Stations entry, and Stations.mergeFrom decodes scalar fields by tag.
 * Serialization mirrors this: each getSerializedSize sums exactly the fields its writeTo emits and
 * caches the total in its own cachedSize. A boolean beside each singular value records presence,
 * so unset fields are neither sized nor written.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Rtsub extends MessageMicro {
    
    public static final int OPTION_FIELD_NUMBER = 1;
    
    public static final int CONTENT_FIELD_NUMBER = 2;
    
    /**
     * Kept in step with option_ by setOption and clearOption, so hasOption is true exactly while
     * option_ is non-null.
     */
    private boolean hasOption;
    
    private Option option_ = null;
    
    private boolean hasContent;
    
    private Content content_ = null;
    
    /**
     * -1 until getSerializedSize runs. Nested messages keep their own separate cached sizes.
     */
    private int cachedSize = -1;
    
    public static Rtsub parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Rtsub)(new Rtsub().mergeFrom(data));
    }
    
    /**
     * Drops both submessages and forgets the stored size, so the next getCachedSize recomputes
     * from the now-empty message.
     */
    public final Rtsub clear() {
        clearOption();
        clearContent();
        cachedSize = -1;
        return this;
    }
    
    public Rtsub clearContent() {
        hasContent = false;
        content_ = null;
        
        return this;
    }
    
    public Rtsub clearOption() {
        hasOption = false;
        option_ = null;
        
        return this;
    }
    
    @Override
    public int getCachedSize()    {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        
        return cachedSize;
    }
    
    public Content getContent() {
        return content_;
    }
    
    public Option getOption() {
        return option_;
    }
    
    @Override
    public int getSerializedSize()    {
        int size = 0;
        
        if (hasOption()) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size, so the nested object's fields all contribute here.
            size = size + CodedOutputStreamMicro.computeMessageSize(1, getOption());
        }
        
        if (hasContent()) {
            size = size + CodedOutputStreamMicro.computeMessageSize(2, getContent());
        }
        
        cachedSize = size;
        
        return size;
    }
    
    public boolean hasContent() {
        return hasContent;
    }
    
    public boolean hasOption() {
        return hasOption;
    }
    
    public final boolean isInitialized()   {
        return true;
    }
    
    @Override
    public Rtsub mergeFrom(CodedInputStreamMicro input) throws IOException {
        do{
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }else if (tag == 10) {
                Option tmpInput = new Option();
                input.readMessage(tmpInput);
                setOption(tmpInput);
            }else if (tag == 18) {
                Content tmpInput = new Content();
                input.readMessage(tmpInput);
                setContent(tmpInput);
            }else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }while (true);
    }
    
    public Rtsub setContent(Content content) {
        // Passing null is treated as clearContent, so hasContent never ends up true with a null
        // content_.
        if (content == null) {
            return clearContent();
        }
        
        hasContent = true;
        content_ = content;
        
        return this;
    }
    
    public Rtsub setOption(Option option) {
        if (option == null) {
            return clearOption();
        }
        
        hasOption = true;
        option_ = option;
        
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields are written in field-number order under the same has checks that
        // getSerializedSize uses. The two must stay in sync, or a length prefix computed from the
        // size would not match the bytes written.
        if (hasOption()) {
            output.writeMessage(1, getOption());
        }
        
        if (hasContent()) {
            output.writeMessage(2, getContent());
        }
    }
    
    public static Rtsub parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new Rtsub()).mergeFrom(input);
    }
    
    /**
     * Wraps a single optional int32 error value under field 1. The hasError flag lets an explicit
     * 0 be told apart from an unset field.
     */
    public static final class Option extends MessageMicro {
        
        public static final int ERROR_FIELD_NUMBER = 1;
        
        private boolean hasError;
        
        /**
         * Defaults to 0 and returns to 0 on clearError. Only hasError decides whether the value is
         * written.
         */
        private int error_ = 0;
        
        private int cachedSize = -1;
        
        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Option)(new Option().mergeFrom(data));
        }
        
        public final Option clear() {
            clearError();
            cachedSize = -1;
            return this;
        }
        
        public Option clearError() {
            hasError = false;
            error_ = 0;
            
            return this;
        }
        
        @Override
        public int getCachedSize()    {
            if (cachedSize < 0) {
                getSerializedSize();
            }
            
            return cachedSize;
        }
        
        public int getError() {
            return error_;
        }
        
        @Override
        public int getSerializedSize()    {
            int size = 0;
            
            if (hasError()) {
                // For example, an error of 5 costs 1 tag byte plus 1 varint byte = 2 bytes.
                size = size + CodedOutputStreamMicro.computeInt32Size(1, getError());
            }
            
            cachedSize = size;
            
            return size;
        }
        
        public boolean hasError() {
            return hasError;
        }
        
        public final boolean isInitialized()   {
            return true;
        }
        
        @Override
        public Option mergeFrom(CodedInputStreamMicro input) throws IOException {
            do{
                int tag = input.readTag();
                
                if (tag == 0) {
                    return this;
                }else if (tag == 8) {
                    setError(input.readInt32());
                }else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }while (true);
        }
        
        /**
         * Marks the field present for any value, including 0, so a set 0 is still sized and
         * written.
         */
        public Option setError(int error) {
            hasError = true;
            error_ = error;
            
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasError()) {
                output.writeInt32(1, getError());
            }
        }
        
        public static Option parseFrom(CodedInputStreamMicro input) throws IOException {
            return (new Option()).mergeFrom(input);
        }
    }


	/**
	 * Holds two ordered lists of Stations entries: field 1 for the normal list and field 2 for the
	 * invalid list. Both lists start as the shared empty list and become ArrayLists on their first
	 * add. Every entry is sized and written as its own length-delimited message.
	 */
	public static final class Content extends MessageMicro {

		public static final int STATIONS_FIELD_NUMBER = 1;

		public static final int INVALID_STATIONS_FIELD_NUMBER = 2;

		private List<Stations> stations_ = Collections.<Stations> emptyList();

		/**
		 * Separate from stations_; entries land here only through addInvalidStations, which
		 * mergeFrom calls for tag 18.
		 */
		private List<Stations> invalidStations_ = Collections
				.<Stations> emptyList();

		private int cachedSize = -1;

		public static Content parseFrom(byte[] data)
				throws InvalidProtocolBufferMicroException {
			return (Content) (new Content().mergeFrom(data));
		}

		public Content addInvalidStations(Stations tmp) {
			// Null entries are ignored, so no null ever enters the list through this method. A
			// later size or write call would otherwise dereference the element.
			if (tmp == null) {
				return this;
			}

			// The shared empty list is immutable, so a writable list is created when the first
			// entry arrives.
			if (invalidStations_.isEmpty()) {
				invalidStations_ = new ArrayList<Stations>();
			}
			invalidStations_.add(tmp);

			return this;
		}

		public Content addStations(Stations tmp) {
			if (tmp == null) {
				return this;
			}

			if (stations_.isEmpty()) {
				stations_ = new ArrayList<Stations>();
			}
			stations_.add(tmp);

			return this;
		}

		public final Content clear() {
			clearStations();
			clearInvalidStations();
			cachedSize = -1;
			return this;
		}

		public Content clearInvalidStations() {
			invalidStations_ = Collections.<Stations> emptyList();
			return this;
		}

		public Content clearStations() {
			stations_ = Collections.<Stations> emptyList();
			return this;
		}

		@Override
		public int getCachedSize() {
			if (cachedSize < 0) {
				getSerializedSize();
			}

			return cachedSize;
		}

		public Stations getInvalidStations(int index) {
			return invalidStations_.get(index);
		}

		public int getInvalidStationsCount() {
			return invalidStations_.size();
		}

		public List<Stations> getInvalidStationsList() {
			return invalidStations_;
		}

		@Override
		public int getSerializedSize() {
			int size = 0;

			// Adds one message-size term per entry, stations first, then invalid stations. For
			// example, two entries with 10- and 20-byte bodies add (1+1+10) + (1+1+20) = 34 bytes,
			// with a one-byte tag and a one-byte length each.
			Iterator iter = null;
			Stations tmp = null;

			iter = getStationsList().iterator();
			while (iter.hasNext()) {
				tmp = (Stations) iter.next();
				size = size + CodedOutputStreamMicro.computeMessageSize(1, tmp);
			}

			iter = getInvalidStationsList().iterator();
			while (iter.hasNext()) {
				tmp = (Stations) iter.next();
				size = size + CodedOutputStreamMicro.computeMessageSize(2, tmp);
			}

			cachedSize = size;

			return size;
		}

		public Stations getStations(int index) {
			return stations_.get(index);
		}

		public int getStationsCount() {
			return stations_.size();
		}

		public List<Stations> getStationsList() {
			return stations_;
		}

		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Content mergeFrom(CodedInputStreamMicro input) throws IOException {
			do {
				int tag = input.readTag();

				if (tag == 0) {
					return this;
				} else if (tag == 10) {
					// A fresh Stations object is filled for each tag-10 entry and appended, so
					// repeated entries accumulate in wire order.
					Stations tmp = new Stations();
					input.readMessage(tmp);
					addStations(tmp);
				} else if (tag == 18) {
					// Tag 18 entries are parsed the same way but go into the invalid list.
					Stations tmp = new Stations();
					input.readMessage(tmp);
					addInvalidStations(tmp);
				} else if (!parseUnknownField(input, tag)) {
					return this;
				}
			} while (true);
		}

		public Content setInvalidStations(int index, Stations tmp) {
			// Null is ignored. The index must already exist in the list, so an empty list has no
			// valid index to set.
			if (tmp == null) {
				return this;
			}

			invalidStations_.set(index, tmp);

			return this;
		}

		public Content setStations(int index, Stations tmp) {
			if (tmp == null) {
				return this;
			}

			stations_.set(index, tmp);

			return this;
		}

		@Override
		public void writeTo(CodedOutputStreamMicro output) throws IOException {
			Iterator iter = null;
			Stations tmp = null;

			// Entries are written in list order, all of field 1 before any of field 2, matching
			// the sizing loop above.
			iter = getStationsList().iterator();
			while (iter.hasNext()) {
				tmp = (Stations) iter.next();
				output.writeMessage(1, tmp);
			}

			iter = getInvalidStationsList().iterator();
			while (iter.hasNext()) {
				tmp = (Stations) iter.next();
				output.writeMessage(2, tmp);
			}
		}

		public static Content parseFrom(CodedInputStreamMicro input) throws IOException {
			return (new Content()).mergeFrom(input);
		}

		/**
		 * A flat record of eleven optional scalar fields, numbered 1 through 9 plus 21 and 22.
		 * Each field has a value, a presence flag, and matching get, has, set and clear methods.
		 * mergeFrom dispatches on the raw tag, and getSerializedSize and writeTo visit the fields
		 * in the same numeric order.
		 */
		public static final class Stations extends MessageMicro {

			public static final int CITY_ID_FIELD_NUMBER = 1;

			public static final int LINE_UID_FIELD_NUMBER = 2;

			public static final int LINE_NAME_FIELD_NUMBER = 3;

			public static final int STATION_UID_FIELD_NUMBER = 4;

			public static final int STATION_NAME_FIELD_NUMBER = 5;

			public static final int UPDATE_TIME_FIELD_NUMBER = 6;

			public static final int IS_SUB_FIELD_NUMBER = 7;

			public static final int SUB_CALENDAR_FIELD_NUMBER = 8;

			public static final int SUB_TIME_FIELD_NUMBER = 9;

			/**
			 * Field numbers above 15 need a two-byte varint tag, which is why mergeFrom matches
			 * 170 and 178 and why these fields cost one extra byte each.
			 */
			public static final int PAIR_LINE_UID_FIELD_NUMBER = 21;

			public static final int PAIR_LINE_NAME_FIELD_NUMBER = 22;

			/**
			 * Every value below is paired with a flag like this one. A clear method resets both,
			 * while a set method marks the field present even when it stores the default.
			 */
			private boolean hasCityId;

			private int cityId_ = 0;

			private boolean hasLineUid;

			private String lineUid_ = "";

			private boolean hasLineName;

			private String lineName_ = "";

			private boolean hasStationUid;

			private String stationUid_ = "";

			private boolean hasStationName;

			private String stationName_ = "";

			private boolean hasUpdateTime;

			private String updateTime_ = "";

			private boolean hasIsSub;

			private boolean isSub_ = false;

			private boolean hasSubCalendar;

			private int subCalendar_ = 0;

			private boolean hasSubTime;

			private String subTime_ = "";

			private boolean hasPairLineUid;

			private String pairLineUid_ = "";

			private boolean hasPairLineName;

			private String pairLineName_ = "";

			private int cachedSize = -1;

			public static Stations parseFrom(byte[] data)
					throws InvalidProtocolBufferMicroException {
				return (Stations) (new Stations().mergeFrom(data));
			}

			/**
			 * Resets all eleven fields to unset defaults and forgets the stored size.
			 */
			public final Stations clear() {
				clearCityId();
				clearLineUid();
				clearLineName();
				clearStationUid();
				clearStationName();
				clearUpdateTime();
				clearIsSub();
				clearSubCalendar();
				clearSubTime();
				clearPairLineUid();
				clearPairLineName();
				cachedSize = -1;
				return this;
			}

			public Stations clearCityId() {
				hasCityId = false;
				cityId_ = 0;

				return this;
			}

			public Stations clearIsSub() {
				hasIsSub = false;
				isSub_ = false;

				return this;
			}

			public Stations clearLineName() {
				hasLineName = false;
				lineName_ = "";

				return this;
			}

			public Stations clearLineUid() {
				hasLineUid = false;
				lineUid_ = "";

				return this;
			}

			public Stations clearPairLineName() {
				hasPairLineName = false;
				pairLineName_ = "";

				return this;
			}

			public Stations clearPairLineUid() {
				hasPairLineUid = false;
				pairLineUid_ = "";

				return this;
			}

			public Stations clearStationName() {
				hasStationName = false;
				stationName_ = "";

				return this;
			}

			public Stations clearStationUid() {
				hasStationUid = false;
				stationUid_ = "";

				return this;
			}

			public Stations clearSubCalendar() {
				hasSubCalendar = false;
				subCalendar_ = 0;

				return this;
			}

			public Stations clearSubTime() {
				hasSubTime = false;
				subTime_ = "";

				return this;
			}

			public Stations clearUpdateTime() {
				hasUpdateTime = false;
				updateTime_ = "";

				return this;
			}

			@Override
			public int getCachedSize() {
				if (cachedSize < 0) {
					getSerializedSize();
				}

				return cachedSize;
			}

			public int getCityId() {
				return cityId_;
			}

			public boolean getIsSub() {
				return isSub_;
			}

			public String getLineName() {
				return lineName_;
			}

			public String getLineUid() {
				return lineUid_;
			}

			public String getPairLineName() {
				return pairLineName_;
			}

			public String getPairLineUid() {
				return pairLineUid_;
			}

			@Override
			public int getSerializedSize() {
				int size = 0;

				if (hasCityId()) {
					// For example, a cityId of 100 costs 1 tag byte plus 1 varint byte = 2 bytes.
					size += CodedOutputStreamMicro.computeInt32Size(1, getCityId());
				}

				if (hasLineUid()) {
					size += CodedOutputStreamMicro.computeStringSize(2, getLineUid());
				}

				if (hasLineName()) {
					size += CodedOutputStreamMicro.computeStringSize(3, getLineName());
				}

				if (hasStationUid()) {
					size += CodedOutputStreamMicro.computeStringSize(4, getStationUid());
				}

				if (hasStationName()) {
					size += CodedOutputStreamMicro.computeStringSize(5, getStationName());
				}

				if (hasUpdateTime()) {
					size += CodedOutputStreamMicro.computeStringSize(6, getUpdateTime());
				}

				if (hasIsSub()) {
					// A bool always encodes as one byte whatever its value, so the size depends
					// only on the field number: 1 tag byte + 1 = 2 bytes.
					getIsSub();
					size += CodedOutputStreamMicro.computeBoolSize(7);
				}

				if (hasSubCalendar()) {
					size += CodedOutputStreamMicro.computeInt32Size(8, getSubCalendar());
				}

				if (hasSubTime()) {
					size += CodedOutputStreamMicro.computeStringSize(9, getSubTime());
				}

				if (hasPairLineUid()) {
					// For example, a 3-character ASCII pairLineUid costs 2 tag bytes + 1 length
					// byte + 3 data bytes = 6 bytes.
					size += CodedOutputStreamMicro.computeStringSize(21, getPairLineUid());
				}

				if (hasPairLineName()) {
					size += CodedOutputStreamMicro.computeStringSize(22, getPairLineName());
				}

				// Stored so that getCachedSize can return it. The setters do not touch it, so it
				// reflects the fields as they were at this call.
				cachedSize = size;

				return size;
			}

			public String getStationName() {
				return stationName_;
			}

			public String getStationUid() {
				return stationUid_;
			}

			public int getSubCalendar() {
				return subCalendar_;
			}

			public String getSubTime() {
				return subTime_;
			}

			public String getUpdateTime() {
				return updateTime_;
			}

			public boolean hasCityId() {
				return hasCityId;
			}

			public boolean hasIsSub() {
				return hasIsSub;
			}

			public boolean hasLineName() {
				return hasLineName;
			}

			public boolean hasLineUid() {
				return hasLineUid;
			}

			public boolean hasPairLineName() {
				return hasPairLineName;
			}

			public boolean hasPairLineUid() {
				return hasPairLineUid;
			}

			public boolean hasStationName() {
				return hasStationName;
			}

			public boolean hasStationUid() {
				return hasStationUid;
			}

			public boolean hasSubCalendar() {
				return hasSubCalendar;
			}

			public boolean hasSubTime() {
				return hasSubTime;
			}

			public boolean hasUpdateTime() {
				return hasUpdateTime;
			}

			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Stations mergeFrom(CodedInputStreamMicro input) throws IOException {
				do {
					int tag = input.readTag();

					// Each tag is the field number times 8 plus the wire type: 0 for varints (8,
					// 56, 64) and 2 for strings. For example, field 9 as a string gives 9*8 + 2 =
					// 74.
					switch (tag) {
					case 0:
						return this;
					case 8:
						setCityId(input.readInt32());
						break;
					case 18:
						setLineUid(input.readString());
						break;
					case 26:
						setLineName(input.readString());
						break;
					case 34:
						setStationUid(input.readString());
						break;
					case 42:
						setStationName(input.readString());
						break;
					case 50:
						setUpdateTime(input.readString());
						break;
					case 56:
						setIsSub(input.readBool());
						break;
					case 64:
						setSubCalendar(input.readInt32());
						break;
					case 74:
						setSubTime(input.readString());
						break;
					case 170:
						setPairLineUid(input.readString());
						break;
					case 178:
						setPairLineName(input.readString());
						break;
					default:
						// Tags not listed above, including known field numbers arriving with a
						// different wire type, go to parseUnknownField. A false result stops
						// parsing with the fields read so far.
						if(!parseUnknownField(input, tag)){
							return this;
						}
					}
				} while (true);

			}

			/**
			 * Like every setter here, it marks the field present regardless of value, so a 0 or an
			 * empty string is still sized and written.
			 */
			public Stations setCityId(int cityID) {
				hasCityId = true;
				cityId_ = cityID;

				return this;
			}

			public Stations setIsSub(boolean isSub) {
				hasIsSub = true;
				isSub_ = isSub;

				return this;
			}

			public Stations setLineName(String lineName) {
				hasLineName = true;
				lineName_ = lineName;

				return this;
			}

			public Stations setLineUid(String lineUid) {
				hasLineUid = true;
				lineUid_ = lineUid;

				return this;
			}

			public Stations setPairLineName(String pairLineName) {
				hasPairLineName = true;
				pairLineName_ = pairLineName;

				return this;
			}

			public Stations setPairLineUid(String pairLineUid) {
				hasPairLineUid = true;
				pairLineUid_ = pairLineUid;

				return this;
			}

			public Stations setStationName(String stationName) {
				hasStationName = true;
				stationName_ = stationName;

				return this;
			}

			public Stations setStationUid(String stationUid) {
				hasStationUid = true;
				stationUid_ = stationUid;

				return this;
			}

			public Stations setSubCalendar(int subCalendar) {
				hasSubCalendar = true;
				subCalendar_ = subCalendar;

				return this;
			}

			public Stations setSubTime(String subTime) {
				hasSubTime = true;
				subTime_ = subTime;

				return this;
			}

			public Stations setUpdateTime(String updateTime) {
				hasUpdateTime = true;
				updateTime_ = updateTime;

				return this;
			}

			@Override
			public void writeTo(CodedOutputStreamMicro output) throws IOException {
				// Writes in the same order and under the same has checks as getSerializedSize.
				// Changing one without the other would make a parent's length prefix disagree with
				// the bytes written.
				if (hasCityId()) {
					output.writeInt32(1, getCityId());
				}

				if (hasLineUid()) {
					output.writeString(2, getLineUid());
				}

				if (hasLineName()) {
					output.writeString(3, getLineName());
				}

				if (hasStationUid()) {
					output.writeString(4, getStationUid());
				}

				if (hasStationName()) {
					output.writeString(5, getStationName());
				}

				if (hasUpdateTime()) {
					output.writeString(6, getUpdateTime());
				}

				if (hasIsSub()) {
					output.writeBool(7, getIsSub());
				}

				if (hasSubCalendar()) {
					output.writeInt32(8, getSubCalendar());
				}

				if (hasSubTime()) {
					output.writeString(9, getSubTime());
				}

				if (hasPairLineUid()) {
					output.writeString(21, getPairLineUid());
				}

				if (hasPairLineName()) {
					output.writeString(22, getPairLineName());
				}
			}

			public static Stations parseFrom(CodedInputStreamMicro input)
					throws IOException {
				return (new Stations()).mergeFrom(input);
			}
		}
	}
}
