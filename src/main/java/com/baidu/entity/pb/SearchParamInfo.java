/*
 * Holds a repeated int32 list as protobuf field 1 and converts it to and from its wire form.
 * mergeFrom appends each varint read under tag 8 through addCityId. writeTo writes every value as
 * its own tagged int32 in list order. getSerializedSize fills cachedSize, which getCachedSize
 * reuses until clear resets it to -1.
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

import s.NameUtils;

public final class SearchParamInfo extends MessageMicro {
    public static final int CITY_ID_FIELD_NUMBER = 1;
    private int cachedSize = -1;
    /**
     * Stays the immutable empty list until the first addCityId swaps in an ArrayList.
     */
    private List<Integer> cityId_ = Collections.emptyList();

    public static SearchParamInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (SearchParamInfo) new SearchParamInfo().mergeFrom(data);
    }

    public SearchParamInfo addCityId(int value) {
        // Collections.emptyList rejects add, so a mutable list is created on first use.
        if (this.cityId_.isEmpty()) {
            this.cityId_ = new ArrayList();
        }
        this.cityId_.add(Integer.valueOf(value));
        return this;
    }

    public final SearchParamInfo clear() {
        clearCityId();
        this.cachedSize = -1;
        return this;
    }

    public SearchParamInfo clearCityId() {
        this.cityId_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getCityId(int index) {
        return this.cityId_.get(index).intValue();
    }

    public int getCityIdCount() {
        return this.cityId_.size();
    }

    public List<Integer> getCityIdList() {
        // Returns the live backing list, not a copy.
        return this.cityId_;
    }

    @Override
    public int getSerializedSize() {
        int dataSize = 0;
        for (Integer element : getCityIdList()) {
            // NameUtils.addInt32Size takes the running total and returns it grown by this value's
            // encoded size.
            dataSize = NameUtils.addInt32Size(dataSize, element.intValue());
        }
        // one tag byte per element
        int size = dataSize + getCityIdList().size();
        // For example, two values add 2 tag bytes on top of their summed body sizes.
        this.cachedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        return true;
    }

    public SearchParamInfo setCityId(int index, int value) {
        // The index must name an existing value, so values have to be added before they can be
        // set.
        this.cityId_.set(index, Integer.valueOf(value));
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (Integer element : getCityIdList()) {
            // Values are written unpacked, with a tag before each one, which matches the
            // per-element tag byte counted in getSerializedSize.
            output.writeInt32(1, element.intValue());
        }
    }

    public static SearchParamInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new SearchParamInfo().mergeFrom(input);
    }

    @Override
    public SearchParamInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Loops until tag 0 ends the stream; values already in the list are kept and new ones are
        // appended after them.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // field 1, varint
                if (tag == 8) {
                    addCityId(input.readInt32());
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }
}
