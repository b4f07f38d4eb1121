/*
 * Holds a single protobuf repeated int32 field, number 1, as a list of Integer, and converts it to
 * and from the micro runtime's wire format. Values arrive through mergeFrom or addCostList.
 * getSerializedSize sums their encoded length and stores it in cachedSize for getCachedSize, and
 * writeTo emits each value in list order.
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

public final class CostList1 extends MessageMicro {
    public static final int COST_LIST_FIELD_NUMBER = 1;
    /**
     * Starts as the shared immutable empty list and becomes an ArrayList on the first add, so
     * setCostList on an empty message throws instead of growing the list.
     */
    private List<Integer> costList_;
    /**
     * -1 means not yet computed; getCachedSize fills it on demand.
     */
    private int cachedSize;

    public CostList1() {
        this.costList_ = Collections.emptyList();
        this.cachedSize = -1;
    }

    public static CostList1 parseFrom(CodedInputStreamMicro input) throws IOException {
        return new CostList1().mergeFrom(input);
    }

    public static CostList1 parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (CostList1) new CostList1().mergeFrom(data);
    }

    public CostList1 addCostList(int value) {
        // The empty list from the constructor or from clearCostList cannot be added to, so it is
        // replaced before the first add.
        if (this.costList_.isEmpty())
            this.costList_ = new ArrayList();
        this.costList_.add(Integer.valueOf(value));
        return this;
    }

    public final CostList1 clear() {
        clearCostList();
        // Only clear resets the cache; clearCostList alone leaves the previous size in cachedSize.
        this.cachedSize = -1;
        return this;
    }

    public CostList1 clearCostList() {
        this.costList_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public int getCostList(int index) {
        return (this.costList_.get(index)).intValue();
    }

    public int getCostListCount() {
        return this.costList_.size();
    }

    /**
     * Returns the backing list itself, so callers see later adds and clears.
     */
    public List<Integer> getCostListList() {
        return this.costList_;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        Iterator iterator = getCostListList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Each element also costs one tag byte, because field 1 with the varint wire type
                // encodes as the single byte 8; for values 5 and 300 the payloads take 1 and 2
                // bytes, giving 3 + 2 = 5.
                this.cachedSize = (i + 1 * getCostListList().size());
                return this.cachedSize;
            }

            Integer element = (Integer) iterator.next();
            i += CodedOutputStreamMicro.computeInt32SizeNoTag(element.intValue());
        }
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public CostList1 mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int i = input.readTag();
            // tag 0 marks the end of input; tag 8 is field 1 as a varint
            switch (i) {
                case 0:
                    return this;
                case 8:
                    addCostList(input.readInt32());
                    break;
                default:
                    // A false result from parseUnknownField ends parsing and keeps what was read
                    // so far; otherwise the unknown field is consumed and the loop reads the next
                    // tag.
                    if (!parseUnknownField(input, i))
                        return this;
                    break;
            }
        }
    }

    public CostList1 setCostList(int index, int value) {
        this.costList_.set(index, Integer.valueOf(value));
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        Iterator iterator = getCostListList().iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            Integer element = (Integer) iterator.next();
            // Every element gets its own tag rather than a packed block, which matches the tag 8
            // case that mergeFrom reads.
            output.writeIntField(1, element.intValue());
        }
    }
}
