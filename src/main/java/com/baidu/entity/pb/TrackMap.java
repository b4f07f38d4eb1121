/*
 * Defines a protobuf-micro message with two repeated nested-message fields: field 1 holds MapKey
 * entries and field 2 holds MapElement entries. Each MapKey pairs an optional string with its own
 * repeated list of MapElement entries. MapElement is a flat record of nine optional fields, seven
 * strings and two int32 values; a has-flag on each field alone decides whether it is sized and
 * written. getSerializedSize and writeTo walk the same fields in the same order, so the computed
 * size matches the bytes written, while mergeFrom loops over tags, appending to lists and
 * overwriting scalars. Each class caches its size in cachedSize, which starts at -1 and is
 * refreshed only by getSerializedSize.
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

/***
 * 用于存放 mapKey、mapElement
 */
public final class TrackMap
  extends MessageMicro
{
  /**
   * These numbers match the tags in mergeFrom: field 1 arrives as tag 10 and field 2 as tag 18,
   * both length-delimited.
   */
  public static final int ELEMENT_DATA_FIELD_NUMBER = 2;
  public static final int KEY_DATA_FIELD_NUMBER = 1;
  /**
   * -1 means not computed yet; the add, set and single-field clear methods never reset it.
   */
  private int cachedSize;
  /**
   * Both lists start as the shared immutable empty list and are swapped for an ArrayList on their
   * first add.
   */
  private List<MapElement> elementData_ = Collections.emptyList();
  private List<MapKey> keyData_ = Collections.emptyList();
  
  public TrackMap()
  {
    this.cachedSize = -1;
  }
  
  public static TrackMap parseFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Reads tags until end of input or until parseUnknownField declines one.
    return new TrackMap().mergeFrom(reader);
  }
  
  public static TrackMap parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    // Uses the inherited byte-array mergeFrom and casts the result back; malformed bytes raise
    // InvalidProtocolBufferMicroException.
    return (TrackMap)new TrackMap().mergeFrom(data);
  }
  
  public TrackMap addElementData(MapElement element)
  {
    // A null element is ignored, so neither list ever holds null.
    if (element == null) {
      return this;
    }
    // An empty list here may be the immutable one, so a fresh ArrayList replaces it before adding.
    if (this.elementData_.isEmpty()) {
      this.elementData_ = new ArrayList<MapElement>();
    }
    this.elementData_.add(element);
    return this;
  }
  
  /**
   * Same pattern as addElementData: null is skipped and the immutable empty list is replaced on
   * the first insert.
   */
  public TrackMap addKeyData(MapKey key)
  {
    if (key == null) {
      return this;
    }
    if (this.keyData_.isEmpty()) {
      this.keyData_ = new ArrayList<MapKey>();
    }
    this.keyData_.add(key);
    return this;
  }
  
  /**
   * Resets both lists and the cached size; calling clearKeyData or clearElementData alone keeps
   * the old cached size.
   */
  public final TrackMap clear()
  {
    clearKeyData();
    clearElementData();
    this.cachedSize = -1;
    return this;
  }
  
  public TrackMap clearElementData()
  {
    this.elementData_ = Collections.emptyList();
    return this;
  }
  
  public TrackMap clearKeyData()
  {
    this.keyData_ = Collections.emptyList();
    return this;
  }
  
  @Override
  public int getCachedSize()
  {
    // A stored value is trusted as is, so after changes call getSerializedSize before relying on
    // this.
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public MapElement getElementData(int index)
  {
    return this.elementData_.get(index);
  }
  
  public int getElementDataCount()
  {
    return this.elementData_.size();
  }
  
  /**
   * Returns the field itself, not a copy; before any add it is immutable.
   */
  public List<MapElement> getElementDataList()
  {
    return this.elementData_;
  }
  
  public MapKey getKeyData(int index)
  {
    return this.keyData_.get(index);
  }
  
  public int getKeyDataCount()
  {
    return this.keyData_.size();
  }
  
  /**
   * Also the live field; it is the immutable empty list until addKeyData has run.
   */
  public List<MapKey> getKeyDataList()
  {
    return this.keyData_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // Each nested message adds its tag, a length prefix and its own size. For example, one MapKey
    // with key "k" has an inner size of 3 and costs 1 + 1 + 3 = 5 bytes. One MapElement with only
    // num 7 has an inner size of 2 and costs 4 bytes, for a total of 9.
    int i = 0;
    for (MapKey key : getKeyDataList()) {
      i += CodedOutputStreamMicro.computeMessageSize(1, key);
    }
    for (MapElement element : getElementDataList()) {
      i += CodedOutputStreamMicro.computeMessageSize(2, element);
    }
    this.cachedSize = i;
    return i;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public TrackMap mergeFrom(CodedInputStreamMicro reader)
    throws IOException
  {
    // Keys and elements may arrive interleaved; each is appended to its own list in arrival order,
    // and merging into a filled instance adds to what is there.
    for (;;)
    {
      int i = reader.readTag();
      switch (i)
      {
      // When parseUnknownField returns false, control falls into case 0 and the parse ends.
      default: 
        if (parseUnknownField(reader, i)) {
          break;
        }
      // A tag of 0 marks the end of the input.
      case 0: 
        return this;
      case 10: 
        MapKey key = new MapKey();
        reader.readMessage(key);
        addKeyData(key);
        break;
      case 18: 
        MapElement element = new MapElement();
        reader.readMessage(element);
        addElementData(element);
      }
    }
  }
  
  public TrackMap setElementData(int index, MapElement element)
  {
    // Null is ignored; index must already exist in the list, so entries must be added first.
    if (element == null) {
      return this;
    }
    this.elementData_.set(index, element);
    return this;
  }
  
  public TrackMap setKeyData(int index, MapKey key)
  {
    if (key == null) {
      return this;
    }
    this.keyData_.set(index, key);
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputStreamMicro writer)
    throws IOException
  {
    // All keys are written before all elements, so interleaved input is regrouped by field on
    // re-encoding.
    for (MapKey key : getKeyDataList()) {
      writer.writeMessage(1, key);
    }
    for (MapElement element : getElementDataList()) {
      writer.writeMessage(2, element);
    }
  }
  
  /**
   * Holds a string key and its own list of MapElement entries, kept apart from the outer
   * elementData list.
   */
  public static final class MapKey
    extends MessageMicro
  {
    public static final int MAP_KEY_FIELD_NUMBER = 1;
    public static final int MAP_LIST_FIELD_NUMBER = 2;
    private int cachedSize;
    private boolean hasMapKey;
    private String mapKey_ = "";
    /**
     * Starts immutable and empty; addMapList replaces it with an ArrayList on the first insert.
     */
    private List<TrackMap.MapElement> mapList_ = Collections.emptyList();
    
    public MapKey()
    {
      this.cachedSize = -1;
    }
    
    public static MapKey parseFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      return new MapKey().mergeFrom(reader);
    }
    
    public static MapKey parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (MapKey)new MapKey().mergeFrom(data);
    }
    
    public MapKey addMapList(TrackMap.MapElement element)
    {
      // A null element is ignored, and an empty list is swapped for a mutable one before adding.
      if (element == null) {
        return this;
      }
      if (this.mapList_.isEmpty()) {
        this.mapList_ = new ArrayList<TrackMap.MapElement>();
      }
      this.mapList_.add(element);
      return this;
    }
    
    public final MapKey clear()
    {
      // Resets the key, its has-flag, the nested list and the cached size together.
      clearMapKey();
      clearMapList();
      this.cachedSize = -1;
      return this;
    }
    
    public MapKey clearMapKey()
    {
      this.hasMapKey = false;
      this.mapKey_ = "";
      return this;
    }
    
    public MapKey clearMapList()
    {
      this.mapList_ = Collections.emptyList();
      return this;
    }
    
    @Override
    public int getCachedSize()
    {
      if (this.cachedSize < 0) {
        getSerializedSize();
      }
      return this.cachedSize;
    }
    
    public String getMapKey()
    {
      return this.mapKey_;
    }
    
    public TrackMap.MapElement getMapList(int index)
    {
      return this.mapList_.get(index);
    }
    
    public int getMapListCount()
    {
      return this.mapList_.size();
    }
    
    public List<TrackMap.MapElement> getMapListList()
    {
      return this.mapList_;
    }
    
    @Override
    public int getSerializedSize()
    {
      int i;
      // For example, key "k" with no list entries gives 1 + 1 + 1 = 3 bytes; each list entry then
      // adds its message size under field 2.
      if (hasMapKey()) {
        i = CodedOutputStreamMicro.computeStringSize(1, getMapKey());
      } else {
        i = 0;
      }
      for (TrackMap.MapElement element : getMapListList()) {
        i += CodedOutputStreamMicro.computeMessageSize(2, element);
      }
      this.cachedSize = i;
      return i;
    }
    
    public boolean hasMapKey()
    {
      return this.hasMapKey;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public MapKey mergeFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      // Tag 10 reads the key, and a repeated key overwrites the earlier one; tag 18 parses a
      // nested MapElement and appends it.
      for (;;)
      {
        int i = reader.readTag();
        switch (i)
        {
        default: 
          if (parseUnknownField(reader, i)) {
            break;
          }
        case 0: 
          return this;
        case 10: 
          setMapKey(reader.readString());
          break;
        case 18: 
          TrackMap.MapElement element = new TrackMap.MapElement();
          reader.readMessage(element);
          addMapList(element);
        }
      }
    }
    
    public MapKey setMapKey(String mapKey)
    {
      this.hasMapKey = true;
      this.mapKey_ = mapKey;
      return this;
    }
    
    public MapKey setMapList(int index, TrackMap.MapElement element)
    {
      // Null is ignored, and index must name an existing list entry.
      if (element == null) {
        return this;
      }
      this.mapList_.set(index, element);
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro writer)
      throws IOException
    {
      // The key is written first when present, followed by every list entry as field 2, mirroring
      // getSerializedSize.
      if (hasMapKey()) {
        writer.writeString(1, getMapKey());
      }
      for (TrackMap.MapElement element : getMapListList()) {
        writer.writeMessage(2, element);
      }
    }
  }
  
  /**
   * A flat record of nine optional fields; lng and lat are kept as strings, and num and time are
   * int32 values.
   */
  public static final class MapElement
	/**
	 * 存放每个点实际存在的轨迹的相关信息
	 */
    extends MessageMicro
  {
    public static final int DISTRICT_FIELD_NUMBER = 9;
    public static final int GUID_FIELD_NUMBER = 7;
    public static final int LAT_FIELD_NUMBER = 4;
    public static final int LNG_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int NUM_FIELD_NUMBER = 2;
    public static final int POITYPE_FIELD_NUMBER = 8;
    public static final int SUPERLEVELNAME_FIELD_NUMBER = 6;
    public static final int TIME_FIELD_NUMBER = 5;
    private int cachedSize;
    /**
     * Each flag is set by its setter and cleared by its clear method; only these flags decide
     * whether a field is sized and written.
     */
    private boolean hasDistrict;
    private boolean hasGuid;
    private boolean hasLat;
    private boolean hasLng;
    private boolean hasName;
    private boolean hasNum;
    private boolean hasPoiType;
    private boolean hasSuperLevelName;
    private boolean hasTime;
    /**
     * Getters return these defaults ("" or 0) when a field is unset, so use the has methods to
     * tell unset from an explicit default.
     */
    private String district_ = "";
    private String guid_ = "";
    private String lat_ = "";
    private String lng_ = "";
    private String name_ = "";
    private int num_ = 0;
    private String poiType_ = "";
    private String superLevelName_ = "";
    private int time_ = 0;
    
    public MapElement()
    {
      this.cachedSize = -1;
    }
    
    public static MapElement parseFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      return new MapElement().mergeFrom(reader);
    }
    
    public static MapElement parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException
    {
      return (MapElement)new MapElement().mergeFrom(data);
    }
    
    public final MapElement clear()
    {
      // Clears all nine fields and their flags, then resets the cached size.
      clearName();
      clearNum();
      clearLng();
      clearLat();
      clearTime();
      clearSuperLevelName();
      clearGuid();
      clearPoiType();
      clearDistrict();
      this.cachedSize = -1;
      return this;
    }
    
    public MapElement clearDistrict()
    {
      this.hasDistrict = false;
      this.district_ = "";
      return this;
    }
    
    public MapElement clearGuid()
    {
      this.hasGuid = false;
      this.guid_ = "";
      return this;
    }
    
    public MapElement clearLat()
    {
      this.hasLat = false;
      this.lat_ = "";
      return this;
    }
    
    public MapElement clearLng()
    {
      this.hasLng = false;
      this.lng_ = "";
      return this;
    }
    
    public MapElement clearName()
    {
      this.hasName = false;
      this.name_ = "";
      return this;
    }
    
    public MapElement clearNum()
    {
      this.hasNum = false;
      this.num_ = 0;
      return this;
    }
    
    public MapElement clearPoiType()
    {
      this.hasPoiType = false;
      this.poiType_ = "";
      return this;
    }
    
    public MapElement clearSuperLevelName()
    {
      this.hasSuperLevelName = false;
      this.superLevelName_ = "";
      return this;
    }
    
    public MapElement clearTime()
    {
      this.hasTime = false;
      this.time_ = 0;
      return this;
    }
    
    @Override
    public int getCachedSize()
    {
      if (this.cachedSize < 0) {
        getSerializedSize();
      }
      return this.cachedSize;
    }
    
    public String getDistrict()
    {
      return this.district_;
    }
    
    public String getGuid()
    {
      return this.guid_;
    }
    
    public String getLat()
    {
      return this.lat_;
    }
    
    public String getLng()
    {
      return this.lng_;
    }
    
    public String getName()
    {
      return this.name_;
    }
    
    public int getNum()
    {
      return this.num_;
    }
    
    public String getPoiType()
    {
      return this.poiType_;
    }
    
    @Override
    public int getSerializedSize()
    {
      int i;
      // For example, name "ab" costs 1 + 1 + 2 = 4 bytes and num 300 costs 1 + 2 = 3, since 300
      // needs a two-byte varint, for a total of 7.
      if (hasName()) {
        i = CodedOutputStreamMicro.computeStringSize(1, getName());
      } else {
        i = 0;
      }
      if (hasNum()) {
        i += CodedOutputStreamMicro.computeInt32Size(2, getNum());
      }
      if (hasLng()) {
        i += CodedOutputStreamMicro.computeStringSize(3, getLng());
      }
      if (hasLat()) {
        i += CodedOutputStreamMicro.computeStringSize(4, getLat());
      }
      // A negative time is sign-extended to a 10-byte varint, so it costs 11 bytes.
      if (hasTime()) {
        i += CodedOutputStreamMicro.computeInt32Size(5, getTime());
      }
      if (hasSuperLevelName()) {
        i += CodedOutputStreamMicro.computeStringSize(6, getSuperLevelName());
      }
      if (hasGuid()) {
        i += CodedOutputStreamMicro.computeStringSize(7, getGuid());
      }
      if (hasPoiType()) {
        i += CodedOutputStreamMicro.computeStringSize(8, getPoiType());
      }
      if (hasDistrict()) {
        i += CodedOutputStreamMicro.computeStringSize(9, getDistrict());
      }
      this.cachedSize = i;
      return i;
    }
    
    public String getSuperLevelName()
    {
      return this.superLevelName_;
    }
    
    public int getTime()
    {
      return this.time_;
    }
    
    public boolean hasDistrict()
    {
      return this.hasDistrict;
    }
    
    public boolean hasGuid()
    {
      return this.hasGuid;
    }
    
    public boolean hasLat()
    {
      return this.hasLat;
    }
    
    public boolean hasLng()
    {
      return this.hasLng;
    }
    
    public boolean hasName()
    {
      return this.hasName;
    }
    
    public boolean hasNum()
    {
      return this.hasNum;
    }
    
    public boolean hasPoiType()
    {
      return this.hasPoiType;
    }
    
    public boolean hasSuperLevelName()
    {
      return this.hasSuperLevelName;
    }
    
    public boolean hasTime()
    {
      return this.hasTime;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    @Override
    public MapElement mergeFrom(CodedInputStreamMicro reader)
      throws IOException
    {
      for (;;)
      {
        // Tags follow field << 3 | wire type: 16 and 40 are varints for fields 2 and 5, and 10,
        // 26, 34, 50, 58, 66 and 74 are strings for fields 1, 3, 4, 6, 7, 8 and 9. A repeated tag
        // overwrites the earlier value.
        int i = reader.readTag();
        switch (i)
        {
        default: 
          if (parseUnknownField(reader, i)) {
            break;
          }
        case 0: 
          return this;
        case 10: 
          setName(reader.readString());
          break;
        case 16: 
          setNum(reader.readInt32());
          break;
        case 26: 
          setLng(reader.readString());
          break;
        case 34: 
          setLat(reader.readString());
          break;
        case 40: 
          setTime(reader.readInt32());
          break;
        case 50: 
          setSuperLevelName(reader.readString());
          break;
        case 58: 
          setGuid(reader.readString());
          break;
        case 66: 
          setPoiType(reader.readString());
          break;
        // As the last case, field 9 leaves the switch without a break and the loop reads the next
        // tag.
        case 74: 
          setDistrict(reader.readString());
        }
      }
    }
    
    public MapElement setDistrict(String district)
    {
      // Like every setter here, this marks the field present even for "" and leaves cachedSize as
      // it was.
      this.hasDistrict = true;
      this.district_ = district;
      return this;
    }
    
    public MapElement setGuid(String guid)
    {
      this.hasGuid = true;
      this.guid_ = guid;
      return this;
    }
    
    public MapElement setLat(String lat)
    {
      this.hasLat = true;
      this.lat_ = lat;
      return this;
    }
    
    public MapElement setLng(String lng)
    {
      this.hasLng = true;
      this.lng_ = lng;
      return this;
    }
    
    public MapElement setName(String name)
    {
      this.hasName = true;
      this.name_ = name;
      return this;
    }
    
    public MapElement setNum(int num)
    {
      this.hasNum = true;
      this.num_ = num;
      return this;
    }
    
    public MapElement setPoiType(String poiType)
    {
      this.hasPoiType = true;
      this.poiType_ = poiType;
      return this;
    }
    
    public MapElement setSuperLevelName(String superLevelName)
    {
      this.hasSuperLevelName = true;
      this.superLevelName_ = superLevelName;
      return this;
    }
    
    public MapElement setTime(int time)
    {
      this.hasTime = true;
      this.time_ = time;
      return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro writer)
      throws IOException
    {
      // Fields are written in number order 1 to 9, the same order getSerializedSize counts them,
      // so the cached size matches the output.
      if (hasName()) {
        writer.writeString(1, getName());
      }
      if (hasNum()) {
        writer.writeInt32(2, getNum());
      }
      if (hasLng()) {
        writer.writeString(3, getLng());
      }
      if (hasLat()) {
        writer.writeString(4, getLat());
      }
      if (hasTime()) {
        writer.writeInt32(5, getTime());
      }
      if (hasSuperLevelName()) {
        writer.writeString(6, getSuperLevelName());
      }
      if (hasGuid()) {
        writer.writeString(7, getGuid());
      }
      if (hasPoiType()) {
        writer.writeString(8, getPoiType());
      }
      if (hasDistrict()) {
        writer.writeString(9, getDistrict());
      }
    }
  }
}
