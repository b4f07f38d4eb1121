/*
 * Holds one message with four optional fields: a string session id, int32 session rounds, an int32
 * dialogue id and a string command. It converts the message to and from the protobuf wire format
 * through the micro coded streams. Each field pairs a value with a has-flag. Setters raise the
 * flag, and clear methods drop it and restore the default. Only flagged fields are sized by
 * getSerializedSize and written by writeTo, both in field-number order. mergeFrom reads tags until
 * end of input and routes the known ones to setters, while parseFrom builds a fresh instance and
 * merges into it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class SubmitResult extends MessageMicro
{
    /**
     * Wire field numbers. Each tag read in mergeFrom is the field number shifted left three bits
     * plus the wire type, so command (field 4, length-delimited type 2) arrives as 34.
     */
    public static final int COMMAND_FIELD_NUMBER = 4;
    public static final int DIALOGUE_ID_FIELD_NUMBER = 3;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int SESSION_ROUNDS_FIELD_NUMBER = 2;
    /**
     * -1 means no size has been computed; getSerializedSize stores its result here and clear()
     * resets it.
     */
    private int cachedSize = -1;
    private String command_ = "";
    private int dialogueId_ = 0;
    private boolean hasCommand;
    private boolean hasDialogueId;
    private boolean hasSessionId;
    private boolean hasSessionRounds;
    private String sessionId_ = "";
    private int sessionRounds_ = 0;

    public static SubmitResult parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferMicroException
    {
        return (SubmitResult) new SubmitResult().mergeFrom(paramArrayOfByte);
    }

    public static SubmitResult parseFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        return new SubmitResult().mergeFrom(paramCodedInput);
    }

    public final SubmitResult clear()
    {
        clearSessionId();
        clearSessionRounds();
        clearDialogueId();
        clearCommand();
        // Resetting to -1 makes the next getCachedSize recompute rather than return the size of
        // the old contents.
        this.cachedSize = -1;
        return this;
    }

    public SubmitResult clearCommand()
    {
        this.hasCommand = false;
        this.command_ = "";
        return this;
    }

    public SubmitResult clearDialogueId()
    {
        this.hasDialogueId = false;
        this.dialogueId_ = 0;
        return this;
    }

    public SubmitResult clearSessionId()
    {
        this.hasSessionId = false;
        this.sessionId_ = "";
        return this;
    }

    public SubmitResult clearSessionRounds()
    {
        this.hasSessionRounds = false;
        this.sessionRounds_ = 0;
        return this;
    }

    @Override
    public int getCachedSize()
    {
        // A negative value means nothing is cached yet. getSerializedSize fills cachedSize as a
        // side effect, so its return value is not needed here.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public String getCommand()
    {
        return this.command_;
    }

    public int getDialogueId()
    {
        return this.dialogueId_;
    }

    @Override
    public int getSerializedSize()
    {
        int i = 0;
        // Example: session id "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so i becomes
        // 4; adding session rounds 5 (1 tag byte, 1 value byte) gives 6.
        if (hasSessionId())
            i = 0 + CodedOutputStreamMicro.computeStringSize(1, getSessionId());
        if (hasSessionRounds())
            i += CodedOutputStreamMicro.computeInt32Size(2, getSessionRounds());
        if (hasDialogueId())
            i += CodedOutputStreamMicro.computeInt32Size(3, getDialogueId());
        if (hasCommand())
            i += CodedOutputStreamMicro.computeStringSize(4, getCommand());
        this.cachedSize = i;
        return i;
    }

    public String getSessionId()
    {
        return this.sessionId_;
    }

    public int getSessionRounds()
    {
        return this.sessionRounds_;
    }

    public boolean hasCommand()
    {
        return this.hasCommand;
    }

    public boolean hasDialogueId()
    {
        return this.hasDialogueId;
    }

    public boolean hasSessionId()
    {
        return this.hasSessionId;
    }

    public boolean hasSessionRounds()
    {
        return this.hasSessionRounds;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    @Override
    public SubmitResult mergeFrom(CodedInputStreamMicro paramCodedInput)
            throws IOException
    {
        while (true)
        {
            // readTag returns 0 at end of input, which ends the loop through case 0.
            int i = paramCodedInput.readTag();
            switch (i)
            {
                default:
                    // Unrecognized tags go to the inherited parseUnknownField; a false result
                    // stops parsing and returns what has been read so far.
                    boolean bool = parseUnknownField(paramCodedInput, i);
                    if (!bool)
                        return this;
                    break;
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited). A repeated occurrence
                // overwrites the earlier value through the setter.
                case 10:
                    setSessionId(paramCodedInput.readString());
                    break;
                case 16:
                    setSessionRounds(paramCodedInput.readInt32());
                    break;
                case 24:
                    setDialogueId(paramCodedInput.readInt32());
                    break;
                case 34:
                    // As the last case it needs no break; control leaves the switch and the loop
                    // reads the next tag.
                    setCommand(paramCodedInput.readString());
            }
        }
    }

    public SubmitResult setCommand(String paramString)
    {
        this.hasCommand = true;
        this.command_ = paramString;
        return this;
    }

    public SubmitResult setDialogueId(int paramInt)
    {
        this.hasDialogueId = true;
        this.dialogueId_ = paramInt;
        return this;
    }

    public SubmitResult setSessionId(String paramString)
    {
        this.hasSessionId = true;
        this.sessionId_ = paramString;
        return this;
    }

    public SubmitResult setSessionRounds(int paramInt)
    {
        this.hasSessionRounds = true;
        this.sessionRounds_ = paramInt;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro paramCodedOutput)
            throws IOException
    {
        // Writes fields in the same order and under the same has-flags as getSerializedSize, so
        // the bytes written match the computed size.
        if (hasSessionId())
            paramCodedOutput.writeString(1, getSessionId());
        if (hasSessionRounds())
            paramCodedOutput.writeInt32(2, getSessionRounds());
        if (hasDialogueId())
            paramCodedOutput.writeInt32(3, getDialogueId());
        if (hasCommand())
            paramCodedOutput.writeString(4, getCommand());
    }
}
