/*
 * Holds a message with two repeated sub-message lists, selectors under field 1 and MG data under
 * field 2, and converts it to and from the protobuf wire format through the rc stream classes.
 * Parsing fills the lists through the add methods. getSerializedSize and writeTo walk the lists in
 * the same order, selectors first. The size pass stores its total in cachedSize, which
 * getCachedSize reuses until clear resets it to -1.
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

public final class BaseMapCard extends MessageMicro {

    /**
     * Both lists start as the shared immutable empty list, and the add methods swap in an
     * ArrayList before the first add, so the lists cannot be changed directly before something has
     * been added.
     */
    private List<MGData> mgDatas_;
    private List<Selector> selectors_;
    /**
     * -1 means no size has been computed yet, and getCachedSize treats any negative value as
     * missing.
     */
    private int cachedSize;
    public static final int SELECTORS_FIELD_NUMBER = 1;
    public static final int MG_DATAS_FIELD_NUMBER = 2;

    public BaseMapCard() {
        mgDatas_ = Collections.emptyList();
        selectors_ = Collections.emptyList();
        cachedSize = -1;
    }
    
    public static BaseMapCard parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return ((BaseMapCard) new BaseMapCard().mergeFrom(data));
    }

    /**
     * A null argument is dropped without change. The isEmpty test replaces the immutable empty
     * list, and also any emptied ArrayList, with a fresh ArrayList before adding.
     */
    public BaseMapCard addMgDatas(MGData data) {
        if(data == null)
        {
            return this;
        }
        if(mgDatas_.isEmpty())
        {
            mgDatas_ = new ArrayList<MGData>();
        }
        mgDatas_.add(data);
        return this;
    }

    public BaseMapCard addSelectors(Selector selector) {
        if(selector == null)
        {
            return this;
        }
        if(selectors_.isEmpty())
        {
            selectors_ = new ArrayList<Selector>();
        }
        selectors_.add(selector);
        return this;
    }

    /**
     * clearSelectors and clearMgDatas leave cachedSize as it is; only clear also resets it to -1.
     */
    public final BaseMapCard clear() {
        clearSelectors();
        clearMgDatas();
        cachedSize = -1;
        return this;
    }

    public BaseMapCard clearMgDatas() {
        mgDatas_ = Collections.emptyList();
        return this;
    }

    public BaseMapCard clearSelectors() {
        selectors_ = Collections.emptyList();
        return this;
    }

    /**
     * Returns the total stored by the last getSerializedSize call, running that call first if none
     * is stored, so the result does not reflect list changes made since then.
     */
    @Override
    public int getCachedSize() {
        if(cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public MGData getMgDatas(int index) {
        return mgDatas_.get(index);
    }

    public int getMgDatasCount() {
        return mgDatas_.size();
    }

    public List<MGData> getMgDatasList() {
        return mgDatas_;
    }

    public Selector getSelectors(int index) {
        return selectors_.get(index);
    }

    public int getSelectorsCount() {
        return selectors_.size();
    }

    public List<Selector> getSelectorsList() {
        return selectors_;
    }

    /**
     * In each loop the element is fetched in the body and its term is added in the update clause,
     * as the value CodedOutputStreamMicro.i gives for field number 1 or 2 and that element. Empty
     * lists add nothing, so an empty card measures 0.
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        Selector selector;
        for(Iterator<Selector> iterator = getSelectorsList().iterator(); iterator.hasNext(); size += CodedOutputStreamMicro.i(1, selector))
        {
            selector = iterator.next();
        }

        MGData data;
        for(Iterator<MGData> iterator1 = getMgDatasList().iterator(); iterator1.hasNext(); size += CodedOutputStreamMicro.i(2, data))
        {
            data = iterator1.next();
        }

        cachedSize = size;
        return size;
    }

    /**
     * Only the MGData entries are checked; selectors are not consulted, and a card with no MG data
     * returns true.
     */
    public final boolean isInitialized() {
        MGData data;
        for(Iterator<MGData> iterator = getMgDatasList().iterator(); iterator.hasNext();)
        {
            data = iterator.next();
            if(!data.isInitialized())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Tags follow the protobuf rule field number shifted left 3 bits, OR wire type: 10 is 1<<3|2
     * and 18 is 2<<3|2, both length-delimited. A value of 0 ends the loop. Each match creates a
     * fresh sub-message, fills it through e and appends it, so merging into a non-empty card adds
     * to its lists rather than replacing them. Any other tag goes to parseUnknownField, and a
     * false result ends the loop.
     */
    @Override
    public BaseMapCard mergeFrom(CodedInputStreamMicro codedinputstream) throws IOException {
        do {
            int i;
            i = codedinputstream.n();
            if (i == 0)
            {
                break;
            }
            if(i == 10)
            {
                Selector selector = new Selector();
                codedinputstream.e(selector);
                addSelectors(selector);
            }
            else
            if(i == 18)
            {
                MGData data = new MGData();
                codedinputstream.e(data);
                addMgDatas(data);
            }
            else if(!parseUnknownField(codedinputstream, i))
            {
                break;
            }
        } while(true);
        return this;
    }

    /**
     * A null argument is ignored. The index must lie below getMgDatasCount, otherwise List.set
     * throws; this includes every index while the list is still the empty one.
     */
    public BaseMapCard setMgDatas(int index, MGData data) {
        if (data == null) {
            return this;
        }
        mgDatas_.set(index, data);
        return this;
    }

    public BaseMapCard setSelectors(int index, Selector selector) {
        if (selector == null) {
            return this;
        }
        selectors_.set(index, selector);
        return this;
    }


    /**
     * Writes selectors under field 1 and then MG data under field 2, the same numbers and order
     * used by getSerializedSize and expected by mergeFrom's tags 10 and 18.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro codedoutputstream) throws IOException {
        Selector selector;
        for(Iterator<Selector> iterator = getSelectorsList().iterator(); iterator.hasNext(); codedoutputstream.y(1, selector))
        {
            selector = iterator.next();
        }

        MGData data;
        for(Iterator<MGData> iterator1 = getMgDatasList().iterator(); iterator1.hasNext(); codedoutputstream.y(2, data))
        {
            data = iterator1.next();
        }
    }

    public static BaseMapCard parseFrom(CodedInputStreamMicro codedinputstream)
            throws IOException
    {
        return (new BaseMapCard()).mergeFrom(codedinputstream);
    }

    
}
