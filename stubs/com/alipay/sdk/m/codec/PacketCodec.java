// Stand-in for the Alipay SDK's packet codec (com.alipay.sdk:alipaysdk-android ships it only under an obfuscated
// package): big-endian byte forms of the fields the tree's ProtocolPacket lays out, in the sizes its asserts state.
package com.alipay.sdk.m.codec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class PacketCodec {
    private PacketCodec() {
    }

    public static byte[] toBytes(byte value) {
        return new byte[]{value};
    }

    public static byte[] toBytes(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] toBytes(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static byte[] toBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /** The two reserved bytes. */
    public static byte[] placeholder() {
        return new byte[2];
    }

    /** The packet's four closing bytes. */
    public static byte[] tail() {
        return new byte[4];
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
