/*
 * Binds the fragment's address list view and area text view from the inflated layout after the
 * base binding runs, and clears both on unbind so the fragment no longer holds the views.
 */
package com.quatenix.common.customview.addressList;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class AddressListFragment_ViewBinding<T extends AddressListFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public AddressListFragment_ViewBinding(T target, View view) {
    super(target, view);

    target.listView = Utils.findRequiredViewAsType(view, R.id.address_listview, "field 'listView'", ListView.class);
    target.sys_area_tr = Utils.findRequiredViewAsType(view, R.id.sys_area_tr, "field 'sys_area_tr'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListFragment target = (AddressListFragment) this.target;

    // The base unbind runs first, then the two fields are nulled.
    super.unbind();

    target.listView = null;
    target.sys_area_tr = null;
  }
}
