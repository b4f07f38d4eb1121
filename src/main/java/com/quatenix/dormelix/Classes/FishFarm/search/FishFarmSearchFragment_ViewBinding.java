/*
 * Wires the search fragment's views and click handlers. The constructor finds the edit box, the
 * result and history lists and the empty and history layouts by id and stores them in the
 * fragment, then attaches debounced click listeners to three buttons. The clickable views are kept
 * in this binding so unbind can detach their listeners, and unbind clears every field the
 * constructor set.
 */
package com.quatenix.dormelix.Classes.FishFarm.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmSearchFragment_ViewBinding<T extends FishFarmSearchFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listeners the constructor set.
   */
  private View addFishFarmView;
  private View cancelView;
  private View clearHisView;

  public FishFarmSearchFragment_ViewBinding(final T target, View source) {
    super(target, source);
    target.search_filter_edit = Utils.findRequiredViewAsType(source, R.id.search_filter_edit, "field 'search_filter_edit'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'listView'", ListView.class);
    target.searchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.search_empty_layout, "field 'searchEmptyLayout'", RelativeLayout.class);
    target.searchHisLayout = Utils.findRequiredViewAsType(source, R.id.search_his_layout, "field 'searchHisLayout'", RelativeLayout.class);
    target.hisListView = Utils.findRequiredViewAsType(source, R.id.search_his_listview, "field 'hisListView'", ListView.class);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id. Of the three
    // handlers, only addFishFarm receives the clicked view.
    view = Utils.findRequiredView(source, R.id.search_add_fish, "method 'addFishFarm'");
    addFishFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFishFarm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelCLick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_his_view, "method 'clearHisClick'");
    clearHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHisClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind runs, so the clearing below does not depend on what
    // the base leaves in this.target.
    T target = this.target;

    super.unbind();

    target.search_filter_edit = null;
    target.listView = null;
    target.searchEmptyLayout = null;
    target.searchHisLayout = null;
    target.hisListView = null;

    // unbind must run once after construction: these fields are set to null here, so a second call
    // would dereference null.
    addFishFarmView.setOnClickListener(null);
    addFishFarmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHisView.setOnClickListener(null);
    clearHisView = null;
  }
}
