/*
 * Wraps a repeated integer field, field number 1, as a protobuf message. The list starts as the
 * shared immutable empty list and becomes an ArrayList on the first add. mergeFrom appends each
 * value read under tag 8, and writeTo emits one field-1 entry per element in list order.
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

import s.NameUtils;

public final class Outline extends MessageMicro {

    public static final int VALUES_FIELD_NUMBER = 1;
    private int cachedSize;
    private List<Integer> values_;

    public Outline() {
        this.values_ = Collections.emptyList();
        this.cachedSize = -1;
    }

    public static Outline parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Outline) (new Outline()).mergeFrom(data);
    }

    /**
     * The immutable empty list cannot be modified, so it is replaced by an ArrayList before the
     * first add. Once the list has elements, the same ArrayList is reused.
     */
    public Outline addValues(int value) {
        if (this.values_.isEmpty()) {
            this.values_ = new ArrayList<>();
        }

        this.values_.add(value);
        return this;
    }

    public final Outline clear() {
        this.clearValues();
        this.cachedSize = -1;
        return this;
    }

    public Outline clearValues() {
        this.values_ = Collections.emptyList();
        return this;
    }

    public int getCachedSize() {
        if (this.cachedSize < 0) {
            this.getSerializedSize();
        }

        return this.cachedSize;
    }

    /**
     * Runs NameUtils.addEncodedSize over each element to build the running total, then stores the
     * result in cachedSize for getCachedSize to reuse.
     */
    public int getSerializedSize() {
        int size = 0;
        for (Integer value : this.getValuesList()) {
            size = NameUtils.addEncodedSize(size, value);
        }

        // one tag byte per element
        int count = this.getValuesList().size();
        this.cachedSize = size + count;
        return this.cachedSize;
    }

    public int getValues(int index) {
        return this.values_.get(index).intValue();
    }

    public int getValuesCount() {
        return this.values_.size();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it show up in the next
     * serialization.
     */
    public List<Integer> getValuesList() {
        return this.values_;
    }

    public final boolean isInitialized() {
        return true;
    }

    /**
     * Each tag 8 (field 1, varint) appends one value, so repeated occurrences build up in order
     * rather than replacing each other.
     */
    public Outline mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
                return this;
            case 8:
                this.addValues(input.readIntValue());
                break;
            default:
                if (!this.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
        }
    }

    /**
     * The index must already exist. On a fresh or cleared instance the list is the immutable empty
     * list, and this call fails.
     */
    public Outline setValues(int index, int value) {
        this.values_.set(index, value);
        return this;
    }

    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        Iterator<Integer> iterator = this.getValuesList().iterator();

        while(iterator.hasNext()) {
            Integer value = iterator.next();
            output.writeIntegerValue(1, value);
        }

    }

    public static Outline parseFrom(CodedInputStreamMicro input) throws IOException {
        return (new Outline()).mergeFrom(input);
    }
}
