/*
 * Holds a protocol-buffer message with a string field 1, a raw bytes field 2 and an optional
 * nested GoThereButton message in field 3, which itself carries an int field 1 and a string field
 * 2. Both classes follow one pattern: parseFrom builds an empty instance and runs mergeFrom, which
 * reads tags until the input ends. writeTo emits only the fields whose has-flag is set, and
 * getSerializedSize computes the encoded length of those same fields and stores it in cachedSize
 * for getCachedSize. The outer message nests the inner one through readMessage and writeMessage.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * Each field is a has-flag plus a value; writeTo and getSerializedSize look only at the flag, so a
 * field set to an empty string or empty bytes is still encoded, while a cleared one is left out.
 */
public final class InfDyn extends MessageMicro {
    public static final int UID_FIELD_NUMBER = 1;
    public static final int IMAGE_EXT_FIELD_NUMBER = 2;
    public static final int GO_THERE_BUTTON_FIELD_NUMBER = 3;
    private boolean hasUid;
    private String uid_ = "";
    private boolean hasImageExt;
    private ByteStringMicro imageExt_ = ByteStringMicro.EMPTY;
    private boolean hasGoThereButton;
    private GoThereButton goThereButton_ = null;
    /**
     * -1 marks the size as not yet computed; setters do not reset it, so getSerializedSize must
     * run after changes before getCachedSize is relied on.
     */
    private int cachedSize = -1;

    public static final class GoThereButton extends MessageMicro {
        public static final int RECOMMEND_TYPE_FIELD_NUMBER = 1;
        private boolean hasRecommendType;
        private int recommendType_ = 0;
        public static final int RECOMMEND_TEXT_FIELD_NUMBER = 2;
        private boolean hasRecommendText;
        private String recommendText_ = "";
        private int cachedSize = -1;

        /**
         * The cast narrows the result of the inherited byte-array mergeFrom to this type.
         */
        public static GoThereButton parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (GoThereButton) new GoThereButton().mergeFrom(data);
        }

        public static GoThereButton parseFrom(CodedInputStreamMicro input) throws IOException {
            return new GoThereButton().mergeFrom(input);
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override // rc.MessageMicro
        public GoThereButton mergeFrom(CodedInputStreamMicro input) throws IOException {
            // Each tag packs field number and wire type as (field << 3) | type, so 8 is field 1 as
            // a varint and 18 is field 2 length-delimited; a field that appears again overwrites
            // the earlier value.
            while (true) {
                int tag = input.readTag();
                // readTag gives 0 once the input is exhausted, which ends the message.
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    setRecommendType(input.readInt32());
                } else if (tag == 18) {
                    setRecommendText(input.readString());
                } else if (!parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override // rc.MessageMicro
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasRecommendType()) {
                output.writeInt32(1, getRecommendType());
            }
            if (hasRecommendText()) {
                output.writeString(2, getRecommendText());
            }
        }

        @Override // rc.MessageMicro
        public int getSerializedSize() {
            // Sums the tag plus the encoded value length for each present field, e.g.
            // recommendType 5 costs 1 tag byte and 1 varint byte, giving 2.
            int size = hasRecommendType() ? CodedOutputStreamMicro.computeInt32Size(1, getRecommendType()) : 0;
            if (hasRecommendText()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getRecommendText());
            }
            this.cachedSize = size;
            return size;
        }

        @Override
        public int getCachedSize() {
            // Computes on first use only; later calls return the stored value even if fields
            // changed since.
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public final GoThereButton clear() {
            clearRecommendType();
            clearRecommendText();
            // Resetting cachedSize forces the next getCachedSize to recompute.
            this.cachedSize = -1;
            return this;
        }

        public boolean hasRecommendType() {
            return this.hasRecommendType;
        }

        public int getRecommendType() {
            return this.recommendType_;
        }

        public GoThereButton setRecommendType(int value) {
            this.hasRecommendType = true;
            this.recommendType_ = value;
            return this;
        }

        public GoThereButton clearRecommendType() {
            this.hasRecommendType = false;
            this.recommendType_ = 0;
            return this;
        }

        public boolean hasRecommendText() {
            return this.hasRecommendText;
        }

        public String getRecommendText() {
            return this.recommendText_;
        }

        public GoThereButton setRecommendText(String value) {
            this.hasRecommendText = true;
            this.recommendText_ = value;
            return this;
        }

        public GoThereButton clearRecommendText() {
            this.hasRecommendText = false;
            this.recommendText_ = "";
            return this;
        }
    }

    public static InfDyn parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (InfDyn) new InfDyn().mergeFrom(data);
    }

    public static InfDyn parseFrom(CodedInputStreamMicro input) throws IOException {
        return new InfDyn().mergeFrom(input);
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override // rc.MessageMicro
    public InfDyn mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tag 10 is field 1 length-delimited, 18 is field 2 length-delimited and 26 is field 3
        // length-delimited, i.e. (3 << 3) | 2.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                setUid(input.readString());
            } else if (tag == 18) {
                setImageExt(input.readBytes());
            } else if (tag == 26) {
                // A fresh GoThereButton is filled for every field-3 occurrence, so a second
                // occurrence replaces the first instead of merging into it.
                GoThereButton value = new GoThereButton();
                input.readMessage(value);
                setGoThereButton(value);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override // rc.MessageMicro
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasUid()) {
            output.writeString(1, getUid());
        }
        if (hasImageExt()) {
            output.writeBytes(2, getImageExt());
        }
        if (hasGoThereButton()) {
            output.writeMessage(3, getGoThereButton());
        }
    }

    @Override // rc.MessageMicro
    public int getSerializedSize() {
        // Field 3's size includes the nested message's length prefix as well as its body.
        int size = hasUid() ? CodedOutputStreamMicro.computeStringSize(1, getUid()) : 0;
        if (hasImageExt()) {
            size += CodedOutputStreamMicro.computeBytesSize(2, getImageExt());
        }
        if (hasGoThereButton()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getGoThereButton());
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public final InfDyn clear() {
        clearUid();
        clearImageExt();
        clearGoThereButton();
        // Leaves the message as if freshly constructed: flags false, defaults restored, size to be
        // recomputed.
        this.cachedSize = -1;
        return this;
    }

    public boolean hasUid() {
        return this.hasUid;
    }

    public String getUid() {
        return this.uid_;
    }

    public InfDyn setUid(String value) {
        this.hasUid = true;
        this.uid_ = value;
        return this;
    }

    public InfDyn clearUid() {
        this.hasUid = false;
        this.uid_ = "";
        return this;
    }

    public boolean hasImageExt() {
        return this.hasImageExt;
    }

    public ByteStringMicro getImageExt() {
        return this.imageExt_;
    }

    public InfDyn setImageExt(ByteStringMicro value) {
        this.hasImageExt = true;
        this.imageExt_ = value;
        return this;
    }

    public InfDyn clearImageExt() {
        this.hasImageExt = false;
        this.imageExt_ = ByteStringMicro.EMPTY;
        return this;
    }

    public boolean hasGoThereButton() {
        return this.hasGoThereButton;
    }

    public GoThereButton getGoThereButton() {
        return this.goThereButton_;
    }

    public InfDyn setGoThereButton(GoThereButton value) {
        // Passing null clears the field rather than storing null with the flag set, so writeTo
        // never writes a null message.
        if (value == null) {
            return clearGoThereButton();
        }
        this.hasGoThereButton = true;
        this.goThereButton_ = value;
        return this;
    }

    public InfDyn clearGoThereButton() {
        this.hasGoThereButton = false;
        this.goThereButton_ = null;
        return this;
    }
}
