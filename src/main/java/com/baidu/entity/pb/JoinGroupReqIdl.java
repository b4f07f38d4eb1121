/*
 * Builds a request envelope that pairs a string cuid (field 1) with a nested JoinGroupDataReq
 * (field 2), and encodes or decodes it in protobuf wire format through MessageMicro. The nested
 * message is sized, written and read with computeMessageSize, writeMessage and readMessage, so it
 * travels as a length-delimited block inside this one. Presence flags gate every field. setData
 * treats null as a clear, so hasData is true only while data_ is non-null. isInitialized checks
 * both fields and then defers to the nested message.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JoinGroupReqIdl extends MessageMicro {

    public static final int CUID_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;
    private boolean hasCuid;
    private boolean hasData;
    private String cuid_ = "";
    /**
     * Null while unset, and getData returns null in that state, so check hasData first.
     */
    private JoinGroupDataReq data_ = null;
    private int cachedSize = -1;

    public static JoinGroupReqIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JoinGroupReqIdl) new JoinGroupReqIdl().mergeFrom(data);
    }

    public final JoinGroupReqIdl clear() {
        clearCuid();
        clearData();
        this.cachedSize = -1;
        return this;
    }

    public JoinGroupReqIdl clearCuid() {
        this.hasCuid = false;
        this.cuid_ = "";
        return this;
    }

    public JoinGroupReqIdl clearData() {
        this.hasData = false;
        this.data_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public String getCuid() {
        return this.cuid_;
    }

    public JoinGroupDataReq getData() {
        return this.data_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasCuid()) {
            size = 0 + CodedOutputStreamMicro.computeStringSize(1, getCuid());
        }
        if (hasData()) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // encoded size.
            size += CodedOutputStreamMicro.computeMessageSize(2, getData());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasCuid() {
        return this.hasCuid;
    }

    public boolean hasData() {
        return this.hasData;
    }

    /**
     * The request is complete only when cuid and data are both set and the nested request reports
     * itself complete. hasData is checked first, so getData is never null at the nested call.
     */
    public final boolean isInitialized() {
        if (!this.hasCuid) {
            return false;
        }
        if (!this.hasData) {
            return false;
        }
        if (getData().isInitialized()) {
            return true;
        }
        return false;
    }

    @Override
    public JoinGroupReqIdl mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. For field 2, a fresh
            // JoinGroupDataReq is filled and then replaces any earlier one, so a second occurrence
            // is not merged into the first.
            if (n == 10) {
                setCuid(codedInputReader.readString());
            } else if (n == 18) {
                JoinGroupDataReq joinGroupDataReq = new JoinGroupDataReq();
                codedInputReader.readMessage(joinGroupDataReq);
                setData(joinGroupDataReq);
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    public JoinGroupReqIdl setCuid(String cuid) {
        this.hasCuid = true;
        this.cuid_ = cuid;
        return this;
    }

    public JoinGroupReqIdl setData(JoinGroupDataReq joinGroupDataReq) {
        // Passing null clears the field instead of storing null with the flag raised.
        if (joinGroupDataReq == null) {
            return clearData();
        }
        this.hasData = true;
        this.data_ = joinGroupDataReq;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasCuid()) {
            codedOutputWriter.writeString(1, getCuid());
        }
        if (hasData()) {
            codedOutputWriter.writeMessage(2, getData());
        }
    }

    public static JoinGroupReqIdl parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new JoinGroupReqIdl().mergeFrom(codedInputReader);
    }
}
