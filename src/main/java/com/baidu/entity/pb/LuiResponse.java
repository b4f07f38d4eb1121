/*
 * Wraps an optional nested NAData message (field 1) and an optional string talos (field 2) as a
 * protobuf-micro message. Setters raise a presence flag, and clear methods drop it along with the
 * value. getSerializedSize and writeTo only consider present fields, in field-number order.
 * getSerializedSize caches its total in cachedSize, which getCachedSize reuses and only clear
 * resets. mergeFrom reads tags until the input ends or parseUnknownField refuses a tag, building a
 * fresh NAData for each field-1 occurrence.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class LuiResponse extends MessageMicro {
    public static final int NA_FIELD_NUMBER = 1;
    public static final int TALOS_FIELD_NUMBER = 2;
    private boolean hasNa;
    private boolean hasTalos;
    private NAData na_ = null;
    private String talos_ = "";
    private int cachedSize = -1;

    public static LuiResponse parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LuiResponse) new LuiResponse().mergeFrom(data);
    }

    public final LuiResponse clear() {
        clearNa();
        clearTalos();
        this.cachedSize = -1;
        return this;
    }

    public LuiResponse clearNa() {
        this.hasNa = false;
        this.na_ = null;
        return this;
    }

    public LuiResponse clearTalos() {
        this.hasTalos = false;
        this.talos_ = "";
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public NAData getNa() {
        return this.na_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasNa()) {
            // computeMessageSize covers the tag, the length prefix and the nested NAData's own
            // size.
            size = 0 + CodedOutputStreamMicro.computeMessageSize(1, getNa());
        }
        if (hasTalos()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getTalos());
        }
        this.cachedSize = size;
        return size;
    }

    public String getTalos() {
        return this.talos_;
    }

    public boolean hasNa() {
        return this.hasNa;
    }

    public boolean hasTalos() {
        return this.hasTalos;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LuiResponse mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a new NAData is
            // built for every field-1 entry, so a later one replaces na_ rather than merging into
            // it.
            if (tag == 10) {
                NAData value = new NAData();
                input.readMessage(value);
                setNa(value);
            } else if (tag == 18) {
                setTalos(input.readString());
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public LuiResponse setNa(NAData value) {
        // A null NAData clears the field instead of being stored, so hasNa is only true with a
        // non-null na_.
        if (value == null) {
            return clearNa();
        }
        this.hasNa = true;
        this.na_ = value;
        return this;
    }

    public LuiResponse setTalos(String value) {
        this.hasTalos = true;
        this.talos_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasNa()) {
            output.writeMessage(1, getNa());
        }
        if (hasTalos()) {
            output.writeString(2, getTalos());
        }
    }

    public static LuiResponse parseFrom(CodedInputStreamMicro input) throws IOException {
        return new LuiResponse().mergeFrom(input);
    }
}
