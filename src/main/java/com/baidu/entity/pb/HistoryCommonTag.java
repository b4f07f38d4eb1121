/*
 * Wraps one optional text field, number 1, and reads and writes it in the protobuf wire format.
 * mergeFrom fills it from a stream, while getSerializedSize and writeTo skip it unless setText has
 * marked it present; the computed size is cached for getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class HistoryCommonTag extends MessageMicro {
    public static final int TEXT_FIELD_NUMBER = 1;
    public static HistoryCommonTag parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (HistoryCommonTag) new HistoryCommonTag().mergeFrom(data);
    }

    public static HistoryCommonTag parseFrom(CodedInputStreamMicro input) throws IOException {
        return new HistoryCommonTag().mergeFrom(input);
    }

    private boolean hasText;
    private String text_ = "";
    /**
     * A value of -1 means not computed yet; clear resets it, setText leaves it as is, and
     * getCachedSize recomputes it only while it is negative.
     */
    private int cachedSize = -1;

    public final HistoryCommonTag clear() {
        clearText();
        cachedSize = -1;
        return this;
    }

    public HistoryCommonTag clearText() {
        hasText = false;
        text_ = "";
        return this;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = hasText() ? CodedOutputStreamMicro.computeStringSize(1, getText()) : 0;
        cachedSize = size;
        return size;
    }

    public String getText() {
        return text_;
    }

    public boolean hasText() {
        return hasText;
    }

    /**
     * Returns true because the only field is optional.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public HistoryCommonTag mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1*8+2), the length-delimited type used for
                // strings; a later occurrence overwrites the earlier text.
                case 10:
                    setText(input.readString());
                    continue;
                default:
                    // A false result from parseUnknownField stops parsing and returns what has
                    // been read.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    /**
     * Marks the text present even when it is empty, so an empty string is still written as field
     * 1.
     */
    public HistoryCommonTag setText(String value) {
        hasText = true;
        text_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasText()) {
            output.writeString(1, getText());
        }
    }
}
