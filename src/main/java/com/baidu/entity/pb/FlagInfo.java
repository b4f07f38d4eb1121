/*
 * Carries three optional byte-string fields (numbers 1 to 3) as a protobuf-micro message and
 * converts them to and from the wire format. Each field has a presence flag that its setter raises
 * and its clear method lowers. getSerializedSize and writeTo look only at those flags, so a field
 * explicitly set to an empty byte string is still written, while an unset one is omitted.
 * mergeFrom dispatches on the raw tag and calls the setters. cachedSize keeps the last computed
 * size, with -1 meaning not yet computed, and only clear() restores that value.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class FlagInfo extends MessageMicro {

    public static final int BACKGROUND_COLOR_FIELD_NUMBER = 3;
    public static final int FLAG_COLOR_FIELD_NUMBER = 2;
    public static final int FLAG_CONTENT_FIELD_NUMBER = 1;
    private boolean hasFlagContent;
    /**
     * This is what the getter returns when the field is unset; use hasFlagContent to tell an unset
     * field from an explicitly empty one.
     */
    private ByteStringMicro flagContent_ = ByteStringMicro.EMPTY;
    private boolean hasFlagColor;
    private ByteStringMicro flagColor_ = ByteStringMicro.EMPTY;
    private boolean hasBackgroundColor;
    private ByteStringMicro backgroundColor_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static FlagInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (FlagInfo) new FlagInfo().mergeFrom(data);
    }

    public static FlagInfo parseFrom(CodedInputStreamMicro input) throws IOException {
        return new FlagInfo().mergeFrom(input);
    }

    /**
     * Resets all three fields and invalidates the cached size, so the next getCachedSize
     * recomputes.
     */
    public final FlagInfo clear() {
        clearFlagContent();
        clearFlagColor();
        clearBackgroundColor();
        this.cachedSize = -1;
        return this;
    }

    public FlagInfo clearBackgroundColor() {
        this.hasBackgroundColor = false;

        this.backgroundColor_ = ByteStringMicro.EMPTY;
        return this;
    }

    public FlagInfo clearFlagColor() {
        this.hasFlagColor = false;

        this.flagColor_ = ByteStringMicro.EMPTY;
        return this;
    }

    public FlagInfo clearFlagContent() {
        this.hasFlagContent = false;

        this.flagContent_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getBackgroundColor() {
        return this.backgroundColor_;
    }

    @Override
    public int getCachedSize() {
        // A negative value means no size has been computed since construction or clear().
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public ByteStringMicro getFlagColor() {
        return this.flagColor_;
    }

    public ByteStringMicro getFlagContent() {
        return this.flagContent_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each present field costs one tag byte, a length varint and the bytes themselves; for
        // example, 5 bytes of content add 1 + 1 + 5 = 7.
        if (hasFlagContent())
            size += CodedOutputStreamMicro.computeBytesSize(1, getFlagContent());
        if (hasFlagColor())
            size += CodedOutputStreamMicro.computeBytesSize(2, getFlagColor());
        if (hasBackgroundColor())
            size += CodedOutputStreamMicro.computeBytesSize(3, getBackgroundColor());
        this.cachedSize = size;
        return size;
    }

    public boolean hasBackgroundColor() {
        return this.hasBackgroundColor;
    }

    public boolean hasFlagColor() {
        return this.hasFlagColor;
    }

    public boolean hasFlagContent() {
        return this.hasFlagContent;
    }

    /**
     * Returns true without checking any field.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FlagInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                // Length-delimited tags are (field << 3) | 2, so 10, 18 and 26 map to fields 1, 2
                // and 3; a repeated tag overwrites the earlier value.
                case 10:
                    setFlagContent(input.readBytes());
                    break;
                case 18:
                    setFlagColor(input.readBytes());
                    break;
                case 26:
                    setBackgroundColor(input.readBytes());
                    break;
                default:
                    // Unknown tags go to the base class; a false result ends parsing early with
                    // what has been read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    /**
     * No null check here: v is stored as given and the field is marked present.
     */
    public FlagInfo setBackgroundColor(ByteStringMicro v) {
        this.hasBackgroundColor = true;
        this.backgroundColor_ = v;
        return this;
    }

    public FlagInfo setFlagColor(ByteStringMicro v) {
        this.hasFlagColor = true;
        this.flagColor_ = v;
        return this;
    }

    public FlagInfo setFlagContent(ByteStringMicro v) {
        this.hasFlagContent = true;
        this.flagContent_ = v;
        return this;
    }

    /**
     * Writes the fields in number order under the same flags that getSerializedSize counts, so the
     * two stay consistent.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasFlagContent())
            output.writeBytes(1, getFlagContent());
        if (hasFlagColor())
            output.writeBytes(2, getFlagColor());
        if (hasBackgroundColor())
            output.writeBytes(3, getBackgroundColor());
    }
}
