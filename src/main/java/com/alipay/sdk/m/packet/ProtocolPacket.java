package com.alipay.sdk.m.packet;

import com.alipay.sdk.m.codec.BasePacket;
import com.alipay.sdk.m.codec.PacketCodec;

/**
 * 报文依次由版本号、业务码、时间戳、占位、报文头类型、报文头长度、报文头数据、
 * flag、占位、尾部长度、尾部数据和结尾组成。
 */
public class ProtocolPacket extends BasePacket {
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
        byte[] ver = PacketCodec.toBytes((byte) 1);
        assert ver.length == 1;

        // bizCode
        byte[] bc = PacketCodec.toBytes(bizCode.charAt(0), bizCode.charAt(1));
        assert bc.length == 2;

        // ts
        byte[] tsArr = PacketCodec.toBytes(ts);
        assert tsArr.length == 8;

        // placeholder
        byte[] placeH = PacketCodec.placeholder();
        assert placeH.length == 2;

        header.prepare();
        // header type
        byte[] headerTypes = PacketCodec.toBytes(header.type);
        assert headerTypes.length == 1;

        // header data len
        byte[] headerFlags = PacketCodec.toBytes(header.length);
        assert headerFlags.length == 1;

        // header real data
        byte[] realHeaderData = header.data.clone();
        int hsbyte = header.length & 0xff;
        assert realHeaderData.length == hsbyte;

        // flag
        byte[] sessionB = PacketCodec.toBytes(flag);
        assert sessionB.length == 2;

        // placeholder
        byte[] placeHd = PacketCodec.placeholder();
        assert placeHd.length == 2;

        trailer.prepare();
        // trailer data len
        byte[] trType = PacketCodec.toBytes(trailer.length);
        assert trType.length == 1;

        // trailer real data
        int trSbyte = trailer.length & 0xff;
        byte[] realTrailerData = trailer.data.clone();

        assert realTrailerData.length == trSbyte;

        byte[] trailerB = PacketCodec.tail();
        assert trailerB.length == 4;

        return new ProtocolPacket(
                PacketCodec.concat(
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
