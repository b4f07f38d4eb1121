/*
 * Holds a repeated list of StyleVersion messages under field 1 and converts it to and from the
 * protobuf micro wire format. Parsing goes through mergeFrom, which appends each embedded message
 * through addVersion. Serialization sizes and writes the elements in list order. cachedSize keeps
 * the last size computed by getSerializedSize, and -1 means no size has been computed yet.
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

public final class VersionMessage extends MessageMicro {
    /**
     * Starts as the shared immutable empty list. addVersion swaps in an ArrayList on the first
     * add, so the list returned by getVersionList cannot be modified while it is still this empty
     * list.
     */
    private List<StyleVersion> version_ = Collections.emptyList();
    public static final int VERSION_FIELD_NUMBER = 1;
    private int cachedSize;

    public static VersionMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (VersionMessage) new VersionMessage().mergeFrom(data);
    }

    public static VersionMessage parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new VersionMessage().mergeFrom(reader);
    }

    public VersionMessage() {
        // The value -1 marks the size as not computed, so the first getCachedSize call computes
        // it.
        this.cachedSize = -1;
    }

    public List<StyleVersion> getVersionList() {
        return this.version_;
    }

    public int getVersionCount() {
        return this.version_.size();
    }

    public StyleVersion getVersion(int i) {
        return this.version_.get(i);
    }

    /**
     * Replaces an element that already exists at index i. A null argument leaves the list
     * unchanged.
     */
    public VersionMessage setVersion(int i, StyleVersion styleVersion) {
        if (styleVersion == null) {
            return this;
        }
        this.version_.set(i, styleVersion);
        return this;
    }

    public VersionMessage addVersion(StyleVersion styleVersion) {
        if (styleVersion == null) {
            return this;
        }
        // Allocates a new list whenever the current one is empty. This covers the initial
        // immutable empty list and also an ArrayList that has been emptied.
        if (this.version_.isEmpty()) {
            this.version_ = new ArrayList<>();
        }
        this.version_.add(styleVersion);
        return this;
    }

    public VersionMessage clearVersion() {
        this.version_ = Collections.emptyList();
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        // Each element costs its field-1 tag, a length prefix and its own encoded size, summed
        // over the whole list.
        for (StyleVersion styleVersion : getVersionList()) {
            i += CodedOutputStreamMicro.computeMessageSize(1, styleVersion);
        }
        this.cachedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        for (StyleVersion styleVersion : getVersionList()) {
            writer.writeMessage(1, styleVersion);
        }
    }

    @Override
    public VersionMessage mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int tag = reader.tag();
            switch (tag) {
                // Tag 0 signals the end of the input.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), which is a length-delimited
                // embedded message. Each occurrence appends a new element rather than replacing
                // earlier ones.
                case 10:
                    StyleVersion styleVersion = new StyleVersion();
                    reader.readMessage(styleVersion);
                    addVersion(styleVersion);
                    break;
                default:
                    // Unrecognized tags go to parseUnknownField. When it returns false, parsing
                    // stops and returns what has been read so far.
                    if (!parseUnknownField(reader, tag)) {
                        return this;
                    }
            }
        }
    }

    public final VersionMessage clear() {
        clearVersion();
        this.cachedSize = -1;
        return this;
    }
}
