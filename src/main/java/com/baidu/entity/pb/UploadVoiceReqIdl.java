/*
 * Wraps an upload data request together with a cuid string and serializes the pair in the protobuf
 * wire format, embedding the request as a nested message. setData turns null into clearData, so a
 * raised has-flag always comes with a non-null message. isInitialized requires both fields and
 * also checks the nested request. mergeFrom reads tags until the input ends, building nested
 * requests as it goes.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UploadVoiceReqIdl extends MessageMicro {

    public static final int CUID_FIELD_NUMBER = 1;

    public static final int DATA_FIELD_NUMBER = 2;

    private String cuid_ = "";

    private boolean hasCuid;

    public String getCuid() {
        return cuid_;
    }

    public UploadVoiceReqIdl setCuid(String cuid) {
        hasCuid = true;
        cuid_ = cuid;
        return this;
    }

    public boolean hasCuid() {
        return hasCuid;
    }

    public UploadVoiceReqIdl clearCuid() {
        hasCuid = false;
        cuid_ = "";
        return this;
    }

    /**
     * Null whenever hasData is false, and getData then returns null, so check hasData first.
     */
    private UploadVoiceDataReq data_ = null;

    private boolean hasData;

    public UploadVoiceDataReq getData() {
        return data_;
    }

    /**
     * A null argument clears the field rather than storing null with the flag set.
     */
    public UploadVoiceReqIdl setData(UploadVoiceDataReq data) {
        if (data == null) {
            return clearData();
        }
        hasData = true;
        data_ = data;
        return this;
    }

    public boolean hasData() {
        return hasData;
    }

    public UploadVoiceReqIdl clearData() {
        hasData = false;
        data_ = null;
        return this;
    }

    public final UploadVoiceReqIdl clear() {
        clearCuid();
        clearData();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        if (!hasCuid) {
            return false;
        }

        if (!hasData) {
            return false;
        }

        // getData is non-null here because hasData is true, and the nested request must also have
        // its own required fields.
        if (!getData().isInitialized()) {
            return false;
        }

        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasCuid()) {
            size += CodedOutputStreamMicro.stringSize(CUID_FIELD_NUMBER, getCuid());
        }

        if (hasData()) {
            // messageSize counts the tag, a length prefix and the nested message's serialized
            // size.
            size += CodedOutputStreamMicro.messageSize(DATA_FIELD_NUMBER, getData());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasCuid()) {
            output.writeString(CUID_FIELD_NUMBER, getCuid());
        }

        if (hasData()) {
            output.writeMessage(DATA_FIELD_NUMBER, getData());
        }

    }

    @Override
    public UploadVoiceReqIdl mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setCuid(input.readString());
                    break;
                }
                case 18: {
                    // Each tag 18 builds a fresh request and replaces any earlier one instead of
                    // merging into it; readMessage reads the length-prefixed bytes into that
                    // request.
                    final UploadVoiceDataReq value = new UploadVoiceDataReq();

                    input.readMessage(value);
                    setData(value);
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            getSerializedSize();
        }
        return cachedSize;
    }

    public static UploadVoiceReqIdl parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        // Returns a new instance; the cast narrows the inherited mergeFrom result back to this
        // class.
        return (UploadVoiceReqIdl) new UploadVoiceReqIdl()
                .mergeFrom(data);
    }

    public static UploadVoiceReqIdl parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UploadVoiceReqIdl().mergeFrom(input);
    }

}
