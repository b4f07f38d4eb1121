/*
 * A protocol-buffer message made of an optional nested JCloudDataBase in field 1, a repeated list
 * of CloudDataDetails messages in field 2 and a raw bytes blob in field 3. mergeFrom reads each
 * nested message through readMessage into a fresh object, writeTo emits the fields in number order
 * with one entry per list element, and getSerializedSize sums the same pieces into cachedSize. The
 * list starts as a shared immutable empty list and is replaced by a mutable one on the first add.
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

public final class JCloudDataCom extends MessageMicro {
    public static final int DATA_BASE_FIELD_NUMBER = 1;
    private boolean hasDataBase;
    private JCloudDataBase dataBase_ = null;
    public static final int DATA_ARRAY_FIELD_NUMBER = 2;
    /**
     * Shared immutable empty list until addDataArray swaps in an ArrayList; changes made through
     * getDataArrayList fail while it is in this state.
     */
    private List<CloudDataDetails> dataArray_ = Collections.emptyList();
    public static final int DATA_DETAIL_FIELD_NUMBER = 3;
    private boolean hasDataDetail;
    private ByteStringMicro dataDetail_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static JCloudDataCom parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JCloudDataCom) new JCloudDataCom().mergeFrom(data);
    }

    public static JCloudDataCom parseFrom(CodedInputStreamMicro input) throws IOException {
        return new JCloudDataCom().mergeFrom(input);
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public JCloudDataCom mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Field 1 is replaced by a new object each time it appears, unlike field 2, which
                // accumulates.
                JCloudDataBase value = new JCloudDataBase();
                input.readMessage(value);
                setDataBase(value);
            } else if (tag == 18) {
                // Each tag 18 appends another element, so merging the same bytes twice doubles the
                // list rather than replacing it.
                CloudDataDetails value2 = new CloudDataDetails();
                input.readMessage(value2);
                addDataArray(value2);
            } else if (tag == 26) {
                setDataDetail(input.readBytes());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasDataBase()) {
            output.writeMessage(1, getDataBase());
        }
        // One field-2 record per element in list order; an empty list writes nothing.
        for (CloudDataDetails element : getDataArrayList()) {
            output.writeMessage(2, element);
        }
        if (hasDataDetail()) {
            output.writeBytes(3, getDataDetail());
        }
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        int size = hasDataBase() ? CodedOutputStreamMicro.computeMessageSize(1, getDataBase()) : 0;
        for (CloudDataDetails element : getDataArrayList()) {
            // Each element adds its own tag and length prefix, e.g. two elements of 5 body bytes
            // each add 2 × (1 + 1 + 5) = 14.
            size += CodedOutputStreamMicro.computeMessageSize(2, element);
        }
        if (hasDataDetail()) {
            size += CodedOutputStreamMicro.computeBytesSize(3, getDataDetail());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final JCloudDataCom clear() {
        clearDataBase();
        clearDataArray();
        clearDataDetail();
        this.cachedSize = -1;
        return this;
    }

    public boolean hasDataBase() {
        return this.hasDataBase;
    }

    public JCloudDataBase getDataBase() {
        return this.dataBase_;
    }

    public JCloudDataCom setDataBase(JCloudDataBase value) {
        if (value == null) {
            return clearDataBase();
        }
        this.hasDataBase = true;
        this.dataBase_ = value;
        return this;
    }

    public JCloudDataCom clearDataBase() {
        this.hasDataBase = false;
        this.dataBase_ = null;
        return this;
    }

    public List<CloudDataDetails> getDataArrayList() {
        // Returns the live internal list, so edits by the caller change this message; while the
        // list is empty it is the immutable one.
        return this.dataArray_;
    }

    public int getDataArrayCount() {
        return this.dataArray_.size();
    }

    public CloudDataDetails getDataArray(int index) {
        return this.dataArray_.get(index);
    }

    public JCloudDataCom setDataArray(int index, CloudDataDetails value) {
        // Null is ignored; the index must already exist in the list.
        if (value == null) {
            return this;
        }
        this.dataArray_.set(index, value);
        return this;
    }

    public JCloudDataCom addDataArray(CloudDataDetails value) {
        if (value == null) {
            return this;
        }
        // An empty list is always replaced by a new ArrayList, which turns the immutable initial
        // list into one that can grow.
        if (this.dataArray_.isEmpty()) {
            this.dataArray_ = new ArrayList<>();
        }
        this.dataArray_.add(value);
        return this;
    }

    public JCloudDataCom clearDataArray() {
        // Goes back to the shared empty list rather than emptying the old one, so a list
        // previously obtained from getDataArrayList keeps its elements.
        this.dataArray_ = Collections.emptyList();
        return this;
    }

    public boolean hasDataDetail() {
        return this.hasDataDetail;
    }

    public ByteStringMicro getDataDetail() {
        return this.dataDetail_;
    }

    public JCloudDataCom setDataDetail(ByteStringMicro value) {
        this.hasDataDetail = true;
        this.dataDetail_ = value;
        return this;
    }

    public JCloudDataCom clearDataDetail() {
        this.hasDataDetail = false;
        this.dataDetail_ = ByteStringMicro.EMPTY;
        return this;
    }
}
