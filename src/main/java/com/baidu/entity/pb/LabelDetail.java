/*
 * Holds six optional fields describing a label: int32 type (1), int32 iconType (2), the byte
 * strings panelTitle (3), panelRoad (4) and panelContent (5), and int32 patternid (6). It converts
 * them to and from protobuf wire format through MessageMicro. Each setter raises its field's
 * presence flag, and each clear method lowers it and resets the value to 0 or
 * ByteStringMicro.EMPTY. getSerializedSize and writeTo deal only with flagged fields, in
 * field-number order. None of the fields is required, so isInitialized always returns true. The
 * size cached by getSerializedSize stays in cachedSize until clear() resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class LabelDetail extends MessageMicro {

    public static final int ICON_TYPE_FIELD_NUMBER = 2;
    public static final int PANEL_CONTENT_FIELD_NUMBER = 5;
    public static final int PANEL_ROAD_FIELD_NUMBER = 4;
    public static final int PANEL_TITLE_FIELD_NUMBER = 3;
    public static final int PATTERNID_FIELD_NUMBER = 6;
    public static final int TYPE_FIELD_NUMBER = 1;
    private boolean hasIconType;
    private boolean hasPanelContent;
    private boolean hasPanelRoad;
    private boolean hasPanelTitle;
    private boolean hasPatternid;
    private boolean hasType;
    private int type_ = 0;
    private int iconType_ = 0;
    private ByteStringMicro panelTitle_ = ByteStringMicro.EMPTY;
    private ByteStringMicro panelRoad_ = ByteStringMicro.EMPTY;
    private ByteStringMicro panelContent_ = ByteStringMicro.EMPTY;
    private int patternid_ = 0;
    /**
     * -1 means the size is not yet computed. Setters leave this field alone, so it can lag behind
     * the fields until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    public static LabelDetail parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LabelDetail) new LabelDetail().mergeFrom(data);
    }

    /**
     * Resets every field to its default and unsets its flag, then invalidates the cached size so
     * the next getCachedSize recomputes it.
     */
    public final LabelDetail clear() {
        clearType();
        clearIconType();
        clearPanelTitle();
        clearPanelRoad();
        clearPanelContent();
        clearPatternid();
        this.cachedSize = -1;
        return this;
    }

    public LabelDetail clearIconType() {
        this.hasIconType = false;
        this.iconType_ = 0;
        return this;
    }

    public LabelDetail clearPanelContent() {
        this.hasPanelContent = false;
        this.panelContent_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LabelDetail clearPanelRoad() {
        this.hasPanelRoad = false;
        this.panelRoad_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LabelDetail clearPanelTitle() {
        this.hasPanelTitle = false;
        this.panelTitle_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LabelDetail clearPatternid() {
        this.hasPatternid = false;
        this.patternid_ = 0;
        return this;
    }

    public LabelDetail clearType() {
        this.hasType = false;
        this.type_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getIconType() {
        return this.iconType_;
    }

    public ByteStringMicro getPanelContent() {
        return this.panelContent_;
    }

    public ByteStringMicro getPanelRoad() {
        return this.panelRoad_;
    }

    public ByteStringMicro getPanelTitle() {
        return this.panelTitle_;
    }

    public int getPatternid() {
        return this.patternid_;
    }

    @Override
    public int getSerializedSize() {
        // Example: type 1 plus a 4-byte panelTitle gives 2 bytes for field 1 (tag plus a one-byte
        // varint) and 6 for field 3 (tag, length byte and 4 data bytes), 8 in all. A negative
        // int32 value takes a 10-byte varint.
        int size = 0;
        if (hasType()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getType());
        }
        if (hasIconType()) {
            size += CodedOutputStreamMicro.computeInt32Size(2, getIconType());
        }
        if (hasPanelTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(3, getPanelTitle());
        }
        if (hasPanelRoad()) {
            size += CodedOutputStreamMicro.computeBytesSize(4, getPanelRoad());
        }
        if (hasPanelContent()) {
            size += CodedOutputStreamMicro.computeBytesSize(5, getPanelContent());
        }
        if (hasPatternid()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getPatternid());
        }
        this.cachedSize = size;
        return size;
    }

    public int getType() {
        return this.type_;
    }

    public boolean hasIconType() {
        return this.hasIconType;
    }

    public boolean hasPanelContent() {
        return this.hasPanelContent;
    }

    public boolean hasPanelRoad() {
        return this.hasPanelRoad;
    }

    public boolean hasPanelTitle() {
        return this.hasPanelTitle;
    }

    public boolean hasPatternid() {
        return this.hasPatternid;
    }

    public boolean hasType() {
        return this.hasType;
    }

    /**
     * All six fields are optional, so any state, including an empty one, counts as complete.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public LabelDetail mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type: 8, 16 and 48 are fields 1, 2 and 6 as varints,
            // and 26, 34 and 42 are fields 3, 4 and 5 as length-delimited. A tag of 0 ends the
            // input. A field seen twice keeps its last value.
            int n = codedInputReader.readTag();
            if (n == 0) {
                return this;
            }
            if (n == 8) {
                setType(codedInputReader.readInt32());
            } else if (n == 16) {
                setIconType(codedInputReader.readInt32());
            } else if (n == 26) {
                setPanelTitle(codedInputReader.readBytes());
            } else if (n == 34) {
                setPanelRoad(codedInputReader.readBytes());
            } else if (n == 42) {
                setPanelContent(codedInputReader.readBytes());
            } else if (n == 48) {
                setPatternid(codedInputReader.readInt32());
            } else if (!parseUnknownField(codedInputReader, n)) {
                return this;
            }
        }
    }

    public LabelDetail setIconType(int iconType) {
        this.hasIconType = true;
        this.iconType_ = iconType;
        return this;
    }

    /**
     * Raises the flag even for empty content, so a zero-length panel content is still written as
     * field 5.
     */
    public LabelDetail setPanelContent(ByteStringMicro byteContent) {
        this.hasPanelContent = true;
        this.panelContent_ = byteContent;
        return this;
    }

    public LabelDetail setPanelRoad(ByteStringMicro byteContent) {
        this.hasPanelRoad = true;
        this.panelRoad_ = byteContent;
        return this;
    }

    public LabelDetail setPanelTitle(ByteStringMicro byteContent) {
        this.hasPanelTitle = true;
        this.panelTitle_ = byteContent;
        return this;
    }

    public LabelDetail setPatternid(int patternid) {
        this.hasPatternid = true;
        this.patternid_ = patternid;
        return this;
    }

    public LabelDetail setType(int type) {
        this.hasType = true;
        this.type_ = type;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasType()) {
            codedOutputWriter.writeInt32(1, getType());
        }
        if (hasIconType()) {
            codedOutputWriter.writeInt32(2, getIconType());
        }
        if (hasPanelTitle()) {
            codedOutputWriter.writeBytes(3, getPanelTitle());
        }
        if (hasPanelRoad()) {
            codedOutputWriter.writeBytes(4, getPanelRoad());
        }
        if (hasPanelContent()) {
            codedOutputWriter.writeBytes(5, getPanelContent());
        }
        if (hasPatternid()) {
            codedOutputWriter.writeInt32(6, getPatternid());
        }
    }

    public static LabelDetail parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new LabelDetail().mergeFrom(codedInputReader);
    }
}
