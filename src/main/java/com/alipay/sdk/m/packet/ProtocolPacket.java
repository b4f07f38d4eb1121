/*
 * Builds a binary packet as a fixed sequence of byte fields: version, two business-code
 * characters, an eight-byte timestamp, a placeholder, header type, header length and data, a
 * two-byte flag, another placeholder, trailer length and data, and a four-byte tail. build
 * produces each field through calls on com.alipay.sdk.m.i.c, checks each field's size with an
 * assert, and passes the fields in this order to one call whose result becomes the packet's bytes.
 * createDefault builds a packet from SessionParams and DefaultParams and returns null if build
 * throws.
 */
package com.alipay.sdk.m.packet;

import com.alipay.sdk.m.i.a;

/**
 * 报文依次由版本号、业务码、时间戳、占位、报文头类型、报文头长度、报文头数据、
 * flag、占位、尾部长度、尾部数据和结尾组成。
 */
public class ProtocolPacket extends a {
    public ProtocolPacket(byte[] data) {
        super(data);
    }

    public static ProtocolPacket build(String bizCode,
                                       long ts,
                                       PacketHeader header,
                                       short flag,
                                       PacketTrailer trailer)
            throws Exception {
        // ver
        byte[] ver = com.alipay.sdk.m.i.c.a((byte) 1);
        // These asserts run only when the JVM enables assertions; otherwise no size is checked.
        assert ver.length == 1;

        // bizCode
        byte[] bc = com.alipay.sdk.m.i.c.a(bizCode.charAt(0), bizCode.charAt(1));
        assert bc.length == 2;

        // ts
        byte[] tsArr = com.alipay.sdk.m.i.c.a(ts);
        assert tsArr.length == 8;

        // placeholder
        byte[] placeH = com.alipay.sdk.m.i.c.b();
        assert placeH.length == 2;

        // prepare is called before type, length and data are read, so those fields reflect the
        // prepared header; trailer.prepare below follows the same order.
        header.prepare();
        // header type
        byte[] headerTypes = com.alipay.sdk.m.i.c.a(header.type);
        assert headerTypes.length == 1;

        // header data len
        byte[] headerFlags = com.alipay.sdk.m.i.c.a(header.length);
        assert headerFlags.length == 1;

        // header real data
        byte[] realHeaderData = header.data.clone();
        // The mask reads the length as unsigned, so a length byte of 0xC8 counts as 200 rather
        // than -56.
        int hsbyte = header.length & 0xff;
        assert realHeaderData.length == hsbyte;

        // flag
        byte[] sessionB = com.alipay.sdk.m.i.c.a(flag);
        assert sessionB.length == 2;

        // placeholder
        byte[] placeHd = com.alipay.sdk.m.i.c.b();
        assert placeHd.length == 2;

        trailer.prepare();
        // trailer data len
        byte[] trType = com.alipay.sdk.m.i.c.a(trailer.length);
        assert trType.length == 1;

        // trailer real data
        int trSbyte = trailer.length & 0xff;
        byte[] realTrailerData = trailer.data.clone();

        assert realTrailerData.length == trSbyte;

        byte[] trailerB = com.alipay.sdk.m.i.c.c();
        assert trailerB.length == 4;

        // The fixed fields add up to 24 bytes, so a 10-byte header and a 6-byte trailer give a
        // 40-byte packet.
        return new ProtocolPacket(
                com.alipay.sdk.m.i.c.a(
                        ver,
                        bc,
                        tsArr,
                        placeH,
                        headerTypes,
                        headerFlags,
                        realHeaderData,
                        sessionB,
                        placeHd,
                        trType,
                        realTrailerData,
                        trailerB
                )
        );
    }

    public static ProtocolPacket createDefault() {
        try {
            return ProtocolPacket.build(
                    "",
                    0,
                    new SessionParams(""),
                    (short) 0,
                    new DefaultParams()
            );
        }
        catch (Exception e) {
            return null;
        }
    }
}
