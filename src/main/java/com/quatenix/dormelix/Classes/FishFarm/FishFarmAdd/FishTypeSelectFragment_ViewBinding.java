/*
 * Binds the fragment's listView field to the view with id listView after the base binding, failing
 * if that view is missing or not a ListView, and clears the field again on unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishTypeSelectFragment_ViewBinding<T extends FishTypeSelectFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public FishTypeSelectFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.listView = null;
  }
}
