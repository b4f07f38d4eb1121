/*
 * Holds an error number, an error text and a repeated list of CostList1 entries, with the same
 * field numbers and tags as HisEtaResponse, and reads and writes them in the protobuf wire format.
 * mergeFrom fills the fields tag by tag until a zero tag or an unhandled field. getSerializedSize
 * and writeTo both go through fields 1 to 3 and include only the scalars whose has flag is set,
 * and every list element. The total is stored in cachedSize, which getCachedSize computes on
 * demand.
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

public final class HisEtaResponse1 extends MessageMicro {
    public static final int COST_LIST_FIELD_NUMBER = 3;
    public static final int ERROR_MSG_FIELD_NUMBER = 2;
    public static final int ERROR_NO_FIELD_NUMBER = 1;
    public static HisEtaResponse1 parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (HisEtaResponse1) new HisEtaResponse1().mergeFrom(data);
    }

    public static HisEtaResponse1 parseFrom(CodedInputStreamMicro input) throws IOException {
        return new HisEtaResponse1().mergeFrom(input);
    }

    /**
     * Set by the setters, and so by mergeFrom, and lowered by the clear methods; an unflagged
     * field is skipped when sizing and writing.
     */
    private boolean hasErrorMsg;
    private boolean hasErrorNo;
    /**
     * Begins as the immutable shared empty list and becomes a private ArrayList only on the first
     * addCostList; clearCostList puts the empty list back.
     */
    private List<CostList1> costList_ = Collections.emptyList();
    private String errorMsg_ = "";
    private int errorNo_ = 0;
    /**
     * A value of -1 means not computed. Only getSerializedSize overwrites it and only clear resets
     * it; setters do not touch it.
     */
    private int cachedSize = -1;

    /**
     * Null elements are dropped silently, so the count grows only for real values.
     */
    public HisEtaResponse1 addCostList(CostList1 value) {
        if (value == null) {
            return this;
        }
        // The immutable empty list must be replaced before add, which would throw on it.
        if (costList_.isEmpty()) {
            costList_ = new ArrayList();
        }
        costList_.add(value);
        return this;
    }

    public final HisEtaResponse1 clear() {
        clearErrorNo();
        clearErrorMsg();
        clearCostList();
        cachedSize = -1;
        return this;
    }

    public HisEtaResponse1 clearCostList() {
        costList_ = Collections.emptyList();
        return this;
    }

    public HisEtaResponse1 clearErrorMsg() {
        hasErrorMsg = false;
        errorMsg_ = "";
        return this;
    }

    public HisEtaResponse1 clearErrorNo() {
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

    public CostList1 getCostList(int index) {
        return costList_.get(index);
    }

    public int getCostListCount() {
        return costList_.size();
    }

    public List<CostList1> getCostListList() {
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
        // An unflagged error number contributes 0, so the sum starts there.
        int size = hasErrorNo() ? CodedOutputStreamMicro.q(1, getErrorNo()) : 0;
        if (hasErrorMsg()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getErrorMsg());
        }
        // Each CostList1 adds its framed size under field 3, and an empty list adds nothing.
        for (CostList1 element : getCostListList()) {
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
     * True only when both the error number and the error text have been set; the list is optional.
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
    public HisEtaResponse1 mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1*8+0), 18 is field 2 and 26 is field 3, both
                // length-delimited (n*8+2).
                case 8:
                    setErrorNo(input.j());
                    continue;
                case 18:
                    setErrorMsg(input.readString());
                    continue;
                // Every occurrence parses into a new CostList1 that is appended; repeated scalar
                // tags simply overwrite the earlier value.
                case 26:
                    CostList1 value = new CostList1();
                    input.readMessage(value);
                    addCostList(value);
                    continue;
                default:
                    // A false result from parseUnknownField ends parsing and returns the fields
                    // read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * The index must already exist in the list; a null value leaves the list unchanged.
     */
    public HisEtaResponse1 setCostList(int index, CostList1 value) {
        if (value == null) {
            return this;
        }
        costList_.set(index, value);
        return this;
    }

    public HisEtaResponse1 setErrorMsg(String value) {
        hasErrorMsg = true;
        errorMsg_ = value;
        return this;
    }

    public HisEtaResponse1 setErrorNo(int value) {
        hasErrorNo = true;
        errorNo_ = value;
        return this;
    }

    /**
     * The write order 1, 2, 3 and the presence checks mirror getSerializedSize, so the cached size
     * matches the output.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasErrorNo()) {
            output.G(1, getErrorNo());
        }
        if (hasErrorMsg()) {
            output.writeString(2, getErrorMsg());
        }
        for (CostList1 element : getCostListList()) {
            output.writeMessage(3, element);
        }
    }
}
