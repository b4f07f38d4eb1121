/*
 * A protobuf-micro message for a limit label: a nested Point location, several int32 fields, one
 * int64 id, three byte-string panel fields, and a repeated list of LabelDetail messages. Each
 * singular field has a has-flag that its setter raises and its clear method drops. writeTo and
 * getSerializedSize walk the fields in the same field-number order and skip any field whose flag
 * is down. mergeFrom reads tags until the stream ends and routes each known tag to a setter or
 * adder. getSerializedSize stores its result in cachedSize, which getCachedSize reuses until clear
 * resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class LimitLabel extends MessageMicro {
    /**
     * Nested message holding two int32 coordinates; isInitialized accepts it only when both x and
     * y have been set.
     */
    public static final class Point extends MessageMicro {
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * A value of -1 means the size has not been computed; only clear sets it back to -1,
         * because the setters leave it alone.
         */
        private int cachedSize = -1;
        private boolean hasX;
        private boolean hasY;
        private int x_ = 0;
        private int y_ = 0;

        public static Point parseFrom(CodedInputStreamMicro inputReader) throws IOException {
            // A new instance is filled from the stream, so fields absent from the input keep their
            // defaults and flags stay false.
            return new Point().mergeFrom(inputReader);
        }

        public static Point parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            // The cast narrows the result of the inherited byte-array mergeFrom back to Point.
            return (Point) new Point().mergeFrom(data);
        }

        public final Point clear() {
            clearX();
            clearY();
            // Resetting the cache keeps a size computed before clearing from being reported for
            // the now-empty message.
            this.cachedSize = -1;
            return this;
        }

        public Point clearX() {
            this.hasX = false;
            this.x_ = 0;
            return this;
        }

        public Point clearY() {
            this.hasY = false;
            this.y_ = 0;
            return this;
        }

        @Override
        public int getCachedSize() {
            // The size is filled in as a side effect of getSerializedSize; after a setter call,
            // call getSerializedSize again to refresh it.
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasX()) {
                // The computed size covers the tag byte plus the varint value; for example, x = 5
                // under field 1 costs 1 + 1 = 2 bytes.
                size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getX());
            }
            if (hasY()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getY());
            }
            this.cachedSize = size;
            return size;
        }

        public int getX() {
            return this.x_;
        }

        public int getY() {
            return this.y_;
        }

        public boolean hasX() {
            return this.hasX;
        }

        public boolean hasY() {
            return this.hasY;
        }

        public final boolean isInitialized() {
            // Both coordinates are required; a Point with only x set fails this check even though
            // it still serializes.
            if (this.hasX && this.hasY) {
                return true;
            }
            return false;
        }

        @Override
        public Point mergeFrom(CodedInputStreamMicro inputReader) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = inputReader.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 16 below is field 2
                    // the same way.
                    case 8:
                        setX(inputReader.readInt32());
                        break;
                    case 16:
                        setY(inputReader.readInt32());
                        break;
                    default:
                        // Unknown tags are skipped when parseUnknownField returns true; on false,
                        // parsing stops and the fields read so far are kept.
                        if (parseUnknownField(inputReader, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public Point setX(int value) {
            this.hasX = true;
            this.x_ = value;
            return this;
        }

        public Point setY(int value) {
            this.hasY = true;
            this.y_ = value;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro outputWriter) throws IOException {
            // The write order and the flag checks mirror getSerializedSize, so the bytes written
            // match the cached size.
            if (hasX()) {
                outputWriter.writeInt32(1, getX());
            }
            if (hasY()) {
                outputWriter.writeInt32(2, getY());
            }
        }
    }

    public static final int ICON_TYPE_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 2;
    public static final int LOCATION_FIELD_NUMBER = 3;
    public static final int OFFSET_FIELD_NUMBER = 10;
    public static final int OTHER_LABELS_FIELD_NUMBER = 11;
    public static final int PANEL_CONTENT_FIELD_NUMBER = 8;
    public static final int PANEL_FLAG_FIELD_NUMBER = 5;
    public static final int PANEL_ROAD_FIELD_NUMBER = 7;
    public static final int PANEL_TITLE_FIELD_NUMBER = 6;
    public static final int PATTERNID_FIELD_NUMBER = 9;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Same caching rule as in Point: -1 until getSerializedSize runs, and reset by clear.
     */
    private int cachedSize = -1;
    private boolean hasIconType;
    private boolean hasId;
    private boolean hasLocation;
    private boolean hasOffset;
    private boolean hasPanelContent;
    private boolean hasPanelFlag;
    private boolean hasPanelRoad;
    private boolean hasPanelTitle;
    private boolean hasPatternid;
    private boolean hasType;
    private int iconType_ = 0;
    private long id_ = 0;
    private Point location_ = null;
    private int offset_ = 0;
    /**
     * Starts as the shared immutable empty list; addOtherLabels swaps in an ArrayList before the
     * first element goes in.
     */
    private List<LabelDetail> otherLabels_ = Collections.emptyList();
    private ByteStringMicro panelContent_ = ByteStringMicro.EMPTY;
    private int panelFlag_ = 0;
    private ByteStringMicro panelRoad_ = ByteStringMicro.EMPTY;
    private ByteStringMicro panelTitle_ = ByteStringMicro.EMPTY;
    private int patternid_ = 0;
    private int type_ = 0;

    public static LimitLabel parseFrom(CodedInputStreamMicro inputReader) throws IOException {
        return new LimitLabel().mergeFrom(inputReader);
    }

    public static LimitLabel parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (LimitLabel) new LimitLabel().mergeFrom(data);
    }

    public LimitLabel addOtherLabels(LabelDetail value) {
        // A null element is silently dropped rather than stored.
        if (value == null) {
            return this;
        }
        // An empty list may be the immutable one, which rejects add, so a fresh ArrayList replaces
        // it before appending.
        if (this.otherLabels_.isEmpty()) {
            this.otherLabels_ = new ArrayList<>();
        }
        this.otherLabels_.add(value);
        return this;
    }

    public final LimitLabel clear() {
        clearType();
        clearId();
        clearLocation();
        clearIconType();
        clearPanelFlag();
        clearPanelTitle();
        clearPanelRoad();
        clearPanelContent();
        clearPatternid();
        clearOffset();
        clearOtherLabels();
        this.cachedSize = -1;
        return this;
    }

    public LimitLabel clearIconType() {
        this.hasIconType = false;
        this.iconType_ = 0;
        return this;
    }

    public LimitLabel clearId() {
        this.hasId = false;
        this.id_ = 0;
        return this;
    }

    public LimitLabel clearLocation() {
        this.hasLocation = false;
        this.location_ = null;
        return this;
    }

    public LimitLabel clearOffset() {
        this.hasOffset = false;
        this.offset_ = 0;
        return this;
    }

    public LimitLabel clearOtherLabels() {
        // The repeated field has no has-flag; an empty list is what marks it unset, and it is
        // skipped on write.
        this.otherLabels_ = Collections.emptyList();
        return this;
    }

    public LimitLabel clearPanelContent() {
        this.hasPanelContent = false;
        this.panelContent_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LimitLabel clearPanelFlag() {
        this.hasPanelFlag = false;
        this.panelFlag_ = 0;
        return this;
    }

    public LimitLabel clearPanelRoad() {
        this.hasPanelRoad = false;
        this.panelRoad_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LimitLabel clearPanelTitle() {
        this.hasPanelTitle = false;
        this.panelTitle_ = ByteStringMicro.EMPTY;
        return this;
    }

    public LimitLabel clearPatternid() {
        this.hasPatternid = false;
        this.patternid_ = 0;
        return this;
    }

    public LimitLabel clearType() {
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

    public long getId() {
        return this.id_;
    }

    public Point getLocation() {
        return this.location_;
    }

    public int getOffset() {
        return this.offset_;
    }

    public LabelDetail getOtherLabels(int index) {
        // An index outside 0 to count minus 1 makes the list throw IndexOutOfBoundsException.
        return this.otherLabels_.get(index);
    }

    public int getOtherLabelsCount() {
        return this.otherLabels_.size();
    }

    public List<LabelDetail> getOtherLabelsList() {
        // The internal list itself is returned; while empty it is the immutable list, so adding
        // through it throws UnsupportedOperationException.
        return this.otherLabels_;
    }

    public ByteStringMicro getPanelContent() {
        return this.panelContent_;
    }

    public int getPanelFlag() {
        return this.panelFlag_;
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
        int size = 0;
        if (hasType()) {
            size = 0 + CodedOutputStreamMicro.computeInt32Size(1, getType());
        }
        if (hasId()) {
            // The id is encoded as a 64-bit varint, unlike the other numeric fields, which use
            // int32 sizing.
            size += CodedOutputStreamMicro.computeInt64Size(2, getId());
        }
        if (hasLocation()) {
            // A message field costs its tag, a length prefix and the nested Point's encoded bytes.
            size += CodedOutputStreamMicro.computeMessageSize(3, getLocation());
        }
        if (hasIconType()) {
            size += CodedOutputStreamMicro.computeInt32Size(4, getIconType());
        }
        if (hasPanelFlag()) {
            size += CodedOutputStreamMicro.computeInt32Size(5, getPanelFlag());
        }
        if (hasPanelTitle()) {
            size += CodedOutputStreamMicro.computeBytesSize(6, getPanelTitle());
        }
        if (hasPanelRoad()) {
            size += CodedOutputStreamMicro.computeBytesSize(7, getPanelRoad());
        }
        if (hasPanelContent()) {
            size += CodedOutputStreamMicro.computeBytesSize(8, getPanelContent());
        }
        if (hasPatternid()) {
            size += CodedOutputStreamMicro.computeInt32Size(9, getPatternid());
        }
        if (hasOffset()) {
            size += CodedOutputStreamMicro.computeInt32Size(10, getOffset());
        }
        // Each list element is framed separately under field 11, so the list adds one tag and
        // length per element.
        for (LabelDetail element : getOtherLabelsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(11, element);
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

    public boolean hasId() {
        return this.hasId;
    }

    public boolean hasLocation() {
        return this.hasLocation;
    }

    public boolean hasOffset() {
        return this.hasOffset;
    }

    public boolean hasPanelContent() {
        return this.hasPanelContent;
    }

    public boolean hasPanelFlag() {
        return this.hasPanelFlag;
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

    public final boolean isInitialized() {
        // Only the location is validated, and only when present; the other-labels list and the
        // remaining fields are not checked here.
        return !hasLocation() || getLocation().isInitialized();
    }

    @Override
    public LimitLabel mergeFrom(CodedInputStreamMicro inputReader) throws IOException {
        while (true) {
            int tag = inputReader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setType(inputReader.readInt32());
                    break;
                case 16:
                    setId(inputReader.readInt64());
                    break;
                // Tag 26 is field 3 with length-delimited wire type (3 << 3 | 2); a fresh Point is
                // read and replaces any earlier location instead of merging into it.
                case 26:
                    Point value = new Point();
                    inputReader.readMessage(value);
                    setLocation(value);
                    break;
                case 32:
                    setIconType(inputReader.readInt32());
                    break;
                case 40:
                    setPanelFlag(inputReader.readInt32());
                    break;
                // Tags 50, 58 and 66 are fields 6, 7 and 8 as length-delimited byte strings; a
                // repeat occurrence overwrites the earlier value.
                case 50:
                    setPanelTitle(inputReader.readBytes());
                    break;
                case 58:
                    setPanelRoad(inputReader.readBytes());
                    break;
                case 66:
                    setPanelContent(inputReader.readBytes());
                    break;
                // Tags 72 and 80 are fields 9 and 10 as varints.
                case 72:
                    setPatternid(inputReader.readInt32());
                    break;
                case 80:
                    setOffset(inputReader.readInt32());
                    break;
                // Tag 90 is field 11, length-delimited; each occurrence appends one LabelDetail,
                // so repeated entries accumulate in stream order.
                case 90:
                    LabelDetail value2 = new LabelDetail();
                    inputReader.readMessage(value2);
                    addOtherLabels(value2);
                    break;
                default:
                    if (parseUnknownField(inputReader, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public LimitLabel setIconType(int value) {
        this.hasIconType = true;
        this.iconType_ = value;
        return this;
    }

    public LimitLabel setId(long value) {
        this.hasId = true;
        this.id_ = value;
        return this;
    }

    public LimitLabel setLocation(Point value) {
        // Passing null behaves like clearLocation, dropping both the value and its flag.
        if (value == null) {
            return clearLocation();
        }
        this.hasLocation = true;
        this.location_ = value;
        return this;
    }

    public LimitLabel setOffset(int value) {
        this.hasOffset = true;
        this.offset_ = value;
        return this;
    }

    public LimitLabel setOtherLabels(int i, LabelDetail value) {
        // A null value leaves the list untouched; the index must already exist, or the list
        // throws.
        if (value == null) {
            return this;
        }
        this.otherLabels_.set(i, value);
        return this;
    }

    public LimitLabel setPanelContent(ByteStringMicro value) {
        // No null check is made here; the flag is raised for whatever value is passed.
        this.hasPanelContent = true;
        this.panelContent_ = value;
        return this;
    }

    public LimitLabel setPanelFlag(int value) {
        this.hasPanelFlag = true;
        this.panelFlag_ = value;
        return this;
    }

    public LimitLabel setPanelRoad(ByteStringMicro value) {
        this.hasPanelRoad = true;
        this.panelRoad_ = value;
        return this;
    }

    public LimitLabel setPanelTitle(ByteStringMicro value) {
        this.hasPanelTitle = true;
        this.panelTitle_ = value;
        return this;
    }

    public LimitLabel setPatternid(int value) {
        this.hasPatternid = true;
        this.patternid_ = value;
        return this;
    }

    public LimitLabel setType(int value) {
        this.hasType = true;
        this.type_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro outputWriter) throws IOException {
        if (hasType()) {
            outputWriter.writeInt32(1, getType());
        }
        if (hasId()) {
            outputWriter.writeInt64(2, getId());
        }
        if (hasLocation()) {
            outputWriter.writeMessage(3, getLocation());
        }
        if (hasIconType()) {
            outputWriter.writeInt32(4, getIconType());
        }
        if (hasPanelFlag()) {
            outputWriter.writeInt32(5, getPanelFlag());
        }
        if (hasPanelTitle()) {
            outputWriter.writeBytes(6, getPanelTitle());
        }
        if (hasPanelRoad()) {
            outputWriter.writeBytes(7, getPanelRoad());
        }
        if (hasPanelContent()) {
            outputWriter.writeBytes(8, getPanelContent());
        }
        if (hasPatternid()) {
            outputWriter.writeInt32(9, getPatternid());
        }
        if (hasOffset()) {
            outputWriter.writeInt32(10, getOffset());
        }
        // An empty list writes nothing, which is how an unset repeated field stays absent from the
        // output.
        for (LabelDetail element : getOtherLabelsList()) {
            outputWriter.writeMessage(11, element);
        }
    }
}
