/*
 * Holds one optional byte-string field, cu, and converts it to and from the protobuf wire format.
 * isInitialized always returns true because no field is required. The has-flag alone decides
 * whether cu is sized and written, and mergeFrom stores the bytes from tag 10 until the input
 * ends.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class UserId extends MessageMicro {

    public static final int CU_FIELD_NUMBER = 1;

    private ByteStringMicro cu_ = ByteStringMicro.EMPTY;

    /**
     * Separates a cu set to empty bytes from one never set. An empty cu that was set is still
     * written, as a tag and a zero length.
     */
    private boolean hasCu;

    public ByteStringMicro getCu() {
        return cu_;
    }

    public UserId setCu(ByteStringMicro value) {
        hasCu = true;
        cu_ = value;
        return this;
    }

    public boolean hasCu() {
        return hasCu;
    }

    public UserId clearCu() {
        hasCu = false;
        cu_ = ByteStringMicro.EMPTY;
        return this;
    }

    public final UserId clear() {
        clearCu();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // Example: a 16-byte cu gives 1 tag byte, 1 length byte and the 16 bytes, 18 in all; an
        // unset cu gives 0.
        int size = 0;
        if (hasCu()) {
            size += CodedOutputStreamMicro.bytesSize(CU_FIELD_NUMBER, getCu());
        }

        cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasCu()) {
            output.writeBytes(CU_FIELD_NUMBER, getCu());
        }

    }

    @Override
    public UserId mergeFrom(final CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are passed to parseUnknownField; a false result ends parsing
                    // with what was read.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    setCu(input.readBytes());
                    break;
                }

            }
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {

            // Fills cachedSize as a side effect.
            getSerializedSize();
        }
        return cachedSize;
    }

    public static UserId parseFrom(final byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (UserId) new UserId().mergeFrom(data);
    }

    public static UserId parseFrom(final CodedInputStreamMicro input)
            throws IOException {
        return new UserId().mergeFrom(input);
    }

}
