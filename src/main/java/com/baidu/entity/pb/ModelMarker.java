/*
 * Holds one model marker record as a protobuf-style message that can be read from and written to
 * the protobuf wire format, plus three nested message types: Location (three integer and three
 * double coordinates), ShowLevel (a from/to integer pair) and OverLooking (a min/max float pair).
 * Each singular field keeps a value and a separate presence flag. Setters set both, clear methods
 * reset both, and writeTo and getSerializedSize emit only fields whose flag is set. The two
 * repeated fields, xmlPop_ and modelAnimationControl_, have no flag: every element in the list is
 * emitted. mergeFrom reads tags until end of input and routes each known tag to the matching
 * setter or add method, so parsing and building by hand change state through the same methods.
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

/**
 * Top-level message with 24 fields numbered 1 to 24. Nested messages are held by reference in
 * loc_, showLevel_, lightBreath_ and overLooking_, and in the two repeated lists, so a change made
 * to a nested object after it is set shows up in later serialization.
 */
public final class ModelMarker extends MessageMicro {
    /**
     * Field numbers used on the wire. writeTo and getSerializedSize pass these same numbers as
     * literals, and mergeFrom matches full tags built as (field number << 3) | wire type. Changing
     * a constant here does not change those literals.
     */
    public static final int CLICKACTION_FIELD_NUMBER = 16;
    public static final int COLLIDEBEHAVIOR_FIELD_NUMBER = 14;
    public static final int COLLIDEPRIORITY_FIELD_NUMBER = 15;
    public static final int DESCRIPT_FIELD_NUMBER = 12;
    public static final int LIGHT_BREATH_FIELD_NUMBER = 19;
    public static final int LIGHT_ENABLED_FIELD_NUMBER = 18;
    public static final int LOC_FIELD_NUMBER = 1;
    public static final int LOG_PARAMS_FIELD_NUMBER = 24;
    public static final int MODEL_ANIMATION_CONTROL_FIELD_NUMBER = 22;
    public static final int MODE_TYPE_FIELD_NUMBER = 21;
    public static final int MODE_URL_FIELD_NUMBER = 20;
    public static final int NAME_FIELD_NUMBER = 10;
    public static final int OVERLOOKING_FIELD_NUMBER = 23;
    public static final int ROTATIONX_FIELD_NUMBER = 5;
    public static final int ROTATIONY_FIELD_NUMBER = 6;
    public static final int ROTATIONZ_FIELD_NUMBER = 7;
    public static final int SCALED_BY_LEVEL_FIELD_NUMBER = 8;
    public static final int SCALEX_FIELD_NUMBER = 2;
    public static final int SCALEY_FIELD_NUMBER = 3;
    public static final int SCALEZ_FIELD_NUMBER = 4;
    public static final int SHOWLEVEL_FIELD_NUMBER = 9;
    public static final int TAG_FIELD_NUMBER = 11;
    public static final int VISIBILITY_FIELD_NUMBER = 13;
    public static final int XML_POP_FIELD_NUMBER = 17;
    /**
     * Presence flags, one per singular field. A field counts as present only when its flag is
     * true, so a value set explicitly to 0, 0.0f or "" is still written, while a default value
     * that was never set is skipped.
     */
    private boolean hasClickAction;
    private boolean hasCollideBehavior;
    private boolean hasCollidePriority;
    private boolean hasDescript;
    private boolean hasLightBreath;
    private boolean hasLightEnabled;
    private boolean hasLoc;
    private boolean hasLogParams;
    private boolean hasModeType;
    private boolean hasModeUrl;
    private boolean hasName;
    private boolean hasOverLooking;
    private boolean hasRotationx;
    private boolean hasRotationy;
    private boolean hasRotationz;
    private boolean hasScaledByLevel;
    private boolean hasScalex;
    private boolean hasScaley;
    private boolean hasScalez;
    private boolean hasShowLevel;
    private boolean hasTag;
    private boolean hasVisibility;
    /**
     * Defaults returned by the getters while a field is absent. The message-typed fields default
     * to null, so getLoc and getShowLevel return null until a value is set.
     */
    private Location loc_ = null;
    private float scalex_ = 0.0f;
    private float scaley_ = 0.0f;
    private float scalez_ = 0.0f;
    private float rotationx_ = 0.0f;
    private float rotationy_ = 0.0f;
    private float rotationz_ = 0.0f;
    private int scaledByLevel_ = 0;
    private ShowLevel showLevel_ = null;
    private String name_ = "";
    private String tag_ = "";
    private String descript_ = "";
    private int visibility_ = 0;
    private int collideBehavior_ = 0;
    private int collidePriority_ = 0;
    private String clickAction_ = "";
    /**
     * These fields get their starting values in the constructor rather than at declaration. Both
     * list fields start as the same shared immutable empty list.
     */
    private List<XmlPopMessage> xmlPop_;
    private int lightEnabled_;
    private ShowLevel lightBreath_;
    private String modeUrl_;
    private int modeType_;
    private List<BoneAnimlControlMesage> modelAnimationControl_;
    private OverLooking overLooking_;
    private String logParams_;
    /**
     * Holds the size from the last getSerializedSize run. The constructor sets it to -1, meaning
     * not yet computed. Setters do not reset it, so it describes the state at the last size
     * computation.
     */
    private int cachedSize;

    /**
     * Nested message for a position: x, y and z as int32 fields 1 to 3, and dx, dy and dz as
     * double fields 4 to 6. Every field is optional and has its own presence flag.
     */
    public static final class Location extends MessageMicro {
        public static final int DX_FIELD_NUMBER = 4;
        public static final int DY_FIELD_NUMBER = 5;
        public static final int DZ_FIELD_NUMBER = 6;
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        public static final int Z_FIELD_NUMBER = 3;
        private boolean hasDx;
        private boolean hasDy;
        private boolean hasDz;
        private boolean hasX;
        private boolean hasY;
        private boolean hasZ;
        private int x_ = 0;
        private int y_ = 0;
        private int z_ = 0;
        private double dx_ = 0.0d;
        private double dy_ = 0.0d;
        private double dz_ = 0.0d;
        /**
         * A value of -1 means the size has not been computed. clear() puts it back to -1, but the
         * individual setters leave it as it is.
         */
        private int cachedSize = -1;

        /**
         * Uses the byte-array mergeFrom inherited from MessageMicro on a fresh instance. The cast
         * narrows the inherited result back to Location. Malformed input surfaces as
         * InvalidProtocolBufferMicroException.
         */
        public static Location parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (Location) new Location().mergeFrom(data);
        }

        /**
         * Resets all six fields to absent and zero, and marks the cached size as not computed, so
         * the object can be reused as if newly built.
         */
        public final Location clear() {
            clearX();
            clearY();
            clearZ();
            clearDx();
            clearDy();
            clearDz();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each clear method sets its presence flag to false and its value to zero, so the field is
         * skipped by writeTo and its getter returns the default.
         */
        public Location clearDx() {
            this.hasDx = false;
            this.dx_ = 0.0d;
            return this;
        }

        public Location clearDy() {
            this.hasDy = false;
            this.dy_ = 0.0d;
            return this;
        }

        public Location clearDz() {
            this.hasDz = false;
            this.dz_ = 0.0d;
            return this;
        }

        public Location clearX() {
            this.hasX = false;
            this.x_ = 0;
            return this;
        }

        public Location clearY() {
            this.hasY = false;
            this.y_ = 0;
            return this;
        }

        public Location clearZ() {
            this.hasZ = false;
            this.z_ = 0;
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public double getDx() {
            return this.dx_;
        }

        public double getDy() {
            return this.dy_;
        }

        public double getDz() {
            return this.dz_;
        }

        @Override
        public int getSerializedSize() {
            int size = hasX() ? CodedOutputStreamMicro.computeInt32Size(1, getX()) : 0;
            if (hasY()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getY());
            }
            if (hasZ()) {
                size += CodedOutputStreamMicro.computeInt32Size(3, getZ());
            }
            if (hasDx()) {
                // The getter's result is discarded. computeDoubleSize takes only the field number
                // because a double always takes eight bytes after its tag, so the value does not
                // affect the size.
                getDx();
                size += CodedOutputStreamMicro.computeDoubleSize(4);
            }
            if (hasDy()) {
                getDy();
                size += CodedOutputStreamMicro.computeDoubleSize(5);
            }
            if (hasDz()) {
                getDz();
                size += CodedOutputStreamMicro.computeDoubleSize(6);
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

        public int getZ() {
            return this.z_;
        }

        public boolean hasDx() {
            return this.hasDx;
        }

        public boolean hasDy() {
            return this.hasDy;
        }

        public boolean hasDz() {
            return this.hasDz;
        }

        public boolean hasX() {
            return this.hasX;
        }

        public boolean hasY() {
            return this.hasY;
        }

        public boolean hasZ() {
            return this.hasZ;
        }

        /**
         * Always true, because none of the six fields is required. A message with nothing set is
         * valid and serializes to zero bytes.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Location mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            // Reads tags until readTag returns 0, which marks the end of input. Each known tag
            // overwrites its field, so when a field repeats in the input, the last value wins.
            while (true) {
                int readTag = codedInputReader.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (varint): 1<<3|0 = 8,
                // 2<<3|0 = 16, 3<<3|0 = 24.
                if (readTag == 8) {
                    setX(codedInputReader.readInt32());
                } else if (readTag == 16) {
                    setY(codedInputReader.readInt32());
                } else if (readTag == 24) {
                    setZ(codedInputReader.readInt32());
                } else if (readTag == 33) {
                    setDx(codedInputReader.readDouble());
                } else if (readTag == 41) {
                    setDy(codedInputReader.readDouble());
                } else if (readTag == 49) {
                    setDz(codedInputReader.readDouble());
                } else if (!parseUnknownField(codedInputReader, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Each setter marks its field present and stores the value. It returns this so calls can
         * be chained.
         */
        public Location setDx(double dx) {
            this.hasDx = true;
            this.dx_ = dx;
            return this;
        }

        public Location setDy(double dy) {
            this.hasDy = true;
            this.dy_ = dy;
            return this;
        }

        public Location setDz(double dz) {
            this.hasDz = true;
            this.dz_ = dz;
            return this;
        }

        public Location setX(int x) {
            this.hasX = true;
            this.x_ = x;
            return this;
        }

        public Location setY(int y) {
            this.hasY = true;
            this.y_ = y;
            return this;
        }

        public Location setZ(int z) {
            this.hasZ = true;
            this.z_ = z;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
            if (hasX()) {
                codedOutputWriter.writeInt32(1, getX());
            }
            if (hasY()) {
                codedOutputWriter.writeInt32(2, getY());
            }
            if (hasZ()) {
                codedOutputWriter.writeInt32(3, getZ());
            }
            if (hasDx()) {
                codedOutputWriter.writeDouble(4, getDx());
            }
            if (hasDy()) {
                codedOutputWriter.writeDouble(5, getDy());
            }
            if (hasDz()) {
                codedOutputWriter.writeDouble(6, getDz());
            }
        }

        /**
         * Builds a fresh Location from a stream that is already positioned at the message body. It
         * reads until readTag reports 0 or an unknown field ends parsing.
         */
        public static Location parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            return new Location().mergeFrom(codedInputReader);
        }
    }

    /**
     * Points both repeated fields at the one shared immutable empty list. The add methods swap in
     * a new ArrayList on the first add, so the shared list is never modified. cachedSize starts at
     * -1, meaning not computed.
     */
    public ModelMarker() {
        List list = Collections.EMPTY_LIST;
        this.xmlPop_ = list;
        this.lightEnabled_ = 0;
        this.lightBreath_ = null;
        this.modeUrl_ = "";
        this.modeType_ = 0;
        this.modelAnimationControl_ = list;
        this.overLooking_ = null;
        this.logParams_ = "";
        this.cachedSize = -1;
    }

    /**
     * Parses a whole byte array through the inherited mergeFrom(byte[]) on a new instance. The
     * cast narrows the result back to ModelMarker.
     */
    public static ModelMarker parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (ModelMarker) new ModelMarker().mergeFrom(data);
    }

    /**
     * Ignores a null argument and returns unchanged. When the list is empty, whether it is the
     * shared immutable empty list or an emptied ArrayList, a new ArrayList replaces it before the
     * add. For example, the first add on a new object turns the list into a one-element ArrayList.
     */
    public ModelMarker addModelAnimationControl(BoneAnimlControlMesage boneAnimlControlMesage) {
        if (boneAnimlControlMesage == null) {
            return this;
        }
        if (this.modelAnimationControl_.isEmpty()) {
            this.modelAnimationControl_ = new ArrayList<>();
        }
        this.modelAnimationControl_.add(boneAnimlControlMesage);
        return this;
    }

    /**
     * Same pattern as addModelAnimationControl: null is ignored, and an empty list is replaced by
     * a new ArrayList before appending, so the shared empty list from the constructor is never
     * written to.
     */
    public ModelMarker addXmlPop(XmlPopMessage xmlPopMessage) {
        if (xmlPopMessage == null) {
            return this;
        }
        if (this.xmlPop_.isEmpty()) {
            this.xmlPop_ = new ArrayList<>();
        }
        this.xmlPop_.add(xmlPopMessage);
        return this;
    }

    /**
     * Resets every field through its clear method, including both repeated lists, and marks the
     * cached size as not computed.
     */
    public final ModelMarker clear() {
        clearLoc();
        clearScalex();
        clearScaley();
        clearScalez();
        clearRotationx();
        clearRotationy();
        clearRotationz();
        clearScaledByLevel();
        clearShowLevel();
        clearName();
        clearTag();
        clearDescript();
        clearVisibility();
        clearCollideBehavior();
        clearCollidePriority();
        clearClickAction();
        clearXmlPop();
        clearLightEnabled();
        clearLightBreath();
        clearModeUrl();
        clearModeType();
        clearModelAnimationControl();
        clearOverLooking();
        clearLogParams();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each clear method here sets the presence flag to false and restores the declared default, so
     * writeTo and getSerializedSize skip the field afterwards.
     */
    public ModelMarker clearClickAction() {
        this.hasClickAction = false;
        this.clickAction_ = "";
        return this;
    }

    public ModelMarker clearCollideBehavior() {
        this.hasCollideBehavior = false;
        this.collideBehavior_ = 0;
        return this;
    }

    public ModelMarker clearCollidePriority() {
        this.hasCollidePriority = false;
        this.collidePriority_ = 0;
        return this;
    }

    public ModelMarker clearDescript() {
        this.hasDescript = false;
        this.descript_ = "";
        return this;
    }

    /**
     * For message-typed fields, clearing sets the reference to null. Callers must check the has
     * method before using the getter's result.
     */
    public ModelMarker clearLightBreath() {
        this.hasLightBreath = false;
        this.lightBreath_ = null;
        return this;
    }

    public ModelMarker clearLightEnabled() {
        this.hasLightEnabled = false;
        this.lightEnabled_ = 0;
        return this;
    }

    public ModelMarker clearLoc() {
        this.hasLoc = false;
        this.loc_ = null;
        return this;
    }

    public ModelMarker clearLogParams() {
        this.hasLogParams = false;
        this.logParams_ = "";
        return this;
    }

    public ModelMarker clearModeType() {
        this.hasModeType = false;
        this.modeType_ = 0;
        return this;
    }

    public ModelMarker clearModeUrl() {
        this.hasModeUrl = false;
        this.modeUrl_ = "";
        return this;
    }

    /**
     * Repeated fields have no presence flag. Clearing points the field back at the shared
     * immutable empty list. It discards the old list without emptying it, so a list a caller
     * obtained earlier keeps its elements.
     */
    public ModelMarker clearModelAnimationControl() {
        this.modelAnimationControl_ = Collections.EMPTY_LIST;
        return this;
    }

    public ModelMarker clearName() {
        this.hasName = false;
        this.name_ = "";
        return this;
    }

    public ModelMarker clearOverLooking() {
        this.hasOverLooking = false;
        this.overLooking_ = null;
        return this;
    }

    public ModelMarker clearRotationx() {
        this.hasRotationx = false;
        this.rotationx_ = 0.0f;
        return this;
    }

    public ModelMarker clearRotationy() {
        this.hasRotationy = false;
        this.rotationy_ = 0.0f;
        return this;
    }

    public ModelMarker clearRotationz() {
        this.hasRotationz = false;
        this.rotationz_ = 0.0f;
        return this;
    }

    public ModelMarker clearScaledByLevel() {
        this.hasScaledByLevel = false;
        this.scaledByLevel_ = 0;
        return this;
    }

    public ModelMarker clearScalex() {
        this.hasScalex = false;
        this.scalex_ = 0.0f;
        return this;
    }

    public ModelMarker clearScaley() {
        this.hasScaley = false;
        this.scaley_ = 0.0f;
        return this;
    }

    public ModelMarker clearScalez() {
        this.hasScalez = false;
        this.scalez_ = 0.0f;
        return this;
    }

    public ModelMarker clearShowLevel() {
        this.hasShowLevel = false;
        this.showLevel_ = null;
        return this;
    }

    public ModelMarker clearTag() {
        this.hasTag = false;
        this.tag_ = "";
        return this;
    }

    public ModelMarker clearVisibility() {
        this.hasVisibility = false;
        this.visibility_ = 0;
        return this;
    }

    /**
     * Like clearModelAnimationControl: points the field at the shared empty list and leaves any
     * previously returned list untouched.
     */
    public ModelMarker clearXmlPop() {
        this.xmlPop_ = Collections.EMPTY_LIST;
        return this;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public String getClickAction() {
        return this.clickAction_;
    }

    public int getCollideBehavior() {
        return this.collideBehavior_;
    }

    public int getCollidePriority() {
        return this.collidePriority_;
    }

    public String getDescript() {
        return this.descript_;
    }

    /**
     * Field 19 reuses the ShowLevel message type. The result is null while the field is absent.
     */
    public ShowLevel getLightBreath() {
        return this.lightBreath_;
    }

    public int getLightEnabled() {
        return this.lightEnabled_;
    }

    /**
     * Returns the stored Location reference itself, or null when absent. Changes made through it
     * affect what this message later writes.
     */
    public Location getLoc() {
        return this.loc_;
    }

    public String getLogParams() {
        return this.logParams_;
    }

    public int getModeType() {
        return this.modeType_;
    }

    public String getModeUrl() {
        return this.modeUrl_;
    }

    /**
     * Passes straight through to List.get, so an index outside 0 to count-1 throws
     * IndexOutOfBoundsException.
     */
    public BoneAnimlControlMesage getModelAnimationControl(int i) {
        return this.modelAnimationControl_.get(i);
    }

    public int getModelAnimationControlCount() {
        return this.modelAnimationControl_.size();
    }

    /**
     * Returns the backing list itself, not a copy. While it is the shared empty list, attempts to
     * modify it fail. After the first add it is a mutable ArrayList whose changes are serialized.
     */
    public List<BoneAnimlControlMesage> getModelAnimationControlList() {
        return this.modelAnimationControl_;
    }

    public String getName() {
        return this.name_;
    }

    public OverLooking getOverLooking() {
        return this.overLooking_;
    }

    public float getRotationx() {
        return this.rotationx_;
    }

    public float getRotationy() {
        return this.rotationy_;
    }

    public float getRotationz() {
        return this.rotationz_;
    }

    public int getScaledByLevel() {
        return this.scaledByLevel_;
    }

    public float getScalex() {
        return this.scalex_;
    }

    public float getScaley() {
        return this.scaley_;
    }

    public float getScalez() {
        return this.scalez_;
    }

    @Override
    public int getSerializedSize() {
        int size = hasLoc() ? CodedOutputStreamMicro.computeMessageSize(1, getLoc()) : 0;
        if (hasScalex()) {
            // The getter's result is unused. A float always takes four bytes after its tag, so
            // computeFloatSize needs only the field number. For fields 2 to 7 each present float
            // adds the same amount.
            getScalex();
            size += CodedOutputStreamMicro.computeFloatSize(2);
        }
        if (hasScaley()) {
            getScaley();
            size += CodedOutputStreamMicro.computeFloatSize(3);
        }
        if (hasScalez()) {
            getScalez();
            size += CodedOutputStreamMicro.computeFloatSize(4);
        }
        if (hasRotationx()) {
            getRotationx();
            size += CodedOutputStreamMicro.computeFloatSize(5);
        }
        if (hasRotationy()) {
            getRotationy();
            size += CodedOutputStreamMicro.computeFloatSize(6);
        }
        if (hasRotationz()) {
            getRotationz();
            size += CodedOutputStreamMicro.computeFloatSize(7);
        }
        if (hasScaledByLevel()) {
            // Fields 8, 18 and 21 are sized as uint32 here and written as uint32 in writeTo, while
            // mergeFrom reads them with readInt32.
            size += CodedOutputStreamMicro.computeUInt32Size(8, getScaledByLevel());
        }
        if (hasShowLevel()) {
            size += CodedOutputStreamMicro.computeMessageSize(9, getShowLevel());
        }
        if (hasName()) {
            size += CodedOutputStreamMicro.computeStringSize(10, getName());
        }
        if (hasTag()) {
            size += CodedOutputStreamMicro.computeStringSize(11, getTag());
        }
        if (hasDescript()) {
            size += CodedOutputStreamMicro.computeStringSize(12, getDescript());
        }
        if (hasVisibility()) {
            size += CodedOutputStreamMicro.computeInt32Size(13, getVisibility());
        }
        if (hasCollideBehavior()) {
            size += CodedOutputStreamMicro.computeInt32Size(14, getCollideBehavior());
        }
        if (hasCollidePriority()) {
            size += CodedOutputStreamMicro.computeInt32Size(15, getCollidePriority());
        }
        if (hasClickAction()) {
            size += CodedOutputStreamMicro.computeStringSize(16, getClickAction());
        }
        // Each element adds its own tag, length and body, so the field number is repeated once per
        // element. An empty list adds nothing.
        for (XmlPopMessage xmlPopMessage : getXmlPopList()) {
            size += CodedOutputStreamMicro.computeMessageSize(17, xmlPopMessage);
        }
        if (hasLightEnabled()) {
            size += CodedOutputStreamMicro.computeUInt32Size(18, getLightEnabled());
        }
        if (hasLightBreath()) {
            size += CodedOutputStreamMicro.computeMessageSize(19, getLightBreath());
        }
        if (hasModeUrl()) {
            size += CodedOutputStreamMicro.computeStringSize(20, getModeUrl());
        }
        if (hasModeType()) {
            size += CodedOutputStreamMicro.computeUInt32Size(21, getModeType());
        }
        // Same per-element sizing for field 22: n elements add n separate tag-plus-message
        // entries.
        for (BoneAnimlControlMesage boneAnimlControlMesage : getModelAnimationControlList()) {
            size += CodedOutputStreamMicro.computeMessageSize(22, boneAnimlControlMesage);
        }
        if (hasOverLooking()) {
            size += CodedOutputStreamMicro.computeMessageSize(23, getOverLooking());
        }
        if (hasLogParams()) {
            size += CodedOutputStreamMicro.computeStringSize(24, getLogParams());
        }
        this.cachedSize = size;
        return size;
    }

    public ShowLevel getShowLevel() {
        return this.showLevel_;
    }

    public String getTag() {
        return this.tag_;
    }

    public int getVisibility() {
        return this.visibility_;
    }

    /**
     * Same bounds rule as getModelAnimationControl: List.get throws for an index outside the list.
     */
    public XmlPopMessage getXmlPop(int i) {
        return this.xmlPop_.get(i);
    }

    public int getXmlPopCount() {
        return this.xmlPop_.size();
    }

    /**
     * Returns the live backing list, which writeTo and getSerializedSize iterate. Elements added
     * through it are serialized.
     */
    public List<XmlPopMessage> getXmlPopList() {
        return this.xmlPop_;
    }

    public boolean hasClickAction() {
        return this.hasClickAction;
    }

    public boolean hasCollideBehavior() {
        return this.hasCollideBehavior;
    }

    public boolean hasCollidePriority() {
        return this.hasCollidePriority;
    }

    public boolean hasDescript() {
        return this.hasDescript;
    }

    public boolean hasLightBreath() {
        return this.hasLightBreath;
    }

    public boolean hasLightEnabled() {
        return this.hasLightEnabled;
    }

    public boolean hasLoc() {
        return this.hasLoc;
    }

    public boolean hasLogParams() {
        return this.hasLogParams;
    }

    public boolean hasModeType() {
        return this.hasModeType;
    }

    public boolean hasModeUrl() {
        return this.hasModeUrl;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public boolean hasOverLooking() {
        return this.hasOverLooking;
    }

    public boolean hasRotationx() {
        return this.hasRotationx;
    }

    public boolean hasRotationy() {
        return this.hasRotationy;
    }

    public boolean hasRotationz() {
        return this.hasRotationz;
    }

    public boolean hasScaledByLevel() {
        return this.hasScaledByLevel;
    }

    public boolean hasScalex() {
        return this.hasScalex;
    }

    public boolean hasScaley() {
        return this.hasScaley;
    }

    public boolean hasScalez() {
        return this.hasScalez;
    }

    public boolean hasShowLevel() {
        return this.hasShowLevel;
    }

    public boolean hasTag() {
        return this.hasTag;
    }

    public boolean hasVisibility() {
        return this.hasVisibility;
    }

    /**
     * Always true, because no field here is required.
     */
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public ModelMarker mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        while (true) {
            int readTag = codedInputReader.readTag();
            switch (readTag) {
                case 0:
                    return this;
                // Tag 10 = 1<<3|2, a length-delimited nested message. A new Location is filled and
                // then replaces any existing loc_ instead of merging into it, so the fields of an
                // earlier Location are lost.
                case 10:
                    Location location = new Location();
                    codedInputReader.readMessage(location);
                    setLoc(location);
                    break;
                // Tags 21, 29, 37, 45, 53 and 61 are fields 2 to 7 with wire type 5 (32-bit): for
                // example 2<<3|5 = 21 and 7<<3|5 = 61.
                case 21:
                    setScalex(codedInputReader.readFloat());
                    break;
                case 29:
                    setScaley(codedInputReader.readFloat());
                    break;
                case 37:
                    setScalez(codedInputReader.readFloat());
                    break;
                case 45:
                    setRotationx(codedInputReader.readFloat());
                    break;
                case 53:
                    setRotationy(codedInputReader.readFloat());
                    break;
                case 61:
                    setRotationz(codedInputReader.readFloat());
                    break;
                // Tag 64 = 8<<3|0, a varint read with readInt32. Tags 104, 112, 120, 144 and 168
                // work the same way for fields 13, 14, 15, 18 and 21.
                case 64:
                    setScaledByLevel(codedInputReader.readInt32());
                    break;
                // Tag 74 = 9<<3|2. As with loc_, the newly read ShowLevel replaces the stored one
                // rather than merging with it.
                case 74:
                    ShowLevel showLevel = new ShowLevel();
                    codedInputReader.readMessage(showLevel);
                    setShowLevel(showLevel);
                    break;
                // Tags 82, 90 and 98 are string fields 10 to 12 with wire type 2. Each new string
                // overwrites the previous one.
                case 82:
                    setName(codedInputReader.readString());
                    break;
                case 90:
                    setTag(codedInputReader.readString());
                    break;
                case 98:
                    setDescript(codedInputReader.readString());
                    break;
                case 104:
                    setVisibility(codedInputReader.readInt32());
                    break;
                case 112:
                    setCollideBehavior(codedInputReader.readInt32());
                    break;
                case 120:
                    setCollidePriority(codedInputReader.readInt32());
                    break;
                // From field 16 on, the tag no longer fits in one varint byte: 16<<3|2 = 130,
                // which exceeds 127, so it is encoded in two bytes.
                case 130:
                    setClickAction(codedInputReader.readString());
                    break;
                // Tag 138 = 17<<3|2. Each occurrence parses one XmlPopMessage and appends it, so
                // the list keeps the order in which elements appeared.
                case 138:
                    XmlPopMessage xmlPopMessage = new XmlPopMessage();
                    codedInputReader.readMessage(xmlPopMessage);
                    addXmlPop(xmlPopMessage);
                    break;
                case 144:
                    setLightEnabled(codedInputReader.readInt32());
                    break;
                // Tag 154 = 19<<3|2. Field 19 is parsed as a ShowLevel and replaces any previous
                // lightBreath_.
                case 154:
                    ShowLevel showLevel2 = new ShowLevel();
                    codedInputReader.readMessage(showLevel2);
                    setLightBreath(showLevel2);
                    break;
                case 162:
                    setModeUrl(codedInputReader.readString());
                    break;
                case 168:
                    setModeType(codedInputReader.readInt32());
                    break;
                // Tag 178 = 22<<3|2. Each occurrence appends one element to
                // modelAnimationControl_, in input order.
                case 178:
                    BoneAnimlControlMesage boneAnimlControlMesage = new BoneAnimlControlMesage();
                    codedInputReader.readMessage(boneAnimlControlMesage);
                    addModelAnimationControl(boneAnimlControlMesage);
                    break;
                // Tag 186 = 23<<3|2. A new OverLooking replaces the stored one. Tag 194 = 24<<3|2
                // carries logParams.
                case 186:
                    OverLooking overLooking = new OverLooking();
                    codedInputReader.readMessage(overLooking);
                    setOverLooking(overLooking);
                    break;
                case 194:
                    setLogParams(codedInputReader.readString());
                    break;
                // Unrecognized tags, including known field numbers sent with an unexpected wire
                // type, go to parseUnknownField. When it returns false, the method returns the
                // partly filled message.
                default:
                    if (!parseUnknownField(codedInputReader, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * String setters do not check for null. They mark the field present and store whatever is
     * passed.
     */
    public ModelMarker setClickAction(String clickAction) {
        this.hasClickAction = true;
        this.clickAction_ = clickAction;
        return this;
    }

    public ModelMarker setCollideBehavior(int collideBehavior) {
        this.hasCollideBehavior = true;
        this.collideBehavior_ = collideBehavior;
        return this;
    }

    public ModelMarker setCollidePriority(int collidePriority) {
        this.hasCollidePriority = true;
        this.collidePriority_ = collidePriority;
        return this;
    }

    public ModelMarker setDescript(String descript) {
        this.hasDescript = true;
        this.descript_ = descript;
        return this;
    }

    /**
     * Unlike the string setters, message setters treat null as a clear: the field becomes absent
     * and the reference becomes null.
     */
    public ModelMarker setLightBreath(ShowLevel showLevel) {
        if (showLevel == null) {
            return clearLightBreath();
        }
        this.hasLightBreath = true;
        this.lightBreath_ = showLevel;
        return this;
    }

    public ModelMarker setLightEnabled(int lightEnabled) {
        this.hasLightEnabled = true;
        this.lightEnabled_ = lightEnabled;
        return this;
    }

    /**
     * A null Location clears the field. Otherwise the reference is stored as is, not copied, so
     * later changes to the passed object are serialized.
     */
    public ModelMarker setLoc(Location location) {
        if (location == null) {
            return clearLoc();
        }
        this.hasLoc = true;
        this.loc_ = location;
        return this;
    }

    public ModelMarker setLogParams(String logParams) {
        this.hasLogParams = true;
        this.logParams_ = logParams;
        return this;
    }

    public ModelMarker setModeType(int modeType) {
        this.hasModeType = true;
        this.modeType_ = modeType;
        return this;
    }

    public ModelMarker setModeUrl(String modeUrl) {
        this.hasModeUrl = true;
        this.modeUrl_ = modeUrl;
        return this;
    }

    /**
     * Null is ignored. Otherwise List.set replaces an existing element, so i must already be a
     * valid index. The list grows only through addModelAnimationControl, and while it is still the
     * shared empty list no index is valid.
     */
    public ModelMarker setModelAnimationControl(int i, BoneAnimlControlMesage boneAnimlControlMesage) {
        if (boneAnimlControlMesage == null) {
            return this;
        }
        this.modelAnimationControl_.set(i, boneAnimlControlMesage);
        return this;
    }

    public ModelMarker setName(String name) {
        this.hasName = true;
        this.name_ = name;
        return this;
    }

    /**
     * A null OverLooking clears the field. Otherwise the given object is stored by reference.
     */
    public ModelMarker setOverLooking(OverLooking overLooking) {
        if (overLooking == null) {
            return clearOverLooking();
        }
        this.hasOverLooking = true;
        this.overLooking_ = overLooking;
        return this;
    }

    public ModelMarker setRotationx(float rotationx) {
        this.hasRotationx = true;
        this.rotationx_ = rotationx;
        return this;
    }

    public ModelMarker setRotationy(float rotationy) {
        this.hasRotationy = true;
        this.rotationy_ = rotationy;
        return this;
    }

    public ModelMarker setRotationz(float rotationz) {
        this.hasRotationz = true;
        this.rotationz_ = rotationz;
        return this;
    }

    public ModelMarker setScaledByLevel(int scaledByLevel) {
        this.hasScaledByLevel = true;
        this.scaledByLevel_ = scaledByLevel;
        return this;
    }

    public ModelMarker setScalex(float scalex) {
        this.hasScalex = true;
        this.scalex_ = scalex;
        return this;
    }

    public ModelMarker setScaley(float scaley) {
        this.hasScaley = true;
        this.scaley_ = scaley;
        return this;
    }

    public ModelMarker setScalez(float scalez) {
        this.hasScalez = true;
        this.scalez_ = scalez;
        return this;
    }

    /**
     * A null ShowLevel clears the field. Otherwise the reference is stored without copying.
     */
    public ModelMarker setShowLevel(ShowLevel showLevel) {
        if (showLevel == null) {
            return clearShowLevel();
        }
        this.hasShowLevel = true;
        this.showLevel_ = showLevel;
        return this;
    }

    public ModelMarker setTag(String tag) {
        this.hasTag = true;
        this.tag_ = tag;
        return this;
    }

    public ModelMarker setVisibility(int visibility) {
        this.hasVisibility = true;
        this.visibility_ = visibility;
        return this;
    }

    /**
     * Like setModelAnimationControl: null is ignored, and i must be an existing index. Elements
     * can only be added through addXmlPop.
     */
    public ModelMarker setXmlPop(int i, XmlPopMessage xmlPopMessage) {
        if (xmlPopMessage == null) {
            return this;
        }
        this.xmlPop_.set(i, xmlPopMessage);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
        if (hasLoc()) {
            codedOutputWriter.writeMessage(1, getLoc());
        }
        if (hasScalex()) {
            // writeFloat takes the value first and the field number second, the reverse of the
            // order used by writeInt32, writeString and writeMessage. Calls to it must keep that
            // order.
            codedOutputWriter.writeFloat(getScalex(), 2);
        }
        if (hasScaley()) {
            codedOutputWriter.writeFloat(getScaley(), 3);
        }
        if (hasScalez()) {
            codedOutputWriter.writeFloat(getScalez(), 4);
        }
        if (hasRotationx()) {
            codedOutputWriter.writeFloat(getRotationx(), 5);
        }
        if (hasRotationy()) {
            codedOutputWriter.writeFloat(getRotationy(), 6);
        }
        if (hasRotationz()) {
            codedOutputWriter.writeFloat(getRotationz(), 7);
        }
        if (hasScaledByLevel()) {
            codedOutputWriter.writeUInt32(8, getScaledByLevel());
        }
        if (hasShowLevel()) {
            codedOutputWriter.writeMessage(9, getShowLevel());
        }
        if (hasName()) {
            codedOutputWriter.writeString(10, getName());
        }
        if (hasTag()) {
            codedOutputWriter.writeString(11, getTag());
        }
        if (hasDescript()) {
            codedOutputWriter.writeString(12, getDescript());
        }
        if (hasVisibility()) {
            codedOutputWriter.writeInt32(13, getVisibility());
        }
        if (hasCollideBehavior()) {
            codedOutputWriter.writeInt32(14, getCollideBehavior());
        }
        if (hasCollidePriority()) {
            codedOutputWriter.writeInt32(15, getCollidePriority());
        }
        if (hasClickAction()) {
            codedOutputWriter.writeString(16, getClickAction());
        }
        // Each element is written as its own field-17 entry. An empty list writes nothing.
        for (XmlPopMessage xmlPopMessage : getXmlPopList()) {
            codedOutputWriter.writeMessage(17, xmlPopMessage);
        }
        if (hasLightEnabled()) {
            codedOutputWriter.writeUInt32(18, getLightEnabled());
        }
        if (hasLightBreath()) {
            codedOutputWriter.writeMessage(19, getLightBreath());
        }
        if (hasModeUrl()) {
            codedOutputWriter.writeString(20, getModeUrl());
        }
        if (hasModeType()) {
            codedOutputWriter.writeUInt32(21, getModeType());
        }
        // Each element is written as its own field-22 entry, in list order.
        for (BoneAnimlControlMesage boneAnimlControlMesage : getModelAnimationControlList()) {
            codedOutputWriter.writeMessage(22, boneAnimlControlMesage);
        }
        if (hasOverLooking()) {
            codedOutputWriter.writeMessage(23, getOverLooking());
        }
        if (hasLogParams()) {
            codedOutputWriter.writeString(24, getLogParams());
        }
    }

    /**
     * Fills a new ModelMarker from a stream positioned at the start of the message body, using the
     * tag dispatch in mergeFrom.
     */
    public static ModelMarker parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
        return new ModelMarker().mergeFrom(codedInputReader);
    }

    /**
     * Nested message holding an optional from/to pair of int32 values, fields 1 and 2. It is used
     * for both showLevel_ and lightBreath_.
     */
    public static final class ShowLevel extends MessageMicro {
        public static final int FROM_FIELD_NUMBER = 1;
        public static final int TO_FIELD_NUMBER = 2;
        private boolean hasFrom;
        private boolean hasTo;
        private int from_ = 0;
        private int to_ = 0;
        private int cachedSize = -1;

        /**
         * Parses a whole byte array through the inherited mergeFrom(byte[]) and narrows the result
         * to ShowLevel.
         */
        public static ShowLevel parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (ShowLevel) new ShowLevel().mergeFrom(data);
        }

        /**
         * Resets both fields to absent and zero, and marks the cached size as not computed.
         */
        public final ShowLevel clear() {
            clearFrom();
            clearTo();
            this.cachedSize = -1;
            return this;
        }

        public ShowLevel clearFrom() {
            this.hasFrom = false;
            this.from_ = 0;
            return this;
        }

        public ShowLevel clearTo() {
            this.hasTo = false;
            this.to_ = 0;
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public int getFrom() {
            return this.from_;
        }

        @Override
        public int getSerializedSize() {
            int size = hasFrom() ? CodedOutputStreamMicro.computeInt32Size(1, getFrom()) : 0;
            if (hasTo()) {
                size += CodedOutputStreamMicro.computeInt32Size(2, getTo());
            }
            this.cachedSize = size;
            return size;
        }

        public int getTo() {
            return this.to_;
        }

        public boolean hasFrom() {
            return this.hasFrom;
        }

        public boolean hasTo() {
            return this.hasTo;
        }

        /**
         * Always true: both fields are optional.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ShowLevel mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            while (true) {
                int readTag = codedInputReader.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 8) {
                    setFrom(codedInputReader.readInt32());
                } else if (readTag == 16) {
                    setTo(codedInputReader.readInt32());
                } else if (!parseUnknownField(codedInputReader, readTag)) {
                    return this;
                }
            }
        }

        /**
         * Marks from as present, even when the value is 0, so it is written.
         */
        public ShowLevel setFrom(int from) {
            this.hasFrom = true;
            this.from_ = from;
            return this;
        }

        public ShowLevel setTo(int to) {
            this.hasTo = true;
            this.to_ = to;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
            if (hasFrom()) {
                codedOutputWriter.writeInt32(1, getFrom());
            }
            if (hasTo()) {
                codedOutputWriter.writeInt32(2, getTo());
            }
        }

        /**
         * Builds a fresh ShowLevel from a stream positioned at its body.
         */
        public static ShowLevel parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            return new ShowLevel().mergeFrom(codedInputReader);
        }
    }

    /**
     * Nested message holding an optional min/max pair of floats, fields 1 and 2, used for
     * overLooking_.
     */
    public static final class OverLooking extends MessageMicro {
        public static final int MAX_FIELD_NUMBER = 2;
        public static final int MIN_FIELD_NUMBER = 1;
        private boolean hasMax;
        private boolean hasMin;
        private float min_ = 0.0f;
        private float max_ = 0.0f;
        private int cachedSize = -1;

        /**
         * Parses a whole byte array through the inherited mergeFrom(byte[]) and narrows the result
         * to OverLooking.
         */
        public static OverLooking parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
            return (OverLooking) new OverLooking().mergeFrom(data);
        }

        /**
         * Resets both bounds to absent and 0.0f, and marks the cached size as not computed.
         */
        public final OverLooking clear() {
            clearMin();
            clearMax();
            this.cachedSize = -1;
            return this;
        }

        public OverLooking clearMax() {
            this.hasMax = false;
            this.max_ = 0.0f;
            return this;
        }

        public OverLooking clearMin() {
            this.hasMin = false;
            this.min_ = 0.0f;
            return this;
        }

        @Override
        public int getCachedSize() {
            if (this.cachedSize < 0) {
                getSerializedSize();
            }
            return this.cachedSize;
        }

        public float getMax() {
            return this.max_;
        }

        public float getMin() {
            return this.min_;
        }

        @Override
        public int getSerializedSize() {
            int size;
            if (hasMin()) {
                getMin();
                size = CodedOutputStreamMicro.computeFloatSize(1);
            } else {
                size = 0;
            }
            if (hasMax()) {
                getMax();
                size += CodedOutputStreamMicro.computeFloatSize(2);
            }
            this.cachedSize = size;
            return size;
        }

        public boolean hasMax() {
            return this.hasMax;
        }

        public boolean hasMin() {
            return this.hasMin;
        }

        /**
         * Always true: neither bound is required.
         */
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public OverLooking mergeFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            while (true) {
                int readTag = codedInputReader.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag == 13) {
                    setMin(codedInputReader.readFloat());
                } else if (readTag == 21) {
                    setMax(codedInputReader.readFloat());
                } else if (!parseUnknownField(codedInputReader, readTag)) {
                    return this;
                }
            }
        }

        public OverLooking setMax(float max) {
            this.hasMax = true;
            this.max_ = max;
            return this;
        }

        /**
         * Marks min as present, so even 0.0f is written.
         */
        public OverLooking setMin(float min) {
            this.hasMin = true;
            this.min_ = min;
            return this;
        }

        @Override
        public void writeTo(CodedOutputStreamMicro codedOutputWriter) throws IOException {
            if (hasMin()) {
                codedOutputWriter.writeFloat(getMin(), 1);
            }
            if (hasMax()) {
                codedOutputWriter.writeFloat(getMax(), 2);
            }
        }

        /**
         * Builds a fresh OverLooking from a stream positioned at its body.
         */
        public static OverLooking parseFrom(CodedInputStreamMicro codedInputReader) throws IOException {
            return new OverLooking().mergeFrom(codedInputReader);
        }
    }
}
