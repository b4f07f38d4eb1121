/*
 * Encodes protobuf fields into a fixed slice of a byte array and gives the number of bytes each
 * field will take. Each write method puts a tag built from the field number and wire type, then
 * the value. Each compute method mirrors that as tag size plus value size, so a message's size can
 * be summed before writing and used as writeMessage's length prefix. The buffer never grows:
 * writeRawByte and writeRawBytes throw IOException once position would pass limit, so callers must
 * size the array from the computed sizes first.
 */
package rc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the protobuf wire format into a byte array, and computes the encoded size of each kind of field. The
 * message classes name it under several names (CodedOutput, CodedOutputStream, ProtoWriter, ...): each of those
 * extends this class in one line, and every writer made here is a {@link c_2}, the last of that line.
 */
public class OutputWriter {
    /**
     * These fill the low three bits of a tag. No writer here uses the group types 3 and 4.
     */
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_FIXED64 = 1;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    static final int WIRETYPE_FIXED32 = 5;

    /**
     * The caller's array itself; the encoded bytes land there between offset and limit.
     */
    private final byte[] buffer;
    private int position;
    private final int limit;

    protected OutputWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // Exclusive end, fixed for the writer's life.
        this.limit = offset + length;
    }

    public static c_2 newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    public static c_2 newInstance(byte[] buffer, int offset, int length) {
        return new c_2(buffer, offset, length);
    }

    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeInt32NoTag(value);
    }

    public void writeInt64(int field, long value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void writeUInt32(int field, int value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeRawVarint32(value);
    }

    public void writeSInt32(int field, int value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        // Zigzag encoding: -1 becomes 1, 1 becomes 2, and -2 becomes 3, so small negative numbers
        // take one byte instead of five.
        writeRawVarint32((value << 1) ^ (value >> 31));
    }

    public void writeEnum(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        // A bool is the one-byte varint 0 or 1, matching the size of 1 in computeBoolSize.
        writeRawByte(value ? 1 : 0);
    }

    public void writeFloat(int field, float value) throws IOException {
        writeTag(field, WIRETYPE_FIXED32);
        writeRawLittleEndian32(Float.floatToIntBits(value));
    }

    public void writeDouble(int field, double value) throws IOException {
        writeTag(field, WIRETYPE_FIXED64);
        writeRawLittleEndian64(Double.doubleToLongBits(value));
    }

    public void writeString(int field, String value) throws IOException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        // The prefix is the UTF-8 byte count, not the character count. For example, "é" has a
        // prefix of 2.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int field, ByteData value) throws IOException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint32(value.size());
        // raw() avoids a copy; the stored bytes go straight into the buffer.
        writeRawBytes(value.raw());
    }

    public void writeMessage(int field, TypeAttrAdapter value) throws IOException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        // Readers take this prefix as the body's length, so getCachedSize must equal the number of
        // bytes writeTo then writes.
        writeRawVarint32(value.getCachedSize());
        value.writeTo(this);
    }

    public void writeTag(int field, int wireType) throws IOException {
        // For example, field 1 with wire type 2 gives the single byte 0x0A.
        writeRawVarint32(field << 3 | wireType);
    }

    public void writeInt32NoTag(int value) throws IOException {
        // A negative value goes out sign-extended to 64 bits, always 10 bytes. This matches the 10
        // in computeInt32SizeNoTag, and readRawVarint32's truncation restores it.
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeRawVarint32(int value) throws IOException {
        // The mask treats the int as unsigned, so writeUInt32 and writeSInt32 values take at most
        // 5 bytes rather than 10.
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeRawVarint64(long value) throws IOException {
        // Emits 7 bits per byte, with the high bit set while more follow. For example, 300 becomes
        // 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawLittleEndian32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            // The cast to byte in writeRawByte keeps only the low 8 bits of each shifted value.
            writeRawByte(value >> (8 * i));
        }
    }

    public void writeRawLittleEndian64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >> (8 * i)));
        }
    }

    public void writeRawBytes(byte[] value) throws IOException {
        // The whole length is checked before copying, so a failing call writes nothing.
        if (value.length > limit - position) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeRawByte(int value) throws IOException {
        // Checked byte by byte. A varint or fixed value that runs out midway leaves its first
        // bytes written and position moved past them.
        if (position == limit) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    public int spaceLeft() {
        return limit - position;
    }

    public static int computeTagSize(int field) {
        // The wire type is left out because it only fills the low three bits, which the shift has
        // already cleared, so the varint's length does not change.
        return computeRawVarint32Size(field << 3);
    }

    public static int computeRawVarint32Size(int value) {
        return computeRawVarint64Size(value & 0xFFFFFFFFL);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        // Counts 7-bit groups: 127 takes 1 byte, 128 and 300 take 2, and -1 as a long takes 10.
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeInt32SizeNoTag(int value) {
        // The 10 matches the sign-extended 64-bit varint that writeInt32NoTag emits for negative
        // values.
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeStringSizeNoTag(String value) {
        // Encodes the string once just to count bytes; writeString encodes it again when writing.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeBytesSizeNoTag(ByteData value) {
        return computeRawVarint32Size(value.size()) + value.size();
    }

    public static int computeMessageSizeNoTag(TypeAttrAdapter value) {
        // Sized from getSerializedSize while writeMessage prefixes with getCachedSize, so both
        // must report the same number for this size to match the written bytes.
        int size = value.getSerializedSize();
        return computeRawVarint32Size(size) + size;
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int field, long value) {
        return computeTagSize(field) + computeInt64SizeNoTag(value);
    }

    public static int computeUInt32Size(int field, int value) {
        return computeTagSize(field) + computeRawVarint32Size(value);
    }

    public static int computeSInt32Size(int field, int value) {
        return computeTagSize(field) + computeRawVarint32Size((value << 1) ^ (value >> 31));
    }

    public static int computeEnumSize(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int computeBoolSize(int field, boolean value) {
        // The value is ignored because either bool takes exactly one byte.
        return computeTagSize(field) + 1;
    }

    public static int computeFloatSize(int field) {
        return computeTagSize(field) + 4;
    }

    public static int computeFloatSize(int field, float value) {
        // The value is ignored; a float always takes 4 bytes after the tag.
        return computeFloatSize(field);
    }

    public static int computeDoubleSize(int field) {
        return computeTagSize(field) + 8;
    }

    public static int computeDoubleSize(int field, double value) {
        // The value is ignored; a double always takes 8 bytes after the tag.
        return computeDoubleSize(field);
    }

    public static int computeStringSize(int field, String value) {
        return computeTagSize(field) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int field, ByteData value) {
        return computeTagSize(field) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int field, TypeAttrAdapter value) {
        return computeTagSize(field) + computeMessageSizeNoTag(value);
    }

    public static int computeBoolSize(int field) {
        return computeTagSize(field) + 1;
    }

    // The same writes and sizes under the other names that the message classes call.

    public void writeFloat(float value, int field) throws IOException {
        // This alias and v take the value first and the field second, the reverse of
        // writeFloat(int, float).
        writeFloat(field, value);
    }

    public void v(float value, int field) throws IOException {
        writeFloat(field, value);
    }

    public void writeLong(int field, long value) throws IOException {
        writeInt64(field, value);
    }

    public void H(int field, long value) throws IOException {
        writeInt64(field, value);
    }

    public void writeInt(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void writeIntField(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void writeIntegerValue(int field, Integer value) throws IOException {
        // Unboxes the Integer, so a null value throws NullPointerException before anything is
        // written.
        writeInt32(field, value);
    }

    public void writeRepeatedInt32(int field, Integer value) throws IOException {
        writeInt32(field, value);
    }

    public void writeUInt32Element(int field, Integer value) throws IOException {
        // Unlike the other Integer overloads, this goes through writeUInt32, so a negative value
        // takes 5 bytes instead of 10.
        writeUInt32(field, value);
    }

    public void w(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void G(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void s(int field, boolean value) throws IOException {
        writeBool(field, value);
    }

    public void u(int field, double value) throws IOException {
        writeDouble(field, value);
    }

    public void E(int field, String value) throws IOException {
        writeString(field, value);
    }

    public void t(int field, ByteData value) throws IOException {
        writeBytes(field, value);
    }

    public void y(int field, TypeAttrAdapter value) throws IOException {
        writeMessage(field, value);
    }

    public static int computeBytesSize(ByteData value) {
        // Leaves out the tag, unlike computeBytesSize(int, ByteData), which adds it.
        return computeBytesSizeNoTag(value);
    }

    public static int c(ByteData value) {
        return computeBytesSizeNoTag(value);
    }

    public static int bytesSizeNoTag(ByteData value) {
        return computeBytesSizeNoTag(value);
    }

    public static int int64SizeNoTag(long value) {
        return computeInt64SizeNoTag(value);
    }

    public static int o(String value) {
        return computeStringSizeNoTag(value);
    }

    public static int int32Size(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int intSize(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int f(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int q(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int longSize(int field, long value) {
        return computeInt64Size(field, value);
    }

    public static int r(int field, long value) {
        return computeInt64Size(field, value);
    }

    public static int a(int field) {
        // The tag size plus one byte for the value.
        return computeBoolSize(field);
    }

    public static int e(int field) {
        return computeFloatSize(field);
    }

    public static int d(int field) {
        return computeDoubleSize(field);
    }

    public static int doubleSize(int field) {
        return computeDoubleSize(field);
    }

    public static int stringSize(int field, String value) {
        return computeStringSize(field, value);
    }

    public static int n(int field, String value) {
        return computeStringSize(field, value);
    }

    public static int bytesSize(int field, ByteData value) {
        return computeBytesSize(field, value);
    }

    public static int b(int field, ByteData value) {
        return computeBytesSize(field, value);
    }

    public static int messageSize(int field, TypeAttrAdapter value) {
        return computeMessageSize(field, value);
    }

    public static int i(int field, TypeAttrAdapter value) {
        return computeMessageSize(field, value);
    }
}
