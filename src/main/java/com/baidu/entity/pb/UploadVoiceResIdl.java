/*
 * Wraps an error part and a data reply as two nested protobuf messages under fields 1 and 2, and
 * converts the wrapper to and from the wire format. setError and setData treat null as a clear, so
 * a raised has-flag always means a non-null message. isInitialized demands both parts and then
 * asks each part to check its own required fields. mergeFrom builds a new nested message for each
 * tag it reads.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UploadVoiceResIdl extends MessageMicro {

    public static final int ERROR_FIELD_NUMBER = 1;

    public static final int DATA_FIELD_NUMBER = 2;

    /**
     * Null while hasError is false, so test hasError before using getError.
     */
    private UploadVoiceError error_ = null;

    private boolean hasError;

    public UploadVoiceError getError() {
        return error_;
    }

    public UploadVoiceResIdl setError(UploadVoiceError error) {
        if (error == null) {
            return clearError();
        }
        hasError = true;
        error_ = error;
        return this;
    }

    public boolean hasError() {
        return hasError;
    }

    public UploadVoiceResIdl clearError() {
        hasError = false;
        error_ = null;
        return this;
    }

    private UploadVoiceDataRes data_ = null;

    private boolean hasData;

    public UploadVoiceDataRes getData() {
        return data_;
    }

    public UploadVoiceResIdl setData(UploadVoiceDataRes data) {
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

    public UploadVoiceResIdl clearData() {
        hasData = false;
        data_ = null;
        return this;
    }

    public final UploadVoiceResIdl clear() {
        clearError();
        clearData();
        cachedSize = -1;
        return this;
    }

    /**
     * Both parts must be present: a reply holding only an error, or only data, reports false.
     */
    public final boolean isInitialized() {
        if (!hasError) {
            return false;
        }

        if (!hasData) {
            return false;
        }

        // These dereferences rely on the earlier flag checks and on the null handling in the
        // setters.
        if (!getError().isInitialized()) {
            return false;
        }

        if (!getData().isInitialized()) {
            return false;
        }

        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: if the error serializes to 6 bytes, its field takes 1 tag byte, 1 length byte
        // and the 6 bytes, 8 in all. An empty data reply adds 2 more, giving 10.
        int size = 0;
        if (hasError()) {
            size += CodedOutputStreamMicro.messageSize(ERROR_FIELD_NUMBER, getError());
        }

        if (hasData()) {
            size += CodedOutputStreamMicro.messageSize(DATA_FIELD_NUMBER, getData());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasError()) {
            output.writeMessage(ERROR_FIELD_NUMBER, getError());
        }

        if (hasData()) {
            output.writeMessage(DATA_FIELD_NUMBER, getData());
        }

    }

    @Override
    public UploadVoiceResIdl mergeFrom(final CodedInputStreamMicro input)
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
                    // A repeated tag 10 replaces the earlier error with a newly parsed one rather
                    // than merging the two.
                    final UploadVoiceError value = new UploadVoiceError();

                    input.readMessage(value);
                    setError(value);
                    break;
                }
                case 18: {
                    final UploadVoiceDataRes value = new UploadVoiceDataRes();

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

            // Only run to populate cachedSize.
            getSerializedSize();
        }
        return cachedSize;
    }

    public static UploadVoiceResIdl parseFrom(
            final byte[] data) throws InvalidProtocolBufferMicroException {
        // Each call parses into a new wrapper, so no state is shared between results.
        return (UploadVoiceResIdl) new UploadVoiceResIdl()
                .mergeFrom(data);
    }

    public static UploadVoiceResIdl parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UploadVoiceResIdl().mergeFrom(input);
    }

}
