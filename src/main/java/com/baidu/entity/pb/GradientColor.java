/*
 * Holds a gradient made of a repeated list ca of a_2 values (field 1), a repeated list la of
 * floats (field 2), and two optional RecPoint messages, sp and ep (fields 3 and 4). Both lists
 * start as the immutable empty list and are replaced by an ArrayList on the first add. The
 * RecPoint fields use flags and treat null as a clear. writeTo emits each list element under its
 * own tag, getSerializedSize adds up the elements and the RecPoints and caches the total, and
 * mergeFrom appends list elements one tag at a time.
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

public final class GradientColor extends
        MessageMicro {
    // repeated fields
    public static final int CA_FIELD_NUMBER = 1;
    /**
     * getCaList returns this list itself, so holders of that reference see later adds until
     * clearCa or the first add swaps in a different list.
     */
    private List<a_2> ca_;

    {
        // Instance initializers run before any constructor body, so the list is never null.
        ca_ = Collections.emptyList();
    }

    public List<a_2> getCaList() {
        return ca_;
    }

    public int getCaCount() {
        return ca_.size();
    }

    public a_2 getCa(int i) {
        return ca_.get(i);
    }

    /**
     * i must be below getCaCount(); on a fresh or cleared message every index is out of range.
     * Null is rejected here and in addCa, unlike the RecPoint setters, which treat null as a
     * clear.
     */
    public GradientColor setCa(int i, a_2 value) {
        if (value == null)
            throw new NullPointerException();

        ca_.set(i, value);
        return this;
    }

    public GradientColor addCa(a_2 value) {
        if (value == null)
            throw new NullPointerException();
        // The first add replaces the immutable empty list with an ArrayList; clearCa brings the
        // empty list back, so the next add allocates again.
        if (ca_.isEmpty())
            ca_ = new ArrayList<a_2>();

        ca_.add(value);
        return this;
    }

    public GradientColor clearCa() {
        ca_ = Collections.emptyList();
        return this;
    }

    public static final int LA_FIELD_NUMBER = 2;
    private List<Float> la_;

    {
        la_ = Collections.emptyList();
    }

    public List<Float> getLaList() {
        return la_;
    }

    public int getLaCount() {
        return la_.size();
    }

    /**
     * The stored Float is unboxed on return.
     */
    public float getLa(int i) {
        return la_.get(i);
    }

    /**
     * No null check is needed because the argument is a primitive float, boxed when stored; i must
     * be below getLaCount().
     */
    public GradientColor setLa(int i, float value) {

        la_.set(i, value);
        return this;
    }

    public GradientColor addLa(float value) {
        if (la_.isEmpty())
            la_ = new ArrayList<Float>();

        la_.add(value);
        return this;
    }

    public GradientColor clearLa() {
        la_ = Collections.emptyList();
        return this;
    }

    public static final int SP_FIELD_NUMBER = 3;
    private boolean hasSp;
    private RecPoint sp_ = null;

    public boolean hasSp() {
        return hasSp;
    }

    public RecPoint getSp() {
        return sp_;
    }

    /**
     * Null routes to clearSp, so hasSp is true only while sp_ is non-null; setEp below follows the
     * same rule.
     */
    public GradientColor setSp(RecPoint value) {
        if (value == null)
            return clearSp();

        hasSp = true;
        sp_ = value;
        return this;
    }

    public GradientColor clearSp() {
        hasSp = false;
        sp_ = null;
        return this;
    }

    public static final int EP_FIELD_NUMBER = 4;
    private boolean hasEp;
    private RecPoint ep_ = null;

    public boolean hasEp() {
        return hasEp;
    }

    public RecPoint getEp() {
        return ep_;
    }

    public GradientColor setEp(RecPoint value) {
        if (value == null)
            return clearEp();

        hasEp = true;
        ep_ = value;
        return this;
    }

    public GradientColor clearEp() {
        hasEp = false;
        ep_ = null;
        return this;
    }

    private int cachedSize = -1;

    /**
     * Every field is repeated or optional, so nothing is required and the nested RecPoints are not
     * checked either.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(c_2 output) throws IOException {
        for (a_2 bytes : getCaList()) {
            output.t(CA_FIELD_NUMBER, bytes);
        }
        // Called once per float with the field number, which matches the tag 21 branch in
        // mergeFrom that adds one value per tag.
        for (float value : getLaList()) {
            output.v(value, LA_FIELD_NUMBER);
        }
        if (hasSp()) {
            output.y(SP_FIELD_NUMBER, getSp());
        }
        if (hasEp()) {
            output.y(EP_FIELD_NUMBER, getEp());
        }
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Tag 10 fits in a single byte, which is why the count after this loop multiplies by 1.
        for (a_2 bytes : getCaList()) {
            size += c_2.c(bytes);
        }
        // one tag byte per element
        size += 1 * getCaList().size();
        size += 4 * getLaList().size();
        size += 1 * getLaList().size();
        if (hasSp()) {
            size += c_2.i(SP_FIELD_NUMBER, getSp());
        }
        if (hasEp()) {
            size += c_2.i(EP_FIELD_NUMBER, getEp());
        }
        // The total is kept so getCachedSize can return it without recounting; clear() sets it
        // back to -1.
        cachedSize = size;
        return size;
    }

    public final GradientColor clear() {
        clearCa();
        clearLa();
        clearSp();
        clearEp();
        cachedSize = -1;
        return this;
    }

    @Override
    public GradientColor mergeFrom(b_2 input)
            throws IOException {
        while (true) {
            int tag = input.n();
            switch (tag) {
                case 0:
                    return this;

                // An unmatched tag goes to parseUnknownField, and a false result returns the
                // message as parsed so far.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 (wire type 2), 21 is field 2 (wire type 5, 32-bit), and 26 and
                // 34 are fields 3 and 4 (wire type 2); list tags append, so repeated occurrences
                // accumulate.
                case 10: {
                    a_2 value = input.b();
                    addCa(value);
                    break;
                }
                case 21: {
                    addLa(input.d());
                    break;
                }
                case 26: {
                    // A fresh RecPoint is read and set, so a second tag 26 or 34 replaces the
                    // earlier point instead of merging into it.
                    RecPoint value = new RecPoint();
                    input.e(value);
                    setSp(value);
                    break;
                }
                case 34: {
                    RecPoint value = new RecPoint();
                    input.e(value);
                    setEp(value);
                    break;
                }
            }
        }
    }

    public static GradientColor parseFrom(b_2 input)
            throws IOException {
        return new GradientColor().mergeFrom(input);
    }

    public static GradientColor parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (GradientColor) new GradientColor().mergeFrom(data);
    }
}
