/*
 * Holds a two-field protobuf-micro message and converts it to and from the wire format: a string
 * at field 1 and a nested QueryGroupDataReq at field 2. Each value is paired with a has-flag.
 * Setters raise the flag, and clear methods lower it and restore the default. Only flagged fields
 * are counted by getSerializedSize and emitted by writeTo, and both walk the fields in
 * field-number order. mergeFrom reads tags until the end of input and passes known tags to the
 * setters.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class QueryGroupQueryGroupInfoReqIdl extends
        MessageMicro {
    public static final int CUID_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 2;

    private boolean hasData;
    private boolean hasCuid;
    private String cuid_;

    private QueryGroupDataReq data_;
    /**
     * Byte count from the last getSerializedSize call, or -1 when none has been computed yet;
     * setters do not reset it, so it reflects the state at the time it was last computed.
     */
    private int cachedSize;

    public QueryGroupQueryGroupInfoReqIdl() {
        this.cuid_ = "";
        this.data_ = null;
        this.cachedSize = -1;
    }

    public static QueryGroupQueryGroupInfoReqIdl parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // Delegates to the inherited byte-array merge and casts its result back to this type.
        return (QueryGroupQueryGroupInfoReqIdl) new QueryGroupQueryGroupInfoReqIdl()
                .mergeFrom(data);
    }

    public static QueryGroupQueryGroupInfoReqIdl parseFrom(CodedInputStreamMicro in)
            throws IOException {
        return new QueryGroupQueryGroupInfoReqIdl().mergeFrom(in);
    }

    public final QueryGroupQueryGroupInfoReqIdl clear() {
        clearCuid();
        clearData();
        this.cachedSize = -1;
        return this;
    }

    public QueryGroupQueryGroupInfoReqIdl clearCuid() {
        hasCuid = false;
        this.cuid_ = "";
        return this;
    }

    public QueryGroupQueryGroupInfoReqIdl clearData() {
        hasData = false;
        this.data_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        // A negative value means no size has been computed, so the size is worked out and stored
        // before it is returned.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public String getCuid() {
        return this.cuid_;
    }

    public QueryGroupDataReq getData() {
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

    /**
     * Requires both fields to be flagged; unlike QuitGroupReqIdl, it does not also check the
     * nested message's own initialization.
     */
    public final boolean isInitialized() {
        if (!this.hasCuid)
            return false;
        if (!this.hasData)
            return false;
        return true;
    }

    @Override
    public QueryGroupQueryGroupInfoReqIdl mergeFrom(CodedInputStreamMicro in)
            throws IOException {
        while (true) {
            int tag = in.readTag();
            // readTag yields 0 at the end of input, which ends the loop normally.
            if (tag == 0)
                break;
            // Tag 10 is (1 << 3) | 2, field 1 with wire type 2 (length-delimited); tag 18 below is
            // (2 << 3) | 2, field 2 length-delimited.
            if (tag == 10) {
                setCuid(in.readString());
            } else if (tag == 18) {
                // A fresh nested message is filled and installed each time, so a second field-2
                // entry replaces the earlier one instead of merging into it.
                QueryGroupDataReq data = new QueryGroupDataReq();
                in.readMessage(data);
                setData(data);
            } else if (!parseUnknownField(in, tag)) {
                break;
            }
        }
        return this;
    }

    public QueryGroupQueryGroupInfoReqIdl setCuid(String cuid) {
        this.hasCuid = true;
        this.cuid_ = cuid;
        return this;
    }

    public QueryGroupQueryGroupInfoReqIdl setData(
            QueryGroupDataReq data) {
        // Passing null clears the field, so hasData is true only while data_ is non-null.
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
