package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteData;
import rc.CodedReader;
import rc.CodedWriter;
import rc.TypeAttrAdapter;

public final class RouteDataInterface extends TypeAttrAdapter {
    private ByteData data_ = ByteData.EMPTY;
    private boolean hasData;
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
    public RouteDataInterface mergeFrom(CodedReader reader) throws IOException {
        while (true) {
            int i = reader.readTag();
            switch (i) {
                case 0:
                    return this;
                case 10:
                    setData(reader.readBytes());
                    break;
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
            }
        }
    }


    @Override
    public void writeTo(CodedWriter writer) throws IOException {
        if (hasData()) {
            writer.writeBytes(1, getData());
        }
    }

    public static RouteDataInterface parseFrom(CodedReader reader) throws IOException {
        return new RouteDataInterface().mergeFrom(reader);
    }

    public static RouteDataInterface parseFrom(byte[] bytes)
            throws InvalidProtocolBufferMicroException {
        return (RouteDataInterface) new RouteDataInterface().mergeFrom(bytes);
    }

    public RouteDataInterface setData(ByteData data) {
        this.hasData = true;
        this.data_ = data;
        return this;
    }

    public RouteDataInterface clearData() {
        this.hasData = false;
        this.data_ = ByteData.EMPTY;
        return this;
    }

    public ByteData getData() {
        return this.data_;
    }

    public boolean hasData() {
        return this.hasData;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        if (hasData()) {
            i = CodedWriter.computeBytesSize(1, getData());
        }
        this.cachedSize = i;
        return i;
    }

    public final boolean isInitialized() {
        return true;
    }
}
