/*
 * Holds a protobuf-micro message with an optional OperationData at field 1, an optional Button at
 * field 2 and a repeated Selector list at field 3. mergeFrom reads tags from a
 * CodedInputStreamMicro and routes each field into its setter or addSelectors. getSerializedSize
 * and writeTo walk the same presence flags and list in the same field order, so the size they
 * report matches the bytes writeTo emits. The has-flags, not null checks, decide which singular
 * fields are written; the setters and clear methods keep each flag in step with its value.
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

public final class OperationCard extends MessageMicro {

    public static final int BUTTON_FIELD_NUMBER = 2;

    public static final int OPERATION_DATA_FIELD_NUMBER = 1;

    public static final int SELECTORS_FIELD_NUMBER = 3;

    private Button button_ = null;

    /**
     * Byte count from the last getSerializedSize call, where -1 means not yet computed. Only clear
     * puts it back to -1, so the setters leave an older value in place until getSerializedSize
     * runs again.
     */
    private int cachedSize = -1;

    private boolean hasButton;

    private boolean hasOperationData;

    private OperationData operationData_ = null;

    /**
     * Starts as the shared immutable empty list; addSelectors swaps in an ArrayList on the first
     * add, and only after that swap can the list be changed in place.
     */
    private List<Selector> selectors_ = Collections.EMPTY_LIST;

    public static OperationCard parseFrom(CodedInputStreamMicro input) throws IOException {
        return new OperationCard().mergeFrom(input);
    }

    public static OperationCard parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (OperationCard) new OperationCard().mergeFrom(data);
    }

    /**
     * A null value is ignored, so neither parsing nor callers can put a null element into the
     * list.
     */
    public OperationCard addSelectors(Selector value) {
        if (value == null) {
            return this;
        }
        if (this.selectors_.isEmpty()) {
            this.selectors_ = new ArrayList();
        }
        this.selectors_.add(value);
        return this;
    }

    public final OperationCard clear() {
        clearOperationData();
        clearButton();
        clearSelectors();
        this.cachedSize = -1;
        return this;
    }

    public OperationCard clearButton() {
        this.hasButton = false;
        this.button_ = null;
        return this;
    }

    public OperationCard clearOperationData() {
        this.hasOperationData = false;
        this.operationData_ = null;
        return this;
    }

    public OperationCard clearSelectors() {
        // Points back at the shared empty list instead of emptying the ArrayList, so a list
        // obtained earlier from getSelectorsList keeps its elements.
        this.selectors_ = Collections.EMPTY_LIST;
        return this;
    }

    public Button getButton() {
        return this.button_;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public OperationData getOperationData() {
        return this.operationData_;
    }

    public Selector getSelectors(int index) {
        return this.selectors_.get(index);
    }

    public int getSelectorsCount() {
        return this.selectors_.size();
    }

    /**
     * Returns the internal list itself, not a copy; until a selector is added it is the immutable
     * empty list.
     */
    public List<Selector> getSelectorsList() {
        return this.selectors_;
    }

    @Override
    public int getSerializedSize() {
        // Each message costs one tag byte, plus a varint length, plus its own size; for example, a
        // 5-byte OperationData adds 1 + 1 + 5 = 7.
        int size = hasOperationData() ? 0 + CodedOutputStreamMicro.computeMessageSize(1, getOperationData()) : 0;
        if (hasButton()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getButton());
        }
        for (Selector element : getSelectorsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, element);
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasButton() {
        return this.hasButton;
    }

    public boolean hasOperationData() {
        return this.hasOperationData;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public OperationCard mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus wire type 2 for
            // length-delimited data: 10 is field 1, 18 is field 2 and 26 is field 3. A tag of 0
            // marks the end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                OperationData value = new OperationData();
                input.readMessage(value);
                // A repeated occurrence of field 1 or 2 replaces the earlier message instead of
                // merging into it.
                setOperationData(value);
            } else if (tag == 18) {
                Button value2 = new Button();
                input.readMessage(value2);
                setButton(value2);
            } else if (tag == 26) {
                Selector value3 = new Selector();
                input.readMessage(value3);
                addSelectors(value3);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public OperationCard setButton(Button value) {
        if (value == null) {
            return clearButton();
        }
        this.hasButton = true;
        this.button_ = value;
        return this;
    }

    public OperationCard setOperationData(OperationData value) {
        if (value == null) {
            return clearOperationData();
        }
        this.hasOperationData = true;
        this.operationData_ = value;
        return this;
    }

    /**
     * The index must fall inside a list already built by addSelectors; a null value is ignored
     * rather than stored.
     */
    public OperationCard setSelectors(int index, Selector value) {
        if (value == null) {
            return this;
        }
        this.selectors_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasOperationData()) {
            output.writeMessage(1, getOperationData());
        }
        if (hasButton()) {
            output.writeMessage(2, getButton());
        }
        for (Selector element : getSelectorsList()) {
            output.writeMessage(3, element);
        }
    }
}
