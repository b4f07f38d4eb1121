/*
 * Groups IconMarker messages under a theme scene string as a protobuf-micro message: the string is
 * field 1 and each icon is a repeated field-2 record. writeTo and getSerializedSize walk the same
 * fields, writing the string only when its has-flag is set and one record per list element.
 * mergeFrom sets the string from tag 10 and appends an IconMarker for every tag 18, so merging
 * twice duplicates the icons. getCachedSize reuses the last computed size until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MarkerScene extends MessageMicro{

    private boolean hasThemeScene;
    private String themeScene_ = "";

    public boolean hasThemeScene() {
        return hasThemeScene;
    }

    public String getThemeScene() {
        return themeScene_;
    }

    public MarkerScene setThemeScene(String value) {
        hasThemeScene = true;
        themeScene_ = value;
        return this;
    }

    public MarkerScene clearThemeScene() {
        hasThemeScene = false;
        themeScene_ = "";
        return this;
    }

    public static final int THEMESCENE_FIELD_NUMBER = 1;

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasThemeScene()) {
            output.writeString(1, getThemeScene());
        }
        for (IconMarker element : getIconMarkerList()) {
            output.writeMessage(2, element);
        }
    }

    /**
     * -1 means no size computed yet; setters and adds leave the cached value unchanged.
     */
    private int cachedSize = -1;

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            // getSerializedSize sets cachedSize
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        // Example: scene "day" adds 1 + 1 + 3 = 5 and two icons of own size 2 add 1 + 1 + 2 = 4
        // each, giving 13.
        int size = 0;
        if (hasThemeScene()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getThemeScene());
        }
        for (IconMarker element : getIconMarkerList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, element);
        }
        cachedSize = size;
        return size;
    }

    public static MarkerScene parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MarkerScene().mergeFrom(input);
    }

    @Override
    public MarkerScene mergeFrom(CodedInputStreamMicro input) throws IOException {
        // Tags are field * 8 + wire type, so 10 is the string at field 1 and 18 is an icon at
        // field 2, both length-delimited.
        for (; ; ) {
            int tag = input.readTag();
            if (tag != 0) {
            } else {
                return this;
            }
            if (tag == 10) {
                setThemeScene(input.readString());
            } else if (tag == 18) {
                IconMarker element = new IconMarker();
                input.readMessage(element);
                addIconMarker(element);
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static MarkerScene parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The cast narrows the inherited byte-array mergeFrom result to this type.
        return (MarkerScene) new MarkerScene().mergeFrom(data);
    }

    public final MarkerScene clear() {
        clearThemeScene();
        clearIconMarker();
        cachedSize = -1;
        return this;
    }

    public final boolean isInitialized() {
        return true;
    }

    public static final int ICONMARKER_FIELD_NUMBER = 2;

    /**
     * Stays the immutable empty list until the first addIconMarker; getIconMarkerList returns this
     * field itself.
     */
    private List<IconMarker> iconMarker_ = Collections.emptyList();

    public List<IconMarker> getIconMarkerList() {
        return iconMarker_;
    }

    public int getIconMarkerCount() {
        return iconMarker_.size();
    }

    public IconMarker getIconMarker(int index) {
        return iconMarker_.get(index);
    }

    /**
     * Null is ignored and the index must already exist, so this only replaces icons added earlier.
     */
    public MarkerScene setIconMarker(int index, IconMarker value) {
        if (value == null) {
            return this;
        }
        iconMarker_.set(index, value);
        return this;
    }

    public MarkerScene addIconMarker(IconMarker value) {
        if (value == null) {
            return this;
        }
        // The first add swaps in an ArrayList; clearIconMarker restores the immutable empty list.
        if (iconMarker_.isEmpty()) {
            iconMarker_ = new ArrayList<IconMarker>();
        }
        iconMarker_.add(value);
        return this;
    }

    public MarkerScene clearIconMarker() {
        iconMarker_ = Collections.emptyList();
        return this;
    }
}
