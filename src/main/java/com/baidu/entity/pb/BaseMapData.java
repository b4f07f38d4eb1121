/*
 * Holds a message of up to seven fields and converts it to and from the protobuf wire format
 * through the rc stream classes. The fields are image bytes (1), a repeated POI list (2), three
 * bound strings (3, 4, 6), a city sub-message (5) and an integer show count (7). Each singular
 * field pairs a value with a has flag: setters raise the flag, clear methods lower it and restore
 * the default, and only flagged fields are measured and written. mergeFrom dispatches on tag
 * values to those setters. getSerializedSize and writeTo walk the fields in field-number order,
 * and the size is stored in cachedSize for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class BaseMapData extends MessageMicro {

    /**
     * The defaults here match the values the individual clear methods restore, and cachedSize -1
     * marks the size as not yet computed.
     */
    public BaseMapData()
    {
        hasImgeExt = false;
        imgeExt_ = ByteStringMicro.c;
        poiList_ = Collections.emptyList();
        hasResultBound = false;
        resultBound_ = "";
        hasResultBoundAcc = false;
        resultBoundAcc_ = "";
        hasCityInfo = false;
        cityInfo_ = null;
        hasMiniMapResultBound = false;
        miniMapResultBound_ = "";
        hasMiniMapShowNum = false;
        miniMapShowNum_ = 0;
        cachedSize = -1;
    }
    
    public static BaseMapData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return ((BaseMapData) new BaseMapData().mergeFrom(data));
    }

    /**
     * Each has flag separates unset from default: a field set to "" or 0 is still flagged,
     * measured and written.
     */
    private boolean hasCityInfo;
    private CityAoi cityInfo_;
    public static final int CITY_INFO_FIELD_NUMBER = 5;
    private boolean hasImgeExt;
    private ByteStringMicro imgeExt_;
    public static final int IMGE_EXT_FIELD_NUMBER = 1;
    private boolean hasMiniMapResultBound;
    private String miniMapResultBound_;
    public static final int MINI_MAP_RESULT_BOUND_FIELD_NUMBER = 6;
    private boolean hasMiniMapShowNum;
    private int miniMapShowNum_;
    public static final int MINI_MAP_SHOW_NUM_FIELD_NUMBER = 7;
    private List<Poi> poiList_;
    public static final int POI_LIST_FIELD_NUMBER = 2;
    private boolean hasResultBound;
    private String resultBound_;
    public static final int RESULT_BOUND_FIELD_NUMBER = 3;
    private boolean hasResultBoundAcc;
    private String resultBoundAcc_;
    public static final int RESULT_BOUND_ACC_FIELD_NUMBER = 4;
    /**
     * Stays -1 until getSerializedSize stores a total; clear puts it back to -1, but the
     * individual setters and clear methods do not.
     */
    private int cachedSize;

    /**
     * A null argument is dropped. The isEmpty test replaces the shared immutable empty list, or an
     * emptied ArrayList, with a fresh ArrayList before adding.
     */
    public BaseMapData addPoiList(Poi poi)
    {
        if(poi == null)
        {
            return this;
        }
        if(poiList_.isEmpty())
        {
            poiList_ = new ArrayList<Poi>();
        }
        poiList_.add(poi);
        return this;
    }

    /**
     * Clears all seven fields and also the cached size, which the per-field clear methods leave as
     * it is.
     */
    public final BaseMapData clear()
    {
        clearImgeExt();
        clearPoiList();
        clearResultBound();
        clearResultBoundAcc();
        clearCityInfo();
        clearMiniMapResultBound();
        clearMiniMapShowNum();
        cachedSize = -1;
        return this;
    }

    /**
     * Also reached through setCityInfo(null), so passing null unsets the field instead of flagging
     * a null value.
     */
    public BaseMapData clearCityInfo()
    {
        hasCityInfo = false;
        cityInfo_ = null;
        return this;
    }

    public BaseMapData clearImgeExt()
    {
        hasImgeExt = false;
        imgeExt_ = ByteStringMicro.c;
        return this;
    }

    public BaseMapData clearMiniMapResultBound()
    {
        hasMiniMapResultBound = false;
        miniMapResultBound_ = "";
        return this;
    }

    public BaseMapData clearMiniMapShowNum()
    {
        hasMiniMapShowNum = false;
        miniMapShowNum_ = 0;
        return this;
    }

    public BaseMapData clearPoiList()
    {
        poiList_ = Collections.emptyList();
        return this;
    }

    public BaseMapData clearResultBound()
    {
        hasResultBound = false;
        resultBound_ = "";
        return this;
    }

    public BaseMapData clearResultBoundAcc()
    {
        hasResultBoundAcc = false;
        resultBoundAcc_ = "";
        return this;
    }

    /**
     * Returns the total from the last getSerializedSize call, computing it first if none is
     * stored; changes made after that call are not reflected.
     */
    @Override
    public int getCachedSize()
    {
        if(cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public CityAoi getCityInfo()
    {
        return cityInfo_;
    }

    public ByteStringMicro getImgeExt()
    {
        return imgeExt_;
    }

    public String getMiniMapResultBound()
    {
        return miniMapResultBound_;
    }

    public int getMiniMapShowNum()
    {
        return miniMapShowNum_;
    }

    public Poi getPoiList(int index)
    {
        return poiList_.get(index);
    }

    public int getPoiListCount()
    {
        return poiList_.size();
    }

    /**
     * Returns the list held by this object, which is the shared empty list until the first
     * addPoiList.
     */
    public List<Poi> getPoiListList()
    {
        return poiList_;
    }

    public String getResultBound()
    {
        return resultBound_;
    }

    public String getResultBoundAcc()
    {
        return resultBoundAcc_;
    }

    /**
     * Adds one term per flagged field and one per POI, in field-number order. For example, with
     * only resultBound set and one POI, the size is the i value for field 2 and that POI plus the
     * n value for field 3 and the string. With nothing set the size is 0.
     */
    @Override
    public int getSerializedSize()
    {
        int size = 0;
        if(hasImgeExt())
        {
            size += CodedOutputStreamMicro.b(1, getImgeExt());
        }
        Poi poi;
        for(Iterator<Poi> iterator = getPoiListList().iterator(); iterator.hasNext(); size += CodedOutputStreamMicro.i(2, poi))
        {
            poi = iterator.next();
        }

        if(hasResultBound())
        {
            size += CodedOutputStreamMicro.n(3, getResultBound());
        }
        if(hasResultBoundAcc())
        {
            size += CodedOutputStreamMicro.n(4, getResultBoundAcc());
        }
        if(hasCityInfo())
        {
            size += CodedOutputStreamMicro.i(5, getCityInfo());
        }
        if(hasMiniMapResultBound())
        {
            size += CodedOutputStreamMicro.n(6, getMiniMapResultBound());
        }
        if(hasMiniMapShowNum())
        {
            // Field 7 is measured with f and written with w, unlike the string fields, which use n
            // and E.
            size += CodedOutputStreamMicro.f(7, getMiniMapShowNum());
        }
        cachedSize = size;
        return size;
    }

    public boolean hasCityInfo()
    {
        return hasCityInfo;
    }

    public boolean hasImgeExt()
    {
        return hasImgeExt;
    }

    public boolean hasMiniMapResultBound()
    {
        return hasMiniMapResultBound;
    }

    public boolean hasMiniMapShowNum()
    {
        return hasMiniMapShowNum;
    }

    public boolean hasResultBound()
    {
        return hasResultBound;
    }

    public boolean hasResultBoundAcc()
    {
        return hasResultBoundAcc;
    }

    /**
     * Always returns true; neither the city sub-message nor the POIs are checked.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Tags are the field number shifted left 3 bits, OR wire type. 10, 18, 26, 34, 42 and 50 are
     * fields 1 to 6 with wire type 2 (length-delimited), and 56 is 7<<3|0, field 7 as a varint. A
     * value of 0 returns the message as filled so far.
     */
    @Override
    public BaseMapData mergeFrom(CodedInputStreamMicro codedinputstream) throws IOException {
        int tag;
        while(true)
        {
            tag = codedinputstream.n();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Singular fields go through their setters, so a tag seen twice keeps the later
                // value.
                setImgeExt(codedinputstream.b());
            } else if(tag == 18) {
                // Each tag 18 appends a new POI, so repeated POIs build up across merges, while
                // tag 42 below replaces any city already held.
                Poi poi = new Poi();
                codedinputstream.e(poi);
                addPoiList(poi);
            } else if(tag == 26) {
                setResultBound(codedinputstream.m());
            } else if(tag == 34) {
                setResultBoundAcc(codedinputstream.m());
            } else if(tag == 42) {
                CityAoi aoi = new CityAoi();
                codedinputstream.e(aoi);
                setCityInfo(aoi);
            } else if(tag == 50) {
                setMiniMapResultBound(codedinputstream.m());
            } else if(tag == 56) {
                setMiniMapShowNum(codedinputstream.j());
            } else if (!parseUnknownField(codedinputstream, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Unlike the other singular setters, which store the value as given and always raise the flag,
     * this one turns null into clearCityInfo.
     */
    public BaseMapData setCityInfo(CityAoi aoi)
    {
        if(aoi == null)
        {
            return clearCityInfo();
        } else {
            hasCityInfo = true;
            cityInfo_ = aoi;
            return this;
        }
    }

    public BaseMapData setImgeExt(ByteStringMicro bytestring)
    {
        hasImgeExt = true;
        imgeExt_ = bytestring;
        return this;
    }

    public BaseMapData setMiniMapResultBound(String s)
    {
        hasMiniMapResultBound = true;
        miniMapResultBound_ = s;
        return this;
    }

    public BaseMapData setMiniMapShowNum(int i)
    {
        hasMiniMapShowNum = true;
        miniMapShowNum_ = i;
        return this;
    }

    /**
     * A null argument is ignored. The index must lie below getPoiListCount, otherwise List.set
     * throws, including for any index on the initial empty list.
     */
    public BaseMapData setPoiList(int index, Poi poi)
    {
        if(poi == null)
        {
            return this;
        } else {
            poiList_.set(index, poi);
            return this;
        }
    }

    public BaseMapData setResultBound(String s)
    {
        hasResultBound = true;
        resultBound_ = s;
        return this;
    }

    public BaseMapData setResultBoundAcc(String s)
    {
        hasResultBoundAcc = true;
        resultBoundAcc_ = s;
        return this;
    }

    /**
     * Writes fields in the same order and with the same has checks as getSerializedSize, so a size
     * computed just before matches what is written, as long as nothing changes in between.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro codedoutputstream) throws IOException
    {
        if(hasImgeExt())
        {
            codedoutputstream.t(1, getImgeExt());
        }
        Poi poi;
        for(Iterator<Poi> iterator = getPoiListList().iterator(); iterator.hasNext(); codedoutputstream.y(2, poi))
        {
            poi = iterator.next();
        }

        if(hasResultBound())
        {
            codedoutputstream.E(3, getResultBound());
        }
        if(hasResultBoundAcc())
        {
            codedoutputstream.E(4, getResultBoundAcc());
        }
        if(hasCityInfo())
        {
            codedoutputstream.y(5, getCityInfo());
        }
        if(hasMiniMapResultBound())
        {
            codedoutputstream.E(6, getMiniMapResultBound());
        }
        if(hasMiniMapShowNum())
        {
            codedoutputstream.w(7, getMiniMapShowNum());
        }
    }

    public static BaseMapData parseFrom(CodedInputStreamMicro codedinputstream)
            throws IOException
    {
        return (new BaseMapData()).mergeFrom(codedinputstream);
    }
}
