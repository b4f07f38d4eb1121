/*
 * Binds the fragment's four annotated view fields to views in the inflated layout and clears them
 * again on unbind. It extends the base fragment's binding, whose constructor and unbind run before
 * this class's own steps.
 */
package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.customview.SideBar;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SwitchCityFragment_ViewBinding<T extends SwitchCityFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * findRequiredViewAsType fails if the id is absent or the view has a different type, and the
   * quoted field name appears in that error.
   */
  public SwitchCityFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.countryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'countryLvcountry'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // Once these are nulled, SwitchCityFragment.initViews finds sideBar null and returns early.
    target.countryLvcountry = null;
    target.sideBar = null;
    target.dialog = null;
    target.mClearEditText = null;
  }
}
