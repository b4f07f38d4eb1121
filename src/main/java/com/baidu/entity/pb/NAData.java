/*
 * Bundles a base-map sub-message, a page sub-message and a repeated list of Metrics pairs into one
 * protobuf message as fields 1, 2 and 3. mergeFrom parses each length-delimited field into a fresh
 * object. The two singular fields are replaced and the list is appended to. getSerializedSize and
 * writeTo walk the fields in the same order: base map, page, then each Metrics entry.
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

public final class NAData extends MessageMicro {
	public static final int BASE_MAP_FIELD_NUMBER = 1;
	public static final int PAGE_FIELD_NUMBER = 2;
	public static final int METRICS_LIST_FIELD_NUMBER = 3;

	private boolean hasBaseMap;
	/**
	 * Null until set; setBaseMap(null) clears instead of storing null, so hasBaseMap is true only
	 * while this is non-null.
	 */
	private BaseMapData baseMap_ = null;
	private boolean hasPage;
	private PageData page_ = null;
	/**
	 * Shared immutable empty list until the first add, when addMetricsList replaces it with an
	 * ArrayList.
	 */
	private List<Metrics> metricsList_ = Collections.<Metrics>emptyList();

	private int cachedSize = -1;

	public static NAData parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
		return (NAData) new NAData().mergeFrom(data);
	}

	public static NAData parseFrom(CodedInputStreamMicro reader) throws IOException {
		return new NAData().mergeFrom(reader);
	}

	public NAData addMetricsList(Metrics value) {
		if (null == value) {
			return this;
		}
		// Collections.emptyList rejects add, so the first element needs a fresh mutable list.
		if (metricsList_.isEmpty()) {
			metricsList_ = new ArrayList<Metrics>();
		}
		metricsList_.add(value);
		return this;
	}

	/**
	 * Resets all three fields and the cached size, leaving the message as if newly built.
	 */
	public final NAData clear() {
		clearBaseMap();
		clearPage();
		clearMetricsList();
		cachedSize = -1;
		return this;
	}

	public NAData clearBaseMap() {
		hasBaseMap = false;
		baseMap_ = null;
		return this;
	}

	public NAData clearMetricsList() {
		metricsList_ = Collections.<Metrics>emptyList();
		return this;
	}

	public NAData clearPage() {
		hasPage = false;
		page_ = null;
		return this;
	}

	public BaseMapData getBaseMap() {
		return baseMap_;
	}

	@Override
	public int getCachedSize() {
		if (cachedSize < 0) {
			getSerializedSize();
		}
		return cachedSize;
	}

	public Metrics getMetricsList(int index) {
		return metricsList_.get(index);
	}

	public int getMetricsListCount() {
		return metricsList_.size();
	}

    public List<Metrics> getMetricsListList() {
		// Returns the internal list itself, not a copy, so callers see later additions.
		return metricsList_;
	}

	public PageData getPage() {
		return page_;
	}

	@Override
	public int getSerializedSize() {
		int size = 0;
		if (hasBaseMap()) {
			// Each sub-message counts its tag, a length prefix and the sub-message's own
			// serialized size.
			size += CodedOutputStreamMicro.computeMessageSize(BASE_MAP_FIELD_NUMBER, getBaseMap());
		}
		if (hasPage()) {
			size += CodedOutputStreamMicro.computeMessageSize(PAGE_FIELD_NUMBER, getPage());
		}
		// Every Metrics entry carries its own field-3 tag and length, so three entries cost three
		// tags.
		for (Metrics element : getMetricsListList()) {
			size += CodedOutputStreamMicro.computeMessageSize(METRICS_LIST_FIELD_NUMBER, element);
		}
		cachedSize = size;
		return size;
	}

	public boolean hasBaseMap() {
		return hasBaseMap;
	}

	public boolean hasPage() {
		return hasPage;
	}

	public final boolean isInitialized() {
		return true;
	}

	@Override
	public NAData mergeFrom(CodedInputStreamMicro reader) throws IOException {
		int tag;
		while ((tag = reader.readTag()) != 0) {
			// Tags 10, 18 and 26 are fields 1, 2 and 3, all length-delimited. A repeated base map
			// or page replaces the earlier one wholesale instead of merging into it. Each Metrics
			// occurrence is appended.
			if (tag == 10) {
                BaseMapData value = new BaseMapData();
				reader.readMessage(value);
				setBaseMap(value);
            } else if (tag == 18) {
                PageData value = new PageData();
				reader.readMessage(value);
				setPage(value);
            } else if (tag == 26) {
                Metrics value = new Metrics();
				reader.readMessage(value);
				addMetricsList(value);
			} else if (!parseUnknownField(reader, tag)) {
				break;
			}
		}
		return this;
	}

	public NAData setBaseMap(BaseMapData value) {
		// Null acts as clear, so the flag and the value stay in step.
		if (null == value) {
			return clearBaseMap();
		}
		hasBaseMap = true;
		baseMap_ = value;
		return this;
	}

	/**
	 * Only replaces an existing entry; null is ignored and the list size never changes here.
	 */
	public NAData setMetricsList(int index, Metrics value) {
		if (null == value) {
			return this;
		}
		metricsList_.set(index, value);
		return this;
	}

	public NAData setPage(PageData value) {
		// As with the base map, a null page clears the field rather than setting it.
		if (null == value) {
			return clearPage();
		}
		hasPage = true;
		page_ = value;
		return this;
	}

	@Override
	public void writeTo(CodedOutputStreamMicro writer) throws IOException {
		if (hasBaseMap()) {
			writer.writeMessage(BASE_MAP_FIELD_NUMBER, getBaseMap());
		}
		if (hasPage()) {
			writer.writeMessage(PAGE_FIELD_NUMBER, getPage());
		}
		for (Metrics element : getMetricsListList()) {
			writer.writeMessage(METRICS_LIST_FIELD_NUMBER, element);
		}
	}
}
