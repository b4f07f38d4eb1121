// Stand-in for the Alipay SDK's packet base (com.alipay.sdk:alipaysdk-android ships it only under an obfuscated
// package): holds the encoded bytes of a packet that the tree's ProtocolPacket builds.
package com.alipay.sdk.m.codec;

public class BasePacket {
    public final byte[] data;

    public BasePacket(byte[] data) {
        this.data = data;
    }
}
