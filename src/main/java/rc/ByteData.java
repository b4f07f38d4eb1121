package rc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable run of bytes: the value of a protobuf bytes field. The message classes name it under several
 * names (ByteString, ByteStringMicro, Bytes, ...): each of those extends this class in one line, and every
 * value made here is an {@link a_2}, the last of that line, so it fits a field of any of the names.
 */
public class ByteData {
    private final byte[] bytes;

    protected ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static final a_2 EMPTY = new a_2(new byte[0]);

    /** EMPTY under the other name that the message classes use. */
    public static final a_2 c = EMPTY;

    public static a_2 copyFrom(byte[] data) {
        return copyFrom(data, 0, data.length);
    }

    public static a_2 copyFrom(byte[] data, int offset, int length) {
        return new a_2(Arrays.copyOfRange(data, offset, offset + length));
    }

    public static a_2 copyFromUtf8(String text) {
        return new a_2(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    byte[] raw() {
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteData && Arrays.equals(bytes, ((ByteData) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
