/*
 * Holds an icon marker made of a nested BaseMarker message, an integer resource id and raw image
 * bytes, each optional with its own presence flag. mergeFrom reads tags until it meets a zero tag
 * or an unhandled field and builds a new BaseMarker for field 1. getSerializedSize and writeTo go
 * through fields 1 to 3 and include only the present ones, and the size is cached for
 * getCachedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class IconMarker extends MessageMicro {
    public static final int BASEMARKER_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int RESID_FIELD_NUMBER = 2;
    public static IconMarker parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (IconMarker) new IconMarker().mergeFrom(data);
    }

    public static IconMarker parseFrom(CodedInputStreamMicro input) throws IOException {
        return new IconMarker().mergeFrom(input);
    }

    /**
     * Stays null until it is set. hasBaseMarker stays in step with it because setBaseMarker with
     * null calls clearBaseMarker, which resets both.
     */
    private BaseMarker baseMarker_ = null;
    private boolean hasBaseMarker;
    private boolean hasImage;
    private boolean hasResId;
    /**
     * Defaults to ByteStringMicro.EMPTY and not to null, so getImage returns a value even before
     * any image is set.
     */
    private ByteStringMicro image_ = ByteStringMicro.EMPTY;
    private int resId_ = 0;
    /**
     * A value of -1 means not computed; clear resets it, and the setters leave it unchanged.
     */
    private int cachedSize = -1;

    public final IconMarker clear() {
        clearBaseMarker();
        clearResId();
        clearImage();
        cachedSize = -1;
        return this;
    }

    public IconMarker clearBaseMarker() {
        hasBaseMarker = false;
        baseMarker_ = null;
        return this;
    }

    public IconMarker clearImage() {
        hasImage = false;
        image_ = ByteStringMicro.EMPTY;
        return this;
    }

    public IconMarker clearResId() {
        hasResId = false;
        resId_ = 0;
        return this;
    }

    public BaseMarker getBaseMarker() {
        return baseMarker_;
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public ByteStringMicro getImage() {
        return image_;
    }

    public int getResId() {
        return resId_;
    }

    @Override
    public int getSerializedSize() {
        int size;
        // The nested message is sized only when present, so an absent marker starts the sum at 0.
        if (hasBaseMarker()) {
            size = CodedOutputStreamMicro.computeMessageSize(1, getBaseMarker());
        } else {
            size = 0;
        }
        if (hasResId()) {
            size += CodedOutputStreamMicro.f(2, getResId());
        }
        if (hasImage()) {
            size += CodedOutputStreamMicro.computeBytesSize(3, getImage());
        }
        cachedSize = size;
        return size;
    }

    public boolean hasBaseMarker() {
        return hasBaseMarker;
    }

    public boolean hasImage() {
        return hasImage;
    }

    public boolean hasResId() {
        return hasResId;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public IconMarker mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1*8+2). Each occurrence is parsed into a
                // new BaseMarker that replaces the previous one, so a second occurrence is not
                // merged into the first.
                case 10:
                    BaseMarker value = new BaseMarker();
                    input.readMessage(value);
                    setBaseMarker(value);
                    continue;
                // Tag 16 is field 2 as a varint (2*8+0).
                case 16:
                    setResId(input.j());
                    continue;
                // Tag 26 is field 3, length-delimited (3*8+2), and is read as raw bytes.
                case 26:
                    setImage(input.readBytes());
                    continue;
                default:
                    // A false result from parseUnknownField stops the loop and returns the fields
                    // read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    } else {
                        continue;
                    }
            }
        }
    }

    public IconMarker setBaseMarker(BaseMarker value) {
        // Passing null clears the field rather than storing null with the flag set.
        if (value == null) {
            return clearBaseMarker();
        }
        hasBaseMarker = true;
        baseMarker_ = value;
        return this;
    }

    /**
     * Marks the image present even for empty bytes, so an empty image is still sized and written
     * as field 3.
     */
    public IconMarker setImage(ByteStringMicro value) {
        hasImage = true;
        image_ = value;
        return this;
    }

    public IconMarker setResId(int value) {
        hasResId = true;
        resId_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasBaseMarker()) {
            output.writeMessage(1, getBaseMarker());
        }
        if (hasResId()) {
            output.w(2, getResId());
        }
        if (hasImage()) {
            output.writeBytes(3, getImage());
        }
    }
}
