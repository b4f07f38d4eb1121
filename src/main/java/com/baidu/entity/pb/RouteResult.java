/*
 * Protocol-buffer message classes for a route result: an outer message holding at most one Route,
 * which carries an origin, a destination, a list of through nodes and a navigation mode. Each
 * message tracks presence with has-flags, so writeTo and getSerializedSize emit only fields that
 * were set, while the through-node list is emitted once per element. mergeFrom reads tags until
 * tag 0, or until parseUnknownField declines a tag, and passes each known tag to its setter. The
 * outer message reads its Route as a nested length-delimited message. Both classes keep the last
 * computed size in cachedSize, which getCachedSize fills on demand.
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

public final class RouteResult extends MessageMicro {
    
    /**
     * Nested message describing one route, serialized as field 1 of the outer message.
     */
    public static final class Route extends MessageMicro {
        
        public static final int ORIGIN_FIELD_NUMBER        = 1;
        
        public static final int DESTINATION_FIELD_NUMBER   = 2;
        
        public static final int THROUGH_NODE_FIELD_NUMBER  = 3;
        
        // 导航模式
        public static final int NAVIGATION_MODE_FIELD_NUMBER = 4;
        
        // 出发点
        private boolean         hasOrigin;
        private String          origin_                    = "";
                                                           
        // 目的地
        private boolean         hasDestination;
        private String          destination_               = "";
                                                           
        // 中间点，可以是多个
        private List<String>    throughNode_               = Collections
                                                                   .emptyList();
                                                           
        // 导航模式
        private boolean         hasNavigationMode;
        private int             navigationMode_            = 0;
                                                           
        /**
         * Negative means no size has been computed since construction or the last clear.
         */
        private int             cachedSize                 = -1;
        
        public static Route parseFrom(byte[] data)
                throws InvalidProtocolBufferMicroException {
            // The byte-array mergeFrom is inherited from MessageMicro, so its result is cast back
            // to Route.
            return (Route) new Route().mergeFrom(data);
        }
        
        public static Route parseFrom(CodedInputStreamMicro reader) throws IOException {
            return new Route().mergeFrom(reader);
        }
        
        public Route addThroughNode(String value) {
            if (value == null) throw new NullPointerException();
            // The default list is the shared unmodifiable empty list, so the first add (including
            // after clearThroughNode) swaps in a fresh ArrayList before adding.
            if (throughNode_.isEmpty()) throughNode_ = new ArrayList<String>();
            throughNode_.add(value);
            return this;
        }
        
        public final Route clear() {
            clearOrigin();
            
            clearDestination();
            
            clearThroughNode();
            
            clearNavigationMode();
            
            // Resetting here makes the next getCachedSize recompute instead of reporting the size
            // of the cleared content.
            cachedSize = -1;
            return this;
        }
        
        public Route clearDestination() {
            hasDestination = false;
            destination_ = "";
            return this;
        }
        
        public Route clearNavigationMode() {
            hasNavigationMode = false;
            navigationMode_ = 0;
            return this;
        }
        
        public Route clearOrigin() {
            hasOrigin = false;
            origin_ = "";
            return this;
        }
        
        public Route clearThroughNode() {
            throughNode_ = Collections.emptyList();
            return this;
        }
        
        @Override
        public int getCachedSize() {
            // Computes lazily; setters do not reset cachedSize, so the value reflects the state at
            // the last getSerializedSize or clear.
            if (cachedSize < 0) {
                getSerializedSize();
            }
            return cachedSize;
        }
        
        public String getDestination() {
            return destination_;
        }
        
        public int getNavigationMode() {
            return navigationMode_;
        }
        
        public String getOrigin() {
            return origin_;
        }
        
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasOrigin()) {
                size += CodedOutputStreamMicro.computeStringSize(1, getOrigin());
            }
            if (hasDestination()) {
                size += CodedOutputStreamMicro.computeStringSize(2, getDestination());
            }
            // Each through node is sized without its tag as length varint plus bytes, e.g. "A" and
            // "BC" give 2 + 3 = 5, then the two tags below add 2 for a total of 7.
            int dataSize = 0;
            for (String element : getThroughNodeList()) {
                dataSize += CodedOutputStreamMicro.computeStringSizeNoTag(element);
            }
            size += dataSize;
            // one tag byte per repeated element
            size += 1 * getThroughNodeList().size();
            if (hasNavigationMode()) {
                size += CodedOutputStreamMicro.computeInt32Size(4, getNavigationMode());
            }
            // Stored so getCachedSize, which the nested-message writer in the outer class may rely
            // on, can return it without recomputing.
            cachedSize = size;
            return size;
        }
        
        public String getThroughNode(int index) {
            // Index must lie within getThroughNodeCount; out-of-range indices throw from the list.
            return throughNode_.get(index);
        }
        
        public int getThroughNodeCount() {
            return throughNode_.size();
        }
        
        public List<String> getThroughNodeList() {
            // Returns the internal list itself, not a copy; while empty it is the unmodifiable
            // empty list.
            return throughNode_;
        }
        
        public boolean hasDestination() {
            return hasDestination;
        }
        
        public boolean hasNavigationMode() {
            return hasNavigationMode;
        }
        
        public boolean hasOrigin() {
            return hasOrigin;
        }
        
        /**
         * No field is required, so any state counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }
        
        @Override
        public Route mergeFrom(CodedInputStreamMicro reader) throws IOException {
            while (true) {
                int tag = reader.readTag();
                switch (tag) {
                    // Tag 0 signals the end of the input.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
                    case 10: {
                        setOrigin(reader.readString());
                        break;
                    }
                    case 18: {
                        setDestination(reader.readString());
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; each occurrence appends one node,
                    // keeping stream order.
                    case 26: {
                        addThroughNode(reader.readString());
                        break;
                    }
                    // Tag 32 is field 4 with wire type 0 (varint).
                    case 32: {
                        setNavigationMode(reader.readInt32());
                        break;
                    }
                    default: {
                        // Unknown tags are skipped; a false result ends parsing and returns what
                        // has been read so far.
                        if (!parseUnknownField(reader, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public Route setDestination(String value) {
            hasDestination = true;
            destination_ = value;
            return this;
        }
        
        public Route setNavigationMode(int value) {
            hasNavigationMode = true;
            navigationMode_ = value;
            return this;
        }
        
        public Route setOrigin(String value) {
            hasOrigin = true;
            origin_ = value;
            return this;
        }
        
        public Route setThroughNode(int index, String value) {
            if (value == null) throw new NullPointerException();
            // Replaces an existing element only; it cannot grow the list, so adding must go
            // through addThroughNode.
            throughNode_.set(index, value);
            return this;
        }
        
        @Override
        public void writeTo(CodedOutputStreamMicro writer) throws IOException {
            if (hasOrigin()) {
                writer.writeString(1, getOrigin());
            }
            if (hasDestination()) {
                writer.writeString(2, getDestination());
            }
            // Elements are written in list order, each with its own field-3 tag, matching the
            // per-element tag byte counted in getSerializedSize.
            for (String element : getThroughNodeList()) {
                writer.writeString(3, element);
            }
            if (hasNavigationMode()) {
                writer.writeInt32(4, getNavigationMode());
            }
        }
    }
    
    public static RouteResult parseFrom(byte[] data)
            throws InvalidProtocolBufferMicroException {
        return (RouteResult) new RouteResult().mergeFrom(data);
    }
    
    public static RouteResult parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new RouteResult().mergeFrom(reader);
    }
    
    public static final int  ROUTE_CONTENT_FIELD_NUMBER = 1;
    private boolean          hasRouteContent;
    /**
     * Null whenever hasRouteContent is false.
     */
    private Route            routeContent_              = null;
                                                        
    private int              cachedSize                 = -1;
                                                        
    public final RouteResult clear() {
        clearRouteContent();
        
        cachedSize = -1;
        return this;
    }
    
    public RouteResult clearRouteContent() {
        hasRouteContent = false;
        routeContent_ = null;
        return this;
    }
    
    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }
    
    public Route getRouteContent() {
        return routeContent_;
    }
    
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (hasRouteContent()) {
            // Counts the tag, the length prefix and the Route's own serialized size.
            size += CodedOutputStreamMicro.computeMessageSize(1, getRouteContent());
        }
        cachedSize = size;
        return size;
    }
    
    public boolean hasRouteContent() {
        return hasRouteContent;
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public RouteResult mergeFrom(CodedInputStreamMicro reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A fresh Route is filled for each occurrence, so a repeated field 1 replaces
                    // the earlier route rather than merging into it.
                    Route value = new Route();
                    reader.readMessage(value);
                    setRouteContent(value);
                    break;
                }
                default: {
                    if (!parseUnknownField(reader, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
    
    public RouteResult setRouteContent(Route value) {
        if (value == null) {
            // A null route clears the field instead of storing null with the has-flag set.
            return clearRouteContent();
        }
        hasRouteContent = true;
        routeContent_ = value;
        return this;
    }
    
    @Override
    public void writeTo(CodedOutputStreamMicro writer) throws IOException {
        if (hasRouteContent()) {
            writer.writeMessage(1, getRouteContent());
        }
    }
}
