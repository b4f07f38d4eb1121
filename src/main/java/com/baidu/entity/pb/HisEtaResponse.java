/*
 * Holds a message made of an error number, an error text and a repeated list of CostList entries,
 * and converts it to and from the protobuf wire format. parseFrom makes an empty instance and
 * fills it through mergeFrom, which reads tags until it meets a zero tag or an unhandled field.
 * writeTo writes the present fields in field-number order, and getSerializedSize adds up the same
 * fields and stores the total in cachedSize for getCachedSize. The has flags that the setters
 * raise decide which scalar fields are counted and written, and which fields isInitialized
 * requires.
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

public final class HisEtaResponse extends MessageMicro {
    public static final int COST_LIST_FIELD_NUMBER = 3;
    public static final int ERROR_MSG_FIELD_NUMBER = 2;
    public static final int ERROR_NO_FIELD_NUMBER = 1;
    public static HisEtaResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (HisEtaResponse) new HisEtaResponse().mergeFrom(data);
    }

    public static HisEtaResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new HisEtaResponse().mergeFrom(input);
    }

    /**
     * Presence flags are raised only by the setters, and so also by mergeFrom, and lowered only by
     * the clear methods; a field whose flag is false is neither sized nor written.
     */
    private boolean hasErrorMsg;
    private boolean hasErrorNo;
    /**
     * Starts as the shared immutable empty list. addCostList swaps in an ArrayList before the
     * first add and clearCostList swaps the empty list back, so while the list is empty, adding
     * through getCostListList throws instead of storing.
     */
    private List<CostList> costList_ = Collections.emptyList();
    private String errorMsg_ = "";
    private int errorNo_ = 0;
    /**
     * A value of -1 means no size has been computed yet. Setters leave it as is, so it holds
     * whatever getSerializedSize stored last until clear resets it.
     */
    private int cachedSize = -1;

    /**
     * A null value is ignored and the message is returned unchanged, so chained calls go on.
     */
    public HisEtaResponse addCostList(CostList value) {
        if (value == null) {
            return this;
        }
        // The check is also true for an ArrayList that was swapped in earlier but is still empty;
        // replacing it then discards only an empty list.
        if (costList_.isEmpty()) {
            costList_ = new ArrayList();
        }
        costList_.add(value);
        return this;
    }

    public final HisEtaResponse clear() {
        clearErrorNo();
        clearErrorMsg();
        clearCostList();
        cachedSize = -1;
        return this;
    }

    public HisEtaResponse clearCostList() {
        costList_ = Collections.emptyList();
        return this;
    }

    public HisEtaResponse clearErrorMsg() {
        hasErrorMsg = false;
        errorMsg_ = "";
        return this;
    }

    public HisEtaResponse clearErrorNo() {
        hasErrorNo = false;
        errorNo_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public CostList getCostList(int index) {
        return costList_.get(index);
    }

    public int getCostListCount() {
        return costList_.size();
    }

    public List<CostList> getCostListList() {
        return costList_;
    }

    public String getErrorMsg() {
        return errorMsg_;
    }

    public int getErrorNo() {
        return errorNo_;
    }

    @Override
    public int getSerializedSize() {
        // The error number adds to the size only when its flag is set; otherwise the count starts
        // at 0.
        int size = hasErrorNo() ? CodedOutputStreamMicro.q(1, getErrorNo()) : 0;
        if (hasErrorMsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrorMsg());
        }
        // Each element adds its own framed size under field 3, so an empty list adds nothing.
        for (CostList element : getCostListList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, element);
        }
        cachedSize = size;
        return size;
    }

    public boolean hasErrorMsg() {
        return hasErrorMsg;
    }

    public boolean hasErrorNo() {
        return hasErrorNo;
    }

    /**
     * Both error fields must have been set, while the cost list may stay empty; a message parsed
     * from bytes without field 2 returns false here.
     */
    public final boolean isInitialized() {
        if (!hasErrorNo) {
            return false;
        }
        if (!hasErrorMsg) {
            return false;
        }
        return true;
    }

    @Override
    public HisEtaResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is field number * 8 + wire type: 8 is field 1 as a varint (1*8+0), and 18
                // and 26 are fields 2 and 3 as length-delimited data (2*8+2, 3*8+2).
                case 8:
                    setErrorNo(input.j());
                    continue;
                case 18:
                    setErrorMsg(input.readString());
                    continue;
                // Each occurrence of field 3 appends a fresh CostList, so entries build up in wire
                // order, while fields 1 and 2 are overwritten and the last value read wins.
                case 26:
                    CostList value = new CostList();
                    input.readMessage(value);
                    addCostList(value);
                    continue;
                default:
                    // When parseUnknownField returns false the loop stops early, and the message
                    // keeps the fields read up to that point.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Replaces the element at index, which must lie within the current count; a null value is
     * ignored and nothing changes.
     */
    public HisEtaResponse setCostList(int index, CostList value) {
        if (value == null) {
            return this;
        }
        costList_.set(index, value);
        return this;
    }

    public HisEtaResponse setErrorMsg(String value) {
        hasErrorMsg = true;
        errorMsg_ = value;
        return this;
    }

    public HisEtaResponse setErrorNo(int value) {
        hasErrorNo = true;
        errorNo_ = value;
        return this;
    }

    /**
     * Writes only the flagged fields, in ascending number, so that the bytes match what
     * getSerializedSize counts and caches.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasErrorNo()) {
            output.G(1, getErrorNo());
        }
        if (hasErrorMsg()) {
            output.writeString(2, getErrorMsg());
        }
        for (CostList element : getCostListList()) {
            output.writeMessage(3, element);
        }
    }
}
