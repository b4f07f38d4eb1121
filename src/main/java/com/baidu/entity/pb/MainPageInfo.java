/*
 * Holds one optional embedded CustomizeInfo message (field 1) and a repeated list of TripBasicInfo
 * messages (field 2). Presence of the single message is tracked by both a flag and the reference.
 * setCustomizeInfo with null falls back to clearCustomizeInfo, so that setter never leaves the
 * flag raised with a null value. mergeFrom builds a fresh child message for each embedded entry it
 * meets. getSerializedSize and writeTo emit the optional message first, then each list element in
 * order.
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

public final class MainPageInfo extends MessageMicro {
    public static final int CUSTOMIZE_INFO_FIELD_NUMBER = 1;
    public static final int RECOMMEND_INFO_LIST_FIELD_NUMBER = 2;
    private boolean hasCustomizeInfo;
    /**
     * Null whenever unset, so callers should check hasCustomizeInfo before using what
     * getCustomizeInfo returns.
     */
    private CustomizeInfo customizeInfo_ = null;
    private List<TripBasicInfo> recommendInfoList_ = Collections.emptyList();
    private int cachedSize = -1;

    public static MainPageInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (MainPageInfo) new MainPageInfo().mergeFrom(bytes);
    }

    /**
     * Null values are dropped; the first add swaps the immutable empty list for an ArrayList that
     * later adds append to.
     */
    public MainPageInfo addRecommendInfoList(TripBasicInfo value) {
        if (value == null) {
            return this;
        }
        if (this.recommendInfoList_.isEmpty()) {
            this.recommendInfoList_ = new ArrayList();
        }
        this.recommendInfoList_.add(value);
        return this;
    }

    public final MainPageInfo clear() {
        clearCustomizeInfo();
        clearRecommendInfoList();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Resets the flag and the reference together, so getCustomizeInfo returns null whenever
     * hasCustomizeInfo is false after a clear.
     */
    public MainPageInfo clearCustomizeInfo() {
        this.hasCustomizeInfo = false;
        this.customizeInfo_ = null;
        return this;
    }

    public MainPageInfo clearRecommendInfoList() {
        this.recommendInfoList_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public CustomizeInfo getCustomizeInfo() {
        return this.customizeInfo_;
    }

    public TripBasicInfo getRecommendInfoList(int index) {
        return this.recommendInfoList_.get(index);
    }

    public int getRecommendInfoListCount() {
        return this.recommendInfoList_.size();
    }

    public List<TripBasicInfo> getRecommendInfoListList() {
        return this.recommendInfoList_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        if (hasCustomizeInfo()) {
            // Example: an embedded message whose own size is 10 adds one tag byte, one length byte
            // and the 10 body bytes, 12 in all.
            size = CodedOutputStreamMicro.computeMessageSize(1, getCustomizeInfo()) + 0;
        } else {
            size = 0;
        }
        for (TripBasicInfo info : getRecommendInfoListList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, info);
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasCustomizeInfo() {
        return this.hasCustomizeInfo;
    }

    /**
     * Always true; the child messages are not checked here.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public MainPageInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A second field-1 entry builds a new CustomizeInfo and replaces the first instead of
            // merging into it.
            if (tag == 10) {
                CustomizeInfo value = new CustomizeInfo();
                input.readMessage(value);
                setCustomizeInfo(value);
            } else if (tag != 18) {
                if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                TripBasicInfo value2 = new TripBasicInfo();
                input.readMessage(value2);
                addRecommendInfoList(value2);
            }
        }
    }

    public MainPageInfo setCustomizeInfo(CustomizeInfo value) {
        if (value == null) {
            return clearCustomizeInfo();
        }
        this.hasCustomizeInfo = true;
        this.customizeInfo_ = value;
        return this;
    }

    /**
     * Overwrites an element already present, so the index must lie within the current list; null
     * is ignored rather than clearing.
     */
    public MainPageInfo setRecommendInfoList(int index, TripBasicInfo value) {
        if (value == null) {
            return this;
        }
        this.recommendInfoList_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasCustomizeInfo()) {
            output.writeMessage(1, getCustomizeInfo());
        }
        for (TripBasicInfo info : getRecommendInfoListList()) {
            output.writeMessage(2, info);
        }
    }

    public static MainPageInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new MainPageInfo().mergeFrom(input);
    }
}
