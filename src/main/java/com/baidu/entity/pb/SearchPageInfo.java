/*
 * Holds a repeated list of SearchCategoryItem messages as protobuf field 1 and converts it to and
 * from its wire form. mergeFrom reads each length-delimited entry and appends it through
 * addSearchCategoryList. writeTo emits the entries in list order. getSerializedSize sums the
 * encoded entry sizes into cachedSize, which getCachedSize reuses and clear resets.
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

public final class SearchPageInfo extends MessageMicro {
    public static final int SEARCH_CATEGORY_LIST_FIELD_NUMBER = 1;
    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it in and clear puts -1 back.
     */
    private int cachedSize = -1;
    /**
     * Starts as the shared immutable empty list, so the first add has to swap in a mutable
     * ArrayList.
     */
    private List<SearchCategoryItem> searchCategoryList_ = Collections.emptyList();

    public static SearchPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (SearchPageInfo) new SearchPageInfo().mergeFrom(data);
    }

    @Override
    public SearchPageInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Reads tags until the stream ends with tag 0; entries are appended, so merging into a
        // non-empty message keeps the old entries ahead of the new ones.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // field 1, length-delimited
                if (tag == 10) {
                    SearchCategoryItem value = new SearchCategoryItem();
                    input.readMessage(value);
                    addSearchCategoryList(value);
                } else if (!parseUnknownField(input, tag)) {
                    // When parseUnknownField reports false for an unrecognized tag, parsing stops
                    // and the message read so far is returned.
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public SearchPageInfo addSearchCategoryList(SearchCategoryItem value) {
        // Null entries are dropped rather than stored.
        if (value == null) {
            return this;
        }
        if (this.searchCategoryList_.isEmpty()) {
            this.searchCategoryList_ = new ArrayList();
        }
        this.searchCategoryList_.add(value);
        return this;
    }

    public final SearchPageInfo clear() {
        clearSearchCategoryList();
        this.cachedSize = -1;
        return this;
    }

    public SearchPageInfo clearSearchCategoryList() {
        this.searchCategoryList_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public SearchCategoryItem getSearchCategoryList(int index) {
        return this.searchCategoryList_.get(index);
    }

    public int getSearchCategoryListCount() {
        return this.searchCategoryList_.size();
    }

    public List<SearchCategoryItem> getSearchCategoryListList() {
        return this.searchCategoryList_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        for (SearchCategoryItem element : getSearchCategoryListList()) {
            // Each entry costs its tag, its length prefix and its body, so an entry with a 3-byte
            // body adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStreamMicro.computeMessageSize(1, element);
        }
        this.cachedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        return true;
    }

    public SearchPageInfo setSearchCategoryList(int index, SearchCategoryItem value) {
        if (value == null) {
            return this;
        }
        // The index must name an existing entry; a null value leaves the list unchanged.
        this.searchCategoryList_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (SearchCategoryItem element : getSearchCategoryListList()) {
            output.writeMessage(1, element);
        }
    }

    public static SearchPageInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new SearchPageInfo().mergeFrom(input);
    }
}
