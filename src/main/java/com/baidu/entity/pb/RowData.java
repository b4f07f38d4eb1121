/*
 * Models a protobuf-micro message of ten fields: the nested messages head, bookingTip and
 * tutorialInfo, the a_2 values title, subTitle and urlInfo, an int checkType, and repeated
 * SubTextItem, Button and Selector lists. Each singular field pairs a value with a has-flag that
 * its setter raises and its clear method drops. Only flagged fields and list entries are sized by
 * getSerializedSize and emitted by writeTo, both in ascending field-number order. mergeFrom
 * dispatches on each wire tag and fills nested messages before attaching them, and getCachedSize
 * reuses the size stored by the last getSerializedSize call.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.a_2;
import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class RowData extends MessageMicro {
    public static final int BOOKING_TIP_FIELD_NUMBER = 8;
    public static final int BUTTON_FIELD_NUMBER = 5;
    public static final int CHECK_TYPE_FIELD_NUMBER = 6;
    public static final int HEAD_FIELD_NUMBER = 1;
    public static final int SUB_ITEMS_FIELD_NUMBER = 4;
    public static final int SUB_SELECTOR_FIELD_NUMBER = 10;
    public static final int SUB_TITLE_FIELD_NUMBER = 3;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int TUTORIAL_INFO_FIELD_NUMBER = 9;
    public static final int URL_INFO_FIELD_NUMBER = 7;
    private boolean hasBookingTip;
    private boolean hasCheckType;
    private boolean hasHead;
    private boolean hasSubTitle;
    private boolean hasTitle;
    private boolean hasTutorialInfo;
    private boolean hasUrlInfo;
    /**
     * Null until set; the hasHead flag, not a null check, decides whether it is sized and written.
     */
    private HeadItem head_ = null;
    private a_2 title_ = a_2.c;
    private a_2 subTitle_ = a_2.c;
    /**
     * The three lists start as the shared immutable empty list, and the matching add method swaps
     * in an ArrayList on first use.
     */
    private List<SubTextItem> subItems_ = Collections.EMPTY_LIST;
    private List<Button> button_ = Collections.EMPTY_LIST;
    private int checkType_ = 0;
    private a_2 urlInfo_ = a_2.c;
    private BookingTip bookingTip_ = null;
    private TutorialInfo tutorialInfo_ = null;
    private List<Selector> subSelector_ = Collections.EMPTY_LIST;
    /**
     * -1 marks the size as not yet computed; only clear resets it, so later setter calls leave an
     * older stored size in place.
     */
    private int cachedSize = -1;

    public static RowData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (RowData) new RowData().mergeFrom(data);
    }

    public RowData addButton(Button value) {
        if (value == null) {
            return this;
        }
        // Replacing an empty list here keeps add off the immutable initial list; null values are
        // dropped without error.
        if (this.button_.isEmpty()) {
            this.button_ = new ArrayList();
        }
        this.button_.add(value);
        return this;
    }

    public RowData addSubItems(SubTextItem value) {
        if (value == null) {
            return this;
        }
        if (this.subItems_.isEmpty()) {
            this.subItems_ = new ArrayList();
        }
        this.subItems_.add(value);
        return this;
    }

    public RowData addSubSelector(Selector value) {
        if (value == null) {
            return this;
        }
        if (this.subSelector_.isEmpty()) {
            this.subSelector_ = new ArrayList();
        }
        this.subSelector_.add(value);
        return this;
    }

    /**
     * Resets every field through its clear method and drops the cached size, so the next
     * getCachedSize recomputes it.
     */
    public final RowData clear() {
        clearHead();
        clearTitle();
        clearSubTitle();
        clearSubItems();
        clearButton();
        clearCheckType();
        clearUrlInfo();
        clearBookingTip();
        clearTutorialInfo();
        clearSubSelector();
        this.cachedSize = -1;
        return this;
    }

    public RowData clearBookingTip() {
        this.hasBookingTip = false;
        this.bookingTip_ = null;
        return this;
    }

    /**
     * Lists have no has-flag; emptiness alone means the field is absent from the output.
     */
    public RowData clearButton() {
        this.button_ = Collections.emptyList();
        return this;
    }

    public RowData clearCheckType() {
        this.hasCheckType = false;
        this.checkType_ = 0;
        return this;
    }

    public RowData clearHead() {
        this.hasHead = false;
        this.head_ = null;
        return this;
    }

    public RowData clearSubItems() {
        this.subItems_ = Collections.emptyList();
        return this;
    }

    public RowData clearSubSelector() {
        this.subSelector_ = Collections.emptyList();
        return this;
    }

    public RowData clearSubTitle() {
        this.hasSubTitle = false;
        this.subTitle_ = a_2.c;
        return this;
    }

    public RowData clearTitle() {
        this.hasTitle = false;
        this.title_ = a_2.c;
        return this;
    }

    public RowData clearTutorialInfo() {
        this.hasTutorialInfo = false;
        this.tutorialInfo_ = null;
        return this;
    }

    public RowData clearUrlInfo() {
        this.hasUrlInfo = false;
        this.urlInfo_ = a_2.c;
        return this;
    }

    public BookingTip getBookingTip() {
        return this.bookingTip_;
    }

    public Button getButton(int index) {
        return this.button_.get(index);
    }

    public int getButtonCount() {
        return this.button_.size();
    }

    public List<Button> getButtonList() {
        return this.button_;
    }

    /**
     * Computes the size only while the sentinel is still -1; after that it returns the stored
     * value without recomputing.
     */
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public int getCheckType() {
        return this.checkType_;
    }

    public HeadItem getHead() {
        return this.head_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasHead()) {
            // Each present field adds c_2's result for its field number and value. A list adds one
            // entry per element, so two Buttons contribute two field-5 entries.
            size = 0 + c_2.i(1, getHead());
        }
        if (hasTitle()) {
            size += c_2.b(2, getTitle());
        }
        if (hasSubTitle()) {
            size += c_2.b(3, getSubTitle());
        }
        for (SubTextItem item : getSubItemsList()) {
            size += c_2.i(4, item);
        }
        for (Button button : getButtonList()) {
            size += c_2.i(5, button);
        }
        // checkType is sized whenever its flag is set, even if the value is the default 0.
        if (hasCheckType()) {
            size += c_2.f(6, getCheckType());
        }
        if (hasUrlInfo()) {
            size += c_2.b(7, getUrlInfo());
        }
        if (hasBookingTip()) {
            size += c_2.i(8, getBookingTip());
        }
        if (hasTutorialInfo()) {
            size += c_2.i(9, getTutorialInfo());
        }
        for (Selector selector : getSubSelectorList()) {
            size += c_2.i(10, selector);
        }
        this.cachedSize = size;
        return size;
    }

    public SubTextItem getSubItems(int index) {
        return this.subItems_.get(index);
    }

    public int getSubItemsCount() {
        return this.subItems_.size();
    }

    public List<SubTextItem> getSubItemsList() {
        return this.subItems_;
    }

    public Selector getSubSelector(int index) {
        return this.subSelector_.get(index);
    }

    public int getSubSelectorCount() {
        return this.subSelector_.size();
    }

    public List<Selector> getSubSelectorList() {
        return this.subSelector_;
    }

    public a_2 getSubTitle() {
        return this.subTitle_;
    }

    public a_2 getTitle() {
        return this.title_;
    }

    public TutorialInfo getTutorialInfo() {
        return this.tutorialInfo_;
    }

    public a_2 getUrlInfo() {
        return this.urlInfo_;
    }

    public boolean hasBookingTip() {
        return this.hasBookingTip;
    }

    public boolean hasCheckType() {
        return this.hasCheckType;
    }

    public boolean hasHead() {
        return this.hasHead;
    }

    public boolean hasSubTitle() {
        return this.hasSubTitle;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public boolean hasTutorialInfo() {
        return this.hasTutorialInfo;
    }

    public boolean hasUrlInfo() {
        return this.hasUrlInfo;
    }

    public final boolean isInitialized() {
        // Only bookingTip is checked; the other nested messages and the list entries are not
        // consulted. An unset bookingTip counts as initialized.
        return !hasBookingTip() || getBookingTip().isInitialized();
    }

    @Override
    public RowData mergeFrom(b_2 input) throws IOException {
        while (true) {
            int tag = input.n();
            // Tags pack field number and wire type as (field << 3) | type. For example, 34 = (4 <<
            // 3) | 2 is a SubTextItem entry, 48 = (6 << 3) | 0 is the varint checkType, and 82 =
            // (10 << 3) | 2 is a Selector. A zero tag ends the loop.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Each nested message is filled by the stream call before it is attached. A
                    // second head tag replaces the earlier head rather than merging into it.
                    HeadItem head = new HeadItem();
                    input.e(head);
                    setHead(head);
                    break;
                case 18:
                    setTitle(input.b());
                    break;
                case 26:
                    setSubTitle(input.b());
                    break;
                case 34:
                    SubTextItem item = new SubTextItem();
                    input.e(item);
                    addSubItems(item);
                    break;
                case 42:
                    Button button = new Button();
                    input.e(button);
                    addButton(button);
                    break;
                case 48:
                    setCheckType(input.j());
                    break;
                case 58:
                    setUrlInfo(input.b());
                    break;
                case 66:
                    BookingTip tip = new BookingTip();
                    input.e(tip);
                    setBookingTip(tip);
                    break;
                case 74:
                    TutorialInfo tutorial = new TutorialInfo();
                    input.e(tutorial);
                    setTutorialInfo(tutorial);
                    break;
                case 82:
                    Selector selector = new Selector();
                    input.e(selector);
                    addSubSelector(selector);
                    break;
                default:
                    // Unknown tags go to the base class; a false result ends parsing and returns
                    // whatever has been read so far.
                    if (parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public RowData setBookingTip(BookingTip value) {
        // Null clears the field rather than storing null with the flag raised.
        if (value == null) {
            return clearBookingTip();
        }
        this.hasBookingTip = true;
        this.bookingTip_ = value;
        return this;
    }

    /**
     * index must lie within getButtonCount(), since set on the untouched immutable empty list
     * fails; a null value leaves the list unchanged.
     */
    public RowData setButton(int index, Button value) {
        if (value == null) {
            return this;
        }
        this.button_.set(index, value);
        return this;
    }

    public RowData setCheckType(int value) {
        this.hasCheckType = true;
        this.checkType_ = value;
        return this;
    }

    public RowData setHead(HeadItem value) {
        if (value == null) {
            return clearHead();
        }
        this.hasHead = true;
        this.head_ = value;
        return this;
    }

    public RowData setSubItems(int index, SubTextItem value) {
        if (value == null) {
            return this;
        }
        this.subItems_.set(index, value);
        return this;
    }

    public RowData setSubSelector(int index, Selector value) {
        if (value == null) {
            return this;
        }
        this.subSelector_.set(index, value);
        return this;
    }

    /**
     * The flag is raised for any value, including a_2.c, so a subtitle set to the default is still
     * written.
     */
    public RowData setSubTitle(a_2 value) {
        this.hasSubTitle = true;
        this.subTitle_ = value;
        return this;
    }

    public RowData setTitle(a_2 value) {
        this.hasTitle = true;
        this.title_ = value;
        return this;
    }

    public RowData setTutorialInfo(TutorialInfo value) {
        if (value == null) {
            return clearTutorialInfo();
        }
        this.hasTutorialInfo = true;
        this.tutorialInfo_ = value;
        return this;
    }

    public RowData setUrlInfo(a_2 value) {
        this.hasUrlInfo = true;
        this.urlInfo_ = value;
        return this;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        // Emits the same fields, in the same order, that getSerializedSize counts, so the cached
        // size matches the bytes written.
        if (hasHead()) {
            output.y(1, getHead());
        }
        if (hasTitle()) {
            output.t(2, getTitle());
        }
        if (hasSubTitle()) {
            output.t(3, getSubTitle());
        }
        for (SubTextItem item : getSubItemsList()) {
            output.y(4, item);
        }
        for (Button button : getButtonList()) {
            output.y(5, button);
        }
        if (hasCheckType()) {
            output.w(6, getCheckType());
        }
        if (hasUrlInfo()) {
            output.t(7, getUrlInfo());
        }
        if (hasBookingTip()) {
            output.y(8, getBookingTip());
        }
        if (hasTutorialInfo()) {
            output.y(9, getTutorialInfo());
        }
        // Selectors, field 10, come last, which keeps the output in field-number order.
        for (Selector selector : getSubSelectorList()) {
            output.y(10, selector);
        }
    }

    public static RowData parseFrom(b_2 input) throws IOException {
        return new RowData().mergeFrom(input);
    }
}
