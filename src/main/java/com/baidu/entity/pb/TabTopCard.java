/*
 * Holds a protocol-buffer message with four optional fields: image URL bytes, text bytes, a nested
 * Selector message and background URL bytes. Each field is paired with a has-flag that decides
 * whether it is sized and written. Setters raise the flag, and clear methods drop it and restore
 * the empty default. mergeFrom fills fields from a tag-driven read loop. getSerializedSize sums
 * the flagged fields in field-number order and stores the total for getCachedSize, and writeTo
 * emits the same flagged fields in the same 1 to 4 order.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class TabTopCard extends MessageMicro {

    /**
     * Has-flags are kept apart from the values, so a field set to the empty byte string still
     * counts as present and is written.
     */
    private boolean hasBackgroundUrl;

    private boolean hasImageUrl;

    private boolean hasSelector;

    private ByteStringMicro text_;
    private Selector selector_;
    /**
     * A value of -1 means no size has been computed yet, and getCachedSize treats any negative
     * value as not yet known.
     */
    private int cachedSize;

    public static TabTopCard parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // Parsing starts from a fresh instance, so every field begins unset before the bytes are
        // merged in.
        return (TabTopCard) new TabTopCard().mergeFrom(data);
    }

    public static TabTopCard parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new TabTopCard().mergeFrom(input);
    }
    private boolean hasText;
    private ByteStringMicro imageUrl_ ;
    private ByteStringMicro backgroundUrl_ ;

    public TabTopCard() {
        this.imageUrl_ = ByteStringMicro.EMPTY;
        this.text_ = ByteStringMicro.EMPTY;
        this.selector_ = null;
        this.backgroundUrl_ = ByteStringMicro.EMPTY;

        cachedSize = -1;
    }

    public final TabTopCard clear() {
        clearImageUrl();
        clearText();
        clearSelector();
        clearBackgroundUrl();
        // Reset so the next getCachedSize recomputes instead of returning the size of the contents
        // that were just cleared.
        cachedSize = -1;
        return this;
    }

    public static final int BACKGROUND_URL_FIELD_NUMBER = 4;
    public TabTopCard clearBackgroundUrl() {
        this.hasBackgroundUrl = false;
        this.backgroundUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 1;
    public TabTopCard clearImageUrl() {
        this.hasImageUrl = false;
        this.imageUrl_ = ByteStringMicro.EMPTY;
        return this;
    }

    public static final int SELECTOR_FIELD_NUMBER = 3;
    public TabTopCard clearSelector() {
        this.hasSelector = false;
        this.selector_ = null;
        return this;
    }

    public static final int TEXT_FIELD_NUMBER = 2;
    public TabTopCard clearText() {
        this.hasText = false;
        this.text_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getBackgroundUrl() {
        return backgroundUrl_;
    }

    @Override
    public int getCachedSize() {
        // Setters do not touch cachedSize, so once a size is stored it is returned until
        // getSerializedSize runs again.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public ByteStringMicro getImageUrl() {
        return imageUrl_;
    }

    public Selector getSelector() {
        return selector_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasImageUrl()) {
            // computeBytesSize counts the tag, the length prefix and the bytes; a 10-byte URL in
            // field 1 costs 1 + 1 + 10 = 12 bytes.
            size += CodedOutputStreamMicro.computeBytesSize(1, getImageUrl());
        }
        if (hasText()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getText());
        }
        if (hasSelector()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getSelector());
        }
        if (hasBackgroundUrl()) {
            size += CodedOutputStreamMicro.computeBytesSize(4, getBackgroundUrl());
        }
        cachedSize = size;
        return size;
    }

    public ByteStringMicro getText() {
        return text_;
    }

    public boolean hasBackgroundUrl() {
        return hasBackgroundUrl;
    }

    public boolean hasImageUrl() {
        return hasImageUrl;
    }

    public boolean hasSelector() {
        return hasSelector;
    }

    public boolean hasText() {
        return hasText;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public TabTopCard mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                // 10 is field 1 shifted left by 3, OR wire type 2 (length-delimited); 18, 26 and
                // 34 are fields 2, 3 and 4 with the same wire type.
                case 10:
                    setImageUrl(input.readBytes());
                    break;
                case 18:
                    setText(input.readBytes());
                    break;
                case 26:
                    // Each occurrence of field 3 reads into a new Selector, so a later occurrence
                    // replaces the earlier one rather than merging into it.
                    Selector value = new Selector();
                    input.readMessage(value);
                    setSelector(value);
                    break;
                case 34:
                    setBackgroundUrl(input.readBytes());
                    break;
                default:
                    // When parseUnknownField returns false, the loop stops and returns the message
                    // with whatever fields were read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    public TabTopCard setBackgroundUrl(ByteStringMicro value) {
        this.hasBackgroundUrl = true;
        this.backgroundUrl_ = value;
        return this;
    }

    public TabTopCard setImageUrl(ByteStringMicro value) {
        this.hasImageUrl = true;
        this.imageUrl_ = value;
        return this;
    }

    public TabTopCard setSelector(Selector value) {
        // A null value clears the field instead of storing null with the flag set, so hasSelector
        // being true always comes with a non-null selector.
        if (value == null) {
            return clearSelector();
        }
        this.hasSelector = true;
        this.selector_ = value;
        return this;
    }

    public TabTopCard setText(ByteStringMicro value) {
        this.hasText = true;
        this.text_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output)
            throws IOException {
        // Fields are written in the same order and under the same flags as getSerializedSize
        // counts them, so the computed size matches the bytes emitted.
        if (hasImageUrl()) {
            output.writeBytes(1, getImageUrl());
        }
        if (hasText()) {
            output.writeBytes(2, getText());
        }
        if (hasSelector()) {
            output.writeMessage(3, getSelector());
        }
        if (hasBackgroundUrl())
            output.writeBytes(4, getBackgroundUrl());
    }
}
