/*
 * Holds six text fields in the protocol buffer wire format, each tracked by a has-flag that its
 * setter raises and its clear method lowers. mergeFrom reads length-delimited tags 10 through 50
 * into the setters. writeTo emits the flagged fields by ascending field number, and
 * getSerializedSize counts exactly the same fields and stores the total for getCachedSize. clear()
 * resets all six fields and forgets the cached size, so one instance can be reused for another
 * message.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RecommendPark extends MessageMicro
{
    public static final int ADDRESS_TEXT_FIELD_NUMBER = 1;
    public static final int GO_HERE_TEXT_FIELD_NUMBER = 2;
    public static final int ICON_FIELD_NUMBER = 3;
    public static final int JUMP_URL_FIELD_NUMBER = 4;
    public static final int PARK_LABLE_ICON_FIELD_NUMBER = 5;
    public static final int PARK_NAME_FIELD_NUMBER = 6;
    private boolean hasAddressText;
    private boolean hasGoHereText;
    private boolean hasIcon;
    private boolean hasJumpUrl;
    private boolean hasParkLableIcon;
    private boolean hasParkName;
    /**
     * Empty strings are only the defaults; presence comes from the flags, so setting "" still
     * writes a zero-length field.
     */
    private String addressText_ = "";
    private String goHereText_ = "";
    private String icon_ = "";
    private String jumpUrl_ = "";
    private String parkLableIcon_ = "";
    private String parkName_ = "";
    /**
     * -1 marks the size as not yet computed; setters leave it as is, and only clear() resets it.
     */
    private int cachedSize = -1;

    public static RecommendPark parseFrom(CodedInputStreamMicro input)
            throws IOException
    {
        return new RecommendPark().mergeFrom(input);
    }

    public static RecommendPark parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException
    {
        return (RecommendPark)new RecommendPark().mergeFrom(data);
    }

    /**
     * Calls every field's clear method, so all six flags end up false and writeTo produces no
     * bytes until a setter is used again.
     */
    public final RecommendPark clear()
    {
        clearAddressText();
        clearGoHereText();
        clearIcon();
        clearJumpUrl();
        clearParkLableIcon();
        clearParkName();
        this.cachedSize = -1;
        return this;
    }

    public RecommendPark clearAddressText()
    {
        this.hasAddressText = false;
        this.addressText_ = "";
        return this;
    }

    public RecommendPark clearGoHereText()
    {
        this.hasGoHereText = false;
        this.goHereText_ = "";
        return this;
    }

    public RecommendPark clearIcon()
    {
        this.hasIcon = false;
        this.icon_ = "";
        return this;
    }

    public RecommendPark clearJumpUrl()
    {
        this.hasJumpUrl = false;
        this.jumpUrl_ = "";
        return this;
    }

    public RecommendPark clearParkLableIcon()
    {
        this.hasParkLableIcon = false;
        this.parkLableIcon_ = "";
        return this;
    }

    public RecommendPark clearParkName()
    {
        this.hasParkName = false;
        this.parkName_ = "";
        return this;
    }

    public String getAddressText()
    {
        return this.addressText_;
    }

    /**
     * Computes the size on the first call only. Later calls return the stored value even if fields
     * have changed since, until getSerializedSize runs again or clear() resets it.
     */
    public int getCachedSize()
    {
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public String getGoHereText()
    {
        return this.goHereText_;
    }

    public String getIcon()
    {
        return this.icon_;
    }

    public String getJumpUrl()
    {
        return this.jumpUrl_;
    }

    public String getParkLableIcon()
    {
        return this.parkLableIcon_;
    }

    public String getParkName()
    {
        return this.parkName_;
    }

    /**
     * Each present string costs a tag byte, a length prefix and its UTF-8 bytes. For example,
     * parkName "abc" gives 1 + 1 + 3 = 5, and a 200-byte text needs a two-byte length prefix,
     * giving 203.
     */
    public int getSerializedSize()
    {
        int size = 0;
        if (hasAddressText())
            size += CodedOutputStreamMicro.computeStringSize(1, getAddressText());
        if (hasGoHereText())
            size += CodedOutputStreamMicro.computeStringSize(2, getGoHereText());
        if (hasIcon())
            size += CodedOutputStreamMicro.computeStringSize(3, getIcon());
        if (hasJumpUrl())
            size += CodedOutputStreamMicro.computeStringSize(4, getJumpUrl());
        if (hasParkLableIcon())
            size += CodedOutputStreamMicro.computeStringSize(5, getParkLableIcon());
        if (hasParkName())
            size += CodedOutputStreamMicro.computeStringSize(6, getParkName());
        this.cachedSize = size;
        return size;
    }

    public boolean hasAddressText()
    {
        return this.hasAddressText;
    }

    public boolean hasGoHereText()
    {
        return this.hasGoHereText;
    }

    public boolean hasIcon()
    {
        return this.hasIcon;
    }

    public boolean hasJumpUrl()
    {
        return this.hasJumpUrl;
    }

    public boolean hasParkLableIcon()
    {
        return this.hasParkLableIcon;
    }

    public boolean hasParkName()
    {
        return this.hasParkName;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Every tag is the field number shifted left 3 bits, or'ed with wire type 2, so 10, 18, 26,
     * 34, 42 and 50 map to fields 1 to 6. A field repeated in the input keeps its last value.
     * Fields missing from the input keep their current values, so merging into a used instance
     * mixes old and new. Tag 0 marks the end of input.
     */
    public RecommendPark mergeFrom(CodedInputStreamMicro input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                case 10:
                    setAddressText(input.readString());
                    break;
                case 18:
                    setGoHereText(input.readString());
                    continue;
                case 26:
                    setIcon(input.readString());
                    break;
                case 34:
                    setJumpUrl(input.readString());
                    break;
                case 42:
                    setParkLableIcon(input.readString());
                    break;
                case 50:
                    setParkName(input.readString());
                    continue;
                // Unknown tags are skipped through parseUnknownField; if it reports false, parsing
                // returns with the fields read so far.
                default:
                    if (!parseUnknownField(input, tag))
                        return this;
            }
        }
    }

    public RecommendPark setAddressText(String value)
    {
        this.hasAddressText = true;
        this.addressText_ = value;
        return this;
    }

    public RecommendPark setGoHereText(String value)
    {
        this.hasGoHereText = true;
        this.goHereText_ = value;
        return this;
    }

    public RecommendPark setIcon(String value)
    {
        this.hasIcon = true;
        this.icon_ = value;
        return this;
    }

    public RecommendPark setJumpUrl(String value)
    {
        this.hasJumpUrl = true;
        this.jumpUrl_ = value;
        return this;
    }

    public RecommendPark setParkLableIcon(String value)
    {
        this.hasParkLableIcon = true;
        this.parkLableIcon_ = value;
        return this;
    }

    public RecommendPark setParkName(String value)
    {
        this.hasParkName = true;
        this.parkName_ = value;
        return this;
    }

    /**
     * Writes in field-number order 1 to 6, covering the same fields getSerializedSize counts, so a
     * size computed beforehand matches the bytes written here.
     */
    public void writeTo(CodedOutputStreamMicro output)
            throws IOException
    {
        if (hasAddressText())
            output.writeString(1, getAddressText());
        if (hasGoHereText())
            output.writeString(2, getGoHereText());
        if (hasIcon())
            output.writeString(3, getIcon());
        if (hasJumpUrl())
            output.writeString(4, getJumpUrl());
        if (hasParkLableIcon())
            output.writeString(5, getParkLableIcon());
        if (hasParkName())
            output.writeString(6, getParkName());
    }
}
