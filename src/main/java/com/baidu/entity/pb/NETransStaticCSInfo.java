/*
 * Holds one charging-station record as a protocol-buffer message with 25 optional single-value
 * fields and 2 repeated fields, and converts it to and from the wire format. Parsing runs through
 * mergeFrom. It reads field keys until key 0 or an unhandled unknown field, and hands each value
 * to a setter or list adder. Writing runs through getSerializedSize, which caches the byte count
 * in cachedSize, and writeTo, which emits the present fields in ascending field-number order. A
 * single-value field counts as present while its has-flag is set; a repeated field counts as
 * present while its list is non-empty.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

/**
 * 充电桩详细信息
 */
public final class NETransStaticCSInfo extends MessageMicro {
    /**
     * Field numbers in the wire format. Each one also fixes the key that mergeFrom switches on:
     * field number times 8 plus the wire type. For example, CHARGE_FEE 5 with wire type 5 (32-bit)
     * gives key 45.
     */
    public static final int BRAND_FIELD_NUMBER = 26;
    public static final int CHARGE_FEE_FIELD_NUMBER = 5;
    public static final int CHARGE_POWER_FIELD_NUMBER = 2;
    public static final int CHARGE_TIME_FIELD_NUMBER = 1;
    public static final int DIS_CHARGE_FEE_FIELD_NUMBER = 18;
    public static final int DIS_FIELD_NUMBER = 17;
    public static final int DIS_SERVICE_FEE_FIELD_NUMBER = 19;
    public static final int EQUITY_FIELD_NUMBER = 27;
    public static final int FAST_CHARGE_FEE_FIELD_NUMBER = 6;
    public static final int FAST_CHARGE_POWER_FIELD_NUMBER = 3;
    public static final int GROUND_FIELD_NUMBER = 24;
    public static final int HC_TIME_FIELD_NUMBER = 21;
    public static final int IS_BAIDU_PAY_FIELD_NUMBER = 23;
    public static final int OPEN_TIME_END_FIELD_NUMBER = 11;
    public static final int OPEN_TIME_START_FIELD_NUMBER = 10;
    public static final int PARKING_FEE_FIELD_NUMBER = 22;
    public static final int PARK_FEE_FIELD_NUMBER = 9;
    public static final int PASS_DISTANCE_FIELD_NUMBER = 15;
    public static final int PRE_DISTANCE_FIELD_NUMBER = 14;
    public static final int SERVICE_FEE_FIELD_NUMBER = 8;
    public static final int SLOW_CHARGE_FEE_FIELD_NUMBER = 7;
    public static final int SLOW_CHARGE_POWER_FIELD_NUMBER = 4;
    public static final int STAR_FIELD_NUMBER = 16;
    public static final int STAR_RATING_FIELD_NUMBER = 20;
    public static final int TAGS_FIELD_NUMBER = 25;
    public static final int USAGE_NUM_FIELD_NUMBER = 13;
    public static final int USAGE_RATE_FIELD_NUMBER = 12;
    /**
     * Presence flags, one per single-value field. Setters raise them and clear methods drop them.
     * getSerializedSize and writeTo check them, so a field explicitly set to 0, 0.0f or false is
     * still emitted, while an unset field is skipped.
     */
    private boolean hasBrand;
    private boolean hasChargeFee;
    private boolean hasChargePower;
    private boolean hasChargeTime;
    private boolean hasDis;
    private boolean hasDisChargeFee;
    private boolean hasDisServiceFee;
    private boolean hasFastChargeFee;
    private boolean hasFastChargePower;
    private boolean hasGround;
    private boolean hasHcTime;
    private boolean hasIsBaiduPay;
    private boolean hasOpenTimeEnd;
    private boolean hasOpenTimeStart;
    private boolean hasParkFee;
    private boolean hasParkingFee;
    private boolean hasPassDistance;
    private boolean hasPreDistance;
    private boolean hasServiceFee;
    private boolean hasSlowChargeFee;
    private boolean hasSlowChargePower;
    private boolean hasStar;
    private boolean hasStarRating;
    private boolean hasUsageNum;
    private boolean hasUsageRate;
    /**
     * Values start at the protocol defaults, and getters return them whether or not the field is
     * present. Callers must use the has methods to tell an absent field from one holding zero.
     */
    private int chargeTime_ = 0;
    private int chargePower_ = 0;
    private int fastChargePower_ = 0;
    private int slowChargePower_ = 0;
    private float chargeFee_ = 0.0f;
    private float fastChargeFee_ = 0.0f;
    private float slowChargeFee_ = 0.0f;
    private float serviceFee_ = 0.0f;
    private float parkFee_ = 0.0f;
    private int openTimeStart_ = 0;
    private int openTimeEnd_ = 0;
    /**
     * Byte-string fields start at ByteStringMicro.EMPTY, so their getters return that value, not
     * null, until a setter stores something else.
     */
    private ByteStringMicro usageRate_ = ByteStringMicro.EMPTY;
    private ByteStringMicro usageNum_ = ByteStringMicro.EMPTY;
    private int preDistance_ = 0;
    private int passDistance_ = 0;
    private boolean star_ = false;
    private boolean dis_ = false;
    private float disChargeFee_ = 0.0f;
    private float disServiceFee_ = 0.0f;
    private int starRating_ = 0;
    private ByteStringMicro hcTime_ = ByteStringMicro.EMPTY;
    private ByteStringMicro parkingFee_ = ByteStringMicro.EMPTY;
    private boolean isBaiduPay_ = false;
    private ByteStringMicro ground_ = ByteStringMicro.EMPTY;
    /**
     * Repeated fields start as the shared immutable empty list. They have no has-flag: an empty
     * list means the field is absent and nothing is sized or written for it.
     */
    private List<NECSTag> tags_ = Collections.emptyList();
    private ByteStringMicro brand_ = ByteStringMicro.EMPTY;
    private List<ByteStringMicro> equity_ = Collections.emptyList();
    /**
     * Byte count from the most recent getSerializedSize call; -1 means not yet computed. Only
     * getSerializedSize writes a real value and only clear resets it, so setters leave an earlier
     * cached size in place.
     */
    private int cachedSize = -1;

    /**
     * Builds a fresh instance and merges the whole array into it. Malformed input surfaces as
     * InvalidProtocolBufferMicroException.
     */
    public static NETransStaticCSInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return (NETransStaticCSInfo) new NETransStaticCSInfo().mergeFrom(bytes);
    }

    public NETransStaticCSInfo addEquity(ByteStringMicro byteStringMicro) {
        // The getClass call throws NullPointerException for a null entry before the list is
        // touched. addTags, by contrast, ignores null silently.
        byteStringMicro.getClass();
        // The immutable empty list cannot take an add, so the first entry swaps in a new
        // ArrayList. An emptied ArrayList would also be replaced here, with no effect on content.
        if (this.equity_.isEmpty()) {
            this.equity_ = new ArrayList();
        }
        this.equity_.add(byteStringMicro);
        return this;
    }

    public NETransStaticCSInfo addTags(NECSTag tag) {
        // A null tag is dropped and the message is returned unchanged, so the chained call still
        // succeeds.
        if (tag == null) {
            return this;
        }
        if (this.tags_.isEmpty()) {
            this.tags_ = new ArrayList();
        }
        this.tags_.add(tag);
        return this;
    }

    /**
     * Resets every single-value field and flag, empties both lists and marks the size as
     * uncomputed, leaving the instance as if freshly constructed. This lets it be reused, for
     * example before another mergeFrom.
     */
    public final NETransStaticCSInfo clear() {
        clearChargeTime();
        clearChargePower();
        clearFastChargePower();
        clearSlowChargePower();
        clearChargeFee();
        clearFastChargeFee();
        clearSlowChargeFee();
        clearServiceFee();
        clearParkFee();
        clearOpenTimeStart();
        clearOpenTimeEnd();
        clearUsageRate();
        clearUsageNum();
        clearPreDistance();
        clearPassDistance();
        clearStar();
        clearDis();
        clearDisChargeFee();
        clearDisServiceFee();
        clearStarRating();
        clearHcTime();
        clearParkingFee();
        clearIsBaiduPay();
        clearGround();
        clearTags();
        clearBrand();
        clearEquity();
        // None of the per-field clear methods touch cachedSize, so without this line getCachedSize
        // would keep reporting the size of the old content.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each single-value clear method drops the has-flag and restores the field's initial default,
     * so the field is neither sized nor written until set again.
     */
    public NETransStaticCSInfo clearBrand() {
        this.hasBrand = false;
        this.brand_ = ByteStringMicro.EMPTY;
        return this;
    }

    public NETransStaticCSInfo clearChargeFee() {
        this.hasChargeFee = false;
        this.chargeFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearChargePower() {
        this.hasChargePower = false;
        this.chargePower_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearChargeTime() {
        this.hasChargeTime = false;
        this.chargeTime_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearDis() {
        this.hasDis = false;
        this.dis_ = false;
        return this;
    }

    public NETransStaticCSInfo clearDisChargeFee() {
        this.hasDisChargeFee = false;
        this.disChargeFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearDisServiceFee() {
        this.hasDisServiceFee = false;
        this.disServiceFee_ = 0.0f;
        return this;
    }

    /**
     * List clears swap in the empty list rather than emptying the current one. A list obtained
     * earlier from getEquityList or getTagsList keeps its entries.
     */
    public NETransStaticCSInfo clearEquity() {
        this.equity_ = Collections.emptyList();
        return this;
    }

    public NETransStaticCSInfo clearFastChargeFee() {
        this.hasFastChargeFee = false;
        this.fastChargeFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearFastChargePower() {
        this.hasFastChargePower = false;
        this.fastChargePower_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearGround() {
        this.hasGround = false;
        this.ground_ = ByteStringMicro.EMPTY;
        return this;
    }

    public NETransStaticCSInfo clearHcTime() {
        this.hasHcTime = false;
        this.hcTime_ = ByteStringMicro.EMPTY;
        return this;
    }

    public NETransStaticCSInfo clearIsBaiduPay() {
        this.hasIsBaiduPay = false;
        this.isBaiduPay_ = false;
        return this;
    }

    public NETransStaticCSInfo clearOpenTimeEnd() {
        this.hasOpenTimeEnd = false;
        this.openTimeEnd_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearOpenTimeStart() {
        this.hasOpenTimeStart = false;
        this.openTimeStart_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearParkFee() {
        this.hasParkFee = false;
        this.parkFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearParkingFee() {
        this.hasParkingFee = false;
        this.parkingFee_ = ByteStringMicro.EMPTY;
        return this;
    }

    public NETransStaticCSInfo clearPassDistance() {
        this.hasPassDistance = false;
        this.passDistance_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearPreDistance() {
        this.hasPreDistance = false;
        this.preDistance_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearServiceFee() {
        this.hasServiceFee = false;
        this.serviceFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearSlowChargeFee() {
        this.hasSlowChargeFee = false;
        this.slowChargeFee_ = 0.0f;
        return this;
    }

    public NETransStaticCSInfo clearSlowChargePower() {
        this.hasSlowChargePower = false;
        this.slowChargePower_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearStar() {
        this.hasStar = false;
        this.star_ = false;
        return this;
    }

    public NETransStaticCSInfo clearStarRating() {
        this.hasStarRating = false;
        this.starRating_ = 0;
        return this;
    }

    public NETransStaticCSInfo clearTags() {
        this.tags_ = Collections.emptyList();
        return this;
    }

    public NETransStaticCSInfo clearUsageNum() {
        this.hasUsageNum = false;
        this.usageNum_ = ByteStringMicro.EMPTY;
        return this;
    }

    public NETransStaticCSInfo clearUsageRate() {
        this.hasUsageRate = false;
        this.usageRate_ = ByteStringMicro.EMPTY;
        return this;
    }

    public ByteStringMicro getBrand() {
        return this.brand_;
    }

    /**
     * Computes the size lazily on first use. Once cachedSize is 0 or more it is returned as is,
     * even if setters changed fields since, so call getSerializedSize after edits to get a current
     * count.
     */
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    /**
     * Getters return the stored value without checking the has-flag. An unset float field reads
     * 0.0f, the same as one set to 0.0f.
     */
    public float getChargeFee() {
        return this.chargeFee_;
    }

    public int getChargePower() {
        return this.chargePower_;
    }

    public int getChargeTime() {
        return this.chargeTime_;
    }

    public boolean getDis() {
        return this.dis_;
    }

    public float getDisChargeFee() {
        return this.disChargeFee_;
    }

    public float getDisServiceFee() {
        return this.disServiceFee_;
    }

    /**
     * The index must lie in 0 to getEquityCount() minus 1. Outside that range the list throws
     * IndexOutOfBoundsException, including on the empty list.
     */
    public ByteStringMicro getEquity(int i) {
        return this.equity_.get(i);
    }

    public int getEquityCount() {
        return this.equity_.size();
    }

    /**
     * Returns the field's own list, not a copy. While it holds entries, changes made through it
     * alter the message; while empty it is the immutable empty list and rejects additions.
     */
    public List<ByteStringMicro> getEquityList() {
        return this.equity_;
    }

    public float getFastChargeFee() {
        return this.fastChargeFee_;
    }

    public int getFastChargePower() {
        return this.fastChargePower_;
    }

    public ByteStringMicro getGround() {
        return this.ground_;
    }

    public ByteStringMicro getHcTime() {
        return this.hcTime_;
    }

    public boolean getIsBaiduPay() {
        return this.isBaiduPay_;
    }

    public int getOpenTimeEnd() {
        return this.openTimeEnd_;
    }

    public int getOpenTimeStart() {
        return this.openTimeStart_;
    }

    public float getParkFee() {
        return this.parkFee_;
    }

    public ByteStringMicro getParkingFee() {
        return this.parkingFee_;
    }

    public int getPassDistance() {
        return this.passDistance_;
    }

    public int getPreDistance() {
        return this.preDistance_;
    }

    /**
     * Adds up the encoded size of every present field, in the same order and under the same
     * conditions as writeTo, then stores the total in cachedSize. A new field must be added here,
     * in writeTo and in mergeFrom together, or the cached size and the written bytes will
     * disagree.
     */
    @Override
    public int getSerializedSize() {
        // Starts the running total q at 0 when chargeTime is absent. Each later field adds to q
        // only when its has-flag is set.
        int q = hasChargeTime() ? 0 + CodedOutputStreamMicro.q(1, getChargeTime()) : 0;
        if (hasChargePower()) {
            q += CodedOutputStreamMicro.q(2, getChargePower());
        }
        if (hasFastChargePower()) {
            q += CodedOutputStreamMicro.q(3, getFastChargePower());
        }
        if (hasSlowChargePower()) {
            q += CodedOutputStreamMicro.q(4, getSlowChargePower());
        }
        if (hasChargeFee()) {
            getChargeFee();
            // For fixed-width float fields the contribution is computed from the field number
            // alone, so the stored value never changes the size.
            q += CodedOutputStreamMicro.e(5);
        }
        if (hasFastChargeFee()) {
            getFastChargeFee();
            q += CodedOutputStreamMicro.e(6);
        }
        if (hasSlowChargeFee()) {
            getSlowChargeFee();
            q += CodedOutputStreamMicro.e(7);
        }
        if (hasServiceFee()) {
            getServiceFee();
            q += CodedOutputStreamMicro.e(8);
        }
        if (hasParkFee()) {
            getParkFee();
            q += CodedOutputStreamMicro.e(9);
        }
        if (hasOpenTimeStart()) {
            q += CodedOutputStreamMicro.q(10, getOpenTimeStart());
        }
        if (hasOpenTimeEnd()) {
            q += CodedOutputStreamMicro.q(11, getOpenTimeEnd());
        }
        if (hasUsageRate()) {
            q += CodedOutputStreamMicro.b(12, getUsageRate());
        }
        if (hasUsageNum()) {
            q += CodedOutputStreamMicro.b(13, getUsageNum());
        }
        if (hasPreDistance()) {
            q += CodedOutputStreamMicro.q(14, getPreDistance());
        }
        if (hasPassDistance()) {
            q += CodedOutputStreamMicro.q(15, getPassDistance());
        }
        if (hasStar()) {
            getStar();
            // Boolean fields likewise add an amount computed from the field number only, so true
            // and false size the same.
            q += CodedOutputStreamMicro.a(16);
        }
        if (hasDis()) {
            getDis();
            q += CodedOutputStreamMicro.a(17);
        }
        if (hasDisChargeFee()) {
            getDisChargeFee();
            q += CodedOutputStreamMicro.e(18);
        }
        if (hasDisServiceFee()) {
            getDisServiceFee();
            q += CodedOutputStreamMicro.e(19);
        }
        if (hasStarRating()) {
            q += CodedOutputStreamMicro.f(20, getStarRating());
        }
        if (hasHcTime()) {
            q += CodedOutputStreamMicro.b(21, getHcTime());
        }
        if (hasParkingFee()) {
            q += CodedOutputStreamMicro.b(22, getParkingFee());
        }
        if (hasIsBaiduPay()) {
            getIsBaiduPay();
            q += CodedOutputStreamMicro.a(23);
        }
        if (hasGround()) {
            q += CodedOutputStreamMicro.b(24, getGround());
        }
        // Each tag adds its own contribution under field 25. An empty tag list adds nothing.
        Iterator<NECSTag> it = getTagsList().iterator();
        while (it.hasNext()) {
            q += CodedOutputStreamMicro.i(25, it.next());
        }
        if (hasBrand()) {
            q += CodedOutputStreamMicro.b(26, getBrand());
        }
        Iterator<ByteStringMicro> it2 = getEquityList().iterator();
        // The variable i sums the per-entry contributions, which are computed from the entry alone
        // without a field number. The key bytes are added on the next line: field 27 with wire
        // type 2 gives key 218, which exceeds 127 and so needs a two-byte varint. For example, 3
        // entries add 6 key bytes on top of i.
        int i = 0;
        while (it2.hasNext()) {
            i += CodedOutputStreamMicro.c(it2.next());
        }
        // each repeated equity entry carries a two-byte tag
        this.cachedSize = getEquityList().size() * 2 + q + i;
        return this.cachedSize;
    }

    public float getServiceFee() {
        return this.serviceFee_;
    }

    public float getSlowChargeFee() {
        return this.slowChargeFee_;
    }

    public int getSlowChargePower() {
        return this.slowChargePower_;
    }

    public boolean getStar() {
        return this.star_;
    }

    public int getStarRating() {
        return this.starRating_;
    }

    public NECSTag getTags(int i) {
        return this.tags_.get(i);
    }

    public int getTagsCount() {
        return this.tags_.size();
    }

    /**
     * Like getEquityList, this returns the live list itself. Edits through a non-empty result
     * change what writeTo emits.
     */
    public List<NECSTag> getTagsList() {
        return this.tags_;
    }

    public ByteStringMicro getUsageNum() {
        return this.usageNum_;
    }

    public ByteStringMicro getUsageRate() {
        return this.usageRate_;
    }

    public boolean hasBrand() {
        return this.hasBrand;
    }

    public boolean hasChargeFee() {
        return this.hasChargeFee;
    }

    public boolean hasChargePower() {
        return this.hasChargePower;
    }

    public boolean hasChargeTime() {
        return this.hasChargeTime;
    }

    public boolean hasDis() {
        return this.hasDis;
    }

    public boolean hasDisChargeFee() {
        return this.hasDisChargeFee;
    }

    public boolean hasDisServiceFee() {
        return this.hasDisServiceFee;
    }

    public boolean hasFastChargeFee() {
        return this.hasFastChargeFee;
    }

    public boolean hasFastChargePower() {
        return this.hasFastChargePower;
    }

    public boolean hasGround() {
        return this.hasGround;
    }

    public boolean hasHcTime() {
        return this.hasHcTime;
    }

    public boolean hasIsBaiduPay() {
        return this.hasIsBaiduPay;
    }

    public boolean hasOpenTimeEnd() {
        return this.hasOpenTimeEnd;
    }

    public boolean hasOpenTimeStart() {
        return this.hasOpenTimeStart;
    }

    public boolean hasParkFee() {
        return this.hasParkFee;
    }

    public boolean hasParkingFee() {
        return this.hasParkingFee;
    }

    public boolean hasPassDistance() {
        return this.hasPassDistance;
    }

    public boolean hasPreDistance() {
        return this.hasPreDistance;
    }

    public boolean hasServiceFee() {
        return this.hasServiceFee;
    }

    public boolean hasSlowChargeFee() {
        return this.hasSlowChargeFee;
    }

    public boolean hasSlowChargePower() {
        return this.hasSlowChargePower;
    }

    public boolean hasStar() {
        return this.hasStar;
    }

    public boolean hasStarRating() {
        return this.hasStarRating;
    }

    public boolean hasUsageNum() {
        return this.hasUsageNum;
    }

    public boolean hasUsageRate() {
        return this.hasUsageRate;
    }

    /**
     * Always true: the message declares no required fields, and field contents are not checked.
     */
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Reads keys until key 0, applying each value as it arrives. For scalar fields the last
     * occurrence in the input wins. Repeated fields are appended to any entries already present,
     * so merging into a non-empty message grows its lists. Fields absent from the input keep their
     * current values.
     */
    @Override
    public NETransStaticCSInfo mergeFrom(CodedInputStreamMicro codedInputStreamMicro) throws IOException {
        while (true) {
            // The value n is the full field key, field number times 8 plus wire type, and the
            // cases below match on it.
            int n = codedInputStreamMicro.n();
            switch (n) {
                // Key 0 ends parsing and returns the message with everything read so far.
                case 0:
                    return this;
                // Keys 8, 16, 24 and 32 are fields 1 to 4 with wire type 0, for example 2 times 8
                // plus 0 gives 16.
                case 8:
                    setChargeTime(codedInputStreamMicro.j());
                    break;
                case 16:
                    setChargePower(codedInputStreamMicro.j());
                    break;
                case 24:
                    setFastChargePower(codedInputStreamMicro.j());
                    break;
                case 32:
                    setSlowChargePower(codedInputStreamMicro.j());
                    break;
                // Key 45 is field 5 times 8 plus wire type 5, the 32-bit form used by every float
                // field here.
                case 45:
                    setChargeFee(codedInputStreamMicro.d());
                    break;
                case 53:
                    setFastChargeFee(codedInputStreamMicro.d());
                    break;
                case 61:
                    setSlowChargeFee(codedInputStreamMicro.d());
                    break;
                case 69:
                    setServiceFee(codedInputStreamMicro.d());
                    break;
                case 77:
                    setParkFee(codedInputStreamMicro.d());
                    break;
                case 80:
                    setOpenTimeStart(codedInputStreamMicro.j());
                    break;
                case 88:
                    setOpenTimeEnd(codedInputStreamMicro.j());
                    break;
                // Key 98 is field 12 times 8 plus wire type 2, the length-delimited form shared by
                // the byte-string fields and the tags.
                case 98:
                    setUsageRate(codedInputStreamMicro.b());
                    break;
                case 106:
                    setUsageNum(codedInputStreamMicro.b());
                    break;
                case 112:
                    setPreDistance(codedInputStreamMicro.j());
                    break;
                case 120:
                    setPassDistance(codedInputStreamMicro.j());
                    break;
                // Key 128 is field 16 times 8 plus 0, the first key in this switch above 127.
                case 128:
                    setStar(codedInputStreamMicro.a());
                    break;
                case 136:
                    setDis(codedInputStreamMicro.a());
                    break;
                case 149:
                    setDisChargeFee(codedInputStreamMicro.d());
                    break;
                case 157:
                    setDisServiceFee(codedInputStreamMicro.d());
                    break;
                case 160:
                    setStarRating(codedInputStreamMicro.j());
                    break;
                case 170:
                    setHcTime(codedInputStreamMicro.b());
                    break;
                case 178:
                    setParkingFee(codedInputStreamMicro.b());
                    break;
                case 184:
                    setIsBaiduPay(codedInputStreamMicro.a());
                    break;
                case 194:
                    setGround(codedInputStreamMicro.b());
                    break;
                case 202:
                    // Each occurrence of key 202 (field 25 times 8 plus 2) builds a new NECSTag,
                    // fills it from the stream and appends it. The tag is never null here, so the
                    // null check in addTags never drops it.
                    NECSTag tag = new NECSTag();
                    codedInputStreamMicro.e(tag);
                    addTags(tag);
                    break;
                case 210:
                    setBrand(codedInputStreamMicro.b());
                    break;
                case 218:
                    // Key 218 is field 27 times 8 plus 2. Every occurrence appends one more equity
                    // entry; earlier ones are never replaced.
                    addEquity(codedInputStreamMicro.b());
                    break;
                default:
                    // Any other key goes here, including a known field number arriving with an
                    // unexpected wire type. For example, key 13 is field 1 with wire type 5. When
                    // parseUnknownField returns false, parsing stops and returns the fields read
                    // so far.
                    if (parseUnknownField(codedInputStreamMicro, n)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Each single-value setter raises the has-flag even for a default value, so that value is
     * still written. Setters do not reset cachedSize.
     */
    public NETransStaticCSInfo setBrand(ByteStringMicro byteStringMicro) {
        this.hasBrand = true;
        this.brand_ = byteStringMicro;
        return this;
    }

    public NETransStaticCSInfo setChargeFee(float value) {
        this.hasChargeFee = true;
        this.chargeFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setChargePower(int value) {
        this.hasChargePower = true;
        this.chargePower_ = value;
        return this;
    }

    public NETransStaticCSInfo setChargeTime(int value) {
        this.hasChargeTime = true;
        this.chargeTime_ = value;
        return this;
    }

    public NETransStaticCSInfo setDis(boolean value) {
        this.hasDis = true;
        this.dis_ = value;
        return this;
    }

    public NETransStaticCSInfo setDisChargeFee(float value) {
        this.hasDisChargeFee = true;
        this.disChargeFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setDisServiceFee(float value) {
        this.hasDisServiceFee = true;
        this.disServiceFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setEquity(int i, ByteStringMicro byteStringMicro) {
        // A null entry throws NullPointerException. Otherwise the entry at index i is replaced, so
        // i must name an existing entry; with no equity entries at all, the call throws because
        // the empty list cannot be changed.
        byteStringMicro.getClass();
        this.equity_.set(i, byteStringMicro);
        return this;
    }

    public NETransStaticCSInfo setFastChargeFee(float value) {
        this.hasFastChargeFee = true;
        this.fastChargeFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setFastChargePower(int value) {
        this.hasFastChargePower = true;
        this.fastChargePower_ = value;
        return this;
    }

    public NETransStaticCSInfo setGround(ByteStringMicro byteStringMicro) {
        this.hasGround = true;
        this.ground_ = byteStringMicro;
        return this;
    }

    public NETransStaticCSInfo setHcTime(ByteStringMicro byteStringMicro) {
        this.hasHcTime = true;
        this.hcTime_ = byteStringMicro;
        return this;
    }

    public NETransStaticCSInfo setIsBaiduPay(boolean value) {
        this.hasIsBaiduPay = true;
        this.isBaiduPay_ = value;
        return this;
    }

    public NETransStaticCSInfo setOpenTimeEnd(int value) {
        this.hasOpenTimeEnd = true;
        this.openTimeEnd_ = value;
        return this;
    }

    public NETransStaticCSInfo setOpenTimeStart(int value) {
        this.hasOpenTimeStart = true;
        this.openTimeStart_ = value;
        return this;
    }

    public NETransStaticCSInfo setParkFee(float value) {
        this.hasParkFee = true;
        this.parkFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setParkingFee(ByteStringMicro byteStringMicro) {
        this.hasParkingFee = true;
        this.parkingFee_ = byteStringMicro;
        return this;
    }

    public NETransStaticCSInfo setPassDistance(int value) {
        this.hasPassDistance = true;
        this.passDistance_ = value;
        return this;
    }

    public NETransStaticCSInfo setPreDistance(int value) {
        this.hasPreDistance = true;
        this.preDistance_ = value;
        return this;
    }

    public NETransStaticCSInfo setServiceFee(float value) {
        this.hasServiceFee = true;
        this.serviceFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setSlowChargeFee(float value) {
        this.hasSlowChargeFee = true;
        this.slowChargeFee_ = value;
        return this;
    }

    public NETransStaticCSInfo setSlowChargePower(int value) {
        this.hasSlowChargePower = true;
        this.slowChargePower_ = value;
        return this;
    }

    public NETransStaticCSInfo setStar(boolean value) {
        this.hasStar = true;
        this.star_ = value;
        return this;
    }

    public NETransStaticCSInfo setStarRating(int value) {
        this.hasStarRating = true;
        this.starRating_ = value;
        return this;
    }

    public NETransStaticCSInfo setTags(int i, NECSTag tag) {
        // A null tag is ignored. Otherwise the entry at index i is replaced in place, so i must
        // name an existing tag.
        if (tag == null) {
            return this;
        }
        this.tags_.set(i, tag);
        return this;
    }

    public NETransStaticCSInfo setUsageNum(ByteStringMicro byteStringMicro) {
        this.hasUsageNum = true;
        this.usageNum_ = byteStringMicro;
        return this;
    }

    public NETransStaticCSInfo setUsageRate(ByteStringMicro byteStringMicro) {
        this.hasUsageRate = true;
        this.usageRate_ = byteStringMicro;
        return this;
    }

    /**
     * Emits the present fields in ascending field-number order, under the same conditions
     * getSerializedSize used for sizing. Tags go out one record each under field 25, between
     * ground and brand, and equity entries go last, each under field 27.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputStreamMicro) throws IOException {
        if (hasChargeTime()) {
            codedOutputStreamMicro.G(1, getChargeTime());
        }
        if (hasChargePower()) {
            codedOutputStreamMicro.G(2, getChargePower());
        }
        if (hasFastChargePower()) {
            codedOutputStreamMicro.G(3, getFastChargePower());
        }
        if (hasSlowChargePower()) {
            codedOutputStreamMicro.G(4, getSlowChargePower());
        }
        if (hasChargeFee()) {
            // The float writes take the value first and the field number second, the reverse of
            // the integer writes above. A new float field must keep that order.
            codedOutputStreamMicro.v(getChargeFee(), 5);
        }
        if (hasFastChargeFee()) {
            codedOutputStreamMicro.v(getFastChargeFee(), 6);
        }
        if (hasSlowChargeFee()) {
            codedOutputStreamMicro.v(getSlowChargeFee(), 7);
        }
        if (hasServiceFee()) {
            codedOutputStreamMicro.v(getServiceFee(), 8);
        }
        if (hasParkFee()) {
            codedOutputStreamMicro.v(getParkFee(), 9);
        }
        if (hasOpenTimeStart()) {
            codedOutputStreamMicro.G(10, getOpenTimeStart());
        }
        if (hasOpenTimeEnd()) {
            codedOutputStreamMicro.G(11, getOpenTimeEnd());
        }
        if (hasUsageRate()) {
            codedOutputStreamMicro.t(12, getUsageRate());
        }
        if (hasUsageNum()) {
            codedOutputStreamMicro.t(13, getUsageNum());
        }
        if (hasPreDistance()) {
            codedOutputStreamMicro.G(14, getPreDistance());
        }
        if (hasPassDistance()) {
            codedOutputStreamMicro.G(15, getPassDistance());
        }
        if (hasStar()) {
            codedOutputStreamMicro.s(16, getStar());
        }
        if (hasDis()) {
            codedOutputStreamMicro.s(17, getDis());
        }
        if (hasDisChargeFee()) {
            codedOutputStreamMicro.v(getDisChargeFee(), 18);
        }
        if (hasDisServiceFee()) {
            codedOutputStreamMicro.v(getDisServiceFee(), 19);
        }
        if (hasStarRating()) {
            codedOutputStreamMicro.w(20, getStarRating());
        }
        if (hasHcTime()) {
            codedOutputStreamMicro.t(21, getHcTime());
        }
        if (hasParkingFee()) {
            codedOutputStreamMicro.t(22, getParkingFee());
        }
        if (hasIsBaiduPay()) {
            codedOutputStreamMicro.s(23, getIsBaiduPay());
        }
        if (hasGround()) {
            codedOutputStreamMicro.t(24, getGround());
        }
        Iterator<NECSTag> it = getTagsList().iterator();
        while (it.hasNext()) {
            codedOutputStreamMicro.y(25, it.next());
        }
        if (hasBrand()) {
            codedOutputStreamMicro.t(26, getBrand());
        }
        Iterator<ByteStringMicro> it2 = getEquityList().iterator();
        while (it2.hasNext()) {
            codedOutputStreamMicro.t(27, it2.next());
        }
    }

    /**
     * Builds a fresh instance and parses the stream into it, returning mergeFrom's result directly
     * with its declared type. Read errors propagate as IOException.
     */
    public static NETransStaticCSInfo parseFrom(CodedInputStreamMicro codedInputStreamMicro) throws IOException {
        return new NETransStaticCSInfo().mergeFrom(codedInputStreamMicro);
    }
}
