/*
 * Binds the search screen's views from a source view onto a SearchFragment and wires two debounced
 * click handlers to it. The constructor looks up each required view by id and stores it in the
 * target's fields. It then attaches listeners that call cancelCLick and clearHisClick on the
 * target, and keeps both clicked views in fields. unbind reverses the work: it calls the parent's
 * unbind, nulls the target's fields and detaches the listeners. The constructor must have run
 * before unbind, which dereferences the stored views.
 */
package com.quatenix.dormelix.Classes.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.Classes.search.view.MutiHotKeyWord;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class SearchFragment_ViewBinding<T extends SearchFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listener it attached.
   */
  private View cancelButton;

  private View clearHisButton;

  public SearchFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Butter Knife's required lookup throws if the id is absent from the layout or the view is not
    // of the given class, so a layout change fails here rather than later.
    target.search_filter_edit = Utils.findRequiredViewAsType(source, R.id.search_filter_edit, "field 'search_filter_edit'", EditText.class);
    target.searchHisLayout = Utils.findRequiredViewAsType(source, R.id.search_his_layout, "field 'searchHisLayout'", RelativeLayout.class);
    target.hisListView = Utils.findRequiredViewAsType(source, R.id.search_his_listview, "field 'hisListView'", ListView.class);
    target.mutiHotKeyWord = Utils.findRequiredViewAsType(source, R.id.search_hot_keyword, "field 'mutiHotKeyWord'", MutiHotKeyWord.class);
    target.search_hot_key_id = Utils.findRequiredViewAsType(source, R.id.search_hot_key_id, "field 'search_hot_key_id'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelCLick'");
    cancelButton = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap calls cancelCLick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_his_view, "method 'clearHisClick'");
    clearHisButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHisClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the fields below are cleared on this target
    // whatever the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.search_filter_edit = null;
    target.searchHisLayout = null;
    target.hisListView = null;
    target.mutiHotKeyWord = null;
    target.search_hot_key_id = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
    clearHisButton.setOnClickListener(null);
    clearHisButton = null;
  }
}
