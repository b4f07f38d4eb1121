/*
 * Wraps a QuitGroupDataReq at field 2 together with a string at field 1 and converts the pair to
 * and from the protobuf-micro wire format. The nested message is sized with computeMessageSize and
 * written with writeMessage, so its own size and write logic run inside this message's. mergeFrom
 * builds a new QuitGroupDataReq for each field-2 entry and installs it through setData.
 * isInitialized checks this message's two flags and then the nested message's own.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QuitGroupReqIdl extends MessageMicro {
    public static final int CUID_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;

    private boolean hasCuid;
    private String cuid_;

    private boolean hasData;
    private QuitGroupDataReq data_;

    /**
     * -1 until getSerializedSize runs; setters do not reset it.
     */
    private int cachedSize;

    public QuitGroupReqIdl() {
        this.cuid_ = "";

        this.data_ = null;

        this.cachedSize = -1;
    }

    public static QuitGroupReqIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (QuitGroupReqIdl) new QuitGroupReqIdl()
                .mergeFrom(data);
    }

    public static QuitGroupReqIdl parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QuitGroupReqIdl().mergeFrom(in);
    }

    public final QuitGroupReqIdl clear() {
        clearCuid();
        clearData();
        this.cachedSize = -1;
        return this;
    }

    public QuitGroupReqIdl clearCuid() {
        hasCuid = false;
        this.cuid_ = "";
        return this;
    }

    public QuitGroupReqIdl clearData() {
        hasData = false;
        this.data_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public String getCuid() {
        return this.cuid_;
    }

    public QuitGroupDataReq getData() {
        return this.data_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasCuid())
            size = CodedOutputStreamMicro.computeStringSize(1, getCuid());
        if (hasData())
            size += CodedOutputStreamMicro.computeMessageSize(2, getData());
        this.cachedSize = size;
        return size;
    }

    public boolean hasCuid() {
        return this.hasCuid;
    }

    public boolean hasData() {
        return this.hasData;
    }

    public final boolean isInitialized() {
        if (!this.hasCuid)
            return false;
        if (!this.hasData)
            return false;
        // getData is non-null at this point, because setData never stores null with the flag
        // raised. The nested check requires its group id to be set.
        if (!getData().isInitialized())
            return false;
        return true;
    }

    @Override
    public QuitGroupReqIdl mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            if (tag == 10) {
                setCuid(in.readString());
            } else if (tag == 18) {
                // Each field-2 entry yields a new nested object, so the last one read replaces any
                // earlier one.
                QuitGroupDataReq data = new QuitGroupDataReq();
                in.readMessage(data);
                setData(data);
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QuitGroupReqIdl setCuid(String cuid) {
        this.hasCuid = true;
        this.cuid_ = cuid;
        return this;
    }

    public QuitGroupReqIdl setData(QuitGroupDataReq data) {
        // Null clears the field, keeping hasData tied to a non-null data_.
        if (data == null)
            return clearData();
        this.hasData = true;
        this.data_ = data;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        if (hasCuid())
            out.writeString(1, getCuid());
        if (hasData())
            out.writeMessage(2, getData());
    }
}
