/*
 * Holds a response made of an integer data type and up to five optional nested page-info messages,
 * and converts it to and from the protobuf wire format. Each field pairs a value with a has-flag:
 * setters raise the flag, and clear methods lower it and restore the default. Only flagged fields
 * are sized by getSerializedSize and emitted by writeTo, in field-number order 1 to 6. mergeFrom
 * reads tags until the input ends and routes each known tag to its setter, and both parseFrom
 * methods merge into a fresh instance. cachedSize keeps the last computed size, with -1 meaning
 * not yet computed.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DrivingTravelRsp extends MessageMicro {
    /**
     * The sizing and writing methods use literal field numbers, and mergeFrom uses literal tags,
     * so changing a constant here alone leaves the wire format unchanged.
     */
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    public static final int DETAIL_PAGE_INFO_FIELD_NUMBER = 5;
    public static final int EDIT_PAGE_INFO_FIELD_NUMBER = 6;
    public static final int MAIN_PAGE_INFO_FIELD_NUMBER = 2;
    public static final int MINE_ROUTE_PAGE_INFO_FIELD_NUMBER = 3;
    public static final int SEARCH_PAGE_INFO_FIELD_NUMBER = 4;
    /**
     * The has-flag, not the value, decides whether a field is written. A dataType of 0 set
     * explicitly is still emitted, while the default 0 with the flag down is not.
     */
    private boolean hasDataType;
    private boolean hasDetailPageInfo;
    private boolean hasEditPageInfo;
    private boolean hasMainPageInfo;
    private boolean hasMineRoutePageInfo;
    private boolean hasSearchPageInfo;
    /**
     * -1 marks the size as unknown. Setters leave it untouched, so only getSerializedSize and
     * clear() change it.
     */
    private int cachedSize = -1;
    private int dataType_ = 0;
    private DetailPageInfo detailPageInfo_ = null;
    private EditPageInfo editPageInfo_ = null;
    private MainPageInfo mainPageInfo_ = null;
    private MineRoutePageInfo mineRoutePageInfo_ = null;
    private SearchPageInfo searchPageInfo_ = null;

    /**
     * Starts from an empty instance, so the result holds only what the array contains.
     */
    public static DrivingTravelRsp parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DrivingTravelRsp) new DrivingTravelRsp().mergeFrom(data);
    }

    /**
     * Resets every field through its own clear method and drops the cached size, so the next
     * getCachedSize recomputes it.
     */
    public final DrivingTravelRsp clear() {
        clearDataType();
        clearMainPageInfo();
        clearMineRoutePageInfo();
        clearSearchPageInfo();
        clearDetailPageInfo();
        clearEditPageInfo();
        this.cachedSize = -1;
        return this;
    }

    public DrivingTravelRsp clearDataType() {
        this.hasDataType = false;
        this.dataType_ = 0;
        return this;
    }

    public DrivingTravelRsp clearDetailPageInfo() {
        this.hasDetailPageInfo = false;
        this.detailPageInfo_ = null;
        return this;
    }

    public DrivingTravelRsp clearEditPageInfo() {
        this.hasEditPageInfo = false;
        this.editPageInfo_ = null;
        return this;
    }

    public DrivingTravelRsp clearMainPageInfo() {
        this.hasMainPageInfo = false;
        this.mainPageInfo_ = null;
        return this;
    }

    public DrivingTravelRsp clearMineRoutePageInfo() {
        this.hasMineRoutePageInfo = false;
        this.mineRoutePageInfo_ = null;
        return this;
    }

    public DrivingTravelRsp clearSearchPageInfo() {
        this.hasSearchPageInfo = false;
        this.searchPageInfo_ = null;
        return this;
    }

    @Override
    public int getCachedSize() {
        // A negative value means no size has been computed since construction or clear().
        // getSerializedSize fills cachedSize as a side effect.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getDataType() {
        return this.dataType_;
    }

    public DetailPageInfo getDetailPageInfo() {
        return this.detailPageInfo_;
    }

    public EditPageInfo getEditPageInfo() {
        return this.editPageInfo_;
    }

    public MainPageInfo getMainPageInfo() {
        return this.mainPageInfo_;
    }

    public MineRoutePageInfo getMineRoutePageInfo() {
        return this.mineRoutePageInfo_;
    }

    public SearchPageInfo getSearchPageInfo() {
        return this.searchPageInfo_;
    }

    @Override
    public int getSerializedSize() {
        // Each present field costs its tag plus its encoded value. For example, dataType 5 takes 1
        // tag byte and 1 varint byte, so 2. A main page info whose body is 3 bytes adds 1 tag
        // byte, 1 length byte and the 3 bytes, so 5, giving 7 in total.
        int size = 0 + (hasDataType() ? CodedOutputStreamMicro.computeInt32Size(1, getDataType()) : 0);
        if (hasMainPageInfo()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, getMainPageInfo());
        }
        if (hasMineRoutePageInfo()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getMineRoutePageInfo());
        }
        if (hasSearchPageInfo()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, getSearchPageInfo());
        }
        if (hasDetailPageInfo()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, getDetailPageInfo());
        }
        if (hasEditPageInfo()) {
            size += CodedOutputStreamMicro.computeMessageSize(6, getEditPageInfo());
        }
        // getCachedSize relies on this stored value. The fields checked above must match those
        // written in writeTo, or the stored size will not describe the emitted bytes.
        this.cachedSize = size;
        return size;
    }

    public boolean hasDataType() {
        return this.hasDataType;
    }

    public boolean hasDetailPageInfo() {
        return this.hasDetailPageInfo;
    }

    public boolean hasEditPageInfo() {
        return this.hasEditPageInfo;
    }

    public boolean hasMainPageInfo() {
        return this.hasMainPageInfo;
    }

    public boolean hasMineRoutePageInfo() {
        return this.hasMineRoutePageInfo;
    }

    public boolean hasSearchPageInfo() {
        return this.hasSearchPageInfo;
    }

    /**
     * No field is required, so any state, including an empty one, counts as initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public DrivingTravelRsp mergeFrom(CodedInputStreamMicro codedReader) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits, ORed with the wire type. So 8 is
            // field 1 as a varint, and 18, 26, 34, 42 and 50 are fields 2 to 6 as length-delimited
            // messages. A tag of 0 ends the input.
            int tag = codedReader.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                setDataType(codedReader.readInt32());
            } else if (tag == 18) {
                // Each occurrence builds a new nested message and replaces any earlier one, so
                // when a field repeats in the input the last copy wins instead of being merged.
                MainPageInfo mainInfo = new MainPageInfo();
                codedReader.readMessage(mainInfo);
                setMainPageInfo(mainInfo);
            } else if (tag == 26) {
                MineRoutePageInfo mineRouteInfo = new MineRoutePageInfo();
                codedReader.readMessage(mineRouteInfo);
                setMineRoutePageInfo(mineRouteInfo);
            } else if (tag == 34) {
                SearchPageInfo searchInfo = new SearchPageInfo();
                codedReader.readMessage(searchInfo);
                setSearchPageInfo(searchInfo);
            } else if (tag == 42) {
                DetailPageInfo detailInfo = new DetailPageInfo();
                codedReader.readMessage(detailInfo);
                setDetailPageInfo(detailInfo);
            } else if (tag == 50) {
                EditPageInfo editInfo = new EditPageInfo();
                codedReader.readMessage(editInfo);
                setEditPageInfo(editInfo);
            } else if (!parseUnknownField(codedReader, tag)) {
                return this;
            }
        }
    }

    public DrivingTravelRsp setDataType(int value) {
        this.hasDataType = true;
        this.dataType_ = value;
        return this;
    }

    public DrivingTravelRsp setDetailPageInfo(DetailPageInfo value) {
        // Passing null acts like the matching clear method, so the has-flag never stays raised
        // with a null value. The other page-info setters follow the same rule.
        if (value == null) {
            return clearDetailPageInfo();
        }
        this.hasDetailPageInfo = true;
        this.detailPageInfo_ = value;
        return this;
    }

    public DrivingTravelRsp setEditPageInfo(EditPageInfo value) {
        if (value == null) {
            return clearEditPageInfo();
        }
        this.hasEditPageInfo = true;
        this.editPageInfo_ = value;
        return this;
    }

    public DrivingTravelRsp setMainPageInfo(MainPageInfo value) {
        if (value == null) {
            return clearMainPageInfo();
        }
        this.hasMainPageInfo = true;
        this.mainPageInfo_ = value;
        return this;
    }

    public DrivingTravelRsp setMineRoutePageInfo(MineRoutePageInfo value) {
        if (value == null) {
            return clearMineRoutePageInfo();
        }
        this.hasMineRoutePageInfo = true;
        this.mineRoutePageInfo_ = value;
        return this;
    }

    public DrivingTravelRsp setSearchPageInfo(SearchPageInfo value) {
        if (value == null) {
            return clearSearchPageInfo();
        }
        this.hasSearchPageInfo = true;
        this.searchPageInfo_ = value;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedWriter) throws IOException {
        // Uses the same field order and has-flag checks as getSerializedSize, so the computed size
        // and the written bytes cover the same fields.
        if (hasDataType()) {
            codedWriter.writeInt32(1, getDataType());
        }
        if (hasMainPageInfo()) {
            codedWriter.writeMessage(2, getMainPageInfo());
        }
        if (hasMineRoutePageInfo()) {
            codedWriter.writeMessage(3, getMineRoutePageInfo());
        }
        if (hasSearchPageInfo()) {
            codedWriter.writeMessage(4, getSearchPageInfo());
        }
        if (hasDetailPageInfo()) {
            codedWriter.writeMessage(5, getDetailPageInfo());
        }
        if (hasEditPageInfo()) {
            codedWriter.writeMessage(6, getEditPageInfo());
        }
    }

    /**
     * Reads from an already open stream until its end tag, or until parseUnknownField returns
     * false.
     */
    public static DrivingTravelRsp parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new DrivingTravelRsp().mergeFrom(reader);
    }
}
