/*
 * Holds a smaller message: a string at field 1, an integer at field 2 defaulting to 1, and a
 * repeated OptionViewMessage list at field 3; XmlPopMessage keeps a list of these under its field
 * 10. Setters flag presence, and getSerializedSize sums the present fields into a cached total.
 * writeTo emits the fields in field order, and mergeFrom dispatches on wire tags 10, 16 and 26
 * until tag 0.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class XmlPopOption extends MessageMicro {
  public static XmlPopOption parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (XmlPopOption)new XmlPopOption().mergeFrom(data);
  }
  
  // message fields
  public static final int TEMPLETE_ID_FIELD_NUMBER = 1;
  private boolean hasTempleteId;
  private String templeteId_ = "";
  public boolean hasTempleteId() { return hasTempleteId; }
  public String getTempleteId() { return templeteId_; }
  public XmlPopOption setTempleteId(String value) {
    hasTempleteId = true;
    templeteId_ = value;
    return this;
  }
  public XmlPopOption clearTempleteId() {
    hasTempleteId = false;
    templeteId_ = "";
    return this;
  }
  
  public static final int LOCATED_FIELD_NUMBER = 2;
  private boolean hasLocated;
  /**
   * 1 is what getLocated reports while the field is absent and what clearLocated restores; only
   * hasLocated decides whether field 2 is written.
   */
  private int located_ = 1;
  public boolean hasLocated() { return hasLocated; }
  public int getLocated() { return located_; }
  public XmlPopOption setLocated(int value) {
    hasLocated = true;
    located_ = value;
    return this;
  }
  public XmlPopOption clearLocated() {
    hasLocated = false;
    located_ = 1;
    return this;
  }
  
  public static final int VIEW_FIELD_NUMBER = 3;
  private List<OptionViewMessage> view_;
  public List<OptionViewMessage> getViewList() { return view_; }
  public int getViewCount() { return view_.size(); }
  public OptionViewMessage getView(int index) { return view_.get(index); }
  /**
   * Null is ignored, and the index must already exist, so on the initial empty list every index
   * throws.
   */
  public XmlPopOption setView(int index, OptionViewMessage value) {
    if (value == null) return this;
    view_.set(index, value);
    return this;
  }
  public XmlPopOption addView(OptionViewMessage value) {
    if (value == null) return this;
    // The initial Collections.emptyList() cannot grow, so the first add installs an ArrayList that
    // later adds reuse.
    if (view_.isEmpty()) view_ = new ArrayList<OptionViewMessage>();
    view_.add(value);
    return this;
  }
  public XmlPopOption clearView() {
    this.view_ = Collections.emptyList();
    return this;
  }
  
  /**
   * -1 means uncomputed; the setters do not reset it, so getCachedSize can lag behind changes
   * until getSerializedSize is called.
   */
  private int cachedSize;
  
  public XmlPopOption() {
    view_ = Collections.emptyList();
    cachedSize = -1;
  }
  
  public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }
  
  public int getSerializedSize() {
    int size = 0;
    if (hasTempleteId()) {
      size += c_2.n(1, getTempleteId());
    }
    if (hasLocated()) {
      size += c_2.f(2, getLocated());
    }
    for (OptionViewMessage i : getViewList()) {
      size += c_2.i(3, i);
    }
    cachedSize = size;
    return size;
  }
  
  /**
   * Tag 26 is 3 << 3 | 2, length-delimited field 3. Each occurrence appends a new
   * OptionViewMessage, while tags 10 and 16 overwrite earlier values.
   */
  public XmlPopOption mergeFrom(b_2 input) throws java.io.IOException {
    while (true) {
      int tag = input.n();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.setTempleteId(input.m());
          break;
        }
        case 16: {
          this.setLocated(input.j());
          break;
        }
        case 26: {
          OptionViewMessage i = new OptionViewMessage();
          input.e(i);
          this.addView(i);
          break;
        }
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
  
  /**
   * Presence and order rules match getSerializedSize, so a change to one must be made to both.
   */
  public void writeTo(c_2 output) throws java.io.IOException {
    if (hasTempleteId()) {
      output.E(1, getTempleteId());
    }
    if (hasLocated()) {
      output.w(2, getLocated());
    }
    for (OptionViewMessage i : getViewList()) {
      output.y(3, i);
    }
  }
  
  public static XmlPopOption parseFrom(b_2 input)
      throws java.io.IOException {
    return new XmlPopOption().mergeFrom(input);
  }
  
  /**
   * No field is required, so every instance reports itself initialized.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  public final XmlPopOption clear() {
    clearTempleteId();
    clearLocated();
    clearView();
    cachedSize = -1;
    return this;
  }
  
}
