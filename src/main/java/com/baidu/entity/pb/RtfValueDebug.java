/*
 * Holds a repeated list of doubles under field 1 of a protobuf-micro message, and converts it to
 * and from the wire form. Values are appended by addRtfValueSet, either called directly or by
 * mergeFrom for each matching tag while parsing. getSerializedSize and writeTo both walk the same
 * list. getSerializedSize also stores its total in cachedSize, which getCachedSize returns.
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

public final class RtfValueDebug extends MessageMicro {
    
    public static final int RTF_VALUE_SET_FIELD_NUMBER = 1;
    
    /**
     * Starts as the shared immutable empty list. The first add swaps in an ArrayList, and
     * clearRtfValueSet puts the empty list back.
     */
    private List<Double> rtfValueSet_ = Collections.<Double>emptyList();
    
    /**
     * -1 means no size is stored yet. getSerializedSize overwrites it on every run, and clear
     * resets it.
     */
    private int cachedSize = -1;
    
    public static RtfValueDebug parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (RtfValueDebug)(new RtfValueDebug().mergeFrom(data));
    }
    
    public RtfValueDebug addRtfValueSet(double value) {
        // The shared empty list cannot be appended to, so a writable list is created whenever the
        // list is empty at the time of an add.
        if (rtfValueSet_.isEmpty()) {
            rtfValueSet_ = new ArrayList<Double>();
        }
        rtfValueSet_.add(Double.valueOf(value));
        return this;
    }
    
    public final RtfValueDebug clear() {
        clearRtfValueSet();
        cachedSize = -1;
        return this;
    }
    
    public RtfValueDebug clearRtfValueSet() {
        rtfValueSet_ = Collections.<Double>emptyList();
        return this;
    }
    
    @Override
    public int getCachedSize()    {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        
        return cachedSize;
    }
    
    public double getRtfValueSet(int index) {
        return (rtfValueSet_.get(index)).doubleValue();
    }
    
    public int getRtfValueSetCount()   {
        return rtfValueSet_.size();
    }
    
    public List<Double> getRtfValueSetList()   {
        return rtfValueSet_;
    }
    
    @Override
    public int getSerializedSize()    {
        int size = 0;
        
        // Each value costs a fixed 8-byte double plus a one-byte tag, so three values give 3*8 +
        // 3*1 = 27 bytes.
        int tmpSize = 8 * getRtfValueSetList().size();
        size = tmpSize + getRtfValueSetList().size() * 1;
        cachedSize = size;
        
        return size;
    }
    
    public final boolean isInitialized()   {
        return true;
    }
    
    @Override
    public RtfValueDebug mergeFrom(CodedInputStreamMicro input) throws IOException {
        do{
            int tag = input.readTag();
            
            if (tag == 0) {
                return this;
            }else if (tag == 9) {
                addRtfValueSet(input.readDouble());
            }else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }while (true);
    }
    
    public RtfValueDebug setRtfValueSet(int index, double value) {
        rtfValueSet_.set(index, Double.valueOf(value));
        
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        Iterator<Double> iter = getRtfValueSetList().iterator();
        
        while (iter.hasNext()) {
            output.writeDouble(1, iter.next().doubleValue());
        }
    }
    
    public static RtfValueDebug parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new RtfValueDebug()).mergeFrom(input);
    }
}
