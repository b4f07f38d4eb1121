/*
 * Wraps a repeated list of MGDataSet messages and an optional integer bzid, encoded in protobuf
 * wire format. mergeFrom appends each embedded data set and sets bzid. writeTo writes all data
 * sets and then bzid. getSerializedSize sums their sizes into cachedSize, which getCachedSize
 * computes on demand. isInitialized depends only on every data set being initialized.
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

public final class RouteBubbleInfo extends MessageMicro {
    /**
     * Begins as the shared immutable empty list. addMgDataSet swaps in an ArrayList on the first
     * non-null add.
     */
    private List<MGDataSet> mgDataSet_ = Collections.emptyList();
    private int bzid_ = 0;
    private boolean hasBzid;
    /**
     * A value of -1 means no size has been computed yet, and clear sets it back to -1.
     */
    private int cachedSize = -1;

    public static final int MG_DATA_SET_FIELD_NUMBER = 1;
    public static final int BZID_FIELD_NUMBER = 2;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RouteBubbleInfo clear() {
        clearMgDataSet();
        clearBzid();
        this.cachedSize = -1;
        return this;
    }

    public static RouteBubbleInfo parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new RouteBubbleInfo().mergeFrom(reader);
    }

    @Override
    public RouteBubbleInfo mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int i = reader.readTag();
            // Data sets accumulate across merges, while a later bzid replaces an earlier one.
            switch (i) {
                case 0:
                    return this;
                // Catches every tag without its own case. A false result from parseUnknownField
                // ends parsing.
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1, length-delimited. Each occurrence is read into a fresh
                // MGDataSet and appended.
                case 10:
                    MGDataSet dataSet = new MGDataSet();
                    reader.readMessage(dataSet);
                    addMgDataSet(dataSet);
                    break;
                // Tag 16 is field 2 as a varint.
                case 16:
                    setBzid(reader.readInt32());
                    break;
            }
        }
    }


    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        Iterator iterator = getMgDataSetList().iterator();
        while (iterator.hasNext()) {
            MGDataSet dataSet = (MGDataSet) iterator.next();
            writer.writeMessage(1, dataSet);
        }
        if (hasBzid()) {
            writer.writeInt32(2, getBzid());
        }
    }

    public static RouteBubbleInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (RouteBubbleInfo) new RouteBubbleInfo().mergeFrom(data);
    }

    public RouteBubbleInfo addMgDataSet(MGDataSet dataSet) {
        // Null is ignored without error, so the list never holds null elements.
        if (dataSet == null) {
            return this;
        }
        if (this.mgDataSet_.isEmpty()) {
            this.mgDataSet_ = new ArrayList();
        }
        this.mgDataSet_.add(dataSet);
        return this;
    }

    public RouteBubbleInfo setMgDataSet(int index, MGDataSet dataSet) {
        // A null argument leaves the element unchanged. A non-null one replaces the element at an
        // index that must already exist.
        if (dataSet == null) {
            return this;
        }
        this.mgDataSet_.set(index, dataSet);
        return this;
    }

    public int getMgDataSetCount() {
        return this.mgDataSet_.size();
    }

    public MGDataSet getMgDataSet(int index) {
        return this.mgDataSet_.get(index);
    }

    /**
     * Returns the live list, which stays immutable while no data set has been added.
     */
    public List<MGDataSet> getMgDataSetList() {
        return this.mgDataSet_;
    }

    public RouteBubbleInfo clearMgDataSet() {
        this.mgDataSet_ = Collections.emptyList();
        return this;
    }

    public RouteBubbleInfo setBzid(int bzid) {
        this.hasBzid = true;
        this.bzid_ = bzid;
        return this;
    }

    public RouteBubbleInfo clearBzid() {
        this.hasBzid = false;
        this.bzid_ = 0;
        return this;
    }

    public int getBzid() {
        return this.bzid_;
    }

    public boolean hasBzid() {
        return this.hasBzid;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        Iterator iterator = getMgDataSetList().iterator();
        while (iterator.hasNext()) {
            MGDataSet dataSet = (MGDataSet) iterator.next();
            // computeMessageSize includes the tag, the length prefix and the body of each data
            // set.
            i += CodedOutputStreamMicro.computeMessageSize(1, dataSet);
        }
        if (hasBzid()) {
            i += CodedOutputStreamMicro.computeInt32Size(2, getBzid());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        // An empty list passes, since there is nothing to check.
        Iterator iterator = getMgDataSetList().iterator();
        while (iterator.hasNext()) {
            MGDataSet dataSet = (MGDataSet) iterator.next();
            if (!dataSet.isInitialized()) {
                return false;
            }
        }
        return true;
    }
}
