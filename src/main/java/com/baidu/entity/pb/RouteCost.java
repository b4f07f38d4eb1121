/*
 * Carries a route's list of per-item costs, an optional total static cost, an optional value named
 * aop and an optional byte-string description, encoded as protobuf. mergeFrom appends costs and
 * sets the other fields. writeTo writes them in field order. getSerializedSize uses the fixed
 * 8-byte width of doubles to total the size, which getCachedSize keeps. Each singular field has a
 * has flag that decides whether it is written and counted, and the message has no required fields.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RouteCost extends MessageMicro {
    /**
     * The shared immutable empty list until addCost first replaces it with an ArrayList.
     */
    private List<Double> cost_ = Collections.emptyList();
    private double totalStaticCost_ = 0.0D;
    private double aop_ = 0.0D;
    private ByteStringMicro aopDescriptText_ = ByteStringMicro.EMPTY;
    private boolean hasTotalStaticCost;
    private boolean hasAop;
    private boolean hasAopDescriptText;
    /**
     * A value of -1 marks the size as not yet computed.
     */
    private int cachedSize = -1;

    public static final int COST_FIELD_NUMBER = 1;
    public static final int TOTAL_STATIC_COST_FIELD_NUMBER = 2;
    public static final int AOP_FIELD_NUMBER = 3;
    public static final int AOP_DESCRIPT_TEXT_FIELD_NUMBER = 4;

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final RouteCost clear() {
        clearCost();
        clearTotalStaticCost();
        clearAop();
        clearAopDescriptText();
        this.cachedSize = -1;
        return this;
    }

    public static RouteCost parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new RouteCost().mergeFrom(reader);
    }

    @Override
    public RouteCost mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int i = reader.readTag();
            // Cost entries accumulate across merges, while the three singular fields keep their
            // last value.
            switch (i) {
                case 0:
                    return this;
                // Tags without a matching case go to parseUnknownField. A false result stops the
                // loop.
                default:
                    if (!parseUnknownField(reader, i)) {
                        return this;
                    }
                    break;
                // Tag 9 is field 1 with wire type 1, a fixed 64-bit value, so each cost is read as
                // a double.
                case 9:
                    addCost(reader.readDouble());
                    break;
                // Tags 17 and 25 are fields 2 and 3, also fixed 64-bit doubles.
                case 17:
                    setTotalStaticCost(reader.readDouble());
                    break;
                case 25:
                    setAop(reader.readDouble());
                    break;
                // Tag 34 is field 4, length-delimited, and is kept as raw bytes.
                case 34:
                    setAopDescriptText(reader.readBytes());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        // Costs are written unpacked, one field-1 tag per value, in list order.
        Iterator iterator = getCostList().iterator();
        while (iterator.hasNext()) {
            double d = ((Double) iterator.next()).doubleValue();
            writer.writeDouble(1, d);
        }
        if (hasTotalStaticCost()) {
            writer.writeDouble(2, getTotalStaticCost());
        }
        if (hasAop()) {
            writer.writeDouble(3, getAop());
        }
        if (hasAopDescriptText()) {
            writer.writeBytes(4, getAopDescriptText());
        }
    }

    public static RouteCost parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (RouteCost) new RouteCost().mergeFrom(data);
    }

    public RouteCost addCost(double value) {
        // The empty-list check also swaps the immutable starting list for a mutable one.
        if (this.cost_.isEmpty()) {
            this.cost_ = new ArrayList();
        }
        this.cost_.add(Double.valueOf(value));
        return this;
    }

    /**
     * The index must already exist in the list, because nothing is appended.
     */
    public RouteCost setCost(int index, double value) {
        this.cost_.set(index, Double.valueOf(value));
        return this;
    }

    public int getCostCount() {
        return this.cost_.size();
    }

    public double getCost(int index) {
        return (this.cost_.get(index)).doubleValue();
    }

    public List<Double> getCostList() {
        return this.cost_;
    }

    public RouteCost clearCost() {
        this.cost_ = Collections.emptyList();
        return this;
    }

    public RouteCost setTotalStaticCost(double totalStaticCost) {
        this.hasTotalStaticCost = true;
        this.totalStaticCost_ = totalStaticCost;
        return this;
    }

    public RouteCost clearTotalStaticCost() {
        this.hasTotalStaticCost = false;
        this.totalStaticCost_ = 0.0D;
        return this;
    }

    public double getTotalStaticCost() {
        return this.totalStaticCost_;
    }

    public boolean hasTotalStaticCost() {
        return this.hasTotalStaticCost;
    }

    public RouteCost setAop(double aop) {
        this.hasAop = true;
        this.aop_ = aop;
        return this;
    }

    public RouteCost clearAop() {
        this.hasAop = false;
        this.aop_ = 0.0D;
        return this;
    }

    public double getAop() {
        return this.aop_;
    }

    public boolean hasAop() {
        return this.hasAop;
    }

    public RouteCost setAopDescriptText(ByteStringMicro aopDescriptText) {
        this.hasAopDescriptText = true;
        this.aopDescriptText_ = aopDescriptText;
        return this;
    }

    public RouteCost clearAopDescriptText() {
        this.hasAopDescriptText = false;
        this.aopDescriptText_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getAopDescriptText() {
        return this.aopDescriptText_;
    }

    public boolean hasAopDescriptText() {
        return this.hasAopDescriptText;
    }

    @Override
    public int getSerializedSize() {
        // each double takes 8 bytes plus one tag byte
        int i = getCostList().size() * 8;
        // Three costs give 3 * 8 + 3 = 27 bytes.
        i += getCostList().size();
        if (hasTotalStaticCost()) {
            getTotalStaticCost();
            // A double always takes 8 bytes, so its size depends only on the tag for field 2.
            i += CodedOutputStreamMicro.computeDoubleSize(2);
        }
        if (hasAop()) {
            getAop();
            i += CodedOutputStreamMicro.computeDoubleSize(3);
        }
        if (hasAopDescriptText()) {
            // computeBytesSize counts the tag, the length prefix and the bytes themselves.
            i += CodedOutputStreamMicro.computeBytesSize(4, getAopDescriptText());
        }
        this.cachedSize = i;
        return i;
    }

    /**
     * Every field is optional, so any state of the message counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }
}
