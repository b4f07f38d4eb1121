/*
 * Holds a protocol buffer message whose only field is a repeated string, field 1, kept as an
 * ordered list. The list starts as the immutable empty list and becomes an ArrayList on the first
 * add. mergeFrom appends each field-1 string in the order it is read, and writeTo emits one entry
 * per element. getSerializedSize adds up the element sizes and stores the total for getCachedSize.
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

public final class PoiTags extends MessageMicro {
    public static final int CONTENT_TAG_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    /**
     * getContentTagList returns this list itself rather than a copy.
     */
    private List<String> contentTag_ = Collections.emptyList();

    public static PoiTags parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PoiTags) new PoiTags().mergeFrom(data);
    }

    public static PoiTags parseFrom(CodedInputStreamMicro input) throws IOException {
        return new PoiTags().mergeFrom(input);
    }

    public PoiTags addContentTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The shared empty list cannot be added to, so the first add swaps in a fresh ArrayList;
        // clearContentTag puts the empty list back.
        if (this.contentTag_.isEmpty()) {
            this.contentTag_ = new ArrayList();
        }
        this.contentTag_.add(value);
        return this;
    }

    public final PoiTags clear() {
        clearContentTag();
        this.cachedSize = -1;
        return this;
    }

    public PoiTags clearContentTag() {
        this.contentTag_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public String getContentTag(int index) {
        return this.contentTag_.get(index);
    }

    public int getContentTagCount() {
        return this.contentTag_.size();
    }

    public List<String> getContentTagList() {
        return this.contentTag_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (String element : getContentTagList()) {
            size += CodedOutputStreamMicro.computeStringSizeNoTag(element);
        }
        // Each element also needs one tag byte, because tag 10 fits in a single varint byte. For
        // ["ab", "c"] the sum is (1+2) + (1+1) = 5, and the total is 5 + 2 = 7.
        int totalSize = size + (getContentTagList().size() * 1);
        this.cachedSize = totalSize;
        return totalSize;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public PoiTags mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; every occurrence is appended, so merging two
            // inputs keeps the strings from both in order.
            if (tag == 10) {
                addContentTag(input.readString());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Only replaces an existing entry: the index must be below getContentTagCount, and a null
     * value is refused before the list is touched.
     */
    public PoiTags setContentTag(int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contentTag_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (String element : getContentTagList()) {
            output.writeString(1, element);
        }
    }
}
