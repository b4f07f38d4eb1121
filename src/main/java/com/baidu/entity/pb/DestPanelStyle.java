/*
 * Holds one protobuf-micro message describing a panel style: an int id (field 1), two nested
 * GradientColor messages (fields 2 and 3), five a_2 values (fields 4 to 8), and nested RecPanelImg
 * and RecPanelButton messages (fields 9 and 10). Every field has a has-flag; setters raise it,
 * clear methods drop it and restore the default, and only flagged fields are sized or written.
 * mergeFrom reads tagged fields until a 0 tag or an unskippable unknown field, while
 * getSerializedSize and writeTo walk the fields in the same ascending order. The last computed
 * size is cached for getCachedSize until clear resets it.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;

import rc.a_2;
import rc.b_2;
import rc.c_2;
import rc.MessageMicro;

public final class DestPanelStyle
  extends MessageMicro
{
  public static final int BUTTONS_FIELD_NUMBER = 10;
  public static final int BUTTON_BG_COLOR_FIELD_NUMBER = 8;
  public static final int DISCOUNT_PRICE_COLOR_FIELD_NUMBER = 6;
  public static final int IMGS_FIELD_NUMBER = 9;
  public static final int IN_BG_COLOR_FIELD_NUMBER = 3;
  public static final int ORIGIN_PRICE_COLOR_FIELD_NUMBER = 7;
  public static final int OUT_BG_COLOR_FIELD_NUMBER = 2;
  public static final int STYLE_ID_FIELD_NUMBER = 1;
  public static final int SUB_TITLE_COLOR_FIELD_NUMBER = 5;
  public static final int TITLE_COLOR_FIELD_NUMBER = 4;
  /**
   * Unlike the other fields, this one has no initializer and would default to 0, which
   * getCachedSize would accept as a real size; the constructor sets it to -1 so that the first
   * getCachedSize call computes it.
   */
  private int cachedSize;
  private RecPanelButton buttons_ = null;
  private a_2 buttonBgColor_ = a_2.c;
  private a_2 discountPriceColor_ = a_2.c;
  private boolean hasButtonBgColor;
  private boolean hasButtons;
  private boolean hasDiscountPriceColor;
  private boolean hasImgs;
  private boolean hasInBgColor;
  private boolean hasOriginPriceColor;
  private boolean hasOutBgColor;
  private boolean hasStyleId;
  private boolean hasSubTitleColor;
  private boolean hasTitleColor;
  private RecPanelImg imgs_ = null;
  private GradientColor inBgColor_ = null;
  private a_2 originPriceColor_ = a_2.c;
  private GradientColor outBgColor_ = null;
  private int styleId_ = 0;
  private a_2 subTitleColor_ = a_2.c;
  private a_2 titleColor_ = a_2.c;
  
  public DestPanelStyle()
  {
    // The assignments repeat the field initializers, leaving the five a_2 fields at a_2.c and the
    // two nested messages null, so a new instance has every field unset.
    a_2 empty = a_2.c;
    this.titleColor_ = empty;
    this.subTitleColor_ = empty;
    this.discountPriceColor_ = empty;
    this.originPriceColor_ = empty;
    this.buttonBgColor_ = empty;
    this.imgs_ = null;
    this.buttons_ = null;
    this.cachedSize = -1;
  }
  
  public static DestPanelStyle parseFrom(byte[] data)
    throws InvalidProtocolBufferMicroException
  {
    return (DestPanelStyle)new DestPanelStyle().mergeFrom(data);
  }
  
  public static DestPanelStyle parseFrom(b_2 input)
    throws IOException
  {
    return new DestPanelStyle().mergeFrom(input);
  }
  
  /**
   * Each clear call resets one field's flag and value; the size cache is reset last, so the next
   * getCachedSize recomputes it from the cleared state, which is zero.
   */
  public final DestPanelStyle clear()
  {
    clearStyleId();
    clearOutBgColor();
    clearInBgColor();
    clearTitleColor();
    clearSubTitleColor();
    clearDiscountPriceColor();
    clearOriginPriceColor();
    clearButtonBgColor();
    clearImgs();
    clearButtons();
    this.cachedSize = -1;
    return this;
  }
  
  public DestPanelStyle clearButtonBgColor()
  {
    this.hasButtonBgColor = false;
    this.buttonBgColor_ = a_2.c;
    return this;
  }
  
  public DestPanelStyle clearButtons()
  {
    this.hasButtons = false;
    this.buttons_ = null;
    return this;
  }
  
  public DestPanelStyle clearDiscountPriceColor()
  {
    this.hasDiscountPriceColor = false;
    this.discountPriceColor_ = a_2.c;
    return this;
  }
  
  public DestPanelStyle clearImgs()
  {
    this.hasImgs = false;
    this.imgs_ = null;
    return this;
  }
  
  public DestPanelStyle clearInBgColor()
  {
    this.hasInBgColor = false;
    this.inBgColor_ = null;
    return this;
  }
  
  public DestPanelStyle clearOriginPriceColor()
  {
    this.hasOriginPriceColor = false;
    this.originPriceColor_ = a_2.c;
    return this;
  }
  
  public DestPanelStyle clearOutBgColor()
  {
    this.hasOutBgColor = false;
    this.outBgColor_ = null;
    return this;
  }
  
  public DestPanelStyle clearStyleId()
  {
    this.hasStyleId = false;
    this.styleId_ = 0;
    return this;
  }
  
  public DestPanelStyle clearSubTitleColor()
  {
    this.hasSubTitleColor = false;
    this.subTitleColor_ = a_2.c;
    return this;
  }
  
  public DestPanelStyle clearTitleColor()
  {
    this.hasTitleColor = false;
    this.titleColor_ = a_2.c;
    return this;
  }
  
  public a_2 getButtonBgColor()
  {
    return this.buttonBgColor_;
  }
  
  public RecPanelButton getButtons()
  {
    return this.buttons_;
  }
  
  @Override
  public int getCachedSize()
  {
    if (this.cachedSize < 0) {
      getSerializedSize();
    }
    return this.cachedSize;
  }
  
  public a_2 getDiscountPriceColor()
  {
    return this.discountPriceColor_;
  }
  
  public RecPanelImg getImgs()
  {
    return this.imgs_;
  }
  
  public GradientColor getInBgColor()
  {
    return this.inBgColor_;
  }
  
  public a_2 getOriginPriceColor()
  {
    return this.originPriceColor_;
  }
  
  public GradientColor getOutBgColor()
  {
    return this.outBgColor_;
  }
  
  @Override
  public int getSerializedSize()
  {
    // The running total alternates between i and j, and each flagged field adds its size under its
    // own field number. For example, with only styleId and buttons set, i becomes c_2.f(1,
    // styleId), passes unchanged through fields 2 to 9, and j ends as that plus c_2.i(10,
    // buttons).
    int j = 0;
    int i = j;
    if (hasStyleId()) {
      i = 0 + c_2.f(1, getStyleId());
    }
    j = i;
    if (hasOutBgColor()) {
      j = i + c_2.i(2, getOutBgColor());
    }
    i = j;
    if (hasInBgColor()) {
      i = j + c_2.i(3, getInBgColor());
    }
    j = i;
    if (hasTitleColor()) {
      j = i + c_2.b(4, getTitleColor());
    }
    i = j;
    if (hasSubTitleColor()) {
      i = j + c_2.b(5, getSubTitleColor());
    }
    j = i;
    if (hasDiscountPriceColor()) {
      j = i + c_2.b(6, getDiscountPriceColor());
    }
    i = j;
    if (hasOriginPriceColor()) {
      i = j + c_2.b(7, getOriginPriceColor());
    }
    j = i;
    if (hasButtonBgColor()) {
      j = i + c_2.b(8, getButtonBgColor());
    }
    i = j;
    if (hasImgs()) {
      i = j + c_2.i(9, getImgs());
    }
    j = i;
    if (hasButtons()) {
      j = i + c_2.i(10, getButtons());
    }
    // The cache is refreshed only here and reset only by clear, so a caller that changes fields
    // and then needs the current size should call this method, not getCachedSize.
    this.cachedSize = j;
    return j;
  }
  
  public int getStyleId()
  {
    return this.styleId_;
  }
  
  public a_2 getSubTitleColor()
  {
    return this.subTitleColor_;
  }
  
  public a_2 getTitleColor()
  {
    return this.titleColor_;
  }
  
  public boolean hasButtonBgColor()
  {
    return this.hasButtonBgColor;
  }
  
  public boolean hasButtons()
  {
    return this.hasButtons;
  }
  
  public boolean hasDiscountPriceColor()
  {
    return this.hasDiscountPriceColor;
  }
  
  public boolean hasImgs()
  {
    return this.hasImgs;
  }
  
  public boolean hasInBgColor()
  {
    return this.hasInBgColor;
  }
  
  public boolean hasOriginPriceColor()
  {
    return this.hasOriginPriceColor;
  }
  
  public boolean hasOutBgColor()
  {
    return this.hasOutBgColor;
  }
  
  public boolean hasStyleId()
  {
    return this.hasStyleId;
  }
  
  public boolean hasSubTitleColor()
  {
    return this.hasSubTitleColor;
  }
  
  public boolean hasTitleColor()
  {
    return this.hasTitleColor;
  }
  
  public final boolean isInitialized()
  {
    return true;
  }
  
  @Override
  public DestPanelStyle mergeFrom(b_2 input)
    throws IOException
  {
    for (;;)
    {
      // Tags follow the protobuf form fieldNumber << 3 | wireType: 8 is field 1 as a varint, and
      // 18, 26, 34, 42, 50, 58, 66, 74 and 82 are fields 2 to 10, all length-delimited.
      int tag = input.n();
      switch (tag)
      {
      case 0: 
        return this;
      case 8: 
        setStyleId(input.j());
        break;
      case 18: 
        // Fields 2 and 3 share one GradientColor variable, but each case builds a new instance, so
        // the outer and inner colors never alias each other.
        GradientColor gradientColor = new GradientColor();
        input.e(gradientColor);
        setOutBgColor(gradientColor);
        break;
      case 26: 
        gradientColor = new GradientColor();
        input.e(gradientColor);
        setInBgColor(gradientColor);
        break;
      case 34: 
        setTitleColor(input.b());
        break;
      case 42: 
        setSubTitleColor(input.b());
        break;
      case 50: 
        setDiscountPriceColor(input.b());
        break;
      case 58: 
        setOriginPriceColor(input.b());
        break;
      case 66: 
        setButtonBgColor(input.b());
        break;
      case 74: 
        // A nested message is filled before it is attached; if field 9 or 10 appears twice, the
        // later one replaces the earlier one rather than merging with it.
        RecPanelImg panelImg = new RecPanelImg();
        input.e(panelImg);
        setImgs(panelImg);
        break;
      case 82: 
        RecPanelButton panelButton = new RecPanelButton();
        input.e(panelButton);
        setButtons(panelButton);
        break;
      default: 
        // Tags this class does not know are passed to the inherited parseUnknownField; a false
        // result ends parsing and returns the fields read so far.
        if (!parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  
  public DestPanelStyle setButtonBgColor(a_2 buttonBgColor)
  {
    // The a_2 setters store their argument without a null check, so the flag is raised for
    // whatever value is given, including null.
    this.hasButtonBgColor = true;
    this.buttonBgColor_ = buttonBgColor;
    return this;
  }
  
  public DestPanelStyle setButtons(RecPanelButton buttons)
  {
    // For the four nested-message setters, null means clear: the flag is dropped, and writeTo and
    // getSerializedSize skip the field.
    if (buttons == null) {
      return clearButtons();
    }
    this.hasButtons = true;
    this.buttons_ = buttons;
    return this;
  }
  
  public DestPanelStyle setDiscountPriceColor(a_2 discountPriceColor)
  {
    this.hasDiscountPriceColor = true;
    this.discountPriceColor_ = discountPriceColor;
    return this;
  }
  
  public DestPanelStyle setImgs(RecPanelImg imgs)
  {
    if (imgs == null) {
      return clearImgs();
    }
    this.hasImgs = true;
    this.imgs_ = imgs;
    return this;
  }
  
  public DestPanelStyle setInBgColor(GradientColor inBgColor)
  {
    if (inBgColor == null) {
      return clearInBgColor();
    }
    this.hasInBgColor = true;
    this.inBgColor_ = inBgColor;
    return this;
  }
  
  public DestPanelStyle setOriginPriceColor(a_2 originPriceColor)
  {
    this.hasOriginPriceColor = true;
    this.originPriceColor_ = originPriceColor;
    return this;
  }
  
  public DestPanelStyle setOutBgColor(GradientColor outBgColor)
  {
    if (outBgColor == null) {
      return clearOutBgColor();
    }
    this.hasOutBgColor = true;
    this.outBgColor_ = outBgColor;
    return this;
  }
  
  public DestPanelStyle setStyleId(int styleId)
  {
    this.hasStyleId = true;
    this.styleId_ = styleId;
    return this;
  }
  
  public DestPanelStyle setSubTitleColor(a_2 subTitleColor)
  {
    this.hasSubTitleColor = true;
    this.subTitleColor_ = subTitleColor;
    return this;
  }
  
  public DestPanelStyle setTitleColor(a_2 titleColor)
  {
    this.hasTitleColor = true;
    this.titleColor_ = titleColor;
    return this;
  }
  
  @Override
  public void writeTo(c_2 output)
    throws IOException
  {
    // The write order matches the order used in getSerializedSize, so the bytes written add up to
    // the total that method reports.
    if (hasStyleId()) {
      output.w(1, getStyleId());
    }
    if (hasOutBgColor()) {
      output.y(2, getOutBgColor());
    }
    if (hasInBgColor()) {
      output.y(3, getInBgColor());
    }
    if (hasTitleColor()) {
      output.t(4, getTitleColor());
    }
    if (hasSubTitleColor()) {
      output.t(5, getSubTitleColor());
    }
    if (hasDiscountPriceColor()) {
      output.t(6, getDiscountPriceColor());
    }
    if (hasOriginPriceColor()) {
      output.t(7, getOriginPriceColor());
    }
    if (hasButtonBgColor()) {
      output.t(8, getButtonBgColor());
    }
    if (hasImgs()) {
      output.y(9, getImgs());
    }
    if (hasButtons()) {
      output.y(10, getButtons());
    }
  }
}
