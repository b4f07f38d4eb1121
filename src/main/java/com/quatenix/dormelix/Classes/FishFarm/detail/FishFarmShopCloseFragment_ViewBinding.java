/*
 * Binds the close-shop fragment's content edit box and repeat-notice text to its fields after the
 * base fragment's bindings. unbind nulls both fields after the base unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmShopCloseFragment_ViewBinding<T extends FishFarmShopCloseFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FishFarmShopCloseFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.repeat_farm_notice = Utils.findRequiredViewAsType(source, R.id.repeat_farm_notice, "field 'repeat_farm_notice'", TextView.class);
  }

  @Override public void unbind() {
    // Read before super.unbind so the fields can still be cleared on it.
    T target = this.target;
    super.unbind();

    target.et_content = null;
    target.repeat_farm_notice = null;
  }
}
