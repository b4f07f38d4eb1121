/*
 * Defines a protobuf-micro message holding a repeated list of nested Price entries (field 1),
 * together with the nested Price message itself, and both can read and write the wire format. The
 * outer mergeFrom builds a fresh Price for every tag-10 record, lets Price.mergeFrom fill it from
 * the length-delimited bytes, and appends it with addPrice; writeTo does the reverse in list
 * order. Price keeps eleven optional number and string fields. Each is paired with a presence flag
 * that its setter raises and its clear method lowers, and only flagged fields are sized and
 * written. Both classes cache their serialized size in cachedSize, which starts at -1 and is reset
 * only by clear().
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

public final class Flightprice extends MessageMicro {

    public static final int PRICE_FIELD_NUMBER = 1;
    /**
     * Begins as the immutable empty list; addPrice installs an ArrayList on the first add, and
     * clearPrice restores the immutable one.
     */
    private List<Price> price_ = Collections.emptyList();

    /**
     * -1 means the size has not been computed yet; getCachedSize fills it on demand.
     */
    private int cachedSize = -1;

    public static Flightprice parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // The byte-array overload of mergeFrom is inherited from MessageMicro, so its result is
        // cast back to this type.
        return (Flightprice) new Flightprice().mergeFrom(data);
    }

    public static Flightprice parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Flightprice().mergeFrom(input);
    }

    public Flightprice addPrice(Price v) {
        // Null entries are ignored rather than added.
        if (v == null) {
            return this;
        }
        // The immutable empty list rejects add, so the first element triggers the switch to a
        // mutable list.
        if (this.price_.isEmpty()) {
            this.price_ = new ArrayList<Price>();
        }
        this.price_.add(v);
        return this;
    }

    public final Flightprice clear() {
        clearPrice();
        this.cachedSize = -1;
        return this;
    }

    public Flightprice clearPrice() {
        this.price_ = Collections.emptyList();
        return this;
    }

    @Override
    public int getCachedSize() {
        // The size is computed lazily; after construction or clear() the first call runs
        // getSerializedSize.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public Price getPrice(int index) {
        return this.price_.get(index);
    }

    public int getPriceCount() {
        return this.price_.size();
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what is
     * serialized.
     */
    public List<Price> getPriceList() {
        return this.price_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each entry contributes its tag, a length prefix and its own size; with no entries the
        // total is 0 and writeTo emits nothing.
        for (Price mi : getPriceList()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, mi);
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Returns true without inspecting any Price entry.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Flightprice mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag signals the end of input.
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 10 = (1 << 3) | 2, a length-delimited Price; each occurrence is appended, so
                // entry order follows the input.
                case 10:
                    Price localPrice = new Price();
                    input.readMessage(localPrice);
                    addPrice(localPrice);
                    break;
                default:
                    // Unknown tags go to the base class; a false result stops parsing and returns
                    // what was read.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
            }
        }
    }

    /**
     * index must point to an existing entry; a null v leaves the list untouched.
     */
    public Flightprice setPrice(int index, Price v) {
        if (v == null) {
            return this;
        }
        this.price_.set(index, v);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        for (Price mi : getPriceList()) {
            output.writeMessage(1, mi);
        }
    }
    /**
     * Nested message for one entry, with fields numbered 1 to 11, each stored as a value beside
     * its own presence flag.
     */
    public static final class Price extends MessageMicro {

        public static final int BOOKING_CLASS_FIELD_NUMBER = 9;
        public static final int CABIN_CLASS_NAME_FIELD_NUMBER = 1;
        public static final int DISCOUNT_FIELD_NUMBER = 5;
        public static final int LOWPRICE_FIELD_NUMBER = 7;
        public static final int NEED_LOGIN_FIELD_NUMBER = 11;
        public static final int PARTNER_ID_FIELD_NUMBER = 2;
        public static final int PARTNER_NAME_FIELD_NUMBER = 3;
        public static final int PRDID_FIELD_NUMBER = 10;
        public static final int PRICE_FIELD_NUMBER = 4;
        public static final int TICKET_COUNT_FIELD_NUMBER = 6;
        public static final int URL_FIELD_NUMBER = 8;
        /**
         * The has flag, not the value, decides presence, so a field set to its default (0, 0.0 or
         * "") is still written.
         */
        private boolean hasCabinClassName;
        private String cabinClassName_ = "";
        private boolean hasPartnerId;
        private int partnerId_ = 0;
        private boolean hasPartnerName;
        private String partnerName_ = "";
        private boolean hasPrice;
        private double price_ = 0.0;
        private boolean hasDiscount;
        private double discount_ = 0.0;
        private boolean hasTicketCount;
        private int ticketCount_ = 0;
        private boolean hasLowprice;
        private int lowprice_ = 0;
        private boolean hasUrl;
        private String url_ = "";
        private boolean hasBookingClass;
        private String bookingClass_ = "";
        private boolean hasPrdid;
        private String prdid_ = "";
        private boolean hasNeedLogin;
        private int needLogin_ = 0;
        /**
         * Setters leave this untouched, so after edits it stays stale until getSerializedSize runs
         * again.
         */
        private int cachedSize = -1;

        public static Price parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            return (Price) new Price().mergeFrom(data);
        }

        public static Price parseFrom(CodedInputStreamMicro input) throws IOException {
            return new Price().mergeFrom(input);
        }

        /**
         * Returns all eleven fields to their defaults, clears every presence flag and drops the
         * cached size.
         */
        public final Price clear() {
            clearCabinClassName();
            clearPartnerId();
            clearPartnerName();
            clearPrice();
            clearDiscount();
            clearTicketCount();
            clearLowprice();
            clearUrl();
            clearBookingClass();
            clearPrdid();
            clearNeedLogin();
            this.cachedSize = -1;
            return this;
        }

        public Price clearBookingClass() {
            this.hasBookingClass = false;

            this.bookingClass_ = "";
            return this;
        }

        public Price clearCabinClassName() {
            this.hasCabinClassName = false;

            this.cabinClassName_ = "";
            return this;
        }

        public Price clearDiscount() {
            this.hasDiscount = false;

            this.discount_ = 0.0;
            return this;
        }

        public Price clearLowprice() {
            this.hasLowprice = false;

            this.lowprice_ = 0;
            return this;
        }

        public Price clearNeedLogin() {
            this.hasNeedLogin = false;

            this.needLogin_ = 0;
            return this;
        }

        public Price clearPartnerId() {
            this.hasPartnerId = false;

            this.partnerId_ = 0;
            return this;
        }

        public Price clearPartnerName() {
            this.hasPartnerName = false;

            this.partnerName_ = "";
            return this;
        }

        public Price clearPrdid() {
            this.hasPrdid = false;

            this.prdid_ = "";
            return this;
        }

        public Price clearPrice() {
            this.hasPrice = false;

            this.price_ = 0.0;
            return this;
        }

        public Price clearTicketCount() {
            this.hasTicketCount = false;

            this.ticketCount_ = 0;
            return this;
        }

        public Price clearUrl() {
            this.hasUrl = false;

            this.url_ = "";
            return this;
        }

        public String getBookingClass() {
            return this.bookingClass_;
        }

        public String getCabinClassName() {
            return this.cabinClassName_;
        }

        @Override
        public int getCachedSize() {
            // The size is computed lazily; a negative value triggers a full getSerializedSize.
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public double getDiscount() {
            return this.discount_;
        }

        public int getLowprice() {
            return this.lowprice_;
        }

        public int getNeedLogin() {
            return this.needLogin_;
        }

        public int getPartnerId() {
            return this.partnerId_;
        }

        public String getPartnerName() {
            return this.partnerName_;
        }

        public String getPrdid() {
            return this.prdid_;
        }

        public double getPrice() {
            return this.price_;
        }

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCabinClassName()) {
                // A string costs its tag, a length varint and its UTF-8 bytes; for example, "ABC"
                // in field 1 costs 1 + 1 + 3 = 5.
                size += CodedOutputStreamMicro.computeStringSize(1, getCabinClassName());
            }
            if (hasPartnerId()) {
                // An int32 is a varint, so a small non-negative id takes one byte after the tag,
                // while any negative value takes ten.
                size += CodedOutputStreamMicro.computeInt32Size(2, getPartnerId());
            }
            if (hasPartnerName()) {
                size += CodedOutputStreamMicro.computeStringSize(3, getPartnerName());
            }
            if (hasPrice()) {
                // a double's size depends only on its field number
                getPrice();
                // Field 4 costs 9 bytes: one tag byte plus eight fixed bytes.
                size += CodedOutputStreamMicro.computeDoubleSize(4);
            }
            if (hasDiscount()) {
                getDiscount();
                size += CodedOutputStreamMicro.computeDoubleSize(5);
            }
            if (hasTicketCount()) {
                size += CodedOutputStreamMicro.computeInt32Size(6, getTicketCount());
            }
            if (hasLowprice()) {
                size += CodedOutputStreamMicro.computeInt32Size(7, getLowprice());
            }
            if (hasUrl()) {
                size += CodedOutputStreamMicro.computeStringSize(8, getUrl());
            }
            if (hasBookingClass()) {
                size += CodedOutputStreamMicro.computeStringSize(9, getBookingClass());
            }
            if (hasPrdid()) {
                // Fields 10 and 11 still get one-byte tags, because a tag below 128 encodes in a
                // single byte.
                size += CodedOutputStreamMicro.computeStringSize(10, getPrdid());
            }
            if (hasNeedLogin()) {
                size += CodedOutputStreamMicro.computeInt32Size(11, getNeedLogin());
            }
            this.cachedSize = size;
            return size;
        }

        public int getTicketCount() {
            return this.ticketCount_;
        }

        public String getUrl() {
            return this.url_;
        }

        public boolean hasBookingClass() {
            return this.hasBookingClass;
        }

        public boolean hasCabinClassName() {
            return this.hasCabinClassName;
        }

        public boolean hasDiscount() {
            return this.hasDiscount;
        }

        public boolean hasLowprice() {
            return this.hasLowprice;
        }

        public boolean hasNeedLogin() {
            return this.hasNeedLogin;
        }

        public boolean hasPartnerId() {
            return this.hasPartnerId;
        }

        public boolean hasPartnerName() {
            return this.hasPartnerName;
        }

        public boolean hasPrdid() {
            return this.hasPrdid;
        }

        public boolean hasPrice() {
            return this.hasPrice;
        }

        public boolean hasTicketCount() {
            return this.hasTicketCount;
        }

        public boolean hasUrl() {
            return this.hasUrl;
        }

        /**
         * Always true; no field is checked.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Price mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                // Tag 0 ends the input.
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited string; for these singular fields a
                // repeated tag overwrites, so the last value wins.
                case 10:
                    setCabinClassName(input.readString());
                    break;
                // Tag 16 = (2 << 3) | 0, a varint int32; tags 48, 56 and 88 follow the same rule
                // for fields 6, 7 and 11.
                case 16:
                    setPartnerId(input.readInt32());
                    break;
                case 26:
                    setPartnerName(input.readString());
                    break;
                // Tag 33 = (4 << 3) | 1, a fixed 64-bit double; tag 41 is the same for field 5.
                case 33:
                    setPrice(input.readDouble());
                    break;
                case 41:
                    setDiscount(input.readDouble());
                    break;
                case 48:
                    setTicketCount(input.readInt32());
                    break;
                case 56:
                    setLowprice(input.readInt32());
                    break;
                // Tags 66, 74 and 82 are length-delimited strings for fields 8, 9 and 10.
                case 66:
                    setUrl(input.readString());
                    break;
                case 74:
                    setBookingClass(input.readString());
                    break;
                case 82:
                    setPrdid(input.readString());
                    break;
                case 88:
                    setNeedLogin(input.readInt32());
                    break;
                default:
                    // Unrecognised tags go to the base class; false from it ends parsing with the
                    // fields read so far.
                    if (!parseUnknownField(input, tag))
                        return this;
                    break;
                }
            }
        }

        /**
         * Strings are stored as given, without a null check, and the field is marked present.
         */
        public Price setBookingClass(String v) {
            this.hasBookingClass = true;
            this.bookingClass_ = v;
            return this;
        }

        public Price setCabinClassName(String v) {
            this.hasCabinClassName = true;
            this.cabinClassName_ = v;
            return this;
        }

        public Price setDiscount(double v) {
            this.hasDiscount = true;
            this.discount_ = v;
            return this;
        }

        public Price setLowprice(int v) {
            this.hasLowprice = true;
            this.lowprice_ = v;
            return this;
        }

        public Price setNeedLogin(int v) {
            this.hasNeedLogin = true;
            this.needLogin_ = v;
            return this;
        }

        public Price setPartnerId(int v) {
            this.hasPartnerId = true;
            this.partnerId_ = v;
            return this;
        }

        public Price setPartnerName(String v) {
            this.hasPartnerName = true;
            this.partnerName_ = v;
            return this;
        }

        public Price setPrdid(String v) {
            this.hasPrdid = true;
            this.prdid_ = v;
            return this;
        }

        public Price setPrice(double v) {
            this.hasPrice = true;
            this.price_ = v;
            return this;
        }

        public Price setTicketCount(int v) {
            this.hasTicketCount = true;
            this.ticketCount_ = v;
            return this;
        }

        public Price setUrl(String v) {
            this.hasUrl = true;
            this.url_ = v;
            return this;
        }

        /**
         * Emits fields in number order 1 to 11 under the same flags that getSerializedSize checks,
         * so size and output stay in step; doubles go out as fixed eight-byte values.
         */
        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasCabinClassName()) {
                output.writeString(1, getCabinClassName());
            }
            if (hasPartnerId()) {
                output.writeInt32(2, getPartnerId());
            }
            if (hasPartnerName()) {
                output.writeString(3, getPartnerName());
            }
            if (hasPrice()) {
                output.writeDouble(4, getPrice());
            }
            if (hasDiscount()) {
                output.writeDouble(5, getDiscount());
            }
            if (hasTicketCount()) {
                output.writeInt32(6, getTicketCount());
            }
            if (hasLowprice()) {
                output.writeInt32(7, getLowprice());
            }
            if (hasUrl()) {
                output.writeString(8, getUrl());
            }
            if (hasBookingClass()) {
                output.writeString(9, getBookingClass());
            }
            if (hasPrdid()) {
                output.writeString(10, getPrdid());
            }
            if (hasNeedLogin())
                output.writeInt32(11, getNeedLogin());
        }
    }
    
}
