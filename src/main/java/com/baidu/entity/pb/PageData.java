/*
 * Holds a list of Page messages as repeated field 1 of a protobuf message. The list starts as the
 * shared immutable empty list and becomes an ArrayList on the first non-null add. mergeFrom builds
 * one Page per tag-10 entry and appends it, and getSerializedSize and writeTo walk the list in
 * order.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class PageData extends MessageMicro {

    public static final int PAGE_LIST_FIELD_NUMBER = 1;
    private int cachedSize;
    private List<Page> pageList_;

    public PageData() {
        this.pageList_ = Collections.emptyList();
        this.cachedSize = -1;
    }

    public static PageData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (PageData) (new PageData()).mergeFrom(data);
    }

    /**
     * Null pages are silently ignored. Otherwise the immutable empty list is swapped for an
     * ArrayList before the first add, because the empty list cannot be modified.
     */
    public PageData addPageList(Page page) {
        if (page == null) {
            return this;
        } else {
            if (this.pageList_.isEmpty()) {
                this.pageList_ = new ArrayList<>();
            }

            this.pageList_.add(page);
            return this;
        }
    }

    public final PageData clear() {
        this.clearPageList();
        this.cachedSize = -1;
        return this;
    }

    public PageData clearPageList() {
        this.pageList_ = Collections.emptyList();
        return this;
    }

    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    public Page getPageList(int index) {
        return this.pageList_.get(index);
    }

    public int getPageListCount() {
        return this.pageList_.size();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Page> getPageListList() {
        return this.pageList_;
    }

    /**
     * Each page counts its tag, a length prefix and its encoded body. Example: two pages with 4-
     * and 6-byte bodies give (1+1+4) + (1+1+6) = 14.
     */
    public int getSerializedSize() {
        int size = 0;
        Iterator<Page> iterator = this.getPageListList().iterator();

        while(iterator.hasNext()) {
            Page page = iterator.next();
            size += CodedOutputStreamMicro.computeMessageSize(1, page);
        }

        this.cachedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Loops until a zero tag or an unknown tag that parseUnknownField rejects. Each tag 10 creates
     * a new Page, fills it with readMessage and appends it, so pages keep the order they had on
     * the wire.
     */
    public PageData mergeFrom(CodedInputStreamMicro input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    Page page = new Page();
                    input.readMessage(page);
                    this.addPageList(page);
                    continue;
                }

                if (this.parseUnknownField(input, tag)) {
                    continue;
                }
            }

            return this;
        }
    }

    /**
     * Ignores null. Otherwise it replaces an existing element, which fails on a fresh or cleared
     * instance because the list is then the immutable empty list.
     */
    public PageData setPageList(int index, Page page) {
        if (page == null) {
            return this;
        } else {
            this.pageList_.set(index, page);
            return this;
        }
    }

    /**
     * Writes one field-1 entry per page in list order, matching getSerializedSize.
     */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        Iterator<Page> iterator = this.getPageListList().iterator();

        while(iterator.hasNext()) {
            Page page = iterator.next();
            output.writeMessage(1, page);
        }

    }

    public static PageData parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new PageData()).mergeFrom(input);
    }
}
