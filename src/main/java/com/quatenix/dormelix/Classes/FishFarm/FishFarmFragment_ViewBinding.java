/*
 * Binds the views of FishFarmFragment by id when constructed and clears them in unbind. Each
 * lookup is required, so a view that is missing from the layout, or is of another type, makes
 * construction throw with the field name in the message. Views shared with the base fragment are
 * bound by the superclass constructor before these.
 */
package com.quatenix.dormelix.Classes.FishFarm;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmFragment_ViewBinding<T extends FishFarmFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FishFarmFragment_ViewBinding(T target, View source) {
    super(target, source);

    // The ids and types here must match the layout, and each id must match the @BindView
    // annotation on the field it fills.
    target.itb1 = Utils.findRequiredViewAsType(source, R.id.itb_1, "field 'itb1'", ImageViewButton.class);
    target.itb2 = Utils.findRequiredViewAsType(source, R.id.itb_2, "field 'itb2'", ImageViewButton.class);
    target.itb3 = Utils.findRequiredViewAsType(source, R.id.itb_3, "field 'itb3'", ImageViewButton.class);
    target.publish_msg_rl = Utils.findRequiredViewAsType(source, R.id.publish_msg_rl_id, "field 'publish_msg_rl'", RelativeLayout.class);
    target.ffl_title_bar = Utils.findRequiredViewAsType(source, R.id.normal_headerL, "field 'ffl_title_bar'", RelativeLayout.class);
    target.fishFarmSearchLayout = Utils.findRequiredViewAsType(source, R.id.fish_farm_search_layout, "field 'fishFarmSearchLayout'", RelativeLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.farmlistQueryFragment = Utils.findRequiredViewAsType(source, R.id.farmlist_query_fragment, "field 'farmlistQueryFragment'", RelativeLayout.class);
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_filter_edit, "field 'search_text'", EditText.class);

  }

  @Override public void unbind() {
    // target is copied into a local first because the base unbind may clear this.target, and the
    // fields below still need it.
    T target = this.target;

    super.unbind();

    // Nulling the fields releases the destroyed view hierarchy; after this, code on the fragment
    // must check these fields for null, as setUserVisibleHint does for publish_msg_rl.
    target.itb1 = null;
    target.itb2 = null;
    target.itb3 = null;
    target.publish_msg_rl = null;
    target.ffl_title_bar = null;
    target.fishFarmSearchLayout = null;
    target.cancelBtn = null;
    target.farmlistQueryFragment = null;
    target.search_text = null;

  }
}
