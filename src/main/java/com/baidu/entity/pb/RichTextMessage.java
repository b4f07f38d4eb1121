/*
 * Wraps a single optional byte-string field, richtext, as a protobuf-micro message under field
 * number 1. The hasRichtext flag decides whether getSerializedSize counts the field and whether
 * writeTo writes it. mergeFrom sets the field from tag 10 and stops at tag 0 or at an unknown
 * field that parseUnknownField declines.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class RichTextMessage extends MessageMicro
{
    public static final int RICHTEXT_FIELD_NUMBER = 1;
    private int cachedSize;
    private boolean hasRichtext;
    private ByteStringMicro richtext_;

    /**
     * Starts empty and unflagged, so a fresh instance has size 0.
     */
    public RichTextMessage()
    {
        richtext_ = ByteStringMicro.EMPTY;
        cachedSize = -1;
    }

    public final RichTextMessage clear()
    {
        clearRichtext();
        cachedSize = -1;
        return this;
    }

    public RichTextMessage clearRichtext()
    {
        hasRichtext = false;
        richtext_ = ByteStringMicro.EMPTY;
        return this;
    }

    /**
     * Reuses the size from the last getSerializedSize call and recounts only while the cached
     * value is negative.
     */
    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public ByteStringMicro getRichtext()
    {
        return richtext_;
    }

    /**
     * When flagged, the size is the one-byte tag plus the length prefix plus the bytes, so even an
     * empty value costs two bytes.
     */
    @Override
    public int getSerializedSize()
    {
        int i;
        if (hasRichtext())
        {
            i = CodedOutputStreamMicro.computeBytesSize(1, getRichtext()) + 0;
        } else
        {
            i = 0;
        }
        cachedSize = i;
        return i;
    }

    public boolean hasRichtext()
    {
        return hasRichtext;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * A later field-1 occurrence overwrites the earlier value.
     */
    @Override
    public RichTextMessage mergeFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        do
        {
            int i = inputreader.readTag();
            switch (i)
            {
            default:
                if (parseUnknownField(inputreader, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                setRichtext(inputreader.readBytes());
                break;
            }
        } while (true);
    }

    /**
     * Raises the flag even for an empty value, so that value is then written.
     */
    public RichTextMessage setRichtext(ByteStringMicro bytedata)
    {
        hasRichtext = true;
        richtext_ = bytedata;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro outputwriter)
        throws IOException
    {
        if (hasRichtext())
        {
            outputwriter.writeBytes(1, getRichtext());
        }
    }

    public static RichTextMessage parseFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        return (new RichTextMessage()).mergeFrom(inputreader);
    }

    public static RichTextMessage parseFrom(byte abyte0[])
        throws InvalidProtocolBufferMicroException
    {
        return (RichTextMessage)(new RichTextMessage()).mergeFrom(abyte0);
    }
}
