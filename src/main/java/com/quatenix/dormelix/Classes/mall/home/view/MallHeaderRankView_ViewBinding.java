/*
 * Binds a MallHeaderRankView to the views of its layout by id, in the form that ButterKnife
 * binding classes use. The constructor finds each required view in source, casts it to the field's
 * type and stores it in the target. Four of these views also get a click listener that forwards to
 * target.onClick. Those four are kept in this object's own fields as well, so that unbind can
 * detach their listeners after clearing the target's fields. unbind can run only once: a second
 * call throws because target is already null.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class MallHeaderRankView_ViewBinding<T extends MallHeaderRankView> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in
   * target.mallTopRankLeftLayout.
   */
  private View leftLayoutView;

  private View rightTopLayoutView;

  private View rightBottomLayoutView;

  private View titleView;

  public MallHeaderRankView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mall_top_rank_left_layout, "field 'mallTopRankLeftLayout' and method 'onClick'");
    target.mallTopRankLeftLayout = Utils.castView(view, R.id.mall_top_rank_left_layout, "field 'mallTopRankLeftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share target.onClick, which gets the clicked view and so can
        // tell them apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_top_rank_right_top_layout, "field 'mallTopRankRightTopLayout' and method 'onClick'");
    target.mallTopRankRightTopLayout = Utils.castView(view, R.id.mall_top_rank_right_top_layout, "field 'mallTopRankRightTopLayout'", RelativeLayout.class);
    rightTopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_top_rank_right_bottom_layout, "field 'mallTopRankRightBottomLayout' and method 'onClick'");
    target.mallTopRankRightBottomLayout = Utils.castView(view, R.id.mall_top_rank_right_bottom_layout, "field 'mallTopRankRightBottomLayout'", RelativeLayout.class);
    rightBottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A container that is found and cast in one step and gets no click listener.
    target.mall_rank_linearlayout = Utils.findRequiredViewAsType(source, R.id.mall_rank_linearlayout, "field 'mall_rank_linearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mall_top_rank_title, "field 'mallTopRankTitle' and method 'onClick'");
    target.mallTopRankTitle = Utils.castView(view, R.id.mall_top_rank_title, "field 'mallTopRankTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Ranked items 1 to 3 each bind a title, a price, an original price label and an image; none
    // of them is clickable here.
    target.mallItemTitle1 = Utils.findRequiredViewAsType(source, R.id.mall_item_title1, "field 'mallItemTitle1'", TextView.class);
    target.mallItemPrice1 = Utils.findRequiredViewAsType(source, R.id.mall_item_price1, "field 'mallItemPrice1'", TextView.class);
    target.mallItemOriginPriceName1 = Utils.findRequiredViewAsType(source, R.id.mall_item_origin_price_name1, "field 'mallItemOriginPriceName1'", TextView.class);
    target.mallItemRankImg1 = Utils.findRequiredViewAsType(source, R.id.mall_item_rank_img1, "field 'mallItemRankImg1'", SimpleDraweeView.class);
    target.mallItemTitle2 = Utils.findRequiredViewAsType(source, R.id.mall_item_title2, "field 'mallItemTitle2'", TextView.class);
    target.mallItemPrice2 = Utils.findRequiredViewAsType(source, R.id.mall_item_price2, "field 'mallItemPrice2'", TextView.class);
    target.mallItemOriginPriceName2 = Utils.findRequiredViewAsType(source, R.id.mall_item_origin_price_name2, "field 'mallItemOriginPriceName2'", TextView.class);
    target.mallItemRankImg2 = Utils.findRequiredViewAsType(source, R.id.mall_item_rank_img2, "field 'mallItemRankImg2'", SimpleDraweeView.class);
    target.mallItemTitle3 = Utils.findRequiredViewAsType(source, R.id.mall_item_title3, "field 'mallItemTitle3'", TextView.class);
    target.mallItemPrice3 = Utils.findRequiredViewAsType(source, R.id.mall_item_price3, "field 'mallItemPrice3'", TextView.class);
    target.mallItemOriginPriceName3 = Utils.findRequiredViewAsType(source, R.id.mall_item_origin_price_name3, "field 'mallItemOriginPriceName3'", TextView.class);
    target.mallItemRankImg3 = Utils.findRequiredViewAsType(source, R.id.mall_item_rank_img3, "field 'mallItemRankImg3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallTopRankLeftLayout = null;
    target.mallTopRankRightTopLayout = null;
    target.mallTopRankRightBottomLayout = null;
    target.mall_rank_linearlayout = null;
    target.mallTopRankTitle = null;
    target.mallItemTitle1 = null;
    target.mallItemPrice1 = null;
    target.mallItemOriginPriceName1 = null;
    target.mallItemRankImg1 = null;
    target.mallItemTitle2 = null;
    target.mallItemPrice2 = null;
    target.mallItemOriginPriceName2 = null;
    target.mallItemRankImg2 = null;
    target.mallItemTitle3 = null;
    target.mallItemPrice3 = null;
    target.mallItemOriginPriceName3 = null;
    target.mallItemRankImg3 = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above; each reference is then dropped.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightTopLayoutView.setOnClickListener(null);
    rightTopLayoutView = null;
    rightBottomLayoutView.setOnClickListener(null);
    rightBottomLayoutView = null;
    titleView.setOnClickListener(null);
    titleView = null;

    // Cleared last, so any later unbind call throws.
    this.target = null;
  }
}
