/*
 * Holds a hotel entry made of an integer comment count and two double prices, each optional and
 * tracked by its own has flag. mergeFrom reads fields by tag until it meets a zero tag or an
 * unhandled field, and the setters mark fields as present. getSerializedSize and writeTo cover
 * only the present fields, in order 1 to 3, and the size is cached for getCachedSize.
 * isInitialized returns true, since no field is required.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Hotel extends MessageMicro {
    public static final int COMMENT_NUM_FIELD_NUMBER = 1;
    public static final int OTA_PRICE_FIELD_NUMBER = 2;
    public static final int REALPRICE_FIELD_NUMBER = 3;
    public static Hotel parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (Hotel) new Hotel().mergeFrom(data);
    }

    public static Hotel parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Hotel().mergeFrom(input);
    }

    private boolean hasCommentNum;
    private boolean hasOtaPrice;
    private boolean hasRealprice;
    private int commentNum_ = 0;
    private double otaPrice_ = 0.0;
    private double realprice_ = 0.0;
    /**
     * A value of -1 means not computed; only clear resets it, and the setters leave it alone.
     */
    private int cachedSize = -1;

    public final Hotel clear() {
        clearCommentNum();
        clearOtaPrice();
        clearRealprice();
        cachedSize = -1;
        return this;
    }

    public Hotel clearCommentNum() {
        hasCommentNum = false;
        commentNum_ = 0;
        return this;
    }

    public Hotel clearOtaPrice() {
        hasOtaPrice = false;
        otaPrice_ = 0.0;
        return this;
    }

    public Hotel clearRealprice() {
        hasRealprice = false;
        realprice_ = 0.0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public int getCommentNum() {
        return commentNum_;
    }

    public double getOtaPrice() {
        return otaPrice_;
    }

    public double getRealprice() {
        return realprice_;
    }

    @Override
    public int getSerializedSize() {
        // The comment count is sized with its value, so different counts can add different
        // amounts.
        int size = hasCommentNum() ? CodedOutputStreamMicro.f(1, getCommentNum()) : 0;
        if (hasOtaPrice()) {
            // For each price, only the field number goes to the size call, so a present price adds
            // the same amount whatever its value.
            getOtaPrice();
            size += CodedOutputStreamMicro.d(2);
        }
        if (hasRealprice()) {
            getRealprice();
            size += CodedOutputStreamMicro.d(3);
        }
        cachedSize = size;
        return size;
    }

    public boolean hasCommentNum() {
        return hasCommentNum;
    }

    public boolean hasOtaPrice() {
        return hasOtaPrice;
    }

    public boolean hasRealprice() {
        return hasRealprice;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Hotel mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1*8+0).
                case 8:
                    setCommentNum(input.j());
                    continue;
                // Tags 17 and 25 are fields 2 and 3 with wire type 1 (2*8+1, 3*8+1), the fixed
                // 64-bit type that readDouble consumes.
                case 17:
                    setOtaPrice(input.readDouble());
                    continue;
                case 25:
                    setRealprice(input.readDouble());
                    continue;
                default:
                    // When parseUnknownField returns false, parsing ends and keeps the fields read
                    // so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Setting any value, even 0 or 0.0, marks the field present so that it is written; only the
     * clear methods unset it.
     */
    public Hotel setCommentNum(int value) {
        hasCommentNum = true;
        commentNum_ = value;
        return this;
    }

    public Hotel setOtaPrice(double value) {
        hasOtaPrice = true;
        otaPrice_ = value;
        return this;
    }

    public Hotel setRealprice(double value) {
        hasRealprice = true;
        realprice_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasCommentNum()) {
            output.w(1, getCommentNum());
        }
        if (hasOtaPrice()) {
            output.writeDouble(2, getOtaPrice());
        }
        if (hasRealprice()) {
            output.writeDouble(3, getRealprice());
        }
    }
}
