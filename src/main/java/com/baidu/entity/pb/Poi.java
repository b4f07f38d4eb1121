/*
 * Holds a point record as a protocol-buffer message with seven optional fields (two strings, two
 * ints, raw bytes and two nested messages) and converts it to and from the wire format. Each field
 * pairs a value with a has-flag: setters raise the flag, clear methods reset both, and only
 * flagged fields are sized or written. mergeFrom reads tags until it gets zero and routes each one
 * to the matching setter, so parsing and building go through the same methods. getSerializedSize
 * stores its result in cachedSize, and getCachedSize reuses that value until it is recomputed.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.ByteStringMicro;
import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Poi extends MessageMicro {
    /**
     * Field numbers passed to every compute and write call; shifted left by three and combined
     * with a wire type, they form the tags matched in mergeFrom.
     */
    public static final int DEFAULT_WATER_DROP_FIELD_NUMBER = 7;
    public static final int GEO_FIELD_NUMBER = 3;
    public static final int HEAD_RESULT_MSG_FIELD_NUMBER = 5;
    public static final int INDOOR_GEOZ_FIELD_NUMBER = 4;
    public static final int POI_TYPE_FIELD_NUMBER = 2;
    public static final int SGEO_FIELD_NUMBER = 6;
    public static final int UID_FIELD_NUMBER = 1;

    /**
     * Defaults returned by the getters while the matching has-flag is false; the clear methods
     * restore exactly these values.
     */
    private String uid_ = "";
    private int poiType_ = 0;
    private String geo_ = "";
    private int indoorGeoz_ = 0;
    private ByteStringMicro headResultMsg_ = ByteStringMicro.EMPTY;
    /**
     * Nested messages default to null rather than an empty instance, so getSgeo and
     * getDefaultWaterDrop return null when unset.
     */
    private Sgeo sgeo_ = null;
    private DefaultWaterDropInfo defaultWaterDrop_ = null;


    /**
     * Presence flags decide what is serialized, not the values, so a field explicitly set to "" or
     * 0 is still written.
     */
    private boolean hasUid;
    private boolean hasPoiType;
    private boolean hasGeo;
    private boolean hasIndoorGeoz;
    private boolean hasHeadResultMsg;
    private boolean hasSgeo;
    private boolean hasDefaultWaterDrop;

    /**
     * -1 means not yet computed; only getSerializedSize stores a real value, and clear puts it
     * back to -1.
     */
    private int cachedSize = -1;

    /**
     * Builds a fresh message and fills it through the inherited byte-array mergeFrom, which ends
     * in the stream-based mergeFrom below.
     */
    public static Poi parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
        return ((Poi) new Poi().mergeFrom(bytes));
    }

    /**
     * Resets all seven fields and invalidates the size cache, returning this so the instance can
     * be reused for another parse or build.
     */
    public final Poi clear() {
        clearUid();
        clearPoiType();
        clearGeo();
        clearIndoorGeoz();
        clearHeadResultMsg();
        clearSgeo();
        clearDefaultWaterDrop();
        this.cachedSize = -1;
        return this;
    }

    public Poi clearDefaultWaterDrop() {
        this.hasDefaultWaterDrop = false;
        this.defaultWaterDrop_ = null;
        return this;
    }


    public Poi clearGeo() {
        this.hasGeo = false;
        this.geo_ = "";
        return this;
    }


    public Poi clearHeadResultMsg() {
        this.hasHeadResultMsg = false;
        this.headResultMsg_ = ByteStringMicro.EMPTY;
        return this;
    }


    public Poi clearIndoorGeoz() {
        this.hasIndoorGeoz = false;
        this.indoorGeoz_ = 0;
        return this;
    }


    public Poi clearPoiType() {
        this.hasPoiType = false;
        this.poiType_ = 0;
        return this;
    }

    public Poi clearSgeo() {
        this.hasSgeo = false;
        this.sgeo_ = null;
        return this;
    }

    public Poi clearUid() {
        this.hasUid = false;
        this.uid_ = "";
        return this;
    }

    /**
     * Computes only when the cache is negative. Setters do not reset the cache, so after a field
     * changes this can return the earlier size until getSerializedSize runs again.
     */
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public DefaultWaterDropInfo getDefaultWaterDrop() {
        return this.defaultWaterDrop_;
    }


    public String getGeo() {
        return this.geo_;
    }

    public ByteStringMicro getHeadResultMsg() {
        return this.headResultMsg_;
    }

    public int getIndoorGeoz() {
        return this.indoorGeoz_;
    }

    public int getPoiType() {
        return this.poiType_;
    }

    /**
     * Adds the encoded size of each present field in field-number order, then caches the total.
     * Example: with only uid "ab" set, the size is 1 tag byte + 1 length byte + 2 data bytes = 4.
     */
    @Override
    public int getSerializedSize() {
        int i = 0;
        if (hasUid()) {
            i = 0 + CodedOutputStreamMicro.computeStringSize(1, getUid());
        }
        if (hasPoiType()) {
            i += CodedOutputStreamMicro.computeInt32Size(2, getPoiType());
        }
        if (hasGeo()) {
            i += CodedOutputStreamMicro.computeStringSize(3, getGeo());
        }
        if (hasIndoorGeoz()) {
            i += CodedOutputStreamMicro.computeInt32Size(4, getIndoorGeoz());
        }
        if (hasHeadResultMsg()) {
            i += CodedOutputStreamMicro.computeBytesSize(5, getHeadResultMsg());
        }
        if (hasSgeo()) {
            i += CodedOutputStreamMicro.computeMessageSize(6, getSgeo());
        }
        if (hasDefaultWaterDrop()) {
            i += CodedOutputStreamMicro.computeMessageSize(7, getDefaultWaterDrop());
        }
        this.cachedSize = i;
        return i;
    }

    public Sgeo getSgeo() {
        return this.sgeo_;
    }

    public String getUid() {
        return this.uid_;
    }

    public boolean hasDefaultWaterDrop() {
        return this.hasDefaultWaterDrop;
    }

    public boolean hasGeo() {
        return this.hasGeo;
    }

    public boolean hasHeadResultMsg() {
        return this.hasHeadResultMsg;
    }

    public boolean hasIndoorGeoz() {
        return this.hasIndoorGeoz;
    }

    public boolean hasPoiType() {
        return this.hasPoiType;
    }

    public boolean hasSgeo() {
        return this.hasSgeo;
    }

    public boolean hasUid() {
        return this.hasUid;
    }

    /**
     * No field is required, so every instance, even an empty one, reports itself initialized.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Poi mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int i = input.readTag();
            if (i == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited); 16 is field 2 with wire type
            // 0 (varint); the same rule gives 26, 32, 42, 50 and 58 for fields 3 to 7.
            if (i == 10) {
                setUid(input.readString());
                continue;
            }
            if (i == 16) {
                setPoiType(input.readInt32());
                continue;
            }
            if (i == 26) {
                setGeo(input.readString());
                continue;
            }
            if (i == 32) {
                setIndoorGeoz(input.readInt32());
                continue;
            }
            if (i == 42) {
                setHeadResultMsg(input.readBytes());
                continue;
            }
            if (i == 50) {
                // A new Sgeo is filled from the length-delimited bytes and then replaces any
                // earlier one instead of being merged into it.
                Sgeo sgeo = new Sgeo();
                input.readMessage(sgeo);
                setSgeo(sgeo);
                continue;
            }
            if (i == 58) {
                // Same as field 6: a fresh DefaultWaterDropInfo replaces whatever was set before.
                DefaultWaterDropInfo info = new DefaultWaterDropInfo();
                input.readMessage(info);
                setDefaultWaterDrop(info);
                continue;
            }
            // Unrecognised tags go to the inherited handler; when it returns false, the loop stops
            // and returns the fields read so far.
            if (!(parseUnknownField(input, i))) {
                return this;
            }
        }

    }

    /**
     * Passing null behaves as clearDefaultWaterDrop, so the has-flag is true only while a non-null
     * value is held.
     */
    public Poi setDefaultWaterDrop(DefaultWaterDropInfo defaultWaterDrop_) {
        if (defaultWaterDrop_ == null) {
            return clearDefaultWaterDrop();
        }

        this.hasDefaultWaterDrop = true;
        this.defaultWaterDrop_ = defaultWaterDrop_;
        return this;
    }


    /**
     * Unlike the two message setters, the string, int and bytes setters store the argument as
     * given and always mark the field present.
     */
    public Poi setGeo(String geo_) {
        this.hasGeo = true;
        this.geo_ = geo_;
        return this;
    }

    public Poi setHeadResultMsg(ByteStringMicro headResultMsg_) {
        this.hasHeadResultMsg = true;
        this.headResultMsg_ = headResultMsg_;
        return this;
    }


    public Poi setIndoorGeoz(int indoorGeoz_) {
        this.hasIndoorGeoz = true;
        this.indoorGeoz_ = indoorGeoz_;
        return this;
    }


    public Poi setPoiType(int poiType_) {
        this.hasPoiType = true;
        this.poiType_ = poiType_;
        return this;
    }

    /**
     * Passing null behaves as clearSgeo, keeping hasSgeo consistent with a non-null value.
     */
    public Poi setSgeo(Sgeo sgeo_) {
        if (sgeo_ == null) {
            return clearSgeo();
        }


        this.hasSgeo = true;
        this.sgeo_ = sgeo_;
        return this;
    }

    public Poi setUid(String uid) {
        this.hasUid = true;
        this.uid_ = uid;
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasUid()) {
            output.writeString(1, getUid());
        }
        if (hasPoiType()) {
            output.writeInt32(2, getPoiType());
        }
        if (hasGeo()) {
            output.writeString(3, getGeo());
        }
        if (hasIndoorGeoz()) {
            output.writeInt32(4, getIndoorGeoz());
        }
        if (hasHeadResultMsg()) {
            output.writeBytes(5, getHeadResultMsg());
        }
        if (hasSgeo()) {
            output.writeMessage(6, getSgeo());
        }
        if (hasDefaultWaterDrop()) {
            output.writeMessage(7, getDefaultWaterDrop());
        }
    }

    /**
     * Nested message with two optional strings, resid (field 1) and animation (field 2), using the
     * same has-flag, size-cache and tag-dispatch scheme as the outer class.
     */
    public static final class DefaultWaterDropInfo extends MessageMicro {
        public static final int ANIMATION_FIELD_NUMBER = 2;
        public static final int RESID_FIELD_NUMBER = 1;

        private String resid_ = "";
        private String animation_ = "";

        private boolean hasResid;
        private boolean hasAnimation;

        private int cachedSize = -1;

        public static DefaultWaterDropInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferMicroException {
            return ((DefaultWaterDropInfo) new DefaultWaterDropInfo().mergeFrom(bytes));
        }

        /**
         * Resets both strings and the size cache, returning this for chaining.
         */
        public final DefaultWaterDropInfo clear() {
            clearResid();
            clearAnimation();
            this.cachedSize = -1;
            return this;
        }

        public DefaultWaterDropInfo clearAnimation() {
            this.hasAnimation = false;
            this.animation_ = "";
            return this;
        }

        public DefaultWaterDropInfo clearResid() {
            this.hasResid = false;
            this.resid_ = "";
            return this;
        }

        public String getAnimation() {
            return this.animation_;
        }

        /**
         * Like the outer class, a stale size can be returned after a setter until
         * getSerializedSize is called again.
         */
        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public String getResid() {
            return this.resid_;
        }

        /**
         * Example: resid "x" and animation "yz" give (1 tag + 1 length + 1) + (1 tag + 1 length +
         * 2) = 7 bytes.
         */
        @Override
        public int getSerializedSize() {
            int i = 0;
            if (hasResid()) {
                i = 0 + CodedOutputStreamMicro.computeStringSize(1, getResid());
            }
            if (hasAnimation()) {
                i += CodedOutputStreamMicro.computeStringSize(2, getAnimation());
            }
            this.cachedSize = i;
            return i;
        }

        public boolean hasAnimation() {
            return this.hasAnimation;
        }

        public boolean hasResid() {
            return this.hasResid;
        }

        public final boolean isInitialized() {
            return true;
        }

        @Override
        public DefaultWaterDropInfo mergeFrom(CodedInputStreamMicro input) throws IOException {
            while (true) {
                // tag = (field number << 3) | wire type; 0 marks the end of input
                int i = input.readTag();
                if (i == 0) {
                    return this;
                }
                // Tag 10 is field 1 as length-delimited (1 << 3 | 2); tag 18 below is field 2 (2
                // << 3 | 2).
                if (i == 10) {
                    setResid(input.readString());
                    continue;
                }
                if (i == 18) {
                    setAnimation(input.readString());
                    continue;
                }
                // Unknown fields are handed to the inherited handler; a false result ends the read
                // early with what has been parsed.
                if (!(parseUnknownField(input, i))) {
                    return this;
                }
            }

        }

        public DefaultWaterDropInfo setAnimation(String animation) {
            this.hasAnimation = true;
            this.animation_ = animation;
            return this;
        }

        public DefaultWaterDropInfo setResid(String resid) {
            this.hasResid = true;
            this.resid_ = resid;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro output) throws IOException {
            if (hasResid()) {
                output.writeString(1, getResid());
            }
            if (hasAnimation()) {
                output.writeString(2, getAnimation());
            }
        }

        /**
         * Stream-based factory: reads until tag 0, or until parseUnknownField returns false, into
         * a fresh instance.
         */
        public static DefaultWaterDropInfo parseFrom(CodedInputStreamMicro input) throws IOException {
            return new DefaultWaterDropInfo().mergeFrom(input);
        }
    }

    /**
     * Stream counterpart of the byte-array parseFrom, equivalent to new Poi().mergeFrom(input).
     */
    public static Poi parseFrom(CodedInputStreamMicro input) throws IOException {
        return new Poi().mergeFrom(input);
    }
}
