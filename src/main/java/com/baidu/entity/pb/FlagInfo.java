package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteString;
import rc.CodedInput;
import rc.CodedOutput;
import rc.TypeAttrAdapter;

/**
 * Message with three optional byte fields, each tracked by its own presence flag so a set empty
 * value is still written.
 */
public final class FlagInfo extends TypeAttrAdapter {

    public static final int BACKGROUND_COLOR_FIELD_NUMBER = 3;
    public static final int FLAG_COLOR_FIELD_NUMBER = 2;
    public static final int FLAG_CONTENT_FIELD_NUMBER = 1;
    private boolean hasFlagContent;
    /**
     * Unset fields read as ByteString.EMPTY, so getters never return null before a setter is
     * called.
     */
    private ByteString flagContent_ = ByteString.EMPTY;
    private boolean hasFlagColor;
    private ByteString flagColor_ = ByteString.EMPTY;
    private boolean hasBackgroundColor;
    private ByteString backgroundColor_ = ByteString.EMPTY;
    /**
     * Minus one marks the size as not yet computed.
     */
    private int cachedSize = -1;

    public static FlagInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (FlagInfo) new FlagInfo().mergeFrom(data);
    }

    public static FlagInfo parseFrom(CodedInput input) throws IOException {
        return new FlagInfo().mergeFrom(input);
    }

    public final FlagInfo clear() {
        clearFlagContent();
        clearFlagColor();
        clearBackgroundColor();
        this.cachedSize = -1;
        return this;
    }

    public FlagInfo clearBackgroundColor() {
        this.hasBackgroundColor = false;

        this.backgroundColor_ = ByteString.EMPTY;
        return this;
    }

    public FlagInfo clearFlagColor() {
        this.hasFlagColor = false;

        this.flagColor_ = ByteString.EMPTY;
        return this;
    }

    public FlagInfo clearFlagContent() {
        this.hasFlagContent = false;

        this.flagContent_ = ByteString.EMPTY;
        return this;
    }

    public ByteString getBackgroundColor() {
        return this.backgroundColor_;
    }

    @Override
    public int getCachedSize() {
        // Setters do not reset the cache; a stale value stays until getSerializedSize runs again.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public ByteString getFlagColor() {
        return this.flagColor_;
    }

    public ByteString getFlagContent() {
        return this.flagContent_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Only fields marked present count, even when their value is empty.
        if (hasFlagContent())
            size += CodedOutput.computeBytesSize(1, getFlagContent());
        if (hasFlagColor())
            size += CodedOutput.computeBytesSize(2, getFlagColor());
        if (hasBackgroundColor())
            size += CodedOutput.computeBytesSize(3, getBackgroundColor());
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
     * No field is required, so any instance passes.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public FlagInfo mergeFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type. A
                // repeated tag keeps the last value.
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
                    // A false return stops parsing, and the fields read so far are kept.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public FlagInfo setBackgroundColor(ByteString v) {
        // The flag is set even for null, so writeTo would then pass null to writeBytes.
        this.hasBackgroundColor = true;
        this.backgroundColor_ = v;
        return this;
    }

    public FlagInfo setFlagColor(ByteString v) {
        this.hasFlagColor = true;
        this.flagColor_ = v;
        return this;
    }

    public FlagInfo setFlagContent(ByteString v) {
        this.hasFlagContent = true;
        this.flagContent_ = v;
        return this;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        if (hasFlagContent())
            output.writeBytes(1, getFlagContent());
        if (hasFlagColor())
            output.writeBytes(2, getFlagColor());
        if (hasBackgroundColor())
            output.writeBytes(3, getBackgroundColor());
    }
}
