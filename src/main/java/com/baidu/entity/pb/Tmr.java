/*
 * Defines a tree of protobuf-micro message classes for a transport-mode recognition reply. Tmr
 * holds one response. The response carries a return code, a recognition result, a remote config
 * and an extend string. The result fans out into subway, bus and driving sub-results, which go
 * down to lines, stations, ports and transfer lines. Each message class keeps a has-flag for every
 * optional field and lazily created lists for repeated fields; its mergeFrom dispatches on wire
 * tags, its getSerializedSize sums and caches field sizes, and its writeTo emits fields in
 * field-number order. The bus and subway branches each declare their own SubwayLine,
 * SubwayStation, SubwayStationPort and TransferLine classes, which share a field layout.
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

import s.NameUtils;

/**
 * Top-level message with a single message field, number 1, holding the response. The field is
 * optional on the wire, but isInitialized treats it as required, so a parsed Tmr without it
 * reports itself incomplete.
 */
public final class Tmr extends MessageMicro  {
    /**
     * Presence flag for field 1. This flag, not a null test on response_, decides whether the
     * field is sized, written and counted by isInitialized. setResponse and clearResponse keep the
     * flag and the reference in step.
     */
    private boolean hasResponse;
    /**
     * -1 means no size has been computed since construction or the last clear(). getSerializedSize
     * overwrites it on every call, but setters leave it untouched. After a change, getCachedSize
     * therefore reports the old size until getSerializedSize runs again.
     */
    private int cachedSize = -1;
    /**
     * Must agree with the literal 1 passed to computeMessageSize and writeMessage and with tag 10
     * in mergeFrom, which is 1 << 3 combined with wire type 2.
     */
    public static final int RESPONSE_FIELD_NUMBER = 1;
    private TransportModeRecognitionResponse response_ = null;

    /**
     * Returns the message to its freshly constructed state and returns this for chaining.
     * Resetting cachedSize to -1 makes the next getCachedSize recompute instead of reporting the
     * size of the old content.
     */
    public final Tmr clear() {
        clearResponse();
        cachedSize = -1;
        return this;
    }
    /**
     * Drops the reference and the flag together, so getResponse returns null afterwards.
     * cachedSize is not touched here.
     */
    public Tmr clearResponse() {
        hasResponse = false;
        response_ = null;
        return this;
    }
    @Override
    public int getCachedSize() {
        if (cachedSize < 0)
            getSerializedSize();
        return cachedSize;
    }
    /**
     * Returns null when no response is present, so callers should test hasResponse first.
     */
    public TransportModeRecognitionResponse getResponse() {
        return response_;
    }
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasResponse())
            size +=  CodedOutputStreamMicro.computeMessageSize(1, getResponse());
        cachedSize = size;
        return size;
    }

    public boolean hasResponse() {
        return hasResponse;
    }

    /**
     * A Tmr is complete only when the response is present and also passes its own check.
     * Dereferencing getResponse is safe here because the flag is only ever set together with a
     * non-null value.
     */
    public final boolean isInitialized() {
        if (!hasResponse)
            return false;
        if (!getResponse().isInitialized())
            return false;
        return true;
    }

    @Override
    public Tmr mergeFrom(final CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The default branch is placed before the specific case, which Java allows because
                // switch matching is by value, not position. Unknown tags, including field 1 sent
                // with an unexpected wire type, go to parseUnknownField. A false result ends
                // parsing and keeps what was read so far.
                default: {
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A fresh child is built for every occurrence and filled by readMessage from
                    // the length-delimited payload, so a second field 1 in the input discards the
                    // first.
                    final TransportModeRecognitionResponse value = new TransportModeRecognitionResponse();
                    input.readMessage(value);
                    setResponse(value);
                    break;
                }
            }
        }
    }
    
    /**
     * Passing null behaves like clearResponse instead of storing null, which keeps hasResponse
     * true only when response_ can be dereferenced. The object is kept by reference, so later
     * edits to it show through this Tmr.
     */
    public Tmr setResponse(final TransportModeRecognitionResponse value) {
        if ((value == null)) {
            return clearResponse();
        }
        hasResponse = true;
        response_ = value;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
        if (hasResponse())
            output.writeMessage(1, getResponse());
    }

    /**
     * Decodes a complete encoded Tmr from bytes through the byte-array mergeFrom inherited from
     * MessageMicro. The cast is needed because that overload is declared on the base class. The
     * result is not passed through isInitialized, so the caller must check the required response.
     */
    public static Tmr parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
        return ((Tmr)new Tmr().mergeFrom(data));
    }

    /**
     * Stream variant that starts from an empty Tmr. It stops at end of input or at a tag
     * parseUnknownField refuses, and returns whatever was read up to that point.
     */
    public static Tmr parseFrom(final CodedInputStreamMicro input) throws IOException {
        return (new Tmr().mergeFrom(input));
    }


    /**
     * Response body with four fields: a return code (1), a recognition result (2), a remote config
     * (3) and an extend string (4). isInitialized requires the first two, and the other two are
     * optional.
     */
    public final static class TransportModeRecognitionResponse extends MessageMicro  {
        /**
         * Presence flag for the return code, needed because the stored default 0 equals kOk.
         * Without it, an absent code could not be told apart from a successful one.
         */
        private boolean hasReturnCode;
        /**
         * Int32 value for field 1. The constants below name the known codes; kParamError is
         * negative. setReturnCode accepts any int, so values outside these four can arrive from
         * the wire and pass through unchanged.
         */
        private int returnCode_ = 0;
        public static final int RETURN_CODE_FIELD_NUMBER = 1;
        public final static int kOk = 0;
        public final static int kNotSupportCity = 1;
        public final static int kRecognitionTimesExceedTheLimit = 2;
        public final static int kParamError = -1;
    
        
        /**
         * Presence flag for the recognition result, which isInitialized demands together with the
         * result's own check.
         */
        private boolean hasRecognitionResult;
        /**
         * Null while absent; setRecognitionResult(null) clears the flag instead of storing null.
         */
        private RecognitionResult recognitionResult_ = null;
        public static final int RECOGNITION_RESULT_FIELD_NUMBER = 2;
    
        
        private boolean hasConfig;
        /**
         * Null while absent. Presence is tracked by hasConfig, and a null argument to setConfig
         * clears the field.
         */
        private RemoteConfig config_ = null;
        public static final int CONFIG_FIELD_NUMBER = 3;
    
        
        private boolean hasExtend;
        /**
         * Defaults to the empty string. hasExtend, not emptiness, decides whether field 4 is
         * written, so an explicitly set empty string is still emitted as a zero-length string.
         */
        private String extend_ = "";
        public static final int EXTEND_FIELD_NUMBER = 4;
    
        /**
         * Same caching rule as in Tmr: -1 until getSerializedSize runs; only clear() resets it.
         */
        private int cachedSize = -1;

        /**
         * Clears all four fields through their own clear methods and then forgets the cached size.
         * The nested result and config objects are dropped, not emptied, so other holders of them
         * still see their data.
         */
        public final TransportModeRecognitionResponse clear() {
            clearReturnCode();
            clearRecognitionResult();
            clearConfig();
            clearExtend();
            cachedSize = -1;
            return this;
        }
        /**
         * Drops the config reference and its flag. cachedSize is left alone, so getCachedSize may
         * still include the config until the size is recomputed.
         */
        public TransportModeRecognitionResponse clearConfig() {
            hasConfig = false;
            config_ = null;
            return this;
        }
        
        /**
         * Restores the empty-string default together with the flag, so a later getExtend never
         * returns the previous text.
         */
        public TransportModeRecognitionResponse clearExtend() {
            hasExtend = false;
            extend_ = "";
            return this;
        }
        
        /**
         * Drops the result reference and flag. After this, isInitialized returns false until a new
         * result is set.
         */
        public TransportModeRecognitionResponse clearRecognitionResult() {
            hasRecognitionResult = false;
            recognitionResult_ = null;
            return this;
        }
        
        /**
         * Resets the value to 0, which is also kOk, so getReturnCode alone cannot tell a cleared
         * code from success; hasReturnCode tells them apart.
         */
        public TransportModeRecognitionResponse clearReturnCode() {
            hasReturnCode = false;
            returnCode_ = 0;
            return this;
        }
        
        @Override
        public int getCachedSize() {
            if (cachedSize < 0)
                getSerializedSize();
            return cachedSize;
        }
        
        /**
         * Returns null when no config is present.
         */
        public RemoteConfig getConfig() {
            return config_;
        }
        
        /**
         * Returns the empty string, not null, when the field was never set or has been cleared,
         * unless setExtend was called with null.
         */
        public String getExtend() {
            return extend_;
        }
        
        /**
         * Returns null when absent. isInitialized dereferences it only after checking the flag.
         */
        public RecognitionResult getRecognitionResult() {
            return recognitionResult_;
        }
        
        /**
         * Returns 0, the kOk value, both for an explicit success code and for a missing field.
         */
        public int getReturnCode() {
            return returnCode_;
        }
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasReturnCode())
                size +=  CodedOutputStreamMicro.computeInt32Size(1, getReturnCode());
            if (hasRecognitionResult())
                size +=  CodedOutputStreamMicro.computeMessageSize(2, getRecognitionResult());
            if (hasConfig())
                size +=  CodedOutputStreamMicro.computeMessageSize(3, getConfig());
            if (hasExtend())
                size +=  CodedOutputStreamMicro.computeStringSize(4, getExtend());
            cachedSize = size;
            return size;
        }

        public boolean hasConfig() {
            return hasConfig;
        }
        
        public boolean hasExtend() {
            return hasExtend;
        }
        
        public boolean hasRecognitionResult() {
            return hasRecognitionResult;
        }
        
        public boolean hasReturnCode() {
            return hasReturnCode;
        }
    
        /**
         * Requires the return code and the recognition result, and requires the result to pass its
         * own check. Config and extend are not inspected, so a response without them is still
         * complete.
         */
        public final boolean isInitialized() {
            if (!hasReturnCode)
                return false;
            if (!hasRecognitionResult)
                return false;
            if (!getRecognitionResult().isInitialized())
                return false;
            return true;
        }
    
        @Override
        public TransportModeRecognitionResponse mergeFrom(final CodedInputStreamMicro input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Any other tag goes to parseUnknownField. A false return ends the loop early,
                    // and the message keeps the fields already read.
                    default: {
                        if (!parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        setReturnCode(input.readInt32());
                        break;
                    }
                    case 18: {
                        // A new RecognitionResult is built for each occurrence instead of merging
                        // into an existing one, so only the last copy in the stream survives.
                        final RecognitionResult value = new RecognitionResult();
                        input.readMessage(value);
                        setRecognitionResult(value);
                        break;
                    }
                    case 26: {
                        // Same replace-on-repeat behavior as the recognition result: the config is
                        // rebuilt for every occurrence of tag 26.
                        final RemoteConfig value = new RemoteConfig();
                        input.readMessage(value);
                        setConfig(value);
                        break;
                    }
                    case 34: {
                        setExtend(input.readString());
                        break;
                    }
                }
            }
        }

        /**
         * A null argument turns into clearConfig. Otherwise the config is stored by reference and
         * marked present.
         */
        public TransportModeRecognitionResponse setConfig(final RemoteConfig value) {
            if ((value == null)) {
                return clearConfig();
            }
            hasConfig = true;
            config_ = value;
            return this;
        }

        /**
         * Marks field 4 present and stores the string as given. Unlike the message setters, there
         * is no null check, so a null argument is stored with the flag still set.
         */
        public TransportModeRecognitionResponse setExtend(final String value) {
            hasExtend = true;
            extend_ = value;
            return this;
        }

        /**
         * A null argument clears the field, which makes isInitialized fail, because the result is
         * required.
         */
        public TransportModeRecognitionResponse setRecognitionResult(final RecognitionResult value) {
            if ((value == null)) {
                return clearRecognitionResult();
            }
            hasRecognitionResult = true;
            recognitionResult_ = value;
            return this;
        }

        /**
         * Accepts any int, including values beyond the named constants, and marks the field
         * present even for 0.
         */
        public TransportModeRecognitionResponse setReturnCode(final int value) {
            hasReturnCode = true;
            returnCode_ = value;
            return this;
        }
    
        @Override
        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
            if (hasReturnCode())
                output.writeInt32(1, getReturnCode());
            if (hasRecognitionResult())
                output.writeMessage(2, getRecognitionResult());
            if (hasConfig())
                output.writeMessage(3, getConfig());
            if (hasExtend())
                output.writeString(4, getExtend());
        }
    
        /**
         * Decodes from a byte array via the inherited byte-array mergeFrom. The required fields
         * are not verified here.
         */
        public static TransportModeRecognitionResponse parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
            return ((TransportModeRecognitionResponse)new TransportModeRecognitionResponse().mergeFrom(data));
        }
    
        /**
         * Builds a fresh instance and fills it from the stream, returning it even when parsing
         * stopped at an unknown tag.
         */
        public static TransportModeRecognitionResponse parseFrom(final CodedInputStreamMicro input) throws IOException {
            return (new TransportModeRecognitionResponse().mergeFrom(input));
        }


        /**
         * Optional settings message with one int32 field, the time interval, as field 1. It has no
         * required fields, so isInitialized returns true for any content.
         */
        public final static class RemoteConfig extends MessageMicro  {
            /**
             * Distinguishes an explicit interval of 0 from an absent one, since both leave
             * timeInterval_ at 0.
             */
            private boolean hasTimeInterval;
            private int timeInterval_ = 0;
            public static final int TIME_INTERVAL_FIELD_NUMBER = 1;

            /**
             * -1 until getSerializedSize runs; only clear() resets it.
             */
            private int cachedSize = -1;

            /**
             * Clears the single field and forgets the cached size, returning this.
             */
            public final RemoteConfig clear() {
                clearTimeInterval();
                cachedSize = -1;
                return this;
            }

            public RemoteConfig clearTimeInterval() {
                hasTimeInterval = false;
                timeInterval_ = 0;
                return this;
            }

            @Override
            public int getCachedSize() {
                if (cachedSize < 0)
                    getSerializedSize();
                return cachedSize;
            }

            @Override
            public int getSerializedSize() {
                int size = 0;
                if (hasTimeInterval())
                    size +=  CodedOutputStreamMicro.computeInt32Size(1, getTimeInterval());
                cachedSize = size;
                return size;
            }

            /**
             * Returns 0 when the field is absent; hasTimeInterval tells the two cases apart.
             */
            public int getTimeInterval() {
                return timeInterval_;
            }

            public boolean hasTimeInterval() {
                return hasTimeInterval;
            }

            /**
             * Returns true unconditionally, because no field here is required.
             */
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public RemoteConfig mergeFrom(final CodedInputStreamMicro input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setTimeInterval(input.readInt32());
                            break;
                        }
                    }
                }
            }

            /**
             * Stores any int, including negatives or zero, and marks the field present.
             */
            public RemoteConfig setTimeInterval(final int value) {
                hasTimeInterval = true;
                timeInterval_ = value;
                return this;
            }

            @Override
            public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                if (hasTimeInterval())
                    output.writeInt32(1, getTimeInterval());
            }

            /**
             * Byte-array entry point using the inherited mergeFrom overload.
             */
            public static RemoteConfig parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                return ((RemoteConfig)new RemoteConfig().mergeFrom(data));
            }

            /**
             * Stream entry point on a fresh instance.
             */
            public static RemoteConfig parseFrom(final CodedInputStreamMicro input) throws IOException {
                return (new RemoteConfig().mergeFrom(input));
            }
        }
    
    
        /**
         * Recognition outcome with seven fields, all optional: mode (1), confidence (2), subway
         * sub-result (3), driving sub-result (4), need-recognize-again flag (5), hold-pre-state
         * value (6) and bus sub-result (7). isInitialized looks only at the subway and bus
         * sub-results.
         */
        public final static class RecognitionResult extends MessageMicro  {
            /**
             * Presence flag for the mode, needed because the default 0 coincides with kOthers.
             */
            private boolean hasMode;
            /**
             * Int32 mode. kOthers through kNearSubway name the known values, but setMode and the
             * parser accept any int.
             */
            private int mode_ = 0;
            public static final int MODE_FIELD_NUMBER = 1;
            public final static int kOthers = 0;
            public final static int kSubway = 1;
            public final static int kDriving = 2;
            public final static int kBus = 3;
            public final static int kNearSubway = 4;
        
            
            private boolean hasConfidence;
            /**
             * Float field 2. It takes a constant four bytes on the wire whatever its value, so its
             * size never varies.
             */
            private float confidence_ = 0.0f;
            public static final int CONFIDENCE_FIELD_NUMBER = 2;
        
            
            private boolean hasSubwayRecognitionResult;
            /**
             * Null while absent. When present, it must pass its own check for isInitialized to
             * succeed.
             */
            private SubwayRecognitionResult subwayRecognitionResult_ = null;
            public static final int SUBWAY_RECOGNITION_RESULT_FIELD_NUMBER = 3;
        
            
            private boolean hasDrivingRecognitionResult;
            /**
             * Null while absent. isInitialized does not inspect this sub-result.
             */
            private DrivingRecognitionResult drivingRecognitionResult_ = null;
            public static final int DRIVING_RECOGNITION_RESULT_FIELD_NUMBER = 4;
        
            
            /**
             * Presence flag for field 5; it lets an explicit false be written, which the value
             * alone would not reveal.
             */
            private boolean hasNeedRecognizeAgain;
            private boolean needRecognizeAgain_ = false;
            public static final int NEED_RECOGNIZE_AGAIN_FIELD_NUMBER = 5;
    
            private boolean hasHoldPreState;
            /**
             * Int32 for field 6, defaulting to 0. No named constants are attached to it here.
             */
            private int holdPreState_ = 0;
            public static final int HOLD_PRE_STATE_FIELD_NUMBER = 6;
            
            private boolean hasBusRecognitionResult;
            /**
             * Bus sub-result, null while absent, and checked by isInitialized when present.
             */
            private BusRecognitionResult busRecognitionResult_ = null;
            public static final int BUS_RECOGNITION_RESULT_FIELD_NUMBER = 7;
    
        
            /**
             * -1 means no size has been computed yet; setters do not reset it.
             */
            private int cachedSize = -1;
        
            /**
             * Clears all seven fields and then resets the cached size. Sub-result objects are
             * dropped rather than emptied, so references held elsewhere keep their content.
             */
            public final RecognitionResult clear() {
                clearMode();
                clearConfidence();
                clearSubwayRecognitionResult();
                clearDrivingRecognitionResult();
                clearNeedRecognizeAgain();
                clearHoldPreState();
                clearBusRecognitionResult();
                cachedSize = -1;
                return this;
            }
    
            /**
             * Drops the bus sub-result and its flag.
             */
            public RecognitionResult clearBusRecognitionResult() {
                hasBusRecognitionResult = false;
                busRecognitionResult_ = null;
                return this;
            }
    
            /**
             * Restores 0.0f and clears the flag.
             */
            public RecognitionResult clearConfidence() {
                hasConfidence = false;
                confidence_ = 0.0f;
                return this;
            }
        
            /**
             * Drops the driving sub-result and its flag.
             */
            public RecognitionResult clearDrivingRecognitionResult() {
                hasDrivingRecognitionResult = false;
                drivingRecognitionResult_ = null;
                return this;
            }
        
            /**
             * Resets the value to 0 and clears the flag.
             */
            public RecognitionResult clearHoldPreState() {
                hasHoldPreState = false;
                holdPreState_ = 0;
                return this;
            }
    
            /**
             * Resets the mode to 0, which equals kOthers, and clears the flag.
             */
            public RecognitionResult clearMode() {
                hasMode = false;
                mode_ = 0;
                return this;
            }
        
            /**
             * Resets the value to false and clears the flag, so field 5 is no longer written.
             */
            public RecognitionResult clearNeedRecognizeAgain() {
                hasNeedRecognizeAgain = false;
                needRecognizeAgain_ = false;
                return this;
            }
        
            /**
             * Drops the subway sub-result and its flag.
             */
            public RecognitionResult clearSubwayRecognitionResult() {
                hasSubwayRecognitionResult = false;
                subwayRecognitionResult_ = null;
                return this;
            }
    
    
            /**
             * Returns null when absent.
             */
            public BusRecognitionResult getBusRecognitionResult() {
                return busRecognitionResult_;
            }
            @Override
            public int getCachedSize() {
                if (cachedSize < 0)
                    getSerializedSize();
                return cachedSize;
            }
    
    
            /**
             * Returns 0.0f when the field is absent.
             */
            public float getConfidence() {
                return confidence_;
            }
        
            /**
             * Returns null when absent.
             */
            public DrivingRecognitionResult getDrivingRecognitionResult() {
                return drivingRecognitionResult_;
            }
        
            /**
             * Returns 0 when the field is absent.
             */
            public int getHoldPreState() {
                return holdPreState_;
            }
    
            /**
             * Returns 0 (kOthers) when the field is absent.
             */
            public int getMode() {
                return mode_;
            }
        
            /**
             * Returns false both when the field is absent and when it was explicitly set to false.
             */
            public boolean getNeedRecognizeAgain() {
                return needRecognizeAgain_;
            }
        
    
            @Override
            public int getSerializedSize() {
                int size = 0;
                if (hasMode())
                    size +=  CodedOutputStreamMicro.computeInt32Size(1, getMode());
                if (hasConfidence()) {
                    getConfidence();
                    size +=  CodedOutputStreamMicro.computeFloatSize(2);
                }
                // Each nested sub-result adds one tag byte, a varint length and its own body.
                if (hasSubwayRecognitionResult())
                    size +=  CodedOutputStreamMicro.computeMessageSize(3, getSubwayRecognitionResult());
                if (hasDrivingRecognitionResult())
                    size +=  CodedOutputStreamMicro.computeMessageSize(4, getDrivingRecognitionResult());
                if (hasNeedRecognizeAgain()) {
                    getNeedRecognizeAgain();
                    size +=  CodedOutputStreamMicro.computeBoolSize(5);
                }
                // Int32 varint for field 6, so 0 costs 2 bytes with its tag.
                if (hasHoldPreState())
                    size +=  CodedOutputStreamMicro.computeInt32Size(6, getHoldPreState());
                if (hasBusRecognitionResult())
                    size +=  CodedOutputStreamMicro.computeMessageSize(7, getBusRecognitionResult());
                cachedSize = size;
                return size;
            }
        
            /**
             * Returns null when absent.
             */
            public SubwayRecognitionResult getSubwayRecognitionResult() {
                return subwayRecognitionResult_;
            }
    
            public boolean hasBusRecognitionResult() {
                return hasBusRecognitionResult;
            }
            public boolean hasConfidence() {
                return hasConfidence;
            }
            public boolean hasDrivingRecognitionResult() {
                return hasDrivingRecognitionResult;
            }
        
            public boolean hasHoldPreState() {
                return hasHoldPreState;
            }
    
            public boolean hasMode() {
                return hasMode;
            }
        
            public boolean hasNeedRecognizeAgain() {
                return hasNeedRecognizeAgain;
            }
        
            public boolean hasSubwayRecognitionResult() {
                return hasSubwayRecognitionResult;
            }
        
            public final boolean isInitialized() {
                // Checks the subway and bus sub-results only when they are present. The driving
                // sub-result and the scalar fields impose nothing, so an empty RecognitionResult
                // passes.
                if (hasSubwayRecognitionResult() && !getSubwayRecognitionResult().isInitialized())
                    return false;
                if (hasBusRecognitionResult() && !getBusRecognitionResult().isInitialized())
                    return false;
                return true;
            }
        
            @Override
            public RecognitionResult mergeFrom(final CodedInputStreamMicro input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            setMode(input.readInt32());
                            break;
                        }
                        // 21 is 2 << 3 | 5, the fixed 32-bit wire type a float uses. A confidence
                        // sent with another wire type falls to the default branch instead.
                        case 21: {
                            setConfidence(input.readFloat());
                            break;
                        }
                        case 26: {
                            final SubwayRecognitionResult value = new SubwayRecognitionResult();
                            input.readMessage(value);
                            setSubwayRecognitionResult(value);
                            break;
                        }
                        case 34: {
                            final DrivingRecognitionResult value = new DrivingRecognitionResult();
                            input.readMessage(value);
                            setDrivingRecognitionResult(value);
                            break;
                        }
                        case 40: {
                            setNeedRecognizeAgain(input.readBool());
                            break;
                        }
                        case 48: {
                            setHoldPreState(input.readInt32());
                            break;
                        }
                        // 58 is 7 << 3 | 2, the length-delimited bus sub-result. As with the other
                        // sub-messages, a new object is built on each occurrence.
                        case 58:{
                            final BusRecognitionResult value = new BusRecognitionResult();
                            input.readMessage(value);
                            setBusRecognitionResult(value);
                            break;
                        }
                    }
                }
            }

            /**
             * A null argument clears the field. Otherwise the object is kept by reference and
             * marked present.
             */
            public RecognitionResult setBusRecognitionResult(final BusRecognitionResult value) {
                if ((value == null)) {
                    return clearBusRecognitionResult();
                }
                hasBusRecognitionResult = true;
                busRecognitionResult_ = value;
                return this;
            }

            /**
             * Stores any float as given, with no range check, and marks field 2 present.
             */
            public RecognitionResult setConfidence(final float value) {
                hasConfidence = true;
                confidence_ = value;
                return this;
            }
        
            /**
             * A null argument clears the field; otherwise the object is stored by reference.
             */
            public RecognitionResult setDrivingRecognitionResult(final DrivingRecognitionResult value) {
                if ((value == null)) {
                    return clearDrivingRecognitionResult();
                }
                hasDrivingRecognitionResult = true;
                drivingRecognitionResult_ = value;
                return this;
            }
        
            /**
             * Stores any int and marks field 6 present.
             */
            public RecognitionResult setHoldPreState(final int value) {
                hasHoldPreState = true;
                holdPreState_ = value;
                return this;
            }
    
            /**
             * Not validated against the named mode constants.
             */
            public RecognitionResult setMode(final int value) {
                hasMode = true;
                mode_ = value;
                return this;
            }
        
            /**
             * Marks the field present even for false, so an explicit false is written by writeTo.
             */
            public RecognitionResult setNeedRecognizeAgain(final boolean value) {
                hasNeedRecognizeAgain = true;
                needRecognizeAgain_ = value;
                return this;
            }
        
            /**
             * A null argument clears the field; otherwise the object is stored by reference.
             */
            public RecognitionResult setSubwayRecognitionResult(final SubwayRecognitionResult value) {
                if ((value == null)) {
                    return clearSubwayRecognitionResult();
                }
                hasSubwayRecognitionResult = true;
                subwayRecognitionResult_ = value;
                return this;
            }
        
            @Override
            public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                if (hasMode())
                    output.writeInt32(1, getMode());
                if (hasConfidence())
                    output.writeFloat(getConfidence(), 2);
                if (hasSubwayRecognitionResult())
                    output.writeMessage(3, getSubwayRecognitionResult());
                if (hasDrivingRecognitionResult())
                    output.writeMessage(4, getDrivingRecognitionResult());
                if (hasNeedRecognizeAgain())
                    output.writeBool(5, getNeedRecognizeAgain());
                if (hasHoldPreState())
                    output.writeInt32(6, getHoldPreState());
                if (hasBusRecognitionResult())
                    output.writeMessage(7, getBusRecognitionResult());
            }
        
            /**
             * Byte-array entry point through the inherited mergeFrom overload.
             */
            public static RecognitionResult parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                return ((RecognitionResult)new RecognitionResult().mergeFrom(data));
            }
        
            /**
             * Stream entry point on a fresh instance.
             */
            public static RecognitionResult parseFrom(final CodedInputStreamMicro input) throws IOException {
                return (new RecognitionResult().mergeFrom(input));
            }



            /**
             * Bus sub-result with an int32 code (field 1), whose named values are the four
             * kBusRecognitionCode constants, and a repeated list of BusLineInfo entries (field 2)
             * kept in wire order. The code is optional.
             */
            public final static class BusRecognitionResult extends MessageMicro {
                /**
                 * Needed because the default 0 equals kBusRecognitionCodeSingleLineWithDirection.
                 */
                private boolean hasCode;
                private int code_ = 0;
                public static final int CODE_FIELD_NUMBER = 1;
                public final static int kBusRecognitionCodeSingleLineWithDirection = 0;
                public final static int kBusRecognitionCodeSingleLineWithoutDirection = 1;
                public final static int kBusRecognitionCodeMultiLineWithDirection = 2;
                public final static int kBusRecognitionCodeMultiLineWithoutDirection = 3;


                /**
                 * Starts as the shared immutable empty list and becomes a private ArrayList on the
                 * first add. There is no has-flag: an empty list simply writes nothing for field
                 * 2.
                 */
                private List<BusLineInfo>  linesInfo_ = Collections.<BusLineInfo>emptyList();
                public static final int LINES_INFO_FIELD_NUMBER = 2;
                /**
                 * Appends in call order and ignores null silently. The isEmpty test swaps the
                 * immutable empty list for a mutable ArrayList before the first add; without it,
                 * add would throw UnsupportedOperationException.
                 */
                public BusRecognitionResult addLinesInfo(final BusLineInfo value) {
                    if ((value == null))
                        return this;
                    if (linesInfo_.isEmpty())
                        linesInfo_ = new ArrayList<BusLineInfo>();
                    linesInfo_.add(value);
                    return this;
                }

                /**
                 * -1 until the size is computed; only clear() resets it.
                 */
                private int cachedSize  = -1;

                /**
                 * Clears the code and the list, then forgets the cached size.
                 */
                public final BusRecognitionResult clear() {
                    clearCode();
                    clearLinesInfo();
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Resets the code to 0 and clears its flag.
                 */
                public BusRecognitionResult clearCode() {
                    hasCode = false;
                    code_ = 0;
                    return this;
                }
                //将linesinfo_集合里面的值全部置空
                public BusRecognitionResult clearLinesInfo() {
                    // Points the field back at the shared empty list instead of emptying the
                    // ArrayList in place, so a list obtained earlier from getLinesInfoList keeps
                    // its old entries.
                    linesInfo_ = Collections.<BusLineInfo>emptyList();
                    return this;
                }

                @Override
                public int getCachedSize() {
                    if (cachedSize < 0)
                        getSerializedSize();
                    return cachedSize;
                }

                /**
                 * Returns 0 when the code is absent.
                 */
                public int getCode() {
                    return code_;
                }

                /**
                 * The index must be from 0 to getLinesInfoCount() - 1; otherwise the list throws.
                 */
                public BusLineInfo getLinesInfo(final int index) {
                    return linesInfo_.get(index);
                }

                /**
                 * Returns 0 before any entry is added.
                 */
                public int getLinesInfoCount() {
                    return linesInfo_.size();
                }

                /**
                 * Returns the live internal list rather than a copy: the shared empty list before
                 * any add, the ArrayList afterwards. Changing the ArrayList changes this message
                 * directly.
                 */
                public List<BusLineInfo> getLinesInfoList() {
                    return linesInfo_;
                }

                @Override
                public int getSerializedSize() {
                    int size = 0;
                    if (hasCode())
                        size +=  CodedOutputStreamMicro.computeInt32Size(1, getCode());
                    for (final BusLineInfo element : getLinesInfoList()) {
                        size +=  CodedOutputStreamMicro.computeMessageSize(2, element);
                    }
                    cachedSize = size;
                    return size;
                }

                public boolean hasCode() {
                    return hasCode;
                }

                /**
                 * Fails when any line entry fails its own check. An empty list passes, and the
                 * code is not required.
                 */
                public final boolean isInitialized() {
                    for (final BusLineInfo element : getLinesInfoList()) {
                        if (!element.isInitialized())
                            return false;
                    }
                    return true;
                }

                @Override
                public BusRecognitionResult mergeFrom(final CodedInputStreamMicro input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 8: {
                                setCode(input.readInt32());
                                break;
                            }
                            case 18: {
                                final BusLineInfo value = new BusLineInfo();
                                input.readMessage(value);
                                addLinesInfo(value);
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stores any int and marks the code present.
                 */
                public BusRecognitionResult setCode(final int value) {
                    hasCode = true;
                    code_ = value;
                    return this;
                }

                /**
                 * Replaces an existing entry in place and ignores null. It cannot grow the list:
                 * the index must already exist, and before the first add the list is immutable, so
                 * the call throws.
                 */
                public BusRecognitionResult setLinesInfo(final int index, final BusLineInfo value) {
                    if ((value == null))
                        return this;
                    linesInfo_.set(index, value);
                    return this;
                }

                @Override
                public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                    if (hasCode())
                        output.writeInt32(1, getCode());
                    for (final BusLineInfo element : getLinesInfoList()) {
                        output.writeMessage(2, element);
                    }
                }

                /**
                 * Byte-array entry point through the inherited mergeFrom overload.
                 */
                public static BusRecognitionResult parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                    return ((BusRecognitionResult)new BusRecognitionResult().mergeFrom(data));
                }

                /**
                 * Stream entry point on a fresh instance.
                 */
                public static BusRecognitionResult parseFrom(final CodedInputStreamMicro input) throws IOException {
                    return (new BusRecognitionResult().mergeFrom(input));
                }


                /**
                 * One candidate bus line: the line (field 1), the previous and next stations
                 * (fields 2 and 3) and a float direction confidence (field 4). SubwayLine and
                 * SubwayStation here resolve to the classes nested in BusRecognitionResult, not
                 * the like-named ones under SubwayRecognitionResult.
                 */
                public final static class BusLineInfo extends MessageMicro {
                    /**
                     * Presence flag for the line; isInitialized checks the line's own rules only
                     * when this is set.
                     */
                    private boolean hasLine;
                    private SubwayLine line_ = null;
                    public static final int LINE_FIELD_NUMBER = 1;
                    private boolean hasPreStation;
                    /**
                     * Previous station, null while absent.
                     */
                    private SubwayStation preStation_ = null;
                    public static final int PRE_STATION_FIELD_NUMBER = 2;
                    private boolean hasNextStation;
                    /**
                     * Next station, of the same type as the previous one and also optional.
                     */
                    private SubwayStation nextStation_ = null;
                    public static final int NEXT_STATION_FIELD_NUMBER = 3;
                    private boolean hasDirectionConfidence;
                    /**
                     * Float for field 4, a constant five bytes with its tag when present.
                     */
                    private float directionConfidence_ = 0.0f;
                    public static final int DIRECTION_CONFIDENCE_FIELD_NUMBER = 4;

                    /**
                     * -1 until the size is computed; setters do not reset it.
                     */
                    private int cachedSize = -1;

                    /**
                     * Clears the line, both stations and the confidence, then forgets the cached
                     * size.
                     */
                    public final BusLineInfo clear() {
                        clearLine();
                        clearPreStation();
                        clearNextStation();
                        clearDirectionConfidence();
                        cachedSize = -1;
                        return this;
                    }

                    /**
                     * Restores 0.0f and clears the flag.
                     */
                    public BusLineInfo clearDirectionConfidence() {
                        hasDirectionConfidence = false;
                        directionConfidence_ = 0.0f;
                        return this;
                    }

                    /**
                     * Drops the line and its flag, which also removes the uid requirement checked
                     * by isInitialized.
                     */
                    public BusLineInfo clearLine() {
                        hasLine = false;
                        line_ = null;
                        return this;
                    }

                    /**
                     * Drops the next-station reference and its flag.
                     */
                    public BusLineInfo clearNextStation() {
                        hasNextStation = false;
                        nextStation_ = null;
                        return this;
                    }

                    /**
                     * Drops the previous-station reference and its flag.
                     */
                    public BusLineInfo clearPreStation() {
                        hasPreStation = false;
                        preStation_ = null;
                        return this;
                    }

                    @Override
                    public int getCachedSize() {
                        if (cachedSize < 0)
                            getSerializedSize();
                        return cachedSize;
                    }

                    /**
                     * Returns 0.0f when the field is absent.
                     */
                    public float getDirectionConfidence() {
                        return directionConfidence_;
                    }

                    /**
                     * Returns null when absent.
                     */
                    public SubwayLine getLine() {
                        return line_;
                    }

                    /**
                     * Returns null when absent.
                     */
                    public SubwayStation getNextStation() {
                        return nextStation_;
                    }

                    /**
                     * Returns null when absent.
                     */
                    public SubwayStation getPreStation() {
                        return preStation_;
                    }

                    @Override
                    public int getSerializedSize() {
                        int size = 0;
                        if (hasLine())
                            size +=  CodedOutputStreamMicro.computeMessageSize(1, getLine());
                        if (hasPreStation())
                            size +=  CodedOutputStreamMicro.computeMessageSize(2, getPreStation());
                        if (hasNextStation())
                            size +=  CodedOutputStreamMicro.computeMessageSize(3, getNextStation());
                        if (hasDirectionConfidence()) {
                            getDirectionConfidence();
                            size +=  CodedOutputStreamMicro.computeFloatSize(4);
                        }
                        cachedSize = size;
                        return size;
                    }

                    public boolean hasDirectionConfidence() {
                        return hasDirectionConfidence;
                    }

                    public boolean hasLine() {
                        return hasLine;
                    }

                    public boolean hasNextStation() {
                        return hasNextStation;
                    }

                    public boolean hasPreStation() {
                        return hasPreStation;
                    }

                    public final boolean isInitialized() {
                        // Checks the line only when present, which in turn requires its uid. The
                        // stations are not checked; their own check returns true anyway.
                        if (hasLine() && !getLine().isInitialized())
                            return false;
                        return true;
                    }

                    @Override
                    public BusLineInfo mergeFrom(final CodedInputStreamMicro input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default: {
                                    if (!parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                }
                                case 10: {
                                    final SubwayLine value = new SubwayLine();
                                    input.readMessage(value);
                                    setLine(value);
                                    break;
                                }
                                case 18: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    setPreStation(value);
                                    break;
                                }
                                case 26: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    setNextStation(value);
                                    break;
                                }
                                case 37: {
                                    setDirectionConfidence(input.readFloat());
                                    break;
                                }
                            }
                        }
                    }

                    /**
                     * Stores any float and marks field 4 present.
                     */
                    public BusLineInfo setDirectionConfidence(final float value) {
                        hasDirectionConfidence = true;
                        directionConfidence_ = value;
                        return this;
                    }

                    /**
                     * A null argument clears the line; otherwise it is stored by reference.
                     */
                    public BusLineInfo setLine(final SubwayLine value) {
                        if ((value == null)) {
                            return clearLine();
                        }
                        hasLine = true;
                        line_ = value;
                        return this;
                    }

                    /**
                     * A null argument clears the next station; otherwise it is stored by
                     * reference.
                     */
                    public BusLineInfo setNextStation(final SubwayStation value) {
                        if ((value == null)) {
                            return clearNextStation();
                        }
                        hasNextStation = true;
                        nextStation_ = value;
                        return this;
                    }

                    /**
                     * A null argument clears the previous station; otherwise it is stored by
                     * reference.
                     */
                    public BusLineInfo setPreStation(final SubwayStation value) {
                        if ((value == null)) {
                            return clearPreStation();
                        }
                        hasPreStation = true;
                        preStation_ = value;
                        return this;
                    }

                    @Override
                    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                        if (hasLine())
                            output.writeMessage(1, getLine());
                        if (hasPreStation())
                            output.writeMessage(2, getPreStation());
                        if (hasNextStation())
                            output.writeMessage(3, getNextStation());
                        if (hasDirectionConfidence())
                            output.writeFloat(getDirectionConfidence(), 4);
                    }

                    /**
                     * Byte-array entry point through the inherited mergeFrom overload.
                     */
                    public static BusLineInfo parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                        return ((BusLineInfo)new BusLineInfo().mergeFrom(data));
                    }

                    /**
                     * Stream entry point on a fresh instance.
                     */
                    public static BusLineInfo parseFrom(final CodedInputStreamMicro input) throws IOException {
                        return (new BusLineInfo().mergeFrom(input));
                    }
                }



                /**
                 * A line as used by the bus branch. It has a required uid (1), a repeated list of
                 * unsigned geo integers (2) and repeated stations (3). It also has an end station
                 * (4), a name (5), a color (6) and a circle-line flag (7).
                 */
                public final static class SubwayLine extends MessageMicro  {
                    /**
                     * isInitialized reads this flag directly; a SubwayLine without it fails, which
                     * also fails any BusLineInfo that holds it.
                     */
                    private boolean hasUid;
                    /**
                     * Defaults to the empty string; the flag, not the text, carries presence.
                     */
                    private String uid_ = "";
                    public static final int UID_FIELD_NUMBER = 1;

                    /**
                     * Repeated scalar list sent unpacked: each value is its own tag 16 record.
                     * Starts as the shared immutable empty list.
                     */
                    private List<Integer>  geo_ = Collections.<Integer>emptyList();
                    public static final int GEO_FIELD_NUMBER = 2;
                    /**
                     * Boxes the int into an Integer. The first call replaces the immutable empty
                     * list with an ArrayList, since adding to the shared list would throw.
                     */
                    public SubwayLine addGeo(final int value) {
                        if (geo_.isEmpty())
                            geo_ = new ArrayList<Integer>();
                        geo_.add(value);
                        return this;
                    }

                    /**
                     * Starts as the shared immutable empty list; getStationsList hands out this
                     * same object.
                     */
                    private List<SubwayStation>  stations_ = Collections.<SubwayStation>emptyList();
                    public static final int STATIONS_FIELD_NUMBER = 3;
                    /**
                     * Ignores null; otherwise appends in call order, creating the ArrayList on the
                     * first add.
                     */
                    public SubwayLine addStations(final SubwayStation value) {
                        if ((value == null))
                            return this;
                        if (stations_.isEmpty())
                            stations_ = new ArrayList<SubwayStation>();
                        stations_.add(value);
                        return this;
                    }


                    private boolean hasEndStation;
                    /**
                     * End station, null while absent and set or cleared through setEndStation.
                     */
                    private SubwayStation endStation_ = null;
                    public static final int END_STATION_FIELD_NUMBER = 4;


                    private boolean hasName;
                    /**
                     * Line name text, the empty string while absent.
                     */
                    private String name_ = "";
                    public static final int NAME_FIELD_NUMBER = 5;

                    private boolean hasColor;
                    /**
                     * Kept as text exactly as received; nothing in this class parses it.
                     */
                    private String color_ = "";
                    public static final int COLOR_FIELD_NUMBER = 6;

                    private boolean hasIsCircleLine;
                    /**
                     * Written only when hasIsCircleLine is set, so an explicit false also reaches
                     * the wire.
                     */
                    private boolean isCircleLine_ = false;
                    public static final int IS_CIRCLE_LINE_FIELD_NUMBER = 7;



                    /**
                     * -1 until the size is computed; only clear() resets it.
                     */
                    private int cachedSize = -1;

                    /**
                     * Resets all seven fields and forgets the cached size. Both lists go back to
                     * the shared empty list rather than being emptied in place, so lists obtained
                     * earlier keep their contents.
                     */
                    public final SubwayLine clear() {
                        clearUid();
                        clearGeo();
                        clearStations();
                        clearEndStation();
                        clearName();
                        clearColor();
                        clearIsCircleLine();
                        cachedSize = -1;
                        return this;
                    }

                    /**
                     * Restores the empty color and clears the flag.
                     */
                    public SubwayLine clearColor() {
                        hasColor = false;
                        color_ = "";
                        return this;
                    }

                    /**
                     * Drops the end station and its flag.
                     */
                    public SubwayLine clearEndStation() {
                        hasEndStation = false;
                        endStation_ = null;
                        return this;
                    }

                    /**
                     * Points geo_ back at the shared empty list; the next addGeo creates a new
                     * ArrayList.
                     */
                    public SubwayLine clearGeo() {
                        geo_ = Collections.<Integer>emptyList();
                        return this;
                    }

                    /**
                     * Resets the flag value to false and clears its presence.
                     */
                    public SubwayLine clearIsCircleLine() {
                        hasIsCircleLine = false;
                        isCircleLine_ = false;
                        return this;
                    }

                    /**
                     * Restores the empty name and clears the flag.
                     */
                    public SubwayLine clearName() {
                        hasName = false;
                        name_ = "";
                        return this;
                    }

                    /**
                     * Points stations_ back at the shared empty list.
                     */
                    public SubwayLine clearStations() {
                        stations_ = Collections.<SubwayStation>emptyList();
                        return this;
                    }

                    /**
                     * Clears the required uid, so isInitialized fails until a new one is set.
                     */
                    public SubwayLine clearUid() {
                        hasUid = false;
                        uid_ = "";
                        return this;
                    }

                    @Override
                    public int getCachedSize() {
                        if (cachedSize < 0)
                            getSerializedSize();
                        return cachedSize;
                    }

                    /**
                     * Returns the empty string when absent.
                     */
                    public String getColor() {
                        return color_;
                    }

                    /**
                     * Returns null when absent.
                     */
                    public SubwayStation getEndStation() {
                        return endStation_;
                    }

                    /**
                     * Unboxes the stored Integer. The index must be below getGeoCount(), or the
                     * list throws.
                     */
                    public int getGeo(final int index) {
                        return geo_.get(index);
                    }

                    /**
                     * Returns 0 before any geo value is added.
                     */
                    public int getGeoCount() {
                        return geo_.size();
                    }

                    /**
                     * Returns the live list, so edits to the ArrayList change what is written.
                     */
                    public List<Integer> getGeoList() {
                        return geo_;
                    }

                    /**
                     * Returns false both when absent and when set to false.
                     */
                    public boolean getIsCircleLine() {
                        return isCircleLine_;
                    }

                    /**
                     * Returns the empty string when absent.
                     */
                    public String getName() {
                        return name_;
                    }

                    @Override
                    public int getSerializedSize() {
                        int size = 0;
                        if (hasUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                        {
                            // dataSize accumulates through NameUtils.addVarintSize over the
                            // values. Then 1 * count adds one tag byte per value, because tag 16
                            // is below 128 and fits in a single varint byte; three values add 3
                            // for their tags.
                            int dataSize = 0;
                            for (final Integer element : getGeoList()) {
                                dataSize = NameUtils.addVarintSize(dataSize, element);
                            }
                            size += dataSize;
                            size += 1 * getGeoList().size();
                        }
                        for (final SubwayStation element : getStationsList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(3, element);
                        }
                        if (hasEndStation())
                            size +=  CodedOutputStreamMicro.computeMessageSize(4, getEndStation());
                        if (hasName())
                            size +=  CodedOutputStreamMicro.computeStringSize(5, getName());
                        if (hasColor())
                            size +=  CodedOutputStreamMicro.computeStringSize(6, getColor());
                        if (hasIsCircleLine()) {
                            getIsCircleLine();
                            size +=  CodedOutputStreamMicro.computeBoolSize(7);
                        }
                        cachedSize = size;
                        return size;
                    }

                    /**
                     * The index must be below getStationsCount().
                     */
                    public SubwayStation getStations(final int index) {
                        return stations_.get(index);
                    }

                    /**
                     * Returns 0 before any station is added.
                     */
                    public int getStationsCount() {
                        return stations_.size();
                    }

                    /**
                     * Returns the live list, not a copy.
                     */
                    public List<SubwayStation> getStationsList() {
                        return stations_;
                    }

                    /**
                     * Returns the empty string when the uid is absent.
                     */
                    public String getUid() {
                        return uid_;
                    }

                    public boolean hasColor() {
                        return hasColor;
                    }

                    public boolean hasEndStation() {
                        return hasEndStation;
                    }

                    public boolean hasIsCircleLine() {
                        return hasIsCircleLine;
                    }

                    public boolean hasName() {
                        return hasName;
                    }

                    public boolean hasUid() {
                        return hasUid;
                    }

                    public final boolean isInitialized() {
                        // Only the uid is required. Stations and the end station are not checked,
                        // and their own checks return true.
                        if (!hasUid)
                            return false;
                        return true;
                    }

                    @Override
                    public SubwayLine mergeFrom(final CodedInputStreamMicro input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default: {
                                    if (!parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                }
                                case 10: {
                                    setUid(input.readString());
                                    break;
                                }
                                case 16: {
                                    // The unsigned value is kept in a Java int, so values of 2^31
                                    // and above appear as negatives through getGeo.
                                    addGeo(input.readUInt32());
                                    break;
                                }
                                case 26: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    addStations(value);
                                    break;
                                }
                                case 34: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    setEndStation(value);
                                    break;
                                }
                                case 42: {
                                    setName(input.readString());
                                    break;
                                }
                                case 50: {
                                    setColor(input.readString());
                                    break;
                                }
                                case 56: {
                                    setIsCircleLine(input.readBool());
                                    break;
                                }
                            }
                        }
                    }

                    /**
                     * Stores the string as given, with no null check, and marks the field present.
                     */
                    public SubwayLine setColor(final String value) {
                        hasColor = true;
                        color_ = value;
                        return this;
                    }

                    /**
                     * A null argument clears the end station; otherwise it is stored by reference.
                     */
                    public SubwayLine setEndStation(final SubwayStation value) {
                        if ((value == null)) {
                            return clearEndStation();
                        }
                        hasEndStation = true;
                        endStation_ = value;
                        return this;
                    }

                    /**
                     * Overwrites an existing position only. The index must be below getGeoCount(),
                     * and before the first addGeo the list is immutable, so the call throws.
                     */
                    public SubwayLine setGeo(final int index, final int value) {
                        geo_.set(index, value);
                        return this;
                    }

                    /**
                     * Marks the field present even for false.
                     */
                    public SubwayLine setIsCircleLine(final boolean value) {
                        hasIsCircleLine = true;
                        isCircleLine_ = value;
                        return this;
                    }

                    /**
                     * Stores the string as given and marks it present.
                     */
                    public SubwayLine setName(final String value) {
                        hasName = true;
                        name_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing station and ignores null. The index must already exist;
                     * before the first add, the call throws on the immutable list.
                     */
                    public SubwayLine setStations(final int index, final SubwayStation value) {
                        if ((value == null))
                            return this;
                        stations_.set(index, value);
                        return this;
                    }

                    /**
                     * Stores the uid as given, with no null check, and satisfies isInitialized.
                     */
                    public SubwayLine setUid(final String value) {
                        hasUid = true;
                        uid_ = value;
                        return this;
                    }

                    @Override
                    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                        if (hasUid())
                            output.writeString(1, getUid());
                        for (final Integer element : getGeoList()) {
                            output.writeUInt32Element(2, element);
                        }
                        for (final SubwayStation element : getStationsList()) {
                            output.writeMessage(3, element);
                        }
                        if (hasEndStation())
                            output.writeMessage(4, getEndStation());
                        if (hasName())
                            output.writeString(5, getName());
                        if (hasColor())
                            output.writeString(6, getColor());
                        if (hasIsCircleLine())
                            output.writeBool(7, getIsCircleLine());
                    }

                    /**
                     * Byte-array entry point through the inherited mergeFrom overload.
                     */
                    public static SubwayLine parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                        return ((SubwayLine)new SubwayLine().mergeFrom(data));
                    }

                    /**
                     * Stream entry point on a fresh instance.
                     */
                    public static SubwayLine parseFrom(final CodedInputStreamMicro input) throws IOException {
                        return (new SubwayLine().mergeFrom(input));
                    }
                }



                /**
                 * A station with eleven optional fields: uid, x, y, name, underground, transfer
                 * flag, indexAtLineGeo, repeated transfer lines, pUid, transDistance and repeated
                 * ports. Nothing is required, so isInitialized returns true.
                 */
                public final static class SubwayStation extends MessageMicro  {
                    private boolean hasUid;
                    private String uid_ = "";
                    public static final int UID_FIELD_NUMBER = 1;


                    private boolean hasX;
                    /**
                     * A double initialized from the float literal 0.0f, which widens exactly to
                     * 0.0.
                     */
                    private double x_ = 0.0f;
                    public static final int X_FIELD_NUMBER = 2;


                    private boolean hasY;
                    /**
                     * Same default rule as x: 0.0 while absent, with hasY carrying presence.
                     */
                    private double y_ = 0.0f;
                    public static final int Y_FIELD_NUMBER = 3;

                    private boolean hasName;
                    private String name_ = "";
                    public static final int NAME_FIELD_NUMBER = 4;

                    private boolean hasUnderground;
                    /**
                     * Int32 for field 5, 0 while absent.
                     */
                    private int underground_ = 0;
                    public static final int UNDERGROUND_FIELD_NUMBER = 5;

                    private boolean hasIsTransferStn;
                    private boolean isTransferStn_ = false;
                    public static final int IS_TRANSFER_STN_FIELD_NUMBER = 6;

                    private boolean hasIndexAtLineGeo;
                    /**
                     * Read with readInt32 but sized and written as uint32. For values of 0 and
                     * above, the two encodings give the same bytes.
                     */
                    private int indexAtLineGeo_ = 0;
                    public static final int INDEX_AT_LINE_GEO_FIELD_NUMBER = 7;

                    /**
                     * Repeated message list under field 8, starting as the shared immutable empty
                     * list.
                     */
                    private List<TransferLine>  transferLines_ = Collections.<TransferLine>emptyList();
                    public static final int TRANSFER_LINES_FIELD_NUMBER = 8;
                    /**
                     * Ignores null; the first add swaps in an ArrayList so later adds can mutate
                     * it.
                     */
                    public SubwayStation addTransferLines(final TransferLine value) {
                        if ((value == null))
                            return this;
                        if (transferLines_.isEmpty())
                            transferLines_ = new ArrayList<TransferLine>();
                        transferLines_.add(value);
                        return this;
                    }

                    private boolean hasPUid;
                    /**
                     * String for field 9, the empty string while absent.
                     */
                    private String pUid_ = "";
                    public static final int P_UID_FIELD_NUMBER = 9;

                    private boolean hasTransDistance;
                    /**
                     * Int32 for field 10, 0 while absent.
                     */
                    private int transDistance_ = 0;
                    public static final int TRANS_DISTANCE_FIELD_NUMBER = 10;

                    /**
                     * Repeated message list under field 11, starting as the shared immutable empty
                     * list.
                     */
                    private List<SubwayStationPort>  ports_ = Collections.<SubwayStationPort>emptyList();
                    public static final int PORTS_FIELD_NUMBER = 11;
                    /**
                     * Ignores null; otherwise appends in call order, creating the ArrayList on the
                     * first add.
                     */
                    public SubwayStation addPorts(final SubwayStationPort value) {
                        if ((value == null))
                            return this;
                        if (ports_.isEmpty())
                            ports_ = new ArrayList<SubwayStationPort>();
                        ports_.add(value);
                        return this;
                    }

                    /**
                     * -1 until the size is computed; only clear() and the constructor set it.
                     */
                    private int cachedSize = -1;

                    /**
                     * Leaves the instance in the same state as clear() would: empty lists, an
                     * empty pUid, a distance of 0 and no cached size.
                     */
                    public SubwayStation() {
                        transferLines_ = Collections.<TransferLine>emptyList();
                        pUid_ = "";
                        transDistance_ = 0;
                        ports_ = Collections.<SubwayStationPort>emptyList();
                        cachedSize = -1;
                    }

                    /**
                     * Runs all eleven field clears, then resets the cached size. The lists go back
                     * to the shared empty list instead of being emptied in place.
                     */
                    public final SubwayStation clear() {
                        clearUid();
                        clearX();
                        clearY();
                        clearName();
                        clearUnderground();
                        clearIsTransferStn();
                        clearIndexAtLineGeo();
                        clearTransferLines();
                        clearPUid();
                        clearTransDistance();
                        clearPorts();
                        cachedSize = -1;
                        return this;
                    }

                    /**
                     * Resets the value to 0 and clears the flag.
                     */
                    public SubwayStation clearIndexAtLineGeo() {
                        hasIndexAtLineGeo = false;
                        indexAtLineGeo_ = 0;
                        return this;
                    }

                    /**
                     * Resets the value to false and clears the flag.
                     */
                    public SubwayStation clearIsTransferStn() {
                        hasIsTransferStn = false;
                        isTransferStn_ = false;
                        return this;
                    }

                    /**
                     * Restores the empty name and clears the flag.
                     */
                    public SubwayStation clearName() {
                        hasName = false;
                        name_ = "";
                        return this;
                    }

                    /**
                     * Restores the empty pUid and clears the flag.
                     */
                    public SubwayStation clearPUid() {
                        hasPUid = false;
                        pUid_ = "";
                        return this;
                    }

                    /**
                     * Points ports_ back at the shared empty list.
                     */
                    public SubwayStation clearPorts() {
                        ports_ = Collections.<SubwayStationPort>emptyList();
                        return this;
                    }

                    /**
                     * Resets the value to 0 and clears the flag.
                     */
                    public SubwayStation clearTransDistance() {
                        hasTransDistance = false;
                        transDistance_ = 0;
                        return this;
                    }

                    /**
                     * Points transferLines_ back at the shared empty list.
                     */
                    public SubwayStation clearTransferLines() {
                        transferLines_ = Collections.<TransferLine>emptyList();
                        return this;
                    }

                    /**
                     * Restores the empty uid and clears the flag.
                     */
                    public SubwayStation clearUid() {
                        hasUid = false;
                        uid_ = "";
                        return this;
                    }

                    /**
                     * Resets the value to 0 and clears the flag.
                     */
                    public SubwayStation clearUnderground() {
                        hasUnderground = false;
                        underground_ = 0;
                        return this;
                    }

                    /**
                     * Resets x to zero and clears the flag.
                     */
                    public SubwayStation clearX() {
                        hasX = false;
                        x_ = 0.0f;
                        return this;
                    }

                    /**
                     * Resets y to zero and clears the flag.
                     */
                    public SubwayStation clearY() {
                        hasY = false;
                        y_ = 0.0f;
                        return this;
                    }

                    @Override
                    public int getCachedSize() {
                        if (cachedSize < 0)
                            getSerializedSize();
                        return cachedSize;
                    }

                    public int getIndexAtLineGeo() {
                        return indexAtLineGeo_;
                    }

                    public boolean getIsTransferStn() {
                        return isTransferStn_;
                    }

                    public String getName() {
                        return name_;
                    }

                    public String getPUid() {
                        return pUid_;
                    }

                    /**
                     * The index must be below getPortsCount().
                     */
                    public SubwayStationPort getPorts(final int index) {
                        return ports_.get(index);
                    }

                    public int getPortsCount() {
                        return ports_.size();
                    }

                    /**
                     * Returns the live list, not a copy.
                     */
                    public List<SubwayStationPort> getPortsList() {
                        return ports_;
                    }

                    @Override
                    public int getSerializedSize() {
                        int size = 0;
                        if (hasUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                        if (hasX()) {
                            getX();
                            size +=  CodedOutputStreamMicro.computeDoubleSize(2);
                        }
                        if (hasY()) {
                            getY();
                            size +=  CodedOutputStreamMicro.computeDoubleSize(3);
                        }
                        if (hasName())
                            size +=  CodedOutputStreamMicro.computeStringSize(4, getName());
                        if (hasUnderground())
                            size +=  CodedOutputStreamMicro.computeInt32Size(5, getUnderground());
                        if (hasIsTransferStn()) {
                            getIsTransferStn();
                            size +=  CodedOutputStreamMicro.computeBoolSize(6);
                        }
                        // Sized as uint32 to match writeUInt32 in writeTo; the two calls must
                        // change together.
                        if (hasIndexAtLineGeo())
                            size +=  CodedOutputStreamMicro.computeUInt32Size(7, getIndexAtLineGeo());
                        for (final TransferLine element : getTransferLinesList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(8, element);
                        }
                        if (hasPUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(9, getPUid());
                        if (hasTransDistance())
                            size +=  CodedOutputStreamMicro.computeInt32Size(10, getTransDistance());
                        for (final SubwayStationPort element : getPortsList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(11, element);
                        }
                        cachedSize = size;
                        return size;
                    }

                    public int getTransDistance() {
                        return transDistance_;
                    }

                    /**
                     * The index must be below getTransferLinesCount().
                     */
                    public TransferLine getTransferLines(final int index) {
                        return transferLines_.get(index);
                    }

                    public int getTransferLinesCount() {
                        return transferLines_.size();
                    }

                    /**
                     * Returns the live list, not a copy.
                     */
                    public List<TransferLine> getTransferLinesList() {
                        return transferLines_;
                    }

                    public String getUid() {
                        return uid_;
                    }

                    public int getUnderground() {
                        return underground_;
                    }

                    /**
                     * Returns 0.0 when absent; hasX tells the two apart.
                     */
                    public double getX() {
                        return x_;
                    }

                    public double getY() {
                        return y_;
                    }

                    public boolean hasIndexAtLineGeo() {
                        return hasIndexAtLineGeo;
                    }

                    public boolean hasIsTransferStn() {
                        return hasIsTransferStn;
                    }

                    public boolean hasName() {
                        return hasName;
                    }

                    public boolean hasPUid() {
                        return hasPUid;
                    }

                    public boolean hasTransDistance() {
                        return hasTransDistance;
                    }

                    public boolean hasUid() {
                        return hasUid;
                    }

                    public boolean hasUnderground() {
                        return hasUnderground;
                    }

                    public boolean hasX() {
                        return hasX;
                    }

                    public boolean hasY() {
                        return hasY;
                    }

                    public final boolean isInitialized() {
                        // No field is required, so this returns true regardless of content.
                        return true;
                    }

                    @Override
                    public SubwayStation mergeFrom(final CodedInputStreamMicro input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default: {
                                    if (!parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                }
                                case 10: {
                                    setUid(input.readString());
                                    break;
                                }
                                case 17: {
                                    setX(input.readDouble());
                                    break;
                                }
                                case 25: {
                                    setY(input.readDouble());
                                    break;
                                }
                                case 34: {
                                    setName(input.readString());
                                    break;
                                }
                                case 40: {
                                    setUnderground(input.readInt32());
                                    break;
                                }
                                case 48: {
                                    setIsTransferStn(input.readBool());
                                    break;
                                }
                                case 56: {
                                    setIndexAtLineGeo(input.readInt32());
                                    break;
                                }
                                case 66: {
                                    final TransferLine value = new TransferLine();
                                    input.readMessage(value);
                                    addTransferLines(value);
                                    break;
                                }
                                case 74: {
                                    setPUid(input.readString());
                                    break;
                                }
                                case 80: {
                                    setTransDistance(input.readInt32());
                                    break;
                                }
                                case 90: {
                                    final SubwayStationPort value = new SubwayStationPort();
                                    input.readMessage(value);
                                    addPorts(value);
                                    break;
                                }
                            }
                        }
                    }

                    public SubwayStation setIndexAtLineGeo(final int value) {
                        hasIndexAtLineGeo = true;
                        indexAtLineGeo_ = value;
                        return this;
                    }

                    public SubwayStation setIsTransferStn(final boolean value) {
                        hasIsTransferStn = true;
                        isTransferStn_ = value;
                        return this;
                    }

                    public SubwayStation setName(final String value) {
                        hasName = true;
                        name_ = value;
                        return this;
                    }

                    public SubwayStation setPUid(final String value) {
                        hasPUid = true;
                        pUid_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing port and ignores null. The index must already exist;
                     * before the first addPorts, the call throws on the immutable list.
                     */
                    public SubwayStation setPorts(final int index, final SubwayStationPort value) {
                        if ((value == null))
                            return this;
                        ports_.set(index, value);
                        return this;
                    }

                    public SubwayStation setTransDistance(final int value) {
                        hasTransDistance = true;
                        transDistance_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing transfer line and ignores null. The index rule is the
                     * same as for setPorts.
                     */
                    public SubwayStation setTransferLines(final int index, final TransferLine value) {
                        if ((value == null))
                            return this;
                        transferLines_.set(index, value);
                        return this;
                    }

                    public SubwayStation setUid(final String value) {
                        hasUid = true;
                        uid_ = value;
                        return this;
                    }

                    public SubwayStation setUnderground(final int value) {
                        hasUnderground = true;
                        underground_ = value;
                        return this;
                    }

                    /**
                     * Stores any double and marks field 2 present.
                     */
                    public SubwayStation setX(final double value) {
                        hasX = true;
                        x_ = value;
                        return this;
                    }

                    public SubwayStation setY(final double value) {
                        hasY = true;
                        y_ = value;
                        return this;
                    }

                    @Override
                    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                        if (hasUid())
                            output.writeString(1, getUid());
                        if (hasX())
                            output.writeDouble(2, getX());
                        if (hasY())
                            output.writeDouble(3, getY());
                        if (hasName())
                            output.writeString(4, getName());
                        if (hasUnderground())
                            output.writeInt32(5, getUnderground());
                        if (hasIsTransferStn())
                            output.writeBool(6, getIsTransferStn());
                        if (hasIndexAtLineGeo())
                            output.writeUInt32(7, getIndexAtLineGeo());
                        for (final TransferLine element : getTransferLinesList()) {
                            output.writeMessage(8, element);
                        }
                        if (hasPUid())
                            output.writeString(9, getPUid());
                        if (hasTransDistance())
                            output.writeInt32(10, getTransDistance());
                        for (final SubwayStationPort element : getPortsList()) {
                            output.writeMessage(11, element);
                        }
                    }

                    /**
                     * Byte-array entry point through the inherited mergeFrom overload.
                     */
                    public static SubwayStation parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                        return ((SubwayStation)new SubwayStation().mergeFrom(data));
                    }

                    /**
                     * Stream entry point on a fresh instance.
                     */
                    public static SubwayStation parseFrom(final CodedInputStreamMicro input) throws IOException {
                        return (new SubwayStation().mergeFrom(input));
                    }

                    /**
                     * A station port with uid, x, y, name and alias, all optional, so
                     * isInitialized returns true.
                     */
                    public final static class SubwayStationPort extends MessageMicro  {
                        private boolean hasUid;
                        private String uid_ = "";
                        public static final int UID_FIELD_NUMBER = 1;

                        private boolean hasX;
                        /**
                         * A double defaulting to 0.0; presence is carried by hasX.
                         */
                        private double x_ = 0.0f;
                        public static final int X_FIELD_NUMBER = 2;

                        private boolean hasY;
                        private double y_ = 0.0f;
                        public static final int Y_FIELD_NUMBER = 3;

                        private boolean hasName;
                        private String name_ = "";
                        public static final int NAME_FIELD_NUMBER = 4;

                        private boolean hasAlias;
                        /**
                         * Alias text for field 5, the empty string while absent.
                         */
                        private String alias_ = "";
                        public static final int ALIAS_FIELD_NUMBER = 5;

                        /**
                         * -1 until the size is computed; only clear() resets it.
                         */
                        private int cachedSize = -1;

                        /**
                         * Clears all five fields and the cached size.
                         */
                        public final SubwayStationPort clear() {
                            clearUid();
                            clearX();
                            clearY();
                            clearName();
                            clearAlias();
                            cachedSize = -1;
                            return this;
                        }

                        public SubwayStationPort clearAlias() {
                            hasAlias = false;
                            alias_ = "";
                            return this;
                        }

                        public SubwayStationPort clearName() {
                            hasName = false;
                            name_ = "";
                            return this;
                        }

                        public SubwayStationPort clearUid() {
                            hasUid = false;
                            uid_ = "";
                            return this;
                        }

                        public SubwayStationPort clearX() {
                            hasX = false;
                            x_ = 0.0f;
                            return this;
                        }

                        public SubwayStationPort clearY() {
                            hasY = false;
                            y_ = 0.0f;
                            return this;
                        }

                        public String getAlias() {
                            return alias_;
                        }

                        @Override
                        public int getCachedSize() {
                            if (cachedSize < 0)
                                getSerializedSize();
                            return cachedSize;
                        }

                        public String getName() {
                            return name_;
                        }

                        @Override
                        public int getSerializedSize() {
                            int size = 0;
                            if (hasUid())
                                size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                            if (hasX()) {
                                getX();
                                size +=  CodedOutputStreamMicro.computeDoubleSize(2);
                            }
                            if (hasY()) {
                                getY();
                                size +=  CodedOutputStreamMicro.computeDoubleSize(3);
                            }
                            if (hasName())
                                size +=  CodedOutputStreamMicro.computeStringSize(4, getName());
                            if (hasAlias())
                                size +=  CodedOutputStreamMicro.computeStringSize(5, getAlias());
                            cachedSize = size;
                            return size;
                        }

                        public String getUid() {
                            return uid_;
                        }

                        public double getX() {
                            return x_;
                        }

                        public double getY() {
                            return y_;
                        }

                        public boolean hasAlias() {
                            return hasAlias;
                        }

                        public boolean hasName() {
                            return hasName;
                        }

                        public boolean hasUid() {
                            return hasUid;
                        }

                        public boolean hasX() {
                            return hasX;
                        }

                        public boolean hasY() {
                            return hasY;
                        }

                        public final boolean isInitialized() {
                            // No required fields, so this returns true regardless of content.
                            return true;
                        }

                        @Override
                        public SubwayStationPort mergeFrom(final CodedInputStreamMicro input) throws IOException {
                            while (true) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        return this;
                                    default: {
                                        if (!parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        setUid(input.readString());
                                        break;
                                    }
                                    case 17: {
                                        setX(input.readDouble());
                                        break;
                                    }
                                    case 25: {
                                        setY(input.readDouble());
                                        break;
                                    }
                                    case 34: {
                                        setName(input.readString());
                                        break;
                                    }
                                    case 42: {
                                        setAlias(input.readString());
                                        break;
                                    }
                                }
                            }
                        }

                        /**
                         * Stores the string as given, with no null check, and marks it present.
                         */
                        public SubwayStationPort setAlias(final String value) {
                            hasAlias = true;
                            alias_ = value;
                            return this;
                        }

                        public SubwayStationPort setName(final String value) {
                            hasName = true;
                            name_ = value;
                            return this;
                        }

                        public SubwayStationPort setUid(final String value) {
                            hasUid = true;
                            uid_ = value;
                            return this;
                        }

                        /**
                         * Stores any double and marks it present.
                         */
                        public SubwayStationPort setX(final double value) {
                            hasX = true;
                            x_ = value;
                            return this;
                        }

                        public SubwayStationPort setY(final double value) {
                            hasY = true;
                            y_ = value;
                            return this;
                        }

                        @Override
                        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                            if (hasUid())
                                output.writeString(1, getUid());
                            if (hasX())
                                output.writeDouble(2, getX());
                            if (hasY())
                                output.writeDouble(3, getY());
                            if (hasName())
                                output.writeString(4, getName());
                            if (hasAlias())
                                output.writeString(5, getAlias());
                        }

                        /**
                         * Byte-array entry point through the inherited mergeFrom overload.
                         */
                        public static SubwayStationPort parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                            return ((SubwayStationPort)new SubwayStationPort().mergeFrom(data));
                        }

                        /**
                         * Stream entry point on a fresh instance.
                         */
                        public static SubwayStationPort parseFrom(final CodedInputStreamMicro input) throws IOException {
                            return (new SubwayStationPort().mergeFrom(input));
                        }
                    }


                    /**
                     * A transfer line with an optional name (field 1) and color (field 2), both
                     * strings.
                     */
                    public final static class TransferLine extends MessageMicro  {
                        private boolean hasName;
                        private String name_ = "";
                        public static final int NAME_FIELD_NUMBER = 1;

                        private boolean hasColor;
                        private String color_ = "";
                        public static final int COLOR_FIELD_NUMBER = 2;

                        /**
                         * -1 until the size is computed; only clear() resets it.
                         */
                        private int cachedSize = -1;

                        /**
                         * Clears both strings and the cached size.
                         */
                        public final TransferLine clear() {
                            clearName();
                            clearColor();
                            cachedSize = -1;
                            return this;
                        }

                        public TransferLine clearColor() {
                            hasColor = false;
                            color_ = "";
                            return this;
                        }

                        public TransferLine clearName() {
                            hasName = false;
                            name_ = "";
                            return this;
                        }

                        @Override
                        public int getCachedSize() {
                            if (cachedSize < 0)
                                getSerializedSize();
                            return cachedSize;
                        }

                        public String getColor() {
                            return color_;
                        }

                        public String getName() {
                            return name_;
                        }

                        @Override
                        public int getSerializedSize() {
                            int size = 0;
                            if (hasName())
                                size +=  CodedOutputStreamMicro.computeStringSize(1, getName());
                            if (hasColor())
                                size +=  CodedOutputStreamMicro.computeStringSize(2, getColor());
                            cachedSize = size;
                            return size;
                        }

                        public boolean hasColor() {
                            return hasColor;
                        }

                        public boolean hasName() {
                            return hasName;
                        }

                        public final boolean isInitialized() {
                            // Both fields are optional, so this returns true.
                            return true;
                        }

                        @Override
                        public TransferLine mergeFrom(final CodedInputStreamMicro input) throws IOException {
                            while (true) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        return this;
                                    default: {
                                        if (!parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        setName(input.readString());
                                        break;
                                    }
                                    case 18: {
                                        setColor(input.readString());
                                        break;
                                    }
                                }
                            }
                        }

                        /**
                         * Stores the color as given and marks it present.
                         */
                        public TransferLine setColor(final String value) {
                            hasColor = true;
                            color_ = value;
                            return this;
                        }

                        public TransferLine setName(final String value) {
                            hasName = true;
                            name_ = value;
                            return this;
                        }

                        @Override
                        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                            if (hasName())
                                output.writeString(1, getName());
                            if (hasColor())
                                output.writeString(2, getColor());
                        }

                        /**
                         * Byte-array entry point through the inherited mergeFrom overload.
                         */
                        public static TransferLine parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                            return ((TransferLine)new TransferLine().mergeFrom(data));
                        }

                        /**
                         * Stream entry point on a fresh instance.
                         */
                        public static TransferLine parseFrom(final CodedInputStreamMicro input) throws IOException {
                            return (new TransferLine().mergeFrom(input));
                        }
                    }

                }
            }



            /**
             * Subway sub-result with an int32 code (field 1) and the line (field 2). It also has
             * the previous and next stations (fields 3 and 4) and a float direction confidence
             * (field 5). Its SubwayLine and SubwayStation are the classes nested here, separate
             * Java types from the bus branch's copies, so instances cannot be passed between the
             * branches.
             */
            public final static class SubwayRecognitionResult extends MessageMicro  {
                /**
                 * Needed because the default 0 equals kSubwayRecognitionCodeUnknown.
                 */
                private boolean hasCode;
                /**
                 * Int32 code. The five kSubwayRecognitionCode constants name its known values, but
                 * any int is accepted.
                 */
                private int code_ = 0;
                public static final int CODE_FIELD_NUMBER = 1;
                public final static int kSubwayRecognitionCodeUnknown = 0;
                public final static int kSubwayRecognitionCodeWithDirection = 1;
                public final static int kSubwayRecognitionCodeWithoutDirection = 2;
                public final static int kSubwayRecognitionCodeFarFromSubway = 3;
                public final static int kSubwayRecognitionCodeWithoutDirectionButInMotion = 4;

                /**
                 * Presence flag for the line; isInitialized checks the line only when this is set.
                 */
                private boolean hasLine;
                private SubwayLine line_ = null;
                public static final int LINE_FIELD_NUMBER = 2;

                private boolean hasPreStation;
                private SubwayStation preStation_ = null;
                public static final int PRE_STATION_FIELD_NUMBER = 3;

                private boolean hasNextStation;
                private SubwayStation nextStation_ = null;
                public static final int NEXT_STATION_FIELD_NUMBER = 4;

                private boolean hasDirectionConfidence;
                /**
                 * Float for field 5, a constant 5 bytes with its tag when present.
                 */
                private float directionConfidence_ = 0.0f;
                public static final int DIRECTION_CONFIDENCE_FIELD_NUMBER = 5;

                /**
                 * -1 until the size is computed; setters leave it alone.
                 */
                private int cachedSize = -1;

                /**
                 * Clears all five fields and the cached size. The line and station objects are
                 * dropped, not emptied.
                 */
                public final SubwayRecognitionResult clear() {
                    clearCode();
                    clearLine();
                    clearPreStation();
                    clearNextStation();
                    clearDirectionConfidence();
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Resets the code to 0 (kSubwayRecognitionCodeUnknown) and clears the flag.
                 */
                public SubwayRecognitionResult clearCode() {
                    hasCode = false;
                    code_ = 0;
                    return this;
                }

                /**
                 * Restores 0.0f and clears the flag.
                 */
                public SubwayRecognitionResult clearDirectionConfidence() {
                    hasDirectionConfidence = false;
                    directionConfidence_ = 0.0f;
                    return this;
                }

                /**
                 * Drops the line and its flag, which removes the uid requirement from
                 * isInitialized.
                 */
                public SubwayRecognitionResult clearLine() {
                    hasLine = false;
                    line_ = null;
                    return this;
                }

                /**
                 * Drops the next station and its flag.
                 */
                public SubwayRecognitionResult clearNextStation() {
                    hasNextStation = false;
                    nextStation_ = null;
                    return this;
                }

                /**
                 * Drops the previous station and its flag.
                 */
                public SubwayRecognitionResult clearPreStation() {
                    hasPreStation = false;
                    preStation_ = null;
                    return this;
                }

                @Override
                public int getCachedSize() {
                    if (cachedSize < 0)
                        getSerializedSize();
                    return cachedSize;
                }

                /**
                 * Returns 0 when the code is absent.
                 */
                public int getCode() {
                    return code_;
                }

                public float getDirectionConfidence() {
                    return directionConfidence_;
                }

                /**
                 * Returns null when absent.
                 */
                public SubwayLine getLine() {
                    return line_;
                }

                public SubwayStation getNextStation() {
                    return nextStation_;
                }

                public SubwayStation getPreStation() {
                    return preStation_;
                }

                @Override
                public int getSerializedSize() {
                    int size = 0;
                    if (hasCode())
                        size +=  CodedOutputStreamMicro.computeInt32Size(1, getCode());
                    if (hasLine())
                        size +=  CodedOutputStreamMicro.computeMessageSize(2, getLine());
                    if (hasPreStation())
                        size +=  CodedOutputStreamMicro.computeMessageSize(3, getPreStation());
                    if (hasNextStation())
                        size +=  CodedOutputStreamMicro.computeMessageSize(4, getNextStation());
                    if (hasDirectionConfidence()) {
                        getDirectionConfidence();
                        size +=  CodedOutputStreamMicro.computeFloatSize(5);
                    }
                    cachedSize = size;
                    return size;
                }

                public boolean hasCode() {
                    return hasCode;
                }

                public boolean hasDirectionConfidence() {
                    return hasDirectionConfidence;
                }

                public boolean hasLine() {
                    return hasLine;
                }

                public boolean hasNextStation() {
                    return hasNextStation;
                }

                public boolean hasPreStation() {
                    return hasPreStation;
                }

                public final boolean isInitialized() {
                    // Checks the line only when present, which requires its uid. The code and
                    // stations impose nothing.
                    if (hasLine() && !getLine().isInitialized())
                        return false;
                    return true;
                }

                @Override
                public SubwayRecognitionResult mergeFrom(final CodedInputStreamMicro input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 8: {
                                setCode(input.readInt32());
                                break;
                            }
                            case 18: {
                                final SubwayLine value = new SubwayLine();
                                input.readMessage(value);
                                setLine(value);
                                break;
                            }
                            case 26: {
                                final SubwayStation value = new SubwayStation();
                                input.readMessage(value);
                                setPreStation(value);
                                break;
                            }
                            case 34: {
                                final SubwayStation value = new SubwayStation();
                                input.readMessage(value);
                                setNextStation(value);
                                break;
                            }
                            case 45: {
                                setDirectionConfidence(input.readFloat());
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stores any int and marks the code present.
                 */
                public SubwayRecognitionResult setCode(final int value) {
                    hasCode = true;
                    code_ = value;
                    return this;
                }

                /**
                 * Stores any float and marks field 5 present.
                 */
                public SubwayRecognitionResult setDirectionConfidence(final float value) {
                    hasDirectionConfidence = true;
                    directionConfidence_ = value;
                    return this;
                }

                /**
                 * A null argument clears the line; otherwise it is stored by reference.
                 */
                public SubwayRecognitionResult setLine(final SubwayLine value) {
                    if ((value == null)) {
                        return clearLine();
                    }
                    hasLine = true;
                    line_ = value;
                    return this;
                }

                /**
                 * A null argument clears the next station; otherwise it is stored by reference.
                 */
                public SubwayRecognitionResult setNextStation(final SubwayStation value) {
                    if ((value == null)) {
                        return clearNextStation();
                    }
                    hasNextStation = true;
                    nextStation_ = value;
                    return this;
                }

                /**
                 * A null argument clears the previous station; otherwise it is stored by
                 * reference.
                 */
                public SubwayRecognitionResult setPreStation(final SubwayStation value) {
                    if ((value == null)) {
                        return clearPreStation();
                    }
                    hasPreStation = true;
                    preStation_ = value;
                    return this;
                }

                @Override
                public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                    if (hasCode())
                        output.writeInt32(1, getCode());
                    if (hasLine())
                        output.writeMessage(2, getLine());
                    if (hasPreStation())
                        output.writeMessage(3, getPreStation());
                    if (hasNextStation())
                        output.writeMessage(4, getNextStation());
                    if (hasDirectionConfidence())
                        output.writeFloat(getDirectionConfidence(), 5);
                }

                /**
                 * Byte-array entry point through the inherited mergeFrom overload.
                 */
                public static SubwayRecognitionResult parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                    return ((SubwayRecognitionResult)new SubwayRecognitionResult().mergeFrom(data));
                }

                /**
                 * Stream entry point on a fresh instance.
                 */
                public static SubwayRecognitionResult parseFrom(final CodedInputStreamMicro input) throws IOException {
                    return (new SubwayRecognitionResult().mergeFrom(input));
                }

                /**
                 * Line class for the subway branch, with the same seven fields and tags as the
                 * SubwayLine under BusRecognitionResult. Keeping the two in step keeps both
                 * branches encoding lines alike.
                 */
                public final static class SubwayLine extends MessageMicro  {
                    /**
                     * isInitialized reads this flag directly, so a line without a uid makes the
                     * enclosing SubwayRecognitionResult incomplete.
                     */
                    private boolean hasUid;
                    private String uid_ = "";
                    public static final int UID_FIELD_NUMBER = 1;

                    /**
                     * Unpacked repeated uint32 list, one tag 16 per value. Starts as the shared
                     * immutable empty list.
                     */
                    private List<Integer>  geo_ = Collections.<Integer>emptyList();
                    public static final int GEO_FIELD_NUMBER = 2;
                    /**
                     * Boxes the value. The first call swaps in an ArrayList, since the shared
                     * empty list cannot be added to.
                     */
                    public SubwayLine addGeo(final int value) {
                        if (geo_.isEmpty())
                            geo_ = new ArrayList<Integer>();
                        geo_.add(value);
                        return this;
                    }

                    /**
                     * Shared immutable empty list until the first addStations.
                     */
                    private List<SubwayStation>  stations_ = Collections.<SubwayStation>emptyList();
                    public static final int STATIONS_FIELD_NUMBER = 3;
                    /**
                     * Ignores null and appends in call order.
                     */
                    public SubwayLine addStations(final SubwayStation value) {
                        if ((value == null))
                            return this;
                        if (stations_.isEmpty())
                            stations_ = new ArrayList<SubwayStation>();
                        stations_.add(value);
                        return this;
                    }

                    private boolean hasEndStation;
                    /**
                     * End station, null while absent.
                     */
                    private SubwayStation endStation_ = null;
                    public static final int END_STATION_FIELD_NUMBER = 4;

                    private boolean hasName;
                    private String name_ = "";
                    public static final int NAME_FIELD_NUMBER = 5;

                    private boolean hasColor;
                    /**
                     * Color text kept as received.
                     */
                    private String color_ = "";
                    public static final int COLOR_FIELD_NUMBER = 6;

                    private boolean hasIsCircleLine;
                    /**
                     * Written only when its flag is set, so an explicit false is still encoded.
                     */
                    private boolean isCircleLine_ = false;
                    public static final int IS_CIRCLE_LINE_FIELD_NUMBER = 7;

                    /**
                     * -1 until the size is computed; only clear() resets it.
                     */
                    private int cachedSize = -1;

                    /**
                     * Resets all seven fields and the cached size. Lists handed out earlier keep
                     * their old contents, because new empty lists are assigned rather than the old
                     * ones emptied.
                     */
                    public final SubwayLine clear() {
                        clearUid();
                        clearGeo();
                        clearStations();
                        clearEndStation();
                        clearName();
                        clearColor();
                        clearIsCircleLine();
                        cachedSize = -1;
                        return this;
                    }

                    public SubwayLine clearColor() {
                        hasColor = false;
                        color_ = "";
                        return this;
                    }

                    public SubwayLine clearEndStation() {
                        hasEndStation = false;
                        endStation_ = null;
                        return this;
                    }

                    /**
                     * Reassigns the shared empty list instead of clearing the ArrayList in place.
                     */
                    public SubwayLine clearGeo() {
                        geo_ = Collections.<Integer>emptyList();
                        return this;
                    }

                    public SubwayLine clearIsCircleLine() {
                        hasIsCircleLine = false;
                        isCircleLine_ = false;
                        return this;
                    }

                    public SubwayLine clearName() {
                        hasName = false;
                        name_ = "";
                        return this;
                    }

                    /**
                     * Reassigns the shared empty list for the stations.
                     */
                    public SubwayLine clearStations() {
                        stations_ = Collections.<SubwayStation>emptyList();
                        return this;
                    }

                    /**
                     * Clears the required uid, so isInitialized fails until a new uid is set.
                     */
                    public SubwayLine clearUid() {
                        hasUid = false;
                        uid_ = "";
                        return this;
                    }

                    @Override
                    public int getCachedSize() {
                        if (cachedSize < 0)
                            getSerializedSize();
                        return cachedSize;
                    }

                    public String getColor() {
                        return color_;
                    }

                    public SubwayStation getEndStation() {
                        return endStation_;
                    }

                    /**
                     * Unboxes the stored value; the index must be below getGeoCount().
                     */
                    public int getGeo(final int index) {
                        return geo_.get(index);
                    }

                    public int getGeoCount() {
                        return geo_.size();
                    }

                    /**
                     * Returns the live list rather than a copy.
                     */
                    public List<Integer> getGeoList() {
                        return geo_;
                    }

                    public boolean getIsCircleLine() {
                        return isCircleLine_;
                    }

                    public String getName() {
                        return name_;
                    }

                    @Override
                    public int getSerializedSize() {
                        int size = 0;
                        if (hasUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                        {
                            // Varint sizes come from NameUtils.addVarintSize, and one tag byte per
                            // value is added on top. Tag 16 takes a single byte, so five geo
                            // values add 5 tag bytes.
                            int dataSize = 0;
                            for (final Integer element : getGeoList()) {
                                dataSize = NameUtils.addVarintSize(dataSize, element);
                            }
                            size += dataSize;
                            size += 1 * getGeoList().size();
                        }
                        for (final SubwayStation element : getStationsList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(3, element);
                        }
                        if (hasEndStation())
                            size +=  CodedOutputStreamMicro.computeMessageSize(4, getEndStation());
                        if (hasName())
                            size +=  CodedOutputStreamMicro.computeStringSize(5, getName());
                        if (hasColor())
                            size +=  CodedOutputStreamMicro.computeStringSize(6, getColor());
                        if (hasIsCircleLine()) {
                            getIsCircleLine();
                            size +=  CodedOutputStreamMicro.computeBoolSize(7);
                        }
                        cachedSize = size;
                        return size;
                    }

                    /**
                     * The index must be below getStationsCount().
                     */
                    public SubwayStation getStations(final int index) {
                        return stations_.get(index);
                    }

                    public int getStationsCount() {
                        return stations_.size();
                    }

                    /**
                     * Returns the live list rather than a copy.
                     */
                    public List<SubwayStation> getStationsList() {
                        return stations_;
                    }

                    public String getUid() {
                        return uid_;
                    }

                    public boolean hasColor() {
                        return hasColor;
                    }

                    public boolean hasEndStation() {
                        return hasEndStation;
                    }

                    public boolean hasIsCircleLine() {
                        return hasIsCircleLine;
                    }

                    public boolean hasName() {
                        return hasName;
                    }

                    public boolean hasUid() {
                        return hasUid;
                    }

                    public final boolean isInitialized() {
                        // The uid is the only requirement; stations are not checked.
                        if (!hasUid)
                            return false;
                        return true;
                    }

                    @Override
                    public SubwayLine mergeFrom(final CodedInputStreamMicro input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default: {
                                    if (!parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                }
                                case 10: {
                                    setUid(input.readString());
                                    break;
                                }
                                case 16: {
                                    // Unsigned values of 2^31 or more land in the int as
                                    // negatives.
                                    addGeo(input.readUInt32());
                                    break;
                                }
                                case 26: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    addStations(value);
                                    break;
                                }
                                case 34: {
                                    final SubwayStation value = new SubwayStation();
                                    input.readMessage(value);
                                    setEndStation(value);
                                    break;
                                }
                                case 42: {
                                    setName(input.readString());
                                    break;
                                }
                                case 50: {
                                    setColor(input.readString());
                                    break;
                                }
                                case 56: {
                                    setIsCircleLine(input.readBool());
                                    break;
                                }
                            }
                        }
                    }

                    /**
                     * Stores the color as given, with no null check.
                     */
                    public SubwayLine setColor(final String value) {
                        hasColor = true;
                        color_ = value;
                        return this;
                    }

                    /**
                     * A null argument clears the end station; otherwise it is stored by reference.
                     */
                    public SubwayLine setEndStation(final SubwayStation value) {
                        if ((value == null)) {
                            return clearEndStation();
                        }
                        hasEndStation = true;
                        endStation_ = value;
                        return this;
                    }

                    /**
                     * Overwrites an existing geo value; the index must exist, and before the first
                     * addGeo the immutable list throws.
                     */
                    public SubwayLine setGeo(final int index, final int value) {
                        geo_.set(index, value);
                        return this;
                    }

                    public SubwayLine setIsCircleLine(final boolean value) {
                        hasIsCircleLine = true;
                        isCircleLine_ = value;
                        return this;
                    }

                    public SubwayLine setName(final String value) {
                        hasName = true;
                        name_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing station and ignores null; the index must already exist.
                     */
                    public SubwayLine setStations(final int index, final SubwayStation value) {
                        if ((value == null))
                            return this;
                        stations_.set(index, value);
                        return this;
                    }

                    /**
                     * Stores the uid as given and satisfies isInitialized.
                     */
                    public SubwayLine setUid(final String value) {
                        hasUid = true;
                        uid_ = value;
                        return this;
                    }

                    @Override
                    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                        if (hasUid())
                            output.writeString(1, getUid());
                        for (final Integer element : getGeoList()) {
                            output.writeUInt32Element(2, element);
                        }
                        for (final SubwayStation element : getStationsList()) {
                            output.writeMessage(3, element);
                        }
                        if (hasEndStation())
                            output.writeMessage(4, getEndStation());
                        if (hasName())
                            output.writeString(5, getName());
                        if (hasColor())
                            output.writeString(6, getColor());
                        if (hasIsCircleLine())
                            output.writeBool(7, getIsCircleLine());
                    }

                    /**
                     * Byte-array entry point through the inherited mergeFrom overload.
                     */
                    public static SubwayLine parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                        return ((SubwayLine)new SubwayLine().mergeFrom(data));
                    }

                    /**
                     * Stream entry point on a fresh instance.
                     */
                    public static SubwayLine parseFrom(final CodedInputStreamMicro input) throws IOException {
                        return (new SubwayLine().mergeFrom(input));
                    }
                }

                /**
                 * Station class for the subway branch, with the same eleven optional fields and
                 * tags as the bus-branch station. Nothing is required.
                 */
                public final static class SubwayStation extends MessageMicro  {
                    private boolean hasUid;
                    private String uid_ = "";
                    public static final int UID_FIELD_NUMBER = 1;

                    private boolean hasX;
                    /**
                     * A double initialized from 0.0f, which widens exactly to 0.0.
                     */
                    private double x_ = 0.0f;
                    public static final int X_FIELD_NUMBER = 2;

                    private boolean hasY;
                    private double y_ = 0.0f;
                    public static final int Y_FIELD_NUMBER = 3;

                    private boolean hasName;
                    private String name_ = "";
                    public static final int NAME_FIELD_NUMBER = 4;

                    private boolean hasUnderground;
                    private int underground_ = 0;
                    public static final int UNDERGROUND_FIELD_NUMBER = 5;

                    private boolean hasIsTransferStn;
                    private boolean isTransferStn_ = false;
                    public static final int IS_TRANSFER_STN_FIELD_NUMBER = 6;

                    private boolean hasIndexAtLineGeo;
                    /**
                     * Parsed with readInt32 but sized and written as uint32. The bytes agree for
                     * non-negative values.
                     */
                    private int indexAtLineGeo_ = 0;
                    public static final int INDEX_AT_LINE_GEO_FIELD_NUMBER = 7;

                    /**
                     * Shared immutable empty list until the first addTransferLines.
                     */
                    private List<TransferLine>  transferLines_ = Collections.<TransferLine>emptyList();
                    public static final int TRANSFER_LINES_FIELD_NUMBER = 8;
                    /**
                     * Ignores null; the first add creates the ArrayList.
                     */
                    public SubwayStation addTransferLines(final TransferLine value) {
                        if ((value == null))
                            return this;
                        if (transferLines_.isEmpty())
                            transferLines_ = new ArrayList<TransferLine>();
                        transferLines_.add(value);
                        return this;
                    }

                    private boolean hasPUid;
                    private String pUid_ = "";
                    public static final int P_UID_FIELD_NUMBER = 9;

                    private boolean hasTransDistance;
                    private int transDistance_ = 0;
                    public static final int TRANS_DISTANCE_FIELD_NUMBER = 10;

                    /**
                     * Shared immutable empty list until the first addPorts.
                     */
                    private List<SubwayStationPort>  ports_ = Collections.<SubwayStationPort>emptyList();
                    public static final int PORTS_FIELD_NUMBER = 11;
                    /**
                     * Ignores null and appends in call order.
                     */
                    public SubwayStation addPorts(final SubwayStationPort value) {
                        if ((value == null))
                            return this;
                        if (ports_.isEmpty())
                            ports_ = new ArrayList<SubwayStationPort>();
                        ports_.add(value);
                        return this;
                    }

                    /**
                     * Declared without an initializer, so it holds 0 until the constructor sets it
                     * to -1. getCachedSize relies on the negative value to trigger the first
                     * computation; a new constructor that skipped this would make getCachedSize
                     * report 0 without computing.
                     */
                    private int cachedSize;

                    /**
                     * Sets cachedSize to -1 and restates the list and scalar defaults, leaving the
                     * instance in the same state clear() produces.
                     */
                    public SubwayStation() {
                        transferLines_ = Collections.<TransferLine>emptyList();
                        pUid_ = "";
                        transDistance_ = 0;
                        ports_ = Collections.<SubwayStationPort>emptyList();
                        cachedSize = -1;
                    }

                    /**
                     * Runs all eleven field clears and resets the cached size to -1.
                     */
                    public final SubwayStation clear() {
                        clearUid();
                        clearX();
                        clearY();
                        clearName();
                        clearUnderground();
                        clearIsTransferStn();
                        clearIndexAtLineGeo();
                        clearTransferLines();
                        clearPUid();
                        clearTransDistance();
                        clearPorts();
                        cachedSize = -1;
                        return this;
                    }

                    /**
                     * Resets the value to 0 and clears the flag.
                     */
                    public SubwayStation clearIndexAtLineGeo() {
                        hasIndexAtLineGeo = false;
                        indexAtLineGeo_ = 0;
                        return this;
                    }

                    public SubwayStation clearIsTransferStn() {
                        hasIsTransferStn = false;
                        isTransferStn_ = false;
                        return this;
                    }

                    public SubwayStation clearName() {
                        hasName = false;
                        name_ = "";
                        return this;
                    }

                    public SubwayStation clearPUid() {
                        hasPUid = false;
                        pUid_ = "";
                        return this;
                    }

                    /**
                     * Reassigns the shared empty list for the ports.
                     */
                    public SubwayStation clearPorts() {
                        ports_ = Collections.<SubwayStationPort>emptyList();
                        return this;
                    }

                    public SubwayStation clearTransDistance() {
                        hasTransDistance = false;
                        transDistance_ = 0;
                        return this;
                    }

                    /**
                     * Reassigns the shared empty list for the transfer lines.
                     */
                    public SubwayStation clearTransferLines() {
                        transferLines_ = Collections.<TransferLine>emptyList();
                        return this;
                    }

                    public SubwayStation clearUid() {
                        hasUid = false;
                        uid_ = "";
                        return this;
                    }

                    public SubwayStation clearUnderground() {
                        hasUnderground = false;
                        underground_ = 0;
                        return this;
                    }

                    public SubwayStation clearX() {
                        hasX = false;
                        x_ = 0.0f;
                        return this;
                    }

                    public SubwayStation clearY() {
                        hasY = false;
                        y_ = 0.0f;
                        return this;
                    }

                    @Override
                    public int getCachedSize() {
                        if (cachedSize < 0)
                            getSerializedSize();
                        return cachedSize;
                    }

                    public int getIndexAtLineGeo() {
                        return indexAtLineGeo_;
                    }

                    public boolean getIsTransferStn() {
                        return isTransferStn_;
                    }

                    public String getName() {
                        return name_;
                    }

                    public String getPUid() {
                        return pUid_;
                    }

                    /**
                     * The index must be below getPortsCount().
                     */
                    public SubwayStationPort getPorts(final int index) {
                        return ports_.get(index);
                    }

                    public int getPortsCount() {
                        return ports_.size();
                    }

                    public List<SubwayStationPort> getPortsList() {
                        return ports_;
                    }

                    @Override
                    public int getSerializedSize() {
                        int size = 0;
                        if (hasUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                        if (hasX()) {
                            getX();
                            size +=  CodedOutputStreamMicro.computeDoubleSize(2);
                        }
                        if (hasY()) {
                            getY();
                            size +=  CodedOutputStreamMicro.computeDoubleSize(3);
                        }
                        if (hasName())
                            size +=  CodedOutputStreamMicro.computeStringSize(4, getName());
                        if (hasUnderground())
                            size +=  CodedOutputStreamMicro.computeInt32Size(5, getUnderground());
                        if (hasIsTransferStn()) {
                            getIsTransferStn();
                            size +=  CodedOutputStreamMicro.computeBoolSize(6);
                        }
                        // Kept as computeUInt32Size to match writeUInt32 in writeTo.
                        if (hasIndexAtLineGeo())
                            size +=  CodedOutputStreamMicro.computeUInt32Size(7, getIndexAtLineGeo());
                        for (final TransferLine element : getTransferLinesList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(8, element);
                        }
                        if (hasPUid())
                            size +=  CodedOutputStreamMicro.computeStringSize(9, getPUid());
                        if (hasTransDistance())
                            size +=  CodedOutputStreamMicro.computeInt32Size(10, getTransDistance());
                        for (final SubwayStationPort element : getPortsList()) {
                            size +=  CodedOutputStreamMicro.computeMessageSize(11, element);
                        }
                        cachedSize = size;
                        return size;
                    }

                    public int getTransDistance() {
                        return transDistance_;
                    }

                    /**
                     * The index must be below getTransferLinesCount().
                     */
                    public TransferLine getTransferLines(final int index) {
                        return transferLines_.get(index);
                    }

                    public int getTransferLinesCount() {
                        return transferLines_.size();
                    }

                    public List<TransferLine> getTransferLinesList() {
                        return transferLines_;
                    }

                    public String getUid() {
                        return uid_;
                    }

                    public int getUnderground() {
                        return underground_;
                    }

                    public double getX() {
                        return x_;
                    }

                    public double getY() {
                        return y_;
                    }

                    public boolean hasIndexAtLineGeo() {
                        return hasIndexAtLineGeo;
                    }

                    public boolean hasIsTransferStn() {
                        return hasIsTransferStn;
                    }

                    public boolean hasName() {
                        return hasName;
                    }

                    public boolean hasPUid() {
                        return hasPUid;
                    }

                    public boolean hasTransDistance() {
                        return hasTransDistance;
                    }

                    public boolean hasUid() {
                        return hasUid;
                    }

                    public boolean hasUnderground() {
                        return hasUnderground;
                    }

                    public boolean hasX() {
                        return hasX;
                    }

                    public boolean hasY() {
                        return hasY;
                    }

                    public final boolean isInitialized() {
                        // No required fields, so this returns true.
                        return true;
                    }

                    @Override
                    public SubwayStation mergeFrom(final CodedInputStreamMicro input) throws IOException {
                        while (true) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    return this;
                                default: {
                                    if (!parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                    break;
                                }
                                case 10: {
                                    setUid(input.readString());
                                    break;
                                }
                                case 17: {
                                    setX(input.readDouble());
                                    break;
                                }
                                case 25: {
                                    setY(input.readDouble());
                                    break;
                                }
                                case 34: {
                                    setName(input.readString());
                                    break;
                                }
                                case 40: {
                                    setUnderground(input.readInt32());
                                    break;
                                }
                                case 48: {
                                    setIsTransferStn(input.readBool());
                                    break;
                                }
                                case 56: {
                                    setIndexAtLineGeo(input.readInt32());
                                    break;
                                }
                                case 66: {
                                    final TransferLine value = new TransferLine();
                                    input.readMessage(value);
                                    addTransferLines(value);
                                    break;
                                }
                                case 74: {
                                    setPUid(input.readString());
                                    break;
                                }
                                case 80: {
                                    setTransDistance(input.readInt32());
                                    break;
                                }
                                case 90: {
                                    final SubwayStationPort value = new SubwayStationPort();
                                    input.readMessage(value);
                                    addPorts(value);
                                    break;
                                }
                            }
                        }
                    }

                    public SubwayStation setIndexAtLineGeo(final int value) {
                        hasIndexAtLineGeo = true;
                        indexAtLineGeo_ = value;
                        return this;
                    }

                    public SubwayStation setIsTransferStn(final boolean value) {
                        hasIsTransferStn = true;
                        isTransferStn_ = value;
                        return this;
                    }

                    public SubwayStation setName(final String value) {
                        hasName = true;
                        name_ = value;
                        return this;
                    }

                    public SubwayStation setPUid(final String value) {
                        hasPUid = true;
                        pUid_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing port and ignores null; before the first addPorts, the
                     * immutable list throws.
                     */
                    public SubwayStation setPorts(final int index, final SubwayStationPort value) {
                        if ((value == null))
                            return this;
                        ports_.set(index, value);
                        return this;
                    }

                    public SubwayStation setTransDistance(final int value) {
                        hasTransDistance = true;
                        transDistance_ = value;
                        return this;
                    }

                    /**
                     * Replaces an existing transfer line and ignores null; the index must already
                     * exist.
                     */
                    public SubwayStation setTransferLines(final int index, final TransferLine value) {
                        if ((value == null))
                            return this;
                        transferLines_.set(index, value);
                        return this;
                    }

                    public SubwayStation setUid(final String value) {
                        hasUid = true;
                        uid_ = value;
                        return this;
                    }

                    public SubwayStation setUnderground(final int value) {
                        hasUnderground = true;
                        underground_ = value;
                        return this;
                    }

                    public SubwayStation setX(final double value) {
                        hasX = true;
                        x_ = value;
                        return this;
                    }

                    public SubwayStation setY(final double value) {
                        hasY = true;
                        y_ = value;
                        return this;
                    }

                    @Override
                    public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                        if (hasUid())
                            output.writeString(1, getUid());
                        if (hasX())
                            output.writeDouble(2, getX());
                        if (hasY())
                            output.writeDouble(3, getY());
                        if (hasName())
                            output.writeString(4, getName());
                        if (hasUnderground())
                            output.writeInt32(5, getUnderground());
                        if (hasIsTransferStn())
                            output.writeBool(6, getIsTransferStn());
                        if (hasIndexAtLineGeo())
                            output.writeUInt32(7, getIndexAtLineGeo());
                        for (final TransferLine element : getTransferLinesList()) {
                            output.writeMessage(8, element);
                        }
                        if (hasPUid())
                            output.writeString(9, getPUid());
                        if (hasTransDistance())
                            output.writeInt32(10, getTransDistance());
                        for (final SubwayStationPort element : getPortsList()) {
                            output.writeMessage(11, element);
                        }
                    }

                    /**
                     * Byte-array entry point through the inherited mergeFrom overload.
                     */
                    public static SubwayStation parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                        return ((SubwayStation)new SubwayStation().mergeFrom(data));
                    }

                    /**
                     * Stream entry point on a fresh instance.
                     */
                    public static SubwayStation parseFrom(final CodedInputStreamMicro input) throws IOException {
                        return (new SubwayStation().mergeFrom(input));
                    }

                    /**
                     * Port class for the subway branch, with uid, x, y, name and alias, all
                     * optional.
                     */
                    public final static class SubwayStationPort extends MessageMicro  {
                        private boolean hasUid;
                        private String uid_ = "";
                        public static final int UID_FIELD_NUMBER = 1;

                        private boolean hasX;
                        private double x_ = 0.0f;
                        public static final int X_FIELD_NUMBER = 2;

                        private boolean hasY;
                        private double y_ = 0.0f;
                        public static final int Y_FIELD_NUMBER = 3;

                        private boolean hasName;
                        private String name_ = "";
                        public static final int NAME_FIELD_NUMBER = 4;

                        private boolean hasAlias;
                        private String alias_ = "";
                        public static final int ALIAS_FIELD_NUMBER = 5;

                        /**
                         * -1 until the size is computed; only clear() resets it.
                         */
                        private int cachedSize = -1;

                        /**
                         * Clears all five fields and the cached size.
                         */
                        public final SubwayStationPort clear() {
                            clearUid();
                            clearX();
                            clearY();
                            clearName();
                            clearAlias();
                            cachedSize = -1;
                            return this;
                        }

                        public SubwayStationPort clearAlias() {
                            hasAlias = false;
                            alias_ = "";
                            return this;
                        }

                        public SubwayStationPort clearName() {
                            hasName = false;
                            name_ = "";
                            return this;
                        }

                        public SubwayStationPort clearUid() {
                            hasUid = false;
                            uid_ = "";
                            return this;
                        }

                        public SubwayStationPort clearX() {
                            hasX = false;
                            x_ = 0.0f;
                            return this;
                        }

                        public SubwayStationPort clearY() {
                            hasY = false;
                            y_ = 0.0f;
                            return this;
                        }

                        public String getAlias() {
                            return alias_;
                        }

                        @Override
                        public int getCachedSize() {
                            if (cachedSize < 0)
                                getSerializedSize();
                            return cachedSize;
                        }

                        public String getName() {
                            return name_;
                        }

                        @Override
                        public int getSerializedSize() {
                            int size = 0;
                            if (hasUid())
                                size +=  CodedOutputStreamMicro.computeStringSize(1, getUid());
                            if (hasX()) {
                                getX();
                                size +=  CodedOutputStreamMicro.computeDoubleSize(2);
                            }
                            if (hasY()) {
                                getY();
                                size +=  CodedOutputStreamMicro.computeDoubleSize(3);
                            }
                            if (hasName())
                                size +=  CodedOutputStreamMicro.computeStringSize(4, getName());
                            if (hasAlias())
                                size +=  CodedOutputStreamMicro.computeStringSize(5, getAlias());
                            cachedSize = size;
                            return size;
                        }

                        public String getUid() {
                            return uid_;
                        }

                        public double getX() {
                            return x_;
                        }

                        public double getY() {
                            return y_;
                        }

                        public boolean hasAlias() {
                            return hasAlias;
                        }

                        public boolean hasName() {
                            return hasName;
                        }

                        public boolean hasUid() {
                            return hasUid;
                        }

                        public boolean hasX() {
                            return hasX;
                        }

                        public boolean hasY() {
                            return hasY;
                        }

                        /**
                         * Returns true, as no field is required.
                         */
                        public final boolean isInitialized() {
                            return true;
                        }

                        @Override
                        public SubwayStationPort mergeFrom(final CodedInputStreamMicro input) throws IOException {
                            while (true) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        return this;
                                    default: {
                                        if (!parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        setUid(input.readString());
                                        break;
                                    }
                                    case 17: {
                                        setX(input.readDouble());
                                        break;
                                    }
                                    case 25: {
                                        setY(input.readDouble());
                                        break;
                                    }
                                    case 34: {
                                        setName(input.readString());
                                        break;
                                    }
                                    case 42: {
                                        setAlias(input.readString());
                                        break;
                                    }
                                }
                            }
                        }

                        public SubwayStationPort setAlias(final String value) {
                            hasAlias = true;
                            alias_ = value;
                            return this;
                        }

                        public SubwayStationPort setName(final String value) {
                            hasName = true;
                            name_ = value;
                            return this;
                        }

                        public SubwayStationPort setUid(final String value) {
                            hasUid = true;
                            uid_ = value;
                            return this;
                        }

                        public SubwayStationPort setX(final double value) {
                            hasX = true;
                            x_ = value;
                            return this;
                        }

                        public SubwayStationPort setY(final double value) {
                            hasY = true;
                            y_ = value;
                            return this;
                        }

                        @Override
                        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                            if (hasUid())
                                output.writeString(1, getUid());
                            if (hasX())
                                output.writeDouble(2, getX());
                            if (hasY())
                                output.writeDouble(3, getY());
                            if (hasName())
                                output.writeString(4, getName());
                            if (hasAlias())
                                output.writeString(5, getAlias());
                        }

                        /**
                         * Byte-array entry point through the inherited mergeFrom overload.
                         */
                        public static SubwayStationPort parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                            return ((SubwayStationPort)new SubwayStationPort().mergeFrom(data));
                        }

                        /**
                         * Stream entry point on a fresh instance.
                         */
                        public static SubwayStationPort parseFrom(final CodedInputStreamMicro input) throws IOException {
                            return (new SubwayStationPort().mergeFrom(input));
                        }
                    }


                    /**
                     * Transfer line for the subway branch, with an optional name (field 1) and
                     * color (field 2).
                     */
                    public final static class TransferLine extends MessageMicro  {
                        private boolean hasName;
                        private String name_ = "";
                        public static final int NAME_FIELD_NUMBER = 1;

                        private boolean hasColor;
                        private String color_ = "";
                        public static final int COLOR_FIELD_NUMBER = 2;

                        /**
                         * -1 until the size is computed; only clear() resets it.
                         */
                        private int cachedSize = -1;

                        /**
                         * Clears both strings and the cached size.
                         */
                        public final TransferLine clear() {
                            clearName();
                            clearColor();
                            cachedSize = -1;
                            return this;
                        }

                        public TransferLine clearColor() {
                            hasColor = false;
                            color_ = "";
                            return this;
                        }

                        public TransferLine clearName() {
                            hasName = false;
                            name_ = "";
                            return this;
                        }

                        @Override
                        public int getCachedSize() {
                            if (cachedSize < 0)
                                getSerializedSize();
                            return cachedSize;
                        }

                        public String getColor() {
                            return color_;
                        }

                        public String getName() {
                            return name_;
                        }

                        @Override
                        public int getSerializedSize() {
                            int size = 0;
                            if (hasName())
                                size +=  CodedOutputStreamMicro.computeStringSize(1, getName());
                            if (hasColor())
                                size +=  CodedOutputStreamMicro.computeStringSize(2, getColor());
                            cachedSize = size;
                            return size;
                        }

                        public boolean hasColor() {
                            return hasColor;
                        }

                        public boolean hasName() {
                            return hasName;
                        }

                        /**
                         * Returns true, as both fields are optional.
                         */
                        public final boolean isInitialized() {
                            return true;
                        }

                        @Override
                        public TransferLine mergeFrom(final CodedInputStreamMicro input) throws IOException {
                            while (true) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        return this;
                                    default: {
                                        if (!parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        setName(input.readString());
                                        break;
                                    }
                                    case 18: {
                                        setColor(input.readString());
                                        break;
                                    }
                                }
                            }
                        }

                        public TransferLine setColor(final String value) {
                            hasColor = true;
                            color_ = value;
                            return this;
                        }

                        public TransferLine setName(final String value) {
                            hasName = true;
                            name_ = value;
                            return this;
                        }

                        @Override
                        public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                            if (hasName())
                                output.writeString(1, getName());
                            if (hasColor())
                                output.writeString(2, getColor());
                        }

                        /**
                         * Byte-array entry point through the inherited mergeFrom overload.
                         */
                        public static TransferLine parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                            return ((TransferLine)new TransferLine().mergeFrom(data));
                        }

                        /**
                         * Stream entry point on a fresh instance.
                         */
                        public static TransferLine parseFrom(final CodedInputStreamMicro input) throws IOException {
                            return (new TransferLine().mergeFrom(input));
                        }
                    }

                }
            }


            /**
             * Driving sub-result with an int32 code (field 1) and an int64 linkid (field 2). The
             * only named code is kDrivingRecognitionCodeInDriving, 1. Nothing is required, and
             * RecognitionResult.isInitialized does not look at this message.
             */
            public final static class DrivingRecognitionResult extends MessageMicro  {
                /**
                 * Needed because the default 0 matches no named code, so an absent code and an
                 * explicit 0 would otherwise look alike.
                 */
                private boolean hasCode;
                private int code_ = 0;
                public static final int CODE_FIELD_NUMBER = 1;
                public final static int kDrivingRecognitionCodeInDriving = 1;
    
                
                private boolean hasLinkid;
                /**
                 * A 64-bit id, sized with computeInt64Size and written with writeInt64; the Java
                 * long covers its full range.
                 */
                private long linkid_ = 0L;
                public static final int LINKID_FIELD_NUMBER = 2;
    
    
                /**
                 * -1 until the size is computed; only clear() resets it.
                 */
                private int cachedSize = -1;
    
                /**
                 * Clears both fields and the cached size.
                 */
                public final DrivingRecognitionResult clear() {
                    clearCode();
                    clearLinkid();
                    cachedSize = -1;
                    return this;
                }
    
                /**
                 * Resets the code to 0 and clears the flag.
                 */
                public DrivingRecognitionResult clearCode() {
                    hasCode = false;
                    code_ = 0;
                    return this;
                }
    
                /**
                 * Resets the id to 0L and clears the flag.
                 */
                public DrivingRecognitionResult clearLinkid() {
                    hasLinkid = false;
                    linkid_ = 0L;
                    return this;
                }
    
                @Override
                public int getCachedSize() {
                    if (cachedSize < 0)
                        getSerializedSize();
                    return cachedSize;
                }
    
                /**
                 * Returns 0 when absent.
                 */
                public int getCode() {
                    return code_;
                }
    
    
                /**
                 * Returns 0L when absent; hasLinkid tells the two apart.
                 */
                public long getLinkid() {
                    return linkid_;
                }
                @Override
                public int getSerializedSize() {
                    int size = 0;
                    if (hasCode())
                        size +=  CodedOutputStreamMicro.computeInt32Size(1, getCode());
                    if (hasLinkid())
                        size +=  CodedOutputStreamMicro.computeInt64Size(2, getLinkid());
                    cachedSize = size;
                    return size;
                }
    
                public boolean hasCode() {
                    return hasCode;
                }
    
                public boolean hasLinkid() {
                    return hasLinkid;
                }

                /**
                 * Returns true, as no field is required.
                 */
                public final boolean isInitialized() {
                    return true;
                }
    
                @Override
                public DrivingRecognitionResult mergeFrom(final CodedInputStreamMicro input) throws IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!parseUnknownField(input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 8: {
                                setCode(input.readInt32());
                                break;
                            }
                            case 16: {
                                setLinkid(input.readInt64());
                                break;
                            }
                        }
                    }
                }
    
                /**
                 * Stores any int and marks the code present.
                 */
                public DrivingRecognitionResult setCode(final int value) {
                    hasCode = true;
                    code_ = value;
                    return this;
                }
    
    
                /**
                 * Stores any long and marks field 2 present.
                 */
                public DrivingRecognitionResult setLinkid(final long value) {
                    hasLinkid = true;
                    linkid_ = value;
                    return this;
                }
    
                @Override
                public void writeTo(final CodedOutputStreamMicro output) throws IOException {
                    if (hasCode())
                        output.writeInt32(1, getCode());
                    if (hasLinkid())
                        output.writeInt64(2, getLinkid());
                }
    
                /**
                 * Byte-array entry point through the inherited mergeFrom overload.
                 */
                public static DrivingRecognitionResult parseFrom(final byte[] data) throws InvalidProtocolBufferMicroException {
                    return ((DrivingRecognitionResult)new DrivingRecognitionResult().mergeFrom(data));
                }
    
                /**
                 * Stream entry point on a fresh instance.
                 */
                public static DrivingRecognitionResult parseFrom(final CodedInputStreamMicro input) throws IOException {
                    return (new DrivingRecognitionResult().mergeFrom(input));
                }
            }

        }

    }
}
