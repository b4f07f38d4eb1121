/*
 * Describes a jump as an int32 type (field 1) and raw byte content (field 2), encoded and decoded
 * in protobuf wire format via MessageMicro. Setters raise a presence flag, and the matching clear
 * methods lower it and restore the default. Only flagged fields are sized or written. Neither
 * field is required, so isInitialized is always true. The computed size is cached in cachedSize,
 * which only clear() resets.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class JumpInfo extends MessageMicro {

    public static final int JUMP_CONTENT_FIELD_NUMBER = 2;
    public static final int JUMP_TYPE_FIELD_NUMBER = 1;
    private boolean hasJumpContent;
    private boolean hasJumpType;
    /**
     * Defaults to 1 rather than 0, and clearJumpType restores 1, so getJumpType returns 1 when no
     * type was ever set.
     */
    private int jumpType_ = 1;
    private ByteStringMicro jumpContent_ = ByteStringMicro.EMPTY;
    private int cachedSize = -1;

    public static JumpInfo parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (JumpInfo) new JumpInfo().mergeFrom(data);
    }

    public final JumpInfo clear() {
        clearJumpType();
        clearJumpContent();
        this.cachedSize = -1;
        return this;
    }

    public JumpInfo clearJumpContent() {
        this.hasJumpContent = false;
        this.jumpContent_ = ByteStringMicro.EMPTY;
        return this;
    }

    public JumpInfo clearJumpType() {
        this.hasJumpType = false;
        this.jumpType_ = 1;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public ByteStringMicro getJumpContent() {
        return this.jumpContent_;
    }

    public int getJumpType() {
        return this.jumpType_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasJumpType()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getJumpType());
        }
        if (hasJumpContent()) {
            // computeBytesSize counts the tag, a varint length and the bytes, so content that is
            // set but empty still costs 2 bytes.
            size += CodedOutputStreamMicro.computeBytesSize(2, getJumpContent());
        }
        this.cachedSize = size;
        return size;
    }

    public boolean hasJumpContent() {
        return this.hasJumpContent;
    }

    public boolean hasJumpType() {
        return this.hasJumpType;
    }

    /**
     * No field is required, so even an empty message counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public JumpInfo mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited. Other tags
            // are skipped, and a false return from parseUnknownField ends parsing.
            if (n == 8) {
                setJumpType(codedInputReader.readInt32());
            } else if (n == 18) {
                setJumpContent(codedInputReader.readBytes());
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    /**
     * Raises the flag even for empty content, so an empty field is still written.
     */
    public JumpInfo setJumpContent(ByteStringMicro byteContent) {
        this.hasJumpContent = true;
        this.jumpContent_ = byteContent;
        return this;
    }

    public JumpInfo setJumpType(int jumpType) {
        this.hasJumpType = true;
        this.jumpType_ = jumpType;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasJumpType()) {
            codedOutputWriter.writeInt32(1, getJumpType());
        }
        if (hasJumpContent()) {
            codedOutputWriter.writeBytes(2, getJumpContent());
        }
    }

    public static JumpInfo parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new JumpInfo().mergeFrom(codedInputReader);
    }
}
