/*
 * Holds one protocol-buffer message with thirteen numbered fields and a nested two-field ShowLevel
 * message, and converts it to and from wire form. Each singular field pairs a value with a
 * has-flag: the setter raises the flag, the clear method drops it, and the getter returns the
 * default while the flag is down. Repeated fields begin as the shared immutable empty list and
 * switch to an ArrayList on the first add. getSerializedSize visits present fields in field-number
 * order and stores the total in cachedSize, which getCachedSize reads lazily. writeTo emits the
 * same fields in the same order, and mergeFrom dispatches on each wire tag until it reads tag 0.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.a_2;
import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class XmlPopMessage extends MessageMicro {
  /**
   * Starts from an empty message, runs the inherited byte-array mergeFrom on it, and casts the
   * result back to XmlPopMessage.
   */
  public static XmlPopMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferMicroException {
    return (XmlPopMessage)new XmlPopMessage().mergeFrom(data);
  }
  
  // message fields
  public static final int TEMPLETE_ID_FIELD_NUMBER = 1;
  private boolean hasTempleteId;
  /**
   * The empty string is only what the getter reports while the field is absent; hasTempleteId, not
   * the value, decides whether field 1 is sized and written.
   */
  private String templeteId_ = "";
  public boolean hasTempleteId() { return hasTempleteId; }
  public String getTempleteId() { return templeteId_; }
  /**
   * Marks field 1 present even for an empty string, so an explicitly set "" is still serialized.
   */
  public XmlPopMessage setTempleteId(String value) {
    hasTempleteId = true;
    templeteId_ = value;
    return this;
  }
  public XmlPopMessage clearTempleteId() {
    hasTempleteId = false;
    templeteId_ = "";
    return this;
  }
  
  public static final int LOCATED_FIELD_NUMBER = 2;
  private boolean hasLocated;
  /**
   * The unset default is 1, not 0: getLocated returns 1 both before any set and after
   * clearLocated, yet neither case writes field 2 because hasLocated stays false.
   */
  private int located_ = 1;
  public boolean hasLocated() { return hasLocated; }
  public int getLocated() { return located_; }
  public XmlPopMessage setLocated(int value) {
    hasLocated = true;
    located_ = value;
    return this;
  }
  public XmlPopMessage clearLocated() {
    hasLocated = false;
    located_ = 1;
    return this;
  }
  
  public static final int STATE_FIELD_NUMBER = 3;
  private boolean hasState;
  /**
   * Like located_, this defaults to 1 and clearState restores 1, so a value of 1 alone does not
   * show whether field 3 was set.
   */
  private int state_ = 1;
  public boolean hasState() { return hasState; }
  public int getState() { return state_; }
  public XmlPopMessage setState(int value) {
    hasState = true;
    state_ = value;
    return this;
  }
  public XmlPopMessage clearState() {
    hasState = false;
    state_ = 1;
    return this;
  }
  
  public static final int VIEW_FIELD_NUMBER = 4;
  /**
   * Repeated field 4. The constructor and clearView assign the immutable Collections.emptyList(),
   * so nothing may be added to it directly; addView swaps in an ArrayList first.
   */
  private List<OptionViewMessage> view_;
  /**
   * Returns the backing list itself, so callers see later adds, and once it is an ArrayList they
   * can change it directly.
   */
  public List<OptionViewMessage> getViewList() { return view_; }
  public int getViewCount() { return view_.size(); }
  public OptionViewMessage getView(int index) { return view_.get(index); }
  /**
   * Replaces an existing element only. A null value is ignored silently, and an index outside
   * 0..getViewCount()-1 makes the list throw; on the empty default list every index throws.
   */
  public XmlPopMessage setView(int index, OptionViewMessage value) {
    if (value == null) return this;
    view_.set(index, value);
    return this;
  }
  public XmlPopMessage addView(OptionViewMessage value) {
    if (value == null) return this;
    // Collections.emptyList() rejects add, so the first element installs a fresh ArrayList. After
    // one element is in, isEmpty is false and the same list keeps growing.
    if (view_.isEmpty()) view_ = new ArrayList<OptionViewMessage>();
    view_.add(value);
    return this;
  }
  public XmlPopMessage clearView() {
    // Assigns a new empty list rather than emptying the old one, so a list obtained earlier from
    // getViewList keeps its elements.
    this.view_ = Collections.emptyList();
    return this;
  }
  
  public static final int NAME_FIELD_NUMBER = 5;
  private boolean hasName;
  private String name_ = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name_; }
  public XmlPopMessage setName(String value) {
    hasName = true;
    name_ = value;
    return this;
  }
  public XmlPopMessage clearName() {
    hasName = false;
    name_ = "";
    return this;
  }
  
  public static final int TAG_FIELD_NUMBER = 6;
  private boolean hasTag;
  private String tag_ = "";
  public boolean hasTag() { return hasTag; }
  public String getTag() { return tag_; }
  public XmlPopMessage setTag(String value) {
    hasTag = true;
    tag_ = value;
    return this;
  }
  public XmlPopMessage clearTag() {
    hasTag = false;
    tag_ = "";
    return this;
  }
  
  public static final int DESCRIPT_FIELD_NUMBER = 7;
  private boolean hasDescript;
  private a_2 descript_ = a_2.c;
  public boolean hasDescript() { return hasDescript; }
  public a_2 getDescript() { return descript_; }
  public XmlPopMessage setDescript(a_2 value) {
    hasDescript = true;
    descript_ = value;
    return this;
  }
  public XmlPopMessage clearDescript() {
    hasDescript = false;
    // Restores the same a_2.c value the field starts with, so a cleared and a fresh message report
    // the same descript.
    descript_ = a_2.c;
    return this;
  }
  
  public static final int COLLIDEBEHAVIOR_FIELD_NUMBER = 8;
  private boolean hasCollideBehavior;
  private int collideBehavior_ = 0;
  public boolean hasCollideBehavior() { return hasCollideBehavior; }
  public int getCollideBehavior() { return collideBehavior_; }
  public XmlPopMessage setCollideBehavior(int value) {
    hasCollideBehavior = true;
    collideBehavior_ = value;
    return this;
  }
  public XmlPopMessage clearCollideBehavior() {
    hasCollideBehavior = false;
    collideBehavior_ = 0;
    return this;
  }
  
  public static final int COLLIDEPRIORITY_FIELD_NUMBER = 9;
  private boolean hasCollidePriority;
  private int collidePriority_ = 0;
  public boolean hasCollidePriority() { return hasCollidePriority; }
  public int getCollidePriority() { return collidePriority_; }
  public XmlPopMessage setCollidePriority(int value) {
    hasCollidePriority = true;
    collidePriority_ = value;
    return this;
  }
  public XmlPopMessage clearCollidePriority() {
    hasCollidePriority = false;
    collidePriority_ = 0;
    return this;
  }
  
  public static final int OPTIONUI_FIELD_NUMBER = 10;
  /**
   * Repeated field 10 follows view_'s rules: an immutable empty list until the first addOptionUI,
   * and null elements skipped.
   */
  private List<XmlPopOption> optionUI_;
  public List<XmlPopOption> getOptionUIList() { return optionUI_; }
  public int getOptionUICount() { return optionUI_.size(); }
  public XmlPopOption getOptionUI(int index) { return optionUI_.get(index); }
  public XmlPopMessage setOptionUI(int index, XmlPopOption value) {
    if (value == null) return this;
    optionUI_.set(index, value);
    return this;
  }
  public XmlPopMessage addOptionUI(XmlPopOption value) {
    if (value == null) return this;
    if (optionUI_.isEmpty()) optionUI_ = new ArrayList<XmlPopOption>();
    optionUI_.add(value);
    return this;
  }
  public XmlPopMessage clearOptionUI() {
    this.optionUI_ = Collections.emptyList();
    return this;
  }
  
  public static final int XMLANIMATION_FIELD_NUMBER = 11;
  private List<String> xmlAnimation_;
  public List<String> getXmlAnimationList() { return xmlAnimation_; }
  public int getXmlAnimationCount() { return xmlAnimation_.size(); }
  public String getXmlAnimation(int index) { return xmlAnimation_.get(index); }
  public XmlPopMessage setXmlAnimation(int index, String value) {
    // Unlike the message lists, a null string is rejected with NullPointerException instead of
    // being skipped.
    if (value == null) throw new NullPointerException();
    xmlAnimation_.set(index, value);
    return this;
  }
  public XmlPopMessage addXmlAnimation(String value) {
    if (value == null) throw new NullPointerException();
    // Same empty-list swap as addView; without it the first add would hit the immutable
    // Collections.emptyList().
    if (xmlAnimation_.isEmpty()) xmlAnimation_ = new ArrayList<String>();
    xmlAnimation_.add(value);
    return this;
  }
  public XmlPopMessage clearXmlAnimation() {
    this.xmlAnimation_ = Collections.emptyList();
    return this;
  }
  
  public static final int COLLISIONTAGID_FIELD_NUMBER = 12;
  private boolean hasCollisionTagId;
  private int collisionTagId_ = 0;
  public boolean hasCollisionTagId() { return hasCollisionTagId; }
  public int getCollisionTagId() { return collisionTagId_; }
  public XmlPopMessage setCollisionTagId(int value) {
    hasCollisionTagId = true;
    collisionTagId_ = value;
    return this;
  }
  public XmlPopMessage clearCollisionTagId() {
    hasCollisionTagId = false;
    collisionTagId_ = 0;
    return this;
  }
  
  public static final int SHOWLEVEL_FIELD_NUMBER = 13;
  private boolean hasShowLevel;
  /**
   * The absent value is null rather than an empty ShowLevel, so getShowLevel can return null; test
   * hasShowLevel first.
   */
  private ShowLevel showLevel_ = null;
  public boolean hasShowLevel() { return hasShowLevel; }
  public ShowLevel getShowLevel() { return showLevel_; }
  public XmlPopMessage setShowLevel(ShowLevel value) {
    // Passing null clears the field instead of storing null with the flag set, so hasShowLevel is
    // true only while showLevel_ is non-null.
    if (value == null) return this.clearShowLevel();
    hasShowLevel = true;
    showLevel_ = value;
    return this;
  }
  public XmlPopMessage clearShowLevel() {
    hasShowLevel = false;
    showLevel_ = null;
    return this;
  }
  
  /**
   * -1 means not yet computed. Only getSerializedSize and clear write it and the setters leave it
   * alone, so after a change getCachedSize returns the earlier total until getSerializedSize runs
   * again.
   */
  private int cachedSize;
  
  /**
   * All three repeated fields start as the shared immutable empty list; the add methods rely on
   * isEmpty to replace it before the first insertion.
   */
  public XmlPopMessage() {
    view_ = Collections.emptyList();
    optionUI_ = Collections.emptyList();
    xmlAnimation_ = Collections.emptyList();
    cachedSize = -1;
  }
  
  /**
   * Computes the size on first use and reuses it afterwards. getSerializedSize stores into
   * cachedSize as a side effect, which is why its return value can be ignored here.
   */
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
    if (hasState()) {
      size += c_2.f(3, getState());
    }
    // Repeated message fields add one term per element and nothing when the list is empty.
    for (OptionViewMessage i : getViewList()) {
      size += c_2.i(4, i);
    }
    if (hasName()) {
      size += c_2.n(5, getName());
    }
    if (hasTag()) {
      size += c_2.n(6, getTag());
    }
    if (hasDescript()) {
      size += c_2.b(7, getDescript());
    }
    if (hasCollideBehavior()) {
      size += c_2.f(8, getCollideBehavior());
    }
    if (hasCollidePriority()) {
      size += c_2.f(9, getCollidePriority());
    }
    for (XmlPopOption i : getOptionUIList()) {
      size += c_2.i(10, i);
    }
    {
      // Field 11 is sized as the sum of the per-string c_2.o terms plus the tag bytes added below.
      // One byte per tag suffices because tag 90 (11 << 3 | 2) is below 128, so two strings add
      // both their terms plus 2.
      int dataSize = 0;
      for (String element : getXmlAnimationList()) {
        dataSize += c_2.o(element);
      }
      size += dataSize;
      // one tag byte per element
      size += 1 * getXmlAnimationList().size();
    }
    if (hasCollisionTagId()) {
      size += c_2.f(12, getCollisionTagId());
    }
    if (hasShowLevel()) {
      size += c_2.i(13, getShowLevel());
    }
    // Storing the total here is what lets getCachedSize skip recomputation.
    cachedSize = size;
    return size;
  }
  
  /**
   * Dispatches on the full wire tag, which is the field number shifted left three bits and ORed
   * with the wire type; for example, 34 is 4 << 3 | 2, length-delimited field 4. Singular fields
   * overwrite earlier values, so the last occurrence wins, while repeated fields append. Tag 0
   * ends the loop; any other unlisted tag goes to parseUnknownField, and parsing stops when that
   * returns false.
   */
  public XmlPopMessage mergeFrom(b_2 input) throws java.io.IOException {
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
        case 24: {
          this.setState(input.j());
          break;
        }
        case 34: {
          // A new instance is created for each occurrence of tag 34, so list entries never share
          // an object.
          OptionViewMessage i = new OptionViewMessage();
          input.e(i);
          this.addView(i);
          break;
        }
        case 42: {
          this.setName(input.m());
          break;
        }
        case 50: {
          this.setTag(input.m());
          break;
        }
        case 58: {
          this.setDescript(input.b());
          break;
        }
        case 64: {
          this.setCollideBehavior(input.j());
          break;
        }
        case 72: {
          this.setCollidePriority(input.j());
          break;
        }
        case 82: {
          XmlPopOption i = new XmlPopOption();
          input.e(i);
          this.addOptionUI(i);
          break;
        }
        case 90: {
          // Tag 90 is 11 << 3 | 2; each occurrence appends one more string rather than replacing
          // the list.
          this.addXmlAnimation(input.m());
          break;
        }
        case 96: {
          this.setCollisionTagId(input.j());
          break;
        }
        case 106: {
          // A new ShowLevel replaces any earlier one instead of merging into it, so if tag 106 (13
          // << 3 | 2) appears twice, only the second occurrence's fields survive.
          ShowLevel i = new ShowLevel();
          input.e(i);
          this.setShowLevel(i);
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
   * Emits present fields in ascending field-number order, matching getSerializedSize term for
   * term; absent singular fields and empty lists produce no bytes. Any change to which fields are
   * written must be mirrored in getSerializedSize, or the two will disagree.
   */
  public void writeTo(c_2 output) throws java.io.IOException {
    if (hasTempleteId()) {
      output.E(1, getTempleteId());
    }
    if (hasLocated()) {
      output.w(2, getLocated());
    }
    if (hasState()) {
      output.w(3, getState());
    }
    for (OptionViewMessage i : getViewList()) {
      output.y(4, i);
    }
    if (hasName()) {
      output.E(5, getName());
    }
    if (hasTag()) {
      output.E(6, getTag());
    }
    if (hasDescript()) {
      output.t(7, getDescript());
    }
    if (hasCollideBehavior()) {
      output.w(8, getCollideBehavior());
    }
    if (hasCollidePriority()) {
      output.w(9, getCollidePriority());
    }
    for (XmlPopOption i : getOptionUIList()) {
      output.y(10, i);
    }
    // Each string is written under field 11 as its own entry, consistent with the one tag byte per
    // element counted in getSerializedSize.
    for (String i : getXmlAnimationList()) {
      output.E(11, i);
    }
    if (hasCollisionTagId()) {
      output.w(12, getCollisionTagId());
    }
    if (hasShowLevel()) {
      output.y(13, getShowLevel());
    }
  }
  
  public static XmlPopMessage parseFrom(b_2 input)
      throws java.io.IOException {
    return new XmlPopMessage().mergeFrom(input);
  }
  
  /**
   * No field is required, so every instance reports itself initialized regardless of which flags
   * are set.
   */
  public final boolean isInitialized() {
    return true;
  }
  
  /**
   * Resets each field through its own clear method and marks the size as uncomputed, leaving the
   * instance equal to a freshly constructed one.
   */
  public final XmlPopMessage clear() {
    clearTempleteId();
    clearLocated();
    clearState();
    clearView();
    clearName();
    clearTag();
    clearDescript();
    clearCollideBehavior();
    clearCollidePriority();
    clearOptionUI();
    clearXmlAnimation();
    clearCollisionTagId();
    clearShowLevel();
    cachedSize = -1;
    return this;
  }
  
  
  /**
   * Nested message with two optional integers: from (field 1, tag 8) and to (field 2, tag 16),
   * both defaulting to 0. It follows the same has-flag, cached-size and tag-dispatch scheme as the
   * outer message and is held by XmlPopMessage field 13.
   */
  public static final class ShowLevel extends MessageMicro {
    public static ShowLevel parseFrom(byte[] data)
        throws InvalidProtocolBufferMicroException {
      return (ShowLevel)new ShowLevel().mergeFrom(data);
    }
    
    // message fields
    public static final int FROM_FIELD_NUMBER = 1;
    private boolean hasFrom;
    private int from_ = 0;
    public boolean hasFrom() { return hasFrom; }
    public int getFrom() { return from_; }
    public ShowLevel setFrom(int value) {
      hasFrom = true;
      from_ = value;
      return this;
    }
    public ShowLevel clearFrom() {
      hasFrom = false;
      from_ = 0;
      return this;
    }
    
    public static final int TO_FIELD_NUMBER = 2;
    private boolean hasTo;
    private int to_ = 0;
    public boolean hasTo() { return hasTo; }
    public int getTo() { return to_; }
    public ShowLevel setTo(int value) {
      hasTo = true;
      to_ = value;
      return this;
    }
    public ShowLevel clearTo() {
      hasTo = false;
      to_ = 0;
      return this;
    }
    
    private int cachedSize;
    
    public ShowLevel() {
      cachedSize = -1;
    }
    
    public int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }
    
    /**
     * Sums only present fields, so an empty ShowLevel sizes to 0; the outer message still writes
     * it under field 13, because presence there depends on hasShowLevel.
     */
    public int getSerializedSize() {
      int size = 0;
      if (hasFrom()) {
        size += c_2.f(1, getFrom());
      }
      if (hasTo()) {
        size += c_2.f(2, getTo());
      }
      cachedSize = size;
      return size;
    }
    
    /**
     * Tags 8 (1 << 3 | 0) and 16 (2 << 3 | 0) are varint fields; a repeated occurrence overwrites
     * the earlier value.
     */
    public ShowLevel mergeFrom(b_2 input) throws java.io.IOException {
      while (true) {
        int tag = input.n();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.setFrom(input.j());
            break;
          }
          case 16: {
            this.setTo(input.j());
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
    
    public void writeTo(c_2 output) throws java.io.IOException {
      if (hasFrom()) {
        output.w(1, getFrom());
      }
      if (hasTo()) {
        output.w(2, getTo());
      }
    }
    
    public static ShowLevel parseFrom(b_2 input)
        throws java.io.IOException {
      return new ShowLevel().mergeFrom(input);
    }
    
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Drops both flags and restores 0 to each value, then marks the size as uncomputed so the next
     * getCachedSize recomputes it.
     */
    public final ShowLevel clear() {
      clearFrom();
      clearTo();
      cachedSize = -1;
      return this;
    }
    
  }
  
}
