/*
 * Holds a repeated list of MGData messages (field 1) and one optional byte string for the route
 * md5 sum (field 2). The list starts as an immutable empty list and is swapped for an ArrayList on
 * the first add. mergeFrom appends each embedded message as it arrives, and getSerializedSize and
 * writeTo emit every list element before the optional byte string. isInitialized is true only when
 * each contained MGData reports itself initialized.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MGDataSet extends MessageMicro {
    public static final int DATAS_FIELD_NUMBER = 1;
    public static final int ROUTE_MD5SUM_FIELD_NUMBER = 2;
    private boolean hasRouteMd5Sum;
    /**
     * Shared empty list until addDatas replaces it; it cannot be added to directly, so elements go
     * through addDatas.
     */
    private List<MGData> datas_ = Collections.emptyList();
    private ByteStringMicro routeMd5Sum_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static MGDataSet parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (MGDataSet) new MGDataSet().mergeFrom(bytes);
    }

    /**
     * Null values are ignored. The emptiness check swaps the immutable empty list for an ArrayList
     * on first use, and because clearDatas puts the empty list back, the swap happens again after
     * a clear.
     */
    public MGDataSet addDatas(MGData value) {
        if (value == null) {
            return this;
        }
        if (this.datas_.isEmpty()) {
            this.datas_ = new ArrayList();
        }
        this.datas_.add(value);
        return this;
    }

    public final MGDataSet clear() {
        clearDatas();
        clearRouteMd5Sum();
        this.cachedSize = -1;
        return this;
    }

    public MGDataSet clearDatas() {
        // A repeated field has no has-flag; an empty list is what counts as unset.
        this.datas_ = Collections.emptyList();
        return this;
    }

    public MGDataSet clearRouteMd5Sum() {
        this.hasRouteMd5Sum = false;
        this.routeMd5Sum_ = ByteStringMicro.EMPTY;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public MGData getDatas(int index) {
        return this.datas_.get(index);
    }

    public int getDatasCount() {
        return this.datas_.size();
    }

    /**
     * Returns the backing list itself, so changes made through it show up in the count and in the
     * output.
     */
    public List<MGData> getDatasList() {
        return this.datas_;
    }

    public ByteStringMicro getRouteMd5Sum() {
        return this.routeMd5Sum_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (MGData data : getDatasList()) {
            // Each element contributes its own tag, length prefix and body; an empty list adds
            // nothing.
            size += CodedOutputStreamMicro.computeMessageSize(1, data) + 0;
        }
        if (hasRouteMd5Sum()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getRouteMd5Sum());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasRouteMd5Sum() {
        return this.hasRouteMd5Sum;
    }

    public final boolean isInitialized() {
        for (MGData data : getDatasList()) {
            if (!data.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public MGDataSet mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited: a new MGData is filled from the embedded bytes
            // and appended, so repeated entries accumulate in arrival order.
            if (tag == 10) {
                MGData value = new MGData();
                input.readMessage(value);
                addDatas(value);
            } else if (tag != 18) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                setRouteMd5Sum(input.readBytes());
            }
        }
    }

    /**
     * Replaces an existing element, so the index must already lie within the list and this never
     * grows it; a null value is ignored.
     */
    public MGDataSet setDatas(int index, MGData value) {
        if (value == null) {
            return this;
        }
        this.datas_.set(index, value);
        return this;
    }

    public MGDataSet setRouteMd5Sum(ByteStringMicro value) {
        this.hasRouteMd5Sum = true;
        this.routeMd5Sum_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (MGData data : getDatasList()) {
            output.writeMessage(1, data);
        }
        if (hasRouteMd5Sum()) {
            output.writeBytes(2, getRouteMd5Sum());
        }
    }

    public static MGDataSet parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MGDataSet().mergeFrom(input);
    }
}
