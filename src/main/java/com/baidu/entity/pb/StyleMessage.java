/*
 * Top-level container that pairs an optional int64 at field 1 with two repeated lists of nested
 * messages: StyleRule at field 2 and StyleRes at field 3. Each list starts as the immutable empty
 * list and becomes an ArrayList on its first add, and add and set drop null values. Sizing and
 * writing pass each nested element to computeMessageSize and writeMessage. mergeFrom builds a
 * fresh nested instance for each length-delimited tag, fills it through readMessage and appends
 * it.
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

public final class StyleMessage extends MessageMicro {
    public static final int VERSION_FIELD_NUMBER = 1;
    private boolean hasVersion;
    private long version_ = 0L;
    public long getVersion() {
        return this.version_;
    }
    public boolean hasVersion() {
        return this.hasVersion;
    }
    public StyleMessage clearVersion() {
        this.hasVersion = false;
        this.version_ = 0L;
        return this;
    }
    
    public static final int RULE_FIELD_NUMBER = 2;
    /**
     * Stays the shared immutable empty list until the first addRule; clearRule restores it instead
     * of emptying the current list.
     */
    private List<StyleRule> rule_ = Collections.emptyList();;
    public StyleMessage addRule(StyleRule value) {
        // A null rule is ignored and the message is returned unchanged, so the list never holds
        // null for writeTo to encode.
        if(value == null) {
    		return this;
    	}
        if (this.rule_.isEmpty()) {
            this.rule_ = new ArrayList<StyleRule>();
        }
        this.rule_.add(value);
        return this;
    }
    /**
     * This replaces an existing slot only, so the index must be below getRuleCount; a null value
     * leaves the slot as it was.
     */
    public StyleMessage setRule(int index, StyleRule value) {
    	if(value == null) {
    		return this;
    	}
		this.rule_.set(index, value);
		return this;
	}
    public StyleRule getRule(int index) {
        return this.rule_.get(index);
    }
    public int getRuleCount() {
        return this.rule_.size();
    }
    /**
     * Returns the live list, not a copy; adding through it works only after addRule has made the
     * list mutable.
     */
    public List<StyleRule> getRuleList() {
        return this.rule_;
    }
    public StyleMessage clearRule() {
        this.rule_ = Collections.emptyList();
        return this;
    }
    
    public static final int RES_FIELD_NUMBER = 3;
    private List<StyleRes> res_ = Collections.emptyList();;
    public StyleMessage addRes(StyleRes value) {
    	if(value == null) {
    		return this;
    	}
        if (this.res_.isEmpty()) {
            this.res_ = new ArrayList<StyleRes>();
        }
        this.res_.add(value);
        return this;
    }
    public StyleMessage setRes(int index, StyleRes value) {
    	if(value == null) {
    		return this;
    	}
		this.res_.set(index, value);
		return this;
	}
    public StyleRes getRes(int index) {
        return this.res_.get(index);
    }
    public int getResCount() {
        return this.res_.size();
    }
    public List<StyleRes> getResList() {
        return this.res_;
    }
    public StyleMessage clearRes() {
        this.res_ = Collections.emptyList();
        return this;
    }
    
    private int cachedSize = -1;
    public final StyleMessage clear() {
        clearVersion();
        clearRule();
        clearRes();
        this.cachedSize = -1;
        return this;
    }
    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    @Override
    public int getSerializedSize() {
        int tSize = 0;
        if (hasVersion()) {
            tSize += CodedOutputStreamMicro.computeInt64Size(1, getVersion());
        }
        // Each nested message costs its tag, a length prefix and its own serialized size; for
        // example, a 5-byte rule at field 2 adds 1 + 1 + 5 = 7.
        for (StyleRule tValue : getRuleList()) {
            tSize += CodedOutputStreamMicro.computeMessageSize(2, tValue);
        }
        for (StyleRes tValue : getResList()) {
            tSize += CodedOutputStreamMicro.computeMessageSize(3, tValue);
        }
        this.cachedSize = tSize;
        return tSize;
    }
    @Override
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        if (hasVersion()) {
            output.writeInt64(1, getVersion());
        }
        for (StyleRule tValue : getRuleList()) {
            output.writeMessage(2, tValue);
        }
        for (StyleRes tValue : getResList()) {
            output.writeMessage(3, tValue);
        }
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    @Override
    public StyleMessage mergeFrom(CodedInputStreamMicro input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, read as an int64.
                case 8:
                    setVersion(input.readInt64());
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited. readMessage fills a new StyleRule from
                    // the embedded bytes, and the rule is then appended, so rules keep their
                    // stream order.
                    StyleRule tStyleRule = new StyleRule();
                    input.readMessage(tStyleRule);
                    addRule(tStyleRule);
                    break;
                case 26:
                	// Tag 26 (field 3, length-delimited) does the same for StyleRes.
                	StyleRes tStyleRes = new StyleRes();
                    input.readMessage(tStyleRes);
                    addRes(tStyleRes);
                    break;
                default:
                    if (!parseUnknownField(input, tag))
                        return this;
            }
        }
    }
    
    public static StyleMessage parseFrom(CodedInputStreamMicro input) throws IOException {
        return new StyleMessage().mergeFrom(input);
    }
    public static StyleMessage parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (StyleMessage)(new StyleMessage()).mergeFrom(data);
    }
	
    public StyleMessage setVersion(long version_) {
		this.hasVersion = true;
		this.version_ = version_;
		return this;
	}
}
