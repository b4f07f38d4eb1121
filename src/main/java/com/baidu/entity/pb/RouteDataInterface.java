/*
 * Wraps a single optional byte-string payload as a protobuf message with field 1. Reading, writing
 * and sizing all check the has flag set by setData, so an unset payload produces zero bytes. The
 * computed size is cached for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RouteDataInterface extends MessageMicro {
    /**
     * Holds ByteStringMicro.EMPTY whenever no payload is set, so getData never returns null after
     * clearData.
     */
    private ByteStringMicro data_ = ByteStringMicro.EMPTY;
    private boolean hasData;
    /**
     * A value of -1 means getCachedSize must compute the size before returning it.
     */
    private int cachedSize = -1;

    public static final int DATA_FIELD_NUMBER = 1;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RouteDataInterface clear() {
        clearData();
        this.cachedSize = -1;
        return this;
    }


    @Override
    public RouteDataInterface mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int i = reader.readTag();
            switch (i) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited, and a later occurrence replaces the earlier
                // payload.
                case 10:
                    setData(reader.readBytes());
                    break;
                // Any other tag goes to parseUnknownField, and a false result ends parsing with
                // what was read.
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
            }
        }
    }


    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        if (hasData()) {
            writer.writeBytes(1, getData());
        }
    }

    public static RouteDataInterface parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new RouteDataInterface().mergeFrom(reader);
    }

    public static RouteDataInterface parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException {
        // Delegates to the inherited byte-array mergeFrom and casts the result back to this type.
        return (RouteDataInterface) new RouteDataInterface().mergeFrom(bytes);
    }

    public RouteDataInterface setData(ByteStringMicro data) {
        this.hasData = true;
        this.data_ = data;
        return this;
    }

    public RouteDataInterface clearData() {
        this.hasData = false;
        this.data_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getData() {
        return this.data_;
    }

    public boolean hasData() {
        return this.hasData;
    }

    @Override
    public int getSerializedSize() {
        // Stays 0 when no payload is set, so an empty message serializes to zero bytes.
        int i = 0;
        if (hasData()) {
            i = CodedOutputStreamMicro.computeBytesSize(1, getData());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        return true;
    }
}
