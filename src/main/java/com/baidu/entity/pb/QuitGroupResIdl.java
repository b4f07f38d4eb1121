/*
 * Carries one optional nested QuitGroupError at field 1 and converts it to and from the
 * protobuf-micro wire format. setError stores the nested message and raises its flag, while a null
 * argument or clearError drops both. Size and output include the field only when it is flagged.
 * isInitialized needs the error present, with both its code and its message set.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QuitGroupResIdl extends MessageMicro {
    public static final int ERROR_FIELD_NUMBER = 1;

    private boolean hasError;
    private QuitGroupError error_;

    /**
     * -1 until getSerializedSize runs; setters leave it unchanged.
     */
    private int cachedSize;

    public QuitGroupResIdl() {
        this.error_ = null;

        this.cachedSize = -1;
    }

    public static QuitGroupResIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (QuitGroupResIdl) new QuitGroupResIdl()
                .mergeFrom(data);
    }

    public static QuitGroupResIdl parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QuitGroupResIdl().mergeFrom(in);
    }

    public final QuitGroupResIdl clear() {
        clearError();
        this.cachedSize = -1;
        return this;
    }

    public QuitGroupResIdl clearError() {
        hasError = false;
        this.error_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public QuitGroupError getError() {
        return this.error_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Example: a nested error of errnum 5 and errmsg "ok" is 6 bytes, so adding the tag byte
        // and a one-byte length prefix gives 8.
        if (hasError())
            size = CodedOutputStreamMicro.computeMessageSize(1, getError());
        this.cachedSize = size;
        return size;
    }

    public boolean hasError() {
        return this.hasError;
    }

    public final boolean isInitialized() {
        if (!this.hasError)
            return false;
        if (!getError().isInitialized())
            return false;
        return true;
    }

    @Override
    public QuitGroupResIdl mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            if (tag == 0)
                break;
            // Tag 10 is field 1 length-delimited. Each occurrence builds a new QuitGroupError, so
            // the last one read wins.
            if (tag == 10) {
                QuitGroupError error = new QuitGroupError();
                in.readMessage(error);
                setError(error);
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QuitGroupResIdl setError(QuitGroupError error) {
        if (error == null)
            return clearError();
        this.hasError = true;
        this.error_ = error;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro out) throws IOException {
        if (hasError())
            out.writeMessage(1, getError());
    }
}
