/*
 * Holds a repeated list of strings under field 1 and converts it to and from the protobuf wire
 * format. The list starts as the shared empty list and becomes an ArrayList on the first add.
 * mergeFrom appends each string in input order, getSerializedSize and writeTo both walk the list,
 * and cachedSize keeps the last computed size.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DynamicCardContent extends MessageMicro {
    public static final int DYNAMIC_RESPONSE_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    private List<String> dynamicResponse_ = Collections.emptyList();

    public static DynamicCardContent parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DynamicCardContent) new DynamicCardContent().mergeFrom(data);
    }

    /**
     * A null string is rejected with NullPointerException, not skipped as in the nested-message
     * lists of DynamicBoard; setDynamicResponse does the same.
     */
    public DynamicCardContent addDynamicResponse(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (this.dynamicResponse_.isEmpty()) {
            this.dynamicResponse_ = new ArrayList<>();
        }
        this.dynamicResponse_.add(value);
        return this;
    }

    public final DynamicCardContent clear() {
        clearDynamicResponse();
        this.cachedSize = -1;
        return this;
    }

    public DynamicCardContent clearDynamicResponse() {
        this.dynamicResponse_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public String getDynamicResponse(int index) {
        return this.dynamicResponse_.get(index);
    }

    public int getDynamicResponseCount() {
        return this.dynamicResponse_.size();
    }

    public List<String> getDynamicResponseList() {
        return this.dynamicResponse_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (String response : getDynamicResponseList()) {
            // Counts each entry's length varint plus its UTF-8 bytes. For example, "ab" and "xyz"
            // give 1+2 and 1+3, so 7.
            size += CodedOutputStreamMicro.computeStringSizeNoTag(response);
        }
        // one tag byte per entry
        int size2 = 0 + size + (getDynamicResponseList().size() * 1);
        // Tag 10 is below 128, so each entry's tag fits in the single byte counted above; the
        // two-string example totals 7 + 2 = 9.
        this.cachedSize = size2;
        return size2;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DynamicCardContent mergeFrom(CodedInputStreamMicro codedReader) throws IOException {
        while (true) {
            int tag = codedReader.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 as a length-delimited string. Every occurrence appends, so duplicate
            // strings are kept.
            if (tag == 10) {
                addDynamicResponse(codedReader.readString());
            } else if (!parseUnknownField(codedReader, tag)) {
                return this;
            }
        }
    }

    /**
     * Replaces an existing entry. The index must already be in the list, so this cannot add one.
     */
    public DynamicCardContent setDynamicResponse(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.dynamicResponse_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedWriter) throws IOException {
        for (String response : getDynamicResponseList()) {
            codedWriter.writeString(1, response);
        }
    }

    public static DynamicCardContent parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new DynamicCardContent().mergeFrom(reader);
    }
}
