/*
 * Wraps a single JoinGroupMsgError as field 1 of a response and moves it to and from protobuf wire
 * format through MessageMicro. The error travels as a length-delimited nested message.
 * getSerializedSize sizes it with computeMessageSize, writeTo emits it with writeMessage, and
 * mergeFrom reads tag 10 into a new JoinGroupMsgError. setError with null clears the field. The
 * response is complete only when the error is present and is itself complete.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JoinGroupResIdl extends MessageMicro {

    public static final int ERROR_FIELD_NUMBER = 1;
    private boolean hasError;
    private JoinGroupMsgError error_ = null;
    private int cachedSize = -1;

    public static JoinGroupResIdl parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JoinGroupResIdl) new JoinGroupResIdl().mergeFrom(data);
    }

    public final JoinGroupResIdl clear() {
        clearError();
        this.cachedSize = -1;
        return this;
    }

    public JoinGroupResIdl clearError() {
        this.hasError = false;
        this.error_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public JoinGroupMsgError getError() {
        return this.error_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasError()) {
            // Example: an error with errnum 5 and errmsg "ok" encodes to 6 bytes, so this adds a
            // tag byte and a length byte, for 8 in all.
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getError());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasError() {
        return this.hasError;
    }

    /**
     * An absent error makes the response incomplete, and a present one must also carry both errnum
     * and errmsg.
     */
    public final boolean isInitialized() {
        if (!this.hasError) {
            return false;
        }
        if (getError().isInitialized()) {
            return true;
        }
        return false;
    }

    @Override
    public JoinGroupResIdl mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            if (n == 10) {
                // Each occurrence of field 1 is parsed into its own object and replaces the
                // previous error rather than merging with it.
                JoinGroupMsgError joinGroupMsgError = new JoinGroupMsgError();
                codedInputReader.readMessage(joinGroupMsgError);
                setError(joinGroupMsgError);
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    public JoinGroupResIdl setError(JoinGroupMsgError joinGroupMsgError) {
        if (joinGroupMsgError == null) {
            return clearError();
        }
        this.hasError = true;
        this.error_ = joinGroupMsgError;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasError()) {
            codedOutputWriter.writeMessage(1, getError());
        }
    }

    public static JoinGroupResIdl parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new JoinGroupResIdl().mergeFrom(codedInputReader);
    }
}
