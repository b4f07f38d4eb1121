/*
 * Binds the duplicate-check fragment's views and both answer buttons. It finds the image, name,
 * stars, certified label, price, location and telephone views by id. For each button it also keeps
 * the view and attaches a DebouncingOnClickListener that calls target.submitClick with the clicked
 * view, which then dispatches on the view id. unbind nulls every field, then removes both
 * listeners.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.StarImageView;
import com.quatenix.common.customview.settingview.BasicItemView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmShopDetailFragment_ViewBinding<T extends FishFarmShopDetailFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View noSubmitView;
  private View yesSubmitView;

  public FishFarmShopDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.fishfarms_url = Utils.findRequiredViewAsType(source, R.id.fishfarms_url, "field 'fishfarms_url'", SimpleDraweeView.class);
    target.fishfarms_name = Utils.findRequiredViewAsType(source, R.id.fishfarms_name, "field 'fishfarms_name'", TextView.class);
    target.fishfarms_star = Utils.findRequiredViewAsType(source, R.id.fishfarms_star, "field 'fishfarms_star'", StarImageView.class);
    target.tv_phone_certified = Utils.findRequiredViewAsType(source, R.id.tv_phone_certified, "field 'tv_phone_certified'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.svi_location = Utils.findRequiredViewAsType(source, R.id.svi_location, "field 'svi_location'", BasicItemView.class);
    target.svi_telephone = Utils.findRequiredViewAsType(source, R.id.svi_telephone, "field 'svi_telephone'", BasicItemView.class);
    View view;
    // One lookup serves both the field and the click binding. The description names both, for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.no_submit, "field 'no_submit' and method 'submitClick'");
    target.no_submit = Utils.castView(view, R.id.no_submit, "field 'no_submit'", Button.class);
    noSubmitView = view;
    // The debouncing listener ignores repeat taps in the same frame, so a double tap does not run
    // submitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is final so this listener can capture it.
        target.submitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes_submit, "field 'yes_submit' and method 'submitClick'");
    target.yes_submit = Utils.castView(view, R.id.yes_submit, "field 'yes_submit'", Button.class);
    yesSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.fishfarms_url = null;
    target.fishfarms_name = null;
    target.fishfarms_star = null;
    target.tv_phone_certified = null;
    target.tv_price = null;
    target.svi_location = null;
    target.svi_telephone = null;
    target.no_submit = null;
    target.yes_submit = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the fragment.
    noSubmitView.setOnClickListener(null);
    noSubmitView = null;
    yesSubmitView.setOnClickListener(null);
    yesSubmitView = null;
  }
}
