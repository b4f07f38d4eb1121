/*
 * Holds one request as a protobuf-micro message: two strings, three nested MatchGroupPoint
 * messages, an int32 and a trailing string, each with a presence flag that its setter raises and
 * its clear method lowers. writeTo and getSerializedSize cover only fields whose flag is set, in
 * field-number order 1 to 7, and mergeFrom reads tagged fields back through the same setters until
 * the input ends. isInitialized requires fields 1 to 6 and a complete nested point for each point
 * field, so source is the only optional field. A MatchGroupReqIdl carries one of these as its
 * field 2.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class MatchGroupDataReq extends MessageMicro {

    /**
     * Resets every field to its default, absent state and drops the cached size so the next
     * getCachedSize recomputes it.
     */
    public final MatchGroupDataReq clear() {
        clearSessionId();
        clearMrsl();
        clearCurPoint();
        clearOriPoint();
        clearDstPoint();
        clearAreaCode();
        clearSource();
        cachedSize = -1;
        return this;
    }

    /**
     * Wire size from the last getSerializedSize call, with -1 meaning not yet computed. Only clear
     * resets it, so a setter leaves the old value here until getSerializedSize runs again.
     */
    private int cachedSize = -1;

    private boolean hasSessionId;
    private String sessionId_ = "";
    public boolean hasSessionId() {
        return hasSessionId;
    }
    public String getSessionId() {
        return sessionId_;
    }
    /**
     * Unlike the message setters, this one has no null check, so a null value is stored and
     * flagged as present.
     */
    public MatchGroupDataReq setSessionId(String value) {
        hasSessionId = true;
        sessionId_ = value;
        return this;
    }
    public MatchGroupDataReq clearSessionId() {
        hasSessionId = false;
        sessionId_ = "";
        return this;
    }

    private boolean hasMrsl;
    private String mrsl_ = "";
    public boolean hasMrsl() {
        return hasMrsl;
    }
    public String getMrsl() {
        return mrsl_;
    }
    public MatchGroupDataReq setMrsl(String value) {
        hasMrsl = true;
        mrsl_ = value;
        return this;
    }
    public MatchGroupDataReq clearMrsl() {
        hasMrsl = false;
        mrsl_ = "";
        return this;
    }

    private boolean hasCurPoint;
    private MatchGroupPoint curPoint_ = null;

    public boolean hasCurPoint() {
        return hasCurPoint;
    }
    public MatchGroupPoint getCurPoint() {
        return curPoint_;
    }
    /**
     * A null argument clears the field instead of storing it. As a result hasCurPoint being true
     * means curPoint_ is non-null, which isInitialized relies on when it calls
     * getCurPoint().isInitialized().
     */
    public MatchGroupDataReq setCurPoint(MatchGroupPoint value) {
        if (value == null) {
            return clearCurPoint();
        }
        hasCurPoint = true;
        curPoint_ = value;
        return this;
    }
    public MatchGroupDataReq clearCurPoint() {
        hasCurPoint = false;
        curPoint_ = null;
        return this;
    }

    private boolean hasOriPoint;
    private MatchGroupPoint oriPoint_ = null;
    public boolean hasOriPoint() {
        return hasOriPoint;
    }
    public MatchGroupPoint getOriPoint() {
        return oriPoint_;
    }
    /**
     * Same rule as setCurPoint: null turns into a clear.
     */
    public MatchGroupDataReq setOriPoint(MatchGroupPoint value) {
        if (value == null) {
            return clearOriPoint();
        }
        hasOriPoint = true;
        oriPoint_ = value;
        return this;
    }
    public MatchGroupDataReq clearOriPoint() {
        hasOriPoint = false;
        oriPoint_ = null;
        return this;
    }

    private boolean hasDstPoint;
    private MatchGroupPoint dstPoint_ = null;
    public boolean hasDstPoint() {
        return hasDstPoint;
    }
    public MatchGroupPoint getDstPoint() {
        return dstPoint_;
    }
    /**
     * Same rule as setCurPoint: null turns into a clear.
     */
    public MatchGroupDataReq setDstPoint(MatchGroupPoint value) {
        if (value == null) {
            return clearDstPoint();
        }
        hasDstPoint = true;
        dstPoint_ = value;
        return this;
    }
    public MatchGroupDataReq clearDstPoint() {
        hasDstPoint = false;
        dstPoint_ = null;
        return this;
    }

    private boolean hasAreaCode;
    private int areaCode_ = 0;
    public boolean hasAreaCode() {
        return hasAreaCode;
    }
    public int getAreaCode() {
        return areaCode_;
    }
    /**
     * Any int counts as present once set, including 0 and negatives, because presence comes from
     * the flag and not from the value.
     */
    public MatchGroupDataReq setAreaCode(int value) {
        hasAreaCode = true;
        areaCode_ = value;
        return this;
    }
    public MatchGroupDataReq clearAreaCode() {
        hasAreaCode = false;
        areaCode_ = 0;
        return this;
    }

    private boolean hasSource;
    private String source_ = "";
    public boolean hasSource() {
        return hasSource;
    }
    public String getSource() {
        return source_;
    }
    public MatchGroupDataReq setSource(String value) {
        hasSource = true;
        source_ = value;
        return this;
    }
    public MatchGroupDataReq clearSource() {
        hasSource = false;
        source_ = "";
        return this;
    }

    /**
     * Presence of fields 1 to 6 is checked first, so the nested getters below never return null.
     * Example: a request with all six fields set whose curPoint lacks y still returns false.
     */
    public final boolean isInitialized() {
        if (!hasSessionId) {
            return false;
        }
        if (!hasMrsl) {
            return false;
        }
        if (!hasCurPoint) {
            return false;
        }
        if (!hasOriPoint) {
            return false;
        }
        if (!hasDstPoint) {
            return false;
        }
        if (!hasAreaCode) {
            return false;
        }
        if (!getCurPoint().isInitialized()) {
            return false;
        }
        if (!getOriPoint().isInitialized()) {
            return false;
        }
        if (!getDstPoint().isInitialized()) {
            return false;
        }
        return true;
    }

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
        // Each present field adds its tag plus its encoded value, and a nested message also adds a
        // length prefix before its own bytes. The total is stored in cachedSize before it is
        // returned.
        int size = 0;
        if (hasSessionId()) {
            size += CodedOutputStreamMicro.computeStringSize(1, getSessionId());
        }
        if (hasMrsl()) {
            size += CodedOutputStreamMicro.computeStringSize(2, getMrsl());
        }
        if (hasCurPoint()) {
            size += CodedOutputStreamMicro.computeMessageSize(3, getCurPoint());
        }
        if (hasOriPoint()) {
            size += CodedOutputStreamMicro.computeMessageSize(4, getOriPoint());
        }
        if (hasDstPoint()) {
            size += CodedOutputStreamMicro.computeMessageSize(5, getDstPoint());
        }
        if (hasAreaCode()) {
            size += CodedOutputStreamMicro.computeInt32Size(6, getAreaCode());
        }
        if (hasSource()) {
            size += CodedOutputStreamMicro.computeStringSize(7, getSource());
        }
        cachedSize = size;
        return size;
    }


    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        // Fields go out in ascending field number. Absent fields produce no bytes, so a fresh
        // message writes nothing.
        if (hasSessionId()) {
            output.writeString(1, getSessionId());
        }
        if (hasMrsl()) {
            output.writeString(2, getMrsl());
        }
        if (hasCurPoint()) {
            output.writeMessage(3, getCurPoint());
        }
        if (hasOriPoint()) {
            output.writeMessage(4, getOriPoint());
        }
        if (hasDstPoint()) {
            output.writeMessage(5, getDstPoint());
        }
        if (hasAreaCode()) {
            output.writeInt32(6, getAreaCode());
        }
        if (hasSource()) {
            output.writeString(7, getSource());
        }
    }


    @Override
    public MatchGroupDataReq mergeFrom(CodedInputStreamMicro input)
            throws IOException {
        // Reads tag by tag until readTag returns 0, which marks the end of input. A tag is the
        // field number shifted left three bits, ORed with the wire type. For example, 10 is field
        // 1 length-delimited and 48 is field 6 as a varint.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags with no matching case go to parseUnknownField. When it returns false,
                // parsing stops and the message as read so far is returned.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If a scalar field appears again, the later value overwrites the earlier one.
                    setSessionId(input.readString());
                    break;
                }
                case 18: {
                    setMrsl(input.readString());
                    break;
                }
                case 26: {
                    // Each occurrence of a point field builds a fresh MatchGroupPoint that
                    // replaces any earlier one instead of merging into it.
                    MatchGroupPoint value = new MatchGroupPoint();
                    input.readMessage(value);
                    setCurPoint(value);
                    break;
                }
                case 34: {
                    MatchGroupPoint value = new MatchGroupPoint();
                    input.readMessage(value);
                    setOriPoint(value);
                    break;
                }
                case 42: {
                    MatchGroupPoint value = new MatchGroupPoint();
                    input.readMessage(value);
                    setDstPoint(value);
                    break;
                }
                case 48: {
                    setAreaCode(input.readInt32());
                    break;
                }
                case 58: {
                    setSource(input.readString());
                    break;
                }
            }
        }
    }


    public static MatchGroupDataReq parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        // Parses into a new instance, so no state carries over from any other message.
        return (MatchGroupDataReq)new MatchGroupDataReq().mergeFrom(data);
    }


    public static MatchGroupDataReq parseFrom(CodedInputStreamMicro input)
            throws IOException {
        return new MatchGroupDataReq().mergeFrom(input);
    }

    /**
     * These constants repeat the literal numbers used in getSerializedSize, writeTo and the
     * mergeFrom tags. Those places do not read them, so changing a constant here alone changes
     * nothing on the wire.
     */
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int MRSL_FIELD_NUMBER = 2;
    public static final int CUR_POINT_FIELD_NUMBER = 3;
    public static final int ORI_POINT_FIELD_NUMBER = 4;
    public static final int DST_POINT_FIELD_NUMBER = 5;
    public static final int AREA_CODE_FIELD_NUMBER = 6;
    public static final int SOURCE_FIELD_NUMBER = 7;

}
