/*
 * Binds CutImageAct's crop view, plain image view, rotate button and use button from the layout by
 * id. On unbind it clears those four fields after the base binding has unbound.
 */
package com.quatenix.dormelix.Classes.FishFarm.tool;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.CutImageView;
import com.quatenix.common.customview.ImageTextButton;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class CutImageAct_ViewBinding<T extends CutImageAct> extends ParentActivity_ViewBinding<T> {

  public CutImageAct_ViewBinding(T target, View view) {
    super(target, view);
    // Each lookup fails with the quoted field description if the layout lacks the id, so both
    // image views must exist even though only one is shown.
    target.cutimg = Utils.findRequiredViewAsType(view, R.id.cut_img, "field 'cutimg'", CutImageView.class);
    target.img = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'img'", ImageView.class);
    target.roateBtn = Utils.findRequiredViewAsType(view, R.id.roate_id, "field 'roateBtn'", ImageTextButton.class);
    target.useBtn = Utils.findRequiredViewAsType(view, R.id.use_id, "field 'useBtn'", ImageTextButton.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.cutimg = null;
    target.img = null;
    target.roateBtn = null;
    target.useBtn = null;
  }
}
