/*
 * Holds a protobuf message with a repeated nested PoiInfo field and three optional int32 fields,
 * and converts it to and from the micro runtime's wire format. mergeFrom dispatches on each tag,
 * appending nested messages to the list and storing scalars through setters that also raise a has
 * flag. getSerializedSize and writeTo walk the same fields in the same order: list elements first,
 * then fields 2, 3 and 4, each only when its flag is set. The computed size is kept in cachedSize
 * until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class CustomizeInfo extends MessageMicro {
    public static final int CUSTOMIZE_DAY_COUNT_FIELD_NUMBER = 2;
    public static final int CUSTOMIZE_DAY_MAX_FIELD_NUMBER = 3;
    public static final int CUSTOMIZE_LIST_FIELD_NUMBER = 1;
    public static final int CUSTOMIZE_POI_MAX_FIELD_NUMBER = 4;
    /**
     * These flags record whether a scalar was set explicitly, so a field set to 0 is still written
     * while an unset one is skipped.
     */
    private boolean hasCustomizeDayCount;
    private boolean hasCustomizeDayMax;
    private boolean hasCustomizePoiMax;
    private List<PoiInfo> customizeList_;
    private int customizeDayCount_;
    private int customizeDayMax_;
    private int customizePoiMax_;
    /**
     * Last result of getSerializedSize; -1 until computed or after clear.
     */
    private int cachedSize;

    public CustomizeInfo() {
        // Immutable shared empty list until the first addCustomizeList replaces it with an
        // ArrayList.
        this.customizeList_ = Collections.emptyList();
        this.customizeDayCount_ = 0;
        this.customizeDayMax_ = 0;
        this.customizePoiMax_ = 0;
        this.cachedSize = -1;
    }

    public static CustomizeInfo parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new CustomizeInfo().mergeFrom(input);
    }

    public static CustomizeInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (CustomizeInfo) new CustomizeInfo().mergeFrom(data);
    }

    public CustomizeInfo addCustomizeList(PoiInfo poiInfo) {
        // Null elements are dropped, so the list never holds null and the size and write loops can
        // use each element without a check.
        if (poiInfo == null)
            return this;
        // Swaps out the immutable empty list, which would throw on add.
        if (this.customizeList_.isEmpty())
            this.customizeList_ = new ArrayList();
        this.customizeList_.add(poiInfo);
        return this;
    }

    public final CustomizeInfo clear() {
        clearCustomizeList();
        clearCustomizeDayCount();
        clearCustomizeDayMax();
        clearCustomizePoiMax();
        // Only clear resets the cache; the per-field clear methods leave the stored size as it
        // was.
        this.cachedSize = -1;
        return this;
    }

    public CustomizeInfo clearCustomizeDayCount() {
        this.hasCustomizeDayCount = false;
        // Zeroing the value as well as the flag makes the getter return the same 0 as a fresh
        // message.
        this.customizeDayCount_ = 0;
        return this;
    }

    public CustomizeInfo clearCustomizeDayMax() {
        this.hasCustomizeDayMax = false;
        this.customizeDayMax_ = 0;
        return this;
    }

    public CustomizeInfo clearCustomizeList() {
        this.customizeList_ = Collections.emptyList();
        return this;
    }

    public CustomizeInfo clearCustomizePoiMax() {
        this.hasCustomizePoiMax = false;
        this.customizePoiMax_ = 0;
        return this;
    }

    @Override
    public int getCachedSize() {
        // Computes the size lazily on first use; later field changes are not reflected until clear
        // or another getSerializedSize call.
        if (this.cachedSize < 0)
            getSerializedSize();
        return this.cachedSize;
    }

    public int getCustomizeDayCount() {
        return this.customizeDayCount_;
    }

    public int getCustomizeDayMax() {
        return this.customizeDayMax_;
    }

    public PoiInfo getCustomizeList(int index) {
        return this.customizeList_.get(index);
    }

    public int getCustomizeListCount() {
        return this.customizeList_.size();
    }

    public List<PoiInfo> getCustomizeListList() {
        return this.customizeList_;
    }

    public int getCustomizePoiMax() {
        return this.customizePoiMax_;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        Iterator iterator = getCustomizeListList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                if (hasCustomizeDayCount())
                    i += CodedOutputStreamMicro.computeInt32Size(2, getCustomizeDayCount());
                if (hasCustomizeDayMax())
                    i += CodedOutputStreamMicro.computeInt32Size(3, getCustomizeDayMax());
                if (hasCustomizePoiMax())
                    i += CodedOutputStreamMicro.computeInt32Size(4, getCustomizePoiMax());
                // Stored before returning, so getCachedSize can reuse it without walking the list
                // again.
                this.cachedSize = i;
                return i;
            }

            PoiInfo poiInfo = (PoiInfo) iterator.next();
            // computeMessageSize adds the tag and length prefix to the nested message's own size.
            i += CodedOutputStreamMicro.computeMessageSize(1, poiInfo);
        }
    }

    public boolean hasCustomizeDayCount() {
        return this.hasCustomizeDayCount;
    }

    public boolean hasCustomizeDayMax() {
        return this.hasCustomizeDayMax;
    }

    public boolean hasCustomizePoiMax() {
        return this.hasCustomizePoiMax;
    }

    public final boolean isInitialized() {
        return true;
    }

    @Override
    public CustomizeInfo mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        while (true) {
            int i = input.readTag();
            // each tag is the field number shifted left by 3 plus the wire type
            switch (i) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. Each occurrence
                // is parsed into a fresh PoiInfo and appended, so repeated entries accumulate
                // instead of replacing one another.
                case 10:
                    PoiInfo poiInfo = new PoiInfo();
                    input.readMessage(poiInfo);
                    addCustomizeList(poiInfo);
                    break;
                // 16, 24 and 32 are fields 2, 3 and 4 with varint wire type 0; if a field appears
                // twice, the last value read wins.
                case 16:
                    setCustomizeDayCount(input.readInt32());
                    break;
                case 24:
                    setCustomizeDayMax(input.readInt32());
                    break;
                case 32:
                    setCustomizePoiMax(input.readInt32());
                    break;
                default:
                    // Unrecognised tags are handed to parseUnknownField; a false result stops
                    // parsing and returns the message as read so far.
                    if (!parseUnknownField(input, i))
                        return this;
                    break;
            }
        }
    }

    public CustomizeInfo setCustomizeDayCount(int value) {
        this.hasCustomizeDayCount = true;
        this.customizeDayCount_ = value;
        return this;
    }

    public CustomizeInfo setCustomizeDayMax(int value) {
        this.hasCustomizeDayMax = true;
        this.customizeDayMax_ = value;
        return this;
    }

    public CustomizeInfo setCustomizeList(int index, PoiInfo poiInfo) {
        // A null replacement is ignored; otherwise index must already exist, and on the immutable
        // empty list any index throws.
        if (poiInfo == null)
            return this;
        this.customizeList_.set(index, poiInfo);
        return this;
    }

    public CustomizeInfo setCustomizePoiMax(int value) {
        this.hasCustomizePoiMax = true;
        this.customizePoiMax_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output)
            throws IOException {
        // Writes in the same order getSerializedSize counts, so the cached size matches the bytes
        // produced.
        Iterator iterator = getCustomizeListList().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Scalars are written only when their flag is set, mirroring the size calculation;
                // an unset field costs no bytes.
                if (hasCustomizeDayCount())
                    output.writeInt32(2, getCustomizeDayCount());
                if (hasCustomizeDayMax())
                    output.writeInt32(3, getCustomizeDayMax());
                if (hasCustomizePoiMax())
                    output.writeInt32(4, getCustomizePoiMax());
                return;
            }

            PoiInfo poiInfo = (PoiInfo) iterator.next();
            output.writeMessage(1, poiInfo);
        }
    }
}
