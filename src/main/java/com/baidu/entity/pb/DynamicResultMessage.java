/*
 * Holds a result message made of two repeated nested-message lists, two optional nested messages
 * and three optional int32 fields, and converts it to and from the protobuf wire format. Each
 * optional field pairs a value with a has-flag: its setter raises the flag and its clear method
 * drops it. getSerializedSize and writeTo emit only flagged fields plus every list element, in
 * field-number order 1 to 7. mergeFrom reads tags until input ends, appending to the lists and
 * overwriting single fields, so parsing into a used instance adds to what it already holds.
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

public final class DynamicResultMessage extends MessageMicro {
	
	public static DynamicResultMessage parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DynamicResultMessage)new DynamicResultMessage().mergeFrom(data);
  }

  public static DynamicResultMessage parseFrom(CodedInputStreamMicro input)  throws IOException {
    return new DynamicResultMessage().mergeFrom(input);
  }

	public static final int BLOCKS_VECTOR_FIELD_NUMBER = 1;
	/**
	 * Starts as the shared immutable empty list. addBlocksVector swaps in an ArrayList on the
	 * first add, and clearBlocksVector puts the empty list back instead of emptying the ArrayList.
	 */
	private List<BlockMapMessage> blocksVector_ = Collections.emptyList();

	/**
	 * Returns the live backing list, not a copy. While it is the immutable empty list, adding
	 * through it throws UnsupportedOperationException.
	 */
	public List<BlockMapMessage> getBlocksVectorList() {
	    return this.blocksVector_;
	}

	public int getBlocksVectorCount()
	{
	  return this.blocksVector_.size();
	}

	public BlockMapMessage getBlocksVector(int index)
	{
	  return this.blocksVector_.get(index);
	}

	public DynamicResultMessage addBlocksVector(BlockMapMessage value) {
	    // A null element is skipped and the count stays the same, so callers get no signal that
	    // nothing was added.
	    if (value == null) {
	      return this;
	    }
	    // The immutable empty list cannot take elements, so the first add (or any add after the
	    // list was emptied) creates a fresh ArrayList.
	    if (this.blocksVector_.isEmpty()) {
	      this.blocksVector_ = new ArrayList();
	    }
	    this.blocksVector_.add(value);
	    return this;
	}

	public DynamicResultMessage setBlocksVector(int index, BlockMapMessage value)
	{
	  if (value == null) {
	    return this;
	  }
	  // index must be below getBlocksVectorCount(); otherwise the list throws. A null value leaves
	  // the slot unchanged.
	  this.blocksVector_.set(index, value);
	  return this;
	}

	public DynamicResultMessage clearBlocksVector() {
	    this.blocksVector_ = Collections.emptyList();
	    return this;
	}

	public static final int STYLES_FIELD_NUMBER = 2;
	private boolean hasStyles;
	private StyleMessage styles_ = null;

	public boolean hasStyles() {
	    return this.hasStyles; 
	}
	
	public StyleMessage getStyles() {
	    return this.styles_;
	}
	
	public DynamicResultMessage setStyles(StyleMessage value) {
	    // Null is treated as a clear, so hasStyles() turns false instead of the field holding a
	    // null value.
	    if (value == null) {
	      return clearStyles();
	    }
	    this.hasStyles = true;
	    this.styles_ = value;
	    return this;
	}

	public DynamicResultMessage clearStyles() {
	    this.hasStyles = false;
	    this.styles_ = null;
	    return this;
	}

	public static final int MAP_CONTROL_FIELD_NUMBER = 3;
	private boolean hasMapControl;
	private MapControlMessage mapControl_ = null;

	public boolean hasMapControl() {
	    return this.hasMapControl; 
	}
	public MapControlMessage getMapControl() {
	    return this.mapControl_;
	}

	public DynamicResultMessage setMapControl(MapControlMessage value) {
	    if (value == null) {
	      return clearMapControl();
	    }
	    this.hasMapControl = true;
	    this.mapControl_ = value;
	    return this;
	}

	public DynamicResultMessage clearMapControl() {
	    this.hasMapControl = false;
	    this.mapControl_ = null;
	    return this;
	}

	public static final int ADVERTISEMENT_FIELD_NUMBER = 4;
	private boolean hasAdvertisement;
	private int advertisement_ = 0 ;

	public boolean hasAdvertisement() {
	    return this.hasAdvertisement;
	}
	public int getAdvertisement() {
	    return this.advertisement_;
	}

	/**
	 * Primitives have no null case. Any value, including 0, marks the field present, so it will be
	 * written.
	 */
	public DynamicResultMessage setAdvertisement(int value) {
	    this.hasAdvertisement = true;
	    this.advertisement_ = value;
	    return this;
	}

	public DynamicResultMessage clearAdvertisement() {
	    this.hasAdvertisement = false;
	    this.advertisement_ = 0;
	    return this;
	}

	public static final int CUID_STYLE_FIELD_NUMBER = 5;
	private boolean hasCuidStyle;
	private int cuidStyle_ = 0;

	public boolean hasCuidStyle() {
	    return this.hasCuidStyle;
	}
	public int getCuidStyle() {
	    return this.cuidStyle_;
	}

	public DynamicResultMessage setCuidStyle(int value) {
	    this.hasCuidStyle = true;
	    this.cuidStyle_ = value;
	    return this;
	}

	public DynamicResultMessage clearCuidStyle() {
	    this.hasCuidStyle = false;
	    this.cuidStyle_ = 0;
	    return this;
	}

	public static final int IS_TEST_USER_FIELD_NUMBER = 6;
	private boolean hasIsTestUser;
	private int isTestUser_ = 0;

	public boolean hasIsTestUser() {
	    return this.hasIsTestUser; 
	}
	public int getIsTestUser() {
	    return this.isTestUser_;
	}

	public DynamicResultMessage setIsTestUser(int value) {
	    this.hasIsTestUser = true;
	    this.isTestUser_ = value;
	    return this;
	}

	public DynamicResultMessage clearIsTestUser() {
	    this.hasIsTestUser = false;
	    this.isTestUser_ = 0;
	    return this;
	}

	public static final int BLOCKS_VECTOR_SEARCH_FIELD_NUMBER = 7;
	/**
	 * Has no initializer here. The constructor and clearBlocksVectorSearch set it, and it follows
	 * the same empty-then-ArrayList scheme as blocksVector_.
	 */
	private List<BlockUnitMessage> blocksVectorSearch_;

	public List<BlockUnitMessage> getBlocksVectorSearchList() {
	    return this.blocksVectorSearch_;
	}

	public int getBlocksVectorSearchCount() {
	  return this.blocksVectorSearch_.size();
	}

	public BlockUnitMessage getBlocksVectorSearch(int index) {
	  return this.blocksVectorSearch_.get(index);
	}

	public DynamicResultMessage addBlocksVectorSearch(BlockUnitMessage value) {
	  if (value == null) {
	    return this;
	  }
	  if (this.blocksVectorSearch_.isEmpty()) {
	    this.blocksVectorSearch_ = new ArrayList();
	  }
	  this.blocksVectorSearch_.add(value);
	  return this;
	}

  public DynamicResultMessage setBlocksVectorSearch(int index, BlockUnitMessage value)
  {
    if (value == null) {
      return this;
    }
    this.blocksVectorSearch_.set(index, value);
    return this;
  }

  public DynamicResultMessage clearBlocksVectorSearch() {
    this.blocksVectorSearch_ = Collections.emptyList();
    return this;
  }
  
  public DynamicResultMessage() {
	    this.blocksVector_ = Collections.emptyList();
	    this.styles_ = null;
	    this.mapControl_ = null;
	    this.advertisement_ = 0;
	    this.cuidStyle_ = 0;
	    this.isTestUser_ = 0;
	    this.blocksVectorSearch_ = Collections.emptyList();;
	}
  
  
  /**
   * -1 means no size has been computed yet. Setters do not reset it, so getCachedSize returns
   * whatever the last getSerializedSize call stored.
   */
  private int cachedSize = -1;

  public final DynamicResultMessage clear() {
    clearBlocksVector();
    clearStyles();
    clearMapControl();
    clearAdvertisement();
    clearCuidStyle();
    clearIsTestUser();
    clearBlocksVectorSearch();
    this.cachedSize = -1;
    return this;
  }

  
  
  @Override
	public int getCachedSize() {
		if (cachedSize < 0)
			getSerializedSize();
		return cachedSize;
	}
  
	@Override
	public int getSerializedSize() {
		int size = 0;
		for(BlockMapMessage message:getBlocksVectorList()){
			// Each element costs its one-byte tag, a length prefix and the body size of the nested
			// message.
			size += CodedOutputStreamMicro.computeMessageSize(1,message);
		}
		if (hasStyles())
			size += CodedOutputStreamMicro.computeMessageSize(2, getStyles());
		if (hasMapControl())
			size += CodedOutputStreamMicro.computeMessageSize(3, getMapControl());
		// computeInt32Size sign-extends a negative int32 to 64 bits, so for example -1 costs ten
		// varint bytes plus the tag.
		if (hasAdvertisement())
			size += CodedOutputStreamMicro.computeInt32Size(4, getAdvertisement());
		if (hasCuidStyle())
			size += CodedOutputStreamMicro.computeInt32Size(5, getCuidStyle());
		if (hasIsTestUser())
			size += CodedOutputStreamMicro.computeInt32Size(6, getIsTestUser());
		for(BlockUnitMessage message:getBlocksVectorSearchList()){
			size += CodedOutputStreamMicro.computeMessageSize(7, message);
		}
		// Caching here is what lets getCachedSize fill itself lazily.
		this.cachedSize = size;
		return size;
	}
	
	@Override
	public void writeTo(CodedOutputStreamMicro output) throws IOException {
		// Writes the same fields in the same order that getSerializedSize counts them, so the two
		// must change together.
		for(BlockMapMessage message:getBlocksVectorList()){
			output.writeMessage(1, message);
		}
		if (hasStyles())
			output.writeMessage(2, getStyles());
		if (hasMapControl())
			output.writeMessage(3, getMapControl());
		if (hasAdvertisement())
			output.writeInt32(4, getAdvertisement());
		if (hasCuidStyle())
			output.writeInt32(5, getCuidStyle());
		if (hasIsTestUser())
			output.writeInt32(6, getIsTestUser());
		for(BlockUnitMessage message:getBlocksVectorSearchList()){
			output.writeMessage(7, message);
		}
	}
	
	@Override
	public DynamicResultMessage mergeFrom(CodedInputStreamMicro input)
			throws IOException {
		while (true) {
			int tag = input.readTag();
			// A tag is the field number shifted left three bits plus the wire type. For example,
			// 10 = 1<<3|2 is a length-delimited message, 32 = 4<<3|0 is a varint, and 58 = 7<<3|2.
			// Tag 0 means the input is exhausted.
			switch (tag) {
			case 0:
				return this;
			case 10:
				// A fresh message is filled from the length-delimited bytes and appended, so
				// repeated tag-10 entries pile up in arrival order.
				BlockMapMessage localBlockMapMessage = new BlockMapMessage();
				input.readMessage(localBlockMapMessage);
				addBlocksVector(localBlockMapMessage);
				break;
			case 18:
				// A second tag 18 replaces the earlier StyleMessage whole rather than merging into
				// it. The same applies to tag 26.
				StyleMessage localStyleMessage = new StyleMessage();
				input.readMessage(localStyleMessage);
				setStyles(localStyleMessage);
				break;
			case 26:
				MapControlMessage localMapControlMessage = new MapControlMessage();
				input.readMessage(localMapControlMessage);
				setMapControl(localMapControlMessage);
				break;
			case 32:
				setAdvertisement(input.readInt32());
				break;
			case 40:
				setCuidStyle(input.readInt32());
				break;
			case 48:
				setIsTestUser(input.readInt32());
				break;
			case 58:
				BlockUnitMessage localBlockUnitMessage = new BlockUnitMessage();
				input.readMessage(localBlockUnitMessage);
				addBlocksVectorSearch(localBlockUnitMessage);
				break;
			default:
				// Unknown tags are skipped. When parseUnknownField reports false, parsing stops
				// and returns what has been read so far.
				if (!(parseUnknownField(input, tag)))
				return this;
			}
		}
	}
	
	/**
	 * No field is required, so every instance counts as complete.
	 */
	public final boolean isInitialized() {
		return true;
	}
  
}
