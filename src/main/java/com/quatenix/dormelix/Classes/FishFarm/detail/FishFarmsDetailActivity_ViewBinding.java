/*
 * Binds the fish farm detail screen's views to fields of a FishFarmsDetailActivity. The
 * constructor looks up each layout id under the given root view and casts it to the field's type,
 * and unbind clears the same fields. The parent binding runs first in both directions, so the base
 * activity's own views are bound before these and released before these are nulled. Construction
 * must come after inflating a layout that holds every listed id.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.ModuleProView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

/**
 * The type parameter lets a subclass of FishFarmsDetailActivity reuse this binding, while the
 * fields assigned stay the ones declared on FishFarmsDetailActivity.
 */
public class FishFarmsDetailActivity_ViewBinding<T extends FishFarmsDetailActivity> extends ParentActivity_ViewBinding<T> {
  public FishFarmsDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
    // under source or the view is not of the given class, and the quoted field name appears in
    // that error message.
    target.fishfarms_url = Utils.findRequiredViewAsType(source, R.id.fishfarms_url, "field 'fishfarms_url'", SimpleDraweeView.class);
    target.tv_upload_first_image = Utils.findRequiredViewAsType(source, R.id.tv_upload_first_image, "field 'tv_upload_first_image'", TextView.class);
    target.fishfarms_name = Utils.findRequiredViewAsType(source, R.id.fishfarms_name, "field 'fishfarms_name'", TextView.class);
    target.fishfarms_star = Utils.findRequiredViewAsType(source, R.id.fishfarms_star, "field 'fishfarms_star'", StarImageView.class);
    target.fishfarms_comment_total = Utils.findRequiredViewAsType(source, R.id.fishfarms_comment_total, "field 'fishfarms_comment_total'", TextView.class);
    target.tv_phone_certified = Utils.findRequiredViewAsType(source, R.id.tv_phone_certified, "field 'tv_phone_certified'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.svi_location = Utils.findRequiredViewAsType(source, R.id.svi_location, "field 'svi_location'", BasicItemView.class);
    target.svi_telephone = Utils.findRequiredViewAsType(source, R.id.svi_telephone, "field 'svi_telephone'", BasicItemView.class);
    target.svi_notice = Utils.findRequiredViewAsType(source, R.id.svi_notice, "field 'svi_notice'", BasicItemView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.cgv_desc_photo = Utils.findRequiredViewAsType(source, R.id.cgv_desc_photo, "field 'cgv_desc_photo'", GridView.class);
    target.tv_reviews_total = Utils.findRequiredViewAsType(source, R.id.tv_reviews_total, "field 'tv_reviews_total'", TextView.class);
    // No click listeners are attached here; this binding only assigns the button fields.
    target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btn_collect'", Button.class);
    target.btn_camera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btn_camera'", Button.class);
    target.btn_write_review = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field 'btn_write_review'", Button.class);
    target.btn_error = Utils.findRequiredViewAsType(source, R.id.btn_error, "field 'btn_error'", Button.class);
    target.btn_add_first_review = Utils.findRequiredViewAsType(source, R.id.btn_add_first_review, "field 'btn_add_first_review'", Button.class);
    // The refresh indicator bound here is the same kind of view that FishFarmsReport receives in
    // its constructor to show request progress.
    target.refresh_indicator = Utils.findRequiredViewAsType(source, R.id.refresh_indicator, "field 'refresh_indicator'", HARefreshIndicator.class);
    target.iv_ad_image = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'iv_ad_image'", SimpleDraweeView.class);
    target.mpv_base_info = Utils.findRequiredViewAsType(source, R.id.mpv_base_info, "field 'mpv_base_info'", ModuleProView.class);
    target.mpv_reviews = Utils.findRequiredViewAsType(source, R.id.mpv_reviews, "field 'mpv_reviews'", ModuleProView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the nulling below works from that
    // reference rather than from this.target.
    FishFarmsDetailActivity target = (FishFarmsDetailActivity) this.target;

    super.unbind();

    // Nulling every field drops the activity's references to the view tree; the list mirrors the
    // constructor, and any field added there needs a matching line here.
    target.fishfarms_url = null;
    target.tv_upload_first_image = null;
    target.fishfarms_name = null;
    target.fishfarms_star = null;
    target.fishfarms_comment_total = null;
    target.tv_phone_certified = null;
    target.tv_price = null;
    target.svi_location = null;
    target.svi_telephone = null;
    target.svi_notice = null;
    target.tv_desc = null;
    target.cgv_desc_photo = null;
    target.tv_reviews_total = null;
    target.btn_collect = null;
    target.btn_camera = null;
    target.btn_write_review = null;
    target.btn_error = null;
    target.btn_add_first_review = null;
    target.refresh_indicator = null;
    target.iv_ad_image = null;
    target.mpv_base_info = null;
    target.mpv_reviews = null;
  }
}
