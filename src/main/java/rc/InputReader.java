/*
 * Decodes protobuf wire data from a slice of a byte array, moving one position forward up to a
 * limit. readTag yields each field's tag, and the caller then calls the matching read method or
 * skipField. readMessage narrows limit to a nested message's length, so the nested mergeFrom sees
 * readTag return 0 at its end. lastTag and lastTagStart hold the latest tag for checkLastTagWas
 * and readRawField, and depth caps group and message nesting at 64. Every read checks its size
 * against limit first and throws InvalidProtocolBufferMicroException instead of reading past it.
 */
package rc;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the protobuf wire format from a byte array: tags, varints, fixed 32/64-bit values, length-delimited
 * strings, bytes and nested messages. The message classes name it under several names (CodedInput,
 * CodedInputStream, ProtoReader, ...): each of those extends this class in one line, and every reader made here
 * is a {@link b_2}, the last of that line, so one reader can be handed to a message of any of the names.
 */
public class InputReader {
    /**
     * Held by reference, not copied, so changes to the array during parsing show up in later
     * reads.
     */
    private final byte[] buffer;
    /**
     * Absolute index into buffer, not relative to the offset passed in.
     */
    private int position;
    /**
     * Exclusive end. readMessage lowers it for the span of a nested message and then restores it.
     */
    private int limit;
    /**
     * Set to 0 when readTag hits limit; readMessage relies on that through checkLastTagWas(0).
     */
    private int lastTag;
    /**
     * Offset of the first byte of the last tag's varint, so readRawField can return the tag bytes
     * along with the value.
     */
    private int lastTagStart;
    /**
     * Current group and message nesting; skipField and readMessage refuse to go past 64.
     */
    private int depth;

    protected InputReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // For example, offset 10 and length 5 give positions 10 to 14 and a limit of 15.
        this.limit = offset + length;
    }

    public static b_2 newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static b_2 newInstance(byte[] buffer, int offset, int length) {
        return new b_2(buffer, offset, length);
    }

    /** The next field's tag (field number << 3 | wire type), or 0 at the end of the data or the message. */
    public int readTag() throws IOException {
        // Returning 0 at limit is how both top-level parsing and readMessage's nested parse know
        // to stop.
        if (position >= limit) {
            lastTag = 0;
            return 0;
        }
        lastTagStart = position;
        lastTag = readRawVarint32();
        // Field number 0 is invalid even when the varint is not 0. For example, tag 0x05 has field
        // 0 and wire type 5 and is rejected.
        if (lastTag == 0 || (lastTag >>> 3) == 0) {
            throw new InvalidProtocolBufferMicroException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferMicroException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferMicroException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /** Skips the field whose tag was just read; false when the tag ends a group. */
    public boolean skipField(int tag) throws IOException {
        // The low three bits are the wire type: 0 varint, 1 eight fixed bytes, 2 length-prefixed,
        // 3 group start, 4 group end, 5 four fixed bytes. Types 6 and 7 throw.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                // The length varint comes first. For example, 0x03 followed by three bytes skips
                // those three bytes.
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                // A group is skipped through skipMessage, which stops at the end-group tag because
                // skipField returns false for it. The end tag must carry the same field number: a
                // start tag of 0x0B (field 1, type 3) must close with 0x0C.
                if (depth >= 64) {
                    throw new InvalidProtocolBufferMicroException("Protocol message had too many levels of nesting.");
                }
                depth++;
                skipMessage();
                depth--;
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new InvalidProtocolBufferMicroException("Protocol message tag had invalid wire type.");
        }
    }

    /** The bytes of the field whose tag was just read, tag included; null when the tag ends a group. */
    public byte[] readRawField(int tag) throws IOException {
        // Taken before skipping, because skipField moves position. This is only right when tag is
        // the one readTag just returned.
        int start = lastTagStart;
        if (!skipField(tag)) {
            return null;
        }
        return java.util.Arrays.copyOfRange(buffer, start, position);
    }

    public void skipMessage() throws IOException {
        // Stops at the end of data (tag 0) or at an end-group tag, where skipField returns false.
        int tag;
        do {
            tag = readTag();
        } while (tag != 0 && skipField(tag));
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public long readInt64() throws IOException {
        return readRawVarint64();
    }

    public int readUInt32() throws IOException {
        return readRawVarint32();
    }

    public int readSInt32() throws IOException {
        int n = readRawVarint32();
        // Zigzag decoding: 1 gives -1, 2 gives 1, and 3 gives -2.
        return (n >>> 1) ^ -(n & 1);
    }

    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    public boolean readBool() throws IOException {
        return readRawVarint32() != 0;
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    public String readString() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        // Decodes straight from the buffer; the checkAvailable above guarantees that size bytes
        // exist.
        String s = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return s;
    }

    public a_2 readBytes() throws IOException {
        int size = readRawVarint32();
        checkAvailable(size);
        // Copies the bytes, so the returned value does not share the reader's buffer.
        a_2 b = ByteData.copyFrom(buffer, position, size);
        position += size;
        return b;
    }

    /** Reads a length-delimited nested message into the given message. */
    public void readMessage(TypeAttrAdapter message) throws IOException {
        int length = readRawVarint32();
        if (depth >= 64) {
            throw new InvalidProtocolBufferMicroException("Protocol message had too many levels of nesting.");
        }
        checkAvailable(length);
        int oldLimit = limit;
        // Cannot exceed the outer limit, because checkAvailable(length) has passed.
        limit = position + length;
        depth++;
        message.mergeFrom(this);
        depth--;
        // A nested parse must end by reaching the narrowed limit. If it stopped on an end-group
        // tag instead, lastTag is nonzero and this throws.
        checkLastTagWas(0);
        limit = oldLimit;
    }

    public boolean isAtEnd() {
        return position >= limit;
    }

    public int readRawVarint32() throws IOException {
        // Keeps the low 32 bits, so a negative int32 written as a 10-byte varint still comes back
        // as the same int.
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        // Reads up to ten 7-bit groups, least significant first. For example, 0xAC 0x02 gives 0x2C
        // | 2 << 7 = 300. If the tenth byte still has its high bit set, the loop ends and the read
        // throws.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferMicroException("CodedInputStream encountered a malformed varint.");
    }

    public int readRawLittleEndian32() throws IOException {
        checkAvailable(4);
        // Little-endian: the bytes 01 00 00 00 give 1.
        int v = (buffer[position] & 0xFF) | (buffer[position + 1] & 0xFF) << 8 | (buffer[position + 2] & 0xFF) << 16
                | (buffer[position + 3] & 0xFF) << 24;
        position += 4;
        return v;
    }

    public long readRawLittleEndian64() throws IOException {
        // Masking stops the sign extension of the low half from filling the high 32 bits.
        long lo = readRawLittleEndian32() & 0xFFFFFFFFL;
        long hi = readRawLittleEndian32() & 0xFFFFFFFFL;
        return lo | hi << 32;
    }

    public byte readRawByte() throws IOException {
        checkAvailable(1);
        return buffer[position++];
    }

    private void skipRawBytes(int size) throws IOException {
        checkAvailable(size);
        position += size;
    }

    private void checkAvailable(int size) throws InvalidProtocolBufferMicroException {
        // A negative size comes from a length varint that was truncated to an int and has its top
        // bit set.
        if (size < 0) {
            throw new InvalidProtocolBufferMicroException("CodedInputStream encountered an embedded string or message "
                    + "which claimed to have negative size.");
        }
        // Written as size > limit - position rather than position + size > limit, so a large size
        // cannot overflow the sum.
        if (size > limit - position) {
            throw new InvalidProtocolBufferMicroException("While parsing a protocol message, the input ended "
                    + "unexpectedly in the middle of a field.");
        }
    }

    // The same reads under the other names that the message classes call.

    public int tag() throws IOException {
        // These forward to the named reads with no extra checks, so their behaviour and exceptions
        // are the same.
        return readTag();
    }

    public int n() throws IOException {
        return readTag();
    }

    public int j() throws IOException {
        return readInt32();
    }

    public int readInt() throws IOException {
        return readInt32();
    }

    public int readIntValue() throws IOException {
        return readInt32();
    }

    public long k() throws IOException {
        return readInt64();
    }

    public long readLong() throws IOException {
        return readInt64();
    }

    public boolean a() throws IOException {
        return readBool();
    }

    public double c() throws IOException {
        return readDouble();
    }

    public float d() throws IOException {
        return readFloat();
    }

    public String m() throws IOException {
        return readString();
    }

    public a_2 b() throws IOException {
        return readBytes();
    }

    public void e(TypeAttrAdapter message) throws IOException {
        readMessage(message);
    }
}
